/*
 * Forwards a click to onDebouncedClick only when more than intervalMillis (400 by default) has
 * passed since the last forwarded click.
 */
package com.prinorex.fansjcc.listener;

import android.view.View;

public abstract class DebouncedClickListener implements View.OnClickListener {

    public long lastClickTime = 0L;
    public long intervalMillis = 400L;

    @Override
    public void onClick(View view) {
        long now = System.currentTimeMillis();
        // Ignored clicks leave lastClickTime unchanged, so a click exactly 400 ms after the last
        // forwarded one is also dropped.
        if (now - lastClickTime > intervalMillis) {
            lastClickTime = now;
            onDebouncedClick(view);
        }
    }


    public abstract void onDebouncedClick(View view);
}
