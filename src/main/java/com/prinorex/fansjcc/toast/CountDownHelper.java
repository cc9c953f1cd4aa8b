package com.prinorex.fansjcc.toast;

import android.os.CountDownTimer;

/**
 * A restartable countdown on the main thread: the 60 s resend countdown of the SMS code pages
 * (start()), or a repeating poll when started with a long total and an interval.
 */
public class CountDownHelper {

    public interface CountDownCallback {
        void onTick(long millisUntilFinished);

        void onFinish();
    }

    private static final long CODE_COUNTDOWN_MILLIS = 60_000L;
    private static final long CODE_COUNTDOWN_INTERVAL = 1_000L;

    private final CountDownCallback callback;
    private CountDownTimer timer;

    public CountDownHelper(CountDownCallback callback) {
        this.callback = callback;
    }

    public void start() {
        start(CODE_COUNTDOWN_MILLIS, CODE_COUNTDOWN_INTERVAL);
    }

    /** Restarts the countdown; a running one is cancelled first. */
    public void start(long millisInFuture, long countDownInterval) {
        cancel();
        timer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                callback.onTick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                callback.onFinish();
            }
        };
        timer.start();
    }

    public void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public void release() {
        cancel();
    }

    public void destroy() {
        cancel();
    }
}
