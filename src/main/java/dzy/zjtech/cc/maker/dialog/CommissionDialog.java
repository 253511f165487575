/*
 * Shows a modal summary of a member's commission. The header shows the level name, upgrade percent
 * and formatted commission, and a list shows one row per star level. The constructor inflates the
 * layout and wires the close button. showCommission must then be called with a bean, and each call
 * builds a new adapter from that bean's four per-level fields.
 */
package dzy.zjtech.cc.maker.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import dzy.zjtech.cc.R;
import dzy.zjtech.cc.maker.adapter.CommissionAdapter;
import dzy.zjtech.cc.model.response.SkuCommissionBean;
import dzy.zjtech.cc.model.response.UICommissionBean;
import util.PriceFormatter;

import java.util.ArrayList;
import java.util.List;

public class CommissionDialog extends Dialog{

	private ListView commissionList;
	private TextView levelText;
	private TextView upPercentText;
	private TextView commissionText;
	private ImageButton closeButton;

	private CommissionAdapter commissionAdapter;
	/**
	 * The index equals the level number, so levels 0 to 3 map to the four star names; the header
	 * and every row use this table.
	 */
	private String[] levelNames = {"一星","二星","三星","四星"};

	public CommissionDialog(Context context) {
		super(context, R.style.card_dialog_stytle);
		setContentView(R.layout.dialog_maker_commission);
		setCanceledOnTouchOutside(true);

		levelText = (TextView) findViewById(R.id.tv_my_level);
		upPercentText = (TextView) findViewById(R.id.tv_my_up_percent);
		commissionText = (TextView) findViewById(R.id.tv_my_commission);
		commissionList = (ListView) findViewById(R.id.lv_commission);
		closeButton = (ImageButton) findViewById(R.id.imgbtn_close);

		closeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				CommissionDialog.this.dismiss();
			}
		});
	}

	public void showCommission(SkuCommissionBean commissionBean){
		// A null bean leaves whatever the dialog last showed.
		if(commissionBean!=null){
			int level = commissionBean.getLevel();
			// getLevel must return 0 to 3; any other value throws ArrayIndexOutOfBoundsException.
			levelText.setText(levelNames[level]);

			int percent = commissionBean.getUpPercent();
			// The percent is shown as an integer with a sign, e.g. 15 becomes "15%".
			upPercentText.setText(percent+"%");

			float myCommission = commissionBean.getCommission();
			commissionText.setText(PriceFormatter.format(myCommission));

			// Rows are built in level order from the getters with matching suffixes, so row i
			// pairs levelNames[i] with commissionI, sellVavleI and percentI.
			List<UICommissionBean> commissions = new ArrayList<>();

			UICommissionBean commissionBean0 = new UICommissionBean();
			commissionBean0.levelName = levelNames[0];
			commissionBean0.commission = commissionBean.getCommission0();
			commissionBean0.sellVavle = commissionBean.getSellVavle0();
			commissionBean0.percent = commissionBean.getPercent0();
			commissions.add(commissionBean0);

			UICommissionBean commissionBean1 = new UICommissionBean();
			commissionBean1.levelName = levelNames[1];
			commissionBean1.commission = commissionBean.getCommission1();
			commissionBean1.sellVavle = commissionBean.getSellVavle1();
			commissionBean1.percent = commissionBean.getPercent1();
			commissions.add(commissionBean1);


			UICommissionBean commissionBean2 = new UICommissionBean();
			commissionBean2.levelName = levelNames[2];
			commissionBean2.commission = commissionBean.getCommission2();
			commissionBean2.sellVavle = commissionBean.getSellVavle2();
			commissionBean2.percent = commissionBean.getPercent2();
			commissions.add(commissionBean2);


			UICommissionBean commissionBean3 = new UICommissionBean();
			commissionBean3.levelName = levelNames[3];
			commissionBean3.commission = commissionBean.getCommission3();
			commissionBean3.sellVavle = commissionBean.getSellVavle3();
			commissionBean3.percent = commissionBean.getPercent3();
			commissions.add(commissionBean3);

			// A fresh adapter replaces the previous one on every call.
			commissionAdapter = new CommissionAdapter(commissions);
			commissionList.setAdapter(commissionAdapter);
		}
	}
}
