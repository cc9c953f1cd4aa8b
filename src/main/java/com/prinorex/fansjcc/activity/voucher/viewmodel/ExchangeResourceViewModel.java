/*
 * Backs the voucher resource exchange screen by calling the user service to exchange a resource,
 * load its details, fetch splash-resource dates and locations, and upload delivery material.
 * Results reach the UI through the ValueLiveData fields or through a caller's callback. Date and
 * location lookups keep their last response in LiveData, together with the keys used to fetch it.
 * A repeat call with the same keys and a non-null callback is answered from that cache with no
 * network call. Exchange and upload both finish by reloading resource details, so
 * getResourceDetailResponse shows the change.
 */
package com.prinorex.fansjcc.activity.voucher.viewmodel;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.dataeye.base.ui.BaseViewModel;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.api.ApiServices;
import com.prinorex.fansjcc.callback.BaseCallBack;
import com.prinorex.fansjcc.data.local.SearchAddActorData;
import com.prinorex.fansjcc.data.message.VoucherLocationMessage;
import com.prinorex.fansjcc.data.request.ExchangeResourceRequest;
import com.prinorex.fansjcc.data.request.GetAddressByDateRequest;
import com.prinorex.fansjcc.data.request.UploadMaterialRequest;
import com.prinorex.fansjcc.data.request.VoucherDateRequest;
import com.prinorex.fansjcc.data.response.ExchangeResourceAddressResponse;
import com.prinorex.fansjcc.data.response.GetResourceDetailResponse;
import com.prinorex.fansjcc.data.response.VoucherDateResponse;
import com.prinorex.fansjcc.livedata.FragmentHelper;
import com.prinorex.fansjcc.livedata.ValueLiveData;
import com.prinorex.fansjcc.toast.BooleanUtils;
import com.prinorex.fansjcc.toast.ToastUtils2;

import java.util.List;
import java.util.Objects;

public class ExchangeResourceViewModel extends BaseViewModel {

    //获取 资源详细信息
    public final ValueLiveData<GetResourceDetailResponse> getResourceDetailResponse = new ValueLiveData<>();

    //获取 资源详细信息失败
    public final ValueLiveData<String> getResourceDetailFail = new ValueLiveData<>();

    // 上传物料成功
    public final ValueLiveData<Object> uploadMaterialSuccess = new ValueLiveData<>();

    // 搜索添加演员数据
    public SearchAddActorData searchAddActorData = new SearchAddActorData();

    //获取 开屏资源-日期信息
    public final ValueLiveData<VoucherDateResponse> getVoucherDateResponse = new ValueLiveData<>();

    public String selectedVouchDate;
    public Integer selectedSplashResourceType;

    /**
     * Location key of the cached getVoucherDateResponse, written only on a successful date fetch;
     * null is a real key that matches a null location.
     */
    public Long reqDateLocationId;
    /**
     * Type key of the cached date response; while it is null, no date request can hit the cache,
     * which is how refreshResourceDateByAddress forces a reload.
     */
    public Integer reqDateResourceType;

    //获取 开屏资源-位置数据
    public final ValueLiveData<List<ExchangeResourceAddressResponse>> getAddressData = new ValueLiveData<>();

    /**
     * Set only in the success callbacks, so a failed request keeps the previous key and response
     * paired.
     */
    public String reqLocationVouchDate;// 缓存上一次加载的参数


    public FragmentHelper fragmentHelper;


    //上传物料地址
    public String materialUrl;


    public VoucherLocationMessage locationInfo;


    //根据类型获取需要的月份数量
    public static int monthsToAddFor(Integer type) {
        int monthsToAdd;
        // Any type that BooleanUtils.isTrue accepts asks for 1 month and every other value, null
        // included, asks for 2.
        if (BooleanUtils.isTrue(type)) {
            monthsToAdd = 1;
        } else {
            monthsToAdd = 1 * 2;
        }
        return monthsToAdd;
    }


