/*
 * Lets a user choose a tutor from at most three randomly suggested ones, with a reshuffle and a
 * confirm button. setTutors adds the candidates, draws the first set and attaches the adapter. A
 * reshuffle refills the same picked list and notifies the adapter, and tapping a row moves the
 * single check mark. Confirm passes the checked tutor to the listener, and the back key finishes
 * the host activity.
 */
package dzy.zjtech.cc.maker.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import dzy.zjtech.cc.R;
import dzy.zjtech.cc.common.ToastUtil;
import dzy.zjtech.cc.maker.activity.TipsMakerActivity;
import dzy.zjtech.cc.maker.adapter.TutorAdapter;
import dzy.zjtech.cc.model.response.TutorBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class TutorSelectDialog extends Dialog implements View.OnClickListener,AdapterView.OnItemClickListener{

	public interface OnTutorSelectListener{
		void onTutorSelected(TutorBean bean);
	}

	/**
	 * Each setTutors call appends to this list rather than replacing it.
	 */
	private List<TutorBean>allTutors = new ArrayList<>();
	/**
	 * This list is cleared and refilled rather than reassigned, so the list given to the adapter
	 * stays the same object.
	 */
	private List<TutorBean>pickedTutors = new ArrayList<>();

	private ListView tutorList;
	private TextView changeOtherText;
	private Button confirmButton;

	private Activity activity;
	private OnTutorSelectListener listener;

	private TutorAdapter tutorAdapter;
	public TutorSelectDialog(TipsMakerActivity activity) {
		super(activity, R.style.card_dialog_stytle);
		this.activity = activity;
		setContentView(R.layout.dialog_sel_tutor);

		tutorList = (ListView) findViewById(R.id.lv_tutor);
		changeOtherText = (TextView) findViewById(R.id.tv_change_other);
		confirmButton = (Button) findViewById(R.id.btn_comfirm);

		changeOtherText.setOnClickListener(this);
		confirmButton.setOnClickListener(this);

		tutorList.setOnItemClickListener(this);
	}

	//随机挑选三个导师
	private void pickRandomTutors(){

		pickedTutors.clear();

		Random random = new Random();
		int totalSize = allTutors.size();
		if(totalSize>3){
			// The loop draws random indices and keeps only tutors not yet picked, e.g. with 5
			// tutors the draws 2, 2, 4, 0 pick indices 2, 4 and 0.
			while (pickedTutors.size()!=3){
				int index = random.nextInt(totalSize);
				TutorBean tutorBean = allTutors.get(index);
				if(!pickedTutors.contains(tutorBean)){
					tutorBean.isCheck = false;
					pickedTutors.add(tutorBean);
				}
			}
		}else{
			for(TutorBean tutorBean:allTutors){
				tutorBean.isCheck = false;
			}
			pickedTutors.addAll(allTutors);
		}

		// The first picked tutor is checked by default; an empty tutor list leaves nothing checked.
		if(pickedTutors.size()>0){
			pickedTutors.get(0).isCheck = true;
		}
	}

	private void confirmSelection(){
		TutorBean checkedTutor = null;
		for(TutorBean tutorBean:pickedTutors){
			if(tutorBean.isCheck){
				checkedTutor = tutorBean;
				break;
			}
		}

		// This is reachable only when no tutors were picked, since picking checks the first one
		// and a row tap checks one.
		if(checkedTutor==null){
			ToastUtil.show("请选择导师");
		}else{
			if(listener!=null){
				listener.onTutorSelected(checkedTutor);
			}
		}
	}

	public void setListener(OnTutorSelectListener listener) {
		this.listener = listener;
	}

	public void setTutors(List<TutorBean>tutors){
		allTutors.addAll(tutors);
		pickRandomTutors();
		tutorAdapter = new TutorAdapter(pickedTutors);
		tutorList.setAdapter(tutorAdapter);
	}

	@Override
	public void onClick(View view) {

		switch (view.getId()){

			case R.id.tv_change_other:

				pickRandomTutors();
				// The adapter is set once the suggested tutors have come.
				if(tutorAdapter!=null){
					tutorAdapter.notifyDataSetChanged();
				}

				break;

			case R.id.btn_comfirm:

				confirmSelection();
				break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

		if(pickedTutors!=null){

			// Clearing every mark before setting the tapped one keeps exactly one tutor checked.
			for(TutorBean tutorBean:pickedTutors){
				tutorBean.isCheck = false;
			}

			TutorBean checkedTutor = pickedTutors.get(position);
			checkedTutor.isCheck = true;

			tutorAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed and finishes the host activity, so the user cannot close the dialog and
		// stay on that screen.
		if(keyCode==event.KEYCODE_BACK){
			activity.finish();
			return true;
		}else{
			return super.onKeyDown(keyCode, event);
		}
	}
}
