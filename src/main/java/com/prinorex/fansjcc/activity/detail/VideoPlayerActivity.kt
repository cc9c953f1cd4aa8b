/*
 * Plays one video from a URL passed in the launching Intent, inside a PlayerView with its controls
 * hidden and the title shown in the title bar. start packs the URL and title as extras, initView
 * reads them back and builds the player, and lifecycle callbacks build and release the ExoPlayer
 * kept in player: from API 24 up in onStart and onStop, below it in onResume and onPause.
 * initPlayer does nothing when a player already exists, free heap is under 32 MB, or no Wi-Fi,
 * cellular or Ethernet network is active. Playback errors surface as long toasts.
 */
package com.prinorex.fansjcc.activity.detail

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.ui.PlayerView
import com.dataeye.base.ui.BaseActivity
import com.prinorex.fansjcc.databinding.ActivityVideoPlayerBinding
import androidx.media3.exoplayer.DefaultLoadControl

@UnstableApi
class VideoPlayerActivity : BaseActivity<ActivityVideoPlayerBinding>() {

    /**
     * Read once in initView and stays null when the Intent lacks the video_url extra.
     */
    private var videoUrl: String? = null
    private var videoTitle: String = ""
    private lateinit var playerView: PlayerView

    /**
     * Four specific error codes get their own messages; every other code gets the general
     * network-or-source message.
     */
    private fun showPlaybackError(error: PlaybackException) {
        val message = when (error.errorCode) {
            PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED ->
                "网络连接失败，请检查网络设置"

            PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT ->
                "网络连接超时，请重试"

            PlaybackException.ERROR_CODE_DECODING_FAILED ->
                "视频解码失败，设备可能不支持此格式"

            PlaybackException.ERROR_CODE_PARSING_CONTAINER_MALFORMED ->
                "视频格式不支持"

            else ->
                "视频播放失败，请检查网络连接或视频源"
        }
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    companion object {

        /**
         * These extra keys must match the ones read in initView; a missing title is replaced by a
         * default there.
         */
        fun start(context: Context, videoUrl: String, title: String) {
            val intent = Intent(context, VideoPlayerActivity::class.java)
            intent.putExtra("video_url", videoUrl)
            intent.putExtra("video_title", title)
            context.startActivity(intent)
        }

    }

    override fun initView(savedInstanceState: Bundle?) {
        videoUrl = intent.getStringExtra("video_url")
        videoTitle = intent.getStringExtra("video_title") ?: "视频播放"
        // 只设置基本的标题栏
        binding.titleBar.setTitle(videoTitle)

        // initPlayerView must run first, since playerView is lateinit and initPlayer assigns the
        // player to it.
        initPlayerView()
        initPlayer()
    }


    private fun initPlayerView() {
        playerView = binding.playerView
        // With the controller off, the viewer gets no on-screen play, pause or seek controls.
        playerView.useController = false
    }

    /**
     * initPlayer and onResume use null to decide whether a new player is needed.
     */
    private var player: ExoPlayer? = null


    private fun initPlayer() {
        // The guard keeps the calls from initView, onStart and onResume from building more than
        // one player.
        if (player != null) return

        // 简单的设备检查
        if (!hasEnoughMemory()) {
            // Giving up here leaves player null, so onResume tries again on the next resume.
            showUnsupportedDeviceToast()
            return
        }

        // 检查网络可用性
        if (!isNetworkAvailable()) {
            showNoNetworkToast()
            return
        }

        // Playback can start after 250 ms of buffered media and buffering stops at 2 s ahead; 5 s
        // connect and read timeouts end stalled requests, and redirects between http and https are
        // followed. Any exception while building becomes a toast instead of a crash.
        try {
            // 使用BufferConfig优化加载策略
            val loadControl = DefaultLoadControl.Builder()
                .setBufferDurationsMs(
                    500,   // 最小缓冲时间：500ms
                    2000,  // 最大缓冲时间：2s
                    250,   // 播放前缓冲时间：250ms
                    500    // 重新缓冲后播放时间：500ms
                )
                .build()

            // 创建优化超时时间的HTTP数据源工厂
            val httpDataSourceFactory =
                DefaultHttpDataSource.Factory()
                    .setConnectTimeoutMs(5000)
                    .setReadTimeoutMs(5000)
                    .setAllowCrossProtocolRedirects(true)

            // 包装为统一的数据源工厂
            val dataSourceFactory =
                DefaultDataSource.Factory(this, httpDataSourceFactory)

            // 使用DefaultMediaSourceFactory自动选择合适的MediaSource
            val mediaSourceFactory = DefaultMediaSourceFactory(dataSourceFactory)

            player = ExoPlayer.Builder(this)
                .setLoadControl(loadControl)
                .setMediaSourceFactory(mediaSourceFactory)
                .build()
            playerView.player = player

            // Only errors are acted on: each becomes a toast and the player is left as it is, with
            // no retry.
            val listener: Player.Listener = object : Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    // 播放状态变化无需处理
                }

                override fun onPlayerError(error: PlaybackException) {
                    showPlaybackError(error)
                }
            }
            // 添加监听器
            player?.addListener(listener)

            // A missing URL becomes an empty string here rather than stopping earlier.
            val mediaItem = MediaItem.fromUri(videoUrl ?: "")
            player?.setMediaItem(mediaItem)
            player?.prepare()
            // Playback begins on its own once enough is buffered, without any user action.
            player?.playWhenReady = true
        } catch (e: Exception) {
            Toast.makeText(this, "播放器初始化失败: ${e.message}", Toast.LENGTH_LONG).show()
        }
    }


    // 简单的设备检查：可用内存是否足够
    private fun hasEnoughMemory(): Boolean {
        // Headroom is the heap limit minus what is in use: with a 256 MB limit and 230 MB used, 26
        // MB remains, below the 33,554,432-byte threshold, so the result is false.
        val runtime = Runtime.getRuntime()
        val maxMemory = runtime.maxMemory()
        val usedMemory = runtime.totalMemory() - runtime.freeMemory()
        return maxMemory - usedMemory >= 32 * 1024 * 1024 // 32MB
    }

    // 网络可用性检查
    private fun isNetworkAvailable(): Boolean {
        val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network, or one with unknown capabilities, counts as unavailable; a network
        // with none of the three listed transports also returns false.
        val network = cm.activeNetwork ?: return false
        val capabilities = cm.getNetworkCapabilities(network) ?: return false
        return capabilities.hasTransport(android.net.NetworkCapabilities.TRANSPORT_WIFI) ||
                capabilities.hasTransport(android.net.NetworkCapabilities.TRANSPORT_CELLULAR) ||
                capabilities.hasTransport(android.net.NetworkCapabilities.TRANSPORT_ETHERNET)
    }


    /**
     * Clearing player after release lets initPlayer's guard allow a fresh player later.
     */
    private fun releasePlayer() {
        player?.release()
        player = null
    }

    private fun showUnsupportedDeviceToast() {
        Toast.makeText(
            this,
            "您的设备可能不支持此播放器，请尝试更新系统或使用其他播放器",
            Toast.LENGTH_LONG
        ).show()
    }

    private fun showNoNetworkToast() {
        Toast.makeText(
            this,
            "网络连接不可用，请检查网络设置后重试",
            Toast.LENGTH_LONG
        ).show()
    }


    override fun onDestroy() {
        super.onDestroy()
        // 确保Activity销毁时释放播放器，防止内存泄漏
        releasePlayer()
    }

    override fun onPause() {
        super.onPause()
        // Below API 24 the player lives from onResume to onPause; from 24 up it lives from onStart
        // to onStop, so it keeps playing while visible but not focused, as in multi-window.
        if (Build.VERSION.SDK_INT < 24) {
            releasePlayer()
        }
    }

    override fun onResume() {
        super.onResume()
        // From API 24 up this rebuilds the player only when onStart's attempt gave up, so its
        // toasts can show again here.
        if (Build.VERSION.SDK_INT < 24 || player == null) {
            initPlayer()
        }
    }

    override fun onStart() {
        super.onStart()
        if (Build.VERSION.SDK_INT >= 24) {
            initPlayer()
        }
    }

    override fun onStop() {
        super.onStop()
        if (Build.VERSION.SDK_INT >= 24) {
            releasePlayer()
        }
    }
}
