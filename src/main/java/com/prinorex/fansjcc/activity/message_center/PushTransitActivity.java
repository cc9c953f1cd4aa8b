package com.prinorex.fansjcc.activity.message_center;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.prinorex.fansjcc.activity.SplashActivity;
import com.prinorex.fansjcc.listener.AppLifecycleCallbacks;

public class PushTransitActivity extends FragmentActivity {

    public final void startTargetActivity(@NonNull Bundle originBundle) {
        if (AppLifecycleCallbacks.mainActivityVisible) {
            Intent intent = new Intent(this, MessageActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtras(new Bundle(originBundle));
            intent.putExtra("message_type_push", 1);
            intent.putExtra("extra_push_cold_start", false);
            startActivity(intent);
            return;
        }
        Intent intent = new Intent(this, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtras(new Bundle(originBundle));
        intent.putExtra("message_type_push", 1);
        intent.putExtra("extra_push_cold_start", true);
        intent.putExtra("extra_push_rebuild_stack", true);
        startActivity(intent);
    }

    public final int getIntBundleExtra(@NonNull Bundle bundle, @NonNull String key, int defaultValue) {
        if (!bundle.containsKey(key)) {
            return defaultValue;
        }
        Object value = bundle.get(key);
        if (value instanceof Integer) {
            return (Integer) value;
        }
        if (value instanceof Long) {
            return ((Long) value).intValue();
        }
        if (value instanceof String) {
            try {
                return Integer.parseInt((String) value);
            } catch (Exception e) {
                return defaultValue;
            }
        }
        return defaultValue;
    }

    public final void handleIntent(@Nullable Intent intent) {
        if (intent == null) {
            finish();
            return;
        }
        Bundle bundle = intent.getExtras() == null ? new Bundle() : new Bundle(intent.getExtras());
        if (getIntBundleExtra(bundle, "message_type_push", 0) == 1) {
            startTargetActivity(bundle);
        }
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent(getIntent());
    }

    @Override
    public void onNewIntent(@NonNull Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

}
