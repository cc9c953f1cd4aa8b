/*
 * Adds common headers to each outgoing OkHttp request, then passes a copy built from newBuilder
 * down the chain. It attaches the auth token, platform, version, device id, device type and push
 * registration id when each is available. When UserSpManager's flag is set and BuildEnvManager
 * matches the host, GET and POST requests also get x, y and reqTime headers from HSClient.
 * HSClient builds these from the time, the encoded path and, for POST, the body text.
 */
package com.prinorex.fansjcc.api;

import android.text.TextUtils;

import com.heisha.hssecure.HSClient;
import com.heisha.hssecure.HSRequestHeader;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import com.prinorex.fansjcc.RApplication;
import okio.Buffer;
import com.prinorex.fansjcc.buildenv.BuildEnvManager;
import com.prinorex.fansjcc.data.response.UserInfo;
import com.prinorex.fansjcc.prefs.PreferenceStore;
import com.prinorex.fansjcc.privateimpush.PushRegistrationHelper;
import com.prinorex.fansjcc.session.LoginManager;
import com.prinorex.fansjcc.session.UserSpManager;
import com.prinorex.fansjcc.toast.LogUtils2;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class AddHeaderInterceptor implements Interceptor {


    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();

        RequestBody requestBody = originalRequest.body();

        Request.Builder builder = originalRequest.newBuilder();

        String path =  originalRequest.url().host();

        // The authentication header is left out when no user is logged in or the token is empty,
        // so such calls go out without it.
        UserInfo userInfo = LoginManager.getInstance().getCurrentUser();
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getAccessToken()))
            builder.addHeader("authentication", userInfo.getAccessToken());

        builder.addHeader("platform", "1");
        builder.addHeader("version", "2.15.0");

        long buildHeaderStartTime = System.currentTimeMillis();
        // The same flag picks the form in which the device id and user agent are read, and decides
        // whether the HSClient headers below are added.
        boolean useEncryption = UserSpManager.getInstance().isFlagSetQ();

        builder.addHeader("deviceId", PreferenceStore.getDeviceId(useEncryption));
        builder.addHeader("deviceType", PreferenceStore.getUserAgent(useEncryption));

        if(useEncryption) {
            boolean isUrl = BuildEnvManager.matchesRequestHost(path);
            if(("POST".equalsIgnoreCase(originalRequest.method()) && isUrl) || ("GET".equalsIgnoreCase(originalRequest.method()) && isUrl)){
                try {
                    String requestPath = originalRequest.url().encodedPath();
                    // GET requests pass an empty string here, so only POST bodies feed the header
                    // computation.
                    String jsonString = "";
                    if("POST".equalsIgnoreCase(originalRequest.method()) && isUrl){
                        // A POST with no body passes null, which throws inside bodyToString. The
                        // catch below then skips the x, y and reqTime headers, but the request is
                        // still sent.
                        jsonString = bodyToString(requestBody);
                    }

                    long reqTime = System.currentTimeMillis();


                    HSRequestHeader xyHeader = HSClient.getReqHeader(reqTime, requestPath, jsonString);
                    // The three headers are added together, or none at all when HSClient returns
                    // null. reqTime carries the same millisecond value that was passed to
                    // getReqHeader.
                    if(xyHeader != null) {
                        builder.addHeader("x",xyHeader.getX());
                        builder.addHeader("y",xyHeader.getY());
                        builder.addHeader("reqTime",""+reqTime);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Measures from before the device headers to this point, and is logged only on the
            // flag-set path.
            long buildHeaderTimeCost = System.currentTimeMillis() - buildHeaderStartTime;
            LogUtils2.debug("AddHeaderInterceptor", " HSClient-time:" + buildHeaderTimeCost);
        }
        
        String registrationId = PushRegistrationHelper.getRegistrationId(RApplication.getAppContext());
        if(!TextUtils.isEmpty(registrationId)){
            builder.addHeader("registrationId", registrationId);
        }
        
        Request request = builder.build();

        return chain.proceed(request);
    }


    /**
     * Writes the whole body into a fresh Buffer and decodes it as UTF-8, so the text matches the
     * bytes the body produces.
     */
    public final String bodyToString(RequestBody request) throws IOException {
        Buffer buffer = new Buffer();
        request.writeTo(buffer);
        return buffer.readString(StandardCharsets.UTF_8);
    }
}
