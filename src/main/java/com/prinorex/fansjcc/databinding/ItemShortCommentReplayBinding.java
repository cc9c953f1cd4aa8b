/*
 * Gives typed access to the fifteen child views and the LinearLayout root of the layout
 * R.layout.ic. Besides being reached through inflate, bind is also called by
 * ItemShortCommentReplayTopBinding on a view nested inside that layout. bind walks a fixed chain
 * of ids and builds the binding only when every lookup returns a view; the first failure ends the
 * walk with NullPointerException naming that id. Compared with the child comment binding, the
 * chain has one extra LinearLayout under R.id.Rq, checked between badge and name.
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

public final class ItemShortCommentReplayBinding implements ViewBinding {

    @NonNull
    public final RoundImageView avatar;

    @NonNull
    public final ImageView badge;

    /**
     * Bound from R.id.a, the first lookup, so if it is absent no other id is checked.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Bound from R.id.JV, the fifteenth and last lookup, so it is reported missing only after the
     * other fourteen are found.
     */
    @NonNull
    public final SDTextView contentText;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final TextView fourthLabel;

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
     * A LinearLayout read from R.id.Rq right after badge; it is the view that sets this chain
     * apart from the child comment binding.
     */
    @NonNull
    public final LinearLayout replyMark;

    /**
     * The view passed to bind, cast to LinearLayout. When the binding comes from the top binding,
     * this is the nested view found under R.id.Ce, not the top layout's root.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView third;

    @NonNull
    public final TextView vip;

    @NonNull
    public final TextView xunhuan;

    /**
     * Arguments follow bind's lookup order after the root; bind, its only caller, passes views it
     * has already checked for null.
     */
    private ItemShortCommentReplayBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout contentLayout, @NonNull ImageView gifImage, @NonNull ImageView gifPlayButton, @NonNull FrameLayout frame, @NonNull ImageView img, @NonNull RoundImageView avatar, @NonNull ImageView badge, @NonNull LinearLayout replyMark, @NonNull SDTextView name, @NonNull TextView vip, @NonNull TextView lable, @NonNull TextView xunhuan, @NonNull TextView third, @NonNull TextView fourthLabel, @NonNull SDTextView contentText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.gifImage = gifImage;
        this.gifPlayButton = gifPlayButton;
        this.frame = frame;
        this.img = img;
        this.avatar = avatar;
        this.badge = badge;
        this.replyMark = replyMark;
        this.name = name;
        this.vip = vip;
        this.lable = lable;
        this.xunhuan = xunhuan;
        this.third = third;
        this.fourthLabel = fourthLabel;
        this.contentText = contentText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemShortCommentReplayBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root gets no container layout parameters and is not
        // attached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemShortCommentReplayBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Attaching is forced off so that the parent only supplies layout parameters; adding the
        // root happens in the branch below.
        View root = layoutInflater.inflate(R.layout.ic, viewGroup, false);
        if (attachToParent) {
            // Runs only on request; bind receives the same root either way.
            viewGroup.addView(root);
        }
        // Shares bind with the top binding, so an item inflated on its own and one nested in the
        // top layout are checked against the same chain.
        return bind(root);
    }

    /**
     * Sixteen nested lookups. The first null stops the chain, and id, updated before each lookup,
     * names that id in the exception. When called from the top binding, a missing id here is
     * reported instead of the outer Ce.
     */
    @NonNull
    public static ItemShortCommentReplayBinding bind(@NonNull View view) {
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
                                    id = R.id.Rq;
                                    // Cast to LinearLayout; a view of another class under R.id.Rq
                                    // throws ClassCastException instead of reaching the null
                                    // check.
                                    LinearLayout replyMark = (LinearLayout) ViewFinder.findView(view, id);
                                    if (replyMark != null) {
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
                                                            TextView fourthLabel = (TextView) ViewFinder.findView(view, id);
                                                            if (fourthLabel != null) {
                                                                id = R.id.JV;
                                                                SDTextView contentText = (SDTextView) ViewFinder.findView(view, id);
                                                                if (contentText != null) {
                                                                    // The outer view is cast to LinearLayout, so the
                                                                    // nested view used by the top binding must also be a
                                                                    // LinearLayout.
                                                                    return new ItemShortCommentReplayBinding((LinearLayout) view, contentLayout, gifImage, gifPlayButton, frame, img, avatar, badge, replyMark, name, vip, lable, xunhuan, third, fourthLabel, contentText);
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
        }
        // id names the lookup that returned null; for example, if every id through Hh is found but
        // Rq is not, the message carries the resource name of R.id.Rq.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
