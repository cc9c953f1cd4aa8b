package com.prinorex.fansjcc.activity.homepage.fragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Downloads the mascot; empty or failed downloads fall back to the fragment's regular loader.
internal suspend fun loadDaemonHeroMascotApngLoopOrGlide(fragment: ActorMyDaemonFragment, mediaUrl: String) {
    // Any exception thrown during the download becomes null and takes the same path as empty
    // bytes.
    val bytes = runCatching { withContext(Dispatchers.IO) { fetchDaemonMascotBytes(mediaUrl) } }.getOrNull()
    if (bytes == null || bytes.isEmpty()) {
        // The Glide fallback runs on the main thread.
        withContext(Dispatchers.Main) { fragment.loadDaemonHeroMascotWithGlide(mediaUrl) }
        return
    }
    // Decoding stays off the main thread. A null result is handled by showDaemonHeroMascot.
    val drawable = withContext(Dispatchers.IO) { decodeApngDrawable(bytes) }
    withContext(Dispatchers.Main) { showDaemonHeroMascot(fragment, drawable, mediaUrl) }
}
