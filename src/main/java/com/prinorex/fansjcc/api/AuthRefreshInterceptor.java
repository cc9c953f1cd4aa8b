/*
 * Checks responses for a 401 code in the JSON body and, for a logged-in user, logs out and opens
 * the login page. The request is always sent unchanged, and the response is returned whatever the
 * check finds.
 */
package com.prinorex.fansjcc.api;

import com.google.gson.Gson;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import com.prinorex.fansjcc.pagedata.ApiResponse;
import com.prinorex.fansjcc.session.LoginManager;

import java.io.IOException;

public class AuthRefreshInterceptor implements Interceptor {
    public static final Object LOCK = new Object();

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();

        String requestPath = originalRequest.url().uri().getPath();

        Response response = chain.proceed(originalRequest);

        // The shared LOCK serializes the check across threads, so concurrent 401 responses run
        // their logout one after another.
        synchronized (LOCK) {
            if (LoginManager.getInstance().isLoggedIn()) {
                // Responses to the refresh-token path are never checked.
                if (!requestPath.contains("app/auth/refreshToken")) {
                    try {
                        // peekBody reads at most 512 bytes without consuming the body. A longer
                        // body is cut off, the JSON parse can then fail, and the caught exception
                        // means no logout happens.
                        String responseBody = response.peekBody(512).string();

                        ApiResponse apiResponse = new Gson().fromJson(responseBody, ApiResponse.class);
                        if (apiResponse.getCode() == 401) {
                            handleUnauthorized();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        }

        return response;
    }

    public final void handleUnauthorized() {
        LoginManager.getInstance().logout();
        LoginManager.getInstance().showLoginPage();
    }
}
