/*
 * Lists team members with nickname, level, monthly sales, tutor name and head photo, plus a
 * contact panel that opens for one member at a time. Tapping a row's more area clears the
 * show-contact flag on every member, sets it on that row's member and refreshes the list. getView
 * then redraws each row's panel from that flag. Inside an open panel, the phone and message areas
 * pass the member's number to a dialer or a messaging screen through Intents.
 */
package dzy.zjtech.cc.maker.adapter;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import dzy.zjtech.cc.R;
import dzy.zjtech.cc.model.response.TeamMemberBean;
import util.PriceFormatter;

import java.util.List;

public class TeamMemberAdapter extends BaseAdapter {

    /**
     * May be null, giving zero rows; the show-contact flags that decide which panel is open live
     * on these beans.
     */
    private List<TeamMemberBean> members;

    public TeamMemberAdapter(List<TeamMemberBean> members) {
        this.members = members;
    }

    public TeamMemberBean getMemberAt(int position) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TeamMemberViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.adapter_team_member_list_item, null);
            viewHolder = new TeamMemberViewHolder(convertView);

        } else {
            viewHolder = (TeamMemberViewHolder) convertView.getTag();
        }
        final TeamMemberBean member = getMemberAt(position);
        viewHolder.nickname.setText(member.getuserName());
        viewHolder.level.setText(String.valueOf(member.getlevel()));
        viewHolder.monthSale.setText(PriceFormatter.format(member.getMonthlySellMoney()));
        viewHolder.tutor.setText(member.getmasterName());
        // Clearing the image when there is no URL keeps a recycled row from showing another
        // member's photo.
        if (!TextUtils.isEmpty(member.getuserPhoto())) {
            Uri uri = Uri.parse(member.getuserPhoto());
            viewHolder.headImage.setImageURI(uri);
        } else {
            viewHolder.headImage.setImageURI((Uri) null);
        }
        // A new listener is attached on every bind so that it captures this row's member, not the
        // member the recycled view first showed.
        viewHolder.moreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resetting every member first keeps at most one panel open; tapping the member
                // whose panel is already open leaves it open.
                for (TeamMemberBean bean : members) {
                    bean.setShowContact(false);
                }
                member.setShowContact(true);
                // notifyDataSetChanged makes the list rebind its rows, which hides the previously
                // open panel and shows this one.
                notifyDataSetChanged();
            }
        });
        // Visibility is set in both directions on every bind, since a recycled row may still carry
        // another member's panel state.
        if (!member.isShowContact()) {
            viewHolder.contactLayout.setVisibility(View.GONE);
        } else {
            viewHolder.contactLayout.setVisibility(View.VISIBLE);
            viewHolder.phoneLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tel: URI with ACTION_DIAL opens the dialer with the number filled in,
                    // without placing the call.
                    Uri uri = Uri.parse("tel:" + member.getuserTel());
                    Intent it = new Intent(Intent.ACTION_DIAL, uri);
                    v.getContext().startActivity(it);
                }
            });
            viewHolder.messageLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An smsto: URI with ACTION_VIEW opens a messaging screen addressed to the
                    // member's number.
                    Uri uri = Uri.parse("smsto:" + member.getuserTel());
                    Intent it = new Intent(Intent.ACTION_VIEW, uri);
                    v.getContext().startActivity(it);
                }
            });
        }
        return convertView;
    }

    /**
     * Holds the row's ten views, looked up once, and tags the root with itself so getView can
     * reuse it.
     */
    static class TeamMemberViewHolder {
        View rootView;
        TextView nickname;
        TextView level;
        TextView monthSale;
        TextView tutor;
        SimpleDraweeView headImage;
        RelativeLayout moreLayout;
        LinearLayout contactLayout;
        LinearLayout phoneLayout;
        LinearLayout messageLayout;

        public TeamMemberViewHolder(View rootView) {
            this.rootView = rootView;
            this.nickname = (TextView) findView(R.id.tv_team_num_nickname);
            this.level = (TextView) findView(R.id.tv_team_num_level);
            this.monthSale = (TextView) findView(R.id.tv_team_num_monthsale);
            this.tutor = (TextView) findView(R.id.tv_team_num_turtor);
            this.headImage = (SimpleDraweeView) findView(R.id.sdv_head);
            this.moreLayout = (RelativeLayout) findView(R.id.rel_more);
            this.contactLayout = (LinearLayout) findView(R.id.lin_contact);
            this.phoneLayout = (LinearLayout) findView(R.id.lin_phone);
            this.messageLayout = (LinearLayout) findView(R.id.lin_send_msg);
            rootView.setTag(this);
        }

        private View findView(int id) {
            return rootView.findViewById(id);
        }
    }
}
