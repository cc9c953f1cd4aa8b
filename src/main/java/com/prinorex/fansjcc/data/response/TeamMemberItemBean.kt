/*
 * Holds one team member as parsed from a Gson response, with nearly every field nullable. The
 * three annotated fields accept either camelCase or snake_case keys. The helper methods turn the
 * nullable role and scrapbook fields into plain booleans.
 */
package com.prinorex.fansjcc.data.response

import com.google.gson.annotations.SerializedName

/*成员bean类*/
data class TeamMemberItemBean(

    var avatar: String?,//头像
    var dkp: Long?,//dkp值
    var level: Int?,
    var memberStatus: Int?,
    var membershipType: Int?,
    var nickname: String?,//昵称
    var rankNum: Int?,//排行

    /*任职信息*/
    var role: Int?,//职位  1：副团长  2：团长
    var roleName: String?,//任职名称
    var userId: Long?,
    var celebrityId: String?,
    var fanItinerary: Boolean?,

    /*是否可编辑此成员剪贴簿*/
    @SerializedName(value = "isScrapbookEditor", alternate = ["is_scrapbook_editor"])
    var isScrapbookEditor: Boolean? = null,

    /*使用中装饰物列表*/
    @SerializedName(value = "usingDecorationList", alternate = ["using_decoration_list"])
    var usingDecorationList: List<UserDecorItem>?,

    /*使用中玩偶*/
    @SerializedName(value = "userCottonDollDTO", alternate = ["user_cotton_doll_dto"])
    var userCottonDollDTO: UserCottonDollDto? = null,
) {

    /*是否为副团长成员*/
    fun isDeputyLeaderMember(): Boolean {
        // takeIf yields null whenever role is null or not 1, so the name check is a fallback for
        // any other role; for example, role 2 with roleName " 副团长 " still returns true.
        return role == 1 || (role?.takeIf { it == 1 } == null && roleName?.trim() == "副团长")
    }

    /*是否为团长成员*/
    fun isGroupLeaderMember(): Boolean {
        // Same fallback as the deputy check: role 2 wins, otherwise a trimmed roleName of "团长"
        // counts, even when role holds another number.
        return role == 2 || (role?.takeIf { it == 2 } == null && roleName?.trim() == "团长")
    }

    /*是否为剪贴簿编辑成员*/
    fun isScrapbookEditorMember(): Boolean {
        // A missing or null flag counts as false.
        return isScrapbookEditor == true
    }
}
