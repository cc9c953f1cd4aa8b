/*
 * Turns an in-app jump string such as "post_detail&id=5" into share content. parseShareUrl splits
 * it into a page path and decoded params, buildShareCopy picks a title and description for each
 * page, buildWebUrl checks the required params and rebuilds a shareable link, and a thumbnail and
 * image URL are chosen for each page. shareByPath first fills a missing fan-group logo and name
 * from teamInfoCache or a group-detail request, then posts the result to the main thread, but only
 * while the activity is alive. A separate path turns a thumbnail bitmap into an online URL through
 * a SharedPreferences cache, a temporary JPEG and an upload. Every member is static; mainHandler,
 * teamInfoCache and pageParamRules are shared state.
 */
package com.prinorex.fansjcc.session;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.api.ApiServices;
import com.prinorex.fansjcc.callback.BaseCallBack;
import com.prinorex.fansjcc.data.response.CurrentActivityInfoV2Response;
import com.prinorex.fansjcc.data.response.TeamMoreInfoBean;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.prinorex.fansjcc.image.BitmapUtils;
import com.prinorex.fansjcc.image.CountdownFormatter;
import com.prinorex.fansjcc.image.ImageLoader;
import com.prinorex.fansjcc.navigation.UrlRouter;
import com.bumptech.glide.request.RequestOptions;
import com.prinorex.fansjcc.share.ShareListener;
import com.prinorex.fansjcc.share.ShareManager;
import com.bumptech.glide.request.target.CustomTarget;
import com.prinorex.fansjcc.toast.BooleanUtils;
import com.prinorex.fansjcc.toast.LogUtils2;
import com.prinorex.fansjcc.toast.SpUtils;
import com.prinorex.fansjcc.toast.TextFormatUtils;
import com.bumptech.glide.request.transition.Transition;
import com.prinorex.share.ShareContent;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;

public class ShareUtils {

    /**
     * Parsed share target: a page path plus its query params. params is never null, because a null
     * map is replaced by an empty ordered map; callers can read it and fill it in directly.
     */
    public static class ShareParams {
        public final String path;
        public final Map<String, String> params;

        public ShareParams(String path, Map<String, String> params) {
            this.path = path;
            this.params = params == null ? new LinkedHashMap<>() : params;
        }
    }

    /**
     * Title and description used as share text; defaultCopy is the fallback whenever a page has no
     * specific text.
     */
    public static class ShareCopy {
        public final String title;
        public final String desc;

        public ShareCopy(String title, String desc) {
            this.title = title;
            this.desc = desc;
        }

        public static ShareCopy defaultCopy() {
            return new ShareCopy("用我们的方式，为Ta闪耀", "打开 App，为Ta汇聚更多星光");
        }
    }

    /**
     * Handler on the main looper; ShareReadyCallback results and upload-driven ThumbCallback
     * results are delivered through it.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Fan-group details keyed by group id string, filled after successful detail requests or by
     * outside callers. Nothing in this class removes entries, so once a group has a logo or a name
     * cached, later shares reuse it instead of requesting again.
     */
    public static final ConcurrentHashMap<String, TeamMoreInfoBean> teamInfoCache = new ConcurrentHashMap<>();

    /**
     * Required-param rules for each page path, filled by the static block below. Each inner array
     * is a group of alternative keys, and every group needs one non-empty value (see
     * hasRequiredParams).
     */
    public static final Map<String, String[][]> pageParamRules = new LinkedHashMap<>();

    /**
     * Builds share content for a jump string and hands it to callback on the main thread, possibly
     * after a network fetch. The activity is held weakly so a pending request does not keep it
     * alive, and delivery is dropped if it is gone or finishing. Three cases skip the network: no
     * fetch is needed, a usable cached group exists, or the group id does not parse as a long.
     */
    public static void shareByPath(@NonNull FragmentActivity activity, String jumpUrl, @NonNull ShareReadyCallback callback) {
        Context context = activity.getApplicationContext();
        WeakReference<FragmentActivity> activityRef = new WeakReference<>(activity);
        ShareParams shareParams = parseShareUrl(jumpUrl);
        if (!needsTeamInfoFetch(shareParams)) {
            postShareCallback(activityRef, callback, buildShareContent(context, shareParams, buildWebUrl(shareParams)));
            return;
        }
        String groupId = firstNonEmpty(shareParams.params, "groupId", "fansGroupId");
        TeamMoreInfoBean cached = getCachedTeamInfo(groupId);
        if (cached != null) {
            // Cached info only fills keys the jump string lacks; logo or name values already
            // present are kept.
            fillTeamDefaults(shareParams.params, cached);
            postShareCallback(activityRef, callback, buildShareContent(context, shareParams, buildWebUrl(shareParams)));
            return;
        }
        // A non-numeric id such as "abc" cannot be sent to the detail request, so the content is
        // built from the params as they are.
        Long groupIdLong = parseLongOrNull(groupId);
        if (groupIdLong == null) {
            postShareCallback(activityRef, callback, buildShareContent(context, shareParams, buildWebUrl(shareParams)));
            return;
        }
        ApiServices.getUserService().getFansGroupDetail(groupIdLong).enqueue(new BaseCallBack<TeamMoreInfoBean>() {
            @Override
            public void onSuccess3(TeamMoreInfoBean data) {
                // A null body still produces content, just without group defaults; the cache is
                // written only for a non-null body.
                if (data != null) {
                    storeTeamInfo(groupId, data);
                    fillMissingTeamFields(shareParams.params, data);
                }
                forwardShareCallback(activityRef, callback, buildShareContentFor(context, shareParams, buildCommonUrl(shareParams)));
            }

            @Override
            public void onFailed(int code, String msg) {
                LogUtils2.debug("ShareUtils", "getTeamMoreInfo failed code=" + code + " msg=" + msg);
                forwardShareCallback(activityRef, callback, buildShareContentFor(context, shareParams, buildCommonUrl(shareParams)));
            }
        });
    }

    public static boolean isUserProfilePage(String path) {
        return "user_profile".equals(path);
    }

    /**
     * Synchronous variant with no team lookup: the assembly page gets only the group fields the
     * jump string itself carries.
     */
    public static ShareContent buildShareContentFromJump(Context context, String jumpUrl) {
        ShareParams shareParams = parseShareUrl(jumpUrl);
        String url = buildWebUrl(shareParams);
        return buildShareContent(context, shareParams, url);
    }

    /**
     * Generic content pointing at the download URL, with the app icon as thumbnail and the default
     * text.
     */
    public static ShareContent buildDefaultShareContent(Context context) {
        return new ShareContent.Builder().title("用我们的方式，为Ta闪耀")
                .description("打开 App，为Ta汇聚更多星光")
                .thumbBitmap(BitmapUtils.drawableToBitmap(context.getDrawable(R.mipmap.a))).webUrl(UrlRouter.downloadUrl).scene(0)
                .channel("0").type(2).build();
    }

    /**
     * Image-only share (type 1) with empty text and URL; channel is passed through as its decimal
     * string.
     */
    public static void shareImage(Context context, Bitmap bitmap, int channel, ShareListener listener) {
        ShareContent content = new ShareContent.Builder().title("").description("").thumbBitmap(bitmap).webUrl("").scene(0).channel("" + channel).type(1).build();
        ShareManager.getInstance().share(context, content, listener);
    }

