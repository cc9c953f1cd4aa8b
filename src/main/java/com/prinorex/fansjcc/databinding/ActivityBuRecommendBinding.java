/*
 * View binding for the recommend layout under a ConstraintLayout root. It holds two SD text views,
 * two images, a status view, a plain RecyclerView and a NoScrollRecyclerView, a title bar, five
 * text views, and a nested binding for an included send-user-info block. Instances come only from
 * bind, which both inflate overloads call after inflating. bind runs fourteen lookups in a fixed
 * order, and the first null result produces a NullPointerException naming that id. The last lookup
 * yields a plain View, which goes to ViewBuRecommendSendUserInfoBinding.bind, and the binding it
 * returns is stored instead of the view.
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
import com.dataeye.design.widget.status.MultiStatusView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;
import com.prinorex.fansjcc.widget.NoScrollRecyclerView;

public final class ActivityBuRecommendBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;
    /**
     * Set from recommend_first_sd_text, while sdTextView2 comes from recommend_second_sd_text, so
     * the two are told apart by id, not by type.
     */
    @NonNull
    public final SDTextView sdTextView1;
    @NonNull
    public final ImageView imageView1;
    @NonNull
    public final ImageView imageView2;
    @NonNull
    public final MultiStatusView multiStatusView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final NoScrollRecyclerView noScrollRecyclerView;
    @NonNull
    public final TitleBarView titleBar;
    @NonNull
    public final TextView textView1;
    @NonNull
    public final SDTextView sdTextView2;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final TextView textView4;
    @NonNull
    public final TextView textView5;
    /**
     * A binding for the included block rather than a view; that block's own views are reached
     * through it.
     */
    @NonNull
    public final ViewBuRecommendSendUserInfoBinding sendUserInfoBinding;

    /**
     * Parameter names are offset from the fields: textView6 to textView10 fill textView1 to
     * textView5, sdTextView11 fills sdTextView1, and sdTextView22 fills sdTextView2.
     */
    private ActivityBuRecommendBinding(@NonNull ConstraintLayout rootView, @NonNull SDTextView sdTextView11, @NonNull ImageView imageView1, @NonNull ImageView imageView2, @NonNull MultiStatusView multiStatusView, @NonNull RecyclerView recyclerView, @NonNull NoScrollRecyclerView noScrollRecyclerView, @NonNull TitleBarView titleBar, @NonNull TextView textView6, @NonNull SDTextView sdTextView22, @NonNull TextView textView7, @NonNull TextView textView8, @NonNull TextView textView9, @NonNull TextView textView10, @NonNull ViewBuRecommendSendUserInfoBinding sendUserInfoBinding) {
        this.rootView = rootView;
        this.sdTextView1 = sdTextView11;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.multiStatusView = multiStatusView;
        this.recyclerView = recyclerView;
        this.noScrollRecyclerView = noScrollRecyclerView;
        this.titleBar = titleBar;
        this.textView1 = textView6;
        this.sdTextView2 = sdTextView22;
        this.textView2 = textView7;
        this.textView3 = textView8;
        this.textView4 = textView9;
        this.textView5 = textView10;
        this.sendUserInfoBinding = sendUserInfoBinding;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBuRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBuRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false, so parent only lends layout parameters; the root is added once below
        // when attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_bu_recommend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBuRecommendBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId:
        {
            // Lookups follow the constructor's argument order, and a missing view is reported only
            // if every view checked before it was found.
            id = R.id.recommend_first_sd_text;
            SDTextView sdTextView1 = (SDTextView) ViewFinder.findView(rootView, id);
            if (sdTextView1 == null) {
                break missingId;
            }

            id = R.id.recommend_first_image;
            ImageView imageView1 = (ImageView) ViewFinder.findView(rootView, id);
            if (imageView1 == null) {
                break missingId;
            }

            id = R.id.recommend_second_image;
            ImageView imageView2 = (ImageView) ViewFinder.findView(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            id = R.id.multi_status_view;
            MultiStatusView multiStatusView = (MultiStatusView) ViewFinder.findView(rootView, id);
            if (multiStatusView == null) {
                break missingId;
            }

            id = R.id.recommend_recycler;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findView(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Checked separately from recommend_recycler, since the two recycler fields come from
            // different ids and types.
            id = R.id.recommend_no_scroll_recycler;
            NoScrollRecyclerView noScrollRecyclerView = (NoScrollRecyclerView) ViewFinder.findView(rootView, id);
            if (noScrollRecyclerView == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBarView titleBar = (TitleBarView) ViewFinder.findView(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.recommend_first_text;
            TextView textView1 = (TextView) ViewFinder.findView(rootView, id);
            if (textView1 == null) {
                break missingId;
            }

            id = R.id.recommend_second_sd_text;
            SDTextView sdTextView2 = (SDTextView) ViewFinder.findView(rootView, id);
            if (sdTextView2 == null) {
                break missingId;
            }

            id = R.id.recommend_second_text;
            TextView textView2 = (TextView) ViewFinder.findView(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.recommend_third_text;
            TextView textView3 = (TextView) ViewFinder.findView(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            id = R.id.recommend_fourth_text;
            TextView textView4 = (TextView) ViewFinder.findView(rootView, id);
            if (textView4 == null) {
                break missingId;
            }

            id = R.id.recommend_fifth_text;
            TextView textView5 = (TextView) ViewFinder.findView(rootView, id);
            if (textView5 == null) {
                break missingId;
            }

            id = R.id.recommend_send_user_info;
            // Found as a plain View, so the included block's root type is not checked at this
            // step; the null check covers only that root.
            View sendUserInfoView = ViewFinder.findView(rootView, id);
            if (sendUserInfoView == null) {
                break missingId;
            }
            // Called only once the block's root exists; the returned binding, not the view, goes
            // to the constructor.
            ViewBuRecommendSendUserInfoBinding sendUserInfoBinding = ViewBuRecommendSendUserInfoBinding.bind(sendUserInfoView);

            // Fourteen found values plus the root cast to ConstraintLayout; the cast requires the
            // root to be that type.
            return new ActivityBuRecommendBinding((ConstraintLayout) rootView, sdTextView1, imageView1,
                    imageView2, multiStatusView, recyclerView, noScrollRecyclerView, titleBar, textView1,
                    sdTextView2, textView2, textView3, textView4, textView5, sendUserInfoBinding);
        }
        // For example, if recommend_no_scroll_recycler is missing, the five lookups before it
        // passed and id still holds that id, so the message ends with its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
