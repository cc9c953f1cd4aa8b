/*
 * Reads all of mediaUrl into memory; errors throw, and use closes the stream.
 */
package com.prinorex.fansjcc.activity.homepage.fragment

import java.net.URL

internal suspend fun fetchDaemonMascotBytes(mediaUrl: String): ByteArray =
    URL(mediaUrl).openStream().use { it.readBytes() }
