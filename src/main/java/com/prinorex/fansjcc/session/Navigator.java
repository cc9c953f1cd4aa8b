/*
 * Builds Intents for the app's screens and starts them, passing arguments as extras; most use the
 * key "params", as a Gson JSON string or as an object or Long extra. unwrapActivity,
 * isActivityAlive and getValidContext find a usable Activity behind a Context, falling back to
 * AppLifecycleCallbacks.currentActivity, and paths that start from a non-Activity context add
 * FLAG_ACTIVITY_NEW_TASK. Many openers instead cast the Context straight to Activity. Before
 * opening a home page, several entry points ask LoginManager whether the target is the signed-in
 * user or celebrity, and if so open tab 3 of MainActivity instead. The post-editor entries work
 * with PostDraftStore to clear or keep stored drafts, and the login entries take a share token
 * from the argument or from TokenCache.
 */
package com.prinorex.fansjcc.session;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

import com.google.gson.Gson;
import com.prinorex.fansjcc.activity.actor.ActorResCalendarActivity;
import com.prinorex.fansjcc.activity.bindphone.BindPhoneActivity;
import com.prinorex.fansjcc.activity.clubs.gathering.StarLightGatheringActivity;
import com.prinorex.fansjcc.activity.clubs.gathering_rank.GatheringContributionActivity;
import com.prinorex.fansjcc.activity.clubs.gathering_rank.GatheringContributionViewModel;
import com.prinorex.fansjcc.activity.dkp.DKPDetailActivity;
import com.prinorex.fansjcc.activity.electricity.assistance.PowerGenerationAssistanceActivity;
import com.prinorex.fansjcc.activity.electricity.create.CreatePgCampaignActivity;
import com.prinorex.fansjcc.activity.electricity.creator.AllCreatorActivity;
import com.prinorex.fansjcc.activity.electricity.detail.PowerGenerationDetailActivity;
import com.prinorex.fansjcc.activity.electricity.record.PGRecordActivity;
import com.prinorex.fansjcc.activity.electricity.short_drama.AssistanceShortDramaListActivity;
import com.prinorex.fansjcc.activity.electricity.two_create.TwoCreateResourceActivity;
import com.prinorex.fansjcc.activity.fans.FansInteractionActivity;
import com.prinorex.fansjcc.activity.fans.FansListActivity;
import com.prinorex.fansjcc.activity.follow.FollowListActivity;
import com.prinorex.fansjcc.activity.heart_note.HeartNoteActivity;
import com.prinorex.fansjcc.activity.homepage.HomePageActivity;
import com.prinorex.fansjcc.activity.login.LoginActivity;
import com.prinorex.fansjcc.activity.main.MainActivity;
import com.prinorex.fansjcc.activity.main.fragment.mine.MainMineFragment;
import com.prinorex.fansjcc.activity.main.fragment.starlight.dkp.user.UserFanDKPActivity;
import com.prinorex.fansjcc.activity.main.fragment.starlight.follow.MyFollowActorListActivity;
import com.prinorex.fansjcc.activity.medalwall.ActorMedalWallActivity;
import com.prinorex.fansjcc.activity.medalwall.ActorMedalWallDetailActivity;
import com.prinorex.fansjcc.activity.mine.MineActivity;
import com.prinorex.fansjcc.activity.mine.PrivacyExplainActivity;
import com.prinorex.fansjcc.activity.mine.account.MyAccountActivity;
import com.prinorex.fansjcc.activity.mine.browsing_history.BrowsingHistoryActivity;
import com.prinorex.fansjcc.activity.mine.editinfo.EditInfoActivity;
import com.prinorex.fansjcc.activity.mine.order.MyOrderActivity;
import com.prinorex.fansjcc.activity.player.ExoPlayerActivity;
import com.prinorex.fansjcc.activity.post.PostActivity;
import com.prinorex.fansjcc.activity.real.RealNameAuthActivity;
import com.prinorex.fansjcc.activity.search.SearchFanDomActivity;
import com.prinorex.fansjcc.activity.spingacts.fireworkdetail.FireWorkDetailActivity;
import com.prinorex.fansjcc.activity.spingacts.rank.FireWorkRankActivity;
import com.prinorex.fansjcc.activity.starlight.HomeStarLightGatheringActivity;
import com.prinorex.fansjcc.activity.starlight.HomeStarLightHonorRankActivity;
import com.prinorex.fansjcc.activity.voucher.ExchangeResourceActivity;
import com.prinorex.fansjcc.activity.voucher.MyVoucherActivity;
import com.prinorex.fansjcc.data.local.AssistanceShortDramaListParams;
import com.prinorex.fansjcc.data.local.ExoPlayerParams;
import com.prinorex.fansjcc.data.local.FireWorkRankParams;
import com.prinorex.fansjcc.data.params.ActorMedalWallParams;
import com.prinorex.fansjcc.data.params.ActorResCalendarParams;
import com.prinorex.fansjcc.data.params.BindPhoneParams;
import com.prinorex.fansjcc.data.params.ExchangeResourceParams;
import com.prinorex.fansjcc.data.params.HomePageParams;
import com.prinorex.fansjcc.data.params.PostPageParams;
import com.prinorex.fansjcc.data.response.Celebrities;
import com.prinorex.fansjcc.data.response.GatheringContributionActivityInfoResponse;
import com.prinorex.fansjcc.data.response.GetMonthRankListResponse;
import com.prinorex.fansjcc.data.response.ListFandomResponse;
import com.prinorex.fansjcc.data.response.OssData;
import com.prinorex.fansjcc.data.response.PostDetailRespBean;
import com.prinorex.fansjcc.data.response.PostMedia;
import com.prinorex.fansjcc.data.response.UserInfo;
import com.prinorex.fansjcc.data.viewcode.FlashCardPackDetailParams;
import com.prinorex.fansjcc.deeplink.JumpParamParser;
import com.prinorex.fansjcc.flashcard.FlashCardGiveawayReceiveActivity;
import com.prinorex.fansjcc.jump.WrapIntent;
import com.prinorex.fansjcc.listener.AppLifecycleCallbacks;
import com.prinorex.fansjcc.mention.MentionHelper;
import com.prinorex.fansjcc.onekeylogin.ActivityCleanup;
import com.prinorex.fansjcc.helper.SearchStarInfoNavigator;
import com.prinorex.fansjcc.toast.BooleanUtils;
import com.prinorex.fansjcc.userdynamic.activity.PrivacySettingsActivity;
import androidx.lifecycle.ViewModelProvider;
import com.prinorex.fansjcc.vip.PaymentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 全站页面跳转入口。
 */
