/*
 * Binds the LinearLayout-rooted layout R.layout.Q4, exposing eighteen typed child views: layouts,
 * text views, image views, an EditText and three SDTextViews. Both inflate overloads delegate to
 * bind, which resolves the children one id at a time in a fixed order and returns an instance only
 * if all eighteen lookups succeed. Any null lookup stops the chain and ends in a
 * NullPointerException whose message names the first id that could not be found, so a partly
 * filled binding is never built.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class FargmentLoginInputPhoneBinding implements ViewBinding {

    /**
     * The inflated root itself, the same view passed to bind and returned by getRoot.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * Resolved from R.id.f, the first id checked in bind.
     */
    @NonNull
    public final LinearLayout containerLayout;

    /**
     * Resolved from R.id.Jp.
     */
    @NonNull
    public final TextView textView;

    /**
     * Resolved from R.id.Kp.
     */
    @NonNull
    public final ImageView imageView;

    /**
     * Resolved from R.id.Op.
     */
    @NonNull
    public final TextView textView2;

    /**
     * Resolved from R.id.Pp; typed as EditText, so any EditText subclass in the layout also passes
     * the cast in bind.
     */
    @NonNull
    public final EditText editText;

    /**
     * Resolved from R.id.Qp.
     */
    @NonNull
    public final ImageView imageView2;

    /**
     * Resolved from R.id.Rp.
     */
    @NonNull
    public final LinearLayout linearLayout;

    /**
     * Resolved from R.id.Sp.
     */
    @NonNull
    public final TextView textView3;

    /**
     * Resolved from R.id.Tv.
     */
    @NonNull
    public final ImageView imageView3;

    /**
     * Resolved from R.id.Uv.
     */
    @NonNull
    public final ImageView imageView4;

    /**
     * Resolved from R.id.Vv.
     */
    @NonNull
    public final ConstraintLayout constraintLayout;

    /**
     * Resolved from R.id.Wv.
     */
    @NonNull
    public final SDTextView sDTextView;

    /**
     * Resolved from R.id.aB.
     */
    @NonNull
    public final SDTextView sDTextView2;

    /**
     * Resolved from R.id.bB.
     */
    @NonNull
    public final LinearLayout linearLayout2;

    /**
     * Resolved from R.id.JI.
     */
    @NonNull
    public final SDTextView sDTextView3;

    /**
     * Resolved from R.id.C20.
     */
    @NonNull
    public final ImageView imageView5;

    /**
     * Resolved from R.id.D20.
     */
    @NonNull
    public final ImageView imageView6;

    /**
     * Resolved from R.id.E20, the last id checked in bind.
     */
    @NonNull
    public final ConstraintLayout constraintLayout2;

    /**
     * Private, and its argument order must match the order bind passes the views in; with nineteen
     * parameters of repeated types, such as six ImageViews and three TextViews, swapping two
     * arguments of the same type still compiles but binds those fields to the wrong views.
     */
    private FargmentLoginInputPhoneBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout containerLayout, @NonNull TextView textView, @NonNull ImageView imageView, @NonNull TextView textView2, @NonNull EditText editText, @NonNull ImageView imageView2, @NonNull LinearLayout linearLayout, @NonNull TextView textView3, @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull ConstraintLayout constraintLayout, @NonNull SDTextView sDTextView, @NonNull SDTextView sDTextView2, @NonNull LinearLayout linearLayout2, @NonNull SDTextView sDTextView3, @NonNull ImageView imageView5, @NonNull ImageView imageView6, @NonNull ConstraintLayout constraintLayout2) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.textView = textView;
        this.imageView = imageView;
        this.textView2 = textView2;
        this.editText = editText;
        this.imageView2 = imageView2;
        this.linearLayout = linearLayout;
        this.textView3 = textView3;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.constraintLayout = constraintLayout;
        this.sDTextView = sDTextView;
        this.sDTextView2 = sDTextView2;
        this.linearLayout2 = linearLayout2;
        this.sDTextView3 = sDTextView3;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.constraintLayout2 = constraintLayout2;
    }

    @NonNull
    public static FargmentLoginInputPhoneBinding bind(@NonNull View rootView) {
        // viewId always holds the id of the lookup just attempted, so when the nested checks fall
        // through to the throw below, the message names the first missing view.
        int viewId = R.id.f;
        LinearLayout containerLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, viewId);
        if (containerLayout != null) {
            viewId = R.id.Jp;
            TextView textView = (TextView) ViewFinder.findChildViewById(rootView, viewId);
            if (textView != null) {
                viewId = R.id.Kp;
                ImageView imageView = (ImageView) ViewFinder.findChildViewById(rootView, viewId);
                if (imageView != null) {
                    viewId = R.id.Op;
                    TextView textView2 = (TextView) ViewFinder.findChildViewById(rootView, viewId);
                    if (textView2 != null) {
                        viewId = R.id.Pp;
                        // Example: if R.id.Pp is absent, the lookups for f, Jp, Kp and Op succeed,
                        // this one returns null, viewId is left at R.id.Pp, and none of the
                        // remaining thirteen ids are looked up.
                        EditText editText = (EditText) ViewFinder.findChildViewById(rootView, viewId);
                        if (editText != null) {
                            viewId = R.id.Qp;
                            ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(rootView, viewId);
                            if (imageView2 != null) {
                                viewId = R.id.Rp;
                                LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, viewId);
                                if (linearLayout != null) {
                                    viewId = R.id.Sp;
                                    TextView textView3 = (TextView) ViewFinder.findChildViewById(rootView, viewId);
                                    if (textView3 != null) {
                                        viewId = R.id.Tv;
                                        ImageView imageView3 = (ImageView) ViewFinder.findChildViewById(rootView, viewId);
                                        if (imageView3 != null) {
                                            viewId = R.id.Uv;
                                            ImageView imageView4 = (ImageView) ViewFinder.findChildViewById(rootView, viewId);
                                            if (imageView4 != null) {
                                                viewId = R.id.Vv;
                                                ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findChildViewById(rootView, viewId);
                                                if (constraintLayout != null) {
                                                    viewId = R.id.Wv;
                                                    SDTextView sDTextView = (SDTextView) ViewFinder.findChildViewById(rootView, viewId);
                                                    if (sDTextView != null) {
                                                        viewId = R.id.aB;
                                                        SDTextView sDTextView2 = (SDTextView) ViewFinder.findChildViewById(rootView, viewId);
                                                        if (sDTextView2 != null) {
                                                            viewId = R.id.bB;
                                                            LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findChildViewById(rootView, viewId);
                                                            if (linearLayout2 != null) {
                                                                viewId = R.id.JI;
                                                                SDTextView sDTextView3 = (SDTextView) ViewFinder.findChildViewById(rootView, viewId);
                                                                if (sDTextView3 != null) {
                                                                    viewId = R.id.C20;
                                                                    ImageView imageView5 = (ImageView) ViewFinder.findChildViewById(rootView, viewId);
                                                                    if (imageView5 != null) {
                                                                        viewId = R.id.D20;
                                                                        ImageView imageView6 = (ImageView) ViewFinder.findChildViewById(rootView, viewId);
                                                                        if (imageView6 != null) {
                                                                            viewId = R.id.E20;
                                                                            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewFinder.findChildViewById(rootView, viewId);
                                                                            if (constraintLayout2 != null) {
                                                                                // Reached only when all eighteen lookups were
                                                                                // non-null; the root is cast to LinearLayout, so a
                                                                                // root of another type fails here with
                                                                                // ClassCastException instead of the missing-view
                                                                                // exception.
                                                                                return new FargmentLoginInputPhoneBinding((LinearLayout) rootView, containerLayout, textView, imageView, textView2, editText, imageView2, linearLayout, textView3, imageView3, imageView4, constraintLayout, sDTextView, sDTextView2, linearLayout2, sDTextView3, imageView5, imageView6, constraintLayout2);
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
                }
            }
        }
        // getResourceName turns the numeric id into its resource name for the message; it runs
        // only on this failure path.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FargmentLoginInputPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no parent layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        // Narrows ViewBinding's View return type to LinearLayout so callers need no cast.
        return rootView;
    }

    @NonNull
    public static FargmentLoginInputPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false so inflate returns the inflated root rather than the
        // parent, which is the view bind needs; attaching is done afterwards by addView. With
        // attachToParent true, parent must be non-null or addView throws.
        View rootView = inflater.inflate(R.layout.Q4, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }
}
