/*
 * Lists the user's shipping addresses and opens AddrEditActivity to add one. The list is fetched
 * on every onResume, so it loads when the screen opens and reloads when the user comes back from
 * editing. Each GET_ADDR_LIST result replaces the adapter's addresses. The addrId extra is handed
 * to the adapter unchanged.
 */
package dzy.zjtech.cc.view.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import dzy.zjtech.cc.R;
import dzy.zjtech.cc.base.BaseMakerActivity;
import dzy.zjtech.cc.base.BaseResponse;
import dzy.zjtech.cc.cuimei.network.ApiEndpoint;
import dzy.zjtech.cc.cuimei.network.HttpRequester;
import dzy.zjtech.cc.model.response.AddrListModle;
import dzy.zjtech.cc.view.account.adapter.AddressListAdapter;

/**
 * @className AddrManagerActivity
 * @package dzy.zjtech.cc.view.account
 */
public class AddrManagerActivity extends BaseMakerActivity implements View.OnClickListener {

    private Button addButton;
    private ListView listView;
    private AddressListAdapter adapter;
    private AddrListModle addrListModel;
    private String addrId;

    /**
     * No parameters are added; the result comes back through onDataReceived.
     */
    private void loadAddrList() {
        HttpRequester.newInstance().get(ApiEndpoint.GET_ADDR_LIST,
                AddrListModle.class, listener);
    }

    @Override
    protected void readArguments() {
        addrId = getIntent().getStringExtra("addrId");
    }

    @Override
    public void onDataReceived(BaseResponse result, int apiEndpointId) {
        // Only GET_ADDR_LIST results are handled; the adapter gets the whole new list, so nothing
        // is merged with earlier data.
        if (ApiEndpoint.GET_ADDR_LIST.getId() == apiEndpointId) {
            addrListModel = (AddrListModle) result;
            adapter.setAddresses(addrListModel.getData()
                    .getUserAddressList());
        }
    }

    @Override
    protected void initState() {
        setContentView(R.layout.activity_addr_manager);
    }

    /**
     * Failures are dropped without a message, leaving the previous list on screen.
     */
    @Override
    public void onDataFailed(BaseResponse errorResult, int requestID) {

    }

    @Override
    protected void initData() {
        setTitleBar(R.drawable.selecter_back, getString(R.string.addr_manaer_title), 0);
        listView = (ListView) findViewById(R.id.lv_addr);
        addButton = (Button) findViewById(R.id.btn_add_addr);
        // The adapter must exist before the first load finishes, since onDataReceived writes into
        // it.
        adapter = new AddressListAdapter(this, addrId);
        listView.setAdapter(adapter);
    }

    @Override
    protected void setupViews() {
        addButton.setOnClickListener(this);
    }

    @Override
    protected void initPresenter() {
    }

    @Override
    protected void onLeftClick() {
        finish();
    }

    @Override
    protected void onRightClick() {

    }

    @Override
    protected void onRightTextClick() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_add_addr:
                // No addrId extra is passed, so AddrEditActivity opens in add mode.
                startActivity(new Intent(this, AddrEditActivity.class));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs after returning from AddrEditActivity, so additions, edits and deletions show
        // up.
        loadAddrList();
    }
}
