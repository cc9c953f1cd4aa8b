/*
 * Offers three choices that each ask the shared view model to switch to another page of the flow;
 * the fragment keeps no state of its own.
 */
package com.prinorex.fansjcc.activity.real;

import android.view.View;

import com.dataeye.base.ui.BaseVMFragment;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.databinding.FragmentRealNameAuthSelectBinding;

public class RealNameAuthSelectFragment extends
        BaseVMFragment<FragmentRealNameAuthSelectBinding, RealNameAuthViewModel> {
    @Override
    public boolean isSharedViewModel() {
        return true;
    }

    @Override
    public void initView(View root) {
        binding.optionTips.setText(getString(R.string.Wd));

        // Views map out of order: thirdText opens page 1, firstText page 2 and secondText page 3.
        binding.thirdText.setOnClickListener(this::onOption1Click);
        binding.firstText.setOnClickListener(this::onOption2Click);
        binding.secondText.setOnClickListener(this::onOption3Click);
    }

    private void onOption1Click(View view) {
        viewModel.changePage(1);
    }

    private void onOption2Click(View view) {
        viewModel.changePage(2);
    }

    private void onOption3Click(View view) {
        viewModel.changePage(3);
    }
}
