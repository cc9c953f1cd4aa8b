// Stand-in for the Aliyun number-auth SDK (com.mobile.auth.gatewayauth, AAR from the Aliyun console),
// which no registry serves here.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {

    /** ret is a TokenRet JSON. */
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
