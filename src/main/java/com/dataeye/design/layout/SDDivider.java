/*
 * Plain View that paints its background with the sd_divider_bg color; its size comes entirely from
 * its layout params. Every shorter constructor chains to the four-argument one, so the color is
 * applied whichever constructor is used.
 */
package com.dataeye.design.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.dataeye.design.R;

public class SDDivider extends View {

    public SDDivider(Context context) {
        this(context, null);
    }

    public SDDivider(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SDDivider(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public SDDivider(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setBackgroundColor(getResources().getColor(R.color.sd_divider_bg));
    }
}
