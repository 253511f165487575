package dzy.zjtech.cc.common;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSON;

import dzy.zjtech.cc.ElectricSmokeApplication;
import dzy.zjtech.cc.R;
import dzy.zjtech.cc.callback.GoodsDetailView;
import dzy.zjtech.cc.model.request.UpDataParam;
import dzy.zjtech.cc.model.response.OrderCommitSkuList;
import dzy.zjtech.cc.model.response.SpuStandardModel;
import dzy.zjtech.cc.presenter.GoodsPresenter;
import dzy.zjtech.cc.presenter.UserInfoStore;
import dzy.zjtech.cc.view.mainpage.adapter.SpecExpandableAdapter;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * The spec and quantity popup of goods detail: price row with close, the spec tags, the quantity
 * (at least 1) and a confirm button. Confirm adds the chosen spec to the cart (mode 0) or asks for
 * the settlement of buying it now (mode 1); the results go to the detail screen.
 */
public class ChooseNumPopwindow extends PopupWindow {
    /** 0 add to cart, 1 buy now. */
    public int mode;
    /** The quantity chosen; the adapter's picker keeps it. */
    public int quantity = 1;
    public SpecExpandableAdapter adapter;
    private final Activity activity;
    private final GoodsDetailView view;
    /**
     * Each popup has its own presenter, and its requests report to the view given.
     */
    private final GoodsPresenter presenter = new GoodsPresenter();

    public ChooseNumPopwindow(final Activity activity, GoodsDetailView view, List<SpuStandardModel> specs) {
        // Focusable, so the popup takes the Back key and, with outside touch, closes on a tap
        // outside it.
        super(activity.getLayoutInflater().inflate(R.layout.pop_choose_num_layout, null, false),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.activity = activity;
        this.view = view;
        setOutsideTouchable(true);
        // A background drawable lets outside touches and Back dismiss the popup on older
        // platforms.
        setBackgroundDrawable(new ColorDrawable(activity.getResources().getColor(R.color.white)));
        adapter = new SpecExpandableAdapter(activity, this);
        // confirm picks the chosen spec from this list by adapter.selectedIndex.
        adapter.specs.addAll(specs);
        ExpandableListView specList = (ExpandableListView) getContentView().findViewById(R.id.elv_spec);
        // null removes the default expand arrow from every group.
        specList.setGroupIndicator(null);
        specList.setAdapter(adapter);
        // Only the spec row (group 1) opens and closes; the price and quantity rows have no
        // children to show.
        specList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return groupPosition != 1;
            }
        });
        // The spec tags are open from the start.
        specList.expandGroup(1);
        getContentView().findViewById(R.id.btn_choose_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
        // The detail screen dims its window while the popup shows.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                lp.alpha = 1f;
                activity.getWindow().setAttributes(lp);
            }
        });
    }

    private void confirm() {
        // selectedIndex must index an entry of specs; with no specs this throws.
        SpuStandardModel spec = adapter.specs.get(adapter.selectedIndex);
        String token = UserInfoStore.getUserToken(activity);
        if (mode == 0) {
            // In SpuApi.addShopCart order: skuId, skuTitle, skuNum, shareId.
            presenter.addToCart(view, token, "" + spec.getSkuId(), spec.getSkuTitle(), "" + quantity,
                    ElectricSmokeApplication.shareId);
        } else {
            // The same settlement parameter as the cart sends, for this one spec.
            OrderCommitSkuList sku = new OrderCommitSkuList();
            sku.setNum(quantity);
            sku.setShareId(ElectricSmokeApplication.shareId);
            sku.setSkuId(spec.getSkuId());
            sku.setSpuId(spec.getSpuId());
            List<OrderCommitSkuList> skuList = new ArrayList<>();
            skuList.add(sku);
            // Total = unit price × quantity, e.g. 12.50 × 3 = 37.50, with BigDecimal keeping the
            // two decimals.
            BigDecimal price = ElectricSmokeApplication.salePriceEnabled ? spec.getSalePrice() : spec.getMarkedPrice();
            UpDataParam param = new UpDataParam();
            param.setSkuList(skuList);
            param.setTotalPrice(price.multiply(new BigDecimal(quantity)));
            // The settlement parameter goes as JSON, URL-encoded into one value.
            presenter.loadOrderQuery(view, token, URLEncoder.encode(JSON.toJSONString(param)));
        }
        // Closes in both modes; the dismiss listener puts the window alpha back to 1.
        dismiss();
    }
}
