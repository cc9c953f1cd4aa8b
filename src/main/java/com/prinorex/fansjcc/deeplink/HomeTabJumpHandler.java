/*
 * Starts MainActivity on tab 0 with a page path supplied at construction, so one class serves
 * several home tab links. tabIndexOf maps those same paths to home sub-tab indexes. The handler
 * always returns true.
 */
package com.prinorex.fansjcc.deeplink;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.prinorex.fansjcc.activity.main.MainActivity;
import com.prinorex.fansjcc.jump.WrapIntent;

/**
 * 首页标签跳转：打开 {@link MainActivity} 并写入 {@code target_tab} 与 {@code page_path}。
 */
public class HomeTabJumpHandler implements JumpAction<Object> {

    /**
     * This value may be null; it is passed unchanged as the page_path extra.
     */
    public final String pagePath;

    public HomeTabJumpHandler(String pagePath) {
        this.pagePath = pagePath;
    }

    @Override
    public boolean handle(Context context, Object params) {
        Intent intent = WrapIntent.create(context, MainActivity.class);
        // The main tab is fixed at 0 for every pagePath; choosing the sub-tab is left to whatever
        // reads page_path.
        intent.putExtra("target_tab", 0);
        intent.putExtra("page_path", getPagePath());
        context.startActivity(intent);
        return true;
    }

    public String getPagePath() {
        return pagePath;
    }

    /**
     * 将首页相关 {@code pagePath} 解析为首页 Tab 下标：
     * <ul>
     *   <li>{@code home_starlight_honor_tab} — 0</li>
     *   <li>{@code home_starlight_news_tab} — 1</li>
     *   <li>{@code home_post_recs_tab} — 2</li>
     * </ul>
     * 无法识别时返回 {@code -1}。
     */
    public static int tabIndexOf(@Nullable String homeTabPagePath) {
        // The null and empty check must come first, because switching on a null String throws
        // NullPointerException. Matching is exact and case-sensitive.
        if (homeTabPagePath == null || homeTabPagePath.isEmpty()) {
            return -1;
        }
        switch (homeTabPagePath) {
            case "home_starlight_honor_tab":
                return 0;
            case "home_starlight_news_tab":
                return 1;
            case "home_post_recs_tab":
                return 2;
            default:
                return -1;
        }
    }
}
