/*
 * Shows one row for the current user's own firework rank. It reuses the fan contribution item
 * layout and the binding logic of PersonalFireWorkAdapter's view holder; passing null hides the
 * row.
 */
package com.prinorex.fansjcc.activity.spingacts.rank;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.data.response.FireWorkPersonalRankResponse;
import com.prinorex.fansjcc.databinding.ItemStarLightFanContributionFanBinding;
import com.prinorex.fansjcc.shortdrama2.PersonalFireWorkAdapter;

public class MyFireWorkDataView extends FrameLayout {
    public ItemStarLightFanContributionFanBinding binding;

    public MyFireWorkDataView(@NonNull Context context) {
        this(context, null);
    }

    public MyFireWorkDataView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The view has no child until the first non-null bind. Each non-null bind removes the old row
     * and inflates a new one, so binding always refers to the latest row. A null bind only hides
     * the view and keeps the previous child.
     */
    public void bindUser(FireWorkPersonalRankResponse.FireWorkUser fireWorkUser) {
        if (fireWorkUser != null) {
            removeAllViews();
            setVisibility(VISIBLE);
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_star_light_fan_contribution_fan, null, false);
            binding = ItemStarLightFanContributionFanBinding.bind(view);
            addView(view, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            // A view holder is created only so the adapter's row-binding code can run on this
            // standalone view.
            new PersonalFireWorkAdapter.PersonalFireWorkViewHolder(view).bindUser(fireWorkUser, true);
        } else {
            setVisibility(GONE);
        }
    }
}
