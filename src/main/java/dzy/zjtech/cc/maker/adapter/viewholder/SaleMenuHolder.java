/*
 * Binds a SaleMenuBean into a cell with two title and content pairs. Each bind copies title1 and
 * content1 into the first pair and title2 and content2 into the second, so a recycled cell shows
 * the latest bean. No clicks are handled.
 */
package dzy.zjtech.cc.maker.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import dzy.zjtech.cc.R;
import dzy.zjtech.cc.base.BaseViewHolder;
import dzy.zjtech.cc.model.response.SaleMenuBean;

public class SaleMenuHolder extends BaseViewHolder {
    private TextView title1;
    private TextView content1;
    private TextView title2;
    private TextView content2;

    public SaleMenuHolder(View itemView) {
        super(itemView);
        title1 = (TextView) itemView.findViewById(R.id.tv_title1);
        content1 = (TextView) itemView.findViewById(R.id.tv_content1);
        title2 = (TextView) itemView.findViewById(R.id.tv_title2);
        content2 = (TextView) itemView.findViewById(R.id.tv_content2);
    }

    @Override
    public void bindData(Object data) {
        super.bindData(data);
        SaleMenuBean bean = (SaleMenuBean) data;
        title1.setText(bean.title1);
        title2.setText(bean.title2);
        content1.setText(bean.content1);
        content2.setText(bean.content2);
    }
}
