/*
 * Brand search screen with one fragment container that shows either BrandKeyFragment, filtered
 * live by the search text, or BrandResultFragment with goods results. The activity acts as the
 * fragments' GoodsSelectListener. Choosing a brand copies its English name into the search box,
 * and the text watcher then re-filters the key list. Choosing goods swaps in the result fragment
 * and hands it the goods after a delay. Clearing the text with either the clear button or the back
 * button returns to the key list.
 */
package dzy.zjtech.cc.maker.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dzy.zjtech.cc.R;
import dzy.zjtech.cc.base.BaseFragmentActivity;
import dzy.zjtech.cc.base.BaseResponse;
import dzy.zjtech.cc.cuimei.GoodsSelectListener;
import dzy.zjtech.cc.maker.fragments.BrandKeyFragment;
import dzy.zjtech.cc.maker.fragments.BrandResultFragment;
import dzy.zjtech.cc.model.response.BrandBean;
import dzy.zjtech.cc.model.response.SelGoodsModel;

public class SearchBrandActivity extends BaseFragmentActivity implements GoodsSelectListener {

    private EditText searchInput;
    private RelativeLayout clearButton;
    private ImageButton backButton;
    private BrandKeyFragment keyFragment;
    private BrandResultFragment resultFragment;

    private Handler handler = new Handler();

    /**
     * Replaces whatever the container holds; commit() schedules the transaction instead of running
     * it immediately.
     */
    private void showFragment(int viewId, Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(viewId, fragment).commit();
    }

    protected void setupListeners() {
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every change, including setText from code. Empty text hides the clear
                // button and still calls filterBrands with an empty string.
                String text = searchInput.getText().toString();
                if (!TextUtils.isEmpty(text))
                    clearButton.setVisibility(View.VISIBLE);
                else
                    clearButton.setVisibility(View.GONE);
                keyFragment.filterBrands(text);
            }
        });
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows the key list again before clearing; setText("") then fires
                // afterTextChanged, which hides this button and re-filters with empty text.
                showFragment(R.id.frame_brand, keyFragment);
                searchInput.setText("");
            }
        });
        backButton.setImageResource(R.drawable.selecter_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When text is present, back behaves like the clear button; only an empty box
                // closes the activity.
                if (!TextUtils.isEmpty(searchInput.getText().toString())) {
                    showFragment(R.id.frame_brand, keyFragment);
                    searchInput.setText("");
                } else
                    finish();
            }
        });
    }

    @Override
    public void onSuccess(BaseResponse resp, int action) {

    }

    @Override
    public void onBrandSelected(BrandBean brand) {
        // setText fires the watcher, so the key list is filtered by the chosen brand's English
        // name; the cursor then moves to the end of that text.
        searchInput.setText(brand.getBrandNameEn());
        searchInput.setSelection(searchInput.getText().toString().length());
    }

    @Override
    public void onGoodsSelected(final SelGoodsModel goods) {
        showFragment(R.id.frame_brand, resultFragment);
        // The 500 ms delay gives the scheduled replace time to attach resultFragment before
        // showResult runs on it.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                resultFragment.showResult(goods);
            }
        }, 500);
    }

    @Override
    public void onFailure(BaseResponse resp, int action) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.actvitiy_search_brand);
        TextView titleView = (TextView) findViewById(R.id.tv_pub_title);
        titleView.setText("品牌搜索");
        backButton = (ImageButton) findViewById(R.id.imgbtn_pub_left);
        searchInput = (EditText) findViewById(R.id.ed_search);
        clearButton = (RelativeLayout) findViewById(R.id.rel_del);
        // keyFragment gets this activity as its listener before it is shown. resultFragment is
        // created once and reused for every goods selection, and setupListeners runs last because
        // it needs the views found above.
        keyFragment = new BrandKeyFragment();
        keyFragment.setSelectListener(this);
        showFragment(R.id.frame_brand, keyFragment);
        resultFragment = new BrandResultFragment();
        setupListeners();
    }
}
