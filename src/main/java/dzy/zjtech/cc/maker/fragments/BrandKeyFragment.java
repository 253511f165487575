/*
 * Loads the full brand list once, sorts it with BrandComparator and shows it in a ListView with a
 * side letter bar for jumping to a letter. filterBrands narrows the shown list without touching
 * the loaded one. Tapping a brand passes it to selectListener and requests that brand's
 * recommended goods, which reach selectListener through onGoodsSelected when the reply arrives.
 * allBrands is the master copy and shownBrands is the adapter's backing list. initContent relies
 * on sideBar, listView and brandAdapter, which initTitleBar creates.
 */
package dzy.zjtech.cc.maker.fragments;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import dzy.zjtech.cc.R;
import dzy.zjtech.cc.base.BaseResponse;
import dzy.zjtech.cc.common.LoadingDialog;
import dzy.zjtech.cc.common.SideBar;
import dzy.zjtech.cc.cuimei.GoodsSelectListener;
import dzy.zjtech.cc.cuimei.base.BaseMakerFragment;
import dzy.zjtech.cc.cuimei.network.ApiEndpoint;
import dzy.zjtech.cc.cuimei.network.HttpRequester;
import dzy.zjtech.cc.maker.adapter.BrandAdapter;
import dzy.zjtech.cc.model.response.BrandBean;
import dzy.zjtech.cc.model.response.SearchBrandModel;
import dzy.zjtech.cc.model.response.SelGoodsModel;
import util.BrandComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BrandKeyFragment extends BaseMakerFragment {

    private ListView listView;
    private SideBar sideBar;
    private BrandAdapter brandAdapter;

    /**
     * Every loaded brand in comparator order; filtering reads it but never changes it.
     */
    private List<BrandBean> allBrands = new ArrayList<>();
    /**
     * The same list instance the adapter was built with, so it is always changed in place (clear,
     * addAll, add) and then notified; assigning a new list would leave the adapter showing the old
     * one.
     */
    private List<BrandBean> shownBrands = new ArrayList<>();
    private BrandComparator pinyinComparator;
    /**
     * Only read here: each recommend request sends its current value as the offset.
     */
    private int startNum = 0;

    private TextView dialogText;
    private GoodsSelectListener selectListener;
    private LoadingDialog loadingDialog;

    @Override
    protected void prepareView() {
    }

    @Override
    protected void initArguments() {
        rootView = View.inflate(getActivity(), R.layout.fragment_brand_key, null);
    }

    @Override
    protected void initTitleBar() {
        sideBar = (SideBar) findView(R.id.sidrbar);
        dialogText = (TextView) findView(R.id.dialog);
        sideBar.setTextView(dialogText);
        listView = (ListView) findView(R.id.country_lvcountry);
        brandAdapter = new BrandAdapter(shownBrands);
        listView.setAdapter(brandAdapter);
        pinyinComparator = new BrandComparator();
        loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.setMessage(getActivity().getString(R.string.waiting));
    }

    @Override
    protected void initContent() {
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // The adapter maps the touched letter to the first row of that section; a -1
                // result is skipped so the list stays where it is.
                int position = brandAdapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    listView.setSelection(position);
                }
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The position indexes shownBrands, so after filtering a tap maps to the filtered
                // entry, not to allBrands.
                BrandBean bean = shownBrands.get(i);
                if (selectListener != null) {
                    selectListener.onBrandSelected(bean);
                }
                // The recommend request is sent even with no listener set; its result is only ever
                // delivered to the listener.
                loadRecommendList(bean.getId());
            }
        });
    }

    @Override
    protected void loadData() {
        HttpRequester.newInstance().get(ApiEndpoint.GET_ALL_BRAND, SearchBrandModel.class, requestCallback);
    }

    @Override
    public void onDataReceived(BaseResponse response, int requestId) {
        if (ApiEndpoint.GET_ALL_BRAND.getId() == requestId) {
            SearchBrandModel brandModel = (SearchBrandModel) response;
            if (null != brandModel && null != brandModel.getData() && null != brandModel.getData().getBrandlist()) {
                // addAll appends, so a second brand reply would add every brand again.
                allBrands.addAll(brandModel.getData().getBrandlist());
                // Sorting before the copy means shownBrands, and every filter result built from
                // allBrands, keep the comparator's order.
                Collections.sort(allBrands, pinyinComparator);
                shownBrands.addAll(allBrands);
                brandAdapter.notifyDataSetChanged();
            }
        }
        if (ApiEndpoint.GET_RECOMMEND_LIST.getId() == requestId) {
            // The dialog shown in loadRecommendList is dismissed here, and in onDataFailed when the
            // request fails.
            loadingDialog.dismiss();
            // The reply is cast and handed to the listener without a null check; the listener gets
            // whatever arrived.
            SelGoodsModel goodsModel = (SelGoodsModel) response;
            if (selectListener != null) {
                selectListener.onGoodsSelected(goodsModel);
            }
        }
    }

    @Override
    public void onDataFailed(BaseResponse response, int requestId) {
        if (ApiEndpoint.GET_RECOMMEND_LIST.getId() == requestId) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onLeftClick() {

    }

    @Override
    protected void onRightIconClick() {

    }

    @Override
    protected void onRightTextClick() {

    }

    /**
     * An empty or null filter restores every brand. Otherwise the English name is matched
     * case-insensitively as a substring and the Chinese name case-sensitively, in allBrands order.
     * For example, "ad" upper-cases to "AD" and matches an English name such as "Adidas".
     */
    public void filterBrands(String filterStr) {
        shownBrands.clear();
        if (TextUtils.isEmpty(filterStr)) {
            shownBrands.addAll(allBrands);
            brandAdapter.notifyDataSetChanged();
        } else {
            // 过滤后list数据改变
            for (BrandBean brandBean : allBrands) {
                if (brandBean.getBrandNameEn().toUpperCase().contains(filterStr.toUpperCase())
                        || brandBean.getBrandNameCn().contains(filterStr)) {
                    shownBrands.add(brandBean);
                }
            }
            brandAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows the loading dialog before the request; onDataReceived or onDataFailed dismisses it.
     * The request asks for 20 goods of the brand starting at startNum.
     */
    private void loadRecommendList(int brandId) {
        loadingDialog.show();
        HttpRequester requester = HttpRequester.newInstance();
        requester.addParam("num", "20").addParam("startNum", "" + startNum);
        requester.addParam("brandId", "" + brandId);
        requester.get(ApiEndpoint.GET_RECOMMEND_LIST, SelGoodsModel.class, requestCallback);
    }

    public void setSelectListener(GoodsSelectListener listener) {
        selectListener = listener;
    }
}
