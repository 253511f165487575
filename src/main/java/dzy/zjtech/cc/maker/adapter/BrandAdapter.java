/*
 * Lists brands in a ListView grouped by initial letter, implementing SectionIndexer so that a
 * brand's section is the character code of its initial. getView shows the letter header only on
 * the row that getPositionForSection finds first for that letter, so the list must be sorted by
 * initial for each letter to get exactly one header above all its brands.
 */
package dzy.zjtech.cc.maker.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import dzy.zjtech.cc.R;
import dzy.zjtech.cc.model.response.BrandBean;

import java.util.List;

public class BrandAdapter extends BaseAdapter implements SectionIndexer {

    /**
     * Public and shared with the caller; getCount treats null as empty, while the other methods
     * index it directly.
     */
    public List<BrandBean> brands;

    public BrandAdapter(List<BrandBean> brands) {
        this.brands = brands;
    }

    public BrandBean getBrand(int position) {
        return brands.get(position);
    }

    @Override
    public int getCount() {
        return brands == null ? 0 : brands.size();
    }

    @Override
    public Object getItem(int position) {
        return getBrand(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getPositionForSection(int section) {
        // Linear scan from the top, costing O(n) per call; example: with initials A, A, B, section
        // 66 ('B') returns 2.
        for (int i = 0; i < getCount(); i++) {
            char firstChar = brands.get(i).getBrandInitial().toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        // No brand has that initial.
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        // BrandBean gives the initial upper-cased, so a lowercase initial gives the same code
        // getPositionForSection compares.
        return brands.get(position).getBrandInitial().charAt(0);
    }

    @Override
    public Object[] getSections() {
        // Returns no section objects; lookups here work on character codes instead.
        return new Object[0];
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BrandViewHolder holder = null;
        if (convertView == null) {
            holder = new BrandViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.adapter_brand_item, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.title);
            holder.catalogView = (TextView) convertView.findViewById(R.id.catalog);
            convertView.setTag(holder);
        } else {
            holder = (BrandViewHolder) convertView.getTag();
        }

        BrandBean mContent = brands.get(position);
        int section = getSectionForPosition(position);
        // True only for the first row of a letter: with initials A, A, B, rows 0 and 2 show a
        // header and row 1 hides it.
        if(position == getPositionForSection(section)){
            holder.catalogView.setVisibility(View.VISIBLE);
            holder.catalogView.setText(mContent.getBrandInitial());
        }else{
            holder.catalogView.setVisibility(View.GONE);
        }

        // Shows the English name followed by the Chinese name in parentheses.
        holder.titleView.setText(mContent.getBrandNameEn() + "(" + mContent.getBrandNameCn() +")");
        return convertView;
    }

    final static class BrandViewHolder {
        TextView catalogView;
        TextView titleView;
    }
}
