/*
 * Builds the maker home menu from two resource arrays, maker_menu for titles and maker_drawable
 * for icons, pairing them by index. Each entry becomes a MakerMenuBean whose id is its position in
 * the arrays, and a MakerHoder created per row binds it through bindData.
 */
package dzy.zjtech.cc.maker.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import dzy.zjtech.cc.R;
import dzy.zjtech.cc.base.BaseViewHolder;
import dzy.zjtech.cc.maker.adapter.viewholder.MakerHoder;
import dzy.zjtech.cc.model.response.MakerMenuBean;

import java.util.ArrayList;
import java.util.List;

public class MakerAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<MakerMenuBean> menus = new ArrayList<>();

    public MakerAdapter(Context context) {
        this.context = context;
        String[] titles = this.context.getResources().getStringArray(
            R.array.maker_menu);
        TypedArray icons = this.context.getResources().obtainTypedArray(
            R.array.maker_drawable);
        // Runs over the titles, so title i takes icon i; getResourceId falls back to 0 when that
        // icon entry holds no resource.
        for (int i = 0; i < titles.length; i++) {
            MakerMenuBean menu = new MakerMenuBean();
            // The array position becomes the menu id, so reordering the resource arrays changes
            // the ids.
            menu.id = i;
            menu.iconId = icons.getResourceId(i, 0);
            menu.title = titles[i];
            menus.add(menu);
        }
        // Releases the TypedArray once every icon id has been copied into the beans.
        icons.recycle();
    }

    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        View itemView = View.inflate(context, R.layout.adapter_maker_menu, null);
        return new MakerHoder(itemView);
    }

    public void bindViewHolder(BaseViewHolder holder, int position) {
        holder.bindData(menus.get(position));
    }

    @Override
    public int getItemCount() {
        return menus.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
}
