/*
 * Lists team members with nickname, level, monthly sales, tutor name and head photo, read from
 * TeamMemberBean items. getView inflates a row only when no recycled view is passed in. It keeps
 * the child views in a TeamNumViewHolder stored as the row's tag and rebinds every field for the
 * current position. The rows set no click handlers of their own.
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
import dzy.zjtech.cc.model.response.TeamMemberBean;
import util.PriceFormatter;

import java.util.List;

public class TeamNumAdapter extends BaseAdapter {
    /**
     * May be null; getCount then reports zero rows.
     */
    private List<TeamMemberBean> members;

    public TeamNumAdapter(List<TeamMemberBean> members) {
        this.members = members;
    }

    public TeamMemberBean getMemberAt(int position) {
        // Throws IndexOutOfBoundsException for a position outside the list.
        return members.get(position);
    }

    @Override
    public int getCount() {
        return members == null ? 0 : members.size();
    }

    @Override
    public Object getItem(int position) {
        return getMemberAt(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids do not follow an item if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TeamNumViewHolder viewHolder = null;
        if (null == convertView) {
            convertView = View.inflate(parent.getContext(), R.layout.adapter_team_num_list, null);
            viewHolder = new TeamNumViewHolder(convertView);
        } else {
            // The holder was stored as the tag when this row view was first inflated.
            viewHolder = (TeamNumViewHolder) convertView.getTag();
        }
        TeamMemberBean bean = getMemberAt(position);
        viewHolder.nickname.setText(bean.getuserName());
        // The level is converted with String.valueOf before it is shown.
        viewHolder.level.setText(String.valueOf(bean.getlevel()));
        // The monthly sales amount passes through PriceFormatter.format.
        viewHolder.monthSale.setText(PriceFormatter.format(bean.getMonthlySellMoney()));
        viewHolder.tutor.setText(bean.getmasterName());
        // With no photo URL the row's head image is cleared, so a recycled row shows no earlier
        // member's.
        if (!TextUtils.isEmpty(bean.getuserPhoto())) {
            Uri uri = Uri.parse(bean.getuserPhoto());
            viewHolder.headImage.setImageURI(uri);
        } else {
            viewHolder.headImage.setImageURI((Uri) null);
        }
        return convertView;
    }

    /**
     * Holds the five child views, looked up once per inflated row, and tags the root with itself
     * for recycling.
     */
    static class TeamNumViewHolder {
        View rootView;
        TextView nickname;
        TextView level;
        TextView monthSale;
        TextView tutor;
        SimpleDraweeView headImage;

        public TeamNumViewHolder(View rootView) {
            this.rootView = rootView;
            this.nickname = (TextView) findView(R.id.tv_team_num_nickname);
            this.level = (TextView) findView(R.id.tv_team_num_level);
            this.monthSale = (TextView) findView(R.id.tv_team_num_monthsale);
            this.tutor = (TextView) findView(R.id.tv_team_num_turtor);
            this.headImage = (SimpleDraweeView) findView(R.id.sdv_head);
            rootView.setTag(this);
        }

        private View findView(int id) {
            return rootView.findViewById(id);
        }
    }
}