    /**
     * True only for the assembly page when a group id exists, the params lack a logo or a name,
     * and the cache does not hold both. Example: groupId=9 with groupName but no logo and no cache
     * entry returns true.
     */
    public static boolean needsTeamInfoFetch(ShareParams shareParams) {
        if (shareParams == null || !"starlight_assembly".equals(shareParams.path)) {
            return false;
        }
        String groupId = firstNonEmpty(shareParams.params, "groupId", "fansGroupId");
        if (TextUtils.isEmpty(groupId)) {
            return false;
        }
        String groupLogo = firstNonEmpty(shareParams.params, "groupLogo", "logo");
        String groupName = firstNonEmpty(shareParams.params, "groupName", "name");
        if (!TextUtils.isEmpty(groupLogo) && !TextUtils.isEmpty(groupName)) {
            return false;
        }
        TeamMoreInfoBean cached = getCachedTeamInfo(groupId);
        return cached == null || TextUtils.isEmpty(cached.getLogo()) || TextUtils.isEmpty(cached.getName());
    }

    public static void cacheTeamInfoById(String groupId, TeamMoreInfoBean bean) {
        cacheTeamInfo(groupId, bean);
    }

    public static void storeTeamInfo(String groupId, TeamMoreInfoBean bean) {
        cacheTeamInfo(groupId, bean);
    }

    /**
     * Returns an entry only if it has a logo or a name. An entry with both empty counts as a miss,
     * and so does an empty id.
     */
    @Nullable
    public static TeamMoreInfoBean getCachedTeamInfo(String groupId) {
        if (TextUtils.isEmpty(groupId)) {
            return null;
        }
        TeamMoreInfoBean cached = teamInfoCache.get(groupId);
        if (cached == null || (TextUtils.isEmpty(cached.getLogo()) && TextUtils.isEmpty(cached.getName()))) {
            return null;
        }
        return cached;
    }

    @Nullable
    public static TeamMoreInfoBean findTeamInfo(@Nullable String groupId) {
        return getCachedTeamInfo(groupId);
    }

    /**
     * Ignores empty ids and null beans, so a failed or empty lookup never replaces a stored entry
     * with null. A later bean for the same id replaces the earlier one.
     */
    public static void cacheTeamInfo(String groupId, TeamMoreInfoBean bean) {
        if (TextUtils.isEmpty(groupId) || bean == null) {
            return;
        }
        teamInfoCache.put(groupId, bean);
    }

