/*
 * Fragment tied to the actor layout binding and the main view model; its empty initView sets up
 * nothing of its own.
 */
package com.prinorex.fansjcc.activity.main.fragment.actor;

import android.view.View;

import com.dataeye.base.ui.BaseVMFragment;
import com.prinorex.fansjcc.activity.main.MainViewModel;
import com.prinorex.fansjcc.databinding.FragmentActorBinding;

public class ActorFragment extends BaseVMFragment<FragmentActorBinding, MainViewModel> {
    @Override
    public void initView(View view) {

    }

}
