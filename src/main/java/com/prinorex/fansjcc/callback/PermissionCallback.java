package com.prinorex.fansjcc.callback;

/**
 * 底部两项选择弹框（DialogHelper.showBottomActionSheet）的回调：第一项“拍照”调 onTakePhoto，第二项“从相册选择”调 onChooseFromAlbum。
 */
public interface PermissionCallback {
    void onChooseFromAlbum();

    void onTakePhoto();
}
