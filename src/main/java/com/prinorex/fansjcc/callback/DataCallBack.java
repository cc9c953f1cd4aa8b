/*
 * Variant of BaseCallBack whose success hook also receives the server message: onDataResult takes
 * the place of onSuccess3, which is left empty and never called from this onResponse. Transport
 * failures still go through the inherited onFailure.
 */
package com.prinorex.fansjcc.callback;

import android.text.TextUtils;
import android.util.Log;

import com.prinorex.fansjcc.common.CommonStrings;
import com.prinorex.fansjcc.pagedata.ApiResponse;

import retrofit2.Call;
import retrofit2.Response;

public abstract class DataCallBack<T> extends BaseCallBack<T> {
    public abstract void onDataResult(T data, String message);

    @Override
    public void onSuccess3(T data) {
    }

    @Override
    public void onResponse(Call<ApiResponse<T>> call, Response<ApiResponse<T>> response) {
        if (response.isSuccessful() && response.body() != null) {
            final ApiResponse<T> body = response.body();
            if (body.isSuccess()) {
                ResultLogger.logSuccess(body.getData());
                onDataResult(body.getData(), body.getMessage());
                onError(body.getPageInfo());
            } else {
                if (TextUtils.isEmpty(body.getMessage()) && body.getData() instanceof String) {
                    onFailed(body.getCode(), (String) body.getData());
                } else {
                    // Unlike the base class, a null server message reaches onFailed as null, not
                    // as an empty string.
                    onFailed(body.getCode(), body.getMessage());
                }
                onError(null);
            }
        } else {
            // A non-2xx status or an empty body is reported with the HTTP status code and the
            // generic default error text.
            Log.e("BaseCallBack", RetrofitManager.getInstance().getApplication().getString(CommonStrings.defaultError));
            onFailed(response.code(), RetrofitManager.getInstance().getApplication().getString(CommonStrings.defaultError));
            onError(null);
        }
    }
}
