/*
 * Hands out Retrofit-backed API interfaces: one shared instance each of FansApi, SpringFestivalApi
 * and FlashCardApi, built by RetrofitManager.create2, plus a factory that builds a FansApi for any
 * base URL. Each shared instance sits in a static holder class, so it is created the first time
 * that holder is used.
 */
package com.prinorex.fansjcc.api;

import com.prinorex.fansjcc.callback.RetrofitManager;

public class ApiServices {


    /**
     * Each call builds a new Retrofit for the given base URL, and the result is not cached.
     */
    public static FansApi createService(String baseUrl) {
        return RetrofitManager.getInstance().buildPlainRetrofit(baseUrl)
                .create(FansApi.class);
    }

    /**
     * 用户接口类
     *
     */
    public static class UserServiceHolder {
        public static final FansApi service =
                RetrofitManager.getInstance().create2(FansApi.class);

        public static FansApi getService() {
            return service;
        }
    }

    public static FansApi getUserService() {
        return UserServiceHolder.getService();
    }

    /**
     * getInstance, getApi and getUserService all return the same FansApi held by
     * UserServiceHolder.
     */
    public static FansApi getInstance() {
        return getUserService();
    }

    public static FansApi getApi() {
        return getUserService();
    }

    /**
     * 配置接口类
     *
     */
    public static class ConfigServiceHolder {
        public static final SpringFestivalApi service =
                RetrofitManager.getInstance().create2(SpringFestivalApi.class);

        public static SpringFestivalApi getService() {
            return service;
        }
    }

    public static SpringFestivalApi getConfigService() {
        return ConfigServiceHolder.getService();
    }

    /**
     * 数据接口类
     *
     */
    public static class DataServiceHolder {
        public static final FlashCardApi service =
                RetrofitManager.getInstance().create2(FlashCardApi.class);

        public static FlashCardApi getService() {
            return service;
        }
    }

    public static FlashCardApi getDataService() {
        return DataServiceHolder.getService();
    }
}
