/*
 * Shows a post's media list as a horizontally repeating pager, where image entries load through
 * Glide and video entries show a Glide cover until a single shared ExoPlayer is attached to one
 * row. Binding routes each adapter position to a real list index with modulo. Video rows then hand
 * clicks to togglePlayback, which either controls the running player or calls startPlayback.
 * startPlayback always tears down the previous player first, so playingPosition, activeHolder and
 * player describe at most one row at a time. A self-rescheduling main-thread runnable copies
 * player time into that row's seek bar. An overlay auto-hide timer is kept per holder so recycling
 * and release can cancel it.
 */
package com.prinorex.fansjcc.adapter2

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.data.response.PostMedia
import java.util.Locale

class PostMediaAdapter(
    private val mediaItems: List<PostMedia>,
    private val onItemClick: (PostMedia, Int) -> Unit,
    private val onFullscreenClick: (PostMedia, Int) -> Unit,
    private val autoPlayEnabled: Boolean,
    private val onFirstVideoAutoPlayed: () -> Unit
) : RecyclerView.Adapter<PostMediaAdapter.ViewHolder>() {

    companion object {}
    /**
     * One player for the whole adapter; it is null whenever no row is playing, and releasePlayer
     * resets it together with activeHolder and playingPosition.
     */
    private var player: ExoPlayer? = null
    private var activeHolder: ViewHolder? = null
    /**
     * Real list index of the playing item, or -1 when nothing plays.
     */
    private var playingPosition = -1
    /**
     * Shared by every row; while true, refreshProgress leaves the seek bar alone so the periodic
     * update does not fight the user's drag.
     */
    private var userSeeking = false
    /**
     * Starts as already done when autoplay is off, so the first-item autoplay in bindVideoItem
     * never runs in that case.
     */
    private var firstAutoPlayDone = !autoPlayEnabled
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Reposts itself every 900 ms on the main looper until stopProgressUpdates removes it.
     */
    private val progressUpdater = object : Runnable {
        override fun run() {
            refreshProgress()
            handler.postDelayed(this, 900)
        }
    }

    /**
     * boundPosition stores the real index, not the adapter position, and hideRunnable keeps the
     * pending overlay auto-hide so it can be cancelled.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val coverImage: ImageView = itemView.findViewById(R.id.Bh)
        val muteIcon: ImageView = itemView.findViewById(R.id.ei)
        val playerView: PlayerView = itemView.findViewById(R.id.Zx)
        val overlay: View = itemView.findViewById(R.id.A6)
        val playIcon: ImageView = itemView.findViewById(R.id.Yx)
        val currentTimeText: TextView = itemView.findViewById(R.id.S6)
        val progressBar: SeekBar = itemView.findViewById(R.id.sz)
        val durationText: TextView = itemView.findViewById(R.id.A8)
        val fullscreenButton: ImageView = itemView.findViewById(R.id.ha)
        var boundPosition: Int = RecyclerView.NO_POSITION
        var hideRunnable: Runnable? = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.Ca, parent, false)
        return ViewHolder(view)
    }

    /**
     * Adapter positions are folded onto the real list. For example, with 3 items, position 1502
     * binds item 2.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (mediaItems.isEmpty()) return

        val realPosition = getRealPosition(position)
        val media = mediaItems[realPosition]
        holder.boundPosition = realPosition

        if (media == null) {
            bindEmptyItem(holder)
            return
        }

        if (media.mediaType == "video") {
            bindVideoItem(holder, media, realPosition)
        } else {
            bindImageItem(holder, media, realPosition)
        }
    }

    // The list is repeated so the pager can scroll as if it were endless.
    override fun getItemCount(): Int {
        return if (mediaItems.isEmpty()) 0 else mediaItems.size * 1000
    }

    /**
     * With 3 items, position 4 maps to 1; an empty list returns 0 so callers never divide by zero.
     */
    fun getRealPosition(position: Int): Int {
        return if (mediaItems.isEmpty()) 0 else position % mediaItems.size
    }

    /**
     * The holder is about to show other data, so it must drop the player and any pending hide
     * before rebinding.
     */
    override fun onViewRecycled(holder: ViewHolder) {
        releaseIfActive(holder)
        holder.hideRunnable?.let { holder.overlay.removeCallbacks(it) }
        holder.hideRunnable = null
        super.onViewRecycled(holder)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        releasePlayer()
        super.onDetachedFromRecyclerView(recyclerView)
    }

    /**
     * Colours the row and both media views alike, including the player shutter, so no mismatched
     * edge shows around a video.
     */
    private fun setRowBackground(holder: ViewHolder, isVideoItem: Boolean) {
        val bgColor = ContextCompat.getColor(
            holder.itemView.context,
            if (isVideoItem) R.color.A else R.color.L0
        )
        holder.itemView.setBackgroundColor(bgColor)
        holder.coverImage.setBackgroundColor(bgColor)
        holder.playerView.setBackgroundColor(bgColor)
        holder.playerView.setShutterBackgroundColor(bgColor)
    }

    /**
     * Clears any click listener left from an earlier binding of this recycled holder.
     */
    private fun bindEmptyItem(holder: ViewHolder) {
        releaseIfActive(holder)
        setRowBackground(holder, false)
        holder.coverImage.visibility = View.VISIBLE
        holder.coverImage.setImageResource(R.drawable.M2)
        holder.playerView.visibility = View.GONE
        holder.playerView.player = null
        holder.muteIcon.visibility = View.GONE
        holder.overlay.visibility = View.GONE
        holder.itemView.setOnClickListener(null)
    }

    private fun bindImageItem(holder: ViewHolder, media: PostMedia, position: Int) {
        // A recycled holder that was playing video must give up the player before it shows a still
        // image.
        releaseIfActive(holder)
        setRowBackground(holder, isVideoItem = false)
        holder.playerView.visibility = View.GONE
        holder.playerView.player = null
        holder.muteIcon.visibility = View.GONE
        holder.overlay.visibility = View.GONE
        holder.coverImage.visibility = View.VISIBLE

        Glide.with(holder.itemView.context)
            .load(media.mediaUrl)
            .centerCrop()
            .error(R.drawable.M2)
            .into(holder.coverImage)

        holder.itemView.setOnClickListener {
            onItemClick(media, position)
        }
    }

    /**
     * Resets the holder to cover-only state with zeroed time and seek bar, because a recycled
     * holder may still show values from another video.
     */
    private fun bindVideoItem(holder: ViewHolder, media: PostMedia, position: Int) {
        setRowBackground(holder, isVideoItem = true)
        holder.coverImage.visibility = View.VISIBLE
        holder.playerView.visibility = View.GONE
        holder.playerView.player = null
        holder.muteIcon.visibility = View.VISIBLE
        holder.overlay.visibility = View.VISIBLE
        holder.playIcon.setImageResource(R.drawable.j7)
        holder.currentTimeText.text = formatTime(0)
        holder.durationText.text = formatTime(0)
        holder.progressBar.progress = 0
        holder.progressBar.max = 0

        Glide.with(holder.itemView.context)
            .load(media.mediaUrl)
            .centerCrop()
            .error(R.drawable.M2)
            .into(holder.coverImage)

        holder.progressBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only user drags on the playing row preview the time; programmatic updates
                // already set the text in refreshProgress.
                if (fromUser && activeHolder == holder) {
                    holder.currentTimeText.text = formatTime(progress.toLong())
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                userSeeking = true
                showControls(holder)
            }

            // Seek bar units are milliseconds, because refreshProgress sets max to the duration,
            // so progress can be passed straight to seekTo.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                userSeeking = false
                if (activeHolder == holder) {
                    player?.seekTo(seekBar.progress.toLong())
                }
            }
        })

        val playbackClickListener = View.OnClickListener {
            togglePlayback(holder, media, position)
        }
        holder.muteIcon.setOnClickListener(playbackClickListener)
        holder.playIcon.setOnClickListener(playbackClickListener)
        // Pauses rather than releases, so the player keeps its position while the fullscreen
        // handler runs.
        holder.fullscreenButton.setOnClickListener {
            player?.pause()
            onFullscreenClick(media, position)
        }
        holder.itemView.setOnClickListener {
            // Taps on the row only toggle the overlay for the row that owns the player; other rows
            // ignore them.
            if (activeHolder == holder) {
                toggleControls(holder)
            }
        }
        // Deferred to after layout. The check is repeated inside because the holder may have been
        // rebound, or another copy of item 0 may have autoplayed, before the post runs.
        if (!firstAutoPlayDone && position == 0) {
            holder.itemView.post {
                if (!firstAutoPlayDone && holder.boundPosition == 0) {
                    startPlayback(holder, media, position, markFirstAutoPlay = true)
                }
            }
        }
    }

    /**
     * Compares the given value with the real index recorded by startPlayback and releases only
     * when a different item is playing.
     */
    fun releaseIfPositionChanged(position: Int) {
        if (playingPosition != -1 && playingPosition != position) {
            releasePlayer()
        }
    }

    private fun releaseIfActive(holder: ViewHolder) {
        if (activeHolder == holder) {
            releasePlayer()
        }
    }

    /**
     * Returns the active row to its cover state, then releases the player and clears every piece
     * of playback state. Progress updates stop first so the loop does not keep running on a row
     * with no player.
     */
    private fun releasePlayer() {
        stopProgressUpdates()
        activeHolder?.apply {
            playerView.player = null
            playerView.visibility = View.GONE
            coverImage.visibility = View.VISIBLE
            muteIcon.visibility = View.VISIBLE
            overlay.visibility = View.VISIBLE
            playIcon.setImageResource(R.drawable.j7)
            hideRunnable?.let { overlay.removeCallbacks(it) }
            hideRunnable = null
        }
        player?.release()
        player = null
        activeHolder = null
        playingPosition = -1
        userSeeking = false
    }

    fun release() {
        releasePlayer()
    }

    fun pausePlayer() {
        player?.pause()
    }

    private fun startPlayback(holder: ViewHolder, media: PostMedia, position: Int, markFirstAutoPlay: Boolean = false) {
        // A blank or missing URL returns before releasePlayer, so any other playing row keeps
        // playing.
        val url = media.mediaUrl?.trim().orEmpty()
        if (url.isEmpty()) return

        releasePlayer()

        playingPosition = position
        activeHolder = holder

        // The listener reads activeHolder instead of the captured holder. The captured position
        // and markFirstAutoPlay decide whether the first play reports the autoplay callback.
        player = ExoPlayer.Builder(holder.itemView.context).build().apply {
            addListener(object : Player.Listener {
                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    updateControls()
                    activeHolder?.let { current ->
                        if (isPlaying) {
                            markFirstAutoPlayed(position, markFirstAutoPlay)
                            showControls(current)
                        } else {
                            // When playback stops, the overlay stays visible and its pending
                            // auto-hide is cancelled.
                            current.overlay.visibility = View.VISIBLE
                            current.hideRunnable?.let { current.overlay.removeCallbacks(it) }
                        }
                    }
                }

                override fun onPlaybackStateChanged(playbackState: Int) {
                    refreshProgress()
                    updateControls()
                    // Shows the controls again once the media is ready, which starts the auto-hide
                    // timer if playback is running.
                    if (playbackState == Player.STATE_READY) {
                        activeHolder?.let { showControls(it) }
                    }
                }
            })
            setMediaItem(MediaItem.fromUri(url))
            prepare()
            playWhenReady = true
        }

        holder.playerView.player = player
        holder.playerView.visibility = View.VISIBLE
        holder.coverImage.visibility = View.GONE
        holder.muteIcon.visibility = View.GONE
        holder.overlay.visibility = View.VISIBLE
        startProgressUpdates()
    }

    /**
     * Controls the existing player only if this row owns it; otherwise it starts a fresh player,
     * which releases whichever row was playing.
     */
    private fun togglePlayback(holder: ViewHolder, media: PostMedia, position: Int) {
        val currentPlayer = player
        if (activeHolder == holder && currentPlayer != null) {
            if (currentPlayer.isPlaying) {
                currentPlayer.pause()
                showControls(holder)
            } else {
                // After the end, play alone would not restart, so the position goes back to 0
                // first.
                if (currentPlayer.playbackState == Player.STATE_ENDED) {
                    currentPlayer.seekTo(0L)
                }
                currentPlayer.play()
                showControls(holder)
            }
        } else {
            startPlayback(holder, media, position)
        }
    }

    /**
     * Any pending hide is cancelled first, and a new 3 s hide is scheduled only while playing, so
     * a paused video keeps its overlay.
     */
    private fun showControls(holder: ViewHolder) {
        holder.overlay.visibility = View.VISIBLE
        holder.hideRunnable?.let { holder.overlay.removeCallbacks(it) }
        if (player?.isPlaying == true) {
            val runnable = Runnable { hideOverlayIfActive(holder) }
            holder.hideRunnable = runnable
            holder.overlay.postDelayed(runnable, 3000)
        }
    }

    private fun toggleControls(holder: ViewHolder) {
        // Hides only a visible overlay on a playing video; in every other case the tap shows it
        // and restarts the timer.
        val shouldHide = holder.overlay.visibility == View.VISIBLE && player?.isPlaying == true
        if (shouldHide) {
            holder.hideRunnable?.let { holder.overlay.removeCallbacks(it) }
            holder.overlay.visibility = View.GONE
        } else {
            showControls(holder)
        }
    }

    private fun hideOverlayIfActive(holder: ViewHolder) {
        // Checked again when the timer fires, because by then the row may have lost the player or
        // been paused.
        if (activeHolder == holder && player?.isPlaying == true) {
            holder.overlay.visibility = View.GONE
        }
    }

    private fun markFirstAutoPlayed(position: Int, markFirstAutoPlay: Boolean) {
        // Runs at most once, and only for a playback started by the autoplay path on item 0.
        if (markFirstAutoPlay && position == 0 && !firstAutoPlayDone) {
            firstAutoPlayDone = true
            onFirstVideoAutoPlayed()
        }
    }

    private fun updateControls() {
        val holder = activeHolder ?: return
        val currentPlayer = player ?: return
        holder.playIcon.setImageResource(
            when {
                // The ended state is checked before isPlaying so a finished video gets its own
                // icon.
                currentPlayer.playbackState == Player.STATE_ENDED -> R.drawable.k7
                currentPlayer.isPlaying -> R.drawable.i7
                else -> R.drawable.j7
            }
        )
        holder.muteIcon.visibility = if (currentPlayer.isPlaying) View.GONE else View.VISIBLE
    }

    private fun startProgressUpdates() {
        // Removes any queued run first so that repeated starts never create two update chains.
        stopProgressUpdates()
        handler.post(progressUpdater)
    }

    private fun stopProgressUpdates() {
        handler.removeCallbacks(progressUpdater)
    }

    private fun refreshProgress() {
        val holder = activeHolder ?: return
        val currentPlayer = player ?: return
        if (userSeeking) return
        // Before the media is ready the duration is unknown and negative, so both values are
        // clamped to 0. They are then capped to Int range for the SeekBar.
        val current = currentPlayer.currentPosition.coerceAtLeast(0L)
        val duration = currentPlayer.duration.coerceAtLeast(0L)

        holder.progressBar.max = duration.coerceAtMost(Int.MAX_VALUE.toLong()).toInt()
        holder.progressBar.progress = current.coerceAtMost(Int.MAX_VALUE.toLong()).toInt()
        holder.currentTimeText.text = formatTime(current)
        holder.durationText.text = formatTime(duration)
    }

    private fun formatTime(ms: Long): String {
        // Minutes are not wrapped into hours. For example, 125000 ms shows 02:05 and 3725000 ms
        // shows 62:05.
        val totalSeconds = ms.coerceAtLeast(0L) / 1000
        val minutes = totalSeconds / 60
        val seconds = totalSeconds % 60
        return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
    }

    /**
     * Starts halfway through the repeated range so the user can scroll either way. With 3 items
     * this is 1500, which maps to item 0.
     */
    fun getMiddlePosition(): Int {
        return if (mediaItems.isEmpty()) 0 else mediaItems.size * 500
    }
}
