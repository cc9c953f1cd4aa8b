/*
 * Holds typed references to eight children of the R.layout.D5 layout and to its ConstraintLayout
 * root. Both inflate overloads inflate that layout and hand the result to bind, which is also the
 * entry point for a view inflated elsewhere. bind resolves the children one by one, nesting each
 * lookup inside the success of the previous one, and constructs the binding only after the last
 * succeeds. Nothing can be reassigned after construction, so a binding stays tied to the one view
 * tree it was built from.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.dataeye.design.widget.StatusBarSpace;
import com.dataeye.design.widget.canvas_editing.core.SDCanvasView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;
import com.prinorex.fansjcc.activity.heart_note.view.watch.titleBar.HeartNoteWatchTitleBarView;

public final class FragmentHeartNoteWatchBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout bottomLayout;

    /**
     * Cast to SDCanvasView from the view at R.id.S3; a differently typed view there makes bind
     * throw ClassCastException.
     */
    @NonNull
    public final SDCanvasView canvasView;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final SDTextView leftTextView;

    @NonNull
    public final SDTextView rightTextView;

    @NonNull
    public final StatusBarSpace statusBarSpace;

    /**
     * R.id.XI resolves here to a HeartNoteWatchTitleBarView, while other bindings in this package
     * cast the same id to other view types.
     */
    @NonNull
    public final HeartNoteWatchTitleBarView titleBarView;

    /**
     * Despite its name this is an SDTextView, found last under R.id.gU.
     */
    @NonNull
    public final SDTextView watchBottomView;

    /**
     * Parameter order matches the single call in bind; with three SDTextView arguments, a swapped
     * position would still compile and bind the wrong views.
     */
    private FragmentHeartNoteWatchBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout bottomLayout, @NonNull SDCanvasView canvasView, @NonNull FrameLayout frameLayout, @NonNull SDTextView leftTextView, @NonNull SDTextView rightTextView, @NonNull StatusBarSpace statusBarSpace, @NonNull HeartNoteWatchTitleBarView titleBarView, @NonNull SDTextView watchBottomView) {
        this.rootView = rootView;
        this.bottomLayout = bottomLayout;
        this.canvasView = canvasView;
        this.frameLayout = frameLayout;
        this.leftTextView = leftTextView;
        this.rightTextView = rightTextView;
        this.statusBarSpace = statusBarSpace;
        this.titleBarView = titleBarView;
        this.watchBottomView = watchBottomView;
    }

    /**
     * Uses a null parent and no attach, so the root carries no layout params derived from a
     * parent.
     */
    @NonNull
    public static FragmentHeartNoteWatchBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static FragmentHeartNoteWatchBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false here; viewGroup only supplies layout params, and attachment
        // happens in the check that follows.
        View root = layoutInflater.inflate(R.layout.D5, viewGroup, false);
        if (attachToParent) {
            // Throws if attachToParent is true and viewGroup is null, before any child lookup
            // happens.
            viewGroup.addView(root);
        }
        // The returned binding refers to the same root whether or not it was attached.
        return bind(root);
    }

    @NonNull
    public static FragmentHeartNoteWatchBinding bind(@NonNull View view) {
        // Lookups run in this order and id is updated before each one, so the error names the first
        // id that was not found.
        int id = R.id.p1;
        // Every lookup searches under the root passed in, and the chain stops at the first null.
        LinearLayout bottomLayout = (LinearLayout) ViewFinder.ViewFinder(view, id);
        if (bottomLayout != null) {
            id = R.id.S3;
            SDCanvasView canvasView = (SDCanvasView) ViewFinder.ViewFinder(view, id);
            if (canvasView != null) {
                id = R.id.T3;
                FrameLayout frameLayout = (FrameLayout) ViewFinder.ViewFinder(view, id);
                if (frameLayout != null) {
                    id = R.id.kv;
                    SDTextView leftTextView = (SDTextView) ViewFinder.ViewFinder(view, id);
                    if (leftTextView != null) {
                        id = R.id.Yy;
                        SDTextView rightTextView = (SDTextView) ViewFinder.ViewFinder(view, id);
                        if (rightTextView != null) {
                            id = R.id.mF;
                            StatusBarSpace statusBarSpace = (StatusBarSpace) ViewFinder.ViewFinder(view, id);
                            if (statusBarSpace != null) {
                                id = R.id.XI;
                                HeartNoteWatchTitleBarView titleBarView = (HeartNoteWatchTitleBarView) ViewFinder.ViewFinder(view, id);
                                if (titleBarView != null) {
                                    id = R.id.gU;
                                    SDTextView watchBottomView = (SDTextView) ViewFinder.ViewFinder(view, id);
                                    if (watchBottomView != null) {
                                        // Requires the root itself to be a ConstraintLayout; the
                                        // cast throws ClassCastException otherwise.
                                        return new FragmentHeartNoteWatchBinding((ConstraintLayout) view, bottomLayout, canvasView, frameLayout, leftTextView, rightTextView, statusBarSpace, titleBarView, watchBottomView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any null lookup falls through to here with id still set to the failing id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Returns the stored root, typed as ConstraintLayout to match the cast done in bind.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
