/*
 * Hosts the voucher tabs: four MyVoucherTabItem entries (a default entry plus types 0, 1 and 2)
 * shown in a horizontal strip, each paired with a MyVoucherTabFragment in the frame layout through
 * a FragmentHelper. setupTabs, run from initView, builds the strip and the controller and then
 * opens tab 0. A click switches to the fragment stored under that item's position.
 */
package com.prinorex.fansjcc.activity.voucher.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dataeye.base.ui.BaseVMFragment;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.activity.voucher.viewmodel.MyVoucherViewModel;
import com.prinorex.fansjcc.adapter2.MyVoucherTabAdapter;
import com.prinorex.fansjcc.data.params.MyVoucherTabItem;
import com.prinorex.fansjcc.databinding.FragmentMyVoucherBinding;
import com.prinorex.fansjcc.livedata.FragmentHelper;
import com.prinorex.fansjcc.navigation.DefaultCode;

import java.util.ArrayList;
import java.util.List;

public class MyVoucherFragment extends BaseVMFragment<FragmentMyVoucherBinding, MyVoucherViewModel> {

    /**
     * Assigned only at the end of setupTabs, so calling selectTab any earlier would dereference
     * null.
     */
    public FragmentHelper tabController;

    private void selectTab(int position) {
        tabController.switchTo(position);
    }

    private void onTabItemClick(View v, MyVoucherTabItem tabItem) {
        selectTab(tabItem.getPosition());
    }

    private void setupTabs() {
        List<MyVoucherTabItem> items = new ArrayList<>();
        items.add(new MyVoucherTabItem(DefaultCode.DEFAULT_VALUE, getString(R.string.voucher_tab_default)));
        items.add(new MyVoucherTabItem(0, getString(R.string.voucher_tab_type_0)));
        items.add(new MyVoucherTabItem(1, getString(R.string.voucher_tab_type_1)));
        items.add(new MyVoucherTabItem(2, getString(R.string.voucher_tab_type_2)));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        binding.recyclerView.setAdapter(new MyVoucherTabAdapter(items, this::onTabItemClick));
        FragmentHelper.Builder builder = new FragmentHelper.Builder().containerId(binding.frameLayout.getId()).host(this);
        // The loop index i is both the item's position and its fragment key, so tapping the type-1
        // tab (index 2) switches to fragment 2, whose argument is 1.
        for (int i = 0; i < items.size(); i++) {
            MyVoucherTabItem item = items.get(i);
            item.setPosition(i);
            item.setSelected(i == 0);
            Fragment fragment = new MyVoucherTabFragment();
            Bundle bundle = new Bundle();
            // Without a type no "params" key is written, and the child's getInt then returns 0.
            if (item.getType() != null) {
                bundle.putInt("params", item.getType());
            }
            fragment.setArguments(bundle);
            builder.addFragment(i, fragment);
        }
        tabController = builder.build();
        // default
        selectTab(0);
    }

    @Override
    public void initView(View view) {
        setupTabs();
    }


}
