/*
 * Holds typed references to a layout rooted in a FrameLayout: a cover image, a ConstraintLayout
 * container, title, count and page texts, left and right LinearLayouts, a plain divider View and a
 * ViewPager2. inflate builds the layout and hands its root to bind. bind resolves each child by id
 * in a fixed order and throws with the resource name of the first id it cannot find. Several views
 * are exposed under two field names that refer to the same object.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ActivityFlashSetPreviewBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final ImageView coverImage;

    /**
     * Same object as coverImage.
     */
    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView countText;

    /**
     * Same object as countText.
     */
    @NonNull
    public final TextView tvGoDraw;

    @NonNull
    public final TextView pageText;

    @NonNull
    public final LinearLayout leftLayout;

    /**
     * Same object as leftLayout, typed as a LinearLayout.
     */
    @NonNull
    public final LinearLayout tvPost;

    @NonNull
    public final LinearLayout rightLayout;

    /**
     * Same object as rightLayout.
     */
    @NonNull
    public final LinearLayout tvShare;

    @NonNull
    public final View divider;

    /**
     * Same object as divider.
     */
    @NonNull
    public final View vMask;

    @NonNull
    public final ViewPager2 pager;

    /**
     * Ten arguments fill fifteen fields because five of them are stored twice. Instances come only
     * from bind after its null checks.
     */
    private ActivityFlashSetPreviewBinding(@NonNull FrameLayout root, @NonNull ImageView coverImage, @NonNull ConstraintLayout contentLayout, @NonNull TextView titleText, @NonNull TextView countText, @NonNull TextView pageText, @NonNull LinearLayout leftLayout, @NonNull LinearLayout rightLayout, @NonNull View divider, @NonNull ViewPager2 pager) {
        this.root = root;
        this.coverImage = coverImage;
        this.ivClose = coverImage;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.countText = countText;
        this.tvGoDraw = countText;
        this.pageText = pageText;
        this.leftLayout = leftLayout;
        this.tvPost = leftLayout;
        this.rightLayout = rightLayout;
        this.tvShare = rightLayout;
        this.divider = divider;
        this.vMask = divider;
        this.pager = pager;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityFlashSetPreviewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.cg;
            ImageView coverImage = ViewFinder.findView(rootView, id);
            if (coverImage == null) {
                break missingId;
            }

            id = R.id.Hq;
            ConstraintLayout contentLayout = ViewFinder.findView(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.hM;
            TextView titleText = ViewFinder.findView(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.bP;
            TextView countText = ViewFinder.findView(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = R.id.SR;
            TextView pageText = ViewFinder.findView(rootView, id);
            if (pageText == null) {
                break missingId;
            }

            id = R.id.cS;
            LinearLayout leftLayout = ViewFinder.findView(rootView, id);
            if (leftLayout == null) {
                break missingId;
            }

            id = R.id.PT;
            LinearLayout rightLayout = ViewFinder.findView(rootView, id);
            if (rightLayout == null) {
                break missingId;
            }

            id = R.id.l10;
            // Typed only as View, so the layout may use any view class for this id.
            View divider = ViewFinder.findView(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.R10;
            ViewPager2 pager = ViewFinder.findView(rootView, id);
            if (pager == null) {
                break missingId;
            }

            // The cast throws ClassCastException unless the root passed in is a FrameLayout.
            return new ActivityFlashSetPreviewBinding((FrameLayout) rootView, coverImage, contentLayout, titleText,
                    countText, pageText, leftLayout, rightLayout, divider, pager);
        }
        // Reached only through a break, with id still set to the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityFlashSetPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFlashSetPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // Inflated unattached so bind receives the layout root, not parent. If attachToParent is
        // true, parent must be non-null for addView below.
        View root = inflater.inflate(R.layout.Z, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
