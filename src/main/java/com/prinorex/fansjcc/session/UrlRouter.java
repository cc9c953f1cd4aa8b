/*
 * Maps route keys to JumpAction handlers in a table filled by the constructor of the shared
 * instance. route uses UrlQueryUtils to split the URL into a base key and a query merged with
 * extraJson, looks the base key up exactly and passes the context and merged query to the matching
 * action, returning its result. An unknown key gives false. So does any exception thrown while
 * splitting or handling, after its stack trace is printed. Several keys share one action class,
 * and each key gets its own instance.
 */
package com.prinorex.fansjcc.session;

import android.content.Context;

import com.prinorex.fansjcc.jumphandler.CabinetJumpHandler;
import com.prinorex.fansjcc.jumphandler.CottonDollJumpHandler;
import com.prinorex.fansjcc.jumphandler.DefaultJumpHandler;
import com.prinorex.fansjcc.jumphandler.GuardActorJumpHandler;
import com.prinorex.fansjcc.jumphandler.LinkJumpHandler;
import com.prinorex.fansjcc.jumphandler.PlaceholderJumpHandler;
import com.prinorex.fansjcc.deeplink.DressUpJumpHandler;
import com.prinorex.fansjcc.deeplink.PostJumpHandler;
import com.prinorex.fansjcc.deeplink.PushJumpHandler;
import com.prinorex.fansjcc.deeplink.GroupJumpHandler;
import com.prinorex.fansjcc.deeplink.NewsIdJumpHandler;
import com.prinorex.fansjcc.deeplink.DiscoverJumpHandler;
import com.prinorex.fansjcc.deeplink.ActorResCalendarJumpHandler;
import com.prinorex.fansjcc.deeplink.FanGroupJumpHandler;
import com.prinorex.fansjcc.deeplink.HomeTabJumpHandler;
import com.prinorex.fansjcc.deeplink.MallAvatarFrameJumpHandler;
import com.prinorex.fansjcc.deeplink.NoOpAction;
import com.prinorex.fansjcc.deeplink.StarLightGatheringAction;
import com.prinorex.fansjcc.deeplink.HomeShortDramaAction;
import com.prinorex.fansjcc.deeplink.JumpAction;
import com.prinorex.fansjcc.deeplink.HonorRankAction;
import com.prinorex.fansjcc.deeplink.StarNewsFeedAction;
import com.prinorex.fansjcc.deeplink.MallPowerCastAction;
import com.prinorex.fansjcc.deeplink.MallMedalJumpHandler;
import com.prinorex.fansjcc.deeplink.ProductDetailJumpAction;
import com.prinorex.fansjcc.deeplink.FlashCardPackJumpAction;
import com.prinorex.fansjcc.deeplink.FlashCardJumpHandler;
import com.prinorex.fansjcc.deeplink.ResourceJumpAction;
import com.prinorex.fansjcc.deeplink.ShortDramaRankAction;
import com.prinorex.fansjcc.deeplink.PassThroughJumpHandler;
import com.prinorex.fansjcc.deeplink.MineJumpHandler2;
import com.prinorex.fansjcc.deeplink.TextJumpHandler;
import com.prinorex.fansjcc.deeplink.MineJumpHandler;
import com.prinorex.fansjcc.deeplink.LoginJumpHandler;
import com.prinorex.fansjcc.deeplink.ShareLinkJumpHandler;

import java.util.HashMap;

public class UrlRouter {
    /**
     * HashMap lookups are exact and case-sensitive, and a second put under an existing key
     * replaces the earlier action. The table is public and mutable, so entries added later are
     * routed the same way.
     */
    public final HashMap<String, JumpAction<Object>> handlers = new HashMap<>();

