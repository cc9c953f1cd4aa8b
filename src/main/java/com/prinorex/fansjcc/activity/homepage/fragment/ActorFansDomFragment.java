/*
 * Hosts four FanDomPostFragment children, one per FanDomPostType, in avatarFrame, and switches
 * between them from four text views that act as tabs. The celebrity id and name come from the
 * arguments in registerEventBus and are copied into each child's arguments; only the wall child
 * also gets the name. Each onResume refetches the fan club auth info, which fills the info panel
 * and decides where a tap on it leads. The shared view model's showFanDomPost flag sets the
 * container's bottom padding to the height of an activity-level view, with a 56dp fallback.
 */
package com.prinorex.fansjcc.activity.homepage.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.dataeye.base.ui.BaseVMFragment;
import com.dataeye.design.utils.SDDisplayHelper;
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.activity.clubs.AssistingManagerListActivity;
import com.prinorex.fansjcc.activity.clubs.ClubManagementActivity;
import com.prinorex.fansjcc.activity.homepage.HomePageViewModel;
import com.prinorex.fansjcc.activity.post.FanDomPostFragment;
import com.prinorex.fansjcc.callback.BaseCallBack;
import com.prinorex.fansjcc.api.ApiServices;
import com.prinorex.fansjcc.session.ViewBinder;
import com.prinorex.fansjcc.data.response.ClubAuthResp;
import com.prinorex.fansjcc.databinding.FragmentActorFansDomBinding;
import com.prinorex.fansjcc.enums.FanDomPostType;
import com.prinorex.fansjcc.livedata.FragmentHelper;
import com.prinorex.fansjcc.listener.GuardedClickListener;
import com.prinorex.fansjcc.navigation.HomePageUtils;

/**
 * 明星粉丝圈 Fragment。
 * <p>
 * 通过四个标签切换不同类型的粉丝圈帖子列表。
 */
public class ActorFansDomFragment extends BaseVMFragment<FragmentActorFansDomBinding, HomePageViewModel> {

    /**
     * Read from the arguments and passed to every child, to the fan club request and to both
     * screens the info panel can open.
     */
    public String celebrityId;
    public String celebrityName;

    public FanDomPostFragment latestPostsFragment;
    public FanDomPostFragment latestReviewFragment;
    public FanDomPostFragment selectedFragment;
    public FanDomPostFragment wallFragment;
    /**
     * Maps each FanDomPostType value to its child fragment inside avatarFrame.
     */
    public FragmentHelper tabController;

    /** 应援团认证信息，在 onResume 时刷新，点击信息区域时使用 */
    public ClubAuthResp clubAuth;

    @Override
    public void registerEventBus() {
        super.registerEventBus();
        celebrityId = getArguments().getString("celebrity_id");
        celebrityName = getArguments().getString("celebrity_name");
    }

    @Override
    public boolean isSharedViewModel() {
        return true;
    }

