/*
 * Binds R.layout.activity_bu_sign, rooted at a ConstraintLayout, into final fields, including a
 * nested ViewBuSignSendUserInfoBinding for the included send_user_info layout. inflate builds the
 * tree and passes it to bind. bind checks each required id in a fixed order and constructs the
 * binding only when all are found; otherwise it throws an error naming the first missing id. Field
 * names do not always match ids: actionText comes from sign_action_text, recyclerView from
 * sign_recycler_view, and textFirst from sign_text_first.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.dataeye.design.widget.TitleBarView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.activity.follow.view.BuSignAchieveView;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ActivityBuSignBinding implements ViewBinding {
    /**
     * The root passed to bind, narrowed to ConstraintLayout; getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final SDTextView actionText;

    @NonNull
    public final BuSignAchieveView achieveView;

    @NonNull
    public final ImageView imageFirst;

    @NonNull
    public final ImageView imageSecond;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Child binding built by ViewBuSignSendUserInfoBinding.bind over the view with id
     * send_user_info. The included layout's views are reached through this field rather than
     * through fields of this class.
     */
    @NonNull
    public final ViewBuSignSendUserInfoBinding sendUserInfo;

    @NonNull
    public final SDTextView signText;

    @NonNull
    public final TitleBarView titleBar;

    @NonNull
    public final TextView textFirst;

    @NonNull
    public final TextView textSecond;

    @NonNull
    public final TextView textThird;

    /**
     * Called only from bind, once every view and the child binding exist. The argument order
     * follows the lookup order in bind.
     */
    private ActivityBuSignBinding(@NonNull ConstraintLayout rootView, @NonNull SDTextView actionText,
            @NonNull BuSignAchieveView achieveView, @NonNull ImageView imageFirst,
            @NonNull ImageView imageSecond, @NonNull RecyclerView recyclerView,
            @NonNull TitleBarView titleBar, @NonNull TextView textFirst,
            @NonNull SDTextView signText, @NonNull TextView textSecond,
            @NonNull TextView textThird, @NonNull ViewBuSignSendUserInfoBinding sendUserInfo) {
        this.rootView = rootView;
        this.actionText = actionText;
        this.achieveView = achieveView;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        this.textFirst = textFirst;
        this.signText = signText;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.sendUserInfo = sendUserInfo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBuSignBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and leaves the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBuSignBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving the inflater parent with attachToRoot false yields layout params from that parent
        // without attaching. Attachment then happens by hand, so attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_bu_sign, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBuSignBinding bind(@NonNull View rootView) {
        // Leaves the block at the first required view that is missing.
        int id;
        // id is updated before every null test, so after a break it holds the failing id. For
        // example, if sign_action_text and achieve_view resolve but image_first does not, the
        // exception names image_first.
        missingId: {
            id = R.id.sign_action_text;
            SDTextView actionText = ViewFinder.findView(rootView, id);
            if (actionText == null) {
                break missingId;
            }

            id = R.id.achieve_view;
            BuSignAchieveView achieveView = ViewFinder.findView(rootView, id);
            if (achieveView == null) {
                break missingId;
            }

            id = R.id.image_first;
            ImageView imageFirst = ViewFinder.findView(rootView, id);
            if (imageFirst == null) {
                break missingId;
            }

            id = R.id.image_second;
            ImageView imageSecond = ViewFinder.findView(rootView, id);
            if (imageSecond == null) {
                break missingId;
            }

            id = R.id.sign_recycler_view;
            RecyclerView recyclerView = ViewFinder.findView(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBarView titleBar = ViewFinder.findView(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.sign_text_first;
            TextView textFirst = ViewFinder.findView(rootView, id);
            if (textFirst == null) {
                break missingId;
            }

            id = R.id.sign_text;
            SDTextView signText = ViewFinder.findView(rootView, id);
            if (signText == null) {
                break missingId;
            }

            id = R.id.sign_text_second;
            TextView textSecond = ViewFinder.findView(rootView, id);
            if (textSecond == null) {
                break missingId;
            }

            id = R.id.sign_text_third;
            TextView textThird = ViewFinder.findView(rootView, id);
            if (textThird == null) {
                break missingId;
            }

            id = R.id.send_user_info;
            // Looked up as a plain View because it is the root of an included layout; its own
            // views are bound on the next line.
            View sendUserInfo = ViewFinder.findView(rootView, id);
            if (sendUserInfo == null) {
                break missingId;
            }
            // Runs last, only after every other required view in this block was found, and wraps
            // the included root in its own binding class.
            ViewBuSignSendUserInfoBinding binding_sendUserInfo = ViewBuSignSendUserInfoBinding.bind(sendUserInfo);

            // The cast requires the bound root to be a ConstraintLayout.
            return new ActivityBuSignBinding((ConstraintLayout) rootView, actionText, achieveView,
                    imageFirst, imageSecond, recyclerView, titleBar, textFirst, signText,
                    textSecond, textThird, binding_sendUserInfo);
        }
        // The resource name of the id left in id goes into the message, naming the first view that
        // was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
