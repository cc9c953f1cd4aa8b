// Stand-in for the Aliyun number-auth SDK (com.mobile.auth.gatewayauth, AAR from the Aliyun console),
// which no registry serves here.
// The auth page activity. This stand-in never opens it, since no token service is reachable.
package com.mobile.auth.gatewayauth;

import android.app.Activity;

public class LoginAuthActivity extends Activity {
}
