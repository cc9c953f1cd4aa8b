package com.prinorex.fansjcc.jump;

import android.content.Context;
import android.content.Intent;

/**
 * Builds the Intent that the route handlers fill with extras and start.
 */
public class WrapIntent {

    public static Intent create(Context context, Class<?> cls) {
        return new Intent(context, cls);
    }

    public static Intent getIntent(Context context, Class<?> cls) {
        return create(context, cls);
    }
}
