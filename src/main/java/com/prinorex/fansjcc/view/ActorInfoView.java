/*
 * Shows an actor's profile header, with avatar, rank frame, nickname, badges, medal strip, count
 * row and a strip of daily fan statistics, and wires taps to navigation, like, follow and check-in
 * requests. setData binds the header and installs click handlers from one ActorInfoResponse. The
 * count row and stats strip are driven separately by showActorInfo/clearActorInfo and
 * showFansData/clearFansData. Each of those records a per-source state and calls
 * updateLayoutState, which renders nothing until both sources have reported and then shows or
 * hides the data area. resetState returns both sources to pending so the next pair of reports
 * re-renders.
 */
package com.prinorex.fansjcc.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dataeye.design.utils.SDActivityUtils;
import com.dataeye.design.utils.SDDisplayHelper;
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.image.ImageLoader;
import com.prinorex.fansjcc.image.NumberFormatter;
import com.prinorex.fansjcc.session.CheckInHelper;
import com.prinorex.fansjcc.session.LoginManager;
import com.prinorex.fansjcc.session.Navigator;
import com.prinorex.fansjcc.session.StarlightBalanceManager;
import com.prinorex.fansjcc.session.UserSpManager;
import com.prinorex.fansjcc.session.ViewBinder;
import com.prinorex.fansjcc.activity.detail.ImageViewerActivity;
import com.prinorex.fansjcc.activity.follow.BuSignActivity;
import com.prinorex.fansjcc.activity.homepage.HomePageActivity;
import com.prinorex.fansjcc.data.local.StarLightHonorFollowResult;
import com.prinorex.fansjcc.data.model.ImageViewerParams;
import com.prinorex.fansjcc.data.params.ActorMedalWallParams;
import com.prinorex.fansjcc.data.params.HomePageParams;
import com.prinorex.fansjcc.data.response.ActorFansDataResponse;
import com.prinorex.fansjcc.data.response.ActorInfoResponse;
import com.prinorex.fansjcc.data.response.CheckInResponse;
import com.prinorex.fansjcc.data.response.GetMonthRankListResponse;
import com.prinorex.fansjcc.data.response.StarAddTipResponse;
import com.prinorex.fansjcc.data.response.StarLightHonorResponse;
import com.prinorex.fansjcc.databinding.ViewActorInfoBinding;
import com.prinorex.fansjcc.callback.BaseCallBack;
import com.prinorex.fansjcc.callback.DataCallBack;
import com.prinorex.fansjcc.eventbus.ActivityEventBus;
import com.prinorex.fansjcc.eventbus.EventPayload;
import com.prinorex.fansjcc.toast.BooleanUtils;
import com.prinorex.fansjcc.toast.ToastUtils2;
import com.prinorex.fansjcc.toast.ViewUtils;
import com.prinorex.fansjcc.api.ApiServices;
import com.prinorex.fansjcc.listener.DebouncedClickListener;
import com.prinorex.fansjcc.listener.LoginRequiredClickListener;
import com.prinorex.fansjcc.dialog2.DialogHelper;
import com.prinorex.fansjcc.fancontribution.MedalWallAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Click handling is done by listeners attached to individual child views; the class-level onClick
 * is empty.
 */
public class ActorInfoView extends FrameLayout implements View.OnClickListener {

    /**
     * Set by initView, which both constructors call, so every bind method can dereference it.
     */
    public ViewActorInfoBinding binding;
    /**
     * Notified after a successful like response, before the toast is shown; when null, the like
     * only toasts.
     */
    public OnLikeListener listener;
    /**
     * Supplies the celebrity id for like and rank-entry taps, and the fallback user and celebrity
     * ids when the list openers receive null info.
     */
    public HomePageParams homePageParams;

