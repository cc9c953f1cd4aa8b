/*
 * A media entry counts as a video when its type equals "video", ignoring case. isVideoMedia simply
 * delegates to isVideo.
 */
package com.prinorex.fansjcc.dynamic

import com.prinorex.fansjcc.data.response.userdynamic.PersonalDynamicMediaVO

fun isVideoMedia(vo: PersonalDynamicMediaVO): Boolean = isVideo(vo)

fun isVideo(vo: PersonalDynamicMediaVO): Boolean =
    vo.type.equals("video", ignoreCase = true)
