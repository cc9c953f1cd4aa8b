package com.prinorex.fansjcc.data.response

/**
 * Every field is nullable with no default, so callers must handle null; equality compares all
 * sixteen fields.
 */
data class UserSystemMessageDetailResponse(
	var content: String?, //消息内容
	var createTime: String?, //创建时间
	var id: Long?, //消息ID
	var imgUrl: String?, //封面图片地址
	var isGetReward: Int?, //是否领取奖励标识
	var isRead: Int?, //是否已读表示
	var jumpText: String?, //跳转文案
	var jumpType: Int?, //跳转类型
	var jumpUrl: String?, //跳转URL地址
	var messageType: Int?, //消息类型
	var newPage: String?, //新页面的url
	var operateTime: String?, //操作时间
	var relatedId: Long?, //关联信息ID
	var relatedType: Int?, //关联信息类型
	var rewardStarlight: Int?, //奖励星光值
	var title: String? //消息标题
)
