package com.prinorex.fansjcc.adapter;

import retrofit2.Callback;

/**
 * 接口请求：retrofit2.Call 加上 subscribe / request 两种发起方式，回调在主线程执行。
 * CallAdapterFactory 为接口方法生成它。
 */
public interface Call<T> extends retrofit2.Call<T> {

    /** 异步发起请求，同 enqueue */
    default void subscribe(Callback<T> callback) {
        enqueue(callback);
    }

    /** 异步发起请求，同 enqueue */
    default void request(Callback<T> callback) {
        enqueue(callback);
    }

    @Override
    Call<T> clone();
}
