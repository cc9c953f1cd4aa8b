/*
 * Holds one media entry of a post (type, post id and resource url) and moves it through a Parcel.
 * All three fields are nullable Strings, written and read back in the same order.
 */
package com.prinorex.fansjcc.data.response

import android.os.Parcel
import android.os.Parcelable

data class ItemDyMedia(
    var type: String?,//0.图片，1视频，2视频封面,3腾讯视频ID 视频和视频图片关联查询使用
    var postId: String?,//帖子id
    var url: String?//资源url
):Parcelable{
    override fun describeContents()=0
    /**
     * No presence flags are needed here because writeString and readString carry null values
     * themselves.
     */
    override fun writeToParcel(dest: Parcel,flags: Int ) {
        dest.writeString(type)
        dest.writeString(postId)
        dest.writeString(url)
    }
    companion object{
        @JvmField val CREATOR: Parcelable.Creator<ItemDyMedia> = Creator()
    }
    class Creator: Parcelable.Creator<ItemDyMedia>{
        override fun createFromParcel(parcel: Parcel) = ItemDyMedia(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
        )
        override fun newArray(size: Int)= arrayOfNulls<ItemDyMedia?>(size)
    }

}
