// Stand-in for the Aliyun number-auth SDK (com.mobile.auth.gatewayauth, AAR from the Aliyun console),
// which no registry serves here.
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface AuthUIControlClickListener {

    /** code is the 700xxx event code, jsonString its details. */
    void onClick(String code, Context context, String jsonString);
}
