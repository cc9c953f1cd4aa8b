/*
 * Callback for ApiResponse replies that keeps both the server message and the payload. Success
 * goes to onSuccess with data plus message, and a server-side failure goes to onFailedWithData
 * with its raw code, data and message untouched. Only HTTP errors, empty bodies and transport
 * failures reach onFailed, with the default error text. onError follows each reply, with page info
 * on success and null otherwise, but does not run on a transport failure.
 */
package com.prinorex.fansjcc.callback;

import android.util.Log;

import com.prinorex.fansjcc.common.CommonStrings;
import com.prinorex.fansjcc.pagedata.ApiResponse;
import com.prinorex.fansjcc.pagedata.PageInfo;

import java.net.ConnectException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class ExtraCallBack<T> implements Callback<ApiResponse<T>> {
    public abstract void onSuccess(T t, String extra);

    public abstract void onFailedWithData(int code, Object data, String message);

    @Override
    public void onResponse(Call<ApiResponse<T>> call, Response<ApiResponse<T>> response) {
        if (response.isSuccessful() && response.body() != null) {
            final ApiResponse<T> body = response.body();
            if (body.isSuccess()) {
                ResultLogger.logSuccess(body.getData());
                onSuccess(body.getData(), body.getMessage());
                onError(body.getPageInfo());
            } else {
                onFailedWithData(body.getCode(), body.getData(), body.getMessage());
                onError(null);
            }
        } else {
            Log.e("BaseCallBack", RetrofitManager.getInstance().getApplication().getString(CommonStrings.defaultError));
            onFailed(response.code(), RetrofitManager.getInstance().getApplication().getString(CommonStrings.defaultError));
            onError(null);
        }
    }

    @Override
    public void onFailure(Call<ApiResponse<T>> call, Throwable t) {
        // -100 for a refused connection and -1 for any other thrown failure; the throwable itself
        // is only logged, not passed to the callback.
        if (t instanceof ConnectException) {
            onFailed(-100, RetrofitManager.getInstance().getApplication().getString(CommonStrings.defaultError));
        } else {
            onFailed(-1, RetrofitManager.getInstance().getApplication().getString(CommonStrings.defaultError));
        }
        Log.e("BaseCallBack", BaseCallBack.getErrorMessage(t), t);
    }

    public abstract void onFailed(int code, String message);

    public void onError(PageInfo pageInfo) {

    }
}
