/*
 * Hosts the maker home screen as a tab host with three fragment tabs; the tag, icon, title and
 * fragment class of each tab come from parallel arrays at the same index. On creation it may show
 * a nickname dialog for a name passed in the intent, and it may show a three-step tutorial overlay
 * while a stored preference is non-empty; finishing the tutorial clears that preference. Network
 * results reach onSuccess and onFailure, which only show toasts. Destroying the activity clears
 * the maker home data shared through MakerSessionHolder.
 */
package dzy.zjtech.cc.maker.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTabHost;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import dzy.zjtech.cc.R;
import dzy.zjtech.cc.base.BaseFragmentActivity;
import dzy.zjtech.cc.base.BaseResponse;
import dzy.zjtech.cc.common.NickNameDialog;
import dzy.zjtech.cc.common.ToastUtil;
import dzy.zjtech.cc.cuimei.network.ApiEndpoint;
import dzy.zjtech.cc.maker.fragments.CuiMeiFragment;
import dzy.zjtech.cc.maker.fragments.MakerFragment;
import dzy.zjtech.cc.maker.fragments.TeamFragment;
import dzy.zjtech.cc.model.response.MakerHomeModel;
import dzy.zjtech.cc.service.MakerSessionHolder;
import dzy.zjtech.cc.storage.PreferenceStore;
import dzy.zjtech.cc.view.mainpage.FirstPageFragment;

public class MakerActivity extends BaseFragmentActivity {
    /**
     * Parallel to tabTags, tabFragments and tabTitles: index i of each array describes tab i, so
     * all four must keep the same length and order.
     */
    private int[] tabIcons = new int[]{R.drawable.selector_maker_menu, R.drawable.selector_cuimei_menu, R.drawable.selector_team_menu};

    private static final String[] tabTags = {"maker", "cuimei", "team"};
    private Class[] tabFragments = new Class[]{MakerFragment.class, CuiMeiFragment.class, TeamFragment.class};
    private FirstPageFragment firstPageFragment;
    private LayoutInflater inflater;
    private String[] tabTitles;
    private FragmentTabHost tabHost;

    private RelativeLayout leadLayout;
    private ImageView leadImage;
    private ImageButton nextButton;
    /**
     * Index into leadImages of the tutorial step now shown; 0 to 2 are valid steps, and moving
     * past 2 ends the tutorial.
     */
    private int leadStep;
    private int[] leadImages = {R.drawable.lead1, R.drawable.lead2, R.drawable.lead3};

    /**
     * Inflates tab_item_view and fills its icon and title from the arrays at this position.
     * inflater and tabTitles must already be set, and onCreate sets both before its tab loop.
     */
    private View createTabView(int position) {
        View v = inflater.inflate(R.layout.tab_item_view, null);
        ((ImageView) v.findViewById(R.id.imageview)).setImageResource(tabIcons[position]);
        ((TextView) v.findViewById(R.id.textview)).setText(tabTitles[position]);
        return v;
    }

    @Override
    public void onSuccess(BaseResponse resp, int action) {
        // Only the GET_MAKER_HOME_INFO response is handled; any other action id is ignored here.
        if (action == ApiEndpoint.GET_MAKER_HOME_INFO.getId()) {
            MakerHomeModel response = (MakerHomeModel) resp;
            ToastUtil.show("获取成功");
        }
    }

    @Override
    public void onFailure(BaseResponse resp, int action) {
        // Every failed request shows the description the server response carries.
        ToastUtil.show(resp.desc);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maker);
        tabTitles=getResources().getStringArray(R.array.maker);
        inflater = LayoutInflater.from(this);
        tabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        tabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
        tabHost.setCurrentTab(0);
        int count = tabTags.length;
        for (int i = 0; i < count; i++) {
            TabHost.TabSpec tabSpec = tabHost.newTabSpec(tabTags[i]).setIndicator(createTabView(i));
            tabHost.addTab(tabSpec, tabFragments[i], null);
        }
        tabHost.getTabWidget().setDividerDrawable(android.R.color.transparent);
        // The dialog appears only when the launching intent carries a non-empty NICK_NAME extra.
        String nickName = getIntent().getStringExtra("NICK_NAME");
        if (!TextUtils.isEmpty(nickName)) {
            NickNameDialog.create(this).setNickName(nickName).show();
        }

        // The tutorial shows only while the check_tutor preference is non-empty. Finishing it
        // stores an empty string, so later onCreate calls skip it.
        if(!TextUtils.isEmpty(PreferenceStore.getInstance().getString("check_tutor"))){
            leadLayout=(RelativeLayout)findViewById(R.id.rel_lead);
            leadLayout.setVisibility(View.VISIBLE);
            leadStep=0;
            leadImage=(ImageView)findViewById(R.id.img_lead);
            nextButton=(ImageButton)findViewById(R.id.imgbtn_next);
            nextButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap moves one step forward. From step 0, two taps show leadImages[1]
                    // and then leadImages[2]; the third tap makes leadStep 3, which clears the
                    // preference and hides the overlay. The code sets no image for step 0, so the
                    // layout supplies that one.
                    leadStep++;
                    if(leadStep>2){
                        PreferenceStore.getInstance().putString("check_tutor","");
                        leadLayout.setVisibility(View.GONE);
                    }
                    else{
                        leadImage.setImageResource(leadImages[leadStep]);
                    }
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static maker home data shared through MakerSessionHolder once this screen is
        // destroyed.
        MakerSessionHolder.MakerHomeState.makerHome = null;
    }
}
