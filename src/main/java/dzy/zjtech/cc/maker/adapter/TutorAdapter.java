/*
 * Lists tutors to choose from; each row shows a checked or unchecked icon, head photo, nickname,
 * team count and monthly sales. The selection state is read from each TutorBean's isCheck field,
 * and the adapter only draws it without changing any flag. The team count and the formatted sales
 * are placed into format strings taken from the string resources.
 */
package dzy.zjtech.cc.maker.adapter;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import dzy.zjtech.cc.R;
import dzy.zjtech.cc.model.response.TutorBean;
import util.PriceFormatter;

import java.util.List;

public class TutorAdapter extends BaseAdapter {
    /**
     * May be null; getCount then reports zero rows.
     */
    private List<TutorBean> tutors;

    public TutorAdapter(List<TutorBean> tutors) {
        this.tutors = tutors;
    }

    public TutorBean getTutorAt(int position) {
        // Throws IndexOutOfBoundsException for a position outside the list.
        return tutors.get(position);
    }

    @Override
    public int getCount() {
        return tutors == null ? 0 : tutors.size();
    }

    @Override
    public Object getItem(int position) {
        return getTutorAt(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TutorViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.adapter_tutor_item, null);
            viewHolder = new TutorViewHolder(convertView);
        } else {
            viewHolder = (TutorViewHolder) convertView.getTag();
        }

        TutorBean tutor = getTutorAt(position);
        // The icon follows isCheck on every bind, so a recycled row shows the current tutor's
        // state.
        if (tutor.isCheck) {
            viewHolder.selectIcon.setImageResource(R.drawable.tutor_check);
        } else {
            viewHolder.selectIcon.setImageResource(R.drawable.tutor_uncheck);
        }

        // Without a photo URL this branch leaves the head image untouched.
        if (!TextUtils.isEmpty(tutor.userPhoto)) {
            viewHolder.headImage.setImageURI(Uri.parse(tutor.userPhoto));
        }

        viewHolder.nickname.setText(tutor.nickeName);
        // sel_tutor_team_count is a format pattern that String.format fills with the tutor's
        // teamCount.
        String teamCountFormat = parent.getContext().getResources().getString(R.string.sel_tutor_team_count);
        viewHolder.teamCount.setText(String.format(teamCountFormat, tutor.teamCount));
        String saleFormat = parent.getContext().getResources().getString(R.string.sel_tutor_sale);
        // The sales figure is formatted by PriceFormatter first and then inserted as text into the
        // sel_tutor_sale pattern.
        viewHolder.saleText.setText(String.format(saleFormat, PriceFormatter.format(tutor.monthlySaleFee)));

        return convertView;
    }

    /**
     * Unlike the other holders it keeps no root reference; it looks up the five views once and
     * tags the row view with itself.
     */
    static class TutorViewHolder {
        ImageView selectIcon;
        SimpleDraweeView headImage;
        TextView nickname;
        TextView teamCount;
        TextView saleText;


        public TutorViewHolder(View view) {
            this.selectIcon = (ImageView) view.findViewById(R.id.img_sel_status);
            this.headImage = (SimpleDraweeView) view.findViewById(R.id.sdv_head_img);
            this.nickname = (TextView) view.findViewById(R.id.tv_nickname);
            this.teamCount = (TextView) view.findViewById(R.id.tv_team_num);
            this.saleText = (TextView) view.findViewById(R.id.tv_sale);
            view.setTag(this);
        }
    }
}