    /**
     * Each construction creates new action instances; getInstance hands out one shared table.
     */
    public UrlRouter() {
        handlers.put("home_starlight_honor", new HonorRankAction());
        handlers.put("home_starlight_drama_rank", new HomeShortDramaAction());
        handlers.put("home_starlight_collect_rank", new StarLightGatheringAction());
        handlers.put("star_news_recommend_feed", new StarNewsFeedAction());
        handlers.put("mall_dkp_power_cast", new MallPowerCastAction());
        handlers.put("mall_dkp_avatar_frame_list", new MallAvatarFrameJumpHandler());
        handlers.put("mall_dkp_medal_list", new MallMedalJumpHandler());
        // Both spellings map to the same handler type, so either form of the key reaches a post
        // handler.
        handlers.put("post/detail", new PostJumpHandler());
        handlers.put("post_detail", new PostJumpHandler());
        // Both the plural and the singular key map to the same news handler type.
        handlers.put("starlight_news_details", new NewsIdJumpHandler());
        handlers.put("starlight_news_detail", new NewsIdJumpHandler());
        handlers.put("homepage/user", new NoOpAction());
        handlers.put("mall_flashcard_pool_detail", new ProductDetailJumpAction());
        handlers.put("exposure_calendar_detail", new ActorResCalendarJumpHandler());
        handlers.put("mall_flashcard_pack_detail", new FlashCardPackJumpAction());
        handlers.put("mall_flashcard_set_detail", new FlashCardJumpHandler());
        handlers.put("starlight_assembly", new GroupJumpHandler());
        handlers.put("mall_dkp_power_cast_detail", new ResourceJumpAction());
        handlers.put("home_starlight_drama_rank_detail", new ShortDramaRankAction());
        handlers.put("star_user_profile", new PassThroughJumpHandler());
        handlers.put("star_user_profile_fans_tab", new MineJumpHandler2());
        handlers.put("user_profile", new TextJumpHandler());
        handlers.put("private_im_chat", new PushJumpHandler());
        handlers.put("discover_info_home", new DiscoverJumpHandler());
        // The three tab keys share HomeTabJumpHandler, and each instance receives its own key,
        // which is the only thing that tells them apart.
        handlers.put("home_starlight_honor_tab", new HomeTabJumpHandler("home_starlight_honor_tab"));
        handlers.put("home_starlight_news_tab", new HomeTabJumpHandler("home_starlight_news_tab"));
        handlers.put("home_post_recs_tab", new HomeTabJumpHandler("home_post_recs_tab"));
        handlers.put("mine_home", new MineJumpHandler());
        handlers.put("account_login", new LoginJumpHandler());
        handlers.put("my_outfit_center", new DressUpJumpHandler());
        handlers.put("diy_doll_adopt", new DefaultJumpHandler());
        handlers.put("adopt_plush_doll", new PlaceholderJumpHandler());
        handlers.put("doll_guardian_actor", new GuardActorJumpHandler());
        handlers.put("starlight_guardian_station", new LinkJumpHandler());
        handlers.put("diy_doll_mine_cabinet", new CabinetJumpHandler());
        handlers.put("mine_diy_cotton_doll", new CottonDollJumpHandler());
        handlers.put("common_h5_webview", new ShareLinkJumpHandler());
        handlers.put("fans_club_internal", new FanGroupJumpHandler());
    }

    /**
     * The JVM initialises this holder on first use, so the table is built once and lazily.
     */
    public static class SingletonHolder {
        public static final UrlRouter INSTANCE = new UrlRouter();

        public static UrlRouter getInstance() {
            return INSTANCE;
        }
    }

    public static UrlRouter getInstance() {
        return SingletonHolder.getInstance();
    }

    public boolean route(Context context, String url, String extraJson) {
        try {
            UrlQueryUtils.UrlSplitResult result = UrlQueryUtils.splitUrlAndQuery(url, extraJson);
            String baseUrl = result.baseUrl;
            String mergedQuery = result.query;
            // A base key that is absent, including null, finds no entry, and route then returns
            // false without calling any action.
            JumpAction<Object> action = handlers.get(baseUrl);
            if (action != null) {
                // The action's own boolean is returned unchanged.
                return action.handle(context, mergedQuery);
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
