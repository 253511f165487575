/*
 * Lets the user add a shipping address or edit and delete an existing one. The addrId intent extra
 * picks the mode: without it the form starts empty and saving adds a record. With it the screen
 * loads that address into the form, offers a delete action behind a confirmation dialog, and saves
 * as an update. Province, city and area come from a wheel city picker, the rest from text fields.
 * Each request shows a loading dialog that onDataReceived or onDataFailed dismisses, and add,
 * update and delete results close the screen.
 */
package dzy.zjtech.cc.view.account;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.lljjcoder.style.citypickerview.CityPickerView;

import dzy.zjtech.cc.R;
import dzy.zjtech.cc.base.BaseMakerActivity;
import dzy.zjtech.cc.base.BaseResponse;
import dzy.zjtech.cc.common.LoadingDialog;
import dzy.zjtech.cc.common.ToastUtil;
import dzy.zjtech.cc.cuimei.network.ApiEndpoint;
import dzy.zjtech.cc.cuimei.network.HttpRequester;
import util.ConfirmDialog;
import dzy.zjtech.cc.model.response.AddrInfoModel;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AddrEditActivity extends BaseMakerActivity implements View.OnClickListener,
        ConfirmDialog.ConfirmCallback {

    private Button saveButton;
    private TextView areaView;
    private EditText nameEdit, phoneEdit, detailEdit;
    private CheckBox defaultCheck;
    private AddrInfoModel addrInfo;
    /**
     * Picked region parts, filled either from the loaded address or from the city picker, and sent
     * as separate JSON fields on save.
     */
    private String province, city, area;
    private InputMethodManager inputMethodManager;
    /**
     * Id of the address being edited; null or empty means a new address, which decides the title,
     * whether the address is loaded and whether save adds or updates.
     */
    private String addrId;
    /**
     * Created on the first delete tap and reused afterwards; dismissed after any request result.
     */
    private ConfirmDialog popup;
    private CityPickerView cityPicker = new CityPickerView();
    private LoadingDialog loadingDialog;

    /**
     * URL-encodes the JSON for the update request, e.g. {"id":"7"} becomes
     * %7B%22id%22%3A%227%22%7D; on UnsupportedEncodingException it returns null.
     */
    private String encodeUtf8(String string) {
        String encodeStr = null;
        try {
            encodeStr = URLEncoder.encode(string, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return encodeStr;
    }

    /**
     * Needs addrInfo set by a GET_ADDR_INFO result. The area text is the three parts joined with
     * no separator, e.g. A, B and C show as ABC.
     */
    private void fillViews() {
        province = addrInfo.getData().getUserAddress().getProvince();
        city = addrInfo.getData().getUserAddress().getCity();
        area = addrInfo.getData().getUserAddress().getArea();
        areaView.setText(province + city + area);
        nameEdit.setText(addrInfo.getData().getUserAddress().getLinkman());
        phoneEdit.setText("" + addrInfo.getData().getUserAddress().getPhone());
        detailEdit.setText(addrInfo.getData().getUserAddress().getAddress());
        // The default box is ticked only when both delStatus and status equal 1.
        boolean checkStatus = 1 == addrInfo.getData().getUserAddress().getDelStatus()
                && 1 == addrInfo.getData().getUserAddress().getStatus();
        defaultCheck.setChecked(checkStatus);
    }

    /**
     * 保存地址
     */
    private void saveAddr() {
        // Checks run in this order and only the first failure is shown; the area check tests the
        // displayed text, which only fillViews or the picker set.
        if (TextUtils.isEmpty(nameEdit.getText().toString())) {
            ToastUtil.show("收件人不能为空");
        } else if (TextUtils.isEmpty(phoneEdit.getText().toString())) {
            ToastUtil.show("手机号不能为空");
        } else if (TextUtils.isEmpty(detailEdit.getText().toString())) {
            ToastUtil.show("详细地址不能为空");
        } else if (TextUtils.isEmpty(areaView.getText().toString())) {
            ToastUtil.show("所在地区不能为空");
        } else if (!isValidPhone(phoneEdit.getText().toString())) {
            ToastUtil.show("电话填写不正确");
        } else {

            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("province", province);
            jsonObject.addProperty("city", city);
            jsonObject.addProperty("phone", phoneEdit.getText().toString());
            jsonObject.addProperty("area", area);
            jsonObject.addProperty("cardId", "");
            jsonObject.addProperty("address", detailEdit.getText().toString());
            jsonObject.addProperty("linkman", nameEdit.getText().toString());
            // status is 1 when the default box is ticked and 0 otherwise; cardId is always sent
            // empty.
            jsonObject.addProperty("status", true == defaultCheck.isChecked() ? 1 : 0);
            loadingDialog.show();
            // A new address posts the JSON as the param form field; an existing one adds its id
            // and sends the URL-encoded JSON through postWithSuffix instead.
            if (TextUtils.isEmpty(addrId)) {
                HttpRequester.newInstance()
                        .addParam("param", jsonObject.toString())
                        .post(ApiEndpoint.ADD_ADDR_LIST, BaseResponse.class,
                                listener);
            } else {
                jsonObject.addProperty("id", addrId);
                String bodyStr = encodeUtf8(jsonObject.toString());
                HttpRequester.newInstance()
                        .postWithSuffix(bodyStr, ApiEndpoint.UPDATA_ADDR, BaseResponse.class,
                                listener);
            }
        }
    }

    /**
     * 加载收货地址
     */
    private void loadAddrInfo() {
        // The result arrives in onDataReceived under GET_ADDR_INFO, which fills the form.
        loadingDialog.show();
        HttpRequester.newInstance().addParam("id", addrId)
                .get(ApiEndpoint.GET_ADDR_INFO, AddrInfoModel.class, listener);
    }

    /**
     * 删除收货地址
     */
    private void deleteAddr() {
        // Reached from onDialogConfirm; the reply is read as AddrInfoModel, but onDataReceived
        // uses only its endpoint id, to close the screen.
        loadingDialog.show();
        HttpRequester.newInstance().addParam("id", addrId)
                .post(ApiEndpoint.DELE_ADDR_ITME, AddrInfoModel.class, listener);
    }

    @Override
    protected void readArguments() {
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Read here so that initData and initPresenter can choose between add and edit mode.
        addrId = getIntent().getStringExtra("addrId");
        loadingDialog = new LoadingDialog(this);
    }

    @Override
    public void onDialogConfirm(int tag) {
        // The tag is ignored: any confirmation from the dialog deletes the current address.
        deleteAddr();
    }

    @Override
    public void onDataReceived(BaseResponse result, int apiEndpointId) {
        // Results are told apart by endpoint id; the loading and confirm dialogs are dismissed
        // whatever the endpoint.
        if (ApiEndpoint.GET_ADDR_INFO.getId() == apiEndpointId) {
            addrInfo = (AddrInfoModel) result;
            fillViews();
        } else if (ApiEndpoint.DELE_ADDR_ITME.getId() == apiEndpointId ||
                ApiEndpoint.UPDATA_ADDR.getId() == apiEndpointId ||
                ApiEndpoint.ADD_ADDR_LIST.getId() == apiEndpointId) {
            finish();
        }
        loadingDialog.dismiss();
        if (popup != null) {
            popup.dismiss();
        }
    }

    @Override
    protected void initState() {
        setContentView(R.layout.activity_addr_edit);
    }

    @Override
    public void onDataFailed(BaseResponse errorResult, int requestID) {
        // Dismisses both dialogs and keeps the screen open, then shows the server's desc text.
        loadingDialog.dismiss();
        if (popup != null) {
            popup.dismiss();
        }
        ToastUtil.show(errorResult.desc + "");
    }

    /**
     * Needs a whole-string match of one of two forms. One is an 11-digit mobile starting 13, 15,
     * 17 or 18, such as 13812345678. The other is a landline of 7 or 8 digits starting 2 to 9,
     * with an optional 0-led area code and dash in front and an optional dash and 1 to 4 digit
     * extension after, such as 0571-87654321 or 87654321-12. 12345678901 fails both.
     */
    public boolean isValidPhone(String mobile) {
        String regex = "^(((13[0-9]{1})|(15[0-9]{1})|(18[0-9]{1})|(17[0-9]{1}))+\\d{8})|(0[0-9]{2,3}\\-)?([2-9][0-9]{6,7})+(\\-[0-9]{1,4})?$";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(mobile);
        return m.matches();
    }

    @Override
    protected void initData() {
        saveButton = (Button) findViewById(R.id.btn_save);
        areaView = (TextView) findViewById(R.id.btn_select_area);

        nameEdit = (EditText) findViewById(R.id.ed_name);
        phoneEdit = (EditText) findViewById(R.id.ed_phone);
        detailEdit = (EditText) findViewById(R.id.ed_detail);
        defaultCheck = (CheckBox) findViewById(R.id.check_default);
        // Only edit mode gets the delete text on the right and loads the stored address.
        if (TextUtils.isEmpty(addrId)) {
            setTitleBar(R.drawable.selecter_back, getString(R.string.title_add_addr), 0);
            setRightText("");
        } else {
            setTitleBar(R.drawable.selecter_back, getString(R.string.title_updata_addr), 0);
            setRightText("删除");
            loadAddrInfo();
        }
    }

    @Override
    protected void setupViews() {
        saveButton.setOnClickListener(this);
        areaView.setOnClickListener(this);
        setClickListeners();
    }

    @Override
    protected void initPresenter() {
        if (!TextUtils.isEmpty(addrId)) {
            loadAddrInfo();
        }
    }

    @Override
    protected void onLeftClick() {
        finish();
    }

    @Override
    protected void onRightClick() {
        setClickListeners();
    }

    /**
     * Delete asks for confirmation only while the right-hand text is visible; onDialogConfirm then
     * deletes the address.
     */
    @Override
    protected void onRightTextClick() {
        if (rightTextView != null && rightTextView.getVisibility() == View.VISIBLE) {
            if (popup == null) {
                popup = new ConfirmDialog(this);
            }
            popup.show(rightTextView, 0).setConfirmCallback(this);
            popup.setMessage("确定是删除该地址");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Hides the soft keyboard before the picker opens, then sets black cancel, title and
            // confirm text.
            case R.id.btn_select_area:
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                CityConfig cityConfig = new CityConfig.Builder().build();
                cityConfig.setCancelTextColorStr("#000000");
                cityConfig.setTitleTextColorStr("#000000");
                cityConfig.setConfirmTextColorStr("#000000");
                cityPicker.setConfig(cityConfig);
                //监听选择点击事件及返回结果
                cityPicker.setOnCityItemClickListener(
                        new OnCityItemClickListener() {
                            @Override
                            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                                if (province != null) {
                                    AddrEditActivity.this.province = province.getName();
                                }
                                if (city != null) {
                                    AddrEditActivity.this.city = city.getName();
                                }
                                if (district != null) {
                                    area = district.getName();
                                }
                                areaView.setText(AddrEditActivity.this.province + AddrEditActivity.this.city
                                        + area);
                            }

                            @Override
                            public void onCancel() {
                                ToastUtils.showLongToast(AddrEditActivity.this, "已取消");
                            }
                        });
                cityPicker.showCityPicker();
                break;
            case R.id.btn_save:
                saveAddr();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The picker is given the activity here, before any tap on the area field can call
        // showCityPicker.
        cityPicker.init(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