public class Navigator {


    /**
     * A null input gives false, so callers can pass the result of unwrapActivity directly without
     * a separate null check.
     */
    public static boolean isActivityAlive(@Nullable Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /**
     * Follows getBaseContext down through ContextWrapper layers until it reaches an Activity. It
     * returns null for null input or when the chain ends at a Context that is neither an Activity
     * nor a wrapper. Example: a ContextThemeWrapper around an Activity yields that Activity after
     * one recursive step.
     */
    @Nullable
    public static Activity unwrapActivity(@Nullable Context context) {
        if (context == null) {
            return null;
        }
        if (context instanceof Activity) {
            return (Activity) context;
        }
        if (context instanceof ContextWrapper) {
            return unwrapActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    /**
     * Tries, in order, the Activity behind the given context if it is alive, then the app-wide
     * current activity if it is alive, and otherwise the original context unchanged. So the result
     * is never null, but in the last case it may not be an Activity.
     */
    @NonNull
    public static Context getValidContext(@NonNull Context context) {
        Activity activity = unwrapActivity(context);
        if (isActivityAlive(activity)) {
            return activity;
        }
        Activity currentActivity = AppLifecycleCallbacks.currentActivity;
        if (isActivityAlive(currentActivity)) {
            return currentActivity;
        }
        return context;
    }

    /**
     * Delegates with postType 0 and no detail info.
     */
    public static void openPost(Context context, List<OssData> ossDataList, List<ListFandomResponse> celebrityIdList) {
        openPostWithType(context, ossDataList, celebrityIdList, 0, null);
    }

    /**
     * A postType that PostDraftStore counts as a draft source goes to openPostWithMedia, which
     * tags the params. Any other value builds untagged params with type 0 and uses openPostEditor,
     * which then clears stored drafts unless getDraftSource says otherwise.
     */
    @Deprecated
    public static void openPostWithType(Context context, List<OssData> ossDataList, List<ListFandomResponse> celebrityIdList, int postType, String detailInfo) {
        if (PostDraftStore.isDraftSource(postType)) {
            openPostWithMedia(context, ossDataList, celebrityIdList);
        } else {
            PostPageParams params = new PostPageParams();
            params.setPostType(0);
            params.setOssDataList(ossDataList);
            params.setCelebrityIdList(celebrityIdList);
            openPostEditor(context, params);
        }
    }

    /**
     * The draft source is applied before calling openPostEditor, because that method reads
     * getDraftSource to decide whether to wipe the stored drafts.
     */
    public static void openPostWithMedia(Context context, List<OssData> ossDataList, List<ListFandomResponse> celebrityIdList) {
        PostPageParams params = new PostPageParams();
        params.setPostType(0);
        params.setOssDataList(ossDataList);
        params.setCelebrityIdList(celebrityIdList);
        PostDraftStore.applyDraftSource(params);
        openPostEditor(context, params);
    }

    /**
     * Returns true after opening the editor with saved draft params. When nothing was loaded, it
     * clears the shared draft and returns false so the caller can take another path.
     */
    public static boolean resumeDraftPost(Context context) {
        PostPageParams params = PostDraftStore.loadDraftParams();
        if (params != null) {
            openPostEditor(context, params);
            return true;
        }
        PostDraftStore.clearSharedDraft();
        return false;
    }

    /**
     * 打开发帖页；非草稿来源时先清空草稿。
     */
    public static void openPostEditor(Context context, PostPageParams params) {
        if(!PostDraftStore.isDraftSource(params.getDraftSource())) {
            PostDraftStore.clearAllDrafts();
        }
        Intent intent = new Intent(context, PostActivity.class);
        // Overwrites any postType already in params, including one from loaded draft params, so
        // every editor opened here starts as type 0. openPostFromDetail builds its own Intent to
        // keep type 1.
        params.setPostType(0);
        // PostActivity receives the params as a JSON string under the key "params", not as a
        // Parcelable.
        intent.putExtra("params", new Gson().toJson(params));
        context.startActivity(intent);
    }

    /**
     * Rebuilds editor params of type 1 from an existing post, converting its celebrities and media
     * into the list types that a new post uses. All drafts are cleared first, whatever their
     * source.
     */
    public static void openPostFromDetail(Context context, PostDetailRespBean bean) {
        PostDraftStore.clearAllDrafts();
        Intent intent = new Intent(context, PostActivity.class);
        PostPageParams params = new PostPageParams();
        params.setPostType(1);
        params.setDetailPath(bean.getDetailPath());
        params.setDetailKey(bean.getDetailKey());
        params.setDetailParam(bean.getDetailParam());
        params.setId(bean.getId());
        params.setTitle(bean.getTitle());
        // Both the mention-bearing content and the plain content are passed, and MentionHelper
        // chooses which one fills the editor.
        params.setContent(MentionHelper.INSTANCE.preferMentionText(bean.getContentAt(), bean.getContent()));
        // A null celebrity list leaves the params field unset, while an empty list produces an
        // empty list.
        if (bean.getCelebritiesList() != null) {
            List<ListFandomResponse> listFandomResponses = new ArrayList<>();
            for (int i = 0; i < bean.getCelebritiesList().size(); i++) {
                Celebrities celebrities = bean.getCelebritiesList().get(i);
                ListFandomResponse fandomResponse = new ListFandomResponse();
                // Only the name, stored as nickname, and the celebrity id are copied into each
                // entry.
                fandomResponse.setNickname(celebrities.getName());
                fandomResponse.setCelebrityId(celebrities.getCelebrityId());
                listFandomResponses.add(fandomResponse);
            }
            params.setCelebrityIdList(listFandomResponses);
        }
        if (bean.getPostMediaList() != null) {
            List<OssData> ossDataList = new ArrayList<>();
            for (int i = 0; i < bean.getPostMediaList().size(); i++) {
                PostMedia media = bean.getPostMediaList().get(i);
                OssData ossData = new OssData();
                ossData.setFileType(media.getMediaType());
                ossData.setUrl(media.getMediaUrl());
                ossData.setMd5(media.getMd5());
                // Format arrives untyped, so a non-String value fails the cast. The exception is
                // caught so the media item is still added, just without a format; a null format
                // casts fine and is stored as null.
                try {
                    ossData.setFormat((String)media.getFormat());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ossDataList.add(ossData);
            }
            params.setOssDataList(ossDataList);
        }
        intent.putExtra("params", new Gson().toJson(params));
        context.startActivity(intent);
    }

    /**
     * The context must be an Activity, because any other Context throws ClassCastException at the
     * cast. Every opener below that casts to Activity has the same precondition.
     */
    public static void openFireWorkDetail(Context context) {
        Intent intent = new Intent(context, FireWorkDetailActivity.class);
        ((Activity) context).startActivity(intent);
    }

    /**
     * A null or empty userId does nothing. For the signed-in user or celebrity it opens the main
     * screen's tab with TAB_DYNAMIC. Anyone else goes through openHomePage with tab 10, and that
     * method repeats the self check.
     */
    public static void openUserHomePage(Context context, String userId) {
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        if (LoginManager.getInstance().isSelfOrCelebrity(userId, null)) {
            openMainMineTab(context, MainMineFragment.TAB_DYNAMIC, null);
        } else {
            openHomePage(context, new HomePageParams(userId, null, 10));
        }
    }


    public static void openMyOrders(Context context) {
        Intent intent = new Intent(context, MyOrderActivity.class);
        ((Activity) context).startActivity(intent);
    }

    public static void openMyVouchers(Context context) {
        Intent intent = new Intent(context, MyVoucherActivity.class);
        ((Activity) context).startActivity(intent);
    }

    public static void openMyAccount(Context context) {
        openMyAccountWithFlag(context, false);
    }

    /**
     * The flag is passed through unchanged to MyAccountActivity.start, which owns the Intent
     * setup.
     */
    public static void openMyAccountWithFlag(Context context, boolean openPgRecord) {
        MyAccountActivity.start(context, openPgRecord);
    }

    public static void openPgRecord(Context context) {
        Intent intent = new Intent(context, PGRecordActivity.class);
        ((Activity) context).startActivity(intent);
    }

    /**
     * The if statement without braces governs only putExtra, so a null userInfo still starts the
     * page, just without a "params" extra.
     */
    public static void openEditInfo(Context context, UserInfo userInfo) {
        Intent intent = new Intent(context, EditInfoActivity.class);
        if(userInfo != null)
        intent.putExtra("params", new Gson().toJson(userInfo));
        ((Activity) context).startActivity(intent);
    }


    public static void openRealNameAuth(Context context) {
        Intent intent = new Intent(context, RealNameAuthActivity.class);
        ((Activity) context).startActivity(intent);
    }

    /**
     * Same shape as openEditInfo: a null userInfo opens MineActivity with no "params" extra.
     */
    public static void openMine(Context context, UserInfo userInfo) {
        Intent intent = new Intent(context, MineActivity.class);
        if(userInfo != null)
            intent.putExtra("params", new Gson().toJson(userInfo));
        ((Activity) context).startActivity(intent);
    }

    /**
     * Passes a null token, so resolveLoginToken falls back to TokenCache.
     */
    public static void openLogin(Context context) {
        openLoginWithShareToken(context, null);
    }

    /**
     * When any Activity lies behind the context, alive or not, login goes through
     * ActivityCleanup.openUrl with the token, and LoginActivity is not started here. Only a
     * context with no Activity behind it builds the login Intent directly, adding NEW_TASK because
     * it starts from a non-Activity context.
     */
    public static void openLoginWithShareToken(Context context, @Nullable String shareToken) {
        // A non-empty shareToken always wins over the cached one.
        String loginToken = resolveLoginToken(shareToken);
        Activity activity = unwrapActivity(context);
        if (activity != null) {
            ActivityCleanup.openUrl(activity, loginToken);
            return;
        }
        Intent intent = createLoginIntent(context, null, null, loginToken);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 打开登录页，并预填手机号（及可选区号）。
     *
     * @param context 上下文
     * @param prefillPhone 预填的本地手机号，可null
     * @param prefillDialCode 预填的区号（如 +86），可null
     */
    public static void openLoginWithPrefill(Context context, @Nullable String prefillPhone,
                                            @Nullable String prefillDialCode) {
        // Delegates with a null share token, so the cached token is used.
        openLoginWithPrefillAndToken(context, prefillPhone, prefillDialCode, null);
    }

    /**
     * When both phone and dial code are empty, the request goes to openLoginWithShareToken, which
     * has no prefill extras; the resolved token is passed along and resolves to itself again.
     * Otherwise LoginActivity starts directly, skipping ActivityCleanup. Example: phone "" and
     * dial code "+86" are not both empty, so LoginActivity starts with only the dial code extra.
     */
    public static void openLoginWithPrefillAndToken(Context context, @Nullable String prefillPhone,
                                                    @Nullable String prefillDialCode, @Nullable String shareToken) {
        String loginToken = resolveLoginToken(shareToken);
        if (TextUtils.isEmpty(prefillPhone) && TextUtils.isEmpty(prefillDialCode)) {
            openLoginWithShareToken(context, loginToken);
            return;
        }
        startLoginActivity(context, prefillPhone, prefillDialCode, loginToken);
    }

    /**
     * 直接启动登录页，带预填信息和缓存的分享 token。
     */
    public static void startLoginWithPrefill(Context context, @Nullable String prefillPhone,
                                             @Nullable String prefillDialCode) {
        // Always starts LoginActivity directly, never through ActivityCleanup, even when both
        // prefill values are empty.
        startLoginActivity(context, prefillPhone, prefillDialCode, resolveLoginToken(null));
    }

    /**
     * Example: "abc" returns "abc", while null or "" returns whatever TokenCache.get gives, which
     * may itself be null.
     */
    @Nullable
    public static String resolveLoginToken(@Nullable String shareToken) {
        if (!TextUtils.isEmpty(shareToken)) {
            return shareToken;
        }
        return TokenCache.get();
    }

    /**
     * Starts from the Activity behind the context when there is one. Otherwise it adds NEW_TASK
     * and starts from the given context.
     */
    public static void startLoginActivity(Context context, @Nullable String prefillPhone,
                                          @Nullable String prefillDialCode, @Nullable String shareToken) {
        Intent intent = createLoginIntent(context, prefillPhone, prefillDialCode, shareToken);
        Activity activity = unwrapActivity(context);
        if (activity != null) {
            activity.startActivity(intent);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Only non-empty values become extras, so each of the three keys is left out rather than
     * stored as null or empty.
     */
    public static Intent createLoginIntent(Context context, @Nullable String prefillPhone,
                                           @Nullable String prefillDialCode, @Nullable String shareToken) {
        Intent intent = new Intent(context, LoginActivity.class);
        if (!TextUtils.isEmpty(prefillPhone)) {
            intent.putExtra("extra_prefill_phone", prefillPhone);
        }
        if (!TextUtils.isEmpty(prefillDialCode)) {
            intent.putExtra("extra_prefill_dial_code", prefillDialCode);
        }
        if (!TextUtils.isEmpty(shareToken)) {
            intent.putExtra("extra_share_token", shareToken);
        }
        return intent;
    }

    /**
     * Unlike most openers, this builds the Intent through WrapIntent.create; the params still go
     * as JSON under "params".
     */
    public static void openActorResCalendar(Context context, ActorResCalendarParams params) {
        Intent intent = WrapIntent.create(context, ActorResCalendarActivity.class);
        intent.putExtra("params", new Gson().toJson(params));
        ((Activity) context).startActivity(intent);
    }

    public static void openFeatureHome(Context context) {
        SearchStarInfoNavigator.openSearch(context);
    }

    /**
     * Only the int is supplied; SearchStarInfoNavigator gets null or 0 for every other argument.
     */
    public static void openFeatureWithType(Context context, int fandom) {
        SearchStarInfoNavigator.start(context, fandom, null, 0, null, null, 0);
    }

    /**
     * Starts for result with the fixed request code 1, so the calling Activity must match 1 in its
     * result handling.
     */
    public static void openAssistanceShortDramaList(Context context, AssistanceShortDramaListParams params) {
        Intent intent = new Intent(context, AssistanceShortDramaListActivity.class);
        intent.putExtra("params", new Gson().toJson(params));
        ((Activity) context).startActivityForResult(intent, 1);
    }

    /**
     * The caller supplies the request code and must match it when the result comes back.
     */
    public static void openSearchFanDomForResult(Context context, int requestCode) {
        Intent intent = new Intent(context, SearchFanDomActivity.class);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    /**
     * A Long argument selects the Serializable overload of putExtra, so the id is stored as an
     * object and a null id is stored as null.
     */
    public static void openAllCreators(Context context,Long userId) {
        Intent intent = new Intent(context, AllCreatorActivity.class);
        intent.putExtra("params", userId);
        ((Activity) context).startActivity(intent);
    }

    public static void openStarLightRank(Context context, int type) {
        SearchStarInfoNavigator.openStarLightRank(context, type);
    }

    /**
     * Works with any Context. NEW_TASK is added only when the context itself is not an Activity,
     * and since there is no unwrapping, a wrapper around an Activity also gets the flag.
     */
    public static void openPrivacySettings(Context context) {
        Intent intent = new Intent(context, PrivacySettingsActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void openPrivacyExplain(Context context) {
        Intent intent = new Intent(context, PrivacyExplainActivity.class);
        ((Activity) context).startActivity(intent);
    }

    public static void openHonorRank(Context context) {
        openHonorRankWithFlag(context, false);
    }

    /**
     * A null sex means the month-sex extra is left out.
     */
    public static void openHonorRankWithFlag(Context context, boolean showMyStarLightAfterEnter) {
        openHonorRankDetail(context, showMyStarLightAfterEnter, null);
    }

    /**
     * Targets a specific sex and never asks the page to locate the user's own entry, so no login
     * check applies.
     */
    public static void openHonorRankForMonth(Context context, int sex) {
        openHonorRankDetail(context, false, sex);
    }

    public static void openHonorRankDetail(Context context, boolean showMyStarLightAfterEnter, @Nullable Integer sex) {
        // 要定位到自己的星光时需先登录
        if (showMyStarLightAfterEnter && !LoginManager.getInstance().isLoggedIn()) {
            // The rank page is not opened after login; the caller must retry.
            openLogin(context);
            return;
        }
        // The caller's context may be dead or may not be an Activity, so a live Activity is looked
        // up first, with the current activity as fallback.
        Context validContext = getValidContext(context);
        Intent intent = WrapIntent.create(validContext, HomeStarLightHonorRankActivity.class);
        intent.putExtra("extra_show_my_star_light_after_enter", showMyStarLightAfterEnter);
        // The month-sex extra is present only when a value was given.
        if (sex != null) {
            intent.putExtra("star_light_month_sex", sex);
        }
        validContext.startActivity(intent);
    }

    /**
     * Only the activity id is passed, under "fan_club_group_activity_id".
     */
    public static void openGatheringContribution(Context context, String fanClubGroupActivityId) {
        Intent intent = new Intent(context, GatheringContributionActivity.class);
        intent.putExtra("fan_club_group_activity_id", fanClubGroupActivityId);
        ((Activity) context).startActivity(intent);
    }

    /**
     * 拉取活动信息后，按活动状态打开集结页或贡献榜页。
     */
    public static void observeGatheringContribution(Context context, ViewModelStoreOwner viewModelStoreOwner, LifecycleOwner owner, String fanClubGroupId, String fanClubGroupActivityId) {
        // The ViewModel is scoped to viewModelStoreOwner, so callers that share an owner share the
        // model. The observer is attached before getActivityInfo runs so the response reaches
        // handleGatheringActivityInfo. Because this is LiveData, a value already held by the model
        // is delivered again once owner is started.
        GatheringContributionViewModel model = new ViewModelProvider(viewModelStoreOwner).get(GatheringContributionViewModel.class);
        model.mActivityInfo.observe(owner, resp -> {
            handleGatheringActivityInfo(context, fanClubGroupId, fanClubGroupActivityId, resp);
        });
        model.getActivityInfo(fanClubGroupActivityId);
    }

    /**
     * resp must be non-null. A success status opens the gathering detail page with both ids, and
     * any other status opens the contribution page with only the activity id.
     */
    public static void handleGatheringActivityInfo(Context context, String fanClubGroupId, String fanClubGroupActivityId, GatheringContributionActivityInfoResponse resp) {
        if (BooleanUtils.isSuccessStatus(resp.getStatus())) {
            openStarLightGatheringDetail(context, fanClubGroupId, fanClubGroupActivityId);
        } else {
            openGatheringContribution(context, fanClubGroupActivityId);
        }
    }

    public static void openStarLightGatheringDetail(Context context, String fanClubGroupId, String fanClubGroupActivityId) {
        Intent intent = new Intent(context, StarLightGatheringActivity.class);
        intent.putExtra("fan_club_group_id", fanClubGroupId);
        intent.putExtra("fan_club_group_activity_id", fanClubGroupActivityId);
        ((Activity) context).startActivity(intent);
    }

    public static void openStarLightGathering(Context context) {
        Intent intent = WrapIntent.create(context, HomeStarLightGatheringActivity.class);
        ((Activity) context).startActivity(intent);
    }

    /**
     * 打开主页面的第 3 个 tab，可指定子 tab 与商品 id。
     *
     * @param subTab 子 tab，为 null 或负数时不指定
     * @param productId 商品 id，为 null 或 0 时不指定
     */
    public static void openMainMineTab(@NonNull Context context, @Nullable Integer subTab, @Nullable Long productId) {
        // The top-level tab is always 3 here. Unlike the casting openers, this calls
        // context.startActivity directly without adding NEW_TASK.
        Intent intent = WrapIntent.create(context, MainActivity.class);
        intent.putExtra("target_tab", 3);
        if (subTab != null && subTab >= 0) {
            intent.putExtra("target_tab_sub_tab", subTab);
        }
        // Example: a subTab of -1 and a productId of 0 produce an Intent carrying only target_tab.
        if (productId != null && productId != 0L) {
            intent.putExtra("productId", productId);
        }
        context.startActivity(intent);
    }

    /**
     * Requires a FragmentActivity, because any other Context fails the cast.
     */
    public static void openFandomDialog(Context context, String fandomId) {
        PaymentManager.getInstance().open((FragmentActivity) context, fandomId);
    }

    public static void openPowerGenerationDetail(Context context, Long electricity) {
        Intent intent = new Intent(context, PowerGenerationDetailActivity.class);
        intent.putExtra("params", electricity);
        // If PostGenerationDetailActivity is already in the task, CLEAR_TOP with SINGLE_TOP
        // removes the activities above it and hands this Intent to the existing instance rather
        // than creating a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        ((Activity) context).startActivity(intent);
    }

    public static void openHomePageByIds(Context context, String creatorId, String fandomId) {
        // The signed-in user or celebrity gets the main tab with no sub tab and no product. Others
        // get HomePageActivity with the params passed as an object extra, not as JSON.
        if (LoginManager.getInstance().isSelfOrCelebrity(creatorId, fandomId)) {
            openMainMineTab(context, null, null);
        } else {
            Intent intent = new Intent(context, HomePageActivity.class);
            HomePageParams params = new HomePageParams(creatorId, fandomId);
            intent.putExtra("params", params);
            ((Activity) context).startActivity(intent);
        }
    }

    public static void openHomePageByUserId(Context context, String userId) {
        openHomePageByIds(context, userId, null);
    }

    /**
     * 从对象中取出用户 id 或艺人 id 打开主页；优先用户 id，都没有时返回 false。
     */
    public static boolean openHomePageByTarget(Context context, Object target) {
        String userId = JumpParamParser.getUserId(target);
        if (!TextUtils.isEmpty(userId)) {
            openHomePageByIds(context, userId, null);
            return true;
        }
        String celebrityId = JumpParamParser.getCelebrityId(target);
        if (!TextUtils.isEmpty(celebrityId)) {
            openHomePageByIds(context, null, celebrityId);
            return true;
        }
        return false;
    }

    public static void openHomePage(Context context, HomePageParams params) {
        // Null params does nothing.
        if (params == null) {
            return;
        }
        String creatorId = params.getUserId();
        String fandomId = params.getCelebrityId();
        if (LoginManager.getInstance().isSelfOrCelebrity(creatorId, fandomId)) {
            // 自己的主页改为打开主页面，主页 tab 10、7 对应到相应子 tab
            Integer homeTab = params.getTab();
            Integer openSubTab = null;
            // Example: tab 10 maps to TAB_DYNAMIC and 7 maps to TAB_FLASH_CARD. Any other value,
            // or null, opens the tab with no sub tab, and the productId passes through for
            // openMainMineTab to drop when it is null or 0.
            if (homeTab != null && homeTab == 10) {
                openSubTab = MainMineFragment.TAB_DYNAMIC;
            } else if (homeTab != null && homeTab == 7) {
                openSubTab = MainMineFragment.TAB_FLASH_CARD;
            }
            openMainMineTab(context, openSubTab, params.getProductId());
        } else {
            Intent intent = WrapIntent.create(context, HomePageActivity.class);
            intent.putExtra("params", params);
            ((Activity) context).startActivity(intent);
        }
    }

    /**
     * 打开主页并指定 tab 7；是自己时改为打开主页面对应子 tab。
     */
    public static void openHomePageDetailTab(Context context,
                                             String userId,
                                             String celebrityId,
                                             Long productId) {
        // Takes the same self check as openHomePage, but always lands on TAB_FLASH_CARD, and the
        // productId carries over to the main tab.
        if (LoginManager.getInstance().isSelfOrCelebrity(userId, celebrityId)) {
            openMainMineTab(context, MainMineFragment.TAB_FLASH_CARD, productId);
        } else {
            Intent intent = new Intent(context, HomePageActivity.class);
            HomePageParams params = new HomePageParams(userId, celebrityId, productId);
            params.setTab(7);
            intent.putExtra("params", params);
            ((Activity) context).startActivity(intent);
        }
    }

    public static void openCelebrityHomePage(Context context, @Nullable String celebrityId) {
        // A null context or empty celebrityId does nothing.
        if (context != null && !TextUtils.isEmpty(celebrityId)) {
            // 当前已在主页且已处理该艺人时不再新开页面
            Activity activity = unwrapActivity(context);
            // When the current screen is a HomePageActivity and tryShowCelebrity returns true,
            // that page has handled the request. A false result falls through to open a new page.
            if (activity instanceof HomePageActivity && ((HomePageActivity) activity).tryShowCelebrity(celebrityId)) {
                return;
            }
            Intent intent = WrapIntent.create(context, HomePageActivity.class);
            // The user id is the empty string and the tab is set to 5, so the page is keyed only
            // by the celebrity.
            HomePageParams params = new HomePageParams("", celebrityId);
            params.setTab(5);
            intent.putExtra("params", params);
            // Only a context that is itself an Activity skips NEW_TASK, since this check does not
            // unwrap.
            if (context instanceof Activity) {
                ((Activity) context).startActivity(intent);
            } else {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
    }

    public static void openFlashCardGiveawayReceive(Context context, FlashCardPackDetailParams data,
                                                    @Nullable String fallbackTitle, @Nullable String fallbackSender) {
        // Nothing launches without a pack id.
        if (data == null || TextUtils.isEmpty(data.id)) {
            return;
        }
        String packId = data.id;
        // Each value takes the first non-empty candidate. Example: a title of "", a bagTitle of
        // "Pack A" and a fallback of "X" give "Pack A"; the celebrityId is passed as is.
        String senderId = firstNonEmpty(data.userId, data.userld);
        String title = firstNonEmptyOfThree(data.title, data.bagTitle, fallbackTitle);
        String senderName = firstNonEmptyOfThree(data.senderName, data.senderUserName, fallbackSender);
        FlashCardGiveawayReceiveActivity.launchWithDetails(context, packId, senderId, title, senderName, data.celebrityId);
    }

    /**
     * Example: ("", "b") returns "b", and (null, "") returns null, so an empty string is never
     * returned.
     */
    @Nullable
    public static String firstNonEmpty(@Nullable String a, @Nullable String b) {
        if (!TextUtils.isEmpty(a)) {
            return a;
        }
        if (!TextUtils.isEmpty(b)) {
            return b;
        }
        return null;
    }

    @Nullable
    public static String firstNonEmptyOfThree(@Nullable String a, @Nullable String b, @Nullable String c) {
        if (!TextUtils.isEmpty(a)) {
            return a;
        }
        if (!TextUtils.isEmpty(b)) {
            return b;
        }
        if (!TextUtils.isEmpty(c)) {
            return c;
        }
        return null;
    }

    public static void openActorMedalWall(Context context, ActorMedalWallParams params) {
        Intent intent = new Intent(context, ActorMedalWallActivity.class);
        // The params object goes in as an object extra under "params", not as JSON.
        intent.putExtra("params", params);
        ((Activity) context).startActivity(intent);
    }

    public static void openActorMedalWallDetail(Context context, ActorMedalWallParams params) {
        Intent intent = new Intent(context, ActorMedalWallDetailActivity.class);
        intent.putExtra("params", params);
        ((Activity) context).startActivity(intent);
    }

    public static void openCreatePgCampaign(Context context, Long albumId) {
        Intent intent = new Intent(context, CreatePgCampaignActivity.class);
        // The Long uses the Serializable overload, as in openAllCreators.
        intent.putExtra("params", albumId);
        ((Activity) context).startActivity(intent);
    }

    public static void openMyFollowActorList(Context context) {
        Intent intent = new Intent(context, MyFollowActorListActivity.class);
        ((Activity) context).startActivity(intent);
    }

    public static void openExoPlayer(Context context, ExoPlayerParams params) {
        Intent intent = new Intent(context, ExoPlayerActivity.class);
        // ExoPlayerParams are serialized with Gson under "params".
        intent.putExtra("params", new Gson().toJson(params));
        ((Activity) context).startActivity(intent);
    }

    public static void openPowerGenerationAssistance(Context context, Long params) {
        Intent intent = new Intent(context, PowerGenerationAssistanceActivity.class);
        intent.putExtra("params", params);
        ((Activity) context).startActivity(intent);
    }

    public static void openFireWorkRank(Context context, FireWorkRankParams params) {
        Intent intent = new Intent(context, FireWorkRankActivity.class);
        intent.putExtra("params", new Gson().toJson(params));
        ((Activity) context).startActivity(intent);
    }

    public static void openBindPhone(Context context, BindPhoneParams userInfo) {
        Intent intent = new Intent(context, BindPhoneActivity.class);
        // Despite the parameter name, a BindPhoneParams is what gets serialized as JSON under
        // "params".
        intent.putExtra("params", new Gson().toJson(userInfo));
        ((Activity) context).startActivity(intent);
    }

    public static void openBindPhoneForResult(Context context, BindPhoneParams userInfo, int requestCode) {
        Intent intent = new Intent(context, BindPhoneActivity.class);
        // The caller supplies the request code and must match it in its result handling.
        intent.putExtra("params", new Gson().toJson(userInfo));
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    public static void openTwoCreateResource(Context context, Long albumId) {
        Intent intent = new Intent(context, TwoCreateResourceActivity.class);
        intent.putExtra("params", albumId);
        ((Activity) context).startActivity(intent);
    }

    /**
     * 打开「兑换资源」页面
     */
    public static void openExchangeResource(Context context, ExchangeResourceParams params) {
        Intent intent = new Intent(context, ExchangeResourceActivity.class);
        intent.putExtra("params", new Gson().toJson(params));
        ((Activity) context).startActivity(intent);
    }

    public static void openUserFanDkpRank(Context context, GetMonthRankListResponse starLightMonthRankItem, int rank, int starLightMonthSex) {
        // Passes -1 for both tab numbers.
        openUserFanDkp(context, starLightMonthRankItem, rank, starLightMonthSex, -1, -1);
    }

    /**
     * 打开用户粉丝贡献页，可指定主 tab 与子 tab 序号。
     *
     * @param primaryTabNo 主 tab 序号
     * @param subTabNo     子 tab 序号
     */
    public static void openUserFanDkp(Context context, GetMonthRankListResponse starLightMonthRankItem, int rank, int starLightMonthSex, int primaryTabNo, int subTabNo) {
        // The rank item goes as JSON and the other four values as int extras. There is no Activity
        // cast and no NEW_TASK; context.startActivity is called directly.
        Intent intent = new Intent(context, UserFanDKPActivity.class);
        intent.putExtra("star_light_month_rank_item_data", new Gson().toJson(starLightMonthRankItem));
        intent.putExtra("star_light_month_rank_id", rank);
        intent.putExtra("star_light_month_sex", starLightMonthSex);
        intent.putExtra("user_fan_contribution_primary_tab", primaryTabNo);
        intent.putExtra("user_fan_contribution_sub_tab", subTabNo);
        context.startActivity(intent);
    }

    public static void openBrowsingHistory(Context context) {
        Intent intent = new Intent(context, BrowsingHistoryActivity.class);
        ((Activity) context).startActivity(intent);
    }

    public static void openFansInteraction(Context context, String celebrityId) {
        Intent intent = new Intent(context, FansInteractionActivity.class);
        intent.putExtra("celebrity_id", celebrityId);
        ((Activity) context).startActivity(intent);
    }

    public static void openFansList(Context context,String celebrityId, String fandomId) {
        Intent intent = new Intent(context, FansListActivity.class);
        // The argument named celebrityId goes under "user_id" and fandomId goes under
        // "celebrity_id"; openFollowList uses the same mapping.
        intent.putExtra("user_id", celebrityId);
        intent.putExtra("celebrity_id", fandomId);
        ((Activity) context).startActivity(intent);
    }

    public static void openFollowList(Context context, String celebrityId, String fandomId) {
        Intent intent = new Intent(context, FollowListActivity.class);
        intent.putExtra("user_id", celebrityId);
        intent.putExtra("celebrity_id", fandomId);
        ((Activity) context).startActivity(intent);
    }

    public static void openHeartNote(Context context, long bookId) {
        // Uses page status 1.
        openHeartNoteWithStatus(context, bookId, 1);
    }

    public static void openHeartNoteDefault(Context context) {
        // Uses book id 1, and page status 1 through openHeartNote.
        openHeartNote(context, 1);
    }

    public static void openHeartNoteWithStatus(Context context, long bookId, int pageStatus) {
        Intent intent = new Intent(context, HeartNoteActivity.class);
        // The book id is a long extra and the page status an int extra, read by HeartNoteActivity
        // under "bookId" and "pageStatus".
        intent.putExtra("bookId", bookId);
        intent.putExtra("pageStatus", pageStatus);
        ((Activity) context).startActivity(intent);
    }

    public static void openDkpDetail(Context context) {
        Intent intent = new Intent(context, DKPDetailActivity.class);
        ((Activity) context).startActivity(intent);
    }

}
