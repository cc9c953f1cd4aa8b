/*
 * Shows the sub-tabs of the "powerGenerationCampaign" label as a tab strip over a ViewPager2 of
 * MainShopElectricityTabFragment pages. initListener observes the shared label result and passes
 * that label's sub-tabs to setupTabs, which keeps only known keys, numbers them, and installs both
 * adapters once per view. Tab clicks and page changes both go through setSelectedTab, which keeps
 * exactly one tab flagged and redraws the strip. shopCenterViewModel is assigned in
 * registerEventBus and used in initListener, so registerEventBus must run first. setMenuVisibility
 * reports page start and end to EventTracker.
 */
package com.prinorex.fansjcc.activity.main.fragment.shop;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.dataeye.base.ui.BaseVMFragment;
import com.prinorex.fansjcc.adapter2.ElectricityTabAdapter;
import com.prinorex.fansjcc.data.response.PGLabelListItem;
import com.prinorex.fansjcc.databinding.FragmentShopElectricityBinding;
import com.prinorex.fansjcc.pagedata.ApiResult;
import com.prinorex.fansjcc.toast.EventTracker;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.List;

public class MainShopElectricityFragment
    extends BaseVMFragment<FragmentShopElectricityBinding, MainShopElectricityViewModel> {


  /**
   * True after a visible call has reported a page start, so a page end is reported only once per
   * start.
   */
  public boolean statsReported;

  /**
   * Backing list for both the pager and the tab strip; a tab's position is its index here.
   */
  public final List<PGLabelListItem.SubTabsDTO> subTabs = new ArrayList<>();
  public ElectricityTabAdapter tabListAdapter;
  public MainShopCenterViewModel shopCenterViewModel;
  /**
   * Stops later label emissions from rebuilding the pager; onDestroyView clears it so a recreated
   * view builds again.
   */
  public boolean tabsInitialized;
  public final ViewPager2.OnPageChangeCallback pageChangeCallback =
      new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
          setSelectedTab(position);
        }
      };

  @Override
  public void initView(View view) {
    // Swiping is off, so pages change only through tab clicks, which call setCurrentItem.
    binding.viewPager.setUserInputEnabled(false);
    binding.viewPager.setOffscreenPageLimit(1);
    binding.viewPager.registerOnPageChangeCallback(pageChangeCallback);
  }

  @Override
  public void registerEventBus() {
    super.registerEventBus();
    shopCenterViewModel = new ViewModelProvider(requireActivity()).get(MainShopCenterViewModel.class);

  }

  private void setupTabs(List<PGLabelListItem.SubTabsDTO> list) {
    // Returns early if the tabs are already built, the fragment is detached, or there is no view
    // binding.
    if (tabsInitialized || !isAdded() || binding == null) {
      return;
    }
    subTabs.clear();
    // Keeps only keys that getTabIndex knows. For example, [projectionScreen, otherKey,
    // largeScreen] becomes two tabs at positions 0 and 1, and the largeScreen page still gets
    // index 2.
    for (PGLabelListItem.SubTabsDTO tab : list) {
      if (getTabIndex(tab.getKey()) != null) {
        subTabs.add(tab);
      }
    }
    // With no known keys, nothing is installed and tabsInitialized stays false, so a later
    // emission can try again.
    if (subTabs.isEmpty()) {
      return;
    }
    for (int i = 0; i < subTabs.size(); i++) {
      PGLabelListItem.SubTabsDTO tab = subTabs.get(i);
      tab.setPosition(i);
      tab.setSelected(i == 0);
    }
    tabsInitialized = true;
    binding.viewPager.setAdapter(new FragmentStateAdapter(this) {
      @NonNull
      @Override
      public Fragment createFragment(int position) {
        // The page gets the key's fixed index (0 to 2), not its position among the shown tabs.
        return createTabFragment(subTabs.get(position).getKey());
      }

      @Override
      public int getItemCount() {
        return subTabs.size();
      }
    });
    binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
    tabListAdapter = new ElectricityTabAdapter(subTabs, this::onTabClick);
    binding.recyclerView.setAdapter(tabListAdapter);
    binding.viewPager.setCurrentItem(0, false);
  }

  /**
   * Packs the key's index into the "params" argument; an unknown key gives a fragment with no
   * arguments.
   */
  public final MainShopElectricityTabFragment createTabFragment(String key) {
    Integer index = getTabIndex(key);
    if (index == null) {
      return new MainShopElectricityTabFragment();
    }
    MainShopElectricityTabFragment fragment = new MainShopElectricityTabFragment();
    Bundle bundle = new Bundle();
    bundle.putInt("params", index);
    fragment.setArguments(bundle);
    return fragment;
  }

  /**
   * Uses the position stored by setupTabs, checked against the current size before the pager is
   * moved.
   */
  public final void onTabClick(View view, PGLabelListItem.SubTabsDTO tab) {
    int position = tab.getPosition();
    if (position >= 0 && position < subTabs.size()) {
      binding.viewPager.setCurrentItem(position, false);
      setSelectedTab(position);
    }
  }

  /**
   * Maps a sub-tab key to the type code that MainShopElectricityViewModel.getKey maps back; null
   * for null or any other key.
   */
  public final Integer getTabIndex(String key) {
    if (key == null) {
      return null;
    }
    if ("projectionScreen".equals(key)) {
      return 0;
    }
    if ("splashScreen".equals(key)) {
      return 1;
    }
    if ("largeScreen".equals(key)) {
      return 2;
    }
    return null;
  }

  /**
   * Every tab's flag is rewritten, so exactly one is selected when targetPosition is in range and
   * none when it is not.
   */
  public final void setSelectedTab(int targetPosition) {
    if (subTabs.isEmpty()) {
      return;
    }
    for (int i = 0; i < subTabs.size(); i++) {
      subTabs.get(i).setSelected(i == targetPosition);
    }
    if (tabListAdapter != null) {
      tabListAdapter.notifyDataSetChanged();
    }
  }

  @Override
  public void initListener() {
    super.initListener();
    shopCenterViewModel.getLabelListResult.observe(getViewLifecycleOwner(), new Observer<ApiResult<List<PGLabelListItem>>>() {
      @Override
      public void onChanged(ApiResult<List<PGLabelListItem>> result) {
        // Failed results are ignored, and only the first label with the matching key is used, even
        // if its sub-tab list is empty.
        if (result.isSuccess()) {
          List<PGLabelListItem> data = result.getData();
          if (data == null || data.isEmpty()) {
            return;
          }
          // 找第一个 key 为 "powerGenerationCampaign" 的标签
          for (int i = 0; i < data.size(); i++) {
            PGLabelListItem item = data.get(i);
            if ("powerGenerationCampaign".equals(item.getKey())) {
              if (item.getSubTabs() != null && !item.getSubTabs().isEmpty()) {
                setupTabs(item.getSubTabs());
              }
              return;
            }
          }
        }
      }
    });
  }

  @Override
  public void onDestroyView() {
    // Unregisters the page callback and detaches the adapter before the view goes, and resets the
    // flag so the next view rebuilds its tabs.
    if (binding != null) {
      binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
      binding.viewPager.setAdapter(null);
    }
    tabsInitialized = false;
    super.onDestroyView();
  }

  /**
   * Becoming visible logs an event and starts the page timer; becoming hidden ends it only if a
   * start was recorded.
   */
  @Override
  public void setMenuVisibility(boolean menuVisible) {
    super.setMenuVisibility(menuVisible);
    if (menuVisible) {
      statsReported = true;
      EventTracker.onEvent(requireContext(), "mall_dkp_power_cast");
      EventTracker.onPageStart(requireContext(), "mall_dkp_power_cast");
    } else if (statsReported) {
      statsReported = false;
      EventTracker.onPageEnd(requireContext(), "mall_dkp_power_cast");
    }
  }
}
