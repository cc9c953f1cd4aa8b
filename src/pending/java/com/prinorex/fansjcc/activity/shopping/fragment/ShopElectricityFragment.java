/*
 * Shows the power campaign page: a horizontal row of sub tabs above a container that holds one
 * child fragment at a time. It observes the same label result as the shop center, through a
 * ShopCenterViewModel taken from SharedViewModelProvider with the activity. It takes the sub tabs
 * of the "powerGenerationCampaign" entry and builds both the sub tab row and a FragmentSwitcher
 * from them. Each known sub tab key gets a ShopElectricityTabFragment whose "params" argument
 * selects list type 0, 1 or 2. setMenuVisibility reports page start and end analytics.
 */
package com.prinorex.fansjcc.activity.shopping.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bochk.saildesign.adapter.SubTabAdapter;
import com.bochk.saildesign.fragment.FragmentSwitcher;
import com.bochk.saildesign.result.ApiResult;
import com.bochk.saildesign.util.EventTracker;
import com.bochk.saildesign.viewmodel.SharedViewModelProvider;
import com.dataeye.base.ui.BaseVMFragment;
import com.prinorex.fansjcc.activity.shopping.viewmodel.ShopCenterViewModel;
import com.prinorex.fansjcc.activity.shopping.viewmodel.ShopElectricityViewModel;
import com.prinorex.fansjcc.data.response.PGLabelListItem;
import com.prinorex.fansjcc.databinding.FragmentShopElectricityBinding;

import java.util.List;

public class ShopElectricityFragment extends BaseVMFragment<FragmentShopElectricityBinding, ShopElectricityViewModel> {
    /**
     * This fragment never requests labels itself. It only observes the result on this instance,
     * and initObserver dereferences this field.
     */
    public ShopCenterViewModel shopCenterViewModel;
    public FragmentSwitcher tabController;
    /**
     * Records whether a page start was reported, so a page end is logged only after a matching
     * start.
     */
    public Boolean menuVisible = false;

    @Override
    public void initParams() {
        super.initParams();
        shopCenterViewModel = new SharedViewModelProvider(requireActivity()).get(ShopCenterViewModel.class);
    }

    @Override
    public void initObserver() {
        super.initObserver();
        shopCenterViewModel.getLabelListResult.observeResult(getViewLifecycleOwner(), new Observer<ApiResult<List<PGLabelListItem>>>() {
            @Override
            public void onChanged(ApiResult<List<PGLabelListItem>> aList) {
                if (aList.isSuccess()) {
                    List<PGLabelListItem> list = aList.getData();
                    if (list != null && !list.isEmpty()) {
                        for (int i = 0; i < list.size(); i++) {
                            PGLabelListItem item = list.get(i);
                            if ("powerGenerationCampaign".equals(item.getKey())) {
                                // The loop stops at the first power entry. If that entry has null
                                // or empty sub tabs, the sub tab row and the switcher are not
                                // built.
                                if(item.getSubTabs()!=null && !item.getSubTabs().isEmpty()) {
                                    setSubTabs(item.getSubTabs());
                                }
                                break;
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // Each visible call logs a page start and an event. A hidden call logs a page end only if
        // a start was recorded, so repeated hides log no unmatched ends.
        if (menuVisible) {
            this.menuVisible = true;
            EventTracker.onPageStart(requireContext(), "mall_dkp_power_cast");
            EventTracker.onEvent(requireContext(), "mall_dkp_power_cast");
        } else if (this.menuVisible) {
            this.menuVisible = false;
            EventTracker.onPageEnd(requireContext(), "mall_dkp_power_cast");
        }
    }

    private void setSubTabs(List<PGLabelListItem.SubTabsDTO> subTabs) {
        binding.subTabList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.subTabList.setAdapter(new SubTabAdapter(subTabs, (view, subTabsDTO) -> onSubTabClick(view, subTabsDTO)));

        FragmentSwitcher.Builder bd = new FragmentSwitcher.Builder()
                .setContainerId(binding.tabContainer.getId())
                .setHost(this);


        // Each item stores its own index, which is also its FragmentSwitcher key, so onSubTabClick
        // can pass the stored position straight to switchTo. Only index 0 starts selected.
        for (int i = 0; i < subTabs.size(); i++) {
            PGLabelListItem.SubTabsDTO item = subTabs.get(i);
            item.setPosition(i);
            if (i == 0)
                item.setSelected(true);
            else
                item.setSelected(false);

            // The params value becomes tabType in ShopElectricityTabFragment: 0 for projection
            // screen, 1 for splash screen, 2 for large screen.
            if ("projectionScreen".equals(item.getKey())) { //投屏
                Fragment projectionTabFragment = new ShopElectricityTabFragment();
                Bundle b1 = new Bundle();
                b1.putInt("params", 0);
                projectionTabFragment.setArguments(b1);
                bd.add(i, projectionTabFragment);
            } else if ("splashScreen".equals(item.getKey())) { //开屏
                Fragment splashScreenTabFragment = new ShopElectricityTabFragment();
                Bundle b2 = new Bundle();
                b2.putInt("params", 1);
                splashScreenTabFragment.setArguments(b2);
                bd.add(i, splashScreenTabFragment);
            } else if ("largeScreen".equals(item.getKey())) { //大厅
                Fragment hallTabFragment = new ShopElectricityTabFragment();
                Bundle b3 = new Bundle();
                b3.putInt("params", 2);
                hallTabFragment.setArguments(b3);
                bd.add(i, hallTabFragment);
            } else {
                // An unknown key is still registered, with a null fragment, so later keys keep the
                // same index as their sub tab.
                bd.add(i, null);
            }
        }

        tabController = bd.build();
        // Shows the first sub tab, which matches the selected flag set in the loop above.
        selectSubTab(0);
    }

    public final void onSubTabClick(View view, PGLabelListItem.SubTabsDTO subTabsDTO) {
        selectSubTab(subTabsDTO.getPosition());
    }

    /**
     * Relies on tabController, which only setSubTabs assigns.
     */
    public final void selectSubTab(int position) {
        tabController.switchTo(position);
    }
}
