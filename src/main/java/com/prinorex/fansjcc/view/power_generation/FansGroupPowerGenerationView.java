/*
 * A card that lists a product's campaigns in a vertical RecyclerView, or hides itself when there
 * are none. The layout is inflated once in the constructor, and each setData call replaces the
 * layout manager and the adapter.
 */
package com.prinorex.fansjcc.view.power_generation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.prinorex.fansjcc.data.response.ProductDetailResponse;
import com.prinorex.fansjcc.databinding.ViewFansGroupPowerGeneraionBinding;
import com.prinorex.fansjcc.adapter2.CampaignAdapter;

import java.util.List;

public class FansGroupPowerGenerationView extends FrameLayout {
    public ViewFansGroupPowerGeneraionBinding binding;

    public FansGroupPowerGenerationView(@NonNull Context context) {
        // Delegates to the two-argument constructor, so the binding is inflated on both paths.
        this(context, null);
    }

    public FansGroupPowerGenerationView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initBinding();
    }

    public final void initBinding() {
        binding = ViewFansGroupPowerGeneraionBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    public void setData(List<ProductDetailResponse.CampaignsDTO> campaignsDTOS) {
        // A null or empty list sets GONE and returns, and a later non-empty list makes the card
        // visible again.
        if (campaignsDTOS == null || campaignsDTOS.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // A new CampaignAdapter is built on every call, so nothing from the previous list is kept.
        // The first argument is passed to it unchanged.
        CampaignAdapter adapter = new CampaignAdapter(1, campaignsDTOS);
        binding.recyclerView.setAdapter(adapter);
    }
}
