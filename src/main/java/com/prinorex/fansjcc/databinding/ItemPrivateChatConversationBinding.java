package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.app.privatechat.PrivateChatSwipeLayout;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * Binding for layout Cb, whose root is a PrivateChatSwipeLayout. All fourteen views are required,
 * so any missing ID aborts bind.
 */
public final class ItemPrivateChatConversationBinding implements ViewBinding {
    @NonNull
    public final TextView actionText;
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final ImageView badge;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final SDTextView countText;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final LinearLayout content;
    @NonNull
    public final TextView deleteText;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final PrivateChatSwipeLayout rootView;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView timeText;

    /**
     * Arguments arrive in the lookup order from bind: content, nameText, timeText, messageText,
     * container, divider, avatar, badge, countText, statusText, actionText, deleteText,
     * bottomDivider. Several adjacent parameters share the TextView type, so a swap would still
     * compile. Reorder the lookups, this list and the call below together.
     */
    private ItemPrivateChatConversationBinding(@NonNull PrivateChatSwipeLayout privateChatSwipeLayout, @NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull ConstraintLayout constraintLayout, @NonNull View view, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull SDTextView sDTextView, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6, @NonNull View view2) {
        this.rootView = privateChatSwipeLayout;
        this.content = linearLayout;
        this.nameText = textView;
        this.timeText = textView2;
        this.messageText = textView3;
        this.container = constraintLayout;
        this.divider = view;
        this.avatar = imageView;
        this.badge = imageView2;
        this.countText = sDTextView;
        this.statusText = textView4;
        this.actionText = textView5;
        this.deleteText = textView6;
        this.bottomDivider = view2;
    }

    @NonNull
    public static ItemPrivateChatConversationBinding bind(@NonNull View view) {
        // Thirteen lookups run strictly in sequence, and each reassigns id first. When one returns
        // null, the message names exactly that ID and later IDs are never checked.
        int id = R.id.k;
        LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(view, id);
        if (linearLayout != null) {
            id = R.id.U1;
            TextView textView = (TextView) ViewFinder.findChildViewById(view, id);
            if (textView != null) {
                id = R.id.w2;
                TextView textView2 = (TextView) ViewFinder.findChildViewById(view, id);
                if (textView2 != null) {
                    id = R.id.A2;
                    TextView textView3 = (TextView) ViewFinder.findChildViewById(view, id);
                    if (textView3 != null) {
                        id = R.id.N5;
                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findChildViewById(view, id);
                        if (constraintLayout != null) {
                            id = R.id.L7;
                            // L7 and y10 are read as plain View with no cast, so any widget type
                            // satisfies them.
                            View view2 = ViewFinder.findChildViewById(view, id);
                            if (view2 != null) {
                                id = R.id.yf;
                                ImageView imageView = (ImageView) ViewFinder.findChildViewById(view, id);
                                if (imageView != null) {
                                    id = R.id.Jh;
                                    ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(view, id);
                                    if (imageView2 != null) {
                                        id = R.id.lR;
                                        SDTextView sDTextView = (SDTextView) ViewFinder.findChildViewById(view, id);
                                        if (sDTextView != null) {
                                            id = R.id.fS;
                                            TextView textView4 = (TextView) ViewFinder.findChildViewById(view, id);
                                            if (textView4 != null) {
                                                id = R.id.XU;
                                                TextView textView5 = (TextView) ViewFinder.findChildViewById(view, id);
                                                if (textView5 != null) {
                                                    id = R.id.BV;
                                                    TextView textView6 = (TextView) ViewFinder.findChildViewById(view, id);
                                                    if (textView6 != null) {
                                                        id = R.id.y10;
                                                        View view3 = ViewFinder.findChildViewById(view, id);
                                                        if (view3 != null) {
                                                            // This call is positional: textView through
                                                            // textView6 go to nameText, timeText, messageText,
                                                            // statusText, actionText and deleteText, in that
                                                            // order.
                                                            return new ItemPrivateChatConversationBinding((PrivateChatSwipeLayout) view, linearLayout, textView, textView2, textView3, constraintLayout, view2, imageView, imageView2, sDTextView, textView4, textView5, textView6, view3);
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
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemPrivateChatConversationBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public PrivateChatSwipeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemPrivateChatConversationBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated without attaching, so the returned view is the swipe layout itself, which bind
        // needs for its root cast.
        View root = layoutInflater.inflate(R.layout.Cb, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
