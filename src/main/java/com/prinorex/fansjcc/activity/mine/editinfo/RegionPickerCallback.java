/*
 * Shows a three-level province, city and district picker once the region list has loaded, and
 * writes the chosen names into the view model's edit request and the region text. If loading
 * fails, only the error message is shown.
 */
package com.prinorex.fansjcc.activity.mine.editinfo;

import android.text.TextUtils;

import com.dataeye.design.widget.picker.SDPicker;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.picker.ProvinceLinkageProvider;
import com.prinorex.fansjcc.callback.BaseCallBack;
import com.prinorex.fansjcc.data.response.ProvinceCityDistrictResponse;
import com.prinorex.fansjcc.toast.ToastUtils2;

import java.util.List;

/**
 * 省市区级联选择回调
 * 展示picker并将选中的区域填充到ViewModel和UI
 */
public class RegionPickerCallback extends BaseCallBack<List<ProvinceCityDistrictResponse>> {

    /**
     * Owner of infoRequest and of the nameValue view that shows the chosen region.
     */
    public final EditInfoActivity activity;

    public RegionPickerCallback(EditInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess3(List<ProvinceCityDistrictResponse> data) {
        new SDPicker.LinkagePickerBuilder(activity)
                .setTitleText(activity.getString(R.string.Yb))
                .setData(new ProvinceLinkageProvider(data))
                .setVisibleItemCount(5)
                .setOnLinkagePickedListener((first, second, third) -> {
                    // Any level left unchosen becomes an empty string, so infoRequest never
                    // receives null and the text never shows "null".
                    if (first == null) {
                        first = "";
                    }
                    if (second == null) {
                        second = "";
                    }
                    if (third == null) {
                        third = "";
                    }
                    // The picked items are cast to String, so the provider must supply String
                    // items or these casts throw.
                    activity.viewModel.infoRequest.setProvince((String) first);
                    activity.viewModel.infoRequest.setCity((String) second);
                    activity.viewModel.infoRequest.setDistrict((String) third);
                    // Province and city are always joined, and the district is added only when
                    // non-empty. For example, P and C give "P,C", and with district D the result
                    // is "P,C,D".
                    String message = first + "," + second;
                    if (!TextUtils.isEmpty((String) third)) {
                        message = message + "," + third;
                    }
                    activity.binding.nameValue.setText(message);
                })
                .build()
                .show();
    }

    @Override
    public void onFailed(int code, String message) {
        ToastUtils2.showShort(message);
    }
}
