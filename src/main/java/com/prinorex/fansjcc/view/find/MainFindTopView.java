/*
 * Inflates the header layout R.layout.V6 once in the constructor and adds it as the only child,
 * exposing its view binding for callers to fill.
 */
package com.prinorex.fansjcc.view.find;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.databinding.HeaderMainFindTopViewBinding;

public class MainFindTopView extends FrameLayout {

    public HeaderMainFindTopViewBinding binding;

    public MainFindTopView(@NonNull Context context) {
        this(context, null);
    }

    public MainFindTopView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public final void initView() {
      // The layout is inflated without a parent, so its root's layout_ attributes are not applied
      // and addView gives it this FrameLayout's default layout params.
      View headerView = LayoutInflater.from(getContext()).inflate(R.layout.V6,null,false);
      binding = HeaderMainFindTopViewBinding.bind(headerView);
        addView(headerView);
    }
}
