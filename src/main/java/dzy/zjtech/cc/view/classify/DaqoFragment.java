/*
 * Shows a browse screen with an auto-playing image banner filled from a web request and a vertical
 * list of Chinese names sorted by pinyin, with sticky headers and a side letter bar for jumping.
 * initData wires everything in order: the banner adapter is created first, then the list is
 * sorted, handed to the adapter and indexed by first letter, and finally the banner images are
 * requested. The letter bar listener reads letterPositions and layoutManager, which are only valid
 * after initData has run. Toolbar buttons open a filter popup or the search screen, and three
 * ranking buttons open PangHangActivity with their own label.
 */
package dzy.zjtech.cc.view.classify;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.jude.rollviewpager.RollPagerView;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import dzy.zjtech.cc.R;
import dzy.zjtech.cc.base.BaseFragment;
import dzy.zjtech.cc.common.FilterPopwindow;
import dzy.zjtech.cc.common.SideBar;
import util.PinyinUtils;
import dzy.zjtech.cc.view.classify.adapter.BrandListWithHeadersAdapter;
import dzy.zjtech.cc.view.mainpage.adapter.ImageNetAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DaqoFragment extends BaseFragment {
    @BindView(R.id.toolbar)
    Toolbar mtoolbar;
    @BindView(R.id.doqo_search)
    ImageButton mdoqosearch;
    @BindView(R.id.ib_right)
    ImageButton mib_right;
    @BindView(R.id.title)
    TextView mtitle;
    @BindView(R.id.dialog)
    TextView letterDialog;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.right_letter)
    SideBar right_letter;
    @BindView(R.id.ads)
    RollPagerView mads;

    LinearLayoutManager layoutManager;
    /**
     * Maps an uppercase first pinyin letter to the index of the first list item starting with it;
     * filled by buildLetterIndex and read by LetterChangeListener to scroll.
     */
    HashMap<String, Integer> letterPositions = new HashMap<>();
    BrandListWithHeadersAdapter brandAdapter;

    /**
     * Names shown in the list; must be sorted before buildLetterIndex runs, since the stored
     * indices refer to this order.
     */
    List<String> cityNames = new ArrayList<>();
    /**
     * One client shared by every banner request made through loadPictures.
     */
    OkHttpClient httpClient = new OkHttpClient();

    private FilterPopwindow filterPopup;

    @Override
    public void initViews() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.daqo;
    }

    @Override
    public void initData() {
        initBanner();
        mdoqosearch.setVisibility(View.VISIBLE);
        mib_right.setVisibility(View.VISIBLE);
        mib_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup is built on the first tap only and reused afterwards, anchored under
                // the toolbar.
                if (filterPopup == null) {
                    filterPopup = new FilterPopwindow(activity);
                }
                filterPopup.showAsDropDown(mtoolbar, 0, 0);
            }
        });
        mtitle.setText(activity.getString(R.string.electricSmokeDaqo));
        // Kept as a field because the letter listener scrolls through it.
        layoutManager = new LinearLayoutManager(getActivity().getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        brandAdapter = new BrandListWithHeadersAdapter(this.activity);

        // The list contents are fixed in code, and one name appears twice; both copies are kept
        // and sorted next to each other.
        cityNames.add("长沙");
        cityNames.add("常德");
        cityNames.add("益阳");
        cityNames.add("合肥");
        cityNames.add("阿里");
        cityNames.add("巴拉");
        cityNames.add("四川");
        cityNames.add("额费");
        cityNames.add("发啦");
        cityNames.add("噶次");
        cityNames.add("解决");
        cityNames.add("凯斯");
        cityNames.add("罗飞");
        cityNames.add("梦见");
        cityNames.add("拿来");
        cityNames.add("偶遇");
        cityNames.add("怕死啊");
        cityNames.add("囚犯");
        cityNames.add("宜川");
        cityNames.add("日子");
        cityNames.add("私立");
        cityNames.add("提到");
        cityNames.add("有线");
        cityNames.add("外国");
        cityNames.add("提到");
        cityNames.add("厦门");
        cityNames.add("都说是发送");

        // Sorts in place by pinyin so that items sharing a first letter sit together, which both
        // the sticky headers and the letter index depend on.
        Collections.sort(cityNames, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                return compareByPinyin((String) o1, (String) o2);

            }

            // Converts both names to pinyin and maps String.compareTo to -1, 0 or 1; for example a
            // pinyin beginning with "c" sorts before one beginning with "h", and equal pinyin
            // returns 0.
            public int compareByPinyin(String lhs, String rhs) {
                if (PinyinUtils.toPinyin(lhs).compareTo(PinyinUtils.toPinyin(rhs)) > 0) {
                    return 1;
                } else if (PinyinUtils.toPinyin(lhs).compareTo(PinyinUtils.toPinyin(rhs)) == 0) {
                    return 0;
                } else {
                    return -1;
                }

            }

        });
        // The adapter gets the already sorted list, and the index is built from that same order,
        // so a letter's stored position matches its row in the adapter.
        brandAdapter.addBrands(cityNames);
        buildLetterIndex();
        recyclerView.setAdapter(brandAdapter);
        // The sticky header decoration takes its header data from the brand adapter.
        StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(brandAdapter);
        recyclerView.addItemDecoration(headersDecor);
        // Adds a divider of thickness 1 in the line colour, inset from the left and right edges by
        // the two grid padding dimensions.
        HorizontalDividerItemDecoration.Builder builder = new HorizontalDividerItemDecoration.Builder(activity).colorResId(R.color.line2_color).margin(
                (int) getResources().getDimension(R.dimen.grid_padding),
                (int) getResources().getDimension(R.dimen.grid_padding2));
        builder.size(1);
        recyclerView.addItemDecoration(builder.build());
        // The side bar shows the touched letter in this text view while the finger moves.
        right_letter.setTextView(letterDialog);
        //设置触摸监听
        right_letter.setOnTouchingLetterChangedListener(new LetterChangeListener());
        loadPictures(1);
    }


    private ImageNetAdapter bannerAdapter;

    /**
     * Must run before loadPictures, because the response handler writes image URLs into
     * bannerAdapter; the banner switches images every 1000 ms.
     */
    public void initBanner() {
        bannerAdapter = new ImageNetAdapter(mads, activity);
        mads.setPlayDelay(1000);
        mads.setAdapter(bannerAdapter);
    }

    //建立字母标号
    public void buildLetterIndex() {
        // Walks the sorted list and records an index only when a letter is first seen, so each
        // letter keeps the lowest index, the start of its block; for example, if items 0 and 1
        // both start with "A", A maps to 0. An empty list leaves the map empty.
        if (cityNames.size() > 0) {
            for (int i = 0; i < cityNames.size(); i++) {
                String letter = String.valueOf(PinyinUtils.toPinyin(cityNames.get(i)).charAt(0)).toUpperCase();
                if (!letterPositions.containsKey(letter)) {
                    letterPositions.put(letter, i);
                }
            }
        }

    }

    /**
     * Receives the letter touched on the side bar and scrolls the list so that letter's first item
     * sits at the top.
     */
    private class LetterChangeListener implements SideBar.OnTouchingLetterChangedListener {


        @Override
        public void onTouchingLetterChanged(String s) {
            Log.e("sss", "" + s.substring(0, 1).trim());
            // Only the trimmed first character is looked up; a letter with no matching item is
            // ignored, and the list does not move.
            if (letterPositions.containsKey(s.substring(0, 1).trim())) {
                Log.e("sss", s.charAt(0) + " " + String.valueOf(letterPositions.get(s.substring(0, 1).trim())));
                layoutManager.scrollToPositionWithOffset(letterPositions.get(s.substring(0, 1).trim()), 0);
            }
        }
    }

    /**
     * Requests one page of image records and fills the banner with their URLs; the page number is
     * appended to the request path.
     */
    public void loadPictures(int page) {
        String  url="http://gank.io/api/data/%E7%A6%8F%E5%88%A9/5/"+page;
        final Request request = new Request.Builder()
                .url(url)
                .get()
                .build();
        // The callbacks run off the main thread, so both the toast and the banner update are
        // posted back with runOnUiThread.
        httpClient.newCall(request).enqueue(new Callback() {

            // 请求失败之后回调
            @Override
            public void onFailure(Call call, final IOException exception) {
                Log.i("NetImageActivity", "error:" + exception.getMessage());
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(activity, "网络请求失败，error:" + exception.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String data = response.body().string();
                    Log.i("NetImageActivity", "raw data:" + data);
                    // 解析服务器返回的原始数据
                    JSONObject json = new JSONObject(data);
                    JSONArray jsonArray = json.getJSONArray("results");
                    // The array is sized to the "results" length and filled in order with each
                    // object's "url" string; if parsing throws, the stack trace is printed and the
                    // banner keeps its current images.
                    final String[] urls = new String[jsonArray.length()];
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject imageObj = jsonArray.getJSONObject(i);
                        urls[i] = imageObj.getString("url");
                    }
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            bannerAdapter.setImageUrls(urls);
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Shared by the three ranking buttons; the tapped view is cast to Button, and its label is
     * passed under the key "titile" to become the next screen's title.
     */
    @OnClick({R.id.kbph, R.id.rxph, R.id.scph})
    public void enterPaiHang(View v) {
        Intent intent = new Intent(activity, PangHangActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("titile", ((Button) v).getText().toString());
        intent.putExtras(bundle);
        startIntent(intent);
    }

    @OnClick(R.id.doqo_search)
    public void search(View view) {
        // Opens the search result screen with no extras.
        openActivity(GoodsSearchResultActivity.class);
    }
}
