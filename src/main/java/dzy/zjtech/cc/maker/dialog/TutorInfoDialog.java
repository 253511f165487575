/*
 * Shows the assigned tutor's avatar, name, level and team size, and offers dial, SMS and close
 * actions. showTutorInfo copies the tutor's fields from the model and stores the phone number as
 * the tag of both the phone and message views. onClick later reads that tag to build the dial or
 * SMS intent, so the info must be shown before either action is tapped.
 */
package dzy.zjtech.cc.maker.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import dzy.zjtech.cc.R;
import dzy.zjtech.cc.model.response.LevelRule;
import dzy.zjtech.cc.model.response.MakerHomeBean;
import dzy.zjtech.cc.model.response.MakerHomeModel;

public class TutorInfoDialog extends Dialog implements View.OnClickListener{

	private SimpleDraweeView avatarView;
	private TextView nameText;
	private TextView ruleNameText;
	private TextView teamNoText;
	private TextView phoneText;
	private TextView msgText;

	private View closeView;

	public TutorInfoDialog(Context context) {
		super(context, R.style.card_dialog_stytle);
		setContentView(R.layout.dialog_tutor_info);
		setCanceledOnTouchOutside(true);

		avatarView = (SimpleDraweeView) findViewById(R.id.sdv_head);
		nameText = (TextView) findViewById(R.id.tv_tutor_name);
		ruleNameText = (TextView) findViewById(R.id.tv_rule_name);
		teamNoText = (TextView) findViewById(R.id.tv_team_no);
		phoneText = (TextView) findViewById(R.id.tv_phone);
		msgText = (TextView) findViewById(R.id.tv_msg);

		closeView = findViewById(R.id.view_close);

		phoneText.setOnClickListener(this);
		msgText.setOnClickListener(this);
		closeView.setOnClickListener(this);
	}

	public void showTutorInfo(MakerHomeModel homeModel){
		if(homeModel!=null){
			MakerHomeBean homeBean = homeModel.getdata();

			// With no photo URL, the avatar keeps whatever image the layout gives it.
			if(!TextUtils.isEmpty(homeBean.getMasterPhoto())){
				avatarView.setImageURI(Uri.parse(homeBean.getMasterPhoto()));
			}

			// The tutor's level id is resolved against the same rule list that holds the member's
			// own level, taking the first rule with that id.
			int ruleId = homeBean.getMasterMakerLevel();
			LevelRule rule = findRule(ruleId,homeModel);

			if(rule!=null){
				ruleNameText.setText(rule.getruleName());
			}

			String nameFormat = getContext().getString(R.string.tutor_info);
			nameText.setText(String.format(nameFormat,homeBean.getMasterName()));

			String teamCountFormat = getContext().getString(R.string.team_count);
			teamNoText.setText(String.format(teamCountFormat,homeBean.getMasterTeamCount()));

			phoneText.setTag(homeBean.getMasterTel());
			msgText.setTag(homeBean.getMasterTel());

		}
	}

	private LevelRule findRule(int ruleId,MakerHomeModel homeModel){

		java.util.List<LevelRule> rules = homeModel.getdata().getLevelRule();

		for(LevelRule rule : rules){
			if(ruleId==rule.getid()){
				return rule;
			}
		}

		return null;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()){

			case R.id.tv_phone:

				// ACTION_DIAL opens the dialer with the number filled in, e.g. tag "555" gives
				// "tel:555"; the user still has to place the call.
				Uri uri = Uri.parse("tel:"+view.getTag());
				Intent intent = new Intent(Intent.ACTION_DIAL,uri);
				getContext().startActivity(intent);

				break;

			case R.id.tv_msg:

				// The smsto scheme opens a messaging app addressed to the tutor's number.
				Uri msgUri = Uri.parse("smsto:"+view.getTag());
				Intent msgIntent = new Intent(Intent.ACTION_VIEW,msgUri);
				view.getContext().startActivity(msgIntent);

				break;

			case R.id.view_close:

				dismiss();

				break;
		}
	}

}
