/*
 * Detects the soft keyboard opening and closing in an Activity by watching global layout passes on
 * its decor view. The constructor registers the listener, and onDestroy must be called to remove
 * it. The Activity is held weakly, so once it is gone every method does nothing. On each layout
 * pass the helper measures how much of the screen the visible frame lacks, and it tells the
 * listener only when the open or closed state changes.
 */
package com.dataeye.design.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

/**
 * @description: 键盘辅助工具
 */
public class SDKeyboardHelper implements ViewTreeObserver.OnGlobalLayoutListener{

    private WeakReference<Activity> activityWeakReference;
    private int keyboardHeight;//键盘高度
    private boolean open;//当前键盘是否打开
    private SDKeyboardListener listener;

    public SDKeyboardHelper(Activity activity) {
        // This 200 dp value stands until an actual open is measured.
        this.keyboardHeight = SDDisplayHelper.dpToPx(200);
        activityWeakReference = new WeakReference<>(activity);
        registerListener();
    }

    private void registerListener(){
        final Activity activity = activityWeakReference.get();
        if(activity != null){
            activity.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(this);
        }
    }

    public void onDestroy(){
        final Activity activity = activityWeakReference.get();
        if(activity != null){
            activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }

    @Override
    public void onGlobalLayout() {
        final Activity activity = activityWeakReference.get();
        if(activity != null){
            Rect rect = new Rect();
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            // Example: heightPixels of 2000 and a visible frame of 1100 px give 900. That is above
            // a quarter of the 2000 px returned by getScreenHeight, so the keyboard counts as
            // open.
            int currentKeyboardHeight = activity.getResources().getDisplayMetrics().heightPixels - (rect.bottom - rect.top);
            if(currentKeyboardHeight > (int)(0.25f * SDDisplayHelper.getScreenHeight(activity))){//键盘打开
                this.keyboardHeight = currentKeyboardHeight;
                if(null != listener && !this.open){
                    listener.open(currentKeyboardHeight);//键盘高度
                }
                this.open = true;
            }else{
                if(this.open){
                    if(null != listener){
                        // close reports the last height measured while open, because the current
                        // difference is small.
                        listener.close(this.keyboardHeight);
                    }
                }
                this.open = false;
            }
        }
    }


    public void setListener(SDKeyboardListener listener) {
        this.listener = listener;
    }

    public interface SDKeyboardListener{
        /**
         * 键盘打开
         * @param keyboardHeight 键盘高度
         */
        void open(int keyboardHeight);

        /**
         * 键盘关闭
         * @param keyboardHeight 键盘高度
         */
        void close(int keyboardHeight);
    }

}
