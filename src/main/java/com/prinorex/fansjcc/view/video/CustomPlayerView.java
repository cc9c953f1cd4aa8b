/*
 * Wraps an externally supplied ExoPlayer with a play/pause button, a seek bar, time labels and a
 * controller overlay that reshows itself on a timer. setExoPlayer attaches a Player.Listener and
 * starts a main-thread poll every 900 ms that copies position and duration into the seek bar and
 * labels. Player callbacks are forwarded to the main thread to refresh the icon and progress. The
 * userSeeking flag pauses polling while the user drags, and the playerError flag makes the next
 * play re-prepare the player. setUrl needs a player to be set first, because it dereferences the
 * player without a check.
 */
package com.prinorex.fansjcc.view.video;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.databinding.ViewCustomPlayerBinding;
import com.prinorex.fansjcc.toast.LogUtils2;

public class CustomPlayerView extends ConstraintLayout {

    /**
     * Null until setExoPlayer is called; most methods check for null before using it.
     */
    public ExoPlayer player;
    public ViewCustomPlayerBinding binding;
    public Handler handler;
    /**
     * Reposts itself every 900 ms until stopProgressTracking removes it, so exactly one chain
     * should be running at a time.
     */
    public Runnable progressUpdater;
    public Runnable hideControlsTask;
    /**
     * Set by onPlayerError and cleared by any reported non-idle state change or by togglePlayback.
     */
    public boolean playerError;
    /**
     * Kept so setExoPlayer can detach it from the previous player before switching.
     */
    private Player.Listener playerListener;
    /**
     * True only between the start and stop of a seek bar drag; updateProgress skips its work then
     * so polling does not pull the thumb away from the finger.
     */
    public boolean userSeeking = false;
    public CustomPlayerView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public CustomPlayerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomPlayerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(@NonNull Context context) {
        // Attaches the inflated layout directly to this ConstraintLayout, so binding is non-null
        // for the rest of the view's life.
        binding = ViewCustomPlayerBinding.inflate(LayoutInflater.from(context), this, true);
        setupListeners();
        handler = new Handler(Looper.getMainLooper());
        progressUpdater = new Runnable() {
            @Override
            public void run() {
                updateProgress();
                handler.postDelayed(this, 900);
            }
        };
        hideControlsTask = this::onControlsTimeout;
        // Being clickable lets taps reach performClick, which toggles the controller overlay.
        setClickable(true);
        binding.flController.setClickable(true);

        Drawable thumb = binding.seekBar.getThumb();
        // Mutating first keeps the white filter from changing other seek bars that share the same
        // thumb drawable state.
        thumb.mutate();
        thumb.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
    }

    private void setupListeners() {
        bindControlListeners();
    }

    private void onControlsTimeout() {
        updateControlsVisibility();
    }

    private void onSeekChanged(boolean fromUser, int progress) {
        LogUtils2.debug("CustomPlayerView","onProgressChanged fromUser:" + fromUser +" progress:" + progress);
        // Only user drags update the time label here; programmatic progress set by updateProgress
        // already writes the label itself.
        if (fromUser && player != null) {
            binding.nowText.setText(formatTime(progress));
        }
    }

