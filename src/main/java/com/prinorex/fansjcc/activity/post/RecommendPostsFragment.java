/*
 * Hosts two child feeds and switches between them by login state: key 1 holds
 * LoginRecommendPostsFragment and key 0 holds UnLoginRecommendPostsFragment, both inside
 * contentFrame. refreshTabs runs once the children are registered and again on every visibility
 * change. onHiddenChanged also sends page start, view and end tracking for
 * "star_news_recommend_feed", but only after onResume has set resumed.
 */
package com.prinorex.fansjcc.activity.post;

import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.dataeye.base.ui.BaseFragment;
import com.prinorex.fansjcc.databinding.FragmentRecommendPostBinding;
import com.prinorex.fansjcc.livedata.FragmentHelper;
import com.prinorex.fansjcc.session.LoginManager;
import com.prinorex.fansjcc.toast.EventTracker;

public class RecommendPostsFragment extends BaseFragment<FragmentRecommendPostBinding> {

    public FragmentHelper tabHelper;

    /**
     * Set by the first onResume and never cleared in this class. It keeps visibility changes that
     * happen before the first resume out of tracking.
     */
    public boolean resumed = false;
    @Override
    public void initView(View view) {
        LogUtils.dTag("RecommendPostsFragment", "initView");
        FragmentHelper.Builder builder = new FragmentHelper.Builder();
        tabHelper = builder.containerId(binding.contentFrame.getId())
                .host(this)
                .addFragment(1,new LoginRecommendPostsFragment())
                .addFragment(0,new UnLoginRecommendPostsFragment())
                .build();
        refreshTabs();
    }

    // 按登录状态切换显示的子页面
    public void refreshTabs(){
        // While hidden, no switch happens; the next onHiddenChanged(false) calls this again and
        // picks the child that matches the current login state.
        if(!isHidden()){
            if(LoginManager.getInstance().isLoggedIn()){
                tabHelper.switchTo(1);
            }else{
                tabHelper.switchTo(0);
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtils.dTag("RecommendPostsFragment", "onHiddenChanged " + hidden);

        refreshTabs();

        if(resumed){
            // Becoming visible records both a page start and a page view; being hidden records
            // only the end.
            if(!hidden) {
                EventTracker.trackPageStart(requireContext(), "star_news_recommend_feed");
                EventTracker.trackPageView(requireContext(), "star_news_recommend_feed");
            }else{
                // 退出
                EventTracker.trackPageEnd(requireContext(), "star_news_recommend_feed");
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.dTag("RecommendPostsFragment", "onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.dTag("RecommendPostsFragment", "onResume");

        resumed = true;
    }
}
