/*
 * Edits three footer values (layer color, layer content and nickname color) through two color
 * overlays and an input dialog, and keeps them in public nullable fields. Taps on layerGroup and
 * tabGroup open bottomFontColor and bottomFrameColor with the current color. A pick flows through
 * the matching setter, which converts it with PageFooterConverter.toColorHex, stores it and
 * reports the stored value to footerEditListener. alignGroup opens a dialog whose confirmed text
 * goes through setLayerContent in the same way. setLayerState loads all three values without any
 * callback, and prepare and isPanelVisible let a host find and close an open overlay.
 */
package com.prinorex.fansjcc.activity.heart_note.view.editfooter.bottom;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.dataeye.base.ui.BaseVMActivityFrameLayout;
import com.dataeye.design.utils.SDActivityUtils;
import com.prinorex.fansjcc.font.PageFooterConverter;
import kotlin.Unit;
import com.prinorex.fansjcc.activity.heart_note.viewmodel.HeartNoteEditViewModel;
import com.prinorex.fansjcc.databinding.ViewHeartNoteEditFooterBottomBinding;
import com.prinorex.fansjcc.dialog4.BottomHeartNoteFooterInputDialog;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import com.prinorex.fansjcc.listener.DebouncedClickListener;

public class HeartNoteEditFooterBottomView
        extends BaseVMActivityFrameLayout<ViewHeartNoteEditFooterBottomBinding, HeartNoteEditViewModel> {

    /**
     * Current footer state, with both colors held in converted form; written by the setters and
     * setLayerState, read by the getters and used to preselect the editors.
     */
    @Nullable
    public String layerColor;
    @Nullable
    public String layerContent;
    @Nullable
    public String nickNameColor;
    /**
     * Receives each change made through the three single-value setters; while null, changes are
     * only stored.
     */
    @Nullable
    public FooterEditListener footerEditListener;

    public HeartNoteEditFooterBottomView(@NonNull Context context) {
        this(context, null);
    }

    public HeartNoteEditFooterBottomView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Stores the converted value rather than the raw hex and passes that same stored value to the
     * listener, so the listener and getLayerColor agree.
     */
    public final void setLayerColor(@Nullable String hex) {
        layerColor = PageFooterConverter.toColorHex(hex);
        if (footerEditListener != null) {
            footerEditListener.onLayerColorChanged(layerColor);
        }
    }

    public final void setLayerContent(@Nullable String content) {
        layerContent = content;
        if (footerEditListener != null) {
            footerEditListener.onLayerContentChanged(layerContent);
        }
    }

    /**
     * Same flow as setLayerColor, for the nickname color picked in bottomFrameColor.
     */
    public final void setNickNameColor(@Nullable String hex) {
        nickNameColor = PageFooterConverter.toColorHex(hex);
        if (footerEditListener != null) {
            footerEditListener.onNickNameColorChanged(nickNameColor);
        }
    }

    /**
     * Assigns all three values at once without notifying footerEditListener, so loading state here
     * does not come back as edits; content is stored as given, and both colors pass through
     * toColorHex.
     */
    public void setLayerState(@Nullable String layerContent, @Nullable String layerColor, @Nullable String nickNameColor) {
        this.layerContent = layerContent;
        this.layerColor = PageFooterConverter.toColorHex(layerColor);
        this.nickNameColor = PageFooterConverter.toColorHex(nickNameColor);
    }

    /**
     * True while either color overlay is open.
     */
    public boolean isPanelVisible() {
        return binding.bottomFontColor.isShowing() || binding.bottomFrameColor.isShowing();
    }

    @Override
    public void prepare() {
        super.prepare();
        // Hides at most one overlay per call: when bottomFontColor is showing, bottomFrameColor is
        // left as it is even if it is also showing.
        if (binding.bottomFontColor.isShowing()) {
            binding.bottomFontColor.hideView();
        } else if (binding.bottomFrameColor.isShowing()) {
            binding.bottomFrameColor.hideView();
        }
    }

    @Nullable
    public String getLayerColor() {
        return layerColor;
    }

    @Nullable
    public String getLayerContent() {
        return layerContent;
    }

    @Nullable
    public String getNickNameColor() {
        return nickNameColor;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        binding.layerGroup.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                // Opens the layer-color overlay preselected with the stored value; each pick goes
                // to setLayerColor and from there to the listener.
                binding.bottomFontColor.showEditor("图层颜色", layerColor, this::pickLayerColor);
            }

            public final void pickLayerColor(String hex) {
                setLayerColor(hex);
            }
        });

        binding.alignGroup.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                // Pre-fills the dialog with the stored layerContent, so editing starts from the
                // current text.
                BottomHeartNoteFooterInputDialog dialog = BottomHeartNoteFooterInputDialog.newInstance(layerContent, 12, false, null, false, true);
                // The host activity is cast to AppCompatActivity, so this view must sit inside one
                // for the dialog to get a support FragmentManager.
                FragmentActivity activity = (AppCompatActivity) SDActivityUtils.getActivity(binding.bottomGroup);
                dialog.setConfirmListener(new Function1<String, Unit>() {
                    @Nullable
                    @Override
                    public Unit invoke(String content) {
                        // A confirmed entry goes through setLayerContent, which stores it and
                        // notifies the listener.
                        setLayerContent(content);
                        return null;
                    }
                });
                dialog.setCancelListener(new Function0<Unit>() {
                    @Nullable
                    @Override
                    public Unit invoke() {
                        // Cancelling leaves layerContent unchanged.
                        return null;
                    }
                });
                dialog.show(activity.getSupportFragmentManager(), "BottomHeartNoteFooterInputDialog");
            }
        });

        binding.tabGroup.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                // The nickname color uses the second overlay, bottomFrameColor, and routes picks
                // to setNickNameColor.
                binding.bottomFrameColor.showEditor("昵称颜色", nickNameColor, this::pickNickNameColor);
            }

            private void pickNickNameColor(String hex) {
                setNickNameColor(hex);
            }
        });
    }

    /**
     * Replaces any previous listener; passing null stops notifications.
     */
    public void setFooterEditListener(@Nullable FooterEditListener listener) {
        this.footerEditListener = listener;
    }

    /**
     * Callbacks receive each value as stored in the view, with colors already converted by
     * toColorHex.
     */
    public interface FooterEditListener {
        void onLayerColorChanged(@Nullable String hex);

        void onLayerContentChanged(@Nullable String content);

        void onNickNameColorChanged(@Nullable String hex);
    }
}