    /**
     * Copies the caller's remaining params into out, skipping pairs with an empty key or value and
     * every key already covered by the mapped params or their aliases. A value written here
     * replaces any out entry with the same key. When mappedParams is null or empty nothing is
     * excluded, so status, startTime and endTime pass through as well.
     */
    public static void mergeExtraParams(Map<String, String> out, Map<String, String> params, Map<String, String> mappedParams) {
        if (params == null || params.isEmpty()) {
            return;
        }
        Set<String> exclude = new LinkedHashSet<>();
        if (mappedParams != null && !mappedParams.isEmpty()) {
            exclude.addAll(mappedParams.keySet());
            addRelatedKeys(exclude, mappedParams);
        }
        for (Map.Entry<String, String> entry : params.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
                continue;
            }
            if (exclude.contains(key)) {
                continue;
            }
            out.put(key, value);
        }
    }

    /**
     * For each canonical key present in mappedParams, adds the raw aliases that key was read from,
     * so the same value is not sent twice. Example: mapped {id=7} from a post page excludes id,
     * posterId and postId.
     */
    public static void addRelatedKeys(Set<String> exclude, Map<String, String> mappedParams) {
        if (mappedParams.containsKey("resourceId")) {
            exclude.add("resourceId");
            exclude.add("resourceNo");
            exclude.add("id");
        }
        if (mappedParams.containsKey("productId")) {
            exclude.add("productId");
            exclude.add("id");
        }
        if (mappedParams.containsKey("id")) {
            exclude.add("id");
            exclude.add("bagNo");
            exclude.add("bagNo");
            exclude.add("posterId");
            exclude.add("postId");
        }
        if (mappedParams.containsKey("groupId")) {
            exclude.add("groupId");
            exclude.add("fansGroupId");
        }
        if (mappedParams.containsKey("playletId")) {
            exclude.add("playletId");
            exclude.add("dramaId");
        }
        if (mappedParams.containsKey("userId")) {
            exclude.add("userId");
            exclude.add("userld");
        }
        if (mappedParams.containsKey("cardCode")) {
            exclude.add("cardCode");
            exclude.add("cardNo");
            exclude.add("no");
            exclude.add("serialNo");
        }
        if (mappedParams.containsKey("celebrityName")) {
            exclude.add("celebrityName");
            exclude.add("actorName");
            exclude.add("starName");
            exclude.add("name");
        }
        // These three keys are excluded whenever this method runs, whatever keys were mapped.
        exclude.add("status");
        exclude.add("startTime");
        exclude.add("endTime");
        if (mappedParams.containsKey("cardType")) {
            exclude.add("cardType");
        }
        if (mappedParams.containsKey("nickname")) {
            exclude.add("nickname");
            exclude.add("userName");
        }
        if (mappedParams.containsKey("img")) {
            exclude.add("img");
            exclude.add("shareImageUrl");
            exclude.add("productImage");
            exclude.add("flashcards2x");
            exclude.add("normalShare");
            exclude.add("collectionShare");
            exclude.add("brithShare");
            exclude.add("brithSingleShare");
            exclude.add("collectionSingleShare");
            exclude.add("normalSingleShare");
        }
        if (mappedParams.containsKey("signImg")) {
            exclude.add("signImg");
            exclude.add("signImageUrl");
        }
        if (mappedParams.containsKey("signContent")) {
            exclude.add("signContent");
        }
    }

    public static void fillMissingTeamFields(Map<String, String> params, TeamMoreInfoBean bean) {
        fillTeamDefaults(params, bean);
    }

    /**
     * Appends params to base as an encoded query, starting with '?' unless base already contains
     * one, then using '&'. Pairs with an empty key or value are dropped, except preserved keys,
     * which are written as "key=". Example: a base with no '?' and {jumpAppUrl=post_detail, id=7,
     * productId=""} gives base?jumpAppUrl=post_detail&id=7&productId=. An empty base or empty
     * params returns base unchanged.
     */
    public static String appendQueryParams(String base, Map<String, String> params) {
        if (TextUtils.isEmpty(base) || params == null || params.isEmpty()) {
            return base;
        }
        StringBuilder builder = new StringBuilder(base);
        boolean first = !base.contains("?");
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (TextUtils.isEmpty(entry.getKey()) || TextUtils.isEmpty(entry.getValue())) {
                if (!isPreservedEmptyKey(entry.getKey())) {
                    continue;
                }
            }
            builder.append(first ? "?" : "&");
            builder.append(Uri.encode(entry.getKey()));
            builder.append("=");
            if (!TextUtils.isEmpty(entry.getValue())) {
                builder.append(Uri.encode(entry.getValue()));
            }
            first = false;
        }
        return builder.toString();
    }

    /**
     * Uses the same encoding as appendQueryParams, but always starts with '?', drops every pair
     * with an empty key or value, and returns "" for an empty path.
     */
    public static String buildPathWithQuery(String path, Map<String, String> params) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        if (params != null && !params.isEmpty()) {
            StringBuilder builder = new StringBuilder(path);
            boolean first = true;
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (!TextUtils.isEmpty(entry.getKey()) && !TextUtils.isEmpty(entry.getValue())) {
                    builder.append(first ? "?" : "&");
                    builder.append(Uri.encode(entry.getKey()));
                    builder.append("=");
                    builder.append(Uri.encode(entry.getValue()));
                    first = false;
                }
            }
            path = builder.toString();
        }
        return path;
    }

    /**
     * Card keys that must reach the jump URL even when empty. They match the keys that
     * fillCardFields and copyCardFields always write.
     */
    public static boolean isPreservedEmptyKey(String key) {
        return "productId".equals(key)
                || "signImg".equals(key)
                || "signContent".equals(key)
                || "cardCode".equals(key);
    }

    /**
     * Trims before parsing; empty or non-numeric input gives null instead of throwing.
     */
    @Nullable
    public static Long parseLongOrNull(String value) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException ignored) {
            return null;
        }
    }

    public static ShareContent buildShareContentFor(Context context, ShareParams shareParams, String url) {
        return buildShareContent(context, shareParams, url);
    }

    public static String buildCommonUrl(ShareParams shareParams) {
        return buildWebUrl(shareParams);
    }

    /**
     * Posts to the main looper so onShareReady runs on the main thread even when called from a
     * network callback. The activity is checked when the message runs, not when it is posted, and
     * the callback is dropped if the activity has been collected or is finishing.
     */
    public static void postShareCallback(WeakReference<FragmentActivity> activityRef, ShareReadyCallback callback, ShareContent shareContent) {
        mainHandler.post(() -> {
            FragmentActivity activity = activityRef.get();
            if (activity == null || activity.isFinishing()) {
                return;
            }
            callback.onShareReady(shareContent);
        });
    }

    public static void forwardShareCallback(WeakReference<FragmentActivity> activityRef, ShareReadyCallback callback, ShareContent shareContent) {
        postShareCallback(activityRef, callback, shareContent);
    }

    /**
     * Overwrites the group id, logo and name, and the activity status and times, in outParams with
     * whatever non-empty values are given; a null activityInfo stops after the group fields.
     * status is written as its decimal string, which buildAssemblyCopy later parses back.
     */
    public static void fillTeamFields(@NonNull Map<String, String> outParams, @Nullable String groupId, @Nullable TeamMoreInfoBean teamInfo, @Nullable CurrentActivityInfoV2Response activityInfo) {
        if (outParams == null) {
            return;
        }
        if (!TextUtils.isEmpty(groupId)) {
            outParams.put("groupId", groupId);
        }
        if (teamInfo != null) {
            if (!TextUtils.isEmpty(teamInfo.getLogo())) {
                outParams.put("groupLogo", teamInfo.getLogo());
            }
            if (!TextUtils.isEmpty(teamInfo.getName())) {
                outParams.put("groupName", teamInfo.getName());
            }
        }
        if (activityInfo == null) {
            return;
        }
        if (activityInfo.getStatus() != null) {
            outParams.put("status", String.valueOf(activityInfo.getStatus()));
        }
        if (!TextUtils.isEmpty(activityInfo.getStartTime())) {
            outParams.put("startTime", activityInfo.getStartTime());
        }
        if (!TextUtils.isEmpty(activityInfo.getEndTime())) {
            outParams.put("endTime", activityInfo.getEndTime());
        }
    }

    /**
     * Normalizes card params for pool and set pages. cardType, productId, signImg, signContent and
     * cardCode are always written, empty when missing, so they survive as preserved keys;
     * nickname, celebrityName and img are written only when found. A missing nickname falls back
     * to the current user's nickname, and any exception from that lookup leaves it unset.
     */
    public static void fillCardFields(Map<String, String> outParams, Map<String, String> params, String pagePath) {
        boolean isSet = "mall_flashcard_set_detail".equals(pagePath);
        String cardType = cardTypeCode(parseIntOrNull(firstNonEmpty(params, "cardType")), parseIntOrNull(firstNonEmpty(params, "isHidden", "isHidden")), isSet);
        outParams.put("cardType", cardType);

        String nickname = firstNonEmpty(params, "nickname", "userName");
        if (TextUtils.isEmpty(nickname)) {
            try {
                nickname = LoginManager.getInstance().getCurrentUser().getNickname();
            } catch (Exception ignored) {
            }
        }
        putIfNotEmpty(outParams, "nickname", nickname);
        putIfNotEmpty(outParams, "celebrityName", firstNonEmpty(params, "celebrityName", "actorName", "starName", "name"));
        outParams.put("productId", nullToEmpty(firstNonEmpty(params, "productId", "id")));
        putIfNotEmpty(outParams, "img", firstNonEmpty(params,
                "img",
                "productImage",
                "flashcards2x",
                "shareImageUrl",
                "cardImage",
                "setCardImageUrl",
                "setDefaultBg",
                "normalShare",
                "brithShare",
                "collectionShare",
                "brithSingleShare",
                "collectionSingleShare",
                "normalSingleShare"));
        outParams.put("signImg", nullToEmpty(firstNonEmpty(params, "signImg", "signImageUrl")));
        outParams.put("signContent", nullToEmpty(firstNonEmpty(params, "signContent")));
        String cardCode = firstNonEmpty(params, "cardCode", "cardNo", "no", "serialNo");
        outParams.put("cardCode", cardCode == null ? "" : cardCode);
    }

    /**
     * Only a hidden (isHidden 1) type-4 set card maps to "-1". Any other given type is returned as
     * is, and a missing type defaults to "4" for sets and "3" for pools. Example: a pool page with
     * no cardType gives "3".
     */
    public static String cardTypeCode(@Nullable Integer cardType, @Nullable Integer isHidden, boolean isSetCard) {
        if (isSetCard && cardType != null && cardType == 4 && isHidden != null && isHidden == 1) {
            return "-1";
        }
        if (cardType != null) {
            return String.valueOf(cardType);
        }
        return isSetCard ? "4" : "3";
    }

    static {
        // Runs after pageParamRules is created, because the field appears earlier in the class.
        // Pages with a zero-length rule array have no required params, and paths with no entry at
        // all are also accepted.
        pageParamRules.put("mall_flashcard_pool_detail", new String[][]{{"productId", "id"}});
        pageParamRules.put("mall_flashcard_set_detail", new String[][]{{"productId", "id"}});
        pageParamRules.put("mall_flashcard_pack_detail", new String[][]{{"bagNo", "id"}});
        pageParamRules.put("starlight_assembly", new String[][]{{"groupId", "fansGroupId"}});
        pageParamRules.put("post/detail", new String[][]{{"posterId", "postId", "id"}});
        pageParamRules.put("post_detail", new String[][]{{"posterId", "postId", "id"}});
        pageParamRules.put("starlight_news_details", new String[][]{{"newsId"}});
        pageParamRules.put("starlight_news_detail", new String[][]{{"newsId"}});
        pageParamRules.put("mall_dkp_power_cast_detail", new String[][]{{"resourceNo", "resourceId", "id"}});
        pageParamRules.put("home_starlight_drama_rank_detail", new String[][]{{"playletId", "dramaId", "id"}});
        pageParamRules.put("common_h5_webview", new String[][]{{"targetUrl", "url"}});
        pageParamRules.put("starlight_guardian_station", new String[][]{{"actorId"}});
        pageParamRules.put("home_starlight_honor_tab", new String[0][0]);
        pageParamRules.put("home_starlight_news_tab", new String[0][0]);
        pageParamRules.put("home_post_recs_tab", new String[0][0]);
    }

    /**
     * Builds the shareable link: base plus a jumpAppUrl param naming the app page, plus the page's
     * id fields. Known detail pages get a fixed page name and only their canonical fields. Other
     * pages carry their mapped params inside jumpAppUrl after '&', and all of them except
     * user_profile also get the remaining raw params merged. Example: post/detail with {postId=7}
     * gives base?jumpAppUrl=post_detail&id=7.
     */
    public static String buildJumpUrl(String base, String pagePath, Map<String, String> params) {
        Map<String, String> mappedParams = buildJumpParams(pagePath, params);
        Map<String, String> out = new LinkedHashMap<>();
        if (isSetOrPoolPage(pagePath)) {
            out.put("jumpAppUrl", pagePath);
            copyCardFields(out, mappedParams);
        } else if (isPackPage(pagePath)) {
            out.put("jumpAppUrl", pagePath);
            putIfNotEmpty(out, "id", mappedParams == null ? null : mappedParams.get("id"));
        } else if (isDramaRankPage(pagePath)) {
            out.put("jumpAppUrl", pagePath);
            putIfNotEmpty(out, "playletId", mappedParams == null ? null : mappedParams.get("playletId"));
        } else if (isPostPage(pagePath)) {
            out.put("jumpAppUrl", "post_detail");
            putIfNotEmpty(out, "id", mappedParams == null ? null : mappedParams.get("id"));
        } else if (isNewsPage(pagePath)) {
            out.put("jumpAppUrl", "starlight_news_details");
            putIfNotEmpty(out, "newsId", mappedParams == null ? null : mappedParams.get("newsId"));
        } else if (isUserProfilePage(pagePath)) {
            // user_profile gets no extra params merged, only its normalized userId inside
            // jumpAppUrl.
            out.put("jumpAppUrl", appendAmpParams(pagePath, mappedParams));
        } else {
            // appendQueryParams later runs this value through Uri.encode, so its '&' and '='
            // become %26 and %3D, and the page params travel as one jumpAppUrl value.
            out.put("jumpAppUrl", appendAmpParams(pagePath, mappedParams));
            if ("starlight_assembly".equals(pagePath)) {
                copyGroupFields(out, mappedParams);
            } else if ("mall_dkp_power_cast_detail".equals(pagePath)) {
                copyResourceId(out, mappedParams);
            }
            mergeExtraParams(out, params, mappedParams);
        }
        return appendQueryParams(base, out);
    }

    /**
     * Appends each non-empty pair as "&key=value" with no leading '?'. Example: starlight_assembly
     * with {groupId=9} becomes starlight_assembly&groupId=9, the same shape parseShareUrl accepts.
     */
    public static String appendAmpParams(String url, Map<String, String> params) {
        if (params != null && !params.isEmpty()) {
            StringBuilder builder = new StringBuilder(url);
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (!TextUtils.isEmpty(entry.getKey()) && !TextUtils.isEmpty(entry.getValue())) {
                    builder.append("&");
                    builder.append(Uri.encode(entry.getKey()));
                    builder.append("=");
                    builder.append(Uri.encode(entry.getValue()));
                }
            }
            url = builder.toString();
        }
        return url;
    }

    /**
     * Assembles the final content from buildShareCopy text, a bundled thumbnail bitmap and an
     * optional image URL; scene 0, channel "0" and type 2 are fixed here.
     */
    public static ShareContent buildShareContent(Context context, ShareParams shareParams, String url) {
        ShareCopy copy = buildShareCopy(shareParams);
        LogUtils2.debug("ShareUtils", "buildShareContentFromJump webUrl=" + url);
        Bitmap imageBitmap = loadShareThumb(context, shareParams);
        String imageUrl = extractShareImageUrl(shareParams);
        return new ShareContent.Builder().title(copy.title).description(copy.desc).thumbBitmap(imageBitmap).imageUrl(imageUrl).webUrl(url).scene(0).channel("0").type(2).build();
    }

    public static boolean isSetOrPoolPage(String pagePath) {
        return "mall_flashcard_pool_detail".equals(pagePath) || "mall_flashcard_set_detail".equals(pagePath);
    }

    public static boolean isPackPage(String pagePath) {
        return "mall_flashcard_pack_detail".equals(pagePath);
    }

    public static boolean isDramaRankPage(String pagePath) {
        return "home_starlight_drama_rank_detail".equals(pagePath);
    }

    /**
     * Both spellings of the post path are handled alike, and buildJumpUrl always emits post_detail
     * for either.
     */
    public static boolean isPostPage(String pagePath) {
        return "post/detail".equals(pagePath) || "post_detail".equals(pagePath);
    }

    public static boolean isSharePathAccepted(@Nullable String path) {
        return SharePathFilter.accept(path);
    }

    /**
     * Both spellings are accepted; buildJumpUrl always emits starlight_news_details.
     */
    public static boolean isNewsPage(String pagePath) {
        return "starlight_news_details".equals(pagePath) || "starlight_news_detail".equals(pagePath);
    }

    /**
     * Copies card keys in cardParamKeys order. The four preserved keys are always written, empty
     * when absent; the rest, img included, are written only when non-empty.
     */
    public static void copyCardFields(Map<String, String> out, Map<String, String> mappedParams) {
        if (mappedParams == null || mappedParams.isEmpty()) {
            return;
        }
        for (String key : cardParamKeys) {
            if ("img".equals(key)) {
                putIfNotEmpty(out, key, mappedParams.get(key));
                continue;
            }
            if ("productId".equals(key) || "signImg".equals(key) || "signContent".equals(key) || "cardCode".equals(key)) {
                out.put(key, nullToEmpty(mappedParams.get(key)));
                continue;
            }
            putIfNotEmpty(out, key, mappedParams.get(key));
        }
    }

    public static String nullToEmpty(@Nullable String value) {
        return value == null ? "" : value;
    }

    public static void copyGroupFields(Map<String, String> out, Map<String, String> mappedParams) {
        if (mappedParams == null || mappedParams.isEmpty()) {
            return;
        }
        putIfNotEmpty(out, "groupId", mappedParams.get("groupId"));
        putIfNotEmpty(out, "groupLogo", mappedParams.get("groupLogo"));
        putIfNotEmpty(out, "groupName", mappedParams.get("groupName"));
    }

    public static void copyResourceId(Map<String, String> out, Map<String, String> mappedParams) {
        if (mappedParams == null || mappedParams.isEmpty()) {
            return;
        }
        putIfNotEmpty(out, "resourceId", mappedParams.get("resourceId"));
    }

    /**
     * Falls back to the download URL when there is no path or a required param is missing.
     * common_h5_webview with an http or https target shares that target directly; any other target
     * value falls through to the normal jump link.
     */
    public static String buildWebUrl(ShareParams shareParams) {
        if (shareParams == null || TextUtils.isEmpty(shareParams.path)) {
            return UrlRouter.downloadUrl;
        }
        if (!hasRequiredParams(shareParams.path, shareParams.params)) {
            LogUtils2.debug("ShareUtils", "buildCommonShareWebUrl missing required params. pagePath=" + shareParams.path + ", params=" + shareParams.params);
            return UrlRouter.downloadUrl;
        }
        if ("common_h5_webview".equals(shareParams.path)) {
            String targetUrl = firstNonEmpty(shareParams.params, "targetUrl", "url");
            if (!TextUtils.isEmpty(targetUrl) && (targetUrl.startsWith("http://") || targetUrl.startsWith("https://"))) {
                return targetUrl;
            }
        }
        // UrlRouter supplies the base for the path; if that base is empty, appendQueryParams
        // returns it unchanged.
        return buildJumpUrl(UrlRouter.getUrlByKey(shareParams.path), shareParams.path, shareParams.params);
    }

    @Nullable
    public static Integer parseIntOrNull(@Nullable String value) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException ignored) {
            return null;
        }
    }

    public static String buildCollectHint(Map<String, String> params) {
        String name = orTaFallback(firstNonEmpty(params, "highlightName", "celebrityName", "actorName", "starName", "name"));
        return "太幸运啦，将" + name + "的高光时刻久久收藏，一起来收集Ta的闪卡吧~";
    }

    /**
     * A recognised label (R, SR or SSR in any case, or one of the two fixed Chinese labels) is
     * returned trimmed but in its original case. Otherwise cardType 1 or 2 maps to a fixed label,
     * and anything else yields "", which buildCardDrawCopy treats as no rarity.
     */
    public static String cardRarity(String typeLabel, String cardType) {
        if (!TextUtils.isEmpty(typeLabel)) {
            String value = typeLabel.trim();
            if ("R".equalsIgnoreCase(value)
                    || "SR".equalsIgnoreCase(value)
                    || "SSR".equalsIgnoreCase(value)
                    || "典藏".equals(value)
                    || "生日".equals(value)) {
                return value;
            }
        }
        if (!TextUtils.isEmpty(cardType)) {
            try {
                int type = Integer.parseInt(cardType.trim());
                if (type == 1) {
                    return "生日";
                }
                if (type == 2) {
                    return "典藏";
                }
            } catch (NumberFormatException ignored) {
            }
        }
        return "";
    }

    /**
     * Reads the first of drawCount, cardCount and count; a missing, non-numeric, zero or negative
     * value gives 1. Example: "0" gives 1, " 12 " gives 12.
     */
    public static int countDraws(@Nullable Map<String, String> params) {
        String count = firstNonEmpty(params, "drawCount", "cardCount", "count");
        if (TextUtils.isEmpty(count)) {
            return 1;
        }
        try {
            int value = Integer.parseInt(count.trim());
            return value > 0 ? value : 1;
        } catch (NumberFormatException ignored) {
            return 1;
        }
    }

    /**
     * Parses raw with CountdownFormatter, then shows only the time for today in the device time
     * zone and month-day plus time for other days. Unparseable input gives null, which the
     * assembly text treats as no time.
     */
    @Nullable
    public static String formatTimeLabel(@Nullable String raw) {
        Long millis = CountdownFormatter.instance.parseToMillis(raw);
        if (millis == null) {
            return null;
        }
        TimeZone timeZone = TimeZone.getDefault();
        if (CountdownFormatter.instance.isSameDay(System.currentTimeMillis(), millis, timeZone)) {
            return CountdownFormatter.instance.formatTime(millis, timeZone);
        }
        DateFormat format = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
        format.setTimeZone(timeZone);
        return format.format(new Date(millis));
    }

    public static boolean isPoolMulti(@Nullable Map<String, String> params) {
        String scene = firstNonEmpty(params, "shareScene");
        return "pool_multi".equals(scene);
    }

    public static boolean isSetMulti(@Nullable Map<String, String> params) {
        String scene = firstNonEmpty(params, "shareScene");
        return "set_multi".equals(scene);
    }

    /**
     * Substitutes "Ta" for null or empty values, so share text never shows a blank name.
     */
    public static String orTaFallback(String value) {
        return TextUtils.isEmpty(value) ? "Ta" : value;
    }

    /**
     * Returns the value of the first key whose value is non-empty, skipping empty keys; returns
     * null when none match or either argument is null. Key order sets priority: firstNonEmpty(p,
     * "groupName", "name") prefers groupName.
     */
    public static String firstNonEmpty(Map<String, String> params, String... keys) {
        if (params == null || keys == null) {
            return null;
        }
        for (String key : keys) {
            if (TextUtils.isEmpty(key)) {
                continue;
            }
            String value = params.get(key);
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        }
        return null;
    }

    public static void putIfNotEmpty(Map<String, String> out, String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            out.put(key, value);
        }
    }

    /**
     * pagePath is parsed as a full jump string, so it may carry '&' params of its own.
     */
    public static String buildUrlForPath(Context context, String pagePath) {
        ShareParams shareParams = parseShareUrl(pagePath);
        return buildWebUrl(shareParams);
    }

    /**
     * True when share channel 0 or channel 1 reports itself available.
     */
    public static boolean canShare(@Nullable Context context) {
        return isPrimaryChannelReady(context) || isAltChannelReady(context);
    }

    public static boolean isPrimaryChannelReady(@Nullable Context context) {
        return ShareManager.getInstance().isAvailable(0, context);
    }

    public static boolean isAltChannelReady(@Nullable Context context) {
        return ShareManager.getInstance().isAvailable(1, context);
    }

    /**
     * Trims the input, drops one leading '?', then splits at the first '?' or '&', whichever comes
     * first. Example: "?post_detail&id=5&t=a%20b" gives path post_detail and params {id=5, t=a b}.
     * Returns null for empty input or an empty path, such as "&id=5".
     */
    public static ShareParams parseShareUrl(String jumpUrl) {
        if (TextUtils.isEmpty(jumpUrl)) {
            return null;
        }
        String trimmed = jumpUrl.trim();
        if (TextUtils.isEmpty(trimmed)) {
            return null;
        }
        if (trimmed.startsWith("?")) {
            trimmed = trimmed.substring(1);
        }
        if (TextUtils.isEmpty(trimmed)) {
            return null;
        }
        int queryIndex = trimmed.indexOf('?');
        int andIndex = trimmed.indexOf('&');
        if (queryIndex >= 0 && andIndex >= 0) {
            queryIndex = Math.min(queryIndex, andIndex);
        } else if (queryIndex < 0) {
            queryIndex = andIndex;
        }
        String path = queryIndex >= 0 ? trimmed.substring(0, queryIndex) : trimmed;
        String query = queryIndex >= 0 ? trimmed.substring(queryIndex + 1) : "";
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        return new ShareParams(path, parseQueryParams(query));
    }

    /**
     * Keeps only pairs with a non-empty key and value, splitting each at its first '='; "a=", "=b"
     * and "a" are skipped. Keys and values are percent-decoded, and a repeated key keeps its last
     * value at its first position.
     */
    public static Map<String, String> parseQueryParams(String query) {
        Map<String, String> params = new LinkedHashMap<>();
        if (TextUtils.isEmpty(query)) {
            return params;
        }
        String[] pairs = query.split("&");
        for (String pair : pairs) {
            if (TextUtils.isEmpty(pair)) {
                continue;
            }
            int idx = pair.indexOf('=');
            if (idx <= 0 || idx >= pair.length() - 1) {
                continue;
            }
            String key = Uri.decode(pair.substring(0, idx));
            String value = Uri.decode(pair.substring(idx + 1));
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                params.put(key, value);
            }
        }
        return params;
    }

    /**
     * Any one key satisfies a rule group, and every group must be satisfied. Example: post_detail
     * with only postId passes; with none of posterId, postId or id it fails.
     */
    public static boolean hasRequiredParams(String pagePath, Map<String, String> params) {
        String[][] rules = pageParamRules.get(pagePath);
        if (rules == null || rules.length == 0) {
            return true;
        }
        for (String[] group : rules) {
            if (!TextUtils.isEmpty(firstNonEmpty(params, group))) {
                continue;
            }
            return false;
        }
        return true;
    }

    /**
     * Maps raw params to the canonical keys each page uses, reading aliases in priority order;
     * unrecognised pages get a copy of every param. Ids for the drama, fan-club and user pages are
     * normalized to positive longs, so "0" or "x" drops the field.
     */
    public static Map<String, String> buildJumpParams(String pagePath, Map<String, String> params) {
        Map<String, String> out = new LinkedHashMap<>();
        if (params == null) {
            return out;
        }
        if (isSetOrPoolPage(pagePath)) {
            fillCardFields(out, params, pagePath);
        } else if (isPackPage(pagePath)) {
            putIfNotEmpty(out, "id", firstNonEmpty(params, "bagNo", "id"));
        } else if ("mall_dkp_power_cast_detail".equals(pagePath)) {
            putIfNotEmpty(out, "resourceId", firstNonEmpty(params, "resourceId", "resourceNo", "id"));
        } else if ("starlight_assembly".equals(pagePath)) {
            putIfNotEmpty(out, "groupId", firstNonEmpty(params, "groupId", "fansGroupId"));
            putIfNotEmpty(out, "groupLogo", firstNonEmpty(params, "groupLogo", "logo"));
            putIfNotEmpty(out, "groupName", firstNonEmpty(params, "groupName", "name"));
        } else if (isPostPage(pagePath)) {
            putIfNotEmpty(out, "id", firstNonEmpty(params, "posterId", "postId", "id"));
        } else if (isNewsPage(pagePath)) {
            putIfNotEmpty(out, "newsId", firstNonEmpty(params, "newsId", "id"));
        } else if (isDramaRankPage(pagePath)) {
            putIfNotEmpty(out, "playletId", normalizeLongId(firstNonEmpty(params, "playletId", "dramaId", "id")));
        } else if ("fans_club_internal".equals(pagePath)) {
            putIfNotEmpty(out, "groupId", normalizeLongId(firstNonEmpty(params, "groupId")));
            putIfNotEmpty(out, "celebrityId", normalizeLongId(firstNonEmpty(params, "celebrityId")));
        } else if ("user_profile".equals(pagePath)) {
            putIfNotEmpty(out, "userId", normalizeLongId(firstNonEmpty(params, "userId")));
        } else {
            out.putAll(params);
        }
        return out;
    }

    /**
     * Trims and reparses, so " 007 " becomes "7"; zero, negative numbers and non-numbers give
     * null.
     */
    @Nullable
    public static String normalizeLongId(@Nullable String value) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        try {
            long id = Long.parseLong(value.trim());
            if (id <= 0L) {
                return null;
            }
            return String.valueOf(id);
        } catch (NumberFormatException ignored) {
            return null;
        }
    }

    /**
     * Picks the text by page path. Unknown pages, a null share, and an H5 page with neither a
     * title nor a description get the default text. Most text fields fall back to "Ta" when empty.
     */
    public static ShareCopy buildShareCopy(ShareParams shareParams) {
        if (shareParams == null || TextUtils.isEmpty(shareParams.path)) {
            return ShareCopy.defaultCopy();
        }
        String pagePath = shareParams.path;
        Map<String, String> params = shareParams.params;
        if ("mall_flashcard_pool_detail".equals(pagePath)) {
            return buildFlashcardPoolCopy(params);
        }
        if ("mall_flashcard_set_detail".equals(pagePath)) {
            return buildFlashcardSetCopy(params);
        }
        if ("mall_flashcard_pack_detail".equals(pagePath)) {
            String starName = firstNonEmpty(params, "celebrityName", "actorName", "starName", "name");
            String title = "送" + orTaFallback(starName) + "闪卡福袋啦";
            String desc = "叮咚，我正在发" + orTaFallback(starName) + "闪卡福袋哦，先到先得~";
            return new ShareCopy(title, desc);
        } else if ("starlight_assembly".equals(pagePath)) {
            return buildAssemblyCopy(params);
        } else if ("post/detail".equals(pagePath) || "post_detail".equals(pagePath)) {
            String title = orTaFallback(firstNonEmpty(params, "postTitle", "title"));
            String desc = orTaFallback(firstNonEmpty(params, "postContent", "content"));
            return new ShareCopy(title, desc);
        } else if ("starlight_news_details".equals(pagePath) || "starlight_news_detail".equals(pagePath)) {
            String title = orTaFallback(firstNonEmpty(params, "shareTitle", "title"));
            String desc = orTaFallback(firstNonEmpty(params, "shareDesc", "description", "content"));
            return new ShareCopy(title, desc);
        } else if ("mall_dkp_power_cast_detail".equals(pagePath)) {
            String dramaName = orTaFallback(firstNonEmpty(params, "dramaName", "shortDramaName", "playletName", "title"));
            String creatorName = orTaFallback(firstNonEmpty(params, "creatorName", "authorName", "userName", "resourceName", "celebrityName", "fansGroupLeaderUserName"));
            String powerDkp = orTaFallback(firstNonEmpty(params, "dkp", "powerDkp", "powerCount", "totalSupportDkp"));
            String title = "《" + dramaName + "》的二创视频助力";
            String desc = "我为" + creatorName + "创作者的《" + dramaName + "》二创视频总共发电" + powerDkp + "DKP，一起来助力呀~";
            return new ShareCopy(title, desc);
        } else if ("home_starlight_drama_rank_detail".equals(pagePath)) {
            String dramaName = orTaFallback(firstNonEmpty(params, "dramaName", "shortDramaName", "playletName", "title"));
            return new ShareCopy("发现一部优质短剧《" + dramaName + "》，快来和我一起分享推荐", "");
        } else if ("fans_club_internal".equals(pagePath)) {
            String celebrityName = orTaFallback(firstNonEmpty(params, "celebrityName"));
            String groupName = orTaFallback(firstNonEmpty(params, "groupName"));
            String title = "快来一起看看" + groupName + "团为" + celebrityName + "共创的心动手账吧！";
            String desc = "前往剧查查粉丝版APP加入我们粉丝团，共同为喜爱的艺人创作心动手账吧！";
            return new ShareCopy(title, desc);
        } else if ("user_profile".equals(pagePath) && BooleanUtils.parseBoolean(orTaFallback(firstNonEmpty(params, "dynamic")))) {
            String title = orTaFallback(firstNonEmpty(params, "title"));
            return new ShareCopy(title, "");
        } else if ("common_h5_webview".equals(pagePath)) {
            String title = firstNonEmpty(params, "shareTitle", "title");
            String desc = firstNonEmpty(params, "shareDesc", "description");
            if (TextUtils.isEmpty(title) && TextUtils.isEmpty(desc)) {
                return ShareCopy.defaultCopy();
            }
            return new ShareCopy(orTaFallback(title), desc == null ? "" : desc);
        }
        return ShareCopy.defaultCopy();
    }

    /**
     * Status 1 puts the end time and status 0 the start time into the description, and each time
     * is left out of the text if formatTimeLabel gives nothing. Any other or missing status gets
     * the generic room text.
     */
    public static ShareCopy buildAssemblyCopy(Map<String, String> params) {
        String groupName = orTaFallback(firstNonEmpty(params, "groupName", "name"));
        Integer status = parseIntOrNull(firstNonEmpty(params, "status"));
        if (status != null && status == 1) {
            String title = "【" + groupName + "】的星光集结已开启";
            String endTime = formatTimeLabel(firstNonEmpty(params, "endTime"));
            String desc = TextUtils.isEmpty(endTime)
                    ? "一起见证星光璀璨！"
                    : "集结活动将在" + endTime + "结束,一起见证星光璀璨！";
            return new ShareCopy(title, desc);
        } else if (status != null && status == 0) {
            String title = "【" + groupName + "】的星光集结";
            String startTime = formatTimeLabel(firstNonEmpty(params, "startTime"));
            String desc = TextUtils.isEmpty(startTime)
                    ? "点击进入【" + groupName + "】的星光集结房间，一起见证星光璀璨！"
                    : "集结活动将在" + startTime + "开始，一起见证星光璀璨！";
            return new ShareCopy(title, desc);
        }
        String title = "【" + groupName + "】的星光集结";
        String desc = "点击进入【" + groupName + "】的星光集结房间，一起见证星光璀璨！";
        return new ShareCopy(title, desc);
    }

    /**
     * The pool_multi scene reports the draw count from countDraws; any other scene uses the
     * single-card text with the pool prefix.
     */
    public static ShareCopy buildFlashcardPoolCopy(Map<String, String> params) {
        if (isPoolMulti(params)) {
            String name = orTaFallback(firstNonEmpty(params, "celebrityName", "actorName", "starName", "name"));
            String title = "我在闪卡活动中10连抽，获得了" + countDraws(params) + "张" + name + "的闪卡~";
            String desc = buildCollectHint(params);
            return new ShareCopy(title, desc);
        }
        return buildCardDrawCopy(params, true);
    }

    public static ShareCopy buildFlashcardSetCopy(Map<String, String> params) {
        if (isSetMulti(params)) {
            String name = orTaFallback(firstNonEmpty(params, "celebrityName", "actorName", "starName", "name"));
            String title = "我在闪卡活动中10连抽，获得了" + countDraws(params) + "张" + name + "的闪卡~";
            String desc = buildCollectHint(params);
            return new ShareCopy(title, desc);
        }
        return buildCardDrawCopy(params, false);
    }

    /**
     * Builds "name + optional rarity + card number"; a missing number shows as "NO.-". Example:
     * cardType 2 with no label and cardNo 15 gives the cardType-2 label and "NO.15", and isPool
     * only changes the title prefix.
     */
    public static ShareCopy buildCardDrawCopy(Map<String, String> params, boolean isPool) {
        String name = orTaFallback(firstNonEmpty(params, "celebrityName", "actorName", "starName", "name"));
        String rarity = cardRarity(firstNonEmpty(params, "flashCardTypeLabel", "cardTypeLabel", "cardTypeDesc"), firstNonEmpty(params, "cardType"));
        String code = firstNonEmpty(params, "cardCode", "cardNo", "no", "serialNo", "number");
        if (TextUtils.isEmpty(code)) {
            code = "-";
        }
        String body = name + (TextUtils.isEmpty(rarity) ? "的闪卡" : "的" + rarity + "闪卡") + "，编号NO." + code;
        String title = isPool ? ("我抽中了" + body) : ("抽中了" + body);
        String desc = buildCollectHint(params);
        return new ShareCopy(title, desc);
    }

    /**
     * True when the content reports an image ready in general or ready for type 2.
     */
    public static boolean hasShareImage(ShareContent content) {
        return content != null && (content.isImageReady() || content.isImageReadyFor(2));
    }

    public static Bitmap defaultShareThumb(Context context) {
        Drawable icon = context.getDrawable(R.mipmap.a);
        return BitmapUtils.drawableToBitmap(icon);
    }

    /**
     * 预加载分享图片，加载成功后作为分享缩略图；图片不可用时清空图片地址。
     */
    public static void preloadShareImage(Context context, ShareContent content) {
        if (content == null) return;
        String imageUrl = content.getImageUrl();
        if (TextUtils.isEmpty(imageUrl)) return;
        Context appContext = context.getApplicationContext();
        // Loads at 500x400 with full disk caching, using the application context so the request is
        // not tied to an activity's lifecycle. On failure the image URL is cleared so the share
        // does not point at an unusable image. On success the bitmap becomes the thumbnail, and
        // the URL is still cleared if hasShareImage then fails.
        Glide.with(appContext)
                .asBitmap()
                .load(new ImageLoader.ImageUrlModel(TextFormatUtils.encodeOrDefault(imageUrl)))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(new RequestOptions().override(500, 400))
                .into(new CustomTarget<Bitmap>(500, 400) {
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        content.setImageUrl(null);
                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        content.setThumbBitmap(resource);
                        if (!isShareContentValid(content)) {
                            content.setImageUrl(null);
                        }
                    }
                });
    }

    public static boolean isShareContentValid(ShareContent content) {
        return hasShareImage(content);
    }

    /**
     * The pack and assembly pages get their own bundled drawables; every other page, or a missing
     * drawable, uses the app's default mipmap icon.
     */
    public static Bitmap loadShareThumb(Context context, ShareParams shareParams) {
        if (shareParams != null && !TextUtils.isEmpty(shareParams.path)) {
            if ("mall_flashcard_pack_detail".equals(shareParams.path)) {
                Drawable icon = context.getDrawable(R.drawable.X5);
                if (icon != null) {
                    return BitmapUtils.drawableToBitmap(icon);
                }
            }
            if ("starlight_assembly".equals(shareParams.path)) {
                Drawable icon = context.getDrawable(R.drawable.K7);
                if (icon != null) {
                    return BitmapUtils.drawableToBitmap(icon);
                }
            }
        }
        return defaultShareThumb(context);
    }

    /**
     * Fills only missing values: groupLogo if neither groupLogo nor logo is set, groupName if
     * neither groupName nor name is set, and celebrityName from the group name if no name key is
     * set. A params entry called name counts in both name checks, so it blocks both name defaults.
     */
    public static void fillTeamDefaults(Map<String, String> params, TeamMoreInfoBean info) {
        if (params == null || info == null) {
            return;
        }
        if (TextUtils.isEmpty(firstNonEmpty(params, "groupLogo", "logo")) && !TextUtils.isEmpty(info.getLogo())) {
            params.put("groupLogo", info.getLogo());
        }
        if (TextUtils.isEmpty(firstNonEmpty(params, "groupName", "name")) && !TextUtils.isEmpty(info.getName())) {
            params.put("groupName", info.getName());
        }
        if (TextUtils.isEmpty(firstNonEmpty(params, "celebrityName", "actorName", "starName", "name")) && !TextUtils.isEmpty(info.getName())) {
            params.put("celebrityName", info.getName());
        }
    }

    /**
     * The pack and assembly pages return null so only their bundled thumbnail is used. Other pages
     * take the first non-empty key in the listed priority and trim it; a value of only whitespace
     * gives null.
     */
    public static String extractShareImageUrl(ShareParams shareParams) {
        if (shareParams == null) {
            return null;
        }
        if (!TextUtils.isEmpty(shareParams.path)
                && ("mall_flashcard_pack_detail".equals(shareParams.path) || "starlight_assembly".equals(shareParams.path))) {
            return null;
        }
        Map<String, String> params = shareParams.params;
        if (params == null) {
            return null;
        }
        String imageUrl = firstNonEmpty(params, "shareImageUrl", "img", "wxShareThumbUrl", "posterImageUrl", "postCover", "coverUrl", "coverOss", "thumbUrl", "celebrityAvatar", "avatarUrl", "dramaCover", "playletCover", "resourceCover", "groupCover", "imageUrl");
        if (TextUtils.isEmpty(imageUrl)) {
            return null;
        }
        imageUrl = imageUrl.trim();
        return imageUrl.isEmpty() ? null : imageUrl;
    }

    /**
     * Prefix for SpUtils keys that hold uploaded thumbnail URLs; the suffix comes from
     * buildThumbCacheKey.
     */
    private static final String DOUYIN_SHARE_THUMB_CACHE_PREFIX = "douyin_share_thumb_url_";

    /**
     * 取分享缩略图的线上地址：优先用已有图片地址，其次读本地缓存，否则在后台压缩并上传缩略图。
     */
    public static void resolveThumbUrl(@NonNull Context context, @NonNull ShareContent content, @NonNull ThumbCallback callback) {
        // The three early answers call the callback directly on the caller's thread; only the
        // upload path reports later, through the main handler.
        if (!TextUtils.isEmpty(content.getImageUrl())) {
            callback.onThumbReady(content.getImageUrl());
            return;
        }
        Bitmap bitmap = content.getThumbBitmap();
        // A recycled bitmap cannot be compressed, so it is treated the same as no thumbnail.
        if (bitmap == null || bitmap.isRecycled()) {
            callback.onThumbReady(null);
            return;
        }
        final String cacheKey = DOUYIN_SHARE_THUMB_CACHE_PREFIX + buildThumbCacheKey(content);
        String cachedUrl = SpUtils.getString(cacheKey, "");
        if (!TextUtils.isEmpty(cachedUrl)) {
            content.setImageUrl(cachedUrl);
            callback.onThumbReady(cachedUrl);
            return;
        }
        Context appContext = context.getApplicationContext();
        // Compression and file writing run on a new thread; the result arrives later through
        // postThumbCallback.
        new Thread(() -> compressAndUploadThumb(appContext, bitmap, callback, cacheKey, content),
                "douyin-share-thumb").start();
    }

    /**
     * Writes bitmap as a quality-90 JPEG to a temp file in the cache dir, then requests an upload
     * signature whose callback uploads that file. A failed compress or any exception deletes the
     * temp file and reports null on the main thread.
     */
    public static void compressAndUploadThumb(Context appContext, Bitmap bitmap, ThumbCallback callback,
                                              String cacheKey, ShareContent content) {
        File thumbFile = null;
        try {
            thumbFile = File.createTempFile("douyin_share_thumb_", ".jpg", appContext.getCacheDir());
            try (FileOutputStream fos = new FileOutputStream(thumbFile)) {
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos)) {
                    thumbFile.delete();
                    postThumbCallback(callback, null);
                    return;
                }
            }
            // From here the upload callback owns the result and the temp file; this method returns
            // without waiting.
            ApiServices.getUserService().getOssSign().enqueue(new DouyinThumbUploadCallback(callback, appContext, thumbFile, cacheKey, content));
        } catch (Exception e) {
            if (thumbFile != null) {
                thumbFile.delete();
            }
            LogUtils2.error("ShareUtils", "prepareDouyinThumbUrl error: " + e.getMessage());
            postThumbCallback(callback, null);
        }
    }

    public static void notifyThumbUrl(ThumbCallback callback, @Nullable String url) {
        postThumbCallback(callback, url);
    }

    /**
     * Sets the flag on non-null content and returns the same instance for chaining.
     */
    @NonNull
    public static ShareContent setPrimaryFlag(@Nullable ShareContent content) {
        if (content != null) {
            content.setPrimaryFlag(true);
        }
        return content;
    }

    /**
     * Sets both the primary and the secondary flag on the same content.
     */
    @NonNull
    public static ShareContent setSecondaryFlag(@Nullable ShareContent content) {
        setPrimaryFlag(content);
        if (content != null) {
            content.setSecondaryFlag(true);
        }
        return content;
    }

    public interface ShareReadyCallback {
        void onShareReady(@NonNull ShareContent shareContent);
    }

    public interface ThumbCallback {
        void onThumbReady(@Nullable String thumbUrl);
    }

    /**
     * Always posts, even when already on the main thread, so the result arrives only after the
     * current message finishes.
     */
    public static void postThumbCallback(@NonNull ThumbCallback callback, @Nullable String thumbUrl) {
        mainHandler.post(() -> callback.onThumbReady(thumbUrl));
    }

    /**
     * Key order used by copyCardFields, which also fixes the order of card params in the jump URL.
     */
    public static final String[] cardParamKeys = new String[]{
            "cardType",
            "nickname",
            "celebrityName",
            "productId",
            "img",
            "signImg",
            "signContent",
            "cardCode"
    };

    /**
     * Writes cardType, celebrityName and img only when non-empty, and productId whenever it is
     * non-null, empty included. signImg, signContent and cardCode are always written, empty for
     * null. A null out map is ignored.
     */
    public static void putCardValues(@NonNull Map<String, String> out,
                                     @Nullable String cardType,
                                     @Nullable String celebrityName,
                                     @Nullable String productId,
                                     @Nullable String img,
                                     @Nullable String signImg,
                                     @Nullable String signContent,
                                     @Nullable String cardCode) {
        if (out == null) {
            return;
        }
        if (!TextUtils.isEmpty(cardType)) {
            out.put("cardType", cardType);
        }
        if (!TextUtils.isEmpty(celebrityName)) {
            out.put("celebrityName", celebrityName);
        }
        if (productId != null) {
            out.put("productId", productId);
        }
        if (!TextUtils.isEmpty(img)) {
            out.put("img", img);
        }
        out.put("signImg", signImg == null ? "" : signImg);
        out.put("signContent", signContent == null ? "" : signContent);
        out.put("cardCode", cardCode == null ? "" : cardCode);
    }

    /**
     * Builds card params from typed values. isHidden is recorded only for set cards, and cardType
     * goes through cardTypeCode, so a hidden type-4 set card is stored as "-1".
     */
    public static void fillCardFieldsRaw(@NonNull Map<String, String> out,
                                         @Nullable Integer cardType,
                                         @Nullable Integer isHidden,
                                         boolean isSetCard,
                                         @Nullable String celebrityName,
                                         @Nullable String productId,
                                         @Nullable String img,
                                         @Nullable String signImg,
                                         @Nullable String signContent,
                                         @Nullable String cardCode) {
        if (isSetCard && isHidden != null) {
            out.put("isHidden", String.valueOf(isHidden));
        }
        putCardValues(out, cardTypeCode(cardType, isHidden, isSetCard),
                celebrityName, productId, img, signImg, signContent, cardCode);
    }

    /**
     * Assembly and pack share paths map to fixed keys, so every share of those pages reuses one
     * uploaded cover. Other content is keyed on the hex hash of "title|path", with null parts
     * taken as empty; different contents can hash alike and so share a cached URL.
     */
    public static String buildThumbCacheKey(ShareContent content) {
        String path = content.getPath();
        if (!TextUtils.isEmpty(path)) {
            if (path.contains("/pages/gathering/index") || path.contains("starlight_assembly")) {
                return "starlight_assembly_cover";
            }
            if (path.contains("/pages/luckBagDetail/index")) {
                return "flashcard_pack_cover";
            }
        }
        String key = (content.getTitle() == null ? "" : content.getTitle())
                + "|" + (path == null ? "" : path);
        return Integer.toHexString(key.hashCode());
    }
}
