/*
 * Serves fixed in-memory data for a news feed: a pinned item, a paged list, a detail with HTML
 * body and related celebrities, paged comments with nested replies, and comment creation. Nothing
 * is stored. Each call builds fresh objects from its arguments alone, so a comment returned by
 * createComment never appears in later loadComments results. List and comment paging are both
 * 1-based and end after a fixed number of pages. createComment maps a null parent or reply id to
 * 0, the same value top-level mock comments carry.
 */
package com.prinorex.fansjcc.starlight

/**
 * 星光快讯仓库（mock）。
 */
object NewsRepository {

    /**
     * Caps comments per page in loadComments only. getNewsPage uses the caller's pageSize instead.
     */
    private const val PAGE_SIZE = 8

    /**
     * Tags are chosen by item index modulo this list's size, so they cycle through the three
     * entries.
     */
    private val categories = listOf("数据观察", "公开资讯", "作品动态")

    /** 明星相关的置顶快讯（mock，仅一条）。 */
    fun getPinnedNews(celebrityId: String): List<StarLightNewsListItem> = listOf(
        StarLightNewsListItem(
            newsId = "mock-pin-$celebrityId",
            tagName = "公开资讯",
            title = "短剧演员涨粉榜：林君怡剧宣被赞“剧宣模版”，升至第一；高子怡活动表现亮眼…",
            coverUrl = "https://picsum.photos/seed/starlight-news/200/200",
            publisherAvatar = "https://picsum.photos/seed/starlight-pub/100/100",
            publisherNickname = "小查星光手记",
            publishDate = "2026-06-25",
        ),
    )

    /** 快讯列表（游标有限时 mock：仅前几页有数据，超出则"暂无更多"）。 */
    fun getNewsPage(pageId: Int, pageSize: Int): StarLightNewsPage {
        // Page ids below 1 are clamped, so 0 or a negative id returns page 1 and reports pageId 1.
        val page = pageId.coerceAtLeast(1)
        // 模拟只有少量新闻：第 3 页之后视为到底
        if (page > 3) return StarLightNewsPage(list = emptyList(), hasMore = false, pageId = page)
        // The offset continues ids across pages. With pageSize 8, page 2 starts at 8 and yields
        // ids 9 through 16.
        val start = (page - 1) * pageSize
        val list = (0 until pageSize).map { i ->
            val idx = start + i + 1
            // Each item derives from idx. For idx 9, the tag is categories[0] and the day of month
            // is 10 + 9 = 19. Days cycle from 10 to 27 and are padded to two digits.
            StarLightNewsListItem(
                newsId = "mock-news-$idx",
                tagName = categories[idx % categories.size],
                title = "短剧演员涨粉榜：林君怡剧宣被赞“剧宣模版”，升至第一；高子怡活动表现亮眼（$idx）",
                coverUrl = "https://picsum.photos/seed/starlight-news/200/200?i=$idx",
                publisherAvatar = "https://picsum.photos/seed/starlight-pub/100/100",
                publisherNickname = "小查星光手记",
                publishDate = "2026-06-${(10 + (idx % 18)).toString().padStart(2, '0')}",
            )
        }
        // hasMore is true for pages 1 and 2 and false for page 3, matching the cutoff above so the
        // caller stops after three pages. A pageSize of 0 yields an empty list that still reports
        // hasMore on pages 1 and 2.
        return StarLightNewsPage(list = list, hasMore = page < 3, pageId = page)
    }

    /** 快讯详情（Quill 格式 HTML，含关联明星）。 */
    fun getNewsDetail(newsId: String): StarLightNewsDetail = StarLightNewsDetail(
        newsId = newsId,
        title = "短剧演员涨粉榜：李柯以、卡戎领跑！陈添祥、张翅、梁思伟排名上升",
        viewCountText = "11.3w",
        viewCount = 113000L,
        likeCount = 9999L,
        liked = false,
        coverUrl = "https://picsum.photos/seed/starlight-news/200/200",
        publisherUserId = "10001",
        publisherAvatar = "https://picsum.photos/seed/starlight-pub/100/100",
        publisherNickname = "剧宣粉丝榜",
        publisherVerified = true,
        followed = false,
        publishTime = "2024-05-16",
        commentCount = 128L,
        shareDesc = "「短剧演员涨粉榜」来袭，劳动假期多部剧上线热播，这周又有哪些短剧演员涨粉亮眼？",
        h5Url = null,
        htmlContent = """
            <h1>啊手动阀手动阀</h1>
            <h3><strong><em>啊打发打发</em></strong></h3>
            <ol><li>111</li><li>222</li><li>333</li></ol>
            <p><br></p>
            <ul><li>00</li><li>22</li><li>44</li></ul>
            <p><br></p>
            <p class="ql-align-center">123123123</p>
            <p><br></p>
            <p><img src="https://media.example/uploads/1784707841305.png"></p>
            <p><br></p>
            <p><br></p>
            <p><span style="color: rgb(230, 0, 0);">啊手动阀手动阀</span></p>
            <p><br></p>
            <p class="ql-align-right"><span style="color: rgb(230, 0, 0); background-color: rgb(255, 255, 204);">啊手动阀手动阀</span></p>
            <video controls="controls"
              src="https://media.example/uploads/1784861836954.mp4"
              poster="https://media.example/uploads/1784861836954.mp4?x-oss-process=video/snapshot,t_0,f_jpg,m_fast"
              playsinline="" webkit-playsinline=""></video>
            <p>以上内容由星光快讯编辑部整理发布（Mock：$newsId）。</p>
        """.trimIndent(),
        relatedCelebrities = listOf(
            StarLightNewsCelebrity(celebrityId = "c1", name = "刘星", avatar = "https://picsum.photos/seed/c1/100/100", followed = false),
            StarLightNewsCelebrity(celebrityId = "c2", name = "彭冠英", avatar = "https://picsum.photos/seed/c2/100/100", followed = false),
        ),
    )

