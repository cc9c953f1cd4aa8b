/*
 * Shows the mine fragment on its own screen. initView reads an optional product id and sub-tab
 * index from the launching intent and passes them to MainMineFragment.newInstance. It then
 * registers that fragment under key 3 in a FragmentHelper bound to the layout's container and
 * switches to it at once.
 */
package com.prinorex.fansjcc.activity.main;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dataeye.base.ui.BaseActivity;
import com.prinorex.fansjcc.activity.main.fragment.mine.MainMineFragment;
import com.prinorex.fansjcc.databinding.ActivityContainerBinding;
import com.prinorex.fansjcc.livedata.FragmentHelper;

public class MyHomePageActivity extends BaseActivity<ActivityContainerBinding> {


    public FragmentHelper fragmentNavigator;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        Long productId = null;
        Integer targetTabSubTab = null;

        Intent intent = getIntent();
        if (intent != null) {
            if (getIntent().hasExtra("productId")) {
                productId = getIntent().getLongExtra("productId", 0);
                // A stored id of 0 is treated as absent, so the fragment receives null rather than
                // 0.
                if (productId == 0) {
                    productId = null;
                }
            }

            if (getIntent().hasExtra("target_tab_sub_tab")) {
                int subTab = getIntent().getIntExtra("target_tab_sub_tab", -1);
                // Negative values, including the -1 default, leave the sub-tab null.
                if (subTab >= 0) {
                    targetTabSubTab = subTab;
                }
            }
        }

        final MainMineFragment mineFragment = MainMineFragment.newInstance(productId, targetTabSubTab);

        fragmentNavigator = new FragmentHelper.Builder()
                .containerId(binding.container.getId())
                .host(this)
                .addFragment(3, mineFragment)
                .build();

        fragmentNavigator.switchTo(3);
    }
}
