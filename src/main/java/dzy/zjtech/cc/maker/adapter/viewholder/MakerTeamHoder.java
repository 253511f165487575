/*
 * Binds a MakerTeamMenuBean into a two-line cell, copying its title and content fields into the
 * matching text views on each bind, with no click handling.
 */
package dzy.zjtech.cc.maker.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import dzy.zjtech.cc.R;
import dzy.zjtech.cc.base.BaseViewHolder;
import dzy.zjtech.cc.model.response.MakerTeamMenuBean;

public class MakerTeamHoder extends BaseViewHolder {
    private TextView title;
    private TextView content;

    public MakerTeamHoder(View itemView) {
        super(itemView);
        title = (TextView) itemView.findViewById(R.id.tv_title);
        content=(TextView) itemView.findViewById(R.id.tv_content);
    }

    @Override
    public void bindData(Object data) {
        super.bindData(data);
        MakerTeamMenuBean bean= (MakerTeamMenuBean) data;
        title.setText(bean.title);
        content.setText(bean.content);
    }
}
