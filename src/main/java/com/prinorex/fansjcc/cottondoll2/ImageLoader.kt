package com.prinorex.fansjcc.cottondoll2

import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.prinorex.fansjcc.plushdoll.PlushDollApngLoader
import kotlinx.coroutines.Job

/**
 * Doll images (APNG / GIF / still) loaded in the host's lifecycle scope through
 * [PlushDollApngLoader]; the returned Job is what [cancel] stops.
 */
object ImageLoader {

    @JvmStatic
    @JvmOverloads
    fun load(owner: LifecycleOwner, imageView: ImageView, url: String?, onReady: Runnable? = null): Job? =
        PlushDollApngLoader.loadLoopOrGlide(owner.lifecycleScope, imageView, url, 0, onLoaderFinished = { onReady?.run() })

    @JvmStatic
    fun cancel(job: Job?) {
        job?.cancel()
    }
}
