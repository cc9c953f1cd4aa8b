/*
 * Holds one comment as returned by the API, mapped by Gson, and lets it travel through an Android
 * Parcel. The computed properties turn integer flags and counts into booleans and short display
 * strings. writeToParcel and CREATOR.createFromParcel must handle the same fields in the same
 * order. Nullable numbers, lists and nested objects get an int presence flag first, while strings
 * carry their own null marker. Replies nest through subComments, so a whole reply tree is written
 * depth-first into one parcel; userDoll is never written, so a parcelled copy always comes back
 * with it null.
 */
package com.prinorex.fansjcc.data.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.prinorex.fansjcc.data.model.Decoration

/**
 * 评论详情项
 * 包含完整的评论信息，包括用户信息、点赞状态、回复关系等
 */
data class CommentDetailItem(
    val id: Long,                                          // 评论ID
    val informationId: Long? = null,                       // 资讯ID
    val firstCommentId: Long = 0,                          // 一级评论ID
    val userId: Long,                                      // 评论用户ID
    val memberStatus: Int = 0,                             // 会员状态
    val parentId: Long = 0,                                // 父评论ID，0为一级评论
    val content: String,                                   // 评论内容
    val contentAt: String? = null,                         // @内容
    val mentionUserIds: List<Long>? = null,                // @用户id列表
    var likeNum: Int = 0,                                  // 点赞数量
    val commentNum: Int = 0,                               // 回复数量
    val operator: String? = null,                          // 操作人
    val createTime: String,                                // 创建时间
    val updateTime: String,                                // 更新时间
    val username: String,                                  // 评论用户昵称
    val avatar: String,                                    // 评论用户头像
    val offAccount: Int? = null,                           // 是否是官方帐号
    val isCertifiedActor: Int = 0,                         // 是否认证明星
    val celebrityId: String? = null,                       // 认证明星id
    val parentUsername: String? = null,                    // 被回复用户昵称
    val parentAvatar: String? = null,                      // 被回复用户头像
    val parentIsCertifiedActor: Int? = null,               // 被回复用户是否认证明星
    val parentCelebrityId: String? = null,                 // 被回复用户明星id
    var subComments: List<CommentDetailItem>? = null,      // 子评论列表
    val subHasMore: Int? = null,                           // 是否还有更多子评论：1是
    var isLike: Int = 0,                                   // 是否已点赞：1已点赞
    val images: List<String> = emptyList(),                // 图片列表
    val usingDecorationList: List<Decoration>? = null,     // 使用中的装饰品列表
    @SerializedName(value = "userCottonDollDTO", alternate = ["user_cotton_doll_dto"])
    val userCottonDollDTO: UserCottonDollDto? = null,      // 用户绵花娃娃信息
    val usedCottonDoll: UserCottonDollDto? = null,         // 用户当前使用的绵花娃娃
    val userDoll: DiyDollsUserDoll? = null,                // DIY娃娃信息（不写入 Parcel）
    val currentCottonDollType: Int? = null                 // 当前展示类型
) : Parcelable {
    
    /**
     * 是否已点赞
     */
    val isLiked: Boolean
        get() = isLike == 1
    
    /**
     * 是否有子评论
     */
    val hasSubComments: Boolean
        get() = !subComments.isNullOrEmpty()
    
    /**
     * 是否还有更多子评论
     */
    val hasMoreSubComments: Boolean
        get() = subHasMore == 1
    
    /**
     * 是否超过5个回复
     */
    val hasMoreFiveSubComments: Boolean
        get() = commentNum > 5
    
    /**
     * 是否是一级评论
     */
    val isTopLevel: Boolean
        get() = parentId == 0L
    
    /**
     * 是否有图片
     */
    val hasImages: Boolean
        get() = images.isNotEmpty()
    
    /**
     * 第一张图片URL
     */
    val firstImageUrl: String?
        get() = images.firstOrNull()
    
    /**
     * 格式化点赞数量显示
     */
    val formattedLikeCount: String
        get() = when {
            // Integer division drops the remainder, so 12345 shows as "1w" and 99999 as "9w". No
            // decimal is ever shown.
            likeNum >= 10000 -> "${likeNum / 10000}w"
            // Only reached below 10000, so 1500 gives "1k" and 9999 gives "9k". Values under 1000,
            // including negatives, fall through to the plain number.
            likeNum >= 1000 -> "${likeNum / 1000}k"
            else -> likeNum.toString()
        }
    
    /**
     * 格式化回复数量显示
     */
    val formattedCommentCount: String
        get() = when {
            // Uses the same truncating rule as formattedLikeCount, applied to the reply count:
            // 25000 becomes "2w".
            commentNum >= 10000 -> "${commentNum / 10000}w"
            // For example, 3200 replies display as "3k".
            commentNum >= 1000 -> "${commentNum / 1000}k"
            else -> commentNum.toString()
        }

    // Returns 0 because nothing written here needs special marshalling flags such as file
    // descriptors.
    override fun describeContents(): Int = 0

    // Each numbered step below is mirrored, in the same position, by createFromParcel. Inserting,
    // removing or reordering a step on only one side shifts every later read and corrupts the
    // object.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // 1. id: Long
        dest.writeLong(id)
        // 2. informationId: Long?
        if (informationId == null) dest.writeInt(0) else {
            // A presence flag of 1 tells the reader that a long follows; a 0 alone means null.
            dest.writeInt(1)
            dest.writeLong(informationId)
        }
        // 3. firstCommentId: Long
        dest.writeLong(firstCommentId)
        // 4. userId: Long
        dest.writeLong(userId)
        // 5. memberStatus: Int
        dest.writeInt(memberStatus)
        // 6. parentId: Long
        dest.writeLong(parentId)
        // 7. content: String
        dest.writeString(content)
        // 8. contentAt: String?
        dest.writeString(contentAt)
        // 9. mentionUserIds: List<Long>?
        if (mentionUserIds == null) dest.writeInt(0) else {
            // The list is written as a flag, then a count, then that many longs, so the reader can
            // rebuild it with List(size).
            dest.writeInt(1)
            dest.writeInt(mentionUserIds.size)
            // An empty but non-null list writes flag 1 and size 0, and it reads back as an empty
            // list, not as null.
            mentionUserIds.forEach { dest.writeLong(it) }
        }
        // 10. likeNum: Int
        dest.writeInt(likeNum)
        // 11. commentNum: Int
        dest.writeInt(commentNum)
        // 12. operator: String?
        dest.writeString(operator)
        // 13. createTime: String
        dest.writeString(createTime)
        // 14. updateTime: String
        dest.writeString(updateTime)
        // 15. username: String
        dest.writeString(username)
        // 16. avatar: String
        dest.writeString(avatar)
        // 17. offAccount: Int?
        if (offAccount == null) dest.writeInt(0) else {
            // Same flag-then-value pattern as informationId, here with an int payload.
            dest.writeInt(1)
            dest.writeInt(offAccount)
        }
        // 18. isCertifiedActor: Int
        dest.writeInt(isCertifiedActor)
        // 19. celebrityId: String?
        dest.writeString(celebrityId)
        // 20. parentUsername: String?
        dest.writeString(parentUsername)
        // 21. parentAvatar: String?
        dest.writeString(parentAvatar)
        // 22. parentIsCertifiedActor: Int?
        if (parentIsCertifiedActor == null) dest.writeInt(0) else {
            // Without this flag, a null and a real value would be indistinguishable, because
            // readInt cannot return null.
            dest.writeInt(1)
            dest.writeInt(parentIsCertifiedActor)
        }
        // 23. parentCelebrityId: String?
        dest.writeString(parentCelebrityId)
        // 24. subComments: List<CommentDetailItem>?
        if (subComments == null) dest.writeInt(0) else {
            // subComments is a var, so Kotlin cannot smart-cast it after the null check, and the
            // code uses !! instead.
            dest.writeInt(1)
            dest.writeInt(subComments!!.size)
            for (item in subComments!!) {
                // Each reply is written inline by calling this same method on it, so deeper
                // replies are nested inside their parent's bytes. The data carries no type tag, so
                // the reader must know the element type.
                item.writeToParcel(dest, flags)
            }
        }
        // 25. subHasMore: Int?
        if (subHasMore == null) dest.writeInt(0) else {
            // Written as flag plus value, so a missing subHasMore stays null rather than turning
            // into 0.
            dest.writeInt(1)
            dest.writeInt(subHasMore)
        }
        // 26. isLike: Int
        dest.writeInt(isLike)
        // 27. images: List<String>
        dest.writeStringList(images)
        // 28. usingDecorationList: List<Decoration>?
        if (usingDecorationList == null) dest.writeInt(0) else {
            // Decorations are written with their own writeToParcel and no class name. That is why
            // the reader calls Decoration.CREATOR directly.
            dest.writeInt(1)
            dest.writeInt(usingDecorationList.size)
            for (d in usingDecorationList) {
                d.writeToParcel(dest, flags)
            }
        }
        // 29. userCottonDollDTO: UserCottonDollDto?
        if (userCottonDollDTO == null) dest.writeInt(0) else {
            dest.writeInt(1)
            // The nested object's fields follow the flag immediately, in its own format.
            userCottonDollDTO.writeToParcel(dest, flags)
        }
        // 30. usedCottonDoll: UserCottonDollDto?
        if (usedCottonDoll == null) dest.writeInt(0) else {
            dest.writeInt(1)
            // Both doll objects are written separately, even when they hold equal data.
            usedCottonDoll.writeToParcel(dest, flags)
        }
        // 31. currentCottonDollType: Int?
        if (currentCottonDollType == null) dest.writeInt(0) else {
            dest.writeInt(1)
            // This is the last field written. userDoll is deliberately left out.
            dest.writeInt(currentCottonDollType)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommentDetailItem> = object : Parcelable.Creator<CommentDetailItem> {
            override fun createFromParcel(parcel: Parcel): CommentDetailItem {
                // Reads must follow the exact order of writeToParcel. Each readInt() != 0 consumes
                // the presence flag before deciding whether a value follows.
                val id = parcel.readLong()
                val informationId = if (parcel.readInt() != 0) parcel.readLong() else null
                val firstCommentId = parcel.readLong()
                val userId = parcel.readLong()
                val memberStatus = parcel.readInt()
                val parentId = parcel.readLong()
                // The non-null fields use !! because the data class requires a String. A null read
                // here would throw instead of producing an item.
                val content = parcel.readString()!!
                val contentAt = parcel.readString()
                val mentionUserIds = if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    // Reads exactly the size written earlier, for example a size of 3 followed by
                    // three longs.
                    List(size) { parcel.readLong() }
                } else null
                val likeNum = parcel.readInt()
                val commentNum = parcel.readInt()
                val operator = parcel.readString()
                val createTime = parcel.readString()!!
                val updateTime = parcel.readString()!!
                val username = parcel.readString()!!
                val avatar = parcel.readString()!!
                val offAccount = if (parcel.readInt() != 0) parcel.readInt() else null
                val isCertifiedActor = parcel.readInt()
                val celebrityId = parcel.readString()
                val parentUsername = parcel.readString()
                val parentAvatar = parcel.readString()
                val parentIsCertifiedActor = if (parcel.readInt() != 0) parcel.readInt() else null
                val parentCelebrityId = parcel.readString()
                val subComments = if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    // Recursion through CREATOR rebuilds the reply tree in the same depth-first
                    // order it was written.
                    List(size) { CREATOR.createFromParcel(parcel) }
                } else null
                val subHasMore = if (parcel.readInt() != 0) parcel.readInt() else null
                val isLike = parcel.readInt()
                // writeStringList wrote a count followed by the strings; this reads them back into
                // a new ArrayList.
                val images = parcel.createStringArrayList()!!
                val usingDecorationList = if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    // Uses Decoration.CREATOR explicitly because no class name was stored for each
                    // element.
                    List(size) { Decoration.CREATOR.createFromParcel(parcel) }
                } else null
                // When the flag is present, the nested object is read in place from the current
                // parcel position.
                val userCottonDollDTO = if (parcel.readInt() != 0) UserCottonDollDto.CREATOR.createFromParcel(parcel) else null
                val usedCottonDoll = if (parcel.readInt() != 0) UserCottonDollDto.CREATOR.createFromParcel(parcel) else null
                // Nothing is read for userDoll, matching the writer.
                val currentCottonDollType = if (parcel.readInt() != 0) parcel.readInt() else null

                // Named arguments make the mapping from read values to fields explicit. userDoll
                // is omitted, so it takes its default of null.
                return CommentDetailItem(
                    id = id,
                    informationId = informationId,
                    firstCommentId = firstCommentId,
                    userId = userId,
                    memberStatus = memberStatus,
                    parentId = parentId,
                    content = content,
                    contentAt = contentAt,
                    mentionUserIds = mentionUserIds,
                    likeNum = likeNum,
                    commentNum = commentNum,
                    operator = operator,
                    createTime = createTime,
                    updateTime = updateTime,
                    username = username,
                    avatar = avatar,
                    offAccount = offAccount,
                    isCertifiedActor = isCertifiedActor,
                    celebrityId = celebrityId,
                    parentUsername = parentUsername,
                    parentAvatar = parentAvatar,
                    parentIsCertifiedActor = parentIsCertifiedActor,
                    parentCelebrityId = parentCelebrityId,
                    subComments = subComments,
                    subHasMore = subHasMore,
                    isLike = isLike,
                    images = images,
                    usingDecorationList = usingDecorationList,
                    userCottonDollDTO = userCottonDollDTO,
                    usedCottonDoll = usedCottonDoll,
                    currentCottonDollType = currentCottonDollType
                )
            }

            // Lets Parcel allocate typed arrays for this class; every slot starts out null.
            override fun newArray(size: Int): Array<CommentDetailItem?> = arrayOfNulls(size)
        }
    }
}
