/*
 * Drives the shopping-cart list. Each cart SKU is a row, and when both lists are non-empty one
 * extra row at the end holds a grid of hot-sale items. Quantity changes and deletions go to
 * ShopcarPresenter. The tapped row is remembered in currentPosition and the requested quantity in
 * pendingNum, and updateCurrentNum, removeCurrentItem or dismissPopup later apply or drop that
 * pending change. Selection lives in each item's isSelected flag, where 1 means selected, and the
 * total, count and all-selected checks are worked out from it. setSkuList must be called before
 * anything that walks skuList, apart from getItemCount.
 */
package dzy.zjtech.cc.view.shoppingcart.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import dzy.zjtech.cc.R;
import dzy.zjtech.cc.base.BaseRecyclerAdapter;
import dzy.zjtech.cc.base.BaseResponse;
import dzy.zjtech.cc.base.IBaseView;
import dzy.zjtech.cc.callback.LoadingView;
import dzy.zjtech.cc.common.MoneyTextView;
import dzy.zjtech.cc.common.MyGridView;
import dzy.zjtech.cc.common.Numberpicker;
import dzy.zjtech.cc.common.ToastUtil;
import dzy.zjtech.cc.presenter.ShopcarPresenter;
import dzy.zjtech.cc.presenter.UserInfoStore;
import util.ConfirmDialog;
import util.DecimalUtils;
import dzy.zjtech.cc.model.response.HotSaleList;
import dzy.zjtech.cc.model.response.ShopCartSkuList;
import dzy.zjtech.cc.view.mainpage.GoodsDetailActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * RecyclerView的Adapter
 * <p>
 *
 */
public class ShopcarRvAdapter extends BaseRecyclerAdapter implements View.OnClickListener, ConfirmDialog.ConfirmCallback {
    private LayoutInflater inflater;
    private Context context;
    /**
     * Cast to LoadingView whenever a presenter request is made, so the host passed in must
     * implement that interface as well.
     */
    private IBaseView hostView;
    private List<ShopCartSkuList> skuList;
    private List<HotSaleList> hotSaleList;
    private boolean isEditMode = false;
    /**
     * One HotSaleAdapter is shared by every bottom row. The grid gets it once when the holder is
     * created, and onBindViewHolder only swaps its data.
     */
    private HotSaleAdapter bottomAdapter;
    /**
     * Index of the row last touched by a delete, quantity or checkbox tap. onDialogConfirm,
     * removeCurrentItem and updateCurrentNum act on it later, so it must still match the row when
     * the server answer arrives.
     */
    private int currentPosition = 0;
    /**
     * Quantity sent with the last request. It is written into the row only by updateCurrentNum, so
     * the list keeps the old number until then.
     */
    private int pendingNum = 1;
    /**
     * Called directly, with no null check, by the checkbox handler, removeCurrentItem and
     * updateCurrentNum. It must be set before any of these run.
     */
    private OnCartChangeListener changeListener;
    /**
     * The waiting popup now on screen, or null once updateCurrentNum or dismissPopup has closed
     * it.
     */
    private PopupWindow popupWindow;
    private ShopcarPresenter presenter;
    private ConfirmDialog deleteDialog;

    /**
     * showWaitingPopup casts context to Activity, so this adapter needs an Activity context.
     */
    public ShopcarRvAdapter(Context context, IBaseView hostView) {
        super(context);
        this.context = context;
        this.hostView = hostView;
        inflater = LayoutInflater.from(context);
        bottomAdapter = new HotSaleAdapter(context);
        deleteDialog = new ConfirmDialog(context);
        presenter = new ShopcarPresenter();
    }

    /**
     * Sends the new quantity as a string. The local row does not change here.
     */
    private void updateSkuNum(int skuId, int skuNum) {
        presenter.updateCartItem((LoadingView) hostView, UserInfoStore.getUserToken(context), skuId, skuNum + "");

    }