    @Override
    public void initView(View rootView) {
        latestPostsFragment = new FanDomPostFragment();
        latestReviewFragment = new FanDomPostFragment();
        selectedFragment = new FanDomPostFragment();
        wallFragment = new FanDomPostFragment();

        // Each child gets its own Bundle first, because getArguments returns null on a fragment
        // that has none.
        latestPostsFragment.setArguments(new Bundle());
        latestReviewFragment.setArguments(new Bundle());
        selectedFragment.setArguments(new Bundle());
        wallFragment.setArguments(new Bundle());

        latestPostsFragment.getArguments().putString("celebrity_id", celebrityId);
        latestReviewFragment.getArguments().putString("celebrity_id", celebrityId);
        selectedFragment.getArguments().putString("celebrity_id", celebrityId);
        wallFragment.getArguments().putString("celebrity_id", celebrityId);
        wallFragment.getArguments().putString("celebrity_name", celebrityName);

        latestPostsFragment.getArguments().putSerializable("fan_dom_post_type", FanDomPostType.LATEST_POSTS);
        latestReviewFragment.getArguments().putSerializable("fan_dom_post_type", FanDomPostType.LATEST_REVIEW);
        selectedFragment.getArguments().putSerializable("fan_dom_post_type", FanDomPostType.SELECTED);
        wallFragment.getArguments().putSerializable("fan_dom_post_type", FanDomPostType.WALL);

        tabController = new FragmentHelper.Builder()
                .containerId(binding.avatarFrame.getId())
                .host(this)
                .addFragment(FanDomPostType.LATEST_POSTS.getValue(), latestPostsFragment)
                .addFragment(FanDomPostType.LATEST_REVIEW.getValue(), latestReviewFragment)
                .addFragment(FanDomPostType.SELECTED.getValue(), selectedFragment)
                .addFragment(FanDomPostType.WALL.getValue(), wallFragment)
                .build();
        // Latest posts is the initial tab.
        tabController.switchTo(FanDomPostType.LATEST_POSTS.getValue());

        // These four text views serve as the tab buttons for latest posts, latest review, selected
        // and wall, in that order.
        binding.nameText.setOnClickListener(this::onLatestPostsClick);
        binding.fansCountText.setOnClickListener(this::onLatestReviewClick);
        binding.likeCountText.setOnClickListener(this::onSelectedClick);
        binding.followText.setOnClickListener(this::onWallClick);
        binding.infoPanel.setOnClickListener(new GuardedClickListener() {
            @Override
            public void onGuardedClick(View v) {
                // Club staff go to the management screen, and everyone else to the list of
                // assisting managers.
                if (HomePageUtils.isClubStaff(clubAuth)) {
                    ClubManagementActivity.Companion.start(requireActivity(), celebrityId);
                } else {
                    AssistingManagerListActivity.start(requireActivity(), celebrityId, celebrityName);
                }
            }
        });

        // Sets the initial tab look and the info panel before any response arrives, so clubAuth is
        // usually still null here.
        updateTabStyles();
        bindClubAuthView();
        // Deferred until after the view is laid out; by then the fragment may be detached, which
        // refreshAfterLayout checks.
        rootView.post(this::refreshAfterLayout);
    }

    public final void refreshAfterLayout() {
        if (!isAdded()) return;
        refreshFragments();
    }

    public final void refreshFragments() {
        refreshFragment(latestPostsFragment);
        refreshFragment(latestReviewFragment);
        refreshFragment(selectedFragment);
        refreshFragment(wallFragment);
    }

    public final void refreshFragment(@Nullable FanDomPostFragment fragment) {
        if (fragment == null || !fragment.isAdded()) return;
        // Skips children not yet attached, and otherwise triggers the child's own refresh through
        // its list's refresh layout.
        fragment.onRefresh(fragment.binding.listView.getBinding().refreshLayout);
    }

    /**
     * Each tab click switches the child and then restyles all four tabs.
     */
    private void onLatestPostsClick(View view) {
        tabController.switchTo(FanDomPostType.LATEST_POSTS.getValue());
        updateTabStyles();
    }

    private void onLatestReviewClick(View view) {
        tabController.switchTo(FanDomPostType.LATEST_REVIEW.getValue());
        updateTabStyles();
    }

    private void onSelectedClick(View view) {
        tabController.switchTo(FanDomPostType.SELECTED.getValue());
        updateTabStyles();
    }

    private void onWallClick(View view) {
        tabController.switchTo(FanDomPostType.WALL.getValue());
        updateTabStyles();
    }

    /**
     * 根据应援团认证信息更新信息区域的展示。
     */
    public final void bindClubAuthView() {
        ViewBinder.bindClubAuth(binding.badgeIcon, binding.dateText, clubAuth);
    }

    public final void updateTabStyles() {
        // The current type is recovered from the controller's position, so the tab styles follow
        // whatever the controller actually shows.
        FanDomPostType type = FanDomPostType.getTypeByPosition(tabController.getCurrentPosition());
        styleTab(binding.nameText, type == FanDomPostType.LATEST_POSTS);
        styleTab(binding.fansCountText, type == FanDomPostType.LATEST_REVIEW);
        styleTab(binding.likeCountText, type == FanDomPostType.SELECTED);
        styleTab(binding.followText, type == FanDomPostType.WALL);
    }

