/*
 * Fills a news row's views from one list item, with null texts shown as empty strings. Glide loads
 * the cover into its view as given and crops the publisher avatar to a circle.
 */
package com.prinorex.fansjcc.starnews

import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.prinorex.fansjcc.starlight.StarLightNewsListItem

/** 把一条星光快讯填进列表行的各个视图。 */
object StarNewsBinder {
    fun bind(
        item: StarLightNewsListItem,
        tag: TextView,
        title: TextView,
        publisherName: TextView,
        date: TextView,
        cover: ImageView,
        publisherAvatar: ImageView
    ) {
        tag.text = item.tagName.orEmpty()
        title.text = item.title.orEmpty()
        publisherName.text = item.publisherNickname.orEmpty()
        date.text = item.publishDate.orEmpty()
        Glide.with(cover).load(item.coverUrl).into(cover)
        Glide.with(publisherAvatar).load(item.publisherAvatar).circleCrop().into(publisherAvatar)
    }
}
