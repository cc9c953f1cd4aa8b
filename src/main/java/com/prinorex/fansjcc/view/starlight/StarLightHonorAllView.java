/*
 * Shows a banner area and a "more" link. The link opens the star rule page through WebLinks, using
 * the activity of the tapped view. setBanner shows the banner bound to a lifecycle owner when an
 * adapter is given, and hides it otherwise.
 */
package com.prinorex.fansjcc.view.starlight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.dataeye.design.utils.SDActivityUtils;
import com.dataeye.design.widget.banner.adapter.SDBannerAdapter;
import com.prinorex.fansjcc.databinding.ViewStarLightHonorAllBinding;
import com.prinorex.fansjcc.listener.DebouncedClickListener;
import com.prinorex.fansjcc.session.WebLinks;

/**
 * 明星荣誉全部视图，展示横幅并提供查看更多入口。
 */
public class StarLightHonorAllView extends FrameLayout {
    public ViewStarLightHonorAllBinding binding;

    public StarLightHonorAllView(@NonNull Context context) {
        this(context, null);
    }

    public StarLightHonorAllView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public final void initView() {
        binding = ViewStarLightHonorAllBinding.inflate(LayoutInflater.from(getContext()), this, true);
        // Debounced, so quick repeated taps do not open the page more than once.
        binding.moreText.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                WebLinks.openStarRulePage(SDActivityUtils.getActivity(v));
            }
        });
    }

    /**
     * The lifecycle observer is attached before the adapter is set, on every non-null call. A null
     * adapter only hides the banner and leaves any earlier adapter attached.
     */
    public void setBanner(LifecycleOwner lifecycleOwner, SDBannerAdapter adapter) {
        if (adapter != null) {
            binding.bannerView.setVisibility(VISIBLE);
            binding.bannerView.addBannerLifecycleObserver(lifecycleOwner);
            binding.bannerView.setAdapter(adapter);
        } else {
            binding.bannerView.setVisibility(GONE);
        }
    }
}