    /**
     * 加载评论的某一页（mock，同步返回）。
     *
     * @param page 1-based
     * @param size 每页条数
     * @return (本页评论, 是否还有更多)
     */
    fun loadComments(newsId: String, page: Int, size: Int): Pair<List<StarLightNewsComment>, Boolean> {
        // Only pages 1 and 2 carry comments. Page is not clamped, so page 0 passes this check and
        // later gives base -100 and ids from -99.
        if (page > 2) return emptyList<StarLightNewsComment>() to false
        // Ids are spaced by 100 per page, so page 1 starts at 1 and page 2 at 101. Ids stay
        // distinct while at most 8 are generated per page.
        val base = (page - 1) * 100L
        // The requested size is capped at PAGE_SIZE. Size 20 yields 8 comments, and size 0 or a
        // negative size yields an empty range and no comments.
        val items = (0 until size.coerceAtMost(PAGE_SIZE)).map { i ->
            val id = base + i + 1
            // Position i shapes each comment: i == 0 gets the fixed username, replyCount 3 and two
            // attached replies, and i == 2 gets an image. Reply ids are id*10+1 and id*10+2, so
            // comment 101 gets replies 1011 and 1012. Both replies point parentId and
            // replyToUserId at the top comment's id.
            StarLightNewsComment(
                id = id,
                userId = 2000L + i,
                username = if (i == 0) "Auanvalen" else "粉丝${i + 1}",
                content = if (i == 0) "感谢up主分享！！！" else "好看，支持！（$newsId）",
                userAvatar = "https://picsum.photos/seed/u$id/100/100",
                commentTime = "${i + 1}小时前",
                parentId = 0L,
                replyToUserId = 0L,
                likeCount = 9999 - i,
                liked = false,
                image = if (i == 2) "https://picsum.photos/seed/cimg/200/200" else null,
                replyCount = if (i == 0) 3 else 0,
                replyComments = if (i == 0) listOf(
                    StarLightNewsComment(
                        id = id * 10 + 1, userId = 3001L, username = "忱君子",
                        content = "同感！", replyTo = "Auanvalen", userAvatar = "https://picsum.photos/seed/r1/100/100",
                        commentTime = "2小时前", parentId = id, replyToUserId = id,
                        likeCount = 12, liked = false,
                    ),
                    StarLightNewsComment(
                        id = id * 10 + 2, userId = 3002L, username = "飞沙雨滴",
                        content = "求更多榜单", replyTo = "Auanvalen", userAvatar = "https://picsum.photos/seed/r2/100/100",
                        commentTime = "1小时前", parentId = id, replyToUserId = id,
                        likeCount = 3, liked = false,
                    ),
                ) else emptyList(),
            )
        }
        // More is reported only for page 1 (and for unclamped pages below it), so callers stop
        // after page 2.
        return items to (page < 2)
    }

    /** 发表评论（mock，立即返回新评论）。 */
    fun createComment(
        content: String,
        image: String?,
        parentId: Long?,
        replyId: Long?,
    ): StarLightNewsComment = StarLightNewsComment(
        id = System.currentTimeMillis(),
        userId = 1L,
        username = "我",
        content = content,
        userAvatar = "https://picsum.photos/seed/starlight-pub/100/100",
        commentTime = "刚刚",
        image = image,
        parentId = parentId ?: 0L,
        replyToUserId = replyId ?: 0L,
        likeCount = 0,
        liked = false,
        replyCount = 0,
        replyComments = emptyList(),
    )
}
