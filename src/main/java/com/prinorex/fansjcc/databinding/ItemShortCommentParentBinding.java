/*
 * Gives typed access to the fourteen child views and the LinearLayout root of the layout
 * R.layout.hc. inflate creates the tree and passes its root to bind. bind follows the same lookup
 * chain as the child comment binding, except that it also checks for a DramaStarsView under
 * R.id.cG between badge and name and has no R.id.JV lookup. The binding is built only when every
 * lookup returns a view; otherwise NullPointerException names the first id in the chain that was
 * missing.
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

import com.dataeye.design.layout.RoundImageView;
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;
import com.prinorex.fansjcc.short_drama.view.DramaStarsView;

public final class ItemShortCommentParentBinding implements ViewBinding {

    @NonNull
    public final RoundImageView avatar;

    @NonNull
    public final ImageView badge;

    /**
     * Bound from R.id.a, the first lookup; if it is absent, no other id is checked.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Comes from R.id.TM, the final lookup, so it is the last id the exception can name.
     */
    @NonNull
    public final TextView fifthLabel;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final ImageView gifImage;

    @NonNull
    public final ImageView gifPlayButton;

    @NonNull
    public final ImageView img;

    @NonNull
    public final TextView lable;

    @NonNull
    public final SDTextView name;

    /**
     * The view given to bind, cast to LinearLayout; all other fields are its descendants as found
     * by ViewFinder.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView third;

    /**
     * Looked up under R.id.cG right after badge; its class is the app's DramaStarsView, and a view
     * of a different class there fails the cast in bind.
     */
    @NonNull
    public final DramaStarsView topic;

    @NonNull
    public final TextView vip;

    @NonNull
    public final TextView xunhuan;

    /**
     * Parameters follow bind's lookup order after the root; only bind calls this, and only after
     * every argument was found.
     */
    private ItemShortCommentParentBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout contentLayout, @NonNull ImageView gifImage, @NonNull ImageView gifPlayButton, @NonNull FrameLayout frame, @NonNull ImageView img, @NonNull RoundImageView avatar, @NonNull ImageView badge, @NonNull DramaStarsView topic, @NonNull SDTextView name, @NonNull TextView vip, @NonNull TextView lable, @NonNull TextView xunhuan, @NonNull TextView third, @NonNull TextView fifthLabel) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.gifImage = gifImage;
        this.gifPlayButton = gifPlayButton;
        this.frame = frame;
        this.img = img;
        this.avatar = avatar;
        this.badge = badge;
        this.topic = topic;
        this.name = name;
        this.vip = vip;
        this.lable = lable;
        this.xunhuan = xunhuan;
        this.third = third;
        this.fifthLabel = fifthLabel;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemShortCommentParentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Leaves the root detached and without parent layout parameters until a caller adds it.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemShortCommentParentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent lets the inflater build layout parameters for the root, while attaching stays
        // off so that adding is done explicitly below.
        View root = layoutInflater.inflate(R.layout.hc, viewGroup, false);
        if (attachToParent) {
            // Attaches only on request; the root passed to bind is the same object in both cases.
            viewGroup.addView(root);
        }
        // Both inflate forms end here, so their results differ only in whether the root was added
        // to the parent.
        return bind(root);
    }

    /**
     * Each lookup runs only if the previous view was found. id is updated before every lookup, so
     * the exception names the first id in this order that is missing.
     */
    @NonNull
    public static ItemShortCommentParentBinding bind(@NonNull View view) {
        int id = R.id.a;
        ConstraintLayout contentLayout = (ConstraintLayout) ViewFinder.findView(view, id);
        if (contentLayout != null) {
            id = R.id.N1;
            ImageView gifImage = (ImageView) ViewFinder.findView(view, id);
            if (gifImage != null) {
                id = R.id.O1;
                ImageView gifPlayButton = (ImageView) ViewFinder.findView(view, id);
                if (gifPlayButton != null) {
                    id = R.id.Bc;
                    FrameLayout frame = (FrameLayout) ViewFinder.findView(view, id);
                    if (frame != null) {
                        id = R.id.gg;
                        ImageView img = (ImageView) ViewFinder.findView(view, id);
                        if (img != null) {
                            id = R.id.ig;
                            RoundImageView avatar = (RoundImageView) ViewFinder.findView(view, id);
                            if (avatar != null) {
                                id = R.id.Hh;
                                ImageView badge = (ImageView) ViewFinder.findView(view, id);
                                if (badge != null) {
                                    id = R.id.cG;
                                    // This lookup sits between badge and name; when both cG and a
                                    // later id such as JM are missing, the message names cG
                                    // because the chain stops here first.
                                    DramaStarsView topic = (DramaStarsView) ViewFinder.findView(view, id);
                                    if (topic != null) {
                                        id = R.id.JM;
                                        SDTextView name = (SDTextView) ViewFinder.findView(view, id);
                                        if (name != null) {
                                            id = R.id.KM;
                                            TextView vip = (TextView) ViewFinder.findView(view, id);
                                            if (vip != null) {
                                                id = R.id.NM;
                                                TextView lable = (TextView) ViewFinder.findView(view, id);
                                                if (lable != null) {
                                                    id = R.id.OM;
                                                    TextView xunhuan = (TextView) ViewFinder.findView(view, id);
                                                    if (xunhuan != null) {
                                                        id = R.id.RM;
                                                        TextView third = (TextView) ViewFinder.findView(view, id);
                                                        if (third != null) {
                                                            id = R.id.TM;
                                                            // The last lookup; the binding is created only if
                                                            // this returns a view.
                                                            TextView fifthLabel = (TextView) ViewFinder.findView(view, id);
                                                            if (fifthLabel != null) {
                                                                // The root is cast to LinearLayout only after all
                                                                // fourteen children are found, so a root of the
                                                                // wrong type shows up as ClassCastException after a
                                                                // successful search.
                                                                return new ItemShortCommentParentBinding((LinearLayout) view, contentLayout, gifImage, gifPlayButton, frame, img, avatar, badge, topic, name, vip, lable, xunhuan, third, fifthLabel);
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
            }
        }
        // id holds the id of the lookup that returned null; for example, if every id through Hh is
        // found but cG is not, the message names cG.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
