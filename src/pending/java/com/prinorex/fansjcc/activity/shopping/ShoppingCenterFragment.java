/*
 * Builds the shop screen's tab pager from a label list that the view model loads. initData starts
 * the request, and the observer in initObserver handles the result: a success with items goes to
 * setupTabs, and a failure shows a toast and a no-network view whose retry repeats the request.
 * The fragments list is shared state. setupTabs refills it, and jumpToTab and scrollToFlashCardTab
 * search it by fragment type, so those two methods find nothing until a non-empty list has
 * produced tabs. Message bus events pick tabs, initView refreshes the loading view after a user
 * info request, and onHiddenChanged re-pads the content below the header.
 */
package com.prinorex.fansjcc.activity.shopping;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.bochk.saildesign.adapter.FragmentPageAdapter;
import com.bochk.saildesign.listener.OnViewClickListener;
import com.bochk.saildesign.manager.UserInfoManager;
import com.bochk.saildesign.manager.UserSession;
import com.bochk.saildesign.result.ApiResult;
import com.bochk.saildesign.util.ToastUtil;
import com.dataeye.base.ui.BaseVMFragment;
import com.dataeye.design.widget.status.Status;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.activity.medal.MedalListFragment;
import com.prinorex.fansjcc.activity.mydressup.MyDressUpListFragment;
import com.prinorex.fansjcc.activity.shopping.fragment.ShopElectricityFragment;
import com.prinorex.fansjcc.activity.shopping.viewmodel.ShopCenterViewModel;
import com.prinorex.fansjcc.data.response.PGLabelListItem;
import com.prinorex.fansjcc.data.response.UserInfo;
import com.prinorex.fansjcc.databinding.FragmentShoppingCenterBinding;
import com.prinorex.fansjcc.flashcard.FlashCardTabFragment;

import java.util.ArrayList;
import java.util.List;

public class ShoppingCenterFragment extends BaseVMFragment<FragmentShoppingCenterBinding, ShopCenterViewModel>{
    /**
     * Fragments in tab order. Index i is both pager page i and tab i, and the tab-switching
     * methods rely on that.
     */
    public final List<Fragment> fragments = new ArrayList<>();
    /**
     * Kept so that a later setupTabs call can detach the old mediator before it attaches a new
     * one.
     */
    public TabLayoutMediator tabLayoutMediator;

    @Override
    public boolean isImmersive() {
        return true;
    }

    @Override
    public void initData() {
        super.initData();
        // Only starts the request. The result arrives through getLabelListResult, which
        // initObserver observes.
        viewModel.getLabelList();
    }

    @Override
    public void initObserver() {
        super.initObserver();
        viewModel.getLabelListResult.observeResult(getViewLifecycleOwner(), new Observer<ApiResult<List<PGLabelListItem>>>() {
            @Override
            public void onChanged(ApiResult<List<PGLabelListItem>> aList) {
                if(aList.isSuccess()){
                    binding.statusView.showStatus(Status.CONTENT_VIEW);
                    List<PGLabelListItem> list = aList.getData();
                    // A successful but null or empty list builds no tabs, so any tabs already
                    // built stay as they are.
                    if(list==null || list.isEmpty()) {
                        return;
                    }

                    setupTabs(list);
                }else {
                    //获取列表失败
                    ToastUtil.show(aList.getMessage());
                    binding.statusView.showStatus(Status.NO_NET);
                    // The retry re-issues the same request, so a later success comes back to this
                    // same observer and builds the tabs.
                    binding.statusView.setNoNetRefreshClickListener(new OnViewClickListener() {
                        @Override
                        public void onClick(View view) {
                            viewModel.getLabelList();
                        }
                    });
                }
            }
        });

        // These bus observers are registered with the view lifecycle owner.
        com.bochk.saildesign.bus.MessageBus.getInstance().observe(getViewLifecycleOwner(),
                "shopping_switch_to_flash_card",
                new com.bochk.saildesign.bus.MessageBus.Listener<Object>() {
                    // The payload is ignored. Any message on this event switches to the flash card
                    // tab, if one exists.
                    @Override
                    public void onMessage(String event, com.bochk.saildesign.bus.Message<Object> data) {
                        // 跳转到闪卡tab
                        scrollToFlashCardTab();
                    }
                });

        //跳转到首页的电广
        com.bochk.saildesign.bus.MessageBus.getInstance().observe(getViewLifecycleOwner(),
                "jump_home_mall_power",
                (event, data) -> {
                    // Passes the event name itself, because jumpToTab picks the fragment type by
                    // comparing that name.
                    jumpToTab(event);
                });

        //跳转到首页的头像框
        com.bochk.saildesign.bus.MessageBus.getInstance().observe(getViewLifecycleOwner(),
                "jump_home_mall_frame",
                (event, data) -> jumpToTab(event));

        //跳转到首页的勋章
        com.bochk.saildesign.bus.MessageBus.getInstance().observe(getViewLifecycleOwner(),
                "jump_home_mall_mdeta",
                (event, data) -> jumpToTab(event));
    }

    @Override
    public void initView(View view) {
        // Both outcomes refresh loadingView, so the refresh happens whether or not the user info
        // request succeeds.
        UserInfoManager.getInstance().requestUserInfo(requireActivity(), new UserInfoManager.Callback() {
            @Override
            public void onFailure() {
                binding.loadingView.refresh();
            }

            @Override
            public void onSuccess(UserInfo userInfo) {
                binding.loadingView.refresh();
            }
        });
    }