    /**
     * The listeners capture position at bind time. Each rebind from notifyDataSetChanged sets new
     * listeners, which replace the old ones because a view holds only one click listener.
     */
    private void bindItemListeners(final RecyclerView.ViewHolder holder, final int position) {

        ((ShopCarViewHolder) holder).deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentPosition = position;
                // Remembers the row first, so onDialogConfirm deletes the row that was tapped.
                deleteDialog.show(v, 0).setConfirmCallback(ShopcarRvAdapter.this);

            }
        });
        ((ShopCarViewHolder) holder).nameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on the name, the icon and the whole row all open GoodsDetailActivity,
                // passing the row's spuId under the "spuId" key.
                Intent intent = new Intent(context, GoodsDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("spuId", skuList.get(position).getSpuId());
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
        ((ShopCarViewHolder) holder).icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, GoodsDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("spuId", skuList.get(position).getSpuId());
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
        ((ShopCarViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, GoodsDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("spuId", skuList.get(position).getSpuId());
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });


        ((ShopCarViewHolder) holder).numberPicker.getIncBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: the picker shows 2, so pendingNum becomes 3 and 3 is sent for this
                // row's skuId. The picker shows 3 only after updateCurrentNum rebinds the row.
                currentPosition = position;
                showWaitingPopup(v);
                pendingNum = ((ShopCarViewHolder) holder).numberPicker.getNumber() + 1;
                updateSkuNum(skuList.get(position).getSkuId(), pendingNum);
            }
        });

        ((ShopCarViewHolder) holder).numberPicker.getDecBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A decrease is requested only from 2 or more, so no request ever asks for less
                // than 1. At 1, only a toast is shown and currentPosition is left unchanged.
                if (((ShopCarViewHolder) holder).numberPicker.getNumber() > 1) {
                    currentPosition = position;
                    showWaitingPopup(v);
                    pendingNum = ((ShopCarViewHolder) holder).numberPicker.getNumber() - 1;
                    updateSkuNum(skuList.get(position).getSkuId(), pendingNum);
                } else {
                    ToastUtil.show("亲,商品数量最少为1件哦!");
                }
            }
        });


        ((ShopCarViewHolder) holder).checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentPosition = position;
                // A CheckBox flips itself before its click listener runs, so isChecked() is the
                // new state, and that is stored in isSelected. toggle() then flips the box back,
                // and the rebind from notifyDataSetChanged sets it from isSelected again, so the
                // box ends up showing the stored state.
                skuList.get(position).setIsSelected(true == ((CheckBox) v).isChecked() ? 1 : 0);
                ((CheckBox) v).toggle();
                notifyDataSetChanged();
                changeListener.onCartChanged();
            }
        });

    }

    /**
     * Each call inflates a new popup and replaces popupWindow, so only the latest popup can be
     * closed through that field.
     */
    private void showWaitingPopup(View parent) {
        View view = ((Activity) context).getLayoutInflater().inflate(R.layout.pop_waiting, null, false);
        // MATCH_PARENT in both directions with focus enabled makes the popup cover the screen
        // while a request runs.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        view.setFocusableInTouchMode(true);

        ImageView iv = (ImageView) view.findViewById(R.id.img_loading);
        iv.setBackgroundResource(R.drawable.waiting_anim);

        // The cast works only if waiting_anim is a frame animation, and start() is needed for its
        // frames to run.
        AnimationDrawable animationDrawable = (AnimationDrawable) iv.getBackground();
        animationDrawable.start();

        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);


    }

    /**
     * Sends only the remove request. The row stays in skuList until removeCurrentItem is called.
     */
    private void deleteSku(String skuId) {
        presenter.removeCartItem((LoadingView) hostView, UserInfoStore.getUserToken(context), skuId);

    }


    /**
     * Returns a new list holding the selected item objects themselves, in list order. It is empty
     * when nothing is selected.
     */
    public List<ShopCartSkuList> getSelectedSkus() {
        List<ShopCartSkuList> result = new ArrayList<>();
        for (int i = 0; i < skuList.size(); i++) {
            if (1 == skuList.get(i).getIsSelected()) {
                result.add(skuList.get(i));
            }
        }
        return result;
    }


    public interface OnCartChangeListener {
        void onCartChanged();
    }

    @Override
    public void onDialogConfirm(int confirm) {
        deleteSku(skuList.get(currentPosition).getSkuId() + "");
    }

    @Override
    public void onSuccess(BaseResponse response, int requestCode) {
    }

    @Override
    public void onFailure(BaseResponse response, int requestCode) {

    }


    public void setChangeListener(OnCartChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    /**
     * Stores the caller's list itself, so removals made by removeCurrentItem also show up in that
     * list.
     */
    public void setSkuList(List<ShopCartSkuList> skuList) {
        this.skuList = skuList;
        notifyDataSetChanged();
    }


    /**
     * Rebinds all rows so each one shows either the number picker or the delete button.
     */
    public void setEditMode(boolean isEditMode) {
        this.isEditMode = isEditMode;
        notifyDataSetChanged();
    }


    /**
     * Removes the row at currentPosition, so it must follow the delete request made for that same
     * row. The cart listener is then told and the delete dialog closed.
     */
    public void removeCurrentItem() {
        skuList.remove(currentPosition);
        notifyDataSetChanged();
        changeListener.onCartChanged();
        deleteDialog.dismiss();
    }


    /**
     * Sets every item to 1 or 0 and rebinds the rows. Unlike the single-checkbox path,
     * changeListener is not called here.
     */
    public void selectAll(boolean isAll) {
        for (int i = 0; i < skuList.size(); i++) {
            skuList.get(i).setIsSelected(true == isAll ? 1 : 0);
        }
        notifyDataSetChanged();
    }


    /**
     * Applies pendingNum to the row at currentPosition, rebinds, tells the listener and closes the
     * waiting popup if one is shown.
     */
    public void updateCurrentNum(){
        skuList.get(currentPosition).setSkuNum(pendingNum);
        notifyDataSetChanged();
        changeListener.onCartChanged();
        if(null!=popupWindow){
            popupWindow.dismiss();
            popupWindow= null;
        }
    }


    /**
     * Closes the waiting popup without touching the list, so the row keeps its previous quantity.
     */
    public void dismissPopup(){
        if(null!=popupWindow){
            popupWindow.dismiss();
            popupWindow= null;
        }

    }


    /**
     * Each selected row's price and quantity go through DecimalUtils.multiply, and the results are
     * added up from BigDecimal.ZERO with DecimalUtils.add. With no selected rows the result is
     * zero.
     */
    public BigDecimal getSelectedTotalPrice() {
        BigDecimal totalPrice = BigDecimal.ZERO;
        for (int i = 0; i < skuList.size(); i++) {
            if (1 == skuList.get(i).getIsSelected()) {
                totalPrice = DecimalUtils.add(
                        DecimalUtils.multiply(
                                new BigDecimal(skuList.get(i).getSkuPrice()),
                                new BigDecimal(skuList.get(i).getSkuNum())
                        ), totalPrice);
            }
        }
        return totalPrice;
    }


    /**
     * Adds up quantities, not rows. Selected rows with quantities 2 and 3 give 5.
     */
    public int getSelectedCount() {
        int count = 0;
        for (int i = 0; i < skuList.size(); i++) {
            if (1 == skuList.get(i).getIsSelected()) {
                count += skuList.get(i).getSkuNum();
            }
        }
        return count;
    }


    public boolean isAllSelected() {
        int count = 0;
        boolean isAllSelected = false;
        for (int i = 0; i < skuList.size(); i++) {
            if (1 == skuList.get(i).getIsSelected()) {
                count++;
            }
        }
        // The 0 != count check makes an empty cart report false. Example: 3 rows with 3 selected
        // gives true, and 3 rows with 2 selected gives false.
        if (0 != count && count == skuList.size()) {
            isAllSelected = true;
        }
        return isAllSelected;
    }


    /**
     * A null list gives zero rows. The extra grid row is added only when both lists are non-empty,
     * so 4 SKUs plus hot sales give 5 rows and 0 SKUs give 0.
     */
    @Override
    public int getItemCount() {
        if (null == skuList) {
            return 0;
        }
        if (null != hotSaleList && hotSaleList.size() > 0 && skuList.size() > 0) {
            return skuList.size() + 1;
        }
        return skuList.size();
    }

    // 0 is a cart item, 1 the hot-sale grid after the last item
    @Override
    public int getItemViewType(int position) {
        // The grid row sits at index skuList.size(), one past the last cart row. When skuList is
        // empty, getItemCount adds no extra row, so this case is not reached.
        if (null != hotSaleList && hotSaleList.size() > 0 && position == skuList.size()) {
            return 1;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        switch (getItemViewType(position)) {
            case 0:
                ((ShopCarViewHolder) holder).nameText.setText(skuList.get(position).getSkuName());
                ((ShopCarViewHolder) holder).standardText.setText(skuList.get(position).getSkuDesc());
                ((ShopCarViewHolder) holder).numText.setText("X" + skuList.get(position).getSkuNum());
                ((ShopCarViewHolder) holder).priceText.setText("￥" + skuList.get(position).getSkuPrice());
                ((ShopCarViewHolder) holder).numberPicker.setNumber(skuList.get(position).getSkuNum() + "");
                ((ShopCarViewHolder) holder).checkBox.setChecked((1 == skuList.get(position).getIsSelected()));
                // Loads the SKU icon with Glide, centre-cropped into the row's image view.
                Glide.with(context).load(skuList.get(position).getSkuIcon()).centerCrop().into(((ShopCarViewHolder) holder).icon);
                // Edit mode swaps the number picker for the delete button, so quantity and delete
                // controls are never shown together.
                if (isEditMode) {
                    ((ShopCarViewHolder) holder).numberPicker.setVisibility(View.GONE);
                    ((ShopCarViewHolder) holder).deleteButton.setVisibility(View.VISIBLE);
                } else {
                    ((ShopCarViewHolder) holder).numberPicker.setVisibility(View.VISIBLE);
                    ((ShopCarViewHolder) holder).deleteButton.setVisibility(View.GONE);
                }
                // The entrance label appears only when isEntrance is 1.
                if (1 == skuList.get(position).getIsEntrance()) {
                    ((ShopCarViewHolder) holder).entranceText.setVisibility(View.VISIBLE);
                } else {
                    ((ShopCarViewHolder) holder).entranceText.setVisibility(View.GONE);
                }
                // The removal tip is hidden only when spuStatus is 1, and any other value shows
                // it.
                if (1 == skuList.get(position).getSpuStatus()) {
                    ((ShopCarViewHolder) holder).removeTips.setVisibility(View.GONE);
                } else {
                    ((ShopCarViewHolder) holder).removeTips.setVisibility(View.VISIBLE);
                }
                // Rebinding the listeners here with the current position keeps the click handlers
                // pointed at the right item after the list changes.
                bindItemListeners(holder, position);
                break;
            case 1:
                // Only the shared adapter's data is updated. The grid already has that adapter
                // from its holder's constructor.
                bottomAdapter.setHotSaleList(hotSaleList);
                break;

            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any view type other than 0 or 1, but getItemViewType returns only those
        // two values.
        RecyclerView.ViewHolder myViewHolder = null;
        switch (viewType) {
            case 0:
                myViewHolder = new ShopCarViewHolder(inflater.inflate(R.layout.item_shopcar_list, parent, false));
                break;
            case 1:
                myViewHolder = new BottomHolder(inflater.inflate(R.layout.item_shopcar_bottom, parent, false), bottomAdapter);
                break;

            default:
                break;
        }

        return myViewHolder;
    }

    /**
     * Looks up its views by id once, in the constructor, from the inflated item_shopcar_list
     * layout.
     */
    public static class ShopCarViewHolder extends RecyclerView.ViewHolder {
        CheckBox checkBox;
        ImageView icon;
        TextView nameText;
        TextView standardText;
        TextView numText;
        TextView entranceText;
        TextView removeTips;
        MoneyTextView priceText;
        ImageButton deleteButton;
        Numberpicker numberPicker;

        public ShopCarViewHolder(View itemView) {
            super(itemView);
            checkBox = (CheckBox) itemView.findViewById(R.id.check);
            icon = (ImageView) itemView.findViewById(R.id.icon);
            nameText = (TextView) itemView.findViewById(R.id.name);
            standardText = (TextView) itemView.findViewById(R.id.tv_standard);
            numText = (TextView) itemView.findViewById(R.id.tv_num);
            entranceText = (TextView) itemView.findViewById(R.id.tv_entrance);
            removeTips = (TextView) itemView.findViewById(R.id.tips_remove);
            numberPicker = (Numberpicker) itemView.findViewById(R.id.numpicker);
            priceText = (MoneyTextView) itemView.findViewById(R.id.text_price);
            deleteButton = (ImageButton) itemView.findViewById(R.id.btn_delet);

        }
    }

    public static class BottomHolder extends RecyclerView.ViewHolder {
        MyGridView gridView;

        /**
         * The grid is given the shared adapter once, here, so later changes to the hot-sale data
         * reach it through that adapter.
         */
        public BottomHolder(View itemView, HotSaleAdapter bottomAdapter) {
            super(itemView);
            gridView = (MyGridView) itemView.findViewById(R.id.gridview);
            gridView.setAdapter(bottomAdapter);
        }
    }


}
