// Small stand-in for crazyandcoder's citypicker (com.lljjcoder.style.citypickerview.CityPickerView),
// written for this project. showCityPicker opens a dialog at the bottom of the screen with a title
// bar (取消 / 选择地区 / 确定) and three lists side by side: provinces, the chosen province's cities
// and the chosen city's districts, from a small built-in region list. 确定 calls onSelected with
// the chosen three; 取消 or the back key calls onCancel.
package com.lljjcoder.style.citypickerview;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;

/**
 * Builds the picker from three side-by-side single-choice lists over five hard-coded provinces,
 * whereas the library shows wheel views over its full region data.
 */
public class CityPickerView {

    private static final String[] PROVINCES = {"北京市", "上海市", "广东省", "浙江省", "江苏省"};
    private static final String[][] CITIES = {
            {"北京市"},
            {"上海市"},
            {"广州市", "深圳市"},
            {"杭州市", "宁波市"},
            {"南京市", "苏州市"},
    };
    private static final String[][][] DISTRICTS = {
            {{"东城区", "西城区", "朝阳区", "海淀区"}},
            {{"黄浦区", "徐汇区", "浦东新区"}},
            {{"越秀区", "天河区", "海珠区"}, {"福田区", "南山区", "宝安区"}},
            {{"上城区", "西湖区", "滨江区"}, {"海曙区", "江北区", "鄞州区"}},
            {{"玄武区", "秦淮区", "鼓楼区"}, {"姑苏区", "吴中区", "相城区"}},
    };

    private Context context;
    private CityConfig config = new CityConfig.Builder().build();
    private OnCityItemClickListener listener;
    private int province;
    private int city;
    private int district;

    public void init(Context context) {
        this.context = context;
    }

    public void setConfig(CityConfig config) {
        this.config = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void showCityPicker() {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (12 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = barText("取消", config.getCancelTextColorStr(), padding);
        TextView title = barText("选择地区", config.getTitleTextColorStr(), padding);
        title.setGravity(Gravity.CENTER);
        TextView confirm = barText("确定", config.getConfirmTextColorStr(), padding);
        titleBar.addView(cancel);
        titleBar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        titleBar.addView(confirm);
        root.addView(titleBar);

        LinearLayout lists = new LinearLayout(context);
        final ListView provinceList = new ListView(context);
        final ListView cityList = new ListView(context);
        final ListView districtList = new ListView(context);
        for (ListView list : new ListView[]{provinceList, cityList, districtList}) {
            list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            lists.addView(list, new LinearLayout.LayoutParams(0, (int) (220 * density), 1));
        }
        root.addView(lists);

        province = 0;
        city = 0;
        district = 0;
        fill(provinceList, PROVINCES, 0);
        fill(cityList, CITIES[0], 0);
        fill(districtList, DISTRICTS[0][0], 0);

        provinceList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                province = position;
                city = 0;
                district = 0;
                fill(cityList, CITIES[province], 0);
                fill(districtList, DISTRICTS[province][0], 0);
            }
        });
        cityList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                city = position;
                district = 0;
                fill(districtList, DISTRICTS[province][city], 0);
            }
        });
        districtList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                district = position;
            }
        });

        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onSelected(new ProvinceBean(PROVINCES[province]),
                            new CityBean(CITIES[province][city]),
                            new DistrictBean(DISTRICTS[province][city][district]));
                }
            }
        });

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    private TextView barText(String text, String color, int padding) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(Color.parseColor(color));
        tv.setPadding(padding, padding, padding, padding);
        return tv;
    }

    private void fill(ListView list, String[] names, int checked) {
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, names));
        list.setItemChecked(checked, true);
    }
}
