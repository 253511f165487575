// Small stand-in for crazyandcoder's citypicker (com.lljjcoder.Interface.OnCityItemClickListener),
// written for this project: told the region chosen in a CityPickerView, or that it was cancelled.
package com.lljjcoder.Interface;

import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;

public interface OnCityItemClickListener {
    void onSelected(ProvinceBean province, CityBean city, DistrictBean district);

    void onCancel();
}
