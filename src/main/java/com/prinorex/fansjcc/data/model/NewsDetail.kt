package com.prinorex.fansjcc.data.model

// 新闻详情数据模型
data class NewsDetail(
    val id: String,
    val title: String,
    val content: String,
    val authorName: String,
    val authorAvatar: String,
    val publishTime: String,
    val viewCount: String,
    val commentCount: String,
    var likeCount: String, // 可编辑
    val shareCount: String,
    val mediaUrl: String,
    val tags: List<String>,
    var isFollowed: Boolean = false, // 关注状态，可编辑
    var isLiked: Boolean = false,    // 点赞状态，可编辑
    val comments: List<Comment> = emptyList() // 评论列表
)
