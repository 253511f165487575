/*
 * Offers two buttons, ignore and become maker, and both post the same agree request. agreeFlag
 * records which one was pressed. When the reply arrives, become maker calls agreeListener and
 * ignore finishes the host activity. A failed request does nothing, so neither action happens.
 */
package dzy.zjtech.cc.maker.fragments;

import android.view.View;
import android.widget.TextView;

import dzy.zjtech.cc.R;
import dzy.zjtech.cc.base.BaseResponse;
import dzy.zjtech.cc.cuimei.base.BaseMakerFragment;
import dzy.zjtech.cc.cuimei.network.ApiEndpoint;
import dzy.zjtech.cc.cuimei.network.HttpRequester;

public class MakerFirstFragment extends BaseMakerFragment implements View.OnClickListener {

    private TextView ignoreView;
    private TextView beMakerView;
    private OnAgreeListener agreeListener;
    /**
     * Set by each button press before the request and read when the reply arrives; it starts as
     * true.
     */
    private boolean agreeFlag = true;

    @Override
    protected void prepareView() {
    }

    @Override
    protected void initArguments() {
        rootView = View.inflate(getActivity(), R.layout.fragment_maker_first, null);
    }

    @Override
    protected void initTitleBar() {
        ignoreView = (TextView) findView(R.id.tv_ignore_maker);
        beMakerView = (TextView) findView(R.id.tv_be_maker);
    }

    @Override
    protected void initContent() {
        ignoreView.setOnClickListener(this);
        beMakerView.setOnClickListener(this);
    }

    @Override
    protected void loadData() {
    }

    @Override
    public void onDataReceived(BaseResponse response, int requestId) {
        if (ApiEndpoint.AGREE_BECOME_MAKER.getId() == requestId) {
            // With two taps before the reply, the flag reflects the last tap; each reply is then
            // handled with that value.
            if (agreeFlag) {
                if(null != agreeListener){
                    agreeListener.onAgree();
                }
            } else {
                getActivity().finish();
            }
        }
    }

    @Override
    public void onDataFailed(BaseResponse response, int requestId) {

    }

    @Override
    protected void onLeftClick() {

    }

    @Override
    protected void onRightIconClick() {

    }

    @Override
    protected void onRightTextClick() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_ignore_maker:
                agreeFlag = false;
                submitAgree();
                break;
            case R.id.tv_be_maker:
                agreeFlag = true;
                submitAgree();
                break;
        }
    }

    private void submitAgree() {
        // The same endpoint and generic BaseResponse serve both choices; only agreeFlag tells the
        // replies apart.
        HttpRequester.newInstance().post(ApiEndpoint.AGREE_BECOME_MAKER, BaseResponse.class, requestCallback);
    }

    public void setAgreeListener(OnAgreeListener listener) {
        agreeListener = listener;
    }


    /**
     * Implemented by the host to learn that the user agreed and the server accepted.
     */
    public interface OnAgreeListener {
        void onAgree();
    }
}
