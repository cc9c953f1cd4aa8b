/*
 * Carries one actor activity record from a server response and lets Android pass it between
 * components by flattening it into a Parcel by hand. writeToParcel emits each property in
 * declaration order. Nullable numbers, the flag, nested objects and lists each get a presence int
 * first, while strings go through plain writeString. The companion CREATOR rebuilds an instance by
 * reading the same sequence back in the same order. The two methods share no state, but their
 * sequences must stay in lockstep: any property added, removed or moved in one must change
 * identically in the other, or every later field is read from the wrong position.
 */
package com.prinorex.fansjcc.data.response

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.prinorex.fansjcc.data.model.ItemCharityProjectBrief

//演员动态信息
data class StarDynamicResp(
    var avatar: String?,//头像
    var checkinCount: String?,//签到数
    var unlockCheckinMedalNum: Int?,//已解锁的签到勋章个数
    var medal: String?,//勋章
    var campaignCount: String?,//助力榜单
    var monthlyExchangeCount: Int?,//月兑换
    var interactionCount: Int?,//互动总数
    var postCount: Int?,//发帖总数
    var featuredPost: Int?,//精帖
    var startLightCount: Int?,//被点亮总星数
    var unlockStartLightMedalNum: Int?,//点亮已获得的勋章数
    var supportCount: Int?,//点赞数
    var operateType: Int?,//操作类型
    var timeDesc: String?,//时间描述
    var nickname: String?,//昵称
    var category: String?,//标签
    var scrapbookCount: Int?,//剧照组图数量
    var scrapbooks: List<ActorScrapbookModuleItem?>?,//剧照组图列表
    var celebrityId: String?,//演员id
    var dynamicContent: String?,//内容
    var isRealName: Boolean?,//是否实名制
    var todaySignTotal: Int?,//今日签到人数
    var likeData: ItemDyLikeData?,//点赞数据
    var postData: PostData?,//贴子数据
    var commentData: ItemDyCommentData?,//评论数据
    var signCards: List<SignCard?>?,//签到卡片
    var supportUserList: List<ItemCheckinUser?>?,//支持用户
    var sendStarLightUserList: List<ItemCheckinUser?>?,//点亮用户
    var mediaList: List<ItemDyMedia?>?,//图片或视频数组
    var interactionUserList: List<ItemCheckinUser?>?,//互动用户列表
    var checkinDates: List<ItemCheckinDate?>?,//signin签到
    var powerCampaignList: List<ItemPowerCampaignList?>?,//应援活动
    var checkinUserList: List<ItemCheckinUser?>?,//签到用户
    var shortDramaId: Long?,//短剧ID
    var shortDramaRankingType: String?,//榜单类型
    var shortDramaRanking: Int?,//短剧排名
    var shortDramaUserList: List<ItemCheckinUser?>?,//短剧用户
    var groupStarlightGatherCount: Int?,//集星层数
    var groupStarlightGatherList: List<ItemGroupStarlightGather?>?,//集星层列表
    var followCount: Int?,//关注数
    var unlockFollowMedalNum: Int?,//已解锁关注的勋章个数
    var goldFanCount: Int?,//金牌粉丝数
    var diamondFanCount: Int?,//钻石粉丝数
    var levelUserList: List<ItemCheckinUser?>?,//等级用户列表
    var actorLikeCount: Int?,//已点亮数
    var unlockActorLikeMedalNum: Int?,//点亮已获得的勋章数
    var charityLitCount: Int?,//公益项目亮起数
    var charityFanGroupName: String?,//后援会名称
    var charityProjectList: List<ItemCharityProjectBrief?>?,//公益项目列表
    var charityProjectCount: Int? = null,//关联公益项目总数
    var charityProjects: List<ActorCharityProjectResp?>? = null//关联公益项目列表
):Parcelable {
    // Returns 0 because no property is a file descriptor, so the parcel carries no special objects
    // that the framework must track.
    override fun describeContents(): Int {
        return 0
    }

    // Writes every property in the exact order that createFromParcel reads them; there are no
    // field tags, so position alone identifies each value. Strings go straight through
    // writeString, nullable numbers and the Boolean get a 0/1 presence int first, nested objects
    // get a presence int then their own writeToParcel, and lists get a presence int, a size, then
    // a presence int per element. The flags argument is forwarded unchanged to every nested write.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // apply makes dest the receiver, so the bare writeString and writeInt calls below all
        // append to the same parcel in sequence.
        dest.apply {
            // writeString accepts null and encodes it itself, so strings need no presence int; the
            // reader mirrors this with a bare readString at the same position.
            writeString(avatar)
            writeString(checkinCount)
            // Presence pattern for a nullable Int: null writes only 0, a value writes 1 and then
            // the value, so 5 becomes the two ints 1, 5 and null becomes the single int 0. The
            // reader treats any flag other than 0 as present.
            if (unlockCheckinMedalNum  ==null) {
                writeInt(0);
            }else{
                writeInt(1);
                // The !! is needed because Kotlin does not smart-cast a mutable var property after
                // its null check; the same pattern recurs for every nullable field below.
                writeInt(unlockCheckinMedalNum!!)
            }
            writeString(medal)
            writeString(campaignCount)
            if (monthlyExchangeCount  ==null) {
                writeInt(0);
            }else{
                writeInt(1);
                writeInt(monthlyExchangeCount!!)
            }
            if (interactionCount   ==null) {
                writeInt(0);
            }else{
                writeInt(1);
                writeInt(interactionCount!!)
            }
            if (postCount   ==null) {
                writeInt(0);
            }else{
                writeInt(1);
                writeInt(postCount!!)
            }
            if (featuredPost   ==null) {
                writeInt(0);
            }else{
                writeInt(1);
                writeInt(featuredPost!!)
            }
            if (startLightCount   ==null) {
                writeInt(0);
            }else{
                writeInt(1);
                writeInt(startLightCount!!)
            }
            if (unlockStartLightMedalNum   ==null) {
                writeInt(0);
            }else{
                writeInt(1);
                writeInt(unlockStartLightMedalNum!!)
            }
            if (supportCount    ==null) {
                writeInt(0);
            }else{
                writeInt(1);
                writeInt(supportCount!!)
            }
            if (operateType   ==null) {
                writeInt(0);
            }else{
                writeInt(1);
                writeInt(operateType!!)
            }
            writeString(timeDesc)
            writeString(nickname)
            writeString(category)
            // scrapbookCount is written as its own number, separate from the scrapbooks list that
            // follows, and is not taken from that list's size, so the code does not check the two
            // against each other.
            if(scrapbookCount    == null){
                writeInt(0);
            }else{
                writeInt(1);
                writeInt(scrapbookCount!!)
            }
            // List pattern, repeated for every list below: a null list writes only 0; otherwise 1,
            // the size, then for each element 0 if it is null or 1 followed by the element's own
            // fields. For example [a, null] writes 1, 2, 1, a's fields, 0, and an empty list
            // writes just 1, 0, which reads back as an empty list rather than null.
            if(scrapbooks == null){
                writeInt(0);
            }else{
                writeInt(1);
                writeInt(scrapbooks!!.size)
                // Null entries are kept in place rather than dropped, so the list size and every
                // element's position survive the round trip.
                scrapbooks!!.forEach {
                    if(it==null){
                        writeInt(0);
                    }else{
                        writeInt(1);
                        // The element writes its own fields into the same parcel; its reader must
                        // consume exactly what this writes, or the next property of this object is
                        // misread.
                        it.writeToParcel(dest,flags)
                    }
                }
            }
            writeString(celebrityId)
            writeString(dynamicContent)
            // The Boolean is stored as two ints: presence, then 1 for true or 0 for false. The
            // reader turns the second int back into true for any non-zero value, so null, false
            // and true all round-trip.
            if (isRealName   ==null) {
                writeInt(0);
            }else{
                writeInt(1);
                writeInt(if(isRealName!!)1 else 0)
            }
            if (todaySignTotal    ==null) {
                writeInt(0);
            }else{
                writeInt(1);
                writeInt(todaySignTotal!!)
            }
            // Nested-object pattern: a presence int, then the object's own writeToParcel; the
            // reader checks the same int before calling that type's CREATOR.
            if(likeData == null){
                writeInt(0);
            }else{
                writeInt(1);
                likeData!!.writeToParcel(dest,flags)
            }
            if(postData == null){
                writeInt(0);
            }else{
                writeInt(1);
                postData!!.writeToParcel(dest,flags)
            }
            if(commentData == null){
                writeInt(0);
            }else{
                writeInt(1);
                commentData!!.writeToParcel(dest,flags)
            }
            if(signCards == null){
                writeInt(0);
            }else{
                writeInt(1);
                writeInt(signCards!!.size)
                signCards!!.forEach {
                    if(it==null){
                        writeInt(0);
                    }else{
                        writeInt(1);
                        it.writeToParcel(dest,flags)
                    }
                }
            }
            if(supportUserList == null){
                writeInt(0);
            }else{
                writeInt(1);
                writeInt(supportUserList!!.size)
                supportUserList!!.forEach {
                    if(it==null){writeInt(0);
                    }else{
                        writeInt(1);
                        it.writeToParcel(dest,flags)
                    }
                }
            }
            if(sendStarLightUserList == null){
                writeInt(0);
            }else{
                writeInt(1);
                writeInt(sendStarLightUserList!!.size)
                sendStarLightUserList!!.forEach {
                    if(it==null){writeInt(0);
                    }else{
                        writeInt(1);
                        it.writeToParcel(dest,flags)
                    }
                }
            }
            // mediaList follows the same list layout as scrapbooks; only the element type differs.
            if(mediaList  == null){
                writeInt(0)
            }else{
                writeInt(1)
                writeInt(mediaList!!.size)
                mediaList!!.forEach {
                    if(it==null){writeInt(0);
                    }else{
                        writeInt(1);
                        it.writeToParcel(dest,flags)
                    }
                }
            }
            if(interactionUserList == null){
                writeInt(0);
            }else{
                writeInt(1);
                writeInt(interactionUserList!!.size)
                interactionUserList!!.forEach {
                    if(it==null){writeInt(0);
                    }else{
                        writeInt(1);
                        it.writeToParcel(dest,flags)
                    }
                }
            }
            if(checkinDates == null){
                writeInt(0);
            }else{
                writeInt(1);
                writeInt(checkinDates!!.size)
                checkinDates!!.forEach {
                    if(it==null){writeInt(0);
                    }else{
                        writeInt(1);
                        it.writeToParcel(dest,flags)
                    }
                }
            }
            if(powerCampaignList == null){
                writeInt(0);
            }else{
                writeInt(1);
                writeInt(powerCampaignList!!.size)
                powerCampaignList!!.forEach {
                    if(it==null){writeInt(0);
                    }else{
                        writeInt(1);
                        it.writeToParcel(dest,flags)
                    }
                }
            }
            if(checkinUserList == null){
                writeInt(0);
            }else{
                writeInt(1);
                writeInt(checkinUserList!!.size)
                checkinUserList!!.forEach {
                    if(it==null){writeInt(0);
                    }else{
                        writeInt(1);
                        it.writeToParcel(dest,flags)
                    }
                }
            }
            // shortDramaId is a Long: the presence flag is still an int, but the value goes
            // through writeLong, so the reader must use readLong at this position.
            if (shortDramaId    ==null) {
                writeInt(0);
            }else{
                writeInt(1);
                writeLong(shortDramaId!!)
            }
            writeString(shortDramaRankingType)
            if (shortDramaRanking    ==null) {
                writeInt(0);
            }else{
                writeInt(1);
                writeInt(shortDramaRanking!!)
            }
            if(shortDramaUserList == null){
                writeInt(0);
            }else{
                writeInt(1);
                writeInt(shortDramaUserList!!.size)
                shortDramaUserList!!.forEach {
                    if(it==null){writeInt(0);
                    }else{
                        writeInt(1);
                        it.writeToParcel(dest,flags)
                    }
                }
            }
            // groupStarlightGatherCount is written as its own number before the list that follows
            // and, like scrapbookCount, is not derived from that list's size.
            if (groupStarlightGatherCount    ==null) {
                writeInt(0);
            }else{
                writeInt(1);
                writeInt(groupStarlightGatherCount!!)
            }
            // The reader builds these elements through kotlinx.parcelize's parcelableCreator
            // instead of a CREATOR property, but the bytes here still come from the element's own
            // writeToParcel, so that type's reader must consume exactly what this call writes.
            if(groupStarlightGatherList == null){
                writeInt(0);
            }else{
                writeInt(1);
                writeInt(groupStarlightGatherList!!.size)
                groupStarlightGatherList!!.forEach {
                    if(it==null){writeInt(0);
                    }else{
                        writeInt(1);
                        it.writeToParcel(dest,flags)
                    }
                }
            }
            if (followCount    ==null) {
                writeInt(0);
            }else{
                writeInt(1);
                writeInt(followCount!!)
            }
            if (unlockFollowMedalNum    ==null) {
                writeInt(0);
            }else{
                writeInt(1);
                writeInt(unlockFollowMedalNum!!)
            }
            if (goldFanCount    ==null) {
                writeInt(0);
            }else{
                writeInt(1);
                writeInt(goldFanCount!!)
            }
            if (diamondFanCount    ==null) {
                writeInt(0);
            }else{
                writeInt(1);
                writeInt(diamondFanCount!!)
            }
            if(levelUserList == null){
                writeInt(0);
            }else{
                writeInt(1);
                writeInt(levelUserList!!.size)
                levelUserList!!.forEach {
                    if(it==null){writeInt(0);
                    }else{
                        writeInt(1);
                        it.writeToParcel(dest,flags)
                    }
                }
            }
            if (actorLikeCount    ==null) {
                writeInt(0);
            }else{
                writeInt(1);
                writeInt(actorLikeCount!!)
            }
            if (unlockActorLikeMedalNum    ==null) {
                writeInt(0);
            }else{
                writeInt(1);
                writeInt(unlockActorLikeMedalNum!!)
            }
            if (charityLitCount    ==null) {
                writeInt(0);
            }else{
                writeInt(1);
                writeInt(charityLitCount!!)
            }
            // charityFanGroupName is a plain string placed between charityLitCount and
            // charityProjectList; the reader expects it at exactly this point.
            writeString(charityFanGroupName)
            if(charityProjectList == null){
                writeInt(0);
            }else{
                writeInt(1);
                writeInt(charityProjectList!!.size)
                charityProjectList!!.forEach {
                    if(it==null){writeInt(0);
                    }else{
                        writeInt(1);
                        it.writeToParcel(dest,flags)
                    }
                }
            }
            // The last two properties default to null in the constructor, yet they are still
            // written and read in full here, so a parcel always contains them even when the caller
            // never set them.
            if (charityProjectCount    ==null) {
                writeInt(0);
            }else{
                writeInt(1);
                writeInt(charityProjectCount!!)
            }
            // Last block written; the reader's final argument consumes it, so a new property
            // appended after it must be added in the same last position on both sides.
            if(charityProjects == null){
                writeInt(0);
            }else{
                writeInt(1);
                writeInt(charityProjects!!.size)
                charityProjects!!.forEach {
                    if(it==null){writeInt(0);
                    }else{
                        writeInt(1);
                        it.writeToParcel(dest,flags)
                    }
                }
            }
        }
    }
    // Naming the companion object CREATOR makes it the static CREATOR field that Android looks up
    // on Parcelable classes to rebuild instances and arrays.
    companion object CREATOR : Parcelable.Creator<StarDynamicResp> {
        override fun createFromParcel(parcel: Parcel): StarDynamicResp {
            // Kotlin evaluates named arguments in the order they appear at the call site, not in
            // constructor parameter order, so this argument list is the read order and must match
            // writeToParcel line for line. Every nullable number uses two reads: the first
            // consumes the presence int and, only when it is non-zero, the second consumes the
            // value.
            return StarDynamicResp(
                avatar= parcel?.readString(),
                checkinCount= parcel?.readString(),
                unlockCheckinMedalNum= if(parcel?.readInt() == 0) null else parcel?.readInt(),
                medal= parcel?.readString(),
                campaignCount=parcel?.readString(),
                monthlyExchangeCount=if(parcel?.readInt() == 0) null else parcel?.readInt(),
                interactionCount=if(parcel?.readInt() == 0) null else parcel?.readInt(),
                postCount=if(parcel?.readInt() == 0) null else parcel?.readInt(),
                featuredPost=if(parcel?.readInt() == 0) null else parcel?.readInt(),
                startLightCount=if(parcel?.readInt() == 0) null else parcel?.readInt(),
                unlockStartLightMedalNum=if(parcel?.readInt() == 0) null else parcel?.readInt(),
                supportCount=if(parcel?.readInt() == 0) null else parcel?.readInt(),
                operateType=if(parcel?.readInt() == 0) null else parcel?.readInt(),
                timeDesc=parcel?.readString(),
                nickname=parcel?.readString(),
                category=parcel?.readString(),
                scrapbookCount=if(parcel?.readInt() == 0) null else parcel?.readInt(),
                scrapbooks=if (parcel?.readInt() == 0) null else{
                    // The size is read only after a non-zero presence int, matching the writer,
                    // which emits the size only for a non-null list.
                    val length:Int = parcel?.readInt()!!;
                    // The size sets the starting capacity, so the list holds every element without
                    // growing; a length of 0 yields an empty, non-null list.
                    val list: ArrayList<ActorScrapbookModuleItem?> = ArrayList(length)
                    for (i in 0 until length){
                        // Each element has its own presence int; 0 leaves a null slot so positions
                        // match the writer, otherwise the element's CREATOR reads the fields that
                        // its writeToParcel wrote.
                        var item: ActorScrapbookModuleItem? = if(parcel?.readInt() == 0) null else ActorScrapbookModuleItem.CREATOR!!.createFromParcel(parcel)
                        list.add(item)
                    }
                    // The filled ArrayList is the value of the else block and becomes the List
                    // property.
                    list
                },
                celebrityId=parcel?.readString(),
                dynamicContent=parcel?.readString(),
                isRealName=if (parcel?.readInt() == 0) null else parcel?.readInt() != 0,
                todaySignTotal=if(parcel?.readInt() == 0) null else parcel?.readInt(),
                likeData=if (parcel?.readInt() == 0) null else ItemDyLikeData.CREATOR!!.createFromParcel(parcel),
                postData=if (parcel?.readInt() == 0) null else PostData.CREATOR!!.createFromParcel(parcel),
                commentData=if (parcel?.readInt() == 0) null else ItemDyCommentData.CREATOR!!.createFromParcel(parcel),
                signCards=if (parcel?.readInt() == 0) null else{
                    // signCards and the user lists below repeat the scrapbooks reading block
                    // exactly, changing only the element type and its creator.
                    val length:Int = parcel?.readInt()!!;
                    val list: ArrayList<SignCard?> = ArrayList(length)
                    for (i in 0 until length){
                        var item: SignCard? = if(parcel?.readInt() == 0) null else SignCard.CREATOR!!.createFromParcel(parcel)
                        list.add(item)
                    }
                    list
                },
                supportUserList=if (parcel?.readInt() == 0) null else{
                    val length:Int = parcel?.readInt()!!;
                    val list: ArrayList<ItemCheckinUser?> = ArrayList(length)
                    for (i in 0 until length){
                        var item: ItemCheckinUser? = if(parcel?.readInt() == 0) null else ItemCheckinUser.CREATOR!!.createFromParcel(parcel)
                        list.add(item)
                    }
                    list
                },
                sendStarLightUserList=if (parcel?.readInt() == 0) null else{
                    val length:Int = parcel?.readInt()!!;
                    val list: ArrayList<ItemCheckinUser?> = ArrayList(length)
                    for (i in 0 until length){
                        var item: ItemCheckinUser? = if(parcel?.readInt() == 0) null else ItemCheckinUser.CREATOR!!.createFromParcel(parcel)
                        list.add(item)
                    }
                    list
                },
                mediaList=if (parcel?.readInt() == 0) null else{
                    val length:Int = parcel?.readInt()!!;
                    val list: ArrayList<ItemDyMedia?> = ArrayList(length)
                    for (i in 0 until length){
                        var item: ItemDyMedia? = if(parcel?.readInt() == 0) null else ItemDyMedia.CREATOR!!.createFromParcel(parcel)
                        list.add(item)
                    }
                    list
                },
                interactionUserList=if (parcel?.readInt() == 0) null else{
                    val length:Int = parcel?.readInt()!!;
                    val list: ArrayList<ItemCheckinUser?> = ArrayList(length)
                    for (i in 0 until length){
                        var item: ItemCheckinUser? = if(parcel?.readInt() == 0) null else ItemCheckinUser.CREATOR!!.createFromParcel(parcel)
                        list.add(item)
                    }
                    list
                },
                checkinDates=if (parcel?.readInt() == 0) null else{
                    val length:Int = parcel?.readInt()!!;
                    val list: ArrayList<ItemCheckinDate?> = ArrayList(length)
                    for (i in 0 until length){
                        var item: ItemCheckinDate? = if(parcel?.readInt() == 0) null else ItemCheckinDate.CREATOR!!.createFromParcel(parcel)
                        list.add(item)
                    }
                    list
                },
                powerCampaignList=if (parcel?.readInt() == 0) null else{
                    val length:Int = parcel?.readInt()!!;
                    val list: ArrayList<ItemPowerCampaignList?> = ArrayList(length)
                    for (i in 0 until length){
                        // parcelableCreator from kotlinx.parcelize returns the creator for the
                        // reified type, so this element type is read without naming a CREATOR
                        // property; the same call is used for group starlight entries and charity
                        // projects below.
                        var item: ItemPowerCampaignList? = if(parcel?.readInt() == 0) null else parcelableCreator<ItemPowerCampaignList>().createFromParcel(parcel)
                        list.add(item)
                    }
                    list
                },
                checkinUserList=if (parcel?.readInt() == 0) null else{
                    val length:Int = parcel?.readInt()!!;
                    val list: ArrayList<ItemCheckinUser?> = ArrayList(length)
                    for (i in 0 until length){
                        var item: ItemCheckinUser? = if(parcel?.readInt() == 0) null else ItemCheckinUser.CREATOR!!.createFromParcel(parcel)
                        list.add(item)
                    }
                    list
                },
                shortDramaId=if(parcel?.readInt() == 0) null else parcel?.readLong(),
                shortDramaRankingType=parcel?.readString(),
                shortDramaRanking=if(parcel?.readInt() == 0) null else parcel?.readInt(),
                shortDramaUserList=if (parcel?.readInt() == 0) null else{
                    // shortDramaUserList is read after shortDramaId, shortDramaRankingType and
                    // shortDramaRanking, in the same order the writer emitted those three.
                    val length:Int = parcel?.readInt()!!;
                    val list: ArrayList<ItemCheckinUser?> = ArrayList(length)
                    for (i in 0 until length){
                        var item: ItemCheckinUser? = if(parcel?.readInt() == 0) null else ItemCheckinUser.CREATOR!!.createFromParcel(parcel)
                        list.add(item)
                    }
                    list
                },
                groupStarlightGatherCount=if(parcel?.readInt() == 0) null else parcel?.readInt(),
                groupStarlightGatherList=if (parcel?.readInt() == 0) null else{
                    val length:Int = parcel?.readInt()!!;
                    val list: ArrayList<ItemGroupStarlightGather?> = ArrayList(length)
                    for (i in 0 until length){
                        var item: ItemGroupStarlightGather? = if(parcel?.readInt() == 0) null else parcelableCreator<ItemGroupStarlightGather>().createFromParcel(parcel)
                        list.add(item)
                    }
                    list
                },
                followCount=if(parcel?.readInt() == 0) null else parcel?.readInt(),
                unlockFollowMedalNum=if(parcel?.readInt() == 0) null else parcel?.readInt(),
                goldFanCount=if(parcel?.readInt() == 0) null else parcel?.readInt(),
                diamondFanCount=if(parcel?.readInt() == 0) null else parcel?.readInt(),
                levelUserList=if (parcel?.readInt() == 0) null else{
                    val length:Int = parcel?.readInt()!!;
                    val list: ArrayList<ItemCheckinUser?> = ArrayList(length)
                    for (i in 0 until length){
                        var item: ItemCheckinUser? = if(parcel?.readInt() == 0) null else ItemCheckinUser.CREATOR!!.createFromParcel(parcel)
                        list.add(item)
                    }
                    list
                },
                actorLikeCount=if(parcel?.readInt() == 0) null else parcel?.readInt(),
                unlockActorLikeMedalNum=if(parcel?.readInt() == 0) null else parcel?.readInt(),
                charityLitCount=if(parcel?.readInt() == 0) null else parcel?.readInt(),
                charityFanGroupName=parcel?.readString(),
                charityProjectList=if (parcel?.readInt() == 0) null else{
                    // charityProjectList holds ItemCharityProjectBrief from the model package but
                    // uses the same presence, size and per-element layout as the other lists.
                    val length:Int = parcel?.readInt()!!;
                    val list: ArrayList<ItemCharityProjectBrief?> = ArrayList(length)
                    for (i in 0 until length){
                        var item: ItemCharityProjectBrief? = if(parcel?.readInt() == 0) null else ItemCharityProjectBrief.CREATOR!!.createFromParcel(parcel)
                        list.add(item)
                    }
                    list
                },
                charityProjectCount=if(parcel?.readInt() == 0) null else parcel?.readInt(),
                charityProjects=if (parcel?.readInt() == 0) null else{
                    // Final read: charityProjects is the last block written, so this consumes the
                    // tail of what writeToParcel produced for this object.
                    val length:Int = parcel?.readInt()!!;
                    val list: ArrayList<ActorCharityProjectResp?> = ArrayList(length)
                    for (i in 0 until length){
                        var item: ActorCharityProjectResp? = if(parcel?.readInt() == 0) null else parcelableCreator<ActorCharityProjectResp>().createFromParcel(parcel)
                        list.add(item)
                    }
                    list
                }
            )
        }

        /**
         * Returns an array of the requested length holding only nulls; entries are left for the
         * caller to fill.
         */
        override fun newArray(size: Int): Array<StarDynamicResp?> {
            return  arrayOfNulls<StarDynamicResp>(size)
        }


    }
}
