/*
 * Wraps one inflated layout, R.layout.C5, and exposes eight of its child views plus its
 * ConstraintLayout root as final fields. Callers either use one of the two inflate overloads or
 * pass an already inflated view to bind, and both paths end in bind. bind looks up each child by
 * id in a fixed order and builds the instance only when all eight are found. Any absent child
 * stops the lookup and raises a NullPointerException naming that child's resource. The instance
 * holds no state beyond these references, which the private constructor sets once.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.dataeye.design.widget.StatusBarSpace;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;
import com.prinorex.fansjcc.activity.heart_note.view.edit.bottom.text.bottom.HeartNoteEditTextBottomView;

/**
 * Instances come only from bind, so every field is non-null once a caller holds one.
 */
public final class FragmentHeartNoteEditTextBinding implements ViewBinding {
    /**
     * The same view that was passed to bind, cast to ConstraintLayout; getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView findVoiceImageView;

    @NonNull
    public final HeartNoteEditTextBottomView findVoiceBottomView;

    @NonNull
    public final SDTextView findVoiceEditTextLeftTextView;

    @NonNull
    public final View findVoiceEditTextLineView;

    @NonNull
    public final SDTextView findVoiceEditTextRightTextView;

    /**
     * Found under R.id.D8 and cast to EditText, so a view of another type at that id makes bind
     * throw ClassCastException instead of the missing-view error.
     */
    @NonNull
    public final EditText findVoiceEditTextView;

    @NonNull
    public final StatusBarSpace findVoiceStatusBarSpace;

    /**
     * Looked up under R.id.XI, an id that other bindings in this package cast to different view
     * types, so the cast type depends on which layout is bound.
     */
    @NonNull
    public final LinearLayout testUploadFilesBtn;

    /**
     * Arguments are stored in the order bind passes them; reordering the parameters without
     * changing that call would silently swap same-typed views such as the two SDTextViews.
     */
    private FragmentHeartNoteEditTextBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView findVoiceImageView, @NonNull HeartNoteEditTextBottomView findVoiceBottomView, @NonNull SDTextView findVoiceEditTextLeftTextView, @NonNull View findVoiceEditTextLineView, @NonNull SDTextView findVoiceEditTextRightTextView, @NonNull EditText findVoiceEditTextView, @NonNull StatusBarSpace findVoiceStatusBarSpace, @NonNull LinearLayout testUploadFilesBtn) {
        this.rootView = rootView;
        this.findVoiceImageView = findVoiceImageView;
        this.findVoiceBottomView = findVoiceBottomView;
        this.findVoiceEditTextLeftTextView = findVoiceEditTextLeftTextView;
        this.findVoiceEditTextLineView = findVoiceEditTextLineView;
        this.findVoiceEditTextRightTextView = findVoiceEditTextRightTextView;
        this.findVoiceEditTextView = findVoiceEditTextView;
        this.findVoiceStatusBarSpace = findVoiceStatusBarSpace;
        this.testUploadFilesBtn = testUploadFilesBtn;
    }

    /**
     * Delegates with a null parent and no attach, so the returned root has no parent and no layout
     * params taken from a parent.
     */
    @NonNull
    public static FragmentHeartNoteEditTextBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static FragmentHeartNoteEditTextBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing viewGroup with attachToRoot false lets the inflater build layout params from the
        // parent without adding the view, leaving attachment to the explicit step below.
        View root = layoutInflater.inflate(R.layout.C5, viewGroup, false);
        // When attachToParent is true, viewGroup must be non-null or addView throws.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // bind runs after any addView, so a missing child throws while the root is already
        // attached to viewGroup.
        return bind(root);
    }

    @NonNull
    public static FragmentHeartNoteEditTextBinding bind(@NonNull View view) {
        // id always holds the id being looked up, so the exception below names the first missing
        // view in this lookup order.
        int id = R.id.F0;
        // A null return is treated as the view being absent; each later lookup runs only when this
        // one succeeded.
        ImageView findVoiceImageView = (ImageView) ViewFinder.ViewFinder(view, id);
        if (findVoiceImageView != null) {
            id = R.id.e1;
            HeartNoteEditTextBottomView findVoiceBottomView = (HeartNoteEditTextBottomView) ViewFinder.ViewFinder(view, id);
            if (findVoiceBottomView != null) {
                id = R.id.u5;
                SDTextView findVoiceEditTextLeftTextView = (SDTextView) ViewFinder.ViewFinder(view, id);
                if (findVoiceEditTextLeftTextView != null) {
                    id = R.id.v5;
                    View findVoiceEditTextLineView = ViewFinder.ViewFinder(view, id);
                    if (findVoiceEditTextLineView != null) {
                        id = R.id.K5;
                        SDTextView findVoiceEditTextRightTextView = (SDTextView) ViewFinder.ViewFinder(view, id);
                        if (findVoiceEditTextRightTextView != null) {
                            id = R.id.D8;
                            EditText findVoiceEditTextView = (EditText) ViewFinder.ViewFinder(view, id);
                            if (findVoiceEditTextView != null) {
                                id = R.id.mF;
                                StatusBarSpace findVoiceStatusBarSpace = (StatusBarSpace) ViewFinder.ViewFinder(view, id);
                                if (findVoiceStatusBarSpace != null) {
                                    id = R.id.XI;
                                    LinearLayout testUploadFilesBtn = (LinearLayout) ViewFinder.ViewFinder(view, id);
                                    if (testUploadFilesBtn != null) {
                                        // The root cast requires view to be a ConstraintLayout;
                                        // any other root type throws ClassCastException here even
                                        // when all children were found.
                                        return new FragmentHeartNoteEditTextBinding((ConstraintLayout) view, findVoiceImageView, findVoiceBottomView, findVoiceEditTextLeftTextView, findVoiceEditTextLineView, findVoiceEditTextRightTextView, findVoiceEditTextView, findVoiceStatusBarSpace, testUploadFilesBtn);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Returns the stored root, the same object that was given to bind.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
