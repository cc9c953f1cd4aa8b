/*
 * A plain FrameLayout with no layout, state or listeners of its own; the one-argument constructor
 * forwards to the two-argument one with null attributes.
 */
package com.prinorex.fansjcc.activity.heart_note.view.edit.bottom.text.bottom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HeartNoteEditTextBottomKeyboardView extends FrameLayout {
    public HeartNoteEditTextBottomKeyboardView(@NonNull Context context) {
        this(context,null);
    }

    public HeartNoteEditTextBottomKeyboardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
