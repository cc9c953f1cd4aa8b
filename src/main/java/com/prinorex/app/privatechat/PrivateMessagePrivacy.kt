package com.prinorex.app.privatechat

/**
 * Who may send the user a private message (the privacyType of the privacy settings and of
 * ImTargetUserInfo). Values follow FollowStatus: 1 is "follows me", 2 "I follow", 3 mutual.
 */
enum class PrivateMessagePrivacy(val value: Int, val label: String) {
    EVERYONE(0, "所有人"),
    FOLLOW_ME(1, "关注我的人"),
    MY_FOLLOW(2, "我关注的人"),
    MUTUAL(3, "互相关注的人"),
    FORBIDDEN(4, "不允许任何人");

    companion object {
        /** A null or unknown value reads as EVERYONE. */
        fun fromType(type: Int?): PrivateMessagePrivacy = entries.firstOrNull { it.value == type } ?: EVERYONE
    }
}
