/*
 * A FrameLayout that inflates a calendar layout when constructed and adds its root as a child. The
 * public binding lets callers reach the inner views.
 */
package com.prinorex.fansjcc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.databinding.ViewActorResCalendarBinding;

public class ActorResCalendarTopView extends FrameLayout {

    public ViewActorResCalendarBinding binding;
    public ActorResCalendarTopView(@NonNull Context context) {
        // Delegates so both constructors run initContent.
        this(context, null);
    }

    public ActorResCalendarTopView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initContent();
    }

    public final void initContent() {
        // Inflated with a null parent, so addView gives the root FrameLayout's default
        // match_parent params.
        binding = ViewActorResCalendarBinding.bind(LayoutInflater.from(getContext()).inflate(R.layout.Dd, null, false));
        addView(binding.getRoot());
    }


}
