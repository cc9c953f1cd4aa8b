/*
 * Stand-in for SmartRefreshLayout's MaterialHeader (io.github.scwang90:refresh-header-material), which no
 * registry serves for the AndroidX 3.0.0-alpha line the project uses (only 2.1.0, built against the Support
 * Library). A plain pull-to-refresh header: the classics header (arrow, progress and state text) under the
 * material header's name, so screens that ask for it get a working refresh header.
 */
package com.scwang.smart.refresh.header;

import android.content.Context;
import android.util.AttributeSet;

public class MaterialHeader extends ClassicsHeader {

    public MaterialHeader(Context context) {
        this(context, null);
    }

    public MaterialHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
