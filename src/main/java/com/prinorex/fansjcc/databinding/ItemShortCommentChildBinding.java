/*
 * Gives typed access to the fourteen child views and the LinearLayout root of the layout
 * R.layout.gc. inflate creates the tree and hands its root to bind. bind searches for each child
 * by id in a fixed order and builds the binding only if every one is present; otherwise it throws
 * NullPointerException naming the id that failed. All fields are final and set once in the private
 * constructor, so a binding refers to the same views for its whole lifetime and keeps no other
 * state.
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

public final class ItemShortCommentChildBinding implements ViewBinding {

    @NonNull
    public final RoundImageView avatar;

    @NonNull
    public final ImageView badge;

    @NonNull
    public final ConstraintLayout contentLayout;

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

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView third;

    @NonNull
    public final TextView vip;

    @NonNull
    public final TextView xunhuan;

    /**
     * Takes the root first and then the children in the order bind looks them up; bind is its only
     * caller and passes it only views it has already checked for null.
     */
    private ItemShortCommentChildBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout contentLayout, @NonNull ImageView gifImage, @NonNull ImageView gifPlayButton, @NonNull FrameLayout frame, @NonNull ImageView img, @NonNull RoundImageView avatar, @NonNull ImageView badge, @NonNull SDTextView name, @NonNull TextView vip, @NonNull TextView lable, @NonNull TextView xunhuan, @NonNull TextView third, @NonNull TextView fourthLabel, @NonNull SDTextView contentText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.gifImage = gifImage;
        this.gifPlayButton = gifPlayButton;
        this.frame = frame;
        this.img = img;
        this.avatar = avatar;
        this.badge = badge;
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
    public static ItemShortCommentChildBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent and no attaching, the root's layout parameters stay unset until a caller
        // adds it to a container.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemShortCommentChildBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating against the parent but with attaching off lets the parent supply the root's
        // layout parameters without adding it yet.
        View root = layoutInflater.inflate(R.layout.gc, viewGroup, false);
        if (attachToParent) {
            // Runs only when the caller asked to attach; the same root goes to bind either way.
            viewGroup.addView(root);
        }
        // bind does all the lookups on the inflated root, so both inflate forms give either a
        // complete binding or the same exception.
        return bind(root);
    }

    /**
     * Fifteen lookups, each nested inside the previous success. The first null ends the chain, and
     * id then names that id in the exception. The order here decides which id is reported when
     * several are absent.
     */
    @NonNull
    public static ItemShortCommentChildBinding bind(@NonNull View view) {
        int id = R.id.a;
        // A view of the wrong class under a known id throws ClassCastException on this cast,
        // before the null check is reached, so it never produces the missing-view message.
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
                                                                // Only the innermost branch reaches this line, so
                                                                // every argument is a view that was actually found.
                                                                return new ItemShortCommentChildBinding((LinearLayout) view, contentLayout, gifImage, gifPlayButton, frame, img, avatar, badge, name, vip, lable, xunhuan, third, fourthLabel, contentText);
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
        // id still holds the id whose lookup returned null; for example, if R.id.a and R.id.N1 are
        // found but R.id.O1 is not, id is R.id.O1 and the message carries its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
