/*
 * Process-wide holder of the HTTP stack. init stores the Application whose string resources the
 * callback classes use for error text, builds two OkHttp clients from the same caller
 * interceptors, and builds a Retrofit instance on the full client. The full client adds the JSON
 * header, HttpLoggingInterceptor and, in debug, LoggingInterceptor; the plain client adds only the
 * JSON header. init must run before create2, buildRetrofit, buildPlainRetrofit or getApplication
 * are used, since those fields stay null until then.
 */
package com.prinorex.fansjcc.callback;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.prinorex.fansjcc.adapter.CallAdapterFactory;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitManager {
    /**
     * Lazy holder idiom: INSTANCE is created when Holder is first loaded, and JVM class
     * initialization makes that thread-safe without locking.
     */
    public static class Holder {
        public static final RetrofitManager INSTANCE = new RetrofitManager();

        public static RetrofitManager get() {
            return INSTANCE;
        }
    }

    public static RetrofitManager getInstance() {
        return Holder.get();
    }

    public final Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
    public OkHttpClient client;
    public OkHttpClient plainClient;
    public Retrofit retrofit;
    public Application application;

    public RetrofitManager() {

    }

    public static Response addJsonHeader(Interceptor.Chain chain) throws IOException {
        Request original = chain.request();
        // 请求定制：添加请求头
        Request.Builder requestBuilder = original.newBuilder();
        // addHeader appends rather than replaces, so a request that already carries a Content-Type
        // ends up with two values.
        requestBuilder.addHeader("Content-Type", "application/json; charset=utf-8");
        Request request = requestBuilder.build();
        return chain.proceed(request);
    }

    public void init(Application application, String baseUrl, List<Interceptor> interceptorList, boolean debug) {
        this.application = application;
        //日志拦截器
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // With debug off, Level NONE keeps the interceptor in the chain but makes it silent.
        logging.setLevel(debug ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        //定义OKHTTP
        final OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        if (interceptorList != null) {
            // Caller interceptors are added first, so they run before the JSON header and logging
            // interceptors and see the request first.
            for (int i = 0; i < interceptorList.size(); i++) {
                clientBuilder.addInterceptor(interceptorList.get(i));
            }
        }
        final OkHttpClient.Builder plainClientBuilder = new OkHttpClient.Builder();
        if (interceptorList != null) {
            for (int i = 0; i < interceptorList.size(); i++) {
                plainClientBuilder.addInterceptor(interceptorList.get(i));
            }
        }
        //添加拦截器
        clientBuilder
                .addInterceptor(headerInterceptor())
                .addInterceptor(logging)
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS);
        //打印请求信息拦截器仅用于log模式
        if (debug) {
            // Added last, so its request log includes the Content-Type set by the header
            // interceptor.
            clientBuilder.addInterceptor(new LoggingInterceptor());
        }
        client = clientBuilder.build();
        plainClient = plainClientBuilder
                .addInterceptor(headerInterceptor())
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        retrofit = buildRetrofit(baseUrl);
    }

    public Retrofit buildRetrofit(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addCallAdapterFactory(CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    public <T> T create2(Class<T> service) {
        return retrofit.create(service);
    }

    /**
     * Uses plainClient, which has the same caller interceptors and timeouts but no logging; the
     * result is returned and does not replace the retrofit field.
     */
    public Retrofit buildPlainRetrofit(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(plainClient)
                .addCallAdapterFactory(CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    public Application getApplication() {
        return application;
    }

    public final Interceptor headerInterceptor() {
        return RetrofitManager::addJsonHeader;
    }
}
