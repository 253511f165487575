/*
 * Keeps an append-only list of brands behind a RecyclerView adapter; subclasses create and bind
 * the views, while item count, lookup by position and stable item ids all come from that list.
 */
package dzy.zjtech.cc.view.classify.adapter;

import android.support.v7.widget.RecyclerView;

import dzy.zjtech.cc.model.response.Brand;

import java.util.ArrayList;
import java.util.Collection;

public abstract class BaseHeadListAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private ArrayList<Brand> brands;

    public BaseHeadListAdapter() {
        brands = new ArrayList<Brand>();
        this.setHasStableIds(true);
    }

    public void addBrands(Collection<? extends Brand> brands) {
        if (brands != null) {
            this.brands.addAll(brands);
            this.notifyDataSetChanged();
        }
    }

    public Brand getBrand(int position) {
        return brands.get(position);
    }

    @Override
    public int getItemCount() {
        return brands.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids come from Brand.hashCode, so two brands with equal hashes get the same id.
        return getBrand(position).hashCode();
    }
}
