/*
 * Shows the member's current level name, team count and the full table of level rules in a dialog
 * closed by its button or an outside touch. showLevelInfo reads the model's data bean, resolves
 * the member's level id to its rule through findRule, and hands the rule list to the list adapter.
 */
package dzy.zjtech.cc.maker.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import dzy.zjtech.cc.R;
import dzy.zjtech.cc.maker.adapter.LevelRuleAdapter;
import dzy.zjtech.cc.model.response.LevelRule;
import dzy.zjtech.cc.model.response.MakerHomeBean;
import dzy.zjtech.cc.model.response.MakerHomeModel;

public class LevelInfoDialog extends Dialog{

	private TextView levelText;
	private TextView ruleValText;
	private ListView ruleList;
	private ImageButton closeButton;

	private LevelRuleAdapter levelRuleAdapter;

	public LevelInfoDialog(Context context) {
		super(context, R.style.card_dialog_stytle);
		setContentView(R.layout.dialog_maker_level_info);
		setCanceledOnTouchOutside(true);

		levelText = (TextView) findViewById(R.id.tv_my_level);
		ruleValText = (TextView) findViewById(R.id.tv_my_rule_val);
		ruleList = (ListView) findViewById(R.id.lv_rule);
		closeButton = (ImageButton) findViewById(R.id.imgbtn_close);

		closeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				LevelInfoDialog.this.dismiss();
			}
		});
	}

	public void showLevelInfo(MakerHomeModel homeModel){

		if(homeModel!=null){
			MakerHomeBean homeBean = homeModel.getdata();
			int ruleId = homeBean.getMakerLevel();
			LevelRule rule = findRule(ruleId,homeModel);

			// If no rule matches the level id, the level text keeps its previous content.
			if(rule!=null){
				levelText.setText(rule.getruleName());
			}

			ruleValText.setText(homeBean.getTeamCount()+"");

			levelRuleAdapter = new LevelRuleAdapter(homeBean.getLevelRule());
			ruleList.setAdapter(levelRuleAdapter);
		}
	}

	/**
	 * A linear scan returns the first rule whose id equals ruleId, or null when none does; the
	 * model's data and rule list must be non-null.
	 */
	private LevelRule findRule(int ruleId,MakerHomeModel homeModel){

		java.util.List<LevelRule> rules = homeModel.getdata().getLevelRule();

		for(LevelRule rule : rules){
			if(ruleId==rule.getid()){
				return rule;
			}
		}

		return null;
	}
}
