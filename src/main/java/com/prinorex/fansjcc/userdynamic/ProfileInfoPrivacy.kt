package com.prinorex.fansjcc.userdynamic

/**
 * Who may see the user's birthday and region (brithAddressPrivacy of the privacy settings). It is
 * sent beside the private-message privacy in one request, so it uses the same values as
 * PrivateMessagePrivacy.
 */
enum class ProfileInfoPrivacy(val value: Int, val label: String) {
    EVERYONE(0, "所有人"),
    FOLLOW_ME(1, "关注我的人"),
    MY_FOLLOW(2, "我关注的人"),
    MUTUAL(3, "互相关注的人"),
    FORBIDDEN(4, "不允许任何人");

    companion object {
        /** A null or unknown value reads as EVERYONE. */
        fun fromType(type: Int?): ProfileInfoPrivacy = entries.firstOrNull { it.value == type } ?: EVERYONE

        fun fromValue(value: Int?): ProfileInfoPrivacy = fromType(value)
    }
}
