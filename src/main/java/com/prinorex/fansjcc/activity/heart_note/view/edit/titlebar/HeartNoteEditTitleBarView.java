/*
 * A title bar view that inflates its own layout and passes clicks on its seven controls to a
 * HeartNoteActivity.TitleBarListener. It shows or hides the edit-page, secondary and publish
 * buttons according to an integer edit mode. Each click handler is a DebouncedClickListener that
 * drops the click while interactionEnabled is false and does nothing while no listener is set.
 * setEditMode reads canEditCurrentPage, so setCanEditCurrentPage re-runs it with the stored mode.
 * setInteractionEnabled both flips the flag the handlers check and dims every control.
 */
package com.prinorex.fansjcc.activity.heart_note.view.edit.titlebar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.activity.heart_note.HeartNoteActivity;
import com.prinorex.fansjcc.databinding.ViewHeartNoteEditTitlebarBinding;
import com.prinorex.fansjcc.listener.DebouncedClickListener;

public class HeartNoteEditTitleBarView extends FrameLayout {

    /**
     * Set once in initViews from the inflated layout; every other method reaches its controls
     * through it.
     */
    public ViewHeartNoteEditTitlebarBinding binding;

    public HeartNoteActivity.TitleBarListener titleBarListener;

    /**
     * Starts false, so the edit-page button stays hidden even in mode 0 until
     * setCanEditCurrentPage(true) is called.
     */
    public boolean canEditCurrentPage;

    /**
     * Mode 0 shows only the edit-page button, and only when the page is editable; 1 and 2 show the
     * secondary and publish buttons; 3 shows only publish; any other value hides all three.
     */
    public int editMode = 0;
    public boolean interactionEnabled = true;

    public HeartNoteEditTitleBarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public HeartNoteEditTitleBarView(@NonNull Context context) {
        this(context, null);
    }

    public void setEditMode(int editMode) {
        this.editMode = editMode;
        // Example: mode 3 gives editable false, publishOnly false and firstPageHighlight true, so
        // the edit-page and secondary buttons are GONE and publish is VISIBLE.
        boolean editable = editMode == 0;
        boolean publishOnly = editMode == 1 || editMode == 2;
        boolean firstPageHighlight = editMode == 3;

        binding.editPageButton.setVisibility(editable && canEditCurrentPage ? VISIBLE : GONE);
        binding.secondaryActionButton.setVisibility(publishOnly ? VISIBLE : GONE);
        binding.publishButton.setVisibility(publishOnly || firstPageHighlight ? VISIBLE : GONE);
        // Both texts are reset on every call, so text set on these buttons elsewhere is
        // overwritten whenever the mode or the editability changes.
        binding.publishButton.setText("发布");
        binding.editPageButton.setText("编辑本页");
    }

    public final void initViews() {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        // Inflated with no parent, so addView attaches the root using this FrameLayout's default
        // layout params.
        View view = layoutInflater.inflate(R.layout.view_heart_note_edit_titlebar, null, false);
        binding = ViewHeartNoteEditTitlebarBinding.bind(view);
        addView(binding.getRoot());

        // Every handler checks interactionEnabled before the listener, so clicks are blocked while
        // disabled even if a control's enabled state is changed elsewhere.
        binding.backButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (!interactionEnabled) {
                    return;
                }
                if (titleBarListener != null) {
                    titleBarListener.onBack();
                }
            }
        });

        binding.pageTitleText.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (!interactionEnabled) {
                    return;
                }
                if (titleBarListener != null) {
                    // The title always asks for the page selector with tab type 0.
                    titleBarListener.onPageSelector(0);
                }
            }
        });

        binding.scaleText.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (!interactionEnabled) {
                    return;
                }
                if (titleBarListener != null) {
                    // Clicks on the scale text are reported as onIdleClick.
                    titleBarListener.onIdleClick();
                }
            }
        });

        binding.moreButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (!interactionEnabled) {
                    return;
                }
                if (titleBarListener != null) {
                    titleBarListener.onMoreClick(v);
                }
            }
        });

        binding.secondaryActionButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (!interactionEnabled) {
                    return;
                }
                if (titleBarListener != null) {
                    // The secondary action button reports onSave.
                    titleBarListener.onSave();
                }
            }
        });

        binding.publishButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (!interactionEnabled) {
                    return;
                }
                if (titleBarListener != null) {
                    titleBarListener.onPublish();
                }
            }
        });

        binding.editPageButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (!interactionEnabled) {
                    return;
                }
                if (titleBarListener != null) {
                    titleBarListener.onEdit();
                }
            }
        });

        // canEditCurrentPage is still false at this point, so all three action buttons start
        // hidden.
        setEditMode(0);
    }

    /**
     * Sets the enabled state and the opacity together; setInteractionEnabled calls it for each of
     * the seven controls.
     */
    public final void applyEnabledAndAlpha(View view, boolean enabled, float alpha) {
        view.setEnabled(enabled);
        view.setAlpha(alpha);
    }

    public void setCanEditCurrentPage(boolean canEditCurrentPage) {
        this.canEditCurrentPage = canEditCurrentPage;
        // Re-applies the stored mode so the edit-page button's visibility follows the new flag at
        // once.
        setEditMode(editMode);
    }

    public void setInteractionEnabled(boolean enabled) {
        interactionEnabled = enabled;
        // Disabled controls are drawn at 45% opacity and enabled ones fully opaque.
        float alpha = enabled ? 1f : 0.45f;
        applyEnabledAndAlpha(binding.backButton, enabled, alpha);
        applyEnabledAndAlpha(binding.pageTitleText, enabled, alpha);
        applyEnabledAndAlpha(binding.scaleText, enabled, alpha);
        applyEnabledAndAlpha(binding.moreButton, enabled, alpha);
        applyEnabledAndAlpha(binding.secondaryActionButton, enabled, alpha);
        applyEnabledAndAlpha(binding.publishButton, enabled, alpha);
        applyEnabledAndAlpha(binding.editPageButton, enabled, alpha);
    }

    public void setPageTitle(@Nullable String pageTitle) {
        // A null title keeps the previous text instead of clearing it.
        if (pageTitle != null) {
            binding.pageTitleText.setText(pageTitle);
        }
    }

    public void setScalePercent(int scale) {
        // Example: 150 is shown as "150%"; the value is printed as given, with no clamping.
        binding.scaleText.setText(scale + "%");
    }

    /**
     * Only one listener is held: a later call replaces the earlier one, and null silences every
     * callback.
     */
    public void setTitleBarListener(HeartNoteActivity.TitleBarListener titleBarListener) {
        this.titleBarListener = titleBarListener;
    }
}
