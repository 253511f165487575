/*
 * Supplies a list widget with one row per fan, showing nickname, bind type text, bind time and
 * head photo. getView inflates a row layout only when no recycled view is passed in. In that case
 * it builds a FansViewHolder, which stores itself as the row's tag. On reuse getView reads that
 * holder back from the tag instead of looking the child views up again. The constructor keeps the
 * given list by reference, so later changes to it show up on the next rebind.
 */
package dzy.zjtech.cc.maker.adapter;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import dzy.zjtech.cc.R;
import dzy.zjtech.cc.model.response.FansBean;
import util.PriceFormatter;

import java.util.List;

public class FansAdapter extends BaseAdapter {
    /**
     * May be null; getCount then reports zero rows.
     */
    private List<FansBean> fans;

    public FansAdapter(List<FansBean> fans) {
        this.fans = fans;
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list; getItem and getView both
     * go through here.
     */
    public FansBean getFanAt(int position) {
        return this.fans.get(position);
    }

    @Override
    public int getCount() {
        return fans == null ? 0 : fans.size();
    }

    @Override
    public Object getItem(int position) {
        return getFanAt(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids do not follow an item if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FansViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.adapter_fans_item, null);
            viewHolder = new FansViewHolder(convertView);
        } else {
            // The tag was set by the FansViewHolder constructor, so a recycled view must have been
            // inflated by this adapter.
            viewHolder = (FansViewHolder) convertView.getTag();
        }
        FansBean item = getFanAt(position);
        viewHolder.nickname.setText(item.getuserName());
        // The bind type passes through PriceFormatter.formatBindType before it is shown.
        viewHolder.bindingStyle.setText(PriceFormatter.formatBindType(item.getbindType()));
        viewHolder.bindingTime.setText(item.getbindTime());
        // With no photo URL the photo is cleared, so a recycled row shows no earlier fan's.
        if (!TextUtils.isEmpty(item.getuserPhoto())) {
            Uri uri = Uri.parse(item.getuserPhoto());
            viewHolder.headImage.setImageURI(uri);
        } else {
            viewHolder.headImage.setImageURI((Uri) null);
        }
        return convertView;
    }

    /**
     * Caches the row's child views once per inflated row; the constructor tags the root with the
     * holder, which getView relies on when it recycles a view.
     */
    static class FansViewHolder {
        View rootView;
        TextView nickname;
        TextView bindingStyle;
        TextView bindingTime;
        SimpleDraweeView headImage;

        public FansViewHolder(View rootView) {
            this.rootView = rootView;
            this.nickname = (TextView) findView(R.id.tv_fans_nickname);
            this.bindingStyle = (TextView) findView(R.id.tv_binding_style);
            this.bindingTime = (TextView) findView(R.id.tv_binding_time);
            this.headImage = (SimpleDraweeView) findView(R.id.sdv_head);
            rootView.setTag(this);
        }

        private View findView(int id) {
            return rootView.findViewById(id);
        }
    }
}
