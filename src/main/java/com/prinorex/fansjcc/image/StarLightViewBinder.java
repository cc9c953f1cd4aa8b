package com.prinorex.fansjcc.image;

import android.view.View;

/**
 * Joins the star-light entry (icon or title) with its balance label: a tap on the label does what a
 * tap on the entry does (opens the star-light dialog the caller set on it).
 */
public class StarLightViewBinder {

    public static void bind(View entry, View label) {
        label.setOnClickListener(v -> entry.performClick());
    }
}