    /**
     * Feeds the count row through updateLayoutState; it is kept apart from actorInfo, which only
     * setData writes.
     */
    @Nullable
    public ActorInfoResponse infoResponse;
    @Nullable
    public ActorFansDataResponse fansData;
    // 0：尚未返回，1：已返回数据，2：已清空
    public int infoState = 0;
    /**
     * Uses the same three codes as infoState for the fan-statistics source; updateLayoutState
     * returns at once while either is 0.
     */
    public int fansState = 0;
    /**
     * True when updateLayoutState last left the data area showing; resetState reads it so existing
     * content stays visible while new data loads.
     */
    public boolean hasContent;
    /**
     * Last value given to setData; the click handlers capture the info argument itself rather than
     * reading this field.
     */
    public ActorInfoResponse actorInfo;


    /**
     * Delegates to the attribute constructor so initView runs exactly once.
     */
    public ActorInfoView(@NonNull Context context) {
        this(context, null);
    }

    /**
     * Inflates and attaches the child layout right away, so binding is usable before any setter is
     * called.
     */
    public ActorInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }


    /**
     * 清空艺人信息（视角信息）
     */
    public void clearActorInfo() {
        infoResponse = null;
        // State 2 rather than 0 counts the info source as reported, so the layout can still render
        // from fan data alone.
        infoState = 2;
        updateLayoutState();
    }

    /**
     * 显示/更新艺人信息（视角信息）
     */
    public void showActorInfo(@NonNull ActorInfoResponse actorInfoResponse) {
        infoResponse = actorInfoResponse;
        // This only re-renders if fan data has already reported; otherwise updateLayoutState just
        // returns.
        infoState = 1;
        updateLayoutState();
    }

    /**
     * Binds the header from info and replaces every click handler; info may be null, in which case
     * bindHeaderState zeroes the counts and the list openers fall back to homePageParams. Handlers
     * capture this info instance, so follow and check-in flags they change are written onto it and
     * read back on later taps.
     */
    public void setData(ActorInfoResponse info) {
        actorInfo = info;
        bindHeaderState(info);
        // A null or empty avatar becomes "", so ImageLoader always gets a non-null string.
        String avatar = info == null || TextUtils.isEmpty(info.getAvatar()) ? "" : info.getAvatar();
        ImageLoader.loadImage(binding.avatarImage, avatar);
        binding.avatarImage.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                Activity activity = SDActivityUtils.getActivity(v);
                // requireLogin returning true ends the tap, so only logged-in users reach the
                // viewer.
                if (LoginManager.getInstance().requireLogin(activity)) {
                    return;
                }
                // Recomputed at tap time from the captured info, using the same empty-to-"" rule
                // as above.
                String avatar = info == null || TextUtils.isEmpty(info.getAvatar()) ? "" :
                        info.getAvatar();
                List<String> pathList = new ArrayList<>();
                // With no avatar the viewer gets the default drawable's resource id as text and 2
                // as the first argument; a real URL is passed with 1.
                if (TextUtils.isEmpty(avatar)) {
                    pathList.add(R.drawable.default_avatar + "");
                    ImageViewerActivity.start(activity, new ImageViewerParams<>(2, pathList, 0));
                } else {
                    pathList.add(avatar);
                    ImageViewerActivity.start(activity, new ImageViewerParams<>(1, pathList, 0));
                }

            }
        });
        // Bottom padding is 15dp when no info, no rank number, or a level style reporting no
        // frame; otherwise 5dp, since a frame is drawn.
        boolean flag = info == null || info.getRankNum() == null || ViewBinder.createLevelStyle(info.getRankNum()).hasNoFrame();
        if (flag) {
            setPadding(0, 0, 0, SDDisplayHelper.dpToPx(15));
        } else {
            setPadding(0, 0, 0, SDDisplayHelper.dpToPx(5));
        }
        if (info != null) {
            binding.rankFrameImage.setImageDrawable(ViewBinder.createLevelStyle(info.getRankNum()).getFrameDrawable(SDActivityUtils.getActivity(binding.rankFrameImage), info.getGender()));
            bindTextOrHide(binding.nicknameText, info.getNickname());
            ViewBinder.bindMemberLevelIcon(binding.memberLevelIcon, info.getMembershipType());
            // Intro and tag text stay hidden whatever the data holds.
            ViewUtils.setGoneWhen(binding.introText, true);
            ViewUtils.setGoneWhen(binding.tagText, true);
            // The auth icon is shown only when isAuth equals exactly 1; any other value hides it.
            ViewUtils.setGoneWhen(binding.authIcon, info.getIsAuth() == 1 ? false : true);
            // The follow button reflects three inputs: checked in today, consecutive check-in
            // days, and followed.
            ViewBinder.bindFollowStateWithCount(binding.followButton, binding.followIcon, binding.followText, info.getAlreadyCheckInFlag() == 1, info.getContinueCheckinDays(), info.getAlreadyFollowFlag() == 1);
            // A null or empty medal list hides the whole medal section.
            if (info.getActorMedals() != null && !info.getActorMedals().isEmpty()) {
                binding.medalSection.setVisibility(View.VISIBLE);
                ViewUtils.setVisibleWhen(binding.medalWallEntry, true);
                List<StarLightHonorResponse.ActorMedalsDTO> celebrityActorRankingBadge = new ArrayList<>();
                // At most eight medals are shown, matching the eight-cell sizing in
                // updateMedalWallSize; for example, 11 medals keep indexes 0 to 7.
                if (info.getActorMedals().size() > 8) {
                    celebrityActorRankingBadge.addAll(info.getActorMedals().subList(0, 8));
                } else {
                    celebrityActorRankingBadge.addAll(info.getActorMedals());
                }
                MedalWallAdapter adapter = new MedalWallAdapter(info.getNickname(), celebrityActorRankingBadge, false);
                binding.medalRecyclerView.setAdapter(adapter);
                binding.medalRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                // Cell sizing needs the list's measured width, which is only known after layout,
                // so it is posted.
                postMedalWallResize(adapter);
                ViewUtils.setVisibleWhen(binding.medalWallEntry, true);
                binding.medalWallEntry.setOnClickListener(new DebouncedClickListener() {
                    @Override
                    public void onDebouncedClick(View v) {
                        ActorMedalWallParams params = new ActorMedalWallParams(0, info.getCelebrityId(), info.getNickname());

                        Navigator.openActorMedalWall(SDActivityUtils.getActivity(v), params);
                    }
                });
            } else {
                binding.medalSection.setVisibility(View.GONE);
            }

        }
        binding.introText.setOnClickListener(null);
        // Lambdas capture info, so a null info makes the openers fall back to homePageParams.
        binding.fansLayout.setOnClickListener(v -> openUserHomePage(info, v));
        binding.followLayout.setOnClickListener(v -> openActorHomePage(info, v));
        binding.postLayout.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                Activity activity = SDActivityUtils.getActivity(v);
                // Outside HomePageActivity this tap does nothing; inside, it selects tab type 3.
                if (activity instanceof HomePageActivity) {
                    ((HomePageActivity) activity).selectTabByType(3);
                }
            }
        });
        // The same listener is attached to the button and to its icon and text, so a tap on any of
        // them runs this handler.
        setClickListeners(binding.likeButton, new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                Activity activity = SDActivityUtils.getActivity(v);
                if (LoginManager.getInstance().requireLogin(activity)) {
                    return;
                }
                // The celebrity id comes from homePageParams, not from info. On failure nothing is
                // shown.
                ApiServices.getUserService().likeActor(homePageParams.getCelebrityId()).enqueue(new DataCallBack<StarAddTipResponse>() {
                    @Override
                    public void onFailed(int errorCode, String errorMsg) {

                    }

                    @Override
                    public void onDataResult(StarAddTipResponse data, String msg) {
                        // The listener fires first, then one toast: the server message if present;
                        // else default text when data is null; else the starlight gain only when
                        // positive, so addStarlight 5 shows "星光+5" and 0 shows nothing.
                        if (listener != null) {
                            listener.onLike();
                        }
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtils2.showShort(msg);
                        } else if (data == null) {
                            ToastUtils2.showShort("点赞成功");
                        } else {
                            if (BooleanUtils.isPositive(data.getAddStarlight())) {
                                ToastUtils2.showShort("星光+" + data.getAddStarlight());
                            }

                        }
                    }
                });

            }
        }, binding.likeIcon, binding.likeText);
        setClickListeners(binding.followButton, new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                Activity activity = SDActivityUtils.getActivity(v);
                if (LoginManager.getInstance().requireLogin(activity)) {
                    return;
                }
                // A null info makes the tap a no-op once login has passed.
                if (info != null) {
                    // Flags are read at tap time from info, so changes made by earlier follow or
                    // check-in callbacks decide the branch taken.
                    handleFollowOrCheckIn(activity, info, info.getAlreadyFollowFlag() == 1, info.getAlreadyCheckInFlag() == 1);
                }
            }
        }, binding.followIcon, binding.followText);
        setClickListeners(binding.moreButton, new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // The sheet is given the captured info, which may be null.
                DialogHelper.showActorInfoSheet(v.getContext(), info, null);
            }
        });
        // Rank row is bound last and shows only when the rank feature is enabled.
        bindRankInfo(info);
    }

    public void setListener(OnLikeListener listener) {
        this.listener = listener;
    }

    public void setParams(HomePageParams params) {
        // The like handler reads the celebrity id from this, so it is needed before the like
        // button is tapped.
        this.homePageParams = params;
    }

    /**
     * 清空粉丝数据（粉丝视角）
     */
    public void clearFansData() {
        fansData = null;
        // State 2 counts the fan source as reported but empty.
        fansState = 2;
        updateLayoutState();
    }

    /**
     * 显示/更新粉丝数据（粉丝视角）
     */
    public void showFansData(@Nullable ActorFansDataResponse actorFansDataResponse) {
        fansData = actorFansDataResponse;
        // Null data under state 1 renders like empty data, because bindFansData then returns
        // false.
        fansState = 1;
        updateLayoutState();
    }

    /**
     * 重置状态
     */
    public void resetState() {
        // Both sources go back to pending, so updateLayoutState ignores calls until both report
        // again.
        infoState = 0;
        fansState = 0;
        infoResponse = null;
        fansData = null;
        // If nothing was showing, the area is made invisible rather than gone; visible content is
        // left as is until the new data arrives.
        if (!hasContent) {
            ViewUtils.setInvisibleWhen(binding.dataScrollView, true);
        }
    }

    public void initView() {
        // Inflated without a parent and then added as this FrameLayout's only child.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_actor_info, null, false);
        binding = ViewActorInfoBinding.bind(view);
        addView(binding.getRoot());
        // Tag flow, intro and tag start hidden, and later binds keep them hidden.
        ViewUtils.setGoneWhen(binding.tagFlowLayout, true);
        ViewUtils.setGoneWhen(binding.introText, true);
        ViewUtils.setGoneWhen(binding.tagText, true);
    }

    public final void updateLayoutState() {
        // Renders only once both sources have left state 0. For example, info 1 with fans 2 binds
        // the count row, empties the stats strip, hides the divider and shows the area; info 2
        // with fans 1 where every count is zero leaves bindFansData returning false, so the area
        // is gone.
        if (infoState == 0 || fansState == 0) {
            return;
        }
        boolean hasInfo = infoState == 1;
        boolean hasFans = fansState == 1;
        if (!hasInfo && !hasFans) {
            ViewUtils.setGoneWhen(binding.dataScrollView, true);
            hasContent = false;
            return;
        }
        // Null is passed when info state is 2, which hides the whole count row.
        bindActorInfo(hasInfo ? infoResponse : null);
        boolean hasFansData = bindFansData(hasFans ? fansData : null);
        boolean hasActorInfoContent = hasInfo && infoResponse != null;
        // The divider between the count row and the stats strip shows only when both have content.
        ViewUtils.setGoneWhen(binding.fansDataDivider, !(hasFansData && hasActorInfoContent));
        if (!hasInfo && !hasFansData) {
            ViewUtils.setGoneWhen(binding.dataScrollView, true);
            hasContent = false;
            return;
        }
        // Both calls are needed, since the area may have been left gone here or invisible by
        // resetState.
        ViewUtils.setGoneWhen(binding.dataScrollView, false);
        ViewUtils.setInvisibleWhen(binding.dataScrollView, false);
        hasContent = true;
    }

    /**
     * Null hides every count column and its divider. Otherwise fans and likes always show, while
     * posts and follows show only when the settled-in flag is Boolean TRUE; null counts as not
     * settled.
     */
    public final void bindActorInfo(@Nullable ActorInfoResponse info) {
        if (info == null) {
            ViewUtils.setGoneWhen(binding.postLayout, true);
            ViewUtils.setGoneWhen(binding.followLayout, true);
            ViewUtils.setGoneWhen(binding.fansLayout, true);
            ViewUtils.setGoneWhen(binding.likeLayout, true);
            ViewUtils.setGoneWhen(binding.postDivider, true);
            ViewUtils.setGoneWhen(binding.followDivider, true);
            ViewUtils.setGoneWhen(binding.fansDivider, true);
            return;
        }
        boolean authorized = Boolean.TRUE.equals(info.getHasSettledIn());
        ViewUtils.setGoneWhen(binding.postLayout, !authorized);
        ViewUtils.setGoneWhen(binding.followLayout, !authorized);
        ViewUtils.setGoneWhen(binding.postDivider, !authorized);
        ViewUtils.setGoneWhen(binding.followDivider, !authorized);
        if (authorized) {
            // Counts of hidden columns are not rewritten, so they keep their last text.
            binding.postCountText.setText(NumberFormatter.formatCount(info.getPostNum()));
            binding.followCountText.setText(NumberFormatter.formatCountString(info.getFollowNum()));
        }
        binding.fansCountText.setText(NumberFormatter.formatCountString(info.getFansNum()));
        binding.likeCountText.setText(NumberFormatter.formatCount(info.getLikeNum()));
        ViewUtils.setGoneWhen(binding.fansLayout, false);
        ViewUtils.setGoneWhen(binding.likeLayout, false);
        ViewUtils.setGoneWhen(binding.fansDivider, false);
    }

    /**
     * Rebuilds the stats strip from scratch and returns true when at least one item was added; for
     * example, only todayFansNum of 3 gives one item and no dividers.
     */
    public final boolean bindFansData(@Nullable ActorFansDataResponse data) {
        ViewUtils.setGoneWhen(binding.tagFlowLayout, true);
        LinearLayout container = binding.fansDataContainer;
        container.removeAllViews();
        if (data == null) {
            ViewUtils.setGoneWhen(binding.fansDataDivider, true);
            return false;
        }
        // The non-short-circuit |= runs every addStatItem, so each positive metric is added, not
        // just the first.
        boolean changed = false;
        changed |= addStatItem(container, data.getTodayFansNum(), R.string.today_fans_num, R.string.count_format);
        changed |= addStatItem(container, data.getTodayCheckinNum(), R.string.today_checkin_num, R.string.count_format);
        changed |= addStatItem(container, data.getTodayFollowNum(), R.string.today_follow_num, R.string.count_format);
        changed |= addStatItem(container, data.getTodayLikeNum(), R.string.today_like_num, R.string.count_format);
        changed |= addStatItem(container, data.getTodayAssembleNum(), R.string.today_assemble_num, R.string.assemble_count_format);
        changed |= addStatItem(container, data.getVipFansNum(), R.string.vip_fans_num, R.string.count_format);
        changed |= addStatItem(container, data.getGoldFansNum(), R.string.gold_fans_num, R.string.count_format);
        changed |= addStatItem(container, data.getDiamondFansNum(), R.string.diamond_fans_num, R.string.count_format);
        changed |= addStatItem(container, data.getFansGroupNum(), R.string.fans_group_num, R.string.group_count_format);
        return changed;
    }

    /**
     * Hides the rank row when the feature flag is off; otherwise installs the rank-entry handler
     * even when info is null, and shows the starlight rank text only when there is something to
     * show.
     */
    public final void bindRankInfo(@Nullable ActorInfoResponse info) {
        if (!UserSpManager.getInstance().isRankEnabled()) {
            ViewUtils.setGoneWhen(binding.rankLayout, true);
            return;
        }
        ViewUtils.setGoneWhen(binding.rankLayout, false);
        setClickListeners(binding.fansRankEntry, new LoginRequiredClickListener() {
            @Override
            public void onLoggedInClick(View v) {
                // Without params there is no celebrity id, so the tap is ignored.
                if (homePageParams == null) {
                    return;
                }
                Activity activity = SDActivityUtils.getActivity(v);
                GetMonthRankListResponse monthRankListResponse = new GetMonthRankListResponse();
                monthRankListResponse.setIsCurrentMonth(true);
                monthRankListResponse.setCelebrityId(homePageParams.getCelebrityId());
                // Gender falls back to 2 when info or its gender is missing.
                int fansGender = info != null && info.getGender() != null ? info.getGender() : 2;
                Navigator.openUserFanDkpRank(activity, monthRankListResponse, StarlightBalanceManager.getInstance().getFirstRankId(), fansGender);

            }
        });
        if (info == null) {
            ViewUtils.setGoneWhen(binding.starlightRankText, true);
            return;
        }
        // An empty formatted rank hides the label, and its click handler is installed only when
        // the label is shown.
        String countText = ViewBinder.formatBadgeCount(info.getCurrentStarlightRank());
        if (TextUtils.isEmpty(countText)) {
            ViewUtils.setGoneWhen(binding.starlightRankText, true);
        } else {
            ViewUtils.setGoneWhen(binding.starlightRankText, false);
            binding.starlightRankText.setText(getContext().getString(R.string.starlight_rank_format, countText));
            binding.starlightRankText.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    Activity activity = SDActivityUtils.getActivity(v);
                    // Same fallback of 2 for missing gender; inside HomePageActivity the gender
                    // goes to onBackPressedAction, elsewhere the honor rank page opens.
                    int targetGender = info.getGender() != null ? info.getGender() : 2;
                    if (activity instanceof HomePageActivity) {
                        ((HomePageActivity) activity).onBackPressedAction(targetGender);
                    } else {
                        Navigator.openHonorRankForMonth(activity, targetGender);
                    }
                }
            });
        }
    }

    /**
     * Resets the header to its no-info defaults before setData binds real values: with null info
     * all four counts read "0", the medal, post and follow sections hide and the stats strip is
     * emptied.
     */
    public final void bindHeaderState(ActorInfoResponse info) {
        boolean hasInfo = info != null;
        ViewUtils.setVisibleWhen(binding.memberLevelIcon, hasInfo);
        ViewUtils.setInvisibleWhen(binding.authIcon, !hasInfo);
        ViewUtils.setGoneWhen(binding.tagText, true);
        ViewUtils.setGoneWhen(binding.introText, true);
        if (!hasInfo) {
            binding.fansCountText.setText("0");
            binding.likeCountText.setText("0");
            binding.postCountText.setText("0");
            binding.followCountText.setText("0");
            binding.medalSection.setVisibility(GONE);
            ViewUtils.setGoneWhen(binding.postLayout, true);
            ViewUtils.setGoneWhen(binding.followLayout, true);
            binding.fansDataContainer.removeAllViews();
            ViewUtils.setGoneWhen(binding.fansDataDivider, true);
        }
        // Visibility and text changes above can change the view's size, so a new layout pass is
        // requested.
        requestLayout();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Adds one column, with the count inserted into the format string whose resource id is value,
     * above a label; a divider goes before every item but the first. When BooleanUtils.isPositive
     * rejects the count, nothing is added and false is returned.
     */
    public final boolean addStatItem(LinearLayout container, Integer count, int labelResId,
                                int value) {
        if (!BooleanUtils.isPositive(count)) {
            return false;
        }
        if (container.getChildCount() > 0) {
            container.addView(createDivider());
        }
        LinearLayout item = new LinearLayout(getContext());
        item.setOrientation(LinearLayout.VERTICAL);
        item.setGravity(Gravity.CENTER_HORIZONTAL);
        item.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        SDTextView number = new SDTextView(getContext());
        number.setGravity(Gravity.CENTER_HORIZONTAL);
        number.setIncludeFontPadding(false);
        number.setMaxLines(1);
        number.setSingleLine(true);
        // The count is formatted first, then placed into the format resource.
        number.setText(getContext().getString(value, NumberFormatter.formatCount(count)));
        number.setTextColor(ContextCompat.getColor(getContext(), R.color.actor_info_text_color));
        number.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        number.setLineHeight(SDDisplayHelper.dpToPx(22));
        number.setTextBold(2);

        SDTextView label = new SDTextView(getContext());
        label.setLayoutParams((new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)));
        label.setGravity(Gravity.CENTER_HORIZONTAL);
        label.setIncludeFontPadding(false);
        label.setLineHeight(SDDisplayHelper.dpToPx(21));
        // The label is dimmed to 40% opacity below the number.
        label.setAlpha(0.4f);
        label.setText(labelResId);
        label.setTextColor(ContextCompat.getColor(getContext(), R.color.actor_info_text_color));
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

        item.addView(number);
        item.addView(label);
        container.addView(item);
        return true;
    }


    /**
     * Width is half a dp rounded, with at least 1px: density 3.0 gives round(1.5) = 2px, 1.0 gives
     * 1px, and 0.75 gives 0 raised to 1. It is 24dp tall with 20dp margins on each side.
     */
    public final View createDivider() {
        View divider = new View(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                Math.max(1, Math.round(getResources().getDisplayMetrics().density * 0.5f)),
                SDDisplayHelper.dpToPx(24)
        );
        params.setMarginStart(SDDisplayHelper.dpToPx(20));
        params.setMarginEnd(SDDisplayHelper.dpToPx(20));
        divider.setLayoutParams(params);
        divider.setBackgroundResource(R.drawable.actor_info_divider);
        return divider;
    }

    public final void bindTextOrHide(TextView textView, String text) {
        // Null or empty text hides the view and leaves its old text in place.
        ViewUtils.setGoneWhen(textView, TextUtils.isEmpty(text));
        if (!TextUtils.isEmpty(text)) {
            textView.setText(text);
        }
    }

    public final void postMedalWallResize(MedalWallAdapter adapter) {
        // Posting defers sizing until the list has been laid out and has a width.
        binding.medalRecyclerView.post(() -> updateMedalWallSize(adapter));
    }

    /**
     * Fits eight square cells with seven gaps. For example, a 1000px width and a 30px margin give
     * (1000 - 210) / 8 = 98px cells and a 98px list height; a 200px width gives (200 - 210) / 8 =
     * -1, so nothing changes.
     */
    public final void updateMedalWallSize(MedalWallAdapter adapter) {
        int containerWidth = binding.medalRecyclerView.getWidth();
        if (containerWidth <= 0) {
            return;
        }
        int margin = SDDisplayHelper.dpToPx(10);
        // 8 个勋章平分宽度，中间 7 个间距
        int cellSize = (containerWidth - margin * 7) / 8;
        if (cellSize <= 0) {
            return;
        }
        // The adapter is rebound only when it reports a changed size, so repeat calls with the
        // same width do no work.
        boolean sizeChanged = adapter.updateItemSize(cellSize, margin);
        ViewGroup.LayoutParams layoutParams = binding.medalRecyclerView.getLayoutParams();
        if (layoutParams.height != cellSize) {
            layoutParams.height = cellSize;
            binding.medalRecyclerView.setLayoutParams(layoutParams);
        }
        if (sizeChanged) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Opens the fans list, using ids from info when present and otherwise from homePageParams.
     */
    public final void openUserHomePage(ActorInfoResponse info, View view) {
        if (info != null) {
            Navigator.openFansList(SDActivityUtils.getActivity(view),
                    info.getUserId(), info.getCelebrityId());
        } else {
            Navigator.openFansList(SDActivityUtils.getActivity(view), homePageParams.getUserId(),
                    homePageParams.getCelebrityId());
        }
    }

    /**
     * Opens the follow list with ids from info or homePageParams; when both are null the tap does
     * nothing.
     */
    public final void openActorHomePage(ActorInfoResponse actorInfoResponse, View view) {
        if (actorInfoResponse != null) {
            Navigator.openFollowList(SDActivityUtils.getActivity(view), actorInfoResponse.getUserId(),
                    actorInfoResponse.getCelebrityId());
        } else if (homePageParams != null) {
            Navigator.openFollowList(SDActivityUtils.getActivity(view), homePageParams.getUserId(),
                    homePageParams.getCelebrityId());
        }
    }


    /**
     * Chooses one of three actions: followed but not checked in runs the check-in flow; not
     * followed sends a follow request; followed and checked in opens the sign page.
     */
    public final void handleFollowOrCheckIn(Context context, ActorInfoResponse info, boolean followed, boolean alreadyCheckInReported) {
        if (followed && !alreadyCheckInReported) {
            CheckInHelper.checkInIfNeeded(context, info.getCelebrityId(), info.getAvatar(), new CheckInHelper.CheckInCallback() {
                @Override
                public void onCheckInResult(boolean checkInSuccess, @Nullable Integer checkInDays, @Nullable CheckInResponse checkInResponse, boolean updateFollowFlag) {
                    // The checked-in flag is set on any result, even when checkInSuccess is false;
                    // the streak is updated only when days are returned.
                    info.setAlreadyCheckInFlag(1);
                    if (checkInDays != null) {
                        info.setContinueCheckinDays(checkInDays);
                    }
                    if (checkInSuccess) {
                        BuSignActivity.start(context, info.getCelebrityId());
                    }
                    if (checkInResponse != null) {
                        ActivityEventBus.getInstance().publish("actor_check_in_update", new EventPayload<>(checkInResponse));
                    }
                    // The button is rebound as followed and checked in, using the possibly updated
                    // streak.
                    ViewBinder.bindFollowStateWithCount(binding.followButton, binding.followIcon, binding.followText, true, info.getContinueCheckinDays(), true);
                }

                @Override
                public void onFail(int code, String msg) {
                    // Check-in failure only shows the server message, and the flags stay
                    // unchanged.
                    ToastUtils2.showShort(msg);

                }
            });
            return;

        }

        if (!followed) {
            // Success sets the follow flag on info, so the next tap takes the check-in branch;
            // this callback does not rebind the button itself.
            ApiServices.getUserService().followActor(info.getCelebrityId()).enqueue(new BaseCallBack<Object>() {
                @Override
                public void onFailed(int code, String message) {
                    ToastUtils2.showShort(message);
                }

                @Override
                public void onSuccess3(Object data) {
                    ToastUtils2.showShort("关注成功");
                    info.setAlreadyFollowFlag(1);
                    // Two events are published so other screens can refresh follow state for this
                    // celebrity.
                    ActivityEventBus.getInstance().publish("actor_follow_update", new EventPayload<>(null));
                    ActivityEventBus.getInstance().publish("star_light_honor_follow", new EventPayload<>(new StarLightHonorFollowResult(-1, true, info.getCelebrityId())));

                }
            });
        } else {

            if (followed && alreadyCheckInReported) {
                BuSignActivity.start(context, info.getCelebrityId());
            }
        }
    }

    /**
     * Makes the parent clickable and focusable and gives each non-null child the same listener, so
     * taps on an icon or text act like taps on the parent.
     */
    public static void setClickListeners(View parent, View.OnClickListener listener, View... childView) {
        parent.setOnClickListener(listener);
        parent.setClickable(true);
        parent.setFocusable(true);
        if (childView == null) {
            return;
        }
        for (View view : childView) {
            if (view != null) {
                view.setOnClickListener(listener);
            }
        }
    }

    /**
     * Called after a like request returns data successfully.
     */
    public interface OnLikeListener {
        void onLike();
    }

}
