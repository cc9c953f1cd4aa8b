/*
 * Builds one of the three podium cells on the starlight rank share poster. It inflates its layout
 * into itself, picks badge and crown art by podium position, fills the name and score text, and
 * loads a circle-cropped avatar. bindRankItem is the entry point, and it hands the score line to
 * setScoreText. The avatar load calls the ImageReadyListener on success and on failure, so a
 * caller can count finished loads before capturing the poster.
 */
package com.prinorex.fansjcc.view.starlight;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.dataeye.design.utils.SDActivityUtils;
import com.prinorex.fansjcc.R;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.prinorex.fansjcc.data.response.GenerateMonthRankPosterResp;
import com.prinorex.fansjcc.databinding.ItemStarLightHonorRankTop3ShareBinding;
import com.prinorex.fansjcc.image.ImageLoader;
import com.prinorex.fansjcc.image.NumberFormatter;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.prinorex.fansjcc.toast.TextFormatUtils;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

public class StarLightHonorRankTop3View extends FrameLayout {
    /**
     * Set once in the constructor through initBinding, and every other method reads views from it,
     * so none of them may run before construction finishes.
     */
    public ItemStarLightHonorRankTop3ShareBinding binding;

    public StarLightHonorRankTop3View(@NonNull Context context) {
        this(context, null);
    }

    public StarLightHonorRankTop3View(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initBinding();
    }

    public final void initBinding() {
        // With attachToParent true, the inflated root goes straight under this FrameLayout, so no
        // separate addView is needed.
        binding = ItemStarLightHonorRankTop3ShareBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }


    public final void setScoreText(Context context, @Nullable GenerateMonthRankPosterResp.TopActorsDTO actor, int rankType) {
        // rank type 2 shows the month medal count instead of the starlight value
        boolean isStarZh = (rankType == 2);
        binding.frameIcon.setVisibility(isStarZh ? GONE : VISIBLE);
        // A null actor still writes a label with an empty value (R.string.f9 with an empty
        // argument, or the fixed literal), so the slot keeps its label text.
        if (actor == null) {
            if (isStarZh) {
                String medalText = context.getString(R.string.f9, "");
                binding.scoreText.setText(medalText);
            } else {
                binding.scoreText.setText("星光值 ");
            }
        } else {
            if (isStarZh) {
                String monthMedalCount = actor.getMonthMedalCount();
                // A null or empty medal count falls back to "0", so an actor with no medal data
                // reads as zero rather than leaving a blank in the format.
                if (monthMedalCount == null || monthMedalCount.isEmpty()) {
                    monthMedalCount = "0";
                }
                binding.scoreText.setText(String.format(context.getString(R.string.f9), monthMedalCount));
            } else {
                // The starlight total goes through NumberFormatter.formatCountString before it is
                // inserted into the m9 format string.
                binding.scoreText.setText(String.format(context.getString(R.string.m9), NumberFormatter.formatCountString(actor.getTotalStarlights())));
            }
        }
    }

    public void bindRankItem(int index, @Nullable GenerateMonthRankPosterResp.TopActorsDTO item, int rankType, StarLightRankShareView.ImageReadyListener listener) {
        Context context = binding.getRoot().getContext();
        // Only indexes 0, 1 and 2 set art, and any other index keeps whatever backgrounds the two
        // views already had.
        if (index == 0) {
            binding.badgeIcon.setBackground(context.getDrawable(R.drawable.u6));
            binding.crownIcon.setBackground(context.getDrawable(R.drawable.l6));
        } else if (index == 1) {
            binding.badgeIcon.setBackground(context.getDrawable(R.drawable.v6));
            binding.crownIcon.setBackground(context.getDrawable(R.drawable.m6));
        } else if (index == 2) {
            binding.badgeIcon.setBackground(context.getDrawable(R.drawable.w6));
            binding.crownIcon.setBackground(context.getDrawable(R.drawable.n6));
        }
        // Stays empty when item is null, so the Glide request below still runs for an empty slot
        // and ends in one of the listener callbacks.
        String avatarUrl = "";
        if (item == null) {
            binding.nameText.setText("");
            setScoreText(context, null, rankType);
        } else {
            avatarUrl = item.getCelebrityAvatar();
            binding.nameText.setText(item.getCelebrityNickname());
            setScoreText(context, item, rankType);
        }
        // The request is bound to the activity found from rankAvatar, not to this view's context,
        // caches all variants on disk and circle-crops the result.
        Glide.with(SDActivityUtils.getActivity(binding.rankAvatar)).load(new ImageLoader.ImageUrlModel(TextFormatUtils.encodeOrDefault(avatarUrl))).diskCacheStrategy(DiskCacheStrategy.ALL).apply(RequestOptions.bitmapTransform(new CircleCrop())).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onResourceReady(@Nullable Drawable resource, @NonNull Object model, Target<Drawable> target, @NonNull DataSource dataSource, boolean isFirstResource) {
                listener.onImageReady();
                // Returning false lets Glide put the drawable into rankAvatar itself.
                return false;
            }

            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, @NonNull Target<Drawable> target, boolean isFirstResource) {
                // The r2 fallback is set by hand, and returning true marks the failure as handled
                // so Glide does no further error handling on the target; each request therefore
                // calls onImageReady once, whether it succeeds or fails.
                binding.rankAvatar.setImageResource(R.drawable.r2);
                listener.onImageReady();
                return true;
            }
        }).into(binding.rankAvatar);
    }
}
