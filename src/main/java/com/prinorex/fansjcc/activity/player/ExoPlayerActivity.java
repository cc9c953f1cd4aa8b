/*
 * Plays one media URL with ExoPlayer in a player view. initLoading decodes the JSON "params"
 * intent extra into params, and initView then builds the player, attaches it and sets the URL.
 * initView therefore depends on initLoading having run first. An overlay button flips the screen
 * between portrait and landscape, pausing the activity pauses playback, and destroying it releases
 * the player through the view.
 */
package com.prinorex.fansjcc.activity.player;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.media3.exoplayer.ExoPlayer;

import com.dataeye.base.ui.BaseActivity;
import com.google.gson.Gson;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.data.local.ExoPlayerParams;
import com.prinorex.fansjcc.databinding.ActivityExoPlayerBinding;
import com.prinorex.fansjcc.listener.DebouncedClickListener;

public class ExoPlayerActivity extends BaseActivity<ActivityExoPlayerBinding> {

    public ExoPlayerParams params;
    /**
     * Created in initView and handed to the player view, which owns the pause and release calls
     * below.
     */
    public ExoPlayer player;


    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        player = new ExoPlayer.Builder(this).build();
        binding.playerView.setExoPlayer(player);

        // Without a decoded params the player is still attached, but no URL is set, so nothing
        // plays.
        if (params != null) {
            binding.playerView.setUrl(params.getUrl());
        }

        binding.playerView.setOverlayImage(getDrawable(R.drawable.ic_full_screen), new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                onFullScreenButtonClicked(v);
            }
        });
    }

    /**
     * 解析传入的播放参数
     */
    @Override
    public void initLoading() {
        super.initLoading();
        // A missing or empty extra leaves params null. Malformed JSON makes Gson throw here.
        String json = getIntent().getStringExtra("params");
        if (!TextUtils.isEmpty(json)) {
            params = new Gson().fromJson(json, ExoPlayerParams.class);
        }
    }


    public void onFullScreenButtonClicked(View view) {
        // Any orientation other than portrait, including undefined, requests portrait, so repeated
        // taps alternate between the two.
        int currentOrientation = getResources().getConfiguration().orientation;
        if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback is paused through the view, not the player field, so the view decides what
        // pausing means.
        binding.playerView.pausePlayback();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding.playerView.releasePlayer();
    }
}
