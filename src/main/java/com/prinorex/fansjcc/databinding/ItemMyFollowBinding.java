/*
 * Builds a holder for item_my_follow with its ConstraintLayout root and nine child views. The
 * children are ImageViews, TextViews, one SDTextView and one LinearLayout. inflate creates the
 * tree and delegates to bind. bind checks each id in field order from ivAvatar to tvFollow before
 * anything is constructed. If every child resolves, the private constructor stores them as final
 * fields. Otherwise a NullPointerException names the first missing id, and no partial holder is
 * ever returned.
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
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * Binds layout R.layout.item_my_follow: a followed/fan user row: avatar, member icon, nickname, level badge, fan count, intro and the follow button.
 */
public final class ItemMyFollowBinding implements ViewBinding {
    /**
     * The root passed to bind, kept private and returned as is by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final ImageView ivMember;

    @NonNull
    public final TextView tvNickname;

    /**
     * Typed SDTextView from the design library, so code setting it must use that widget's API
     * rather than plain TextView methods only.
     */
    @NonNull
    public final SDTextView viewLevel;

    @NonNull
    public final TextView tvFans;

    @NonNull
    public final TextView tvIntro;

    /**
     * Held as a LinearLayout separately from ivFollow and tvFollow, so it can be handled on its
     * own, for example to set a listener on the whole group.
     */
    @NonNull
    public final LinearLayout llFollow;

    @NonNull
    public final ImageView ivFollow;

    @NonNull
    public final TextView tvFollow;

    private ItemMyFollowBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvatar, @NonNull ImageView ivMember, @NonNull TextView tvNickname, @NonNull SDTextView viewLevel, @NonNull TextView tvFans, @NonNull TextView tvIntro, @NonNull LinearLayout llFollow, @NonNull ImageView ivFollow, @NonNull TextView tvFollow) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.ivMember = ivMember;
        this.tvNickname = tvNickname;
        this.viewLevel = viewLevel;
        this.tvFans = tvFans;
        this.tvIntro = tvIntro;
        this.llFollow = llFollow;
        this.ivFollow = ivFollow;
        this.tvFollow = tvFollow;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMyFollowBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMyFollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached; when attachToParent is true the add is done by addView
        // below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_my_follow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMyFollowBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it at the child that failed. For
        // example, if ivAvatar, ivMember and tvNickname resolve but viewLevel does not, the
        // message names viewLevel and the later five lookups are skipped.
        missingId: {
            id = R.id.ivAvatar;
            ImageView ivAvatar = ViewFinder.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }
            id = R.id.ivMember;
            ImageView ivMember = ViewFinder.findChildViewById(rootView, id);
            if (ivMember == null) {
                break missingId;
            }
            id = R.id.tvNickname;
            TextView tvNickname = ViewFinder.findChildViewById(rootView, id);
            if (tvNickname == null) {
                break missingId;
            }
            id = R.id.viewLevel;
            // The lookup is typed SDTextView; a different widget at this id would not match the
            // declared type.
            SDTextView viewLevel = ViewFinder.findChildViewById(rootView, id);
            if (viewLevel == null) {
                break missingId;
            }
            id = R.id.tvFans;
            TextView tvFans = ViewFinder.findChildViewById(rootView, id);
            if (tvFans == null) {
                break missingId;
            }
            id = R.id.tvIntro;
            TextView tvIntro = ViewFinder.findChildViewById(rootView, id);
            if (tvIntro == null) {
                break missingId;
            }
            id = R.id.llFollow;
            // A LinearLayout lookup at R.id.llFollow.
            LinearLayout llFollow = ViewFinder.findChildViewById(rootView, id);
            if (llFollow == null) {
                break missingId;
            }
            id = R.id.ivFollow;
            ImageView ivFollow = ViewFinder.findChildViewById(rootView, id);
            if (ivFollow == null) {
                break missingId;
            }
            id = R.id.tvFollow;
            TextView tvFollow = ViewFinder.findChildViewById(rootView, id);
            if (tvFollow == null) {
                break missingId;
            }
            // Runs only once all nine children are non-null; the ConstraintLayout cast throws
            // ClassCastException for any other root type.
            return new ItemMyFollowBinding((ConstraintLayout) rootView, ivAvatar, ivMember, tvNickname, viewLevel, tvFans, tvIntro, llFollow, ivFollow, tvFollow);
        }
        // Converts the failing id into its resource name so the thrown message identifies the
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
