/*
 * Template fragment for screens with a shared title bar. The first time, onCreateView runs a fixed
 * sequence of abstract steps; after that it reuses the cached rootView. The title-bar views are
 * looked up once by id, and their clicks go to onLeftClick, onRightIconClick and onRightTextClick.
 * setTitleBar lets subclasses fill the bar and skips any view the layout lacks.
 */
package dzy.zjtech.cc.cuimei.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import dzy.zjtech.cc.R;

public abstract class BaseMakerFragment extends BaseFragment {
    protected ImageButton leftButton;
    protected ImageButton rightButton;
    protected TextView rightTextView;
    protected TextView titleView;

    /**
     * Each of the three listener classes forwards a click to its abstract hook and ignores which
     * view was clicked.
     */
    class LeftClickListener implements View.OnClickListener {
        LeftClickListener() {
        }

        @Override
        public void onClick(View v) {
            BaseMakerFragment.this.onLeftClick();
        }
    }

    class RightIconClickListener implements View.OnClickListener {
        RightIconClickListener() {
        }

        @Override
        public void onClick(View v) {
            BaseMakerFragment.this.onRightIconClick();
        }
    }

    class RightTextClickListener implements View.OnClickListener {
        RightTextClickListener() {
        }

        @Override
        public void onClick(View v) {
            BaseMakerFragment.this.onRightTextClick();
        }
    }

    protected abstract void initArguments();

    protected abstract void initContent();

    protected abstract void initTitleBar();

    protected abstract void loadData();

    protected abstract void onLeftClick();

    protected abstract void onRightIconClick();

    protected abstract void onRightTextClick();

    protected abstract void prepareView();

    /**
     * Must run before bindClickListeners and before any setTitleBar call, since both act only on
     * the views found here. A layout without one of these ids leaves that field null.
     */
    private void initViews() {
        this.titleView = (TextView) findView(R.id.tv_pub_title);
        this.leftButton = (ImageButton) findView(R.id.imgbtn_pub_left);
        this.rightButton = (ImageButton) findView(R.id.imgbtn_pub_right);
        this.rightTextView = (TextView) findView(R.id.tv_pub_right);
        bindClickListeners();
    }

    private void bindClickListeners() {
        if (this.leftButton != null) {
            this.leftButton.setOnClickListener(new LeftClickListener());
        }
        if (this.rightButton != null) {
            this.rightButton.setOnClickListener(new RightIconClickListener());
        }
        if (this.rightTextView != null) {
            this.rightTextView.setOnClickListener(new RightTextClickListener());
        }
    }

    private void setTitle(String title) {
        if (this.titleView != null) {
            this.titleView.setText(title);
        }
    }

    /**
     * A resource id of 0 or below leaves the current icon in place, so setTitleBar(0, title, 0)
     * changes only the title.
     */
    private void setLeftIcon(int iconResId) {
        if (this.leftButton != null && iconResId > 0) {
            this.leftButton.setImageResource(iconResId);
        }
    }

    private void setRightIcon(int iconResId) {
        if (this.rightButton != null && iconResId > 0) {
            this.rightButton.setImageResource(iconResId);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // prepareView runs on every call, before the cache check, so it runs both on first
        // creation and on reuse.
        prepareView();
        if (this.rootView != null) {
            // detach the cached view from its previous parent before reuse
            ViewGroup parent = (ViewGroup) this.rootView.getParent();
            // A view can have only one parent, and Android throws when a view that is still
            // attached is added to another container.
            if (parent != null) {
                parent.removeView(this.rootView);
            }
        } else {
            // Runs on first creation only. initTitleBar comes after initViews so the title-bar
            // fields are already looked up when the subclass fills them.
            initArguments();
            initViews();
            initTitleBar();
            initContent();
            loadData();
        }
        return this.rootView;
    }

    protected void setTitleBar(int leftIconRes, String title, int rightIconRes) {
        setLeftIcon(leftIconRes);
        setTitle(title);
        setRightIcon(rightIconRes);
    }
}
