package com.prinorex.fansjcc.sharecontent

import android.content.Context
import com.prinorex.fansjcc.session.ShareUtils
import com.prinorex.fansjcc.starlight.StarLightNewsDetail
import com.prinorex.share.ShareContent

/**
 * Share content for a star-light news article: the news detail page link with the article's
 * title, share text and cover, built the way ShareUtils builds every in-app page share.
 */
object NewsShareContentFactory {

    fun create(context: Context, detail: StarLightNewsDetail): ShareContent {
        val params = linkedMapOf(
            "newsId" to (detail.newsId ?: ""),
            "title" to (detail.title ?: ""),
            "shareDesc" to (detail.shareDesc ?: ""),
            "coverUrl" to (detail.coverUrl ?: ""),
        )
        return ShareUtils.buildShareContentFromJump(
            context,
            ShareUtils.buildPathWithQuery("starlight_news_detail", params),
        )
    }
}
