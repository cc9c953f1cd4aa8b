package com.prinorex.fansjcc.adapter;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Request;
import okio.Timeout;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Retrofit 的 CallAdapter：接口方法返回 Call&lt;T&gt;（本包的 Call 或 retrofit2.Call）时，
 * 包装成回调在主线程执行的 Call。
 */
public final class CallAdapterFactory extends CallAdapter.Factory {

    public static CallAdapterFactory create() {
        return new CallAdapterFactory();
    }

    private CallAdapterFactory() {
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        Class<?> rawType = getRawType(returnType);
        if (rawType != Call.class && rawType != retrofit2.Call.class) {
            return null;
        }
        if (!(returnType instanceof ParameterizedType)) {
            throw new IllegalArgumentException("Call return type must be parameterized as Call<Foo> or Call<? extends Foo>");
        }
        final Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
        return new CallAdapter<Object, Call<Object>>() {
            @Override
            public Type responseType() {
                return responseType;
            }

            @Override
            public Call<Object> adapt(retrofit2.Call<Object> call) {
                return new MainThreadCall<>(call);
            }
        };
    }

    /** Runs the delegate's callbacks on the main thread, as Retrofit does on Android. */
    static final class MainThreadCall<T> implements Call<T> {
        private static final Handler MAIN = new Handler(Looper.getMainLooper());

        private final retrofit2.Call<T> delegate;

        MainThreadCall(retrofit2.Call<T> delegate) {
            this.delegate = delegate;
        }

        @Override
        public void enqueue(final Callback<T> callback) {
            if (callback == null) {
                throw new NullPointerException("callback == null");
            }
            delegate.enqueue(new Callback<T>() {
                @Override
                public void onResponse(retrofit2.Call<T> call, final Response<T> response) {
                    MAIN.post(() -> {
                        if (delegate.isCanceled()) {
                            // Emulate OkHttp's behavior of throwing/delivering an IOException on cancellation.
                            callback.onFailure(MainThreadCall.this, new IOException("Canceled"));
                        } else {
                            callback.onResponse(MainThreadCall.this, response);
                        }
                    });
                }

                @Override
                public void onFailure(retrofit2.Call<T> call, final Throwable t) {
                    MAIN.post(() -> callback.onFailure(MainThreadCall.this, t));
                }
            });
        }

        @Override
        public Response<T> execute() throws IOException {
            return delegate.execute();
        }

        @Override
        public boolean isExecuted() {
            return delegate.isExecuted();
        }

        @Override
        public void cancel() {
            delegate.cancel();
        }

        @Override
        public boolean isCanceled() {
            return delegate.isCanceled();
        }

        @Override
        public Call<T> clone() {
            return new MainThreadCall<>(delegate.clone());
        }

        @Override
        public Request request() {
            return delegate.request();
        }

        @Override
        public Timeout timeout() {
            return delegate.timeout();
        }
    }
}
