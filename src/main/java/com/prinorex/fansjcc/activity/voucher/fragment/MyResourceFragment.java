/*
 * Hosts the resource tabs: seven MyVoucherTabItem entries shown in a horizontal strip, each paired
 * with a MyResourceTabFragment placed in the frame layout through a FragmentHelper. initView runs
 * setupTabs, which builds the strip and the controller and then opens tab 0. A tab click switches
 * to the fragment stored under that item's position. Each child fragment receives the item's
 * status code as its "params" argument.
 */
package com.prinorex.fansjcc.activity.voucher.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dataeye.base.ui.BaseVMFragment;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.activity.voucher.viewmodel.MyResourceViewModel;
import com.prinorex.fansjcc.adapter2.MyVoucherTabAdapter;
import com.prinorex.fansjcc.data.params.MyVoucherTabItem;
import com.prinorex.fansjcc.databinding.FragmentMyVoucherBinding;
import com.prinorex.fansjcc.livedata.FragmentHelper;
import com.prinorex.fansjcc.navigation.StatusCodes;

import java.util.ArrayList;
import java.util.List;

public class MyResourceFragment extends BaseVMFragment<FragmentMyVoucherBinding, MyResourceViewModel> {

    /**
     * Null until setupTabs builds it, so selectTab must not be called before initView has run.
     */
    public FragmentHelper tabController;

    public final void selectTab(int position) {
        tabController.switchTo(position);
    }

    /**
     * Relies on setupTabs having stored each item's list index as its position: clicking the third
     * tab (index 2) calls switchTo(2), which is the fragment added under key 2.
     */
    public final void onTabItemClick(View v, MyVoucherTabItem tabItem) {
        selectTab(tabItem.getPosition());
    }

    private void setupTabs() {
        List<MyVoucherTabItem> items = new ArrayList<>();
        // List order sets both tab positions and fragment keys, and the entries are not sorted by
        // code, so CODE_FOUR sits at index 3 and CODE_THREE at index 4.
        items.add(new MyVoucherTabItem(StatusCodes.CODE_UNKNOWN, getString(R.string.resource_tab_default)));
        items.add(new MyVoucherTabItem(StatusCodes.CODE_ONE, getString(R.string.resource_tab_code_one)));
        items.add(new MyVoucherTabItem(StatusCodes.CODE_TWO, getString(R.string.resource_tab_code_two)));
        items.add(new MyVoucherTabItem(StatusCodes.CODE_FOUR, getString(R.string.resource_tab_code_four)));
        items.add(new MyVoucherTabItem(StatusCodes.CODE_THREE, getString(R.string.resource_tab_code_three)));
        items.add(new MyVoucherTabItem(StatusCodes.CODE_FIVE, getString(R.string.resource_tab_code_five)));
        items.add(new MyVoucherTabItem(StatusCodes.CODE_SIX, getString(R.string.resource_tab_code_six)));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        binding.recyclerView.setAdapter(new MyVoucherTabAdapter(items, this::onTabItemClick));
        FragmentHelper.Builder builder = new FragmentHelper.Builder().containerId(binding.frameLayout.getId()).host(this);
        for (int i = 0; i < items.size(); i++) {
            MyVoucherTabItem item = items.get(i);
            // Position and fragment key both come from the loop index i, which keeps clicks
            // aligned with fragments; only index 0 starts selected, matching selectTab(0) below.
            item.setPosition(i);
            item.setSelected(i == 0);
            MyResourceTabFragment myVoucherTabFragment = new MyResourceTabFragment();
            Bundle bundle = new Bundle();
            // A null type leaves the bundle without "params", and the child then reads 0 from
            // Bundle.getInt.
            if (item.getType() != null) {
                bundle.putInt("params", item.getType());
            }
            myVoucherTabFragment.setArguments(bundle);
            builder.addFragment(i, myVoucherTabFragment);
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
