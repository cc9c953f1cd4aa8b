/*
 * Turns a Retrofit reply wrapped in ApiResponse into one of two subclass hooks: onSuccess3 gets
 * the payload when the body reports success, and onFailed gets a code and message otherwise. After
 * each reply, onError also runs, with the page info on success and null on any failure. A
 * transport failure reaches only onFailed. The error text comes from RetrofitManager's
 * Application, so its init must have run first.
 */
package com.prinorex.fansjcc.callback;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.prinorex.fansjcc.common.CommonStrings;
import com.prinorex.fansjcc.pagedata.ApiResponse;
import com.prinorex.fansjcc.pagedata.PageInfo;

import java.net.ConnectException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class BaseCallBack<T> implements Callback<ApiResponse<T>> {
    /**
     * Null gives an empty string, and a throwable without a message gives its class name, e.g. a
     * bare NullPointerException yields java.lang.NullPointerException.
     */
    public static String getErrorMessage(@Nullable final Throwable throwable) {
        if (throwable == null) {
            return "";
        }
        final String message = throwable.getMessage();
        return message == null ? throwable.getClass().getName() : message;
    }

    public abstract void onSuccess3(T data);

    @Override
    public void onResponse(Call<ApiResponse<T>> call, Response<ApiResponse<T>> response) {
        if (response.isSuccessful() && response.body() != null) {
            final ApiResponse<T> body = response.body();
            if (body.isSuccess()) {
                ResultLogger.logSuccess(body.getData());
                onSuccess3(body.getData());
                onError(body.getPageInfo());
            } else {
                final String msg = body.getMessage();
                // When the server leaves the message empty but puts a String in data, that string
                // becomes the failure text; otherwise a null message becomes an empty string.
                if (TextUtils.isEmpty(msg) && body.getData() instanceof String) {
                    onFailed(body.getCode(), (String) body.getData());
                } else {
                    onFailed(body.getCode(), msg == null ? "" : msg);
                }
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
        // -100 marks a refused connection and -1 any other thrown failure.
        if (t instanceof ConnectException) {
            onFailed(-100, RetrofitManager.getInstance().getApplication().getString(CommonStrings.defaultError));
        } else {
            onFailed(-1, RetrofitManager.getInstance().getApplication().getString(CommonStrings.defaultError));
        }
        Log.e("BaseCallBack", getErrorMessage(t), t);
    }

    public void onError(PageInfo pageInfo) {

    }

    public abstract void onFailed(int code, String message);
}