    /**
     * Maps each event to one fragment type: power to ShopElectricityFragment, frame to
     * MyDressUpListFragment, mdeta to MedalListFragment. It then selects the first tab holding
     * that type. For example, with tabs [MyDressUp, Medal] and "jump_home_mall_mdeta", index 0
     * does not match the event and index 1 is selected. If no fragment of that type exists,
     * nothing changes. Any exception is printed and swallowed.
     */
    private void jumpToTab(String event) {
        try {
            // Returns before touching binding when the fragment is not attached.
            if(!isAdded()){
                return;
            }
            for (int i=0;i<fragments.size();i++){
                Fragment fragment = fragments.get(i);
                if(fragment instanceof ShopElectricityFragment){
                    if("jump_home_mall_power".equals(event)){
                        binding.tabLayout.selectTab(binding.tabLayout.getTabAt(i));
                        break;
                    }
                }else if(fragment instanceof MyDressUpListFragment){
                    if("jump_home_mall_frame".equals(event)){
                        binding.tabLayout.selectTab(binding.tabLayout.getTabAt(i));
                        break;
                    }
                }else if(fragment instanceof MedalListFragment){
                    if("jump_home_mall_mdeta".equals(event)){
                        binding.tabLayout.selectTab(binding.tabLayout.getTabAt(i));
                        break;
                    }
                }
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Adds one title and one fragment per recognised key, in label order. Unknown keys are
     * skipped, and the power tab is added only when the session flag is on. For example, keys
     * [badge, powerGenerationCampaign, idolCard] with the flag off give badge at 0 and idol card
     * at 1.
     */
    private void setupTabs(List<PGLabelListItem> items) {
        List<String> tabTitles = new ArrayList<>();
        // Clearing first means a repeated result replaces the tabs instead of appending to them.
        fragments.clear();
        for (int i = 0; i < items.size(); i++) {
            PGLabelListItem item = items.get(i);
            if ("powerGenerationCampaign".equals(item.getKey())) {
                if (UserSession.getInstance().isPowerGenerationEnabled()) {
                    tabTitles.add(getContext().getString(R.string.shop_tab_power));
                    fragments.add(new ShopElectricityFragment());
                }
            }else if ("avatarFrame".equals(item.getKey())) { //头像框
                tabTitles.add(getContext().getString(R.string.shop_tab_avatar_frame));
                fragments.add(new MyDressUpListFragment());
            } else if ("badge".equals(item.getKey())) { //勋章
                tabTitles.add(getContext().getString(R.string.shop_tab_badge));
                fragments.add(new MedalListFragment());
            }else if ("idolCard".equals(item.getKey())) {
                tabTitles.add(getContext().getString(R.string.shop_tab_idol_card));
                fragments.add(new FlashCardTabFragment());
            }
        }

        // When no label produced a tab, the method returns before creating an adapter or mediator.
        if(fragments.isEmpty()){
            return;
        }

        FragmentPageAdapter adapter = new FragmentPageAdapter(requireActivity(), fragments);
        binding.viewPager.setAdapter(adapter);
        // On a rebuild, the previous mediator is detached so it no longer links the tab layout to
        // the pager before the new one attaches.
        if (tabLayoutMediator != null) {
            tabLayoutMediator.detach();
            binding.viewPager.setCurrentItem(-1);
        }
        // With autoRefresh off, tabs are not rebuilt on adapter data changes. With smoothScroll
        // off, a tab click jumps to its page without animation.
        tabLayoutMediator = new TabLayoutMediator(binding.tabLayout, binding.viewPager, false, false, (tab, position) ->
                setTabText(tabTitles, tab, position)
        );
        tabLayoutMediator.attach();
    }

    /**
     * A position past the end of the title list falls back to the first title. With two titles,
     * position 2 gets titles[0].
     */
    public static void setTabText(List<String> tabTitles, TabLayout.Tab tab, int position) {
        if (position > (tabTitles.size() - 1)) {
            tab.setText(tabTitles.get(0));
            return;
        }
        tab.setText(tabTitles.get(position));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs 100 ms later on the header view, on both hide and show.
        binding.headerView.postDelayed(() -> {
            updateTabPadding();
        }, 100);
    }

    /**
     * The content's top padding is set to the header's current height, so the content starts below
     * the header. A header height of 0 gives no padding.
     */
    private void updateTabPadding() {
        // 重新计算顶部高度
        binding.contentView.setPadding(0, binding.headerView.getHeight(), 0, 0);
        binding.loadingView.refresh();
    }

    /**
     * Scrolls, with animation, to the first FlashCardTabFragment in the list. It does nothing
     * before tabs exist or when there is no idol card tab.
     */
    public final void scrollToFlashCardTab() {
        if (fragments.isEmpty()) {
            return;
        }
        int flashCardTabIndex = -1;
        for (int i = 0; i < fragments.size(); i++) {
            if (fragments.get(i) instanceof FlashCardTabFragment) {
                flashCardTabIndex = i;
                break;
            }
        }
        if (flashCardTabIndex >= 0 && binding.viewPager != null) {
            binding.viewPager.setCurrentItem(flashCardTabIndex, true); // 添加滑动动画
        }
    }
}