    /**
     * Colors only the first character of desc, whatever it is; desc must be non-empty, since a
     * span ending at 1 on an empty builder is out of range.
     */
    public SpannableStringBuilder asteriskProcessingAtBeginning(Context context,String desc) {
        String prefix = "*";
        SpannableStringBuilder fullText = new SpannableStringBuilder(desc);
        // 设置开头“*”的颜色
        fullText.setSpan(new ForegroundColorSpan(context.getColor(R.color.n0)), 0, prefix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return fullText;
    }


    //资源转换
    public void exchangeResource(ExchangeResourceRequest request) {
        // On success the details are reloaded by the request's voucher id; on failure only a toast
        // is shown and no LiveData changes.
        ApiServices.getUserService().exchangeResource(request).enqueue(new BaseCallBack<Object>() {
            @Override
            public void onSuccess3(Object data) {
                getResourceDetail(request.getVoucherId());
            }

            @Override
            public void onFailed(int code, String error) {
                ToastUtils2.showShort(error);
            }
        });

    }


    public void getAddressByDate(int type,String vouchDate,final BaseCallBack<List<ExchangeResourceAddressResponse>> callback) {
        // A null callback skips the cache entirely, so every such call goes to the network.
        if (getAddressData.getValue() != null && callback != null) {
            // Hit when both dates are null or both equal; e.g. cached key null with requested date
            // D misses, and cached D with requested D hits.
            int locCache = ((vouchDate == null && reqLocationVouchDate == null) || (vouchDate != null && vouchDate.equals(reqLocationVouchDate))) ? 1 : 0;
            if (locCache != 0) {
                callback.onSuccess3(getAddressData.getValue());
                return;
            }
        }
        // The key is stored together with the response when it arrives.
         // A null date goes to the endpoint that takes no date. The request still carries the null
         // date.
         if(vouchDate == null){
             ApiServices.getUserService().getAllExchangeAddressTree(new GetAddressByDateRequest(type,vouchDate)).enqueue(new BaseCallBack<List<ExchangeResourceAddressResponse>>() {
                 @Override
                 public void onSuccess3(List<ExchangeResourceAddressResponse> data) {
                     reqLocationVouchDate = vouchDate;
                     getAddressData.setValue(data);
                     if (callback != null) {
                         callback.onSuccess3(getAddressData.getValue());
                     }
                 }

                 @Override
                 public void onFailed(int code, String error) {
                     // Errors are toasted only when a callback was given, so callers passing null
                     // fail silently.
                     if (callback != null) {
                         ToastUtils2.showShort(error);
                     }
                 }
             });

         }else {
             ApiServices.getUserService().getAddressByDate(new GetAddressByDateRequest(type,vouchDate)).enqueue(new BaseCallBack<List<ExchangeResourceAddressResponse>>() {
                 @Override
                 public void onSuccess3(List<ExchangeResourceAddressResponse> data) {
                     reqLocationVouchDate = vouchDate;
                     getAddressData.setValue(data);
                     if (callback != null) {
                         callback.onSuccess3(getAddressData.getValue());
                     }
                 }

                 @Override
                 public void onFailed(int code, String error) {
                     if (callback != null) {
                         ToastUtils2.showShort(error);
                     }
                 }
             });
         }

    }


    //获取所有日期
    public void getResourceDate(int type,Long locationId,final BaseCallBack<VoucherDateResponse> callback) {
        // A cache hit needs a stored value, a callback, a matching location and a matching type; a
        // change in either key refetches.
        if (getVoucherDateResponse.getValue() != null && callback != null) {
            int locCache = ((locationId == null && reqDateLocationId == null) || (locationId != null && locationId.equals(reqDateLocationId))) ? 1 : 0;
            int typeCache = (reqDateResourceType != null && reqDateResourceType.intValue() == type) ? 1 : 0;
            if (locCache != 0 && typeCache != 0) {
                callback.onSuccess3(getVoucherDateResponse.getValue());
                return;
            }
        }
        // The month count comes from the type, so types BooleanUtils.isTrue accepts request 1
        // month and the rest 2.
        VoucherDateRequest request = new VoucherDateRequest(monthsToAddFor(type), type, locationId);
        // One callback serves both endpoints, so the cache keys are stored the same way whichever
        // one answered.
        BaseCallBack<VoucherDateResponse> dateCallback = new BaseCallBack<VoucherDateResponse>() {

            @Override
            public void onSuccess3(VoucherDateResponse data) {
                reqDateLocationId = locationId;
                reqDateResourceType = type;
                getVoucherDateResponse.setValue(data);
                if (callback != null) {
                    callback.onSuccess3(getVoucherDateResponse.getValue());
                }
            }

            @Override
            public void onFailed(int code, String error) {
                if (callback != null) {
                    ToastUtils2.showShort(error);
                }
            }
        };


        // A known location asks for dates at that address; with no location the general voucher
        // date list is fetched.
        if(Objects.nonNull(locationId)){
            ApiServices.getUserService().getDateByAddress(request).enqueue(
                    dateCallback
            );
        }else {
            ApiServices.getUserService().getVoucherDateList(request).enqueue(
                    dateCallback
            );
        }

    }



    //获取资源详细信息
    public void getResourceDetail(Long id) {
        // Failure sets getResourceDetailFail and toasts, leaving the last successful detail in
        // place.
        ApiServices.getUserService().getResourceDetail(id).enqueue(new BaseCallBack<GetResourceDetailResponse>() {
            @Override
            public void onSuccess3(GetResourceDetailResponse data) {
                getResourceDetailResponse.setValue(data);
            }

            @Override
            public void onFailed(int code, String error) {
                getResourceDetailFail.setValue(error);
                ToastUtils2.showShort(error);
            }
        });
    }

    public void refreshResourceDateByAddress(int type, Long locationId, BaseCallBack<VoucherDateResponse> callback) {
        // Clearing both keys and the value before the call makes getResourceDate's cache check
        // fail, so a fresh request always follows; observers also receive null first.
        reqDateLocationId = null;
        reqDateResourceType = null;
        getVoucherDateResponse.setValue(null);
        getResourceDate(type, locationId, callback);
    }

    //上传物料
    public void uploadMaterial(final Context context,UploadMaterialRequest request) {
        // Loading is dismissed in both branches, so each upload ends with the indicator hidden.
        showLoading();
        ApiServices.getUserService().uploadDeliveryMaterial(request).enqueue(new BaseCallBack<Object>() {
            @Override
            public void onSuccess3(Object data) {
                dismissLoading();
                ToastUtils2.showShort(context.getString(R.string.b5));
                // Details are reloaded only if some were loaded before, reusing their voucher id,
                // since the upload request itself is not asked for one.
                if (getResourceDetailResponse.getValue() != null) {
                    getResourceDetail(getResourceDetailResponse.getValue().getVoucherId());
                }
            }

            @Override
            public void onFailed(int code, String error) {
                dismissLoading();
                ToastUtils2.showShort(error);
            }
        });
    }

}
