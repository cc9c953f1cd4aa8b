/*
 * Hosts the planner screen with its binding and PlannerViewModel. initView does no setup, so the
 * screen shows only its layout.
 */
package com.prinorex.fansjcc.activity.planner;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dataeye.base.ui.BaseVMActivity;
import com.prinorex.fansjcc.databinding.ActivityPlannerBinding;

public class PlannerActivity extends BaseVMActivity<ActivityPlannerBinding, PlannerViewModel> {

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

    }
}
