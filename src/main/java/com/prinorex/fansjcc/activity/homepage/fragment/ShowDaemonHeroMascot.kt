/*
 * Puts a decoded animation into the fragment's hero mascot view and starts it; a null drawable
 * instead hands mediaUrl to the fragment's Glide loader.
 */
package com.prinorex.fansjcc.activity.homepage.fragment

import com.prinorex.fansjcc.apng.ApngDrawable
import com.prinorex.fansjcc.firework.FireWorkFactory

internal suspend fun showDaemonHeroMascot(
    fragment: ActorMyDaemonFragment,
    drawable: ApngDrawable?,
    mediaUrl: String
) {
    if (drawable == null) {
        fragment.loadDaemonHeroMascotWithGlide(mediaUrl)
        return
    }
    val mascot = fragment.binding.daemonHeroMascot
    FireWorkFactory.clear(mascot)
    mascot.setImageDrawable(drawable)
    drawable.start()
}
