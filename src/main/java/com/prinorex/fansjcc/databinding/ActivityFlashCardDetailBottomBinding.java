/*
 * Binds the 11 required children of a LinearLayout section, either a tree inflated from R.layout.U
 * or the child view ActivityFlashCardDetailBinding passes in from R.id.De. bind looks up each ID
 * relative to the given root in a fixed order. It stops at the first null and throws with that
 * ID's resource name. Otherwise it hands the views to the private constructor, which stores 8 of
 * them under a second field name too.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * Built only through bind, since the constructor is private; all fields are final and tied to one
 * view tree.
 */
public final class ActivityFlashCardDetailBottomBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to LinearLayout; as a nested binding it is the child found at
     * R.id.De, not the screen root.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView imageView1;
    @NonNull
    public final ImageView imageView2;
    @NonNull
    public final LinearLayout linearLayout1;

    /**
     * Same object as linearLayout1, the view at R.id.Pq.
     */
    @NonNull
    public final LinearLayout lyOne;
    @NonNull
    public final LinearLayout linearLayout2;

    /**
     * Same object as linearLayout2, the view at R.id.cr.
     */
    @NonNull
    public final LinearLayout lyTen;
    @NonNull
    public final TextView textView1;

    /**
     * Same object as textView1, the view at R.id.HN.
     */
    @NonNull
    public final TextView tvOneDkp;
    @NonNull
    public final SDTextView sdTextView1;

    /**
     * Same object as sdTextView1, the view at R.id.TO.
     */
    @NonNull
    public final SDTextView tvGetDkp;
    @NonNull
    public final TextView textView2;

    /**
     * Same object as textView2, the view at R.id.UO.
     */
    @NonNull
    public final TextView tvOneName;
    @NonNull
    public final TextView textView3;

    /**
     * Same object as textView3, the view at R.id.VO.
     */
    @NonNull
    public final TextView tvTenDkp;
    @NonNull
    public final SDTextView sdTextView2;

    /**
     * Same object as sdTextView2, the view at R.id.bR.
     */
    @NonNull
    public final SDTextView tvMyDkp;
    @NonNull
    public final TextView textView4;

    /**
     * Same object as textView4, the view at R.id.HR.
     */
    @NonNull
    public final TextView tvTenName;
    /**
     * textView5, at R.id.PU, has no second name, nor do imageView1 and imageView2.
     */
    @NonNull
    public final TextView textView5;

    /**
     * Arguments must follow the order used in bind; several share a type, so a swap would compile
     * and bind the wrong views.
     */
    private ActivityFlashCardDetailBottomBinding(@NonNull LinearLayout rootLayout,
                                                 @NonNull ImageView imageView1, @NonNull ImageView imageView2,
                                                 @NonNull LinearLayout linearLayout1, @NonNull LinearLayout linearLayout2,
                                                 @NonNull TextView textView1, @NonNull SDTextView sdTextView1,
                                                 @NonNull TextView textView2, @NonNull TextView textView3,
                                                 @NonNull SDTextView sdTextView2, @NonNull TextView textView4,
                                                 @NonNull TextView textView5) {
        this.rootLayout = rootLayout;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.linearLayout1 = linearLayout1;
        this.lyOne = linearLayout1;
        this.linearLayout2 = linearLayout2;
        this.lyTen = linearLayout2;
        this.textView1 = textView1;
        this.tvOneDkp = textView1;
        this.sdTextView1 = sdTextView1;
        this.tvGetDkp = sdTextView1;
        this.textView2 = textView2;
        this.tvOneName = textView2;
        this.textView3 = textView3;
        this.tvTenDkp = textView3;
        this.sdTextView2 = sdTextView2;
        this.tvMyDkp = sdTextView2;
        this.textView4 = textView4;
        this.tvTenName = textView4;
        this.textView5 = textView5;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityFlashCardDetailBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent requires a non-null parent, since addView is called on it.
     */
    @NonNull
    public static ActivityFlashCardDetailBottomBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout's own root for bind, while a non-null
        // parent still supplies its layout params.
        View root = inflater.inflate(R.layout.U, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout, or the cast in the return throws ClassCastException.
     * Lookups are made relative to rootView, not to any enclosing screen.
     */
    @NonNull
    public static ActivityFlashCardDetailBottomBinding bind(@NonNull View rootView) {
        // id keeps the last ID tried, so after a failed check it names the missing view for the
        // error below.
        int id;
        missingId: {
            id = R.id.sg;
            ImageView imageView1 = (ImageView) ViewFinder.findChildView(rootView, id);
            if (imageView1 != null) {
                id = R.id.ug;
                ImageView imageView2 = (ImageView) ViewFinder.findChildView(rootView, id);
                if (imageView2 != null) {
                    id = R.id.Pq;
                    LinearLayout linearLayout1 = (LinearLayout) ViewFinder.findChildView(rootView, id);
                    if (linearLayout1 != null) {
                        id = R.id.cr;
                        LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findChildView(rootView, id);
                        if (linearLayout2 != null) {
                            // Example: if the views at R.id.sg, R.id.ug, R.id.Pq and R.id.cr are
                            // found but R.id.HN is not, id is R.id.HN when control leaves the
                            // block, and that name goes into the message.
                            id = R.id.HN;
                            TextView textView1 = (TextView) ViewFinder.findChildView(rootView, id);
                            if (textView1 != null) {
                                id = R.id.TO;
                                SDTextView sdTextView1 = (SDTextView) ViewFinder.findChildView(rootView, id);
                                if (sdTextView1 != null) {
                                    id = R.id.UO;
                                    TextView textView2 = (TextView) ViewFinder.findChildView(rootView, id);
                                    if (textView2 != null) {
                                        id = R.id.VO;
                                        TextView textView3 = (TextView) ViewFinder.findChildView(rootView, id);
                                        if (textView3 != null) {
                                            id = R.id.bR;
                                            SDTextView sdTextView2 = (SDTextView) ViewFinder.findChildView(rootView, id);
                                            if (sdTextView2 != null) {
                                                id = R.id.HR;
                                                TextView textView4 = (TextView) ViewFinder.findChildView(rootView, id);
                                                if (textView4 != null) {
                                                    id = R.id.PU;
                                                    TextView textView5 = (TextView) ViewFinder.findChildView(rootView, id);
                                                    if (textView5 != null) {
                                                        // Reached only when all 11 lookups returned
                                                        // non-null.
                                                        return new ActivityFlashCardDetailBottomBinding((LinearLayout) rootView,
                                                                imageView1, imageView2, linearLayout1, linearLayout2, textView1,
                                                                sdTextView1, textView2, textView3, sdTextView2, textView4,
                                                                textView5);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup; getResourceName converts id to the resource's full
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
