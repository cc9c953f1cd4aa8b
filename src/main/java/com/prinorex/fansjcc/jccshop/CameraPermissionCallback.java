/*
 * Reports the result of a camera permission request back to the web page. A denial sends a failure
 * callback and shows a short toast with the same text. A grant sends a success callback with an
 * empty message.
 */
package com.prinorex.fansjcc.jccshop;

import com.prinorex.fansjcc.picture.InvisiblePermissionFragment.PermissionCallback;
import com.prinorex.fansjcc.toast.ToastUtils2;

import java.util.List;

public class CameraPermissionCallback implements PermissionCallback {
    private final JccShopBridge bridge;
    private final String callbackId;
    public CameraPermissionCallback(final JccShopBridge bridge, final String callbackId) {
        this.bridge = bridge;
        this.callbackId = callbackId;
    }

    @Override
    public void onDenied(List<String> perms) {
        JccShopBridge.failCallbackStatic(bridge, callbackId,"缺少相机权限，请前往设置开启");
        ToastUtils2.showShort("缺少相机权限，请前往设置开启");
    }

    @Override
    public void onGranted() {
        JccShopBridge.successCallbackStatic(bridge, callbackId,"");
    }
}
