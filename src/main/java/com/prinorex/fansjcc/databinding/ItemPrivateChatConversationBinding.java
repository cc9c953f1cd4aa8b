/*
 * Binds a private chat conversation row whose root is a PrivateChatSwipeLayout and exposes
 * thirteen child views. They include TextViews, ImageViews, two plain Views, an SDTextView, a
 * LinearLayout and a ConstraintLayout. Either inflate overload hands the root to bind, which
 * resolves every child in a fixed nested chain before it constructs the binding. Any absent child
 * aborts the chain with a NullPointerException naming that ID, so a returned binding always has
 * non-null references in all its fields. The fields are final, and getRoot returns the swipe
 * layout itself.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.app.privatechat.PrivateChatSwipeLayout;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * The private constructor makes bind the only way to obtain an instance.
 */
public final class ItemPrivateChatConversationBinding implements ViewBinding {
    @NonNull
    public final TextView actionText;
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final ImageView badge;
    /**
     * bottomDivider and divider are typed as plain View, so bind applies no cast when it resolves
     * them and the layout may use any view type at those IDs.
     */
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
    /**
     * The root's type comes from the cast in bind, not from any lookup.
     */
    @NonNull
    public final PrivateChatSwipeLayout rootView;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView timeText;

    /**
     * Takes fourteen parameters with the root first. Their order matches the lookup order in bind,
     * not the order in which the fields are declared.
     */
    private ItemPrivateChatConversationBinding(@NonNull PrivateChatSwipeLayout rootView, @NonNull LinearLayout content, @NonNull TextView nameText, @NonNull TextView timeText, @NonNull TextView messageText, @NonNull ConstraintLayout container, @NonNull View divider, @NonNull ImageView avatar, @NonNull ImageView badge, @NonNull SDTextView countText, @NonNull TextView statusText, @NonNull TextView actionText, @NonNull TextView deleteText, @NonNull View bottomDivider) {
        this.rootView = rootView;
        this.content = content;
        this.nameText = nameText;
        this.timeText = timeText;
        this.messageText = messageText;
        this.container = container;
        this.divider = divider;
        this.avatar = avatar;
        this.badge = badge;
        this.countText = countText;
        this.statusText = statusText;
        this.actionText = actionText;
        this.deleteText = deleteText;
        this.bottomDivider = bottomDivider;
    }

    @NonNull
    public static ItemPrivateChatConversationBinding bind(@NonNull View view) {
        // Thirteen lookups run strictly in sequence, and each reassigns id first. When one returns
        // null, the message names exactly that ID and later IDs are never checked.
        int id = R.id.k;
        // content is the first lookup, so if k is missing the chain stops before any other ID is
        // tried.
        LinearLayout content = (LinearLayout) ViewFinder.findChildViewById(view, id);
        if (content != null) {
            id = R.id.U1;
            TextView nameText = (TextView) ViewFinder.findChildViewById(view, id);
            if (nameText != null) {
                id = R.id.w2;
                TextView timeText = (TextView) ViewFinder.findChildViewById(view, id);
                if (timeText != null) {
                    id = R.id.A2;
                    TextView messageText = (TextView) ViewFinder.findChildViewById(view, id);
                    if (messageText != null) {
                        // N5 is also the title ID in the power-generation list binding, where it
                        // resolves to an SDTextView. The cast here needs this layout's view at N5
                        // to be a ConstraintLayout.
                        id = R.id.N5;
                        ConstraintLayout container = (ConstraintLayout) ViewFinder.findChildViewById(view, id);
                        if (container != null) {
                            id = R.id.L7;
                            View divider = ViewFinder.findChildViewById(view, id);
                            if (divider != null) {
                                id = R.id.yf;
                                ImageView avatar = (ImageView) ViewFinder.findChildViewById(view, id);
                                if (avatar != null) {
                                    id = R.id.Jh;
                                    ImageView badge = (ImageView) ViewFinder.findChildViewById(view, id);
                                    if (badge != null) {
                                        id = R.id.lR;
                                        SDTextView countText = (SDTextView) ViewFinder.findChildViewById(view, id);
                                        if (countText != null) {
                                            id = R.id.fS;
                                            TextView statusText = (TextView) ViewFinder.findChildViewById(view, id);
                                            if (statusText != null) {
                                                // XU is also cast to TextView in the fans-group and
                                                // image-message bindings, so each of those layouts
                                                // must put a TextView or a subclass at that ID.
                                                id = R.id.XU;
                                                TextView actionText = (TextView) ViewFinder.findChildViewById(view, id);
                                                if (actionText != null) {
                                                    id = R.id.BV;
                                                    TextView deleteText = (TextView) ViewFinder.findChildViewById(view, id);
                                                    if (deleteText != null) {
                                                        id = R.id.y10;
                                                        // bottomDivider, the last lookup, is also kept as a
                                                        // plain View.
                                                        View bottomDivider = ViewFinder.findChildViewById(view, id);
                                                        if (bottomDivider != null) {
                                                            // This call is positional: the arguments follow the
                                                            // constructor's parameter order.
                                                            return new ItemPrivateChatConversationBinding((PrivateChatSwipeLayout) view, content, nameText, timeText, messageText, container, divider, avatar, badge, countText, statusText, actionText, deleteText, bottomDivider);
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
        // Reached on the first null. For example, if only BV is absent, the eleven lookups before
        // it succeed, y10 is never tried, and the message names BV.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemPrivateChatConversationBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates with a null parent and no attaching.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public PrivateChatSwipeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemPrivateChatConversationBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent true with a null viewGroup throws NullPointerException at addView.
        View root = layoutInflater.inflate(R.layout.Cb, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // bind runs after addView, so a missing child throws with the root already attached.
        return bind(root);
    }
}
