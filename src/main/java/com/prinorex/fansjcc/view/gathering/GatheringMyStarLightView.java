/*
 * Shows a panel for choosing which kind of star light to send: two balance labels, a three-column
 * grid of star-light types, and a title that opens the star-light warehouse. The adapter's
 * callbacks are passed on. A selection is kept in selectedData and forwarded to listener, and a
 * confirmation hides the panel before forwarding. Tapping emptyView also hides the panel.
 * setSendStarLightListener replays any kept selection, so a listener attached after the user has
 * chosen still receives it.
 */
package com.prinorex.fansjcc.view.gathering;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dataeye.design.utils.SDDisplayHelper;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.activity.starlight.StarlightWarehouseActivity;
import com.prinorex.fansjcc.adapter2.StarLightTypeAdapter;
import com.prinorex.fansjcc.data.params.SendStarLightTypeData;
import com.prinorex.fansjcc.databinding.ViewGatheringMyStarLightBinding;

public class GatheringMyStarLightView extends FrameLayout {

    /**
     * Views of the inflated layout; assigned once in initView.
     */
    public ViewGatheringMyStarLightBinding binding;


    public GatheringMyStarLightView(@NonNull Context context) {
        this(context, null);
    }

    public GatheringMyStarLightView(@NonNull Context context,
                                    @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public final void initView() {

        binding = ViewGatheringMyStarLightBinding.bind(LayoutInflater.from(getContext()).inflate(R.layout.df, null, false));

        Drawable drawable = getContext().getDrawable(R.drawable.L7);
        drawable.setBounds(0, 0, SDDisplayHelper.dpToPx(5), SDDisplayHelper.dpToPx(10));
        binding.titleTextView.setCompoundDrawables(null, null, drawable, null);

        // Both balance labels start at 0 until real counts arrive through setStarCounts.
        setStarCounts(0, 0);

        binding.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        // The anonymous callbacks read selectedData and listener when they fire, so the listener
        // can be set after initView.
        binding.recyclerView.setAdapter(new StarLightTypeAdapter(new StarLightTypeAdapter.OnStarLightTypeSelectListener() {
            @Override
            public void onSelect(SendStarLightTypeData data) {
                selectedData = data;
                if (listener != null) {
                    listener.onSelect(data);
                }
            }

            @Override
            public void onConfirm(SendStarLightTypeData data) {
                // The panel hides before the outside listener is told, and it hides even when no
                // listener is set.
                setVisibility(GONE);
                if (listener != null) {
                    listener.onConfirm(data);
                }
            }
        }));

        binding.emptyView.setOnClickListener(this::onHideClick);

        binding.titleTextView.setOnClickListener(view -> StarlightWarehouseActivity.start(view.getContext()));

        addView(binding.getRoot());
    }

    public final void onHideClick(View view) {
        setVisibility(GONE);
    }

    public SendStarLightTypeData getSendStarLightTypeData() {
        return selectedData;
    }

    /**
     * Type chosen last in the grid; null until the adapter reports a selection, and it stays set
     * when the panel hides.
     */
    public SendStarLightTypeData selectedData;

    public void setStarCounts(long advocateCount, long popularCount) {
        // Negative counts are shown as 0, so setStarCounts(-3, 12) sets the labels to 0 and 12.
        advocateCount = Math.max(0, advocateCount);
        popularCount = Math.max(0, popularCount);
        binding.firstTextView.setText("通用星光 " + advocateCount);
        binding.secondTextView.setText("限定星光 " + popularCount);
    }

    public StarLightTypeAdapter.OnStarLightTypeSelectListener listener;

    public void setSendStarLightListener(StarLightTypeAdapter.OnStarLightTypeSelectListener listener) {
        this.listener = listener;
        // A listener attached after a selection gets onSelect with that selection at once. Passing
        // null only detaches.
        if (listener != null && selectedData != null) {
            listener.onSelect(selectedData);
        }
    }
}
