/*
 * Binds a LinearLayout root to eight child views: a FrameLayout, a RoundImageView, an ImageView,
 * two LinearLayouts and three SDTextView texts. inflate builds the tree and passes the root to
 * bind. bind resolves the children in declaration order. It either returns an instance whose
 * fields are all non-null or throws NullPointerException naming the first missing id.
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
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.layout.RoundImageView;
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class HeaderUserDynamicCommentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FrameLayout avatarContainer;

    @NonNull
    public final RoundImageView avatarImage;

    @NonNull
    public final ImageView badgeImage;

    /**
     * leftLayout and rightLayout come from different ids; rootView is also a LinearLayout but is
     * never reused for either field.
     */
    @NonNull
    public final LinearLayout leftLayout;

    @NonNull
    public final LinearLayout rightLayout;

    @NonNull
    public final SDTextView nameText;

    @NonNull
    public final SDTextView timeText;

    @NonNull
    public final SDTextView contentText;

    /**
     * Only bind calls this constructor, and only after every argument was checked for null.
     */
    private HeaderUserDynamicCommentBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout avatarContainer, @NonNull RoundImageView avatarImage, @NonNull ImageView badgeImage, @NonNull LinearLayout leftLayout, @NonNull LinearLayout rightLayout, @NonNull SDTextView nameText, @NonNull SDTextView timeText, @NonNull SDTextView contentText) {
        this.rootView = rootView;
        this.avatarContainer = avatarContainer;
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.nameText = nameText;
        this.timeText = timeText;
        this.contentText = contentText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderUserDynamicCommentBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form for callers with no container: the root is inflated without parent
        // layout params and returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderUserDynamicCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here; when attachToParent is true the root is added with
        // addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.t7, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderUserDynamicCommentBinding bind(@NonNull View rootView) {
        int id;
        // The eight lookups share one exit, and id keeps the value of the failed step; if the
        // first four succeed and R.id.El finds nothing, the message names that id and the last
        // three views are not looked up.
        missingId: {
            id = R.id.Rb;
            FrameLayout avatarContainer = (FrameLayout) ViewFinder.findView(rootView, id);
            if (avatarContainer == null) {
                break missingId;
            }
            id = R.id.Bg;
            RoundImageView avatarImage = (RoundImageView) ViewFinder.findView(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }
            id = R.id.dj;
            ImageView badgeImage = (ImageView) ViewFinder.findView(rootView, id);
            if (badgeImage == null) {
                break missingId;
            }
            id = R.id.Dl;
            LinearLayout leftLayout = (LinearLayout) ViewFinder.findView(rootView, id);
            if (leftLayout == null) {
                break missingId;
            }
            id = R.id.El;
            LinearLayout rightLayout = (LinearLayout) ViewFinder.findView(rootView, id);
            if (rightLayout == null) {
                break missingId;
            }
            id = R.id.hH;
            SDTextView nameText = (SDTextView) ViewFinder.findView(rootView, id);
            if (nameText == null) {
                break missingId;
            }
            id = R.id.VN;
            SDTextView timeText = (SDTextView) ViewFinder.findView(rootView, id);
            if (timeText == null) {
                break missingId;
            }
            id = R.id.eS;
            SDTextView contentText = (SDTextView) ViewFinder.findView(rootView, id);
            if (contentText == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all eight children were found, so a
            // wrong root type surfaces as ClassCastException rather than the missing-view error.
            return new HeaderUserDynamicCommentBinding((LinearLayout) rootView, avatarContainer, avatarImage, badgeImage, leftLayout, rightLayout, nameText, timeText, contentText);
        }
        // Reached only by a break; getResourceName converts the failing int id to its resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
