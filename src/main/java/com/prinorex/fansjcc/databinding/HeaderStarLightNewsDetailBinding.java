/*
 * Binds a LinearLayout root to ten child views found by id: two plain views, a nested
 * LinearLayout, a RecyclerView, four text views and two StarLightNewsContentWebView instances.
 * inflate builds the tree from a layout resource and hands it to bind. bind resolves the children
 * in the order the fields are declared and stops at the first one absent, throwing
 * NullPointerException with that resource's name. The resulting object only holds references and
 * keeps no other state.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;
import com.prinorex.fansjcc.starlightnews.detail.StarLightNewsContentWebView;

public final class HeaderStarLightNewsDetailBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View topSpacer;

    @NonNull
    public final View bottomSpacer;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final RecyclerView relatedRecyclerView;

    @NonNull
    public final SDTextView titleText;

    @NonNull
    public final TextView sourceText;

    @NonNull
    public final SDTextView summaryText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final StarLightNewsContentWebView webView;

    @NonNull
    public final StarLightNewsContentWebView secondaryWebView;

    /**
     * Takes the views in the same order bind finds them; it checks nothing itself and relies on
     * bind to pass only non-null views.
     */
    private HeaderStarLightNewsDetailBinding(@NonNull LinearLayout rootView, @NonNull View topSpacer, @NonNull View bottomSpacer, @NonNull LinearLayout contentLayout, @NonNull RecyclerView relatedRecyclerView, @NonNull SDTextView titleText, @NonNull TextView sourceText, @NonNull SDTextView summaryText, @NonNull TextView dateText, @NonNull StarLightNewsContentWebView webView, @NonNull StarLightNewsContentWebView secondaryWebView) {
        this.rootView = rootView;
        this.topSpacer = topSpacer;
        this.bottomSpacer = bottomSpacer;
        this.contentLayout = contentLayout;
        this.relatedRecyclerView = relatedRecyclerView;
        this.titleText = titleText;
        this.sourceText = sourceText;
        this.summaryText = summaryText;
        this.dateText = dateText;
        this.webView = webView;
        this.secondaryWebView = secondaryWebView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderStarLightNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderStarLightNewsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and then calling addView keeps a single path through bind
        // whether or not the root is attached; with attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.q7, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderStarLightNewsDetailBinding bind(@NonNull View rootView) {
        int id;
        // The ten lookups share one exit: any null breaks out of the block and skips the
        // constructor call.
        missingId: {
            id = R.id.M7;
            View topSpacer = ViewFinder.findView(rootView, id);
            if (topSpacer == null) {
                break missingId;
            }
            id = R.id.N7;
            View bottomSpacer = ViewFinder.findView(rootView, id);
            if (bottomSpacer == null) {
                break missingId;
            }
            id = R.id.Yl;
            LinearLayout contentLayout = (LinearLayout) ViewFinder.findView(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.sC;
            RecyclerView relatedRecyclerView = (RecyclerView) ViewFinder.findView(rootView, id);
            if (relatedRecyclerView == null) {
                break missingId;
            }
            id = R.id.pL;
            SDTextView titleText = (SDTextView) ViewFinder.findView(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.qS;
            TextView sourceText = (TextView) ViewFinder.findView(rootView, id);
            if (sourceText == null) {
                break missingId;
            }
            id = R.id.eV;
            SDTextView summaryText = (SDTextView) ViewFinder.findView(rootView, id);
            if (summaryText == null) {
                break missingId;
            }
            id = R.id.MV;
            TextView dateText = (TextView) ViewFinder.findView(rootView, id);
            if (dateText == null) {
                break missingId;
            }
            // webView and secondaryWebView come from two separate ids, and both must be present;
            // the cast runs only on a non-null result, so a view of another class under either id
            // throws ClassCastException rather than the missing-view error.
            id = R.id.y20;
            StarLightNewsContentWebView webView = (StarLightNewsContentWebView) ViewFinder.findView(rootView, id);
            if (webView == null) {
                break missingId;
            }
            id = R.id.z20;
            StarLightNewsContentWebView secondaryWebView = (StarLightNewsContentWebView) ViewFinder.findView(rootView, id);
            if (secondaryWebView == null) {
                break missingId;
            }

            // The root cast happens last, so a tree whose root is not a LinearLayout fails with
            // ClassCastException only after all ten children were found.
            return new HeaderStarLightNewsDetailBinding((LinearLayout) rootView, topSpacer, bottomSpacer, contentLayout, relatedRecyclerView, titleText, sourceText, summaryText, dateText, webView, secondaryWebView);
        }
        // This line is reached only through a break; getResourceName turns the int id held at that
        // point into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
