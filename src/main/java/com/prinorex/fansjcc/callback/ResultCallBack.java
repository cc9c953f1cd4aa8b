/*
 * Folds every outcome of a call returning ApiResult into a single onResult call, so subclasses
 * branch on the result object instead of on separate success and failure hooks. A successful body
 * is delivered as received. A server-side failure, an HTTP error or a transport failure is rebuilt
 * as a new ApiResult with a code, a message and null data.
 */
package com.prinorex.fansjcc.callback;

import android.text.TextUtils;
import android.util.Log;

import com.prinorex.fansjcc.common.CommonStrings;
import com.prinorex.fansjcc.pagedata.ApiResult;

import java.net.ConnectException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 请求返回类
 */
public abstract class ResultCallBack<T> implements Callback<ApiResult<T>> {

    @Override
    public void onResponse(Call<ApiResult<T>> call, Response<ApiResult<T>> response) {
        ApiResult<T> result;
        if (response.isSuccessful() && response.body() != null) {
            result = response.body();
            if (result.isSuccess()) {
                result.getPageInfo();
            } else {
                // An empty message with a String in data promotes that string to the message, and
                // the data itself is dropped.
                if (TextUtils.isEmpty(result.getMessage()) && result.getData() instanceof String) {
                    result = new ApiResult<>(result.getCode(), (String) result.getData(), null);
                } else {
                    result = new ApiResult<>(result.getCode(), result.getMessage(), null);
                }
            }
        } else {
            result = new ApiResult<>(response.code(), RetrofitManager.getInstance().getApplication().getString(CommonStrings.defaultError), null);
        }
        onResult(result);
    }

    @Override
    public void onFailure(Call<ApiResult<T>> call, Throwable t) {
        // Same codes as BaseCallBack: -100 for a refused connection and -1 otherwise.
        if (t instanceof ConnectException) {
            onResult(new ApiResult<>(-100, RetrofitManager.getInstance().getApplication().getString(CommonStrings.defaultError), null));
        } else {
            onResult(new ApiResult<>(-1, RetrofitManager.getInstance().getApplication().getString(CommonStrings.defaultError), null));
        }
        Log.e("BaseCallBack", BaseCallBack.getErrorMessage(t), t);
    }

    public abstract void onResult(ApiResult<T> result);
}
