/*
 * A header view that plays a campaign video and offers sharing for it. initView inflates the
 * layout, builds an ExoPlayer and hands it to the player view, and wires two click handlers. Both
 * handlers read the response stored by setData. Before setData is called, the overlay tap does
 * nothing and the back-image tap shares default content. play and pause are guarded by the player
 * field, which initView fills.
 */
package com.prinorex.fansjcc.view.power_generation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.media3.exoplayer.ExoPlayer;

import com.dataeye.design.utils.SDActivityUtils;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.image.ImageLoader;
import com.prinorex.fansjcc.image.NumberFormatter;
import com.prinorex.fansjcc.session.Navigator;
import com.prinorex.fansjcc.session.ShareUtils;
import com.prinorex.fansjcc.data.local.ExoPlayerParams;
import com.prinorex.fansjcc.data.response.GetCompaignDetailResponse;
import com.prinorex.fansjcc.databinding.ViewPowerGenerationTopBinding;
import com.prinorex.fansjcc.dialog4.ShareDialog;
import com.prinorex.fansjcc.listener.DebouncedClickListener;

import java.util.LinkedHashMap;
import java.util.Map;

public class PowerGenerationTopView extends FrameLayout {
    /**
     * The layout is inflated in initView; every other method reads its views through this field.
     */
    public ViewPowerGenerationTopBinding binding;
    /**
     * Holds the same instance that is handed to the player view, so play() can start playback
     * directly.
     */
    public ExoPlayer player;
    /**
     * Stays null until setData runs; both click handlers check it before use.
     */
    public GetCompaignDetailResponse response;
    public PowerGenerationTopView(@NonNull Context context) {
        this(context, null);
    }

    public PowerGenerationTopView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public final void initView() {
        // Passing this view as the parent with attach set to true makes the inflated layout a
        // child of this FrameLayout, so no addView call is needed.
        binding=ViewPowerGenerationTopBinding.inflate(LayoutInflater.from(getContext()),this,true);
        ExoPlayer player = new ExoPlayer.Builder(getContext()).build();
        this.player=player;
        binding.playerView.setExoPlayer(player);
        binding.playerView.setOverlayImage(getContext().getDrawable(R.drawable.h7), new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                // A tap before setData finds no response, and the full-screen player is then not
                // opened.
                if(response!=null) {
                  Navigator.openExoPlayer(SDActivityUtils.getActivity(view),new ExoPlayerParams(response.getPlayletVideo()));
                }
            }
        });

        binding.backImage.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                try {
                    // If the host is not an AppCompatActivity, or no activity is found, the
                    // failure is swallowed by the catch at the end of this handler.
                    AppCompatActivity activity=(AppCompatActivity) SDActivityUtils.getActivity(view);
                    // Copying the field into a local keeps every check and read below on one
                    // response, even if setData replaces the field meanwhile.
                    GetCompaignDetailResponse resp = response;
                    // A detail share link is built only for a positive id; a null response, a null
                    // id or an id of 0 or less falls through to the default share content.
                    if (resp != null && resp.getId() != null && resp.getId() > 0) {
                        // LinkedHashMap keeps insertion order, so query keys come out as
                        // resourceId, dramaName, creatorName, dkp, shareImageUrl, with the
                        // optional ones left out.
                        Map<String, String> pairs = new LinkedHashMap<>();
                        pairs.put("resourceId", String.valueOf(resp.getId()));
                        String playletName = resp.getPlayletName();
                        if (playletName != null && !playletName.isEmpty()) pairs.put("dramaName", playletName);

                        String creator = resp.getFansGroupLeaderUserName();
                        // The creator name falls back from the fans-group leader to the celebrity
                        // name, then to the resource name. For example, an empty leader name and a
                        // celebrity name "X" give creatorName "X".
                        if (creator == null || creator.isEmpty()) creator = resp.getCelebrityName();
                        if (creator == null || creator.isEmpty()) creator = resp.getResourceName();
                        if (creator != null && !creator.isEmpty()) pairs.put("creatorName", creator);

                        Long dkp = resp.getTotalSupportDkp();
                        String dke = NumberFormatter.formatLongWithUnit(dkp, 100, "", false);
                        // The dkp key is added only when the formatter returns non-empty text.
                        if (!dke.isEmpty()) pairs.put("dkp", dke);

                        if (resp.getCoverOss() != null && !resp.getCoverOss().isEmpty()) pairs.put("shareImageUrl", resp.getCoverOss());

                        String h5Url = ShareUtils.buildPathWithQuery("mall_dkp_power_cast_detail", pairs);
                        ShareDialog.showShareDialog(activity.getSupportFragmentManager(), ShareUtils.buildShareContentFromJump(activity, h5Url));
                    } else {
                        ShareDialog.showShareDialog(activity.getSupportFragmentManager(), ShareUtils.buildDefaultShareContent(activity));
                    }
                } catch (Exception e) {e.printStackTrace();}
            }
        });

    }
    public void play() {
        if(player!=null) {
            player.play();
        }
    }

    public void pause() {
        if(player!=null) {
            binding.playerView.pausePlayback();
        }
    }


    /**
     * The response must be non-null, since it is dereferenced right away. It is stored so that
     * later overlay and share taps can read it.
     */
    public void setData(GetCompaignDetailResponse response) {
        this.response=response;
        binding.playerView.setUrl(response.getPlayletVideo());
        ImageLoader.loadCover(binding.shareImage,response.getCoverOss());
        // The R.string.gd pattern is filled with the playlet name to form the share caption.
        binding.shareText.setText( String.format(getContext().getString(R.string.gd), response.getPlayletName()));
        binding.shareText.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {

            }
        });

    }


}
