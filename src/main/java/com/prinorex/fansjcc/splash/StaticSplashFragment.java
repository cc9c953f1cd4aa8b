/*
 * A fragment with no state or behavior of its own: it only inflates layout y6 into the container
 * without attaching it, and noop does nothing.
 */
package com.prinorex.fansjcc.splash;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.prinorex.fansjcc.R;

public final class StaticSplashFragment extends Fragment {

    /** 空操作 */
    public void noop() {}

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.y6, container, false);
    }
}