    private void bindControlListeners() {
        binding.playPauseImage.setOnClickListener(this::onPlayPauseClick);

        binding.seekBar.setOnSeekBarChangeListener(new android.widget.SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(android.widget.SeekBar seekBar, int progress, boolean fromUser) {
                onSeekChanged(fromUser, progress);
            }
            @Override
            public void onStartTrackingTouch(android.widget.SeekBar seekBar) {
                userSeeking = true;
                LogUtils2.debug("CustomPlayerView","onStartTrackingTouch progress:" + seekBar.getProgress());
            }
            @Override
            public void onStopTrackingTouch(android.widget.SeekBar seekBar) {
                userSeeking = false;
                if (player != null) {
                    LogUtils2.debug("CustomPlayerView","onStopTrackingTouch progress:" + seekBar.getProgress());
                    // Seek bar units are milliseconds because its max is the player duration, so
                    // the progress value is passed straight to seekTo.
                    player.seekTo(seekBar.getProgress());
                }
            }
        });
    }

    /**
     * Three cases. If playing with the controls hidden, it shows them and schedules the timeout in
     * 3000 ms. If paused, it shows them and reschedules, so while paused each timeout reshows them
     * and posts again. If playing with the controls shown, it hides them and cancels the timeout.
     */
    public final void updateControlsVisibility() {
        if (player != null) {
            if (player.isPlaying() && binding.flController.getVisibility() == GONE) {
                binding.flController.setVisibility(VISIBLE);
                // Removing before posting leaves at most one pending timeout on the controller
                // view.
                binding.flController.removeCallbacks(hideControlsTask);
                binding.flController.postDelayed(hideControlsTask, 3000);
            } else if (!player.isPlaying()) {
                binding.flController.setVisibility(VISIBLE);
                binding.flController.removeCallbacks(hideControlsTask);
                binding.flController.postDelayed(hideControlsTask, 3000);
            } else {
                binding.flController.removeCallbacks(hideControlsTask);
                binding.flController.setVisibility(GONE);
            }
        }
    }

    public final void onPlayPauseClick(View v) {
        togglePlayback();
    }

    /**
     * Needs a non-null player. The ended state overrides the playing flag, so a finished video
     * always shows the ended icon.
     */
    public final void updatePlayIcon(boolean isPlaying) {
        int resId = isPlaying ? R.drawable.ic_player_playing : R.drawable.ic_player_paused;
        if (player.getPlaybackState() == Player.STATE_ENDED) {
            resId = R.drawable.ic_player_ended;
        }
        binding.playPauseImage.setImageResource(resId);
    }

    public final void updateDuration() {
        if (player != null) {
            boolean isPlaying = player.isPlaying();
            updatePlayIcon(isPlaying);

            long duration = player.getDuration();
            // Duration is negative while unknown, so it is clamped to 0, which gives a 0 max and a
            // "00:00" label.
            if (duration < 0) duration = 0;

            binding.seekBar.setMax((int) duration);
            binding.totalText.setText(formatTime(duration));
        }
    }

    public final void updateProgress() {
        // Also refreshes max and total on every tick, because the duration can become known only
        // after preparation.
        if (player != null && !userSeeking) {
            long position = player.getCurrentPosition();
            long duration = player.getDuration();
            if (duration < 0) duration = 0;

            binding.seekBar.setMax((int) duration);
            binding.seekBar.setProgress((int) position);
            binding.nowText.setText(formatTime(position));
            binding.totalText.setText(formatTime(duration));
        }
    }

    public final void runOnMainThreadOrPost(Runnable runnable) {
        // View.post queues the runnable on the UI thread, so view updates from listener callbacks
        // always run on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            post(runnable);
        }
    }
    public void removeProgressCallback(){
        stopProgressTracking();
    }

    @SuppressLint("DefaultLocale")
    public final String formatTime(long ms) {
        long totalSeconds = ms / 1000;
        long minutes = totalSeconds / 60;
        long seconds = totalSeconds % 60;
        return String.format("%02d:%02d", minutes, seconds);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the 900 ms poll so the handler does not keep calling into a detached view.
        removeProgressCallback();
    }

    @Override
    public boolean performClick() {
        updateControlsVisibility();
        return super.performClick();
    }

    public void pausePlayback(){
        if(player != null){
            player.pause();
        }
    }

    /**
     * Detaches polling and the listener from the old player before the new one is set. Passing
     * null leaves the view with no player and clears the inner PlayerView.
     */
    public void setExoPlayer(ExoPlayer player) {
        if(this.player != null){
            removeProgressCallback();
            if (playerListener != null) {
                this.player.removeListener(playerListener);
            }
        }
        this.player = player;
        if(player != null){
            // The listener is attached before the first duration read and the first poll, so state
            // changes that happen afterward are not missed.
            addPlayerListeners();
            updateDuration();
            startProgressTracking();
        }
        binding.playerView.setPlayer(player);
    }

    @Override
    public void setOnTouchListener(@Nullable OnTouchListener l) {
        super.setOnTouchListener(l);
    }

    public void setUrl(String url){
        // Preparing starts loading, and the resulting state changes arrive through the listener
        // added in setExoPlayer.
        MediaItem mediaItem = MediaItem.fromUri(url);
        player.setMediaItem(mediaItem);
        player.prepare();
    }

    public void releasePlayer() {
        // Stops and releases the player but leaves the field and listener in place.
        if (player != null) {
            player.stop();
            player.release();
        }
    }

    public void setOverlayImage(Drawable drawable, View.OnClickListener onClickListener) {
        if (binding != null) {
            binding.fullScreenImage.setVisibility(View.VISIBLE);
            binding.fullScreenImage.setImageDrawable(drawable);
            binding.fullScreenImage.setOnClickListener(onClickListener);
        }
    }

    public final void addPlayerListeners() {
        // The assignment inside the call stores the listener so it can be removed later.
        player.addListener(playerListener = new Player.Listener() {

            @Override
            public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
                LogUtils2.debug("CustomPlayerView","onPositionDiscontinuity oldPosition:" + oldPosition.positionMs + " newPosition:" + newPosition.positionMs);
                runOnMainThreadOrPost(()->handlePositionDiscontinuity());
            }
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                LogUtils2.debug("CustomPlayerView","playbackState:" + playbackState);
                // Any non-idle state means the player has left the failed state, so the error flag
                // is cleared.
                if (playbackState != Player.STATE_IDLE) {
                    playerError = false;
                }
                final int state = playbackState;
                runOnMainThreadOrPost(()->handlePlaybackState(state));
                // Called directly on the callback's thread, unlike the posted handlers above.
                refreshControls();
            }
            @Override
            public void onPlayerError(PlaybackException error) {
                playerError = true;
            }
            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                final boolean playing = isPlaying;
                runOnMainThreadOrPost(()->handlePlayingChanged(playing));
            }
        });
    }

    private void handlePositionDiscontinuity() {
        updateProgress();
    }
    private void handlePlaybackState(int playbackState) {
        switch (playbackState) {
            case Player.STATE_READY:
                updateProgress();
                break;
            case Player.STATE_ENDED:
                updatePlayIcon(false);
                break;
        }
    }
    private void handlePlayingChanged(boolean isPlaying) {
        updatePlayIcon(isPlaying);
    }

    private void refreshControls() {
        updateControlsVisibility();
    }

    public final void startProgressTracking() {
        // Removing first keeps repeated calls from starting a second chain that would double the
        // update rate.
        handler.removeCallbacks(progressUpdater);
        handler.post(progressUpdater);
    }

    public final void stopProgressTracking() {
        handler.removeCallbacks(progressUpdater);
    }

    public final void togglePlayback() {
        if (player != null) {
            if (player.isPlaying()) {
                player.pause();
            } else {
                if(player.getPlaybackState() == Player.STATE_ENDED){
                    // A finished video restarts from the beginning instead of calling play at its
                    // end.
                    player.seekTo(0);
                }
                // After a playback error, prepare again and resume from the current position
                if(playerError){
                    // Clearing the flag first ensures the re-prepare happens only once per error.
                    playerError = false;
                    player.prepare();
                    player.seekTo(player.getCurrentPosition());
                }
                player.play();
            }
        }
    }

}
