/*
 * Binds the children of one inflated layout, R.layout.fe, whose root is a CoordinatorLayout, to
 * typed final fields so callers can reach each child without their own lookups. Both inflate
 * overloads inflate the layout and pass its root to bind. bind looks up eleven children by id in a
 * fixed order and calls the private constructor only when every lookup succeeds. The first lookup
 * that yields null ends the search and throws with that id's resource name, so a binding never
 * holds a missing view.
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
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dataeye.design.widget.SDTextView;
import com.dataeye.design.widget.banner.SDBanner;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class LayoutMainFindCoordinatorBinding implements ViewBinding {
    /**
     * Top of the inflated hierarchy; bind stores this same object in coordinator as well.
     */
    @NonNull
    public final CoordinatorLayout root;
    @NonNull
    public final SDBanner banner;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final SDTextView textView;
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ViewPager2 viewPager;
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    /**
     * Same object as root: bind casts rootView once for this field and again for root, so the two
     * references never differ.
     */
    @NonNull
    public final CoordinatorLayout coordinator;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Only bind calls this, after every lookup has returned non-null; the arguments are stored as
     * given, and the binding keeps no state beyond these references.
     */
    private LayoutMainFindCoordinatorBinding(@NonNull CoordinatorLayout root, @NonNull SDBanner banner,
            @NonNull TabLayout tabLayout, @NonNull FrameLayout frameLayout, @NonNull SDTextView textView,
            @NonNull View divider, @NonNull ImageView imageView, @NonNull ViewPager2 viewPager,
            @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbar,
            @NonNull CoordinatorLayout coordinator, @NonNull LinearLayout linearLayout,
            @NonNull Toolbar toolbar) {
        this.root = root;
        this.banner = banner;
        this.tabLayout = tabLayout;
        this.frameLayout = frameLayout;
        this.textView = textView;
        this.divider = divider;
        this.imageView = imageView;
        this.viewPager = viewPager;
        this.appBarLayout = appBarLayout;
        this.collapsingToolbar = collapsingToolbar;
        this.coordinator = coordinator;
        this.linearLayout = linearLayout;
        this.toolbar = toolbar;
    }

    /**
     * Meets the ViewBinding contract with the narrowed CoordinatorLayout type, so callers can use
     * the root as a CoordinatorLayout without a cast.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }

    @NonNull
    public static LayoutMainFindCoordinatorBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout params from the XML are not applied until
        // some container later adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMainFindCoordinatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false so the inflater returns the layout's own root rather
        // than parent, which is what bind needs; a non-null parent still supplies layout params.
        // Attaching happens through the explicit addView below.
        View view = inflater.inflate(R.layout.fe, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, because it is dereferenced
            // here.
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static LayoutMainFindCoordinatorBinding bind(@NonNull View rootView) {
        // Holds the id of the most recent lookup, so after a break it names exactly the view that
        // was not found.
        int id;
        // Labeled block: each break skips the constructor call and lands on the throw after the
        // block.
        missingId: {
            id = R.id.g0;
            // A null from ViewFinder counts as a missing view. If the id belongs to a view of
            // another type, the cast throws ClassCastException instead of reaching the missing-id
            // message.
            SDBanner banner = (SDBanner) ViewFinder.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.h0;
            TabLayout tabLayout = (TabLayout) ViewFinder.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.j0;
            FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.k0;
            SDTextView textView = (SDTextView) ViewFinder.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.l0;
            View divider = ViewFinder.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.m0;
            ImageView imageView = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.S5;
            ViewPager2 viewPager = (ViewPager2) ViewFinder.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.kb;
            AppBarLayout appBarLayout = (AppBarLayout) ViewFinder.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.lb;
            CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) ViewFinder.findChildViewById(rootView, id);
            if (collapsingToolbar == null) {
                break missingId;
            }

            // The root itself serves as the coordinator, so no lookup or null check is needed. A
            // rootView that is not a CoordinatorLayout fails here with ClassCastException.
            CoordinatorLayout coordinator = (CoordinatorLayout) rootView;
            id = R.id.mb;
            LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.nb;
            Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new LayoutMainFindCoordinatorBinding((CoordinatorLayout) rootView, banner, tabLayout,
                    frameLayout, textView, divider, imageView, viewPager, appBarLayout, collapsingToolbar,
                    coordinator, linearLayout, toolbar);
        }
        // Turns the numeric id into its resource name. For example, if the banner lookup succeeds
        // and the tabLayout lookup fails, id still holds R.id.h0 and the message carries that id's
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
