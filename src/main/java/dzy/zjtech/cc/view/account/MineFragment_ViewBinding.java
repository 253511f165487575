/*
 * ButterKnife binding for MineFragment. The constructor looks up the fragment's six ImageView and
 * TextView fields in the inflated layout and attaches a click listener to each of eleven views.
 * Each listener forwards to the fragment's single onClick, which switches on the view id. A
 * reference to every clickable view is kept so unbind can detach its listener; unbind also clears
 * the fragment's view fields, and it can run only once before a further call throws.
 */
package dzy.zjtech.cc.view.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dzy.zjtech.cc.R;

public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
    /**
     * Set to null by unbind, which uses that to detect a repeated call.
     */
    protected T target;

    /**
     * Held only so unbind can remove the click listener set on each view; unbind nulls each one.
     */
    private View viewIconHead;
    private View viewSc;
    private View viewYhq;
    private View viewAllOrder;
    private View viewForPay;
    private View viewForSend;
    private View viewForReceived;
    private View viewBeMaker;
    private View viewMyAddr;
    private View viewServiceTel;
    private View viewAbout;

    /**
     * source is the fragment's root view. Every lookup is required, so a layout missing any of
     * these ids makes ButterKnife throw, with the quoted description naming the field or method.
     */
    public MineFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType finds and casts in one step for fields that need no listener.
        target.mpersonbg = Utils.findRequiredViewAsType(source, R.id.personBg, "field 'mpersonbg'", ImageView.class);
        // icon_head is both a field and a click target, so it is found once as a plain View, then
        // cast for the field and given a listener.
        view = Utils.findRequiredView(source, R.id.icon_head, "field 'micon_head' and method 'onClick'");
        target.micon_head = Utils.castView(view, R.id.icon_head, "field 'micon_head'", ImageView.class);
        viewIconHead = view;
        // ButterKnife's debouncing listener collapses rapid repeated taps into one call of
        // doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mtext_name = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'mtext_name'", TextView.class);
        target.mimgPay = Utils.findRequiredViewAsType(source, R.id.for_img_Pay, "field 'mimgPay'", ImageView.class);
        target.mimgSend = Utils.findRequiredViewAsType(source, R.id.for_img_Send, "field 'mimgSend'", ImageView.class);
        target.mimgReceived = Utils.findRequiredViewAsType(source, R.id.for_img_Received, "field 'mimgReceived'", ImageView.class);
        // The remaining clickable views have no field; each is kept only in its matching member so
        // its listener can be removed later.
        view = Utils.findRequiredView(source, R.id.tv_sc, "method 'onClick'");
        viewSc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_yhq, "method 'onClick'");
        viewYhq = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_all_order, "method 'onClick'");
        viewAllOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_btn_for_pay, "method 'onClick'");
        viewForPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_btn_for_send, "method 'onClick'");
        viewForSend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_btn_for_received, "method 'onClick'");
        viewForReceived = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_be_maker, "method 'onClick'");
        viewBeMaker = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_my_addr, "method 'onClick'");
        viewMyAddr = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_sevser_tel passes itself as p0, which onClick then uses as the anchor for the service
        // popup's toggle.
        view = Utils.findRequiredView(source, R.id.tv_sevser_tel, "method 'onClick'");
        viewServiceTel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_about, "method 'onClick'");
        viewAbout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // target is nulled before the check, so the first call proceeds and any later call finds
        // null and throws.
        T t = target;
        target = null;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing the fragment's view fields stops it from holding views of a layout that has
            // been torn down.
            t.mpersonbg = null;
            t.micon_head = null;
            t.mtext_name = null;
            t.mimgPay = null;
            t.mimgSend = null;
            t.mimgReceived = null;
            // Removing each listener drops the reference that the view holds to the fragment
            // through the listener.
            viewIconHead.setOnClickListener(null);
            this.viewIconHead = null;
            viewSc.setOnClickListener(null);
            this.viewSc = null;
            viewYhq.setOnClickListener(null);
            this.viewYhq = null;
            viewAllOrder.setOnClickListener(null);
            this.viewAllOrder = null;
            viewForPay.setOnClickListener(null);
            this.viewForPay = null;
            viewForSend.setOnClickListener(null);
            this.viewForSend = null;
            viewForReceived.setOnClickListener(null);
            this.viewForReceived = null;
            viewBeMaker.setOnClickListener(null);
            this.viewBeMaker = null;
            viewMyAddr.setOnClickListener(null);
            this.viewMyAddr = null;
            viewServiceTel.setOnClickListener(null);
            this.viewServiceTel = null;
            viewAbout.setOnClickListener(null);
            this.viewAbout = null;
        }
    }
}
