// Stand-in for the Aliyun number-auth SDK (com.mobile.auth.gatewayauth, AAR from the Aliyun console),
// which no registry serves here.
package com.mobile.auth.gatewayauth;

public interface PreLoginResultListener {

    void onTokenSuccess(String vendor);

    void onTokenFailed(String vendor, String ret);
}
