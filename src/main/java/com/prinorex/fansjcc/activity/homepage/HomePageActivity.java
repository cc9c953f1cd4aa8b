/*
 * Runs a profile page in one of several modes held in viewModel.homePageStatus: watching an actor,
 * watching an ordinary user, or an error state. initLoading loads params from the intent,
 * initListener wires LiveData observers and event-bus subscribers, and initData fills the header
 * and calls applyActorInfo or applyUserInfo. Those methods fill parallel lists of tab titles, tab
 * ids and fragment factories and pass them to rebuildPages, which attaches a ViewPager2 adapter
 * and a TabLayoutMediator. Tabs are found by numeric id first and by localized title second. The
 * collapsing app bar's offset drives toolbar icon visibility and the rank bar background.
 */
package com.prinorex.fansjcc.activity.homepage;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.ActivityUtils;
import com.dataeye.base.ui.BaseVMActivity;
import com.dataeye.design.utils.SDDisplayHelper;
import com.dataeye.design.widget.status.Status;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.jumphandler.CabinetJumpHandler;
import com.prinorex.fansjcc.adapter2.TabFragmentAdapter;
import com.prinorex.fansjcc.deeplink.FanGroupJumpHelper;
import com.prinorex.fansjcc.dialog2.DialogHelper;
import com.prinorex.fansjcc.dialog2.StarlightBoxDialogs;
import com.prinorex.fansjcc.eventbus.ActivityEventBus;
import com.prinorex.fansjcc.eventbus.EventPayload;
import com.prinorex.fansjcc.picker2.PictureSelector2;
import com.prinorex.fansjcc.upload.BatchUploader;
import com.prinorex.fansjcc.upload.FileAuditorWithReview;
import com.prinorex.fansjcc.image.ImageLoader;
import com.prinorex.fansjcc.image.ViewPagerUtils;
import com.prinorex.fansjcc.listener.LoginRequiredClickListener;
import androidx.core.widget.ImageViewCompat;
import com.prinorex.fansjcc.navigation.HomePageUtils;
import com.prinorex.fansjcc.session.LoginManager;
import com.prinorex.fansjcc.session.Navigator;
import com.prinorex.fansjcc.session.PostDraftStore;
import com.prinorex.fansjcc.session.TabViewHelper;
import com.prinorex.fansjcc.session.UserSpManager;
import com.prinorex.fansjcc.session.ViewBinder;
import com.prinorex.fansjcc.toast.BooleanUtils;
import com.prinorex.fansjcc.toast.KeyboardUtils;
import com.prinorex.fansjcc.toast.ToastUtils2;
import com.prinorex.fansjcc.toast.ViewUtils;
import com.prinorex.fansjcc.callback.PermissionCallback;
import com.prinorex.fansjcc.activity.clubs.ClubsDetailActivity;
import com.prinorex.fansjcc.activity.homepage.fragment.ActorDynamicFragmentNew;
import com.prinorex.fansjcc.activity.homepage.fragment.ActorFansDomFragment;
import com.prinorex.fansjcc.activity.homepage.fragment.ActorFansGroupFragment;
import com.prinorex.fansjcc.activity.homepage.fragment.ActorMyDaemonFragment;
import com.prinorex.fansjcc.activity.homepage.fragment.ActorStortDramasFragment;
import com.prinorex.fansjcc.activity.starlight.HomeStarLightHonorRankActivity;
import com.prinorex.fansjcc.data.local.OssBatchUpdateCheckResult;
import com.prinorex.fansjcc.data.local.StarLightHonorCheckInResult;
import com.prinorex.fansjcc.data.local.StarLightHonorFollowResult;
import com.prinorex.fansjcc.data.response.ActorFansDataResponse;
import com.prinorex.fansjcc.data.response.ActorInfoResponse;
import com.prinorex.fansjcc.data.response.FansGroupNoFollowResponse;
import com.prinorex.fansjcc.data.response.FunsCircleDetailHeaderResp;
import com.prinorex.fansjcc.data.response.ListFandomResponse;
import com.prinorex.fansjcc.data.response.OssData;
import com.prinorex.fansjcc.data.response.UserInfo;
import com.prinorex.fansjcc.databinding.ActivityHomePageBinding;
import com.prinorex.fansjcc.diydoll.cabinet.TaDollCabinetFragment;
import com.prinorex.fansjcc.diydoll.station.ActorDiyGuardStationFragment;
import com.prinorex.fansjcc.enums.HomePageStatus;
import com.prinorex.fansjcc.flashcard.FlashCardBelongFragment;
import com.prinorex.fansjcc.personal_sign.ActorPersonalSignWallFragment;
import com.prinorex.fansjcc.personal_sign.dialogs.PersonalSignWallLeaveMessageDialogFragment;
import com.prinorex.fansjcc.userdynamic.fragment.UserDynamicFragment;
import com.luck.picture.lib.config.SelectMimeType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class HomePageActivity extends BaseVMActivity<ActivityHomePageBinding, HomePageViewModel> {

    /**
     * tabTitles and tabIds are filled only by rebuildPages, and pageFactories is filled by the tab
     * builders; entries at the same index describe the same tab, so each title, id and factory
     * must be appended together and in the same order.
     */
    public final List<String> tabTitles = new ArrayList<>();
    public final List<Integer> tabIds = new ArrayList<>();
    public final List<TabFragmentAdapter.FragmentProvider> pageFactories = new ArrayList<>();
    /**
     * Both are kept so that rebuildPages and bindTabListener can detach or remove the previous
     * instance before attaching a new one, which keeps exactly one mediator and one selection
     * listener on the TabLayout.
     */
    public TabLayoutMediator tabLayoutMediator;
    public TabLayout.OnTabSelectedListener tabSelectedListener;

    /**
     * contentReady gates the "more" button, errorShown makes showLoadError run once and keeps the
     * back button visible, and tabJumpDone ensures the tab requested by the intent is selected at
     * most once. scrollOffset is the last app bar offset: 0 when fully expanded, negative while
     * scrolled.
     */
    public boolean appBarCollapsed;
    public boolean rankBgCollapsed;
    public boolean contentReady;
    public boolean tabJumpDone;
    public boolean errorShown;
    public int scrollOffset;

    /**
     * Drag state for the leave-message button: the finger's raw screen position and the view's x/y
     * at ACTION_DOWN. dragging becomes true once movement passes touchSlop and stays true until
     * the gesture ends.
     */
    public float downRawX;
    public float downRawY;
    public float downViewX;
    public float downViewY;
    public boolean dragging;
    public int touchSlop;

    @Override
    public void initData() {
        super.initData();
        // Without profile params there is nothing to load, so the page switches to the error state
        // and stops before any request starts.
        if (viewModel.isProfileParamsMissing()) {
            showLoadError();
            return;
        }
        if (viewModel.homePageStatus == HomePageStatus.WATCH_ACTOR) {
            // Clears the actor panel before the view model reloads, so values from an earlier load
            // are not shown beside new ones.
            binding.actorInfo.resetState();
        }
        viewModel.initData();
        if (viewModel.homePageStatus == HomePageStatus.WATCH_ACTOR) {
            ViewUtils.setVisibleWhen(binding.actorInfo, true);
            ViewUtils.setVisibleWhen(binding.otherUserInfo, false);
            // With null info the status resolves to ERROR, so the header gets placeholders and the
            // pager is rebuilt empty. The real tabs are built when onActorInfoChanged delivers
            // data whose status differs from ERROR.
            applyActorInfo(null);
        } else {
            ViewUtils.setVisibleWhen(binding.actorInfo, false);
            ViewUtils.setVisibleWhen(binding.otherUserInfo, true);
            // With null info the current status is kept. If no tabs exist yet, the user tabs are
            // built with a null nickname and avatar, and refreshed later when getUserInfo emits.
            applyUserInfo(null);
        }
        StarlightBoxDialogs.showFirstOpenDialog(this, null);
        // Runs after the tabs are prepared; the dialog extra is consumed and opened on a later
        // frame.
        handleTeamDialogIntent();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        binding.appBar.addOnOffsetChangedListener(
                (AppBarLayout.OnOffsetChangedListener) this::onAppBarOffsetChanged);
        // Starts hidden; onAppBarOffsetChanged shows it only once the app bar is near full
        // collapse.
        binding.collapsedBackground.setVisibility(View.INVISIBLE);
        // Deferred by 100 ms so the title bar has been laid out when updateBottomPadding and then
        // updateTopPadding read its padding and height.
        binding.titleBar.postDelayed(this::updateBottomPadding, 100);
        applyHeaderStyle();
        // The platform touch slop separates a tap on the leave-message button from a drag in
        // onFabDrag.
        touchSlop = ViewConfiguration.get(this).getScaledTouchSlop();
        setupFabClicks();
        // No tabs exist yet, so isWatchActorTab is false and the button starts GONE.
        updateFabVisibility(binding.pager.getCurrentItem());
    }

    @Override
    public void initLoading() {
        super.initLoading();
        // params must be loaded from the intent before handleTabIntent and initData read them.
        viewModel.init(getIntent());
        handleTabIntent();
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.backImage.setOnClickListener(this::onBackClick);
        binding.moreImage.setOnClickListener(this::onMoreClick);
        binding.tipButton.setOnClickListener(this::onShareTipClick);
        binding.otherUserInfo.setOnPostStatClickListener(this::onPostStatClick);
        viewModel.getUserInfo.observe(this, this::applyUserInfo);
        viewModel.getActorInfo.observe(this, this::onActorInfoChanged);
        viewModel.actorInfoStatsFailed.observe(this, this::onActorStatsFailed);
        viewModel.taDollCabinetVisible.observe(this, this::onTaDollCabinetVisibleChanged);
        viewModel.diyGuardStationVisible.observe(this, this::onDiyGuardVisibleChanged);
        viewModel.getUserAtClubInfo.observe(this, new Observer<FunsCircleDetailHeaderResp>() {
            @Override
            public void onChanged(FunsCircleDetailHeaderResp funsCircleDetailHeaderResp) {
                // Re-evaluates the bottom post bar for the current tab title each time the club
                // info changes.
                viewModel.showBottomFandomPost(HomePageActivity.this, viewModel.currTabTitle);
            }
        });
        viewModel.showFanDomPost.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean show) {
                if (show != null && show) {
                    binding.fandomPostLayout.setVisibility(View.VISIBLE);
                    FunsCircleDetailHeaderResp result = viewModel.getUserAtClubInfo.getValue();
                    if (result == null) {
                        return;
                    }
                    // A null level means the viewer has no level in this club, so the follow
                    // button takes the badge's place; otherwise a 20x20 dp level badge is shown
                    // and follow is hidden.
                    if (result.getLevel() == null) {
                        binding.levelBadge.setVisibility(View.INVISIBLE);
                        binding.followButton.setVisibility(View.VISIBLE);
                    } else {
                        binding.levelBadge.setVisibility(View.VISIBLE);
                        binding.followButton.setVisibility(View.INVISIBLE);
                        ViewBinder.bindLevelBadgeSized(binding.levelBadge, result.getLevel(),
                                SDDisplayHelper.dpToPx(20), SDDisplayHelper.dpToPx(20));
                    }
                } else {
                    binding.fandomPostLayout.setVisibility(View.INVISIBLE);
                }
            }
        });
        viewModel.fanDomFollow.observe(this, this::onFanDomFollowChanged);
        binding.actorInfo.setListener(this::refreshAll);
        viewModel.getFansData.observe(this, this::onFansDataChanged);
        viewModel.fansDataStatsFailed.observe(this, this::onFansDataFailed);
        binding.postButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An existing shared draft is resumed first. Only when resumeDraftPost returns
                // false does the flow fall through to picking new media.
                if (PostDraftStore.hasSharedDraft()) {
                    if (Navigator.resumeDraftPost(HomePageActivity.this)) {
                        return;
                    }
                }
                BatchUploader.UploadListener uploadListener = new BatchUploader.UploadListener<List<OssData>>() {
                    @Override
                    public void onSuccess(List<OssData> ossDataList) {
                        // 获取当前的应援团
                        List<ListFandomResponse> fandomResponses = new ArrayList<>();

                        // The post is pre-tagged with the club being viewed, built from the
                        // current club info. If that info has not loaded, an empty list is passed
                        // and no club is preselected.
                        if (viewModel.getUserAtClubInfo.getValue() != null) {
                            ListFandomResponse circleForPost = new ListFandomResponse();
                            circleForPost.setCelebrityId(viewModel.getUserAtClubInfo.getValue().getCelebrityId());
                            circleForPost.setNickname(viewModel.getUserAtClubInfo.getValue().getActorName());
                            fandomResponses.add(circleForPost);
                        }

                        // 跳转到发帖界面
                        Navigator.openPostWithMedia(HomePageActivity.this, ossDataList, fandomResponses);
                    }

                    @Override
                    public void onError(int errorCode, String message) {
                        ToastUtils2.showLong(message);
                    }

                    @Override
                    public void onProgress(int current, int total, int errorCode) {
                    }

                    @Override
                    public OssBatchUpdateCheckResult checkBatch(List<File> batch) {
                        return null;
                    }

                };

                // Both picker entries share one uploadListener, so camera shots and gallery picks
                // end in the same onSuccess and open the post page with the uploaded media.
                DialogHelper.showBottomActionSheet(HomePageActivity.this, new PermissionCallback() {
                    @Override
                    public void onTakePhoto() {
                        PictureSelector2.openCamera(HomePageActivity.this, SelectMimeType.ofAll(), true, new FileAuditorWithReview(1), uploadListener);
                    }

                    @Override
                    public void onChooseFromAlbum() {
                        PictureSelector2.openGallery(HomePageActivity.this, SelectMimeType.ofAll(), 18, true, true, new FileAuditorWithReview(1), uploadListener);
                    }
                });
            }
        });
        binding.followButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.follow();
            }
        });

        binding.levelBadge.setOnClickListener(this::openClubDetail);


        ActivityEventBus.getInstance().addSubscriber(this, "actor_follow_update",
                new ActivityEventBus.Subscriber() {
                    @Override
                    public void onEvent(String eventName, EventPayload payload) {
                        // A follow change elsewhere resets the actor panel and reloads the view
                        // model's data; the tabs are not rebuilt unless the reload changes the
                        // resolved status.
                        binding.actorInfo.resetState();
                        viewModel.initData();
                    }
                });
        ActivityEventBus.getInstance()
                .addSubscriber(this, "actor_check_in_update", new ActivityEventBus.Subscriber() {
                    @Override
                    public void onEvent(String eventName, EventPayload payload) {
                        binding.actorInfo.resetState();
                        viewModel.initData();
                        // Check-in also refreshes the daemon fragment, if one is added, since its
                        // data depends on the check-in state.
                        refreshMyDaemon();
                    }
                });
        ActivityEventBus.getInstance().addSubscriber(this, "actor_dynamic_add_post_watch_more", new ActivityEventBus.Subscriber<String>() {
            @Override
            public void onEvent(String eventName, EventPayload<String> val) {
                String celebrityId = val.getValue();

                // Reacts only when the event names the celebrity shown on this page.
                if (viewModel.actorInfo != null && viewModel.actorInfo.getCelebrityId() != null
                        && viewModel.actorInfo.getCelebrityId().equals(celebrityId)) {
                    try {
                        // Selects by position, not by tab id, so which tab index 1 is depends on
                        // which optional tabs were added; getTabAt can return null, and any
                        // exception is printed and ignored.
                        binding.tabLayout.selectTab(binding.tabLayout.getTabAt(1));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        //监听艺人粉团更改事件
        viewModel.getMyGroupName.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Shows the fan club name from the view model on the user panel each time it
                // changes.
                binding.otherUserInfo.setFanClubName(s);
            }
        });
    }

    private void onFanDomFollowChanged(Boolean followed) {
        // Ignores the followed value and asks the view model for the club info again.
        viewModel.getUserAtClubInfo();
    }

    public final void onTaDollCabinetVisibleChanged(Boolean visible) {
        // Only a true value acts; false never removes a tab that was already added.
        if (Boolean.TRUE.equals(visible)) {
            addDollCabinetTabIfNeeded();
        }
    }

    private void onDiyGuardVisibleChanged(Boolean visible) {
        if (Boolean.TRUE.equals(visible)) {
            addDiyGuardTabIfNeeded();
        }
    }

    /**
     * The same refresh as the check-in event, run from the actor panel's listener.
     */
    public final void refreshAll() {
        binding.actorInfo.resetState();
        viewModel.initData();
        refreshMyDaemon();
    }

    public final void onFansDataChanged(ActorFansDataResponse response) {
        // Data is shown only while the failure flag is not true; a failure is handled by
        // onFansDataFailed, which clears the panel.
        if (!Boolean.TRUE.equals(viewModel.fansDataStatsFailed.getValue())) {
            binding.actorInfo.showFansData(response);
        }
    }

    public final void onFansDataFailed(Boolean failed) {
        if (Boolean.TRUE.equals(failed)) {
            binding.actorInfo.clearFansData();
        }
    }

    public final void openClubDetail(View view) {
        // Requires a logged-in user whose id is numeric; Long.parseLong throws on a non-numeric or
        // null id.
        ClubsDetailActivity.start(this, Long.parseLong(LoginManager.getInstance().getCurrentUser().getUserId()), viewModel.params.getCelebrityId());
    }

    public final void onBackClick(View view) {
        finish();
    }

    public final void onShareTipClick(View view) {
        ToastUtils2.showShort(getString(R.string.share_tip));
    }

    public final void onPostStatClick(View view) {
        onPostStatRefresh();
    }

    public final void onActorInfoChanged(ActorInfoResponse info) {
        applyActorInfo(info);
        // applyActorInfo runs first and may change homePageStatus, so this check sees the status
        // resolved from the new info.
        if (viewModel.homePageStatus == HomePageStatus.WATCH_ACTOR && info != null) {
            binding.actorInfo.showActorInfo(info);
        }
    }

    public final void onActorStatsFailed(Boolean failed) {
        // Clears the actor panel only in actor mode, so a failure flag in other modes leaves the
        // panel untouched.
        if (Boolean.TRUE.equals(failed) && viewModel.homePageStatus == HomePageStatus.WATCH_ACTOR) {
            binding.actorInfo.clearActorInfo();
        }
    }

    private void onMoreClick(View view) {
        // User mode shows the user dialog when user info has loaded; every other mode falls
        // through to the actor dialog, which needs actorInfo.
        if (viewModel.homePageStatus == HomePageStatus.WATCH_USER) {
            UserInfo info = viewModel.getUserInfo.getValue();
            if (info != null) {
                WatchUserMoreDialogFragment.show(getSupportFragmentManager(), info);
            }
            return;
        }
        if (viewModel.actorInfo != null) {
            WatchActorMoreDialogFragment.show(getSupportFragmentManager(), viewModel.actorInfo);
        }
    }

    // 拖动留言入口；未超过 touchSlop 时按点击处理。
    public final boolean onFabDrag(View view, MotionEvent event) {
        // The parent's size bounds the drag, so a detached view is not handled. Every handled
        // event returns true, so this listener owns the gesture and a tap reaches the click
        // listener only through performClick on ACTION_UP.
        View parent = (View) view.getParent();
        if (parent == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                downViewX = view.getX();
                downViewY = view.getY();
                dragging = false;
                // Returning true on ACTION_DOWN is what makes the later MOVE and UP events arrive
                // here.
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downRawX;
                float dy = event.getRawY() - downRawY;
                // Example with touchSlop 8: a move of dx 5 leaves dragging false; a move of dx 12
                // sets it and the view starts to follow the finger.
                if (!dragging && (Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop)) {
                    dragging = true;
                }
                if (dragging) {
                    // The new position is the start position plus the finger's total movement,
                    // kept inside the parent. With parent width 1080 and view width 160, maxX is
                    // 920, so nextX 1000 is clamped to 920; max with 0 keeps the range valid when
                    // the view is wider than its parent.
                    float nextX = downViewX + dx;
                    float nextY = downViewY + dy;
                    float maxX = Math.max(0, parent.getWidth() - view.getWidth());
                    float maxY = Math.max(0, parent.getHeight() - view.getHeight());
                    view.setX(clampFloat(nextX, 0, maxX));
                    view.setY(clampFloat(nextY, 0, maxY));
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    // A gesture that never passed touchSlop counts as a tap and runs the button's
                    // click listener.
                    view.performClick();
                }
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                return true;
            default:
                return false;
        }
    }

    public final void onAppBarOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Stored so updateToolbarColors can tell whether the bar is at the top.
        scrollOffset = verticalOffset;
        // 距完全折叠不超过 2px 即视为已折叠。
        boolean collapsed = appBarLayout.getTotalScrollRange() > 0
                && verticalOffset <= -appBarLayout.getTotalScrollRange() + 2;
        appBarCollapsed = collapsed;
        binding.collapsedBackground.setVisibility(collapsed ? View.VISIBLE : View.INVISIBLE);
        updateToolbarColors();
        // The rank bar background follows the same collapsed state as the title bar.
        updateRankBackground(appBarCollapsed);
    }

    public final void updateTopPadding() {
        // Runs from a posted runnable, so the activity may already be finishing or destroyed.
        if (isFinishing() || isDestroyed() || binding == null) {
            return;
        }
        // The content starts below the title bar, so its top padding equals the title bar's
        // measured height.
        int topPadding = binding.titleBar.getHeight();
        binding.contentContainer.setPadding(0, topPadding, 0, 0);
    }

    public final void updateBottomPadding() {
        if (isFinishing() || isDestroyed() || binding == null) {
            return;
        }
        // Sets a bottom padding of at least 10 dp while keeping any larger padding already
        // present.
        int targetPaddingBottom = SDDisplayHelper.dpToPx(10);
        binding.titleBar.setPadding(
                binding.titleBar.getPaddingLeft(),
                binding.titleBar.getPaddingTop(),
                binding.titleBar.getPaddingRight(),
                Math.max(binding.titleBar.getPaddingBottom(), targetPaddingBottom)
        );
        // Posted so the title bar has been laid out with its new padding before its height is read
        // for the content's top padding.
        binding.titleBar.post(this::updateTopPadding);
    }

    public final void handleTabIntent() {
        if (viewModel.params == null) {
            return;
        }
        // Only tab type 8 is handled here; other types are selected later by rebuildPages once the
        // tabs exist.
        Integer target = viewModel.params.getTab();
        if (target == null) {
            return;
        }
        if (target == 8) {
            // For the viewer's own profile, tab 8 opens the cabinet through the jump handler and
            // closes this page. For another user the method returns and the page opens normally.
            boolean isSelf = LoginManager.getInstance().isSelfOrCelebrity(viewModel.params.getUserId(), null);
            if (!isSelf) {
                return;
            }
            new CabinetJumpHandler().handle(this, null);
            finish();
        }
    }

    public final void applyUserInfo(UserInfo info) {
        if (viewModel.isProfileParamsMissing()) {
            showLoadError();
            return;
        }
        // Non-null info gives a status resolved from its user and celebrity ids; null info keeps
        // the current status.
        HomePageStatus currentStatus = info != null
                ? HomePageUtils.resolveStatus(info.getUserId(), info.getCelebrityId())
                : viewModel.homePageStatus;
        // User info that resolves to an actor switches the whole page to actor mode. Params are
        // reset and initData runs again, so none of the user-tab setup below applies.
        if (info != null && currentStatus == HomePageStatus.WATCH_ACTOR) {
            viewModel.resetParams(info.getUserId(), info.getCelebrityId());
            initData();
            return;
        }
        binding.otherUserInfo.updateStatus(currentStatus, info);
        // User pages have no sign wall tab, so the leave-message button is hidden here.
        binding.fabLeaveMessage.setVisibility(View.GONE);
        // contentReady is true only for a loaded WATCH_USER page; the actor statuses keep their
        // current value, and any other status clears it, which hides the "more" button.
        if (currentStatus == HomePageStatus.WATCH_USER && info != null) {
            contentReady = true;
        } else if (currentStatus != HomePageStatus.WATCH_ACTOR && currentStatus != HomePageStatus.ACTOR_SELF) {
            contentReady = false;
        }
        updateToolbarColors();
        if (info != null) {
            bindHeader(
                    info.getAvatar(),
                    info.getNickname(),
                    info.getOffAccount(),
                    info.getMembershipType(),
                    info.getIsAuth() != null && info.getIsAuth() == 1
            );
        } else {
            bindHeader(null, null, null, null, false);
        }
        // 身份未变且已建好 Tab 时只刷新资料。
        if (viewModel.homePageStatus == currentStatus && !pageFactories.isEmpty()) {
            if (info != null) {
                refreshUserFragment(info);
            }
            return;
        }
        // The status is stored before the tabs are built so that rebuildPages and the header style
        // read the new mode.
        viewModel.homePageStatus = currentStatus;
        applyHeaderStyle();
        pageFactories.clear();

        List<String> titles = new ArrayList<>();
        List<Integer> ids = new ArrayList<>();

        titles.add(getString(R.string.tab_user_dynamic));
        // Id 10 is the user dynamic tab and id 7 the flash card tab, the same pairing
        // indexOfTabType uses for its title lookup.
        ids.add(10);
        titles.add(getString(R.string.tab_flash_card));
        ids.add(7);

        // These values are read once into locals, so each factory builds its fragment from the
        // data at rebuild time, even if it is called later by the adapter.
        String userId = viewModel.params.getUserId();
        String nickname = info == null ? null : info.getNickname();
        String avatar = info == null ? null : info.getAvatar();
        Long productId = viewModel.params.getProductId();
        pageFactories.add(() ->
                newUserDynamicFragment(userId, nickname, avatar)
        );
        pageFactories.add(() ->
                newFlashCardBelongFragment(userId, productId, nickname)
        );
        // 柜子Fragment
        addDollCabinetTab(titles, ids);
        rebuildPages(titles, ids);
    }

    public final void applyActorInfo(ActorInfoResponse info) {
        // Stored even when null, and contentReady becomes true, so the "more" button can show;
        // onMoreClick then does nothing while actorInfo is null.
        viewModel.actorInfo = info;
        contentReady = true;
        updateToolbarColors();
        HomePageStatus currentStatus = HomePageStatus.ERROR;
        if (info != null) {
            currentStatus = HomePageUtils.resolveStatus(info.getUserId(), info.getCelebrityId());
            // 已签到时同步签到状态，否则同步关注状态。
            if (BooleanUtils.isTrue(info.getAlreadyCheckInFlag())) {
                // The first argument, -1, is passed to both results unchanged.
                ActivityEventBus.getInstance().publish(
                        "star_light_honor_check_in",
                        new EventPayload<>(new StarLightHonorCheckInResult(
                                -1,
                                true,
                                info.getCelebrityId(),
                                info.getContinueCheckinDays()
                        ))
                );
            } else {
                ActivityEventBus.getInstance().publish(
                        "star_light_honor_follow",
                        new EventPayload<>(new StarLightHonorFollowResult(
                                -1,
                                BooleanUtils.isTrue(info.getAlreadyFollowFlag()),
                                info.getCelebrityId()
                        ))
                );
            }
        }
        // Params go to the panel before the data, and the panel is updated even when info is null.
        binding.actorInfo.setParams(viewModel.params);
        binding.actorInfo.setData(info);
        if (info != null) {
            bindHeader(
                    info.getAvatar(),
                    info.getNickname(),
                    null,
                    info.getMembershipType(),
                    info.getIsAuth() != null && info.getIsAuth() == 1
            );
        } else {
            bindHeader(null, null, null, null, false);
        }
        // With the same status and tabs already built, only the sign wall tab's custom view is
        // refreshed; the pager is not rebuilt.
        if (viewModel.homePageStatus == currentStatus && !pageFactories.isEmpty()) {
            reselectActorTab();
            return;
        }
        viewModel.homePageStatus = currentStatus;
        applyHeaderStyle();
        pageFactories.clear();
        List<String> titles = new ArrayList<>();
        List<Integer> ids = new ArrayList<>();
        // Only actor mode gets tabs; any other resolved status, including ERROR for null info,
        // leaves the lists empty, so rebuildPages clears the pager.
        if (currentStatus == HomePageStatus.WATCH_ACTOR) {
            boolean hasProduct = info != null && info.getProductId() != null;
            final boolean safeHasProduct = hasProduct;
            boolean hasCottonDoll = info != null && Boolean.TRUE.equals(info.getHasCottonDollConfig());
            // Titles and factories follow the same checks in the same order: optional dynamic (1),
            // fans dom (3), optional fans group (2), short dramas (4), sign wall (5) when a
            // product exists, daemon (6) when a cotton doll config exists, then the DIY guard tab
            // (9).
            if (UserSpManager.getInstance().isCommunityEnabled()) {
                titles.add(getString(R.string.tab_actor_dynamic));
                ids.add(1);
            }
            titles.add(getString(R.string.tab_fans_dom));
            ids.add(3);
            if (UserSpManager.getInstance().isCommunityEnabled()) {
                titles.add(getString(R.string.tab_fans_group));
                ids.add(2);
            }
            titles.add(getString(R.string.tab_short_dramas));
            ids.add(4);
            if (safeHasProduct) {
                titles.add(getString(R.string.tab_personal_sign_wall));
                ids.add(5);
            }
            pageFactories.clear();
            String celebrityId = viewModel.params.getCelebrityId();
            String celebrityName = info != null ? info.getNickname() : null;
            // Short dramas get all params as a Gson JSON string in their arguments.
            String paramsJson = new Gson().toJson(viewModel.params);
            // 待申请的粉团 groupId 只消费一次。
            long pendingGroupId = getIntent().getLongExtra("extra_fan_club_pending_apply_group_id", 0L);
            // The pending group id is removed from the intent so a later rebuild or recreation
            // does not pass it to the fans group fragment again.
            if (pendingGroupId > 0L) {
                getIntent().removeExtra("extra_fan_club_pending_apply_group_id");
            }
            Long productId = info != null ? info.getProductId() : null;
            final boolean safeHasCottonDoll = hasCottonDoll;
            if (UserSpManager.getInstance().isCommunityEnabled()) {
                pageFactories.add(() ->
                        newDynamicFragment(info)
                );
            }
            pageFactories.add(() ->
                    newFansDomFragment(celebrityId, celebrityName)
            );
            if (UserSpManager.getInstance().isCommunityEnabled()) {
                pageFactories.add(() ->
                        newFansGroupFragment(celebrityId, info, pendingGroupId)
                );
            }
            pageFactories.add(() ->
                    newStortDramasFragment(paramsJson)
            );
            if (safeHasProduct && productId != null) {
                pageFactories.add(() ->
                        newPersonalSignWallFragment(celebrityId, celebrityName, productId)
                );
            }
            if (safeHasCottonDoll) {
                titles.add(getString(R.string.tab_my_daemon));
                ids.add(6);
                pageFactories.add(() ->
                        newMyDaemonFragment(celebrityId, info)
                );
            }
            // Adds the DIY guard tab (id 9) only if its visibility flag is true or it was added
            // before.
            addDiyGuardTab(titles, ids);

        }
        rebuildPages(titles, ids);
    }

    public final void showLoadError() {
        // Runs only once per activity; later calls return at once.
        if (errorShown) {
            return;
        }
        errorShown = true;
        // Setting ERROR makes the actor-mode checks elsewhere fail, which hides the leave-message
        // button and stops actor tab styling.
        HomePageStatus status = viewModel.homePageStatus = HomePageStatus.ERROR;
        ViewUtils.setVisibleWhen(binding.actorInfo, false);
        ViewUtils.setVisibleWhen(binding.otherUserInfo, true);
        binding.otherUserInfo.updateStatus(status, null);
        binding.otherUserInfo.resetPlaceholders();
        binding.rankBar.setVisibility(View.GONE);
        binding.fandomPostLayout.setVisibility(View.GONE);
        binding.fabLeaveMessage.setVisibility(View.GONE);
        contentReady = false;
        updateToolbarColors();
        pageFactories.clear();
        // The mediator is detached before the adapter is removed, so the TabLayout is not left
        // bound to an empty pager.
        if (tabLayoutMediator != null) {
            tabLayoutMediator.detach();
        }
        binding.pager.setAdapter(null);
        binding.statusView.setNoDataImg(getDrawable(R.drawable.ic_no_data));
        binding.statusView.setNoDataMainText(getString(R.string.profile_load_error));
        // The status view replaces the page content with the no-data image and the load-error
        // text.
        binding.statusView.changeStatus(Status.NO_DATA);
    }

    public static Fragment newStortDramasFragment(String paramsJson) {
        Fragment fragment = new ActorStortDramasFragment();
        Bundle bundle = new Bundle();
        bundle.putString("params", paramsJson);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static Fragment newDynamicFragment(ActorInfoResponse info) {
        Fragment fragment = new ActorDynamicFragmentNew();
        Bundle bundle = new Bundle();
        bundle.putSerializable("actorInfo", info);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static Fragment newFansDomFragment(String celebrityId, String celebrityName) {
        Fragment fragment = new ActorFansDomFragment();
        Bundle bundle = new Bundle();
        bundle.putString("celebrity_id", celebrityId);
        bundle.putString("celebrity_name", celebrityName);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static Fragment newFansGroupFragment(String celebrityId, ActorInfoResponse info, long pendingGroupId) {
        Fragment fragment = new ActorFansGroupFragment();
        Bundle bundle = new Bundle();
        // Long.parseLong also throws NumberFormatException for null. In that case CelebrityId
        // becomes 0 and the actor info and pending id are not added, because the exception skips
        // those lines.
        try {
            long celebrityIdLong = Long.parseLong(celebrityId);
            bundle.putLong("CelebrityId", celebrityIdLong);
            bundle.putSerializable("actorInfo", info);
            if (pendingGroupId > 0L) {
                bundle.putLong("extra_fan_club_pending_apply_group_id", pendingGroupId);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            bundle.putLong("CelebrityId", 0L);
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    public static Fragment newPersonalSignWallFragment(String celebrityId, String celebrityName, Long productId) {
        Fragment fragment = new ActorPersonalSignWallFragment();
        Bundle bundle = new Bundle();
        bundle.putString("celebrity_id", celebrityId);
        bundle.putString("celebrity_name", celebrityName);
        // putLong unboxes productId, so callers must pass a non-null value; applyActorInfo adds
        // this factory only when productId is not null.
        bundle.putLong("productId", productId);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static Fragment newMyDaemonFragment(String celebrityId, ActorInfoResponse info) {
        Fragment fragment = new ActorMyDaemonFragment();
        Bundle bundle = new Bundle();
        try {
            // Same rule as the fans group factory: a non-numeric or null id stores CelebrityId 0
            // without actor info.
            long celebrityIdLong = Long.parseLong(celebrityId);
            bundle.putLong("CelebrityId", celebrityIdLong);
            bundle.putSerializable("actorInfo", info);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            bundle.putLong("CelebrityId", 0L);
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    public static Fragment newDollCabinetFragment(String userId) {
        return TaDollCabinetFragment.newInstance(userId);
    }

    public static Fragment newDiyGuardStationFragment(String celebrityId) {
        return ActorDiyGuardStationFragment.newInstance(celebrityId);
    }

    public final boolean hasDollCabinetTab() {
        // Once the tab has been added the flag stays true, so later rebuilds keep the tab even if
        // the visibility LiveData changes.
        return viewModel.taDollCabinetTabAdded || Boolean.TRUE.equals(viewModel.taDollCabinetVisible.getValue());
    }

    public final boolean hasDiyGuardTab() {
        return viewModel.diyGuardStationTabAdded || Boolean.TRUE.equals(viewModel.diyGuardStationVisible.getValue());
    }

    public final void addDollCabinetTab(List<String> titles, List<Integer> ids) {
        if (!hasDollCabinetTab()) {
            return;
        }

        // Skips the tab if id 8 is already in the list, so repeated calls never add a second
        // cabinet tab or factory.
        if (ids.contains(8)) {
            return;
        }
        titles.add(getString(R.string.tab_doll_cabinet));
        ids.add(8);
        String userId = viewModel.params.getUserId();
        // The title, id and factory are appended together so positions stay aligned; userId is
        // read now, not when the fragment is built.
        pageFactories.add(() -> newDollCabinetFragment(userId));
        viewModel.taDollCabinetTabAdded = true;
    }

    /**
     * 主播主页追加定制守护站 Tab（{@link ActorDiyGuardStationFragment}）。
     */
    public final void addDiyGuardTab(List<String> titles, List<Integer> ids) {
        if (!hasDiyGuardTab()) {
            return;
        }

        // The same duplicate guard as the cabinet tab, using id 9.
        if (ids.contains(9)) {
            return;
        }
        titles.add(getString(R.string.tab_diy_guard_station));
        ids.add(9);
        String celId = viewModel.params.getCelebrityId();
        pageFactories.add(() -> newDiyGuardStationFragment(celId));
        viewModel.diyGuardStationTabAdded = true;
    }

    public final void addDiyGuardTabIfNeeded() {
        if (viewModel.homePageStatus != HomePageStatus.WATCH_ACTOR) {
            return;
        }
        if (viewModel.diyGuardStationTabAdded) {
            return;
        }
        // Acts only after tabs exist. Before that, the tab is added when applyActorInfo builds the
        // list, because hasDiyGuardTab then sees the visible flag.
        if (!tabTitles.isEmpty() && !pageFactories.isEmpty()) {
            // Copies the current titles and ids. addDiyGuardTab appends its factory to
            // pageFactories directly, which keeps it aligned with the copied lists.
            List<String> titles = new ArrayList<>(tabTitles);
            List<Integer> ids = new ArrayList<>(tabIds);
            // The position is read before rebuildPages replaces the adapter, so it can be restored
            // afterward.
            int lastPage = binding.pager.getCurrentItem();
            addDiyGuardTab(titles, ids);
            rebuildPages(titles, ids);
            Integer tabType = viewModel.params.getTab();
            // A tab-9 request in the intent wins over the previous position; otherwise the
            // previous page is restored if it still exists.
            if (tabType != null && tabType == 9) {
                int index = indexOfTabType(tabType);
                if (index >= 0 && index < binding.tabLayout.getTabCount()) {
                    binding.pager.setCurrentItem(index, false);
                }
            } else if (lastPage >= 0 && lastPage < titles.size()) {
                binding.pager.setCurrentItem(lastPage, false);
            }
        }
    }

    public final void addDollCabinetTabIfNeeded() {
        if (viewModel.homePageStatus != HomePageStatus.WATCH_USER) {
            return;
        }
        if (viewModel.taDollCabinetTabAdded) {
            return;
        }
        // Runs only in user mode and at most until the cabinet tab has been added.
        loadUserTabs();
    }

    public final void loadUserTabs() {
        if (viewModel.isProfileParamsMissing()) {
            return;
        }
        if (viewModel.homePageStatus != HomePageStatus.WATCH_USER) {
            return;
        }
        if (!hasDollCabinetTab()) {
            return;
        }
        UserInfo info = viewModel.getUserInfo.getValue();
        String userId = viewModel.params.getUserId();
        String nickname = info == null ? null : info.getNickname();
        String avatar = info == null ? null : info.getAvatar();
        Long productId = viewModel.params.getProductId();
        // Rebuilds the full user tab set (dynamic 10, flash card 7, cabinet 8), like
        // applyUserInfo, now that the cabinet is eligible.
        pageFactories.clear();
        List<String> titles = new ArrayList<>();
        List<Integer> ids = new ArrayList<>();
        // 第一个 Tab
        titles.add(getString(R.string.tab_user_dynamic));
        ids.add(10);
        titles.add(getString(R.string.tab_flash_card));
        ids.add(7);
        // 当前正在查看的用户信息 -- 添加 TA 的动态
        pageFactories.add(() -> newUserDynamicFragment2(userId, nickname, avatar)
        );
        // 当前正在查看的用户信息 -- 添加 TA 的卡包
        pageFactories.add(() ->
                newFlashCardBelongFragment2(userId, productId, nickname)
        );
        // 柜子Fragment
        addDollCabinetTab(titles, ids);

        // Both values are read before rebuildPages, which replaces the adapter and may change the
        // current item.
        int lastPage = binding.pager.getCurrentItem();
        Integer tabType = viewModel.params.getTab();
        rebuildPages(titles, ids);
        if (tabType != null && tabType == 8) {
            int index = indexOfTabType(tabType);
            if (index >= 0 && index < binding.tabLayout.getTabCount()) {
                // Selection is delayed 100 ms so the mediator has created the new tabs; the method
                // returns so the saved position does not override the requested tab.
                binding.tabLayout.postDelayed(() -> selectTabAt(index), 100);
            }
            return;
        }
        if (lastPage >= 0 && lastPage < titles.size()) {
            binding.pager.setCurrentItem(lastPage, false);
        }
    }

    /**
     * This and newUserDynamicFragment build the same visitor instance.
     */
    public static Fragment newUserDynamicFragment2(String userId, String nickname, String avatar) {
        return UserDynamicFragment.Companion.newVisitorInstance(userId, nickname, avatar);
    }

    public static Fragment newUserDynamicFragment(String userId, String nickname, String avatar) {
        return UserDynamicFragment.Companion.newVisitorInstance(userId, nickname, avatar);
    }

    /**
     * This and newFlashCardBelongFragment build the same instance with the same arguments.
     */
    public static Fragment newFlashCardBelongFragment2(String userId, Long productId, String nickname) {
        return FlashCardBelongFragment.Companion.newInstance(1, userId, productId, nickname);
    }

    public static Fragment newFlashCardBelongFragment(String userId, Long productId, String nickname) {
        return FlashCardBelongFragment.Companion.newInstance(1, userId, productId, nickname);
    }

    public final void showDynamicTab(int attempt) {
        UserDynamicFragment dynamicFragment = findFragment(UserDynamicFragment.class);
        if (dynamicFragment != null && dynamicFragment.isAdded()) {
            // Selects the inner tab at index 4 inside the dynamic fragment.
            dynamicFragment.selectTab(4);
            return;
        }
        // Attempts 0, 1 and 2 each schedule a retry 32 ms later, so there are at most four lookups
        // in total. After the last one fails, nothing more happens.
        if (attempt < 3 && binding != null && !isFinishing() && !isDestroyed()) {
            // The dynamic page may not be created yet; retry a few times.
            binding.pager.postDelayed(() -> {
                if (isFinishing() || isDestroyed() || binding == null) {
                    return;
                }
                showDynamicTab(attempt + 1);
            }, 32);
        }
    }

    public final void reselectActorTab() {
        if (viewModel != null && viewModel.homePageStatus == HomePageStatus.WATCH_ACTOR) {
            // Only refreshes the sign wall tab's custom view in actor mode; it does not change the
            // selected page.
            selectTabByTitles(tabTitles);
        }
    }

    public final void handleTeamDialogIntent() {
        FansGroupNoFollowResponse noFollowResponse = (FansGroupNoFollowResponse) getIntent()
                .getSerializableExtra("extra_fan_club_apply_team_dialog");
        if (noFollowResponse == null) {
            return;
        }
        // The extra is removed before use so a recreated activity does not open the dialog again;
        // a response without a group id is dropped.
        getIntent().removeExtra("extra_fan_club_apply_team_dialog");
        Long groupId = noFollowResponse.getGroupId();
        if (groupId == null) {
            return;
        }
        // Posted to the root view so the join flow starts after the current frame.
        binding.getRoot().post(() -> openTeamApply(groupId));
    }

    public final void openTeamApply(Long groupId) {
        FanGroupJumpHelper.joinFanGroup(this, groupId);
    }

    public final void refreshMyDaemon() {
        ActorMyDaemonFragment fragment = findFragment(ActorMyDaemonFragment.class);
        // Nothing happens when no daemon fragment is added, such as for actors without the cotton
        // doll tab.
        if (fragment != null && fragment.isAdded()) {
            fragment.refreshData();
        }
    }

    public void onBackPressedAction(int selectedTabType) {
        // If the rank activity follows this one in the activity list, closing this page returns to
        // it; otherwise a new rank page is opened for the given tab type.
        if (isRankActivityAbove()) {
            finish();
        } else {
            Navigator.openHonorRankForMonth(this, selectedTabType);
        }
    }

    public final boolean isRankActivityAbove() {
        java.util.List<Activity> stack = ActivityUtils.getActivityList();
        // With fewer than two activities, or when this activity is the last in the list, there is
        // no following activity and the result is false.
        if (stack == null || stack.size() < 2) {
            return false;
        }
        for (int i = 0; i < stack.size(); i++) {
            if (stack.get(i) == this) {
                if (i < stack.size() - 1) {
                    Activity above = stack.get(i + 1);
                    // The following activity counts only while it is not finishing or destroyed.
                    return above instanceof HomeStarLightHonorRankActivity
                            && !above.isFinishing()
                            && !above.isDestroyed();
                }
                break;
            }
        }
        return false;
    }

    public final void rebuildPages(List<String> title, List<Integer> id) {
        try {
            tabTitles.clear();
            if (title != null) {
                tabTitles.addAll(title);
            }
            tabIds.clear();
            if (id != null) {
                tabIds.addAll(id);
            }
            // The adapter gets the pageFactories list, so the page count comes from the factories,
            // while titles and ids are copied into the fields.
            TabFragmentAdapter adapter = new TabFragmentAdapter(this, pageFactories);
            binding.pager.setAdapter(adapter);
            ViewPagerUtils.scaleTouchSlop(binding.pager, 3);
            if (tabLayoutMediator != null) {
                tabLayoutMediator.detach();
                // The old mediator is detached first so it stops updating the TabLayout.
                binding.pager.setCurrentItem(-1);
            }
            // Unregistering first keeps the same callback from being registered twice across
            // rebuilds.
            binding.pager.unregisterOnPageChangeCallback(pageChangeCallback);
            binding.pager.registerOnPageChangeCallback(pageChangeCallback);
            // Both flags are false: the mediator does not rebuild tabs on adapter data changes,
            // and tab clicks switch pages without a smooth scroll.
            tabLayoutMediator = new TabLayoutMediator(binding.tabLayout, binding.pager, false, false,
                    (tab, position) -> {
                        try {
                            // A position past the last title falls back to the first title. A null
                            // title list throws here, and the exception is printed.
                            tab.setText(position > title.size() - 1 ? title.get(0) : title.get(position));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
            );
            tabLayoutMediator.attach();
            bindTabListener();
            if (viewModel.homePageStatus == HomePageStatus.WATCH_ACTOR) {
                binding.tabLayout.post(this::scrollToDefaultTab);
            }
            // The intent's tab is selected at most once. If the tab is not in this build,
            // tabJumpDone stays false, so a later rebuild that adds it, such as the cabinet or
            // guard tab, can still select it.
            if (!tabJumpDone) {
                Integer tabType = viewModel.params.getTab();
                if (tabType == null) {
                    tabJumpDone = true;
                } else {
                    try {
                        int index = indexOfTabType(tabType);
                        //防空指针异常检测
                        if (index >= 0 && index < binding.tabLayout.getTabCount()) {
                            TabLayout.Tab tab = binding.tabLayout.getTabAt(index);
                            if (tab != null) {
                                tabJumpDone = true;
                                // Delayed 100 ms so the mediator's tabs and the adapter's pages
                                // exist when the page is selected.
                                binding.tabLayout.postDelayed(() -> selectTabIfAttached(index), 100);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // Uses the pager's current item after the rebuild, so the leave-message button matches
            // the page being shown.
            updateFabVisibility(binding.pager.getCurrentItem());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void bindTabListener() {
        if (tabSelectedListener != null) {
            binding.tabLayout.removeOnTabSelectedListener(tabSelectedListener);
        }
        tabSelectedListener = TabViewHelper.createTabSelectedListener(this::onTabSelected);
        binding.tabLayout.addOnTabSelectedListener(tabSelectedListener);
    }

    public final void onTabSelected(TabLayout.Tab tab) {
        if (tab == null) {
            return;
        }
        int index = indexOfActorTab(tabTitles);
        // When the selected tab is the sign wall tab, its custom view is refreshed; other tabs are
        // not handled here.
        if (index >= 0 && tab.getPosition() == index) {
            selectTabSafely(index);
        }
    }

    public final void scrollToDefaultTab() {
        if (!isFinishing() && !isDestroyed() && binding != null) {
            // Like reselectActorTab, this only refreshes the sign wall tab's view; it checks the
            // lifecycle because it runs from a posted runnable.
            selectTabByTitles(tabTitles);
        }
    }

    public final void selectTabIfAttached(int position) {
        if (!isFinishing() && !isDestroyed() && binding != null) {
            // The lifecycle is checked again because this runs 100 ms after being posted.
            selectPage(position);
        }
    }

    public final void selectTabAt(int position) {
        if (isFinishing() || isDestroyed() || binding == null) {
            return;
        }
        TabLayout.Tab tab = binding.tabLayout.getTabAt(position);
        if (tab != null) {
            // Selecting the tab lets the mediator move the pager to the matching page.
            tab.select();
        }
    }

    public boolean selectTabByType(int type) {
        // An unknown type gives -1, which selectPage rejects and reports as false.
        return selectPage(indexOfTabType(type));
    }

    /**
     * Navigator.openCelebrityHomePage: when this page already shows the celebrity, its tab 5 is
     * selected here instead of opening another page.
     */
    public boolean tryShowCelebrity(String celebrityId) {
        // Returns true whenever the celebrity matches, even if no tab of type 5 exists and the
        // selection fails.
        if (viewModel.actorInfo == null || celebrityId == null
                || !celebrityId.equals(viewModel.actorInfo.getCelebrityId())) {
            return false;
        }
        selectTabByType(5);
        return true;
    }

    public final boolean selectPage(int index) {
        // Bounds are checked against tabTitles, not the adapter's item count.
        if (index < 0 || index >= tabTitles.size() || binding == null
                || binding.pager == null || binding.tabLayout == null) {
            return false;
        }
        try {
            // The pager moves without animation first, and then the tab is selected so the
            // TabLayout shows the same position.
            binding.pager.setCurrentItem(index, false);
            if (binding.tabLayout.getTabAt(index) != null) {
                binding.tabLayout.getTabAt(index).select();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public void selectTabWithTitle(String title) {
        if (title != null && !tabTitles.isEmpty()) {
            // Uses the first exact title match. With no match the index stays -1, and selectPage
            // does nothing.
            int index = -1;
            for (int i = 0; i < tabTitles.size(); i++) {
                if (title.equals(tabTitles.get(i))) {
                    index = i;
                    break;
                }
            }
            selectPage(index);
        }
    }

    public final void selectTabByTitles(List<String> titles) {
        selectTabSafely(indexOfActorTab(titles));
    }

    public final void selectTabSafely(int index) {
        if (index < 0) {
            return;
        }
        TabLayout.Tab tab = binding.tabLayout.getTabAt(index);
        if (tab == null) {
            return;
        }
        // Does not select the tab; it gives the tab a custom view whose style depends on whether
        // the actor settled in over two weeks.
        TabViewHelper.setTabView(this, tab, isSettledInOver2Weeks());
    }

    public final int indexOfActorTab(List<String> titles) {
        if (titles != null && !titles.isEmpty()) {
            // Only the sign wall title counts, so -1 is returned for a null or empty list or when
            // that tab is absent.
            String signWallTitle = getString(R.string.tab_personal_sign_wall);
            for (int i = 0; i < titles.size(); i++) {
                if (signWallTitle.equals(titles.get(i))) {
                    return i;
                }
            }
        }
        return -1;
    }

    // 先按 Tab 类型查找，找不到再按标题匹配。
    public final int indexOfTabType(int type) {
        // Example: tabIds [3, 4, 5] and type 5 return 2 at once. The title fallback runs only when
        // no id matches.
        if (!tabIds.isEmpty()) {
            for (int i = 0; i < tabIds.size(); i++) {
                Integer id = tabIds.get(i);
                if (id != null && id == type) {
                    return i;
                }
            }
        }
        String title;
        if (type == 1) {
            title = getString(R.string.tab_actor_dynamic);
        } else if (type == 3) {
            title = getString(R.string.tab_fans_dom);
        } else if (type == 4) {
            title = getString(R.string.tab_short_dramas);
        } else if (type == 2) {
            title = getString(R.string.tab_fans_group);
        } else if (type == 5) {
            title = getString(R.string.tab_personal_sign_wall);
        } else if (type == 6) {
            title = getString(R.string.tab_my_daemon);
        } else if (type == 10) {
            title = getString(R.string.tab_user_dynamic);
        } else if (type == 7) {
            title = getString(R.string.tab_flash_card);
        } else if (type == 8) {
            title = getString(R.string.tab_doll_cabinet);
        } else if (type == 9) {
            title = getString(R.string.tab_diy_guard_station);
        } else {
            // Types without a known title return -1 unless the id matched above.
            title = null;
        }
        if (title != null && !tabTitles.isEmpty()) {
            for (int i = 0; i < tabTitles.size(); i++) {
                if (title.equals(tabTitles.get(i))) {
                    return i;
                }
            }
        }
        return -1;
    }

    public boolean isCelebrityTabMatch(@Nullable String celebrityId) {
        if (TextUtils.isEmpty(celebrityId) || viewModel == null || viewModel.params == null) {
            return false;
        }
        if (!TextUtils.equals(viewModel.params.getCelebrityId(), celebrityId)) {
            return false;
        }
        // Type 9 is the DIY guard tab in indexOfTabType; the result tells whether a page was
        // selected.
        return selectTabByType(9);
    }

    public final boolean isSettledInOver2Weeks() {
        // Only the value 1 counts; null or any other value is false, as is any mode other than
        // watching an actor.
        return viewModel != null
                && viewModel.homePageStatus == HomePageStatus.WATCH_ACTOR
                && viewModel.actorInfo != null
                && viewModel.actorInfo.getSettledInOver2Weeks() != null
                && viewModel.actorInfo.getSettledInOver2Weeks() == 1;
    }

    public boolean isFansTabMatch(@Nullable String celebrityId) {
        if (TextUtils.isEmpty(celebrityId) || viewModel == null || viewModel.params == null) {
            return false;
        }
        if (!TextUtils.equals(viewModel.params.getCelebrityId(), celebrityId)) {
            return false;
        }
        // Type 5 is the sign wall tab in indexOfTabType, despite the method's fans wording.
        return selectTabByType(5);
    }

    public void scheduleFansGroupRefresh() {
        if (!selectTabByType(2)) {
            return;
        }
        // Posted so the fragment is looked up after the tab switch has been handled; it refreshes
        // only if one is found.
        binding.getRoot().post(() -> refreshFansGroup());
    }

    public final void refreshFansGroup() {
        ActorFansGroupFragment fragment = findFragment(ActorFansGroupFragment.class);
        if (fragment != null) {
            fragment.refreshIfAdded();
        }
    }

    public void updateFollowState(boolean followed) {
        UserInfo info = viewModel.getUserInfo.getValue();
        if (info != null) {
            // Changes the flag in place (1 or 0) on the object held by getUserInfo without posting
            // a new value, so no observer runs again.
            info.setAlreadyFollowFlag(followed ? 1 : 0);
        }
        binding.otherUserInfo.updateFollowState(followed);
    }

    public void expandAppBar() {
        try {
            // Expands with animation; any exception is printed and ignored.
            binding.appBar.setExpanded(true, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void setupFabClicks() {
        // Taps reach this listener through performClick in onFabDrag, and the dialog opens only
        // for a logged-in user.
        binding.fabLeaveMessage.setOnClickListener(new LoginRequiredClickListener() {
            @Override
            public void onLoggedInClick(View v) {
                openLeaveMessageDialog();
            }
        });
        binding.fabLeaveMessage.setOnTouchListener(this::onFabDrag);
    }

    public final void updateFabVisibility(int position) {
        binding.fabLeaveMessage.setVisibility(isWatchActorTab(position) ? View.VISIBLE : View.GONE);
    }

    public final boolean isWatchActorTab(int position) {
        // True only in actor mode and only for the sign wall tab, so the leave-message button
        // belongs to that tab alone.
        return viewModel != null
                && viewModel.homePageStatus == HomePageStatus.WATCH_ACTOR
                && position >= 0
                && position < tabTitles.size()
                && getString(R.string.tab_personal_sign_wall).equals(tabTitles.get(position));
    }

    public final void openLeaveMessageDialog() {
        if (viewModel == null || viewModel.params == null) {
            return;
        }
        // Checks again at tap time, since the page may have changed since the button was shown.
        if (!isWatchActorTab(binding.pager.getCurrentItem())) {
            return;
        }
        String celebrityId = viewModel.params.getCelebrityId();
        if (celebrityId == null || celebrityId.isEmpty()) {
            return;
        }
        String celebrityName = viewModel.actorInfo == null ? null : viewModel.actorInfo.getNickname();
        Long productId = viewModel.params.getProductId();
        // The product id from actorInfo takes precedence over the one in params when both exist.
        if (viewModel.actorInfo != null && viewModel.actorInfo.getProductId() != null) {
            productId = viewModel.actorInfo.getProductId();
        }
        PersonalSignWallLeaveMessageDialogFragment.show(getSupportFragmentManager(), celebrityId, celebrityName, productId);
    }

    public final void refreshUserFragment(UserInfo info) {
        if (info == null) {
            return;
        }
        UserDynamicFragment fragment = findFragment(UserDynamicFragment.class);
        if (fragment != null) {
            // Updates the visible dynamic fragment's name and avatar without rebuilding the tabs.
            fragment.updateProfile(info.getNickname(), info.getAvatar());
        }
    }

    @Nullable
    public ActorFansDomFragment getFansDomFragment() {
        return findFragment(ActorFansDomFragment.class);
    }

    @Nullable
    public final <T extends Fragment> T findFragment(Class<T> clazz) {
        FragmentManager fm = getSupportFragmentManager();
        // Searches depth-first through added fragments and their children, and returns the first
        // instance of the class found in FragmentManager order; fragments not added are skipped.
        for (Fragment fragment : fm.getFragments()) {
            if (!fragment.isAdded()) {
                continue;
            }
            if (clazz.isInstance(fragment)) {
                return clazz.cast(fragment);
            }
            Fragment nested = findChildFragment(fragment, clazz);
            if (nested != null) {
                return (T) nested;
            }
        }
        return null;
    }

    @Nullable
    public final <T extends Fragment> T findChildFragment(Fragment parent, Class<T> clazz) {
        // Recurses through each child manager, so fragments nested at any depth are found.
        if (!parent.isAdded()) {
            return null;
        }
        FragmentManager fm = parent.getChildFragmentManager();
        for (Fragment fragment : fm.getFragments()) {
            if (!fragment.isAdded()) {
                continue;
            }
            if (clazz.isInstance(fragment)) {
                return clazz.cast(fragment);
            }
            Fragment nested = findChildFragment(fragment, clazz);
            if (nested != null) {
                return (T) nested;
            }
        }
        return null;
    }

    public final void applyHeaderStyle() {
        // Both backgrounds come from the view model's strategy; the title colors are set only in
        // user mode.
        binding.headerBackground.setBackground(viewModel.actorRankBgStrategy.getHeaderBackground(this));
        binding.collapsedBackground.setBackground(viewModel.actorRankBgStrategy.getCollapsedBackground(this));
        binding.collapsingToolbar.setContentScrimColor(getColor(R.color.toolbar_scrim));
        if (viewModel.homePageStatus == HomePageStatus.WATCH_USER) {
            binding.secondTitleBar.setTitleColor(getColor(R.color.toolbar_tint));
            binding.titleBar.setTitleColor(getColor(R.color.toolbar_tint));
        }
        AppBarLayout.LayoutParams collapsedParams = new AppBarLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                SDDisplayHelper.dpToPx(52)
        );
        // The rank bar is fixed at 52 dp high, the rank container fills its parent with no
        // margins, and the overlay is hidden.
        binding.rankBar.setLayoutParams(collapsedParams);
        ViewGroup.LayoutParams rankParams = binding.rankContainer.getLayoutParams();
        if (rankParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) rankParams;
            margins.width = ViewGroup.LayoutParams.MATCH_PARENT;
            margins.height = ViewGroup.LayoutParams.MATCH_PARENT;
            margins.setMargins(0, 0, 0, 0);
            binding.rankContainer.requestLayout();
        }
        binding.rankOverlay.setVisibility(View.GONE);
        // Reapplies the last collapsed state so a style change keeps the correct rank background.
        updateRankBackground(rankBgCollapsed);
        ViewGroup.LayoutParams tabParams = binding.tabLayout.getLayoutParams();
        if (tabParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) tabParams;
            margins.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            // The tab strip wraps its content and is 52 dp high, matching the rank bar.
            margins.height = SDDisplayHelper.dpToPx(52);
            margins.setMargins(0, 0, 0, 0);
            binding.tabLayout.requestLayout();
        }
        updateToolbarColors();
    }

    public final void updateRankBackground(boolean collapsed) {
        // Stored so that applyHeaderStyle can restore the same background later.
        rankBgCollapsed = collapsed;
        if (collapsed) {
            binding.rankBar.setBackground(viewModel.actorRankBgStrategy.getCollapsedBackground(this));
        } else {
            binding.rankBar.setBackground(viewModel.actorRankBgStrategy.getExpandedBackground(this));
        }
        ViewUtils.setVisibleWhen(binding.rankContainer, true);
    }

    public final void updateToolbarColors() {
        int color = getColor(R.color.toolbar_tint);
        ColorStateList tintList = ColorStateList.valueOf(color);
        ImageViewCompat.setImageTintList(binding.backImage, tintList);
        ImageViewCompat.setImageTintList(binding.moreImage, tintList);
        // The color is applied both as a tint list and as a color filter.
        binding.backImage.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        binding.moreImage.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        // 已折叠、位于顶部或出错时显示返回键；更多按钮还需资料就绪。
        boolean atTop = scrollOffset >= -1;
        boolean occupyTopActionArea = appBarCollapsed || atTop || errorShown;
        binding.backImage.setVisibility(occupyTopActionArea ? View.VISIBLE : View.INVISIBLE);
        binding.moreImage.setVisibility(occupyTopActionArea && contentReady ? View.VISIBLE : View.INVISIBLE);
        ((View) binding.moreImage.getParent()).setVisibility(binding.moreImage.getVisibility());
        binding.collapsedHeader.setVisibility(appBarCollapsed ? View.VISIBLE : View.INVISIBLE);
    }

    public final void onPostStatRefresh() {
        if (binding == null) {
            return;
        }
        // Tab type 10 is the user dynamic tab; if it is absent, nothing else happens.
        if (!selectTabByType(10)) {
            return;
        }
        showDynamicTab(0);
    }

    public final void bindHeader(@Nullable String avatar, @Nullable String name, @Nullable Integer offAccount,
                            @Nullable Integer membershipType, boolean isAuth) {
        ImageLoader.load(binding.avatarImage, avatar);
        // A null or empty name is shown as empty text.
        binding.tvName.setText(TextUtils.isEmpty(name) ? "" : name);
        // The auth icon is GONE rather than invisible when the user is not authenticated.
        ViewUtils.setGoneWhen(binding.ivAuth, !isAuth);
        ViewBinder.bindMemberIcon(binding.ivMember, offAccount, membershipType);
    }

    private float clampFloat(float value, float min, float max) {
        // Example: clampFloat(1000, 0, 920) returns 920 and clampFloat(-30, 0, 920) returns 0.
        return Math.max(min, Math.min(value, max));
    }

    @Override
    public void onDestroy() {
        // The keyboard is hidden before the base class tears the activity down.
        KeyboardUtils.hideKeyboard(this);
        super.onDestroy();
    }

    public final ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Runs on every scroll frame and updates the bottom post bar for the tab at the
            // left-hand position; a position outside tabTitles throws, and the exception is
            // printed.
            try {
                String tab = tabTitles.get(position);
                if (viewModel != null) {
                    viewModel.showBottomFandomPost(HomePageActivity.this, tab);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            updateFabVisibility(position);

            // Selecting the daemon tab (id 6) reloads its fragment each time it becomes the
            // current page.
            if (position >= 0 && position < tabIds.size() && tabIds.get(position) == 6) {
                refreshMyDaemon();
            }
        }
    };
}
