/*
 * Holds typed references to the children of the R.layout.ge hierarchy, whose root is a
 * ConstraintLayout. The inflate overloads create the hierarchy and hand its root to bind. bind
 * resolves fourteen child ids one after another and builds the instance only if every one is
 * found; otherwise it throws, naming the first missing id. Two pairs of fields each point at a
 * single view: root and container both hold the root view, and imageView1 and ivSignObtainedBadge
 * both hold the view found under R.id.Jf.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class LayoutSignedFlashCardPanelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    /**
     * Same object as root. bind gets it by casting rootView, not by an id lookup.
     */
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final ImageView imageView1;

    /**
     * Not a separate view: the constructor assigns it the imageView1 argument, so any change made
     * through either field affects the same ImageView.
     */
    @NonNull
    public final ImageView ivSignObtainedBadge;
    @NonNull
    public final ImageView imageView2;
    @NonNull
    public final ImageView imageView3;
    @NonNull
    public final ImageView imageView4;
    @NonNull
    public final LinearLayout linearLayout1;
    @NonNull
    public final LinearLayout linearLayout2;
    @NonNull
    public final LinearLayout linearLayout3;
    @NonNull
    public final LinearLayout linearLayout4;
    @NonNull
    public final SDTextView textView1;
    @NonNull
    public final SDTextView textView2;
    @NonNull
    public final SDTextView textView3;
    @NonNull
    public final SDTextView textView4;
    @NonNull
    public final SDTextView textView5;

    /**
     * Called only from bind with views already checked non-null. It takes sixteen views but fills
     * seventeen fields, because imageView1 is stored twice.
     */
    private LayoutSignedFlashCardPanelBinding(@NonNull ConstraintLayout root,
            @NonNull ConstraintLayout container, @NonNull FrameLayout frameLayout,
            @NonNull ImageView imageView1, @NonNull ImageView imageView2, @NonNull ImageView imageView3,
            @NonNull ImageView imageView4, @NonNull LinearLayout linearLayout1,
            @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3,
            @NonNull LinearLayout linearLayout4, @NonNull SDTextView textView1,
            @NonNull SDTextView textView2, @NonNull SDTextView textView3, @NonNull SDTextView textView4,
            @NonNull SDTextView textView5) {
        this.root = root;
        this.container = container;
        this.frameLayout = frameLayout;
        this.imageView1 = imageView1;
        // Reuses imageView1, so this field and imageView1 hold the same reference; no badge view
        // is looked up on its own.
        this.ivSignObtainedBadge = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.linearLayout1 = linearLayout1;
        this.linearLayout2 = linearLayout2;
        this.linearLayout3 = linearLayout3;
        this.linearLayout4 = linearLayout4;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
    }

    /**
     * Returns the same ConstraintLayout that container holds.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static LayoutSignedFlashCardPanelBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's XML layout params are not applied until something adds
        // it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSignedFlashCardPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root that bind expects;
        // adding it to parent is done separately below.
        View view = inflater.inflate(R.layout.ge, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, since it is dereferenced here.
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static LayoutSignedFlashCardPanelBinding bind(@NonNull View rootView) {
        // Set before each lookup, so its value at the throw identifies the lookup that failed.
        int id;
        missingId: {
            // The root is cast before any child is searched, so a root of the wrong type fails
            // with ClassCastException before any lookup runs.
            ConstraintLayout container = (ConstraintLayout) rootView;
            id = R.id.Cb;
            FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.Jf;
            // This one lookup feeds both imageView1 and ivSignObtainedBadge.
            ImageView imageView1 = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (imageView1 == null) {
                break missingId;
            }

            id = R.id.Rf;
            ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            id = R.id.Gi;
            ImageView imageView3 = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (imageView3 == null) {
                break missingId;
            }

            id = R.id.dj;
            ImageView imageView4 = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (imageView4 == null) {
                break missingId;
            }

            id = R.id.ql;
            LinearLayout linearLayout1 = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (linearLayout1 == null) {
                break missingId;
            }

            id = R.id.Ml;
            LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (linearLayout2 == null) {
                break missingId;
            }

            id = R.id.Wl;
            LinearLayout linearLayout3 = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (linearLayout3 == null) {
                break missingId;
            }

            id = R.id.Xl;
            LinearLayout linearLayout4 = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (linearLayout4 == null) {
                break missingId;
            }

            id = R.id.JQ;
            // The remaining lookups follow the same pattern; a null at any of them ends the block
            // with id still set to that lookup's id.
            SDTextView textView1 = (SDTextView) ViewFinder.findChildViewById(rootView, id);
            if (textView1 == null) {
                break missingId;
            }

            id = R.id.tR;
            SDTextView textView2 = (SDTextView) ViewFinder.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.vR;
            SDTextView textView3 = (SDTextView) ViewFinder.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            id = R.id.gV;
            SDTextView textView4 = (SDTextView) ViewFinder.findChildViewById(rootView, id);
            if (textView4 == null) {
                break missingId;
            }

            id = R.id.xV;
            SDTextView textView5 = (SDTextView) ViewFinder.findChildViewById(rootView, id);
            if (textView5 == null) {
                break missingId;
            }

            return new LayoutSignedFlashCardPanelBinding((ConstraintLayout) rootView, container,
                    frameLayout, imageView1, imageView2, imageView3, imageView4, linearLayout1, linearLayout2,
                    linearLayout3, linearLayout4, textView1, textView2, textView3, textView4, textView5);
        }
        // Maps the failed id to its resource name. For example, if the lookups up to R.id.ql
        // succeed and R.id.Ml returns null, id is R.id.Ml and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        // The throw happens before any binding object exists, so no partly filled instance is ever
        // returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
