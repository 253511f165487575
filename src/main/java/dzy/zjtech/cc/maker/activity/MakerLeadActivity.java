/*
 * Shows the maker introduction in a single frame. MakerFirstFragment appears first, and once it
 * reports agreement through OnAgreeListener, MakerWelcomeFragment takes its place. Both fragments
 * are created once in onCreate, and the network callbacks do nothing.
 */
package dzy.zjtech.cc.maker.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import dzy.zjtech.cc.R;
import dzy.zjtech.cc.base.BaseFragmentActivity;
import dzy.zjtech.cc.base.BaseResponse;
import dzy.zjtech.cc.maker.fragments.MakerFirstFragment;
import dzy.zjtech.cc.maker.fragments.MakerWelcomeFragment;

public class MakerLeadActivity extends BaseFragmentActivity implements MakerFirstFragment.OnAgreeListener {

    private MakerFirstFragment firstFragment;
    private MakerWelcomeFragment welcomeFragment;

    @Override
    public void onSuccess(BaseResponse resp, int action) {

    }

    @Override
    public void onFailure(BaseResponse resp, int action) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maker_lead);
        TextView titleView = (TextView) findViewById(R.id.tv_pub_title);
        titleView.setText(R.string.maker_lead);
        ImageButton leftButton = (ImageButton) findViewById(R.id.imgbtn_pub_left);
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        firstFragment = new MakerFirstFragment();
        welcomeFragment = new MakerWelcomeFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_maker, firstFragment).commit();
        // The listener is set on the same instance that was just committed, so its onAgree call
        // reaches this activity.
        firstFragment.setAgreeListener(this);
    }

    @Override
    public void onAgree() {
        // The transaction is not added to the back stack, so the system back key leaves the
        // activity instead of returning to the first fragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_maker, welcomeFragment).commit();
    }
}
