/*
 * Builds a bottom bar for a starlight gathering screen from an inflated view binding and forwards
 * user actions to one GatheringBottomViewListener. The host pushes state in through setStarlight,
 * setStatus, setChatHint and setTagList. A tap on e opens an input dialog whose submitted text
 * reaches onInputSubmit. A tap on g, or a confirm reported by h, sends a SendStarLightTypeData to
 * onSendStarLight. The three starlight counters are shared state: setStarlight clamps and stores
 * them, refreshStarlightText renders two of them, and the send paths read the total whenever a
 * count of -1 must become a concrete amount.
 */
package com.prinorex.fansjcc.view.gathering;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.LogUtils;
import com.dataeye.design.utils.SDActivityUtils;
import com.dataeye.design.utils.SDDisplayHelper;
import com.dataeye.design.widget.SDTagFlowLayout;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.adapter2.StarLightTypeAdapter;
import com.prinorex.fansjcc.data.params.SendStarLightTypeData;
import com.prinorex.fansjcc.data.response.CurrentActivityInfoV2Response;
import com.prinorex.fansjcc.data.response.StarRallyPollResponse;
import com.prinorex.fansjcc.databinding.ViewGatheringBottomBinding;
import com.prinorex.fansjcc.dialog4.BottomGatheringInputDialog;
import com.prinorex.fansjcc.listener.GuardedClickListener;
import com.prinorex.fansjcc.toast.BooleanUtils;

import java.util.List;

public class GatheringBottomView extends FrameLayout {

    public ViewGatheringBottomBinding binding;

    /**
     * Every call site checks the listener for null first, so input and send events are dropped
     * while no listener has been set.
     */
    public interface GatheringBottomViewListener {
        void onInputSubmit(String s);
        void onSendStarLight(SendStarLightTypeData typeData);
    }

    public GatheringBottomView(@NonNull Context context) {
        this(context, null);
    }

    public GatheringBottomViewListener listener;

    public void setGatheringBottomViewListener(GatheringBottomViewListener o) {
        this.listener = o;
    }

    public String imGroupId;

    public void setImGroupId(String imGroupId) {
        this.imGroupId = imGroupId;
    }

    /**
     * All three start at 0, so text and sends produced before the first setStarlight call see
     * zero.
     */
    public long commonStarlight = 0L;
    public long limitedStarlight = 0L;
    public long totalStarlight = 0L;

    /**
     * Only the total counts as available; the common and limited values are not added in. The send
     * paths use it to turn a -1 count into a concrete number.
     */
    private long getAvailableStarlight() {
        return totalStarlight;
    }

    /**
     * initView runs inside the constructor, so binding is non-null before any setter can be
     * called.
     */
    public GatheringBottomView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Each label is a fixed prefix followed by the raw count, so commonStarlight 12 renders as
     * "通用星光 12". The total is not shown here.
     */
    public final void refreshStarlightText() {
        binding.k.setText("通用星光 " + commonStarlight);
        binding.l.setText("限定星光 " + limitedStarlight);

    }

    public void hideBottomList() {
        binding.j.setVisibility(GONE);
        binding.f.setImageDrawable(getContext().getDrawable(R.drawable.I7));
    }