    private void styleTab(SDTextView textView, boolean selected) {
        Context context = getContext();
        if (context == null) return;
        // The selected tab and the other three get different backgrounds and text colors.
        textView.setBackgroundResource(selected ? R.drawable.H0 : R.drawable.G0);
        textView.setTextColor(context.getColor(selected ? R.color.n0 : R.color.F));
    }

    @Override
    public void initListener() {
        super.initListener();
        // A null value counts as false, so it removes the padding.
        viewModel.showFanDomPost.observe(getViewLifecycleOwner(), show ->
                applyBottomPadding(Boolean.TRUE.equals(show)));
    }

    public final void applyBottomPadding(boolean show) {
        if (!isAdded() || binding == null) {
            return;
        }

        View target = binding.avatarFrame;
        Runnable applyPadding = () -> applyPaddingToView(show, target);

        // Hiding needs no measured height, so the padding goes back to 0 at once.
        if (!show) {
            applyPadding.run();
            return;
        }

        // 显示时等底部视图布局完成后再按其高度设置 padding。
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        View postView = activity.findViewById(R.id.ya);
        // Without that view the padding is applied now, and getBottomInsetHeight falls back to
        // 56dp.
        if (postView == null) {
            applyPadding.run();
            return;
        }

        // Posting to the bottom view delays the padding until that view has had a chance to
        // measure its height.
        postView.post(applyPadding);
    }

    /**
     * 设置底部 padding。显示时取底部视图的高度，隐藏时恢复为 0。
     */
    public final void applyPaddingToView(boolean show, View target) {
        if (!isAdded() || binding == null) {
            return;
        }

        int paddingBottom = show ? getBottomInsetHeight() : 0;
        // Skips setPadding when the value is unchanged, which avoids a needless relayout.
        if (target.getPaddingBottom() == paddingBottom) {
            return;
        }

        target.setPadding(
                target.getPaddingLeft(),
                target.getPaddingTop(),
                target.getPaddingRight(),
                paddingBottom
        );
    }

    /**
     * Returns the bottom view's height, or 56dp when there is no activity, no such view, or the
     * view has no height yet; a 0 height before layout takes the fallback.
     */
    public final int getBottomInsetHeight() {
        Activity activity = getActivity();
        if (activity == null) {
            return SDDisplayHelper.dpToPx(56);
        }

        View postView = activity.findViewById(R.id.ya);
        if (postView == null || postView.getHeight() <= 0) {
            return SDDisplayHelper.dpToPx(56);
        }
        return postView.getHeight();
    }

    /**
     * Switches to the tab and scrolls that child to the top; the null check covers calls made
     * before initView has created the children.
     */
    public void showLatestPosts() {
        selectPostType(FanDomPostType.LATEST_POSTS);
        if (latestPostsFragment != null) {
            latestPostsFragment.scrollToTop();
        }
    }

    public void showLatestReview() {
        selectPostType(FanDomPostType.LATEST_REVIEW);
        if (latestReviewFragment != null) {
            latestReviewFragment.scrollToTop();
        }
    }

    public void showWall() {
        selectPostType(FanDomPostType.WALL);
        if (wallFragment != null) {
            wallFragment.scrollToTop();
        }
    }

    public void selectPostType(FanDomPostType type) {
        // Ignores calls while detached, before the tab controller exists, or with no type.
        if (!isAdded() || tabController == null || type == null) {
            return;
        }
        tabController.switchTo(type.getValue());
        updateTabStyles();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the auth info refreshes whenever the user returns to this page.
        ApiServices.getUserService().getFansClub(celebrityId)
                .enqueue(new BaseCallBack<ClubAuthResp>() {
                    @Override
                    public void onSuccess3(ClubAuthResp data) {
                        // The response can arrive after the view is gone, so it is dropped then.
                        if (!isAdded() || binding == null) return;
                        clubAuth = data;
                        bindClubAuthView();
                    }
                    @Override
                    public void onFailed(int code, String message) { /* 失败时不处理，下次 onResume 会重新请求 */ }
                });
    }
}
