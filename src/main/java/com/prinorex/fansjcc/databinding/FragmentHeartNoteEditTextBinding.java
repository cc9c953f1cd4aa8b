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
 * Holds typed references to the views of the layout inflated below. Instances are created only by
 * bind, and only after every lookup succeeds, so no field is ever null.
 */
public final class FragmentHeartNoteEditTextBinding implements ViewBinding {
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

    @NonNull
    public final EditText findVoiceEditTextView;

    @NonNull
    public final StatusBarSpace findVoiceStatusBarSpace;

    @NonNull
    public final LinearLayout testUploadFilesBtn;

    /**
     * Arguments are positional and two share the SDTextView type. Swapping them still compiles but
     * wires the left and right text views to the wrong fields.
     */
    private FragmentHeartNoteEditTextBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull HeartNoteEditTextBottomView heartNoteEditTextBottomView, @NonNull SDTextView sDTextView, @NonNull View view, @NonNull SDTextView sDTextView2, @NonNull EditText editText, @NonNull StatusBarSpace statusBarSpace, @NonNull LinearLayout linearLayout) {
        this.rootView = constraintLayout;
        this.findVoiceImageView = imageView;
        this.findVoiceBottomView = heartNoteEditTextBottomView;
        this.findVoiceEditTextLeftTextView = sDTextView;
        this.findVoiceEditTextLineView = view;
        this.findVoiceEditTextRightTextView = sDTextView2;
        this.findVoiceEditTextView = editText;
        this.findVoiceStatusBarSpace = statusBarSpace;
        this.testUploadFilesBtn = linearLayout;
    }

    @NonNull
    public static FragmentHeartNoteEditTextBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, no container supplies layout params, so the root's own layout_*
        // attributes have no effect until it is added to a parent.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static FragmentHeartNoteEditTextBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so the parent only supplies layout params. Attaching happens
        // separately below.
        View root = layoutInflater.inflate(R.layout.C5, viewGroup, false);
        // When attachToParent is true, viewGroup must be non-null or addView throws.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHeartNoteEditTextBinding bind(@NonNull View view) {
        // id always holds the id being looked up, so the exception below names the first missing
        // view in this lookup order.
        int id = R.id.F0;
        ImageView imageView = (ImageView) ViewFinder.ViewFinder(view, id);
        if (imageView != null) {
            id = R.id.e1;
            HeartNoteEditTextBottomView heartNoteEditTextBottomView = (HeartNoteEditTextBottomView) ViewFinder.ViewFinder(view, id);
            if (heartNoteEditTextBottomView != null) {
                id = R.id.u5;
                SDTextView sDTextView = (SDTextView) ViewFinder.ViewFinder(view, id);
                if (sDTextView != null) {
                    id = R.id.v5;
                    View find = ViewFinder.ViewFinder(view, id);
                    if (find != null) {
                        id = R.id.K5;
                        SDTextView sDTextView2 = (SDTextView) ViewFinder.ViewFinder(view, id);
                        if (sDTextView2 != null) {
                            id = R.id.D8;
                            EditText editText = (EditText) ViewFinder.ViewFinder(view, id);
                            if (editText != null) {
                                id = R.id.mF;
                                StatusBarSpace statusBarSpace = (StatusBarSpace) ViewFinder.ViewFinder(view, id);
                                if (statusBarSpace != null) {
                                    id = R.id.XI;
                                    LinearLayout linearLayout = (LinearLayout) ViewFinder.ViewFinder(view, id);
                                    if (linearLayout != null) {
                                        // The root is cast, not looked up. A root that is not a
                                        // ConstraintLayout fails here with ClassCastException.
                                        return new FragmentHeartNoteEditTextBinding((ConstraintLayout) view, imageView, heartNoteEditTextBottomView, sDTextView, find, sDTextView2, editText, statusBarSpace, linearLayout);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the numeric id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