    public final void initView() {
        // The layout is inflated without a parent, so its root's layout_ attributes are not
        // applied. addView then attaches it with FrameLayout's default layout params.
        binding = ViewGatheringBottomBinding.bind(LayoutInflater.from(getContext()).inflate(R.layout.We, null, false));
        addView(binding.getRoot());
        // The 150dp cap is converted to pixels for the current display density.
        binding.j.setMaxHeight(SDDisplayHelper.dpToPx(150));
        binding.e.setOnClickListener(new GuardedClickListener() {
            @Override
            public void onGuardedClick(View v) {
                BottomGatheringInputDialog dialog = new BottomGatheringInputDialog();
                // The result is cast to AppCompatActivity because the dialog is shown through its
                // support FragmentManager, so this view must be hosted in an AppCompatActivity.
                AppCompatActivity activity = (AppCompatActivity) SDActivityUtils.getActivity(binding.e);
                dialog.setOnSubmitListener(s -> {
                    if (listener != null) {
                        listener.onInputSubmit(s);
                    }
                    return null;
                });
                dialog.show(activity.getSupportFragmentManager(), "BottomGatheringInputDialog");
            }
        });
        binding.f.setOnClickListener(new GuardedClickListener() {
            @Override
            public void onGuardedClick(View v) {
                // Toggles between showBottomList and hideBottomList depending on the current
                // visibility of j.
                if (binding.j.getVisibility() == VISIBLE) {
                    hideBottomList();
                } else {
                    showBottomList();
                }
            }
        });
        binding.g.setOnClickListener(new GuardedClickListener() {
            @Override
            public void onGuardedClick(View v) {
                // With no selection (null), the tap sends nothing.
                if (listener != null && binding.h.getSendStarLightTypeData() != null) {
                    SendStarLightTypeData data = binding.h.getSendStarLightTypeData();
                    // A count of -1 stands for all available starlight
                    if (data.getCount() == -1) {
                        // For example, with totalStarlight 500 the sent count is 500.
                        // Math.toIntExact throws ArithmeticException if the total exceeds
                        // Integer.MAX_VALUE.
                        data = new SendStarLightTypeData(data.isSelected(), Math.toIntExact(getAvailableStarlight()));
                    }
                    listener.onSendStarLight(data);
                }
            }
        });
        // Returning true consumes the long press, so the click handler above does not also run.
        binding.g.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                binding.h.setVisibility(VISIBLE);
                return true;
            }
        });
        binding.h.setSendStarLightListener(new StarLightTypeAdapter.OnStarLightTypeSelectListener() {
            @Override
            public void onSelect(SendStarLightTypeData data) {
                // A selection only relabels g ("ALL" for -1, otherwise "X" plus the count, so 10
                // gives "X10"). Nothing is sent until g is tapped or onConfirm fires.
                if (data.getCount() == -1) {
                    binding.g.setText("ALL");
                } else {
                    binding.g.setText("X" + data.getCount());
                }
            }

            @Override
            public void onConfirm(SendStarLightTypeData data) {
                if (listener != null) {
                    // A confirm sends at once and applies the same -1-to-total conversion as the
                    // click path.
                    listener.onSendStarLight(data.getCount() == -1 ? new SendStarLightTypeData(data.isSelected(), Math.toIntExact(getAvailableStarlight())) : data);
                }
            }
        });
    }

    /**
     * The raw values are logged before clamping. Negative inputs become 0, so (-5, 3, 8) stores 0,
     * 3 and 8. h and the labels are updated only after all three fields are assigned, so they
     * always see the clamped values.
     */
    public void setStarlight(long commonStarlight, long limitedStarlight, long totalStarlight) {
        LogUtils.dTag("StarLightGatheringActivity", "common:" + commonStarlight + " limited:" + limitedStarlight + " total:" + totalStarlight);
        this.commonStarlight = Math.max(0, commonStarlight);
        this.limitedStarlight = Math.max(0, limitedStarlight);
        this.totalStarlight = Math.max(0, totalStarlight);
        binding.h.setStarCounts(this.commonStarlight, this.limitedStarlight);
        refreshStarlightText();
    }

    /**
     * Both spacings are set before the list so the tags are laid out with them.
     */
    public void setTagList(List<String> tagList, SDTagFlowLayout.SDTagFlowItemOnClickListener onClickListener) {
        binding.d.setPaddingDivider(SDDisplayHelper.dpToPx(8));
        binding.d.setLineDivider(SDDisplayHelper.dpToPx(8));
        binding.d.setTagList(tagList, onClickListener);
    }

    public void showBottomList() {
        binding.j.setVisibility(VISIBLE);
        binding.f.setImageDrawable(getContext().getDrawable(R.drawable.J7));
    }

    /**
     * When the actor or its name is null, the previous hint is kept.
     */
    public void setChatHint(StarRallyPollResponse.ActorHealthDTO actor) {
        if (actor != null && actor.getActorName() != null) {
            binding.e.setText(String.format(getContext().getString(R.string.jh), actor.getActorName()));
        }
    }

    /**
     * An enabled status shows g and hides i; any other status does the reverse and re-renders the
     * starlight labels. A null response changes nothing.
     */
    public void setStatus(CurrentActivityInfoV2Response response) {
        if (response != null) {
            if (BooleanUtils.isEnabled(response.getStatus())) {
                binding.g.setVisibility(VISIBLE);
                binding.i.setVisibility(GONE);
            } else {
                binding.g.setVisibility(GONE);
                binding.i.setVisibility(VISIBLE);
                refreshStarlightText();
            }
        }
    }
}
