/*
 * Sets up the shared Retrofit client. run() builds the interceptor list and passes it, together
 * with the API host from BuildEnvManager, to RetrofitManager.init. The WaitForInitInterceptor
 * added here is the same singleton that HsTask marks initialized after its SDK init.
 */
package com.prinorex.fansjcc.launch;

import android.app.Application;

import okhttp3.Interceptor;
import com.prinorex.fansjcc.api.AccountOfflineInterceptor;
import com.prinorex.fansjcc.api.AddHeaderInterceptor;
import com.prinorex.fansjcc.api.AuthRefreshInterceptor;
import com.prinorex.fansjcc.api.WaitForInitInterceptor;
import com.prinorex.fansjcc.buildenv.BuildEnvManager;
import com.prinorex.fansjcc.callback.RetrofitManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 初始化网络与统一拦截器。
 */
public class NetTask implements LaunchTask {

    public final Application app;

    /**
     * @param application 应用实例
     */
    public NetTask(Application application) {
        this.app = application;
    }

    @Override
    public void run() {
        // An ArrayList keeps insertion order, so the interceptors reach RetrofitManager as offline
        // check, auth refresh, init wait, then header adding.
        List<Interceptor> interceptors = new ArrayList<>();
        interceptors.add(new AccountOfflineInterceptor());
        interceptors.add(new AuthRefreshInterceptor());
        interceptors.add(WaitForInitInterceptor.getInstance());
        interceptors.add(new AddHeaderInterceptor());

        RetrofitManager.getInstance().init(
                app,
                BuildEnvManager.getApiHost(app),
                interceptors,
                false
        );
    }
}
