/*
 * Keeps at most one MediaPlayer and the key of the sound it plays. playSound always stops the
 * current player first, then starts a new one unless the tapped key was the one playing.
 * Completion, playback errors and release() all end in stopPlayer, which clears both fields. When
 * a sound had been playing, listeners are then told the resulting key on the main thread.
 */
package com.prinorex.app.privatechat

import android.content.Context
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.tencent.imsdk.v2.V2TIMSoundElem
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Plays one voice message at a time. Listeners hear the key of the sound now playing, or null when
 * playback stops; a tap on the sound that is playing stops it.
 */
object PrivateChatSoundPlayer {

    fun interface PlaybackListener {
        fun onPlaybackChanged(playingKey: String?)
    }

    /**
     * Copy-on-write, so a listener may add or remove itself while being notified.
     */
    private val listeners = CopyOnWriteArrayList<PlaybackListener>()
    private val mainHandler = Handler(Looper.getMainLooper())
    private var player: MediaPlayer? = null
    private var currentKey: String? = null

    fun addListener(listener: PlaybackListener) {
        listeners.addIfAbsent(listener)
    }

    fun removeListener(listener: PlaybackListener) {
        listeners.remove(listener)
    }

    /** The sound's id, or its file path when it has none; null without a sound. */
    fun resolveSoundKey(sound: V2TIMSoundElem?): String? =
        sound?.uuid?.takeIf { it.isNotBlank() } ?: sound?.path?.takeIf { it.isNotBlank() }

    fun getCurrentSoundKey(): String? = currentKey

    fun playSound(context: Context, sound: V2TIMSoundElem?) {
        val key = resolveSoundKey(sound)
        // Read before stopPlayer clears it, so a tap on the sound already playing ends with it
        // stopped and listeners told null.
        val wasPlaying = currentKey
        stopPlayer()
        if (key == null || key == wasPlaying) {
            notifyListeners()
            return
        }
        val path = sound?.path
        if (path.isNullOrBlank()) {
            notifyListeners()
            return
        }
        try {
            // The also step stores the player before prepare and start run, so if either throws,
            // stopPlayer in the catch still stops and releases it.
            player = MediaPlayer().also { player = it }.apply {
                setDataSource(path)
                setOnCompletionListener { PrivateChatSoundPlayer.release() }
                setOnErrorListener { _, _, _ ->
                    PrivateChatSoundPlayer.release()
                    true
                }
                prepare()
                start()
            }
            currentKey = key
        } catch (e: Exception) {
            Log.e("PrivateChatSoundPlayer", "play failed", e)
            stopPlayer()
        }
        notifyListeners()
    }

    /** Stops whatever is playing. */
    fun release() {
        val hadSound = currentKey != null
        stopPlayer()
        if (hadSound) notifyListeners()
    }

    private fun stopPlayer() {
        player?.let {
            try {
                it.stop()
            } catch (_: IllegalStateException) {
            }
            it.release()
        }
        player = null
        currentKey = null
    }

    private fun notifyListeners() {
        val key = currentKey
        // The key is captured now, so a later change before the post runs does not alter what this
        // notification reports.
        mainHandler.post {
            for (listener in listeners) listener.onPlaybackChanged(key)
        }
    }
}
