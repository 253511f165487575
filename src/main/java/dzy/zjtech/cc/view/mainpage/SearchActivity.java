/*
 * Search entry screen. Hot keywords from HomePresenter are shown as tags. Recent searches are kept
 * as one comma-joined string in PrefsUtil under "search_history" and listed from historyList. The
 * keyboard action, a tag tap and a history row tap all go through startSearch. startSearch saves
 * the keyword to history and opens SearchResultActitity with the "keyName" extra. onResume reloads
 * the history from preferences each time the screen returns, so saves made while it was hidden
 * appear.
 */
package dzy.zjtech.cc.view.mainpage;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import dzy.zjtech.cc.R;
import dzy.zjtech.cc.base.BaseActivity;
import dzy.zjtech.cc.callback.HotKeyView;
import dzy.zjtech.cc.common.ClearEditText;
import dzy.zjtech.cc.presenter.HomePresenter;
import dzy.zjtech.cc.presenter.UserInfoStore;
import util.PrefsUtil;
import dzy.zjtech.cc.model.response.HotKeyData;
import dzy.zjtech.cc.model.response.HotSearchKeyList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SearchActivity extends BaseActivity implements TextView.OnEditorActionListener, HotKeyView {
    @BindView(R.id.id_flowlayout)
    TagFlowLayout mFlowLayout;
    @BindView(R.id.btn_cancel)
    Button btn_cancel;
    @BindView(R.id.ed_key_word)
    ClearEditText ed_key_word;
    @BindView(R.id.search_historys)
    ListView msearch_historys;
    @BindView(R.id.historyLayout)
    LinearLayout mhistoryLayout;


    private LayoutInflater inflater;
    private TagAdapter tagAdapter;

    /**
     * The same list object is wrapped by historyAdapter, so it is mutated in place and never
     * replaced.
     */
    private List<String> historyList = new ArrayList<>();
    private ArrayAdapter<String> historyAdapter;
    private HomePresenter hotKeyPresenter;
    private static String historyKey = "search_history";
    private List<HotSearchKeyList> hotSearchKeys;

    // Moves the keyword to the front of the history, keeps at most 5 entries and stores them comma-separated
    private void saveHistory(String str) {
        if (!TextUtils.isEmpty(str)) {
            // With an empty in-memory list only the preference is written; historyList and the
            // adapter stay empty until loadHistory runs on the next resume. Trace on [a,b,c,d,e]:
            // saving "f" gives [f,a,b,c,d,e], then the last entry is dropped and "f,a,b,c,d," is
            // stored. Saving "c" gives [c,a,b,d,e] with nothing dropped.
            if (historyList.size() > 0) {
                for (int i = 0; i < historyList.size(); i++) {
                    if (str.equals(historyList.get(i))) {
                        historyList.remove(i);
                        break;
                    }
                }
                historyList.add(0, str);
                if (historyList.size() > 5) {
                    historyList.remove(historyList.size() - 1);
                }
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < historyList.size(); i++) {
                    sb.append(historyList.get(i) + ",");
                }
                PrefsUtil.put(this, historyKey, sb.toString());
                historyAdapter.notifyDataSetChanged();
            } else {
                PrefsUtil.put(this, historyKey, str + ",");
            }
        }
    }

    private void initHotTags() {
        tagAdapter = new TagAdapter<HotSearchKeyList>(hotSearchKeys) {
            @Override
            public View getView(FlowLayout parent, int position, HotSearchKeyList hotKey) {
                // inflater is assigned in initListeners, so tags render only after that has run.
                TextView tv = (TextView) inflater.inflate(R.layout.tag_text_layout, mFlowLayout, false);
                tv.setText(hotKey.getKeyName());
                return tv;
            }
        };
        mFlowLayout.setAdapter(tagAdapter);
        mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // startSearch already saves the keyword, so the second save finds it at the front
                // and only re-adds it there, leaving the order unchanged.
                startSearch(hotSearchKeys.get(position).getKeyName());
                saveHistory(hotSearchKeys.get(position).getKeyName());
                return true;
            }

        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    public void showHotKeys(HotKeyData hotKeyData) {
        // Each response replaces the key list and builds a new tag adapter around it.
        hotSearchKeys = hotKeyData.getHotSearchKeyList();
        initHotTags();
    }

    @Override
    public void initViews() {
        hotKeyPresenter = new HomePresenter(); //热门关键词
    }

    @Override
    protected void initIntentData(Bundle bundle) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_layou;
    }

    public void startSearch(String str) {
        Intent intent = new Intent(this, SearchResultActitity.class);
        Bundle bundle = new Bundle();
        bundle.putString("keyName", str);
        saveHistory(str);
        intent.putExtras(bundle);
        startIntent(intent);
    }

    @OnClick(R.id.clear)
    public void clearHistory() {
        historyList.clear();
        PrefsUtil.put(this, historyKey, "");
        mhistoryLayout.setVisibility(View.GONE);
    }

    public void loadHistory() {
        String historyString = (String) PrefsUtil.get(this, historyKey, "");
        // String.split drops the trailing empty piece left by the final comma, but an empty
        // preference still yields one "" element, which the check below treats as no history.
        String[] keywords = historyString.split(",");
        historyList.clear();
        // Refills the existing list instead of assigning a new one, so historyAdapter keeps
        // pointing at the data it shows.
        historyList.addAll(Arrays.asList(keywords));
        if (historyList.size() == 1 && historyList.get(0).equals("")) {
            historyList.clear();
            mhistoryLayout.setVisibility(View.GONE);
        } else {
            mhistoryLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initListeners() {
        // The adapter shows historyList directly, so any change appears only after
        // notifyDataSetChanged.
        historyAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, historyList);
        msearch_historys.setAdapter(historyAdapter);

        msearch_historys.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startSearch(historyList.get(position));
            }
        });

        inflater = LayoutInflater.from(this);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ed_key_word.setOnEditorActionListener(this);
        hotKeyPresenter.loadHotKeys(this, UserInfoStore.getUserToken(this));
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Fires for any editor action and always consumes it. Empty text still opens the results
        // screen with "", but saveHistory skips it.
        startSearch(v.getText().toString());
        return true;
    }


    @Override
    protected void onResume() {
        super.onResume();
        loadHistory();
        historyAdapter.notifyDataSetChanged();
    }

}
