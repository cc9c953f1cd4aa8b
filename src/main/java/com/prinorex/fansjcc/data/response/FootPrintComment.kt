/*
 * Carries one comment record through an Android Parcel. writeToParcel and createFromParcel must
 * walk the thirteen constructor fields in the same order, so adding, removing or reordering a
 * field on one side alone shifts every later read.
 */
package com.prinorex.fansjcc.data.response

import android.os.Parcel
import android.os.Parcelable

data class FootPrintComment(
    var actorCommentContent: String?,
    var actorCommentImg: List<String>?,
    var commentCount: Int?,
    var commentType: Int?,
    var forwardCount: Int?,
    var likeCount: Int?,
    var postId: Int?,
    var postMediaList: List<String>?,
    var postTitleOrContent: String?,
    var postUserName: String?,
    var repliedContent: String?,
    var repliedImg: List<String>?,
    var repliedUserName: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(actorCommentContent)
            // Null strings and string lists are written with a marker that the Parcel reads back
            // as null, so they need no extra flag.
            writeStringList(actorCommentImg)
            // A nullable Int is written as a presence flag: likeCount = 5 writes 1 then 5, while
            // null writes only 0.
            if(commentCount == null){
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(commentCount!!)
            }

            if(commentType == null){
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(commentType!!)
            }

            if(forwardCount == null){
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(forwardCount!!)
            }

            if(likeCount == null){
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(likeCount!!)
            }

            if(postId == null){
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(postId!!)
            }

            writeStringList(postMediaList)
            writeString(postTitleOrContent)
            writeString(postUserName)
            writeString(repliedContent)
            writeStringList(repliedImg)
            writeString(repliedUserName)
        }
    }

    /**
     * The Parcelable runtime looks up a static field named CREATOR, which this companion object's
     * name provides.
     */
    companion object CREATOR : Parcelable.Creator<FootPrintComment> {
        override fun createFromParcel(parcel: Parcel): FootPrintComment {
            return FootPrintComment(
                parcel.readString(),
                parcel.createStringArrayList(),
                if(parcel.readInt() == 0) null else parcel.readInt(),
                if(parcel.readInt() == 0) null else parcel.readInt(),
                if(parcel.readInt() == 0) null else parcel.readInt(),
                if(parcel.readInt() == 0) null else parcel.readInt(),
                if(parcel.readInt() == 0) null else parcel.readInt(),
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readString()
            )
        }

        /**
         * Gives an all-null array of the requested size.
         */
        override fun newArray(size: Int): Array<FootPrintComment?> {
            return arrayOfNulls(size)
        }
    }

}
