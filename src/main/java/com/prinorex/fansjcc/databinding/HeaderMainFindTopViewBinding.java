/*
 * Gives typed access to the views of header_main_find_top_view. inflate builds the tree,
 * optionally adds it to a parent, and passes the root to bind. bind fetches twenty-one views by id
 * through ViewFinder.findRequiredView, does no null checks of its own, and hands the views
 * positionally to the private constructor. The constructor stores each one and also copies four
 * section layouts into second fields. As a result, h, g, z and f point at the same objects as
 * rankLayout, personalLayout, otherSectionLayout and extraSectionLayout, so a change through
 * either name affects one view.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.banner.SDBanner;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;
import com.prinorex.fansjcc.view.mainfind.MainFindMyFansGroupView;
import com.prinorex.fansjcc.view.mainfind.MainFindMyRecommendPlayletView;
import com.prinorex.fansjcc.view.starlight.MainFindRecommendFollowView;
import com.prinorex.fansjcc.view.starlight.StarLightHonorMyFollowView;

/**
 * Header of the Find honor tab: the rank section (star-light banner, playlet and gathering top cards)
 * and the personal section (my follows, my recommended playlets, my fans groups, recommended follows).
 */
public final class HeaderMainFindTopViewBinding implements ViewBinding {
    /**
     * Root of the inflated layout. bind casts it to LinearLayout, so the layout's top element has
     * to be one.
     */
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final LinearLayout rankLayout;

    /**
     * Same object as rankLayout. It is filled from the same constructor argument and has no lookup
     * of its own.
     */
    @NonNull
    public final LinearLayout h;
    @NonNull
    public final LinearLayout e;
    @NonNull
    public final View v;
    @NonNull
    public final SDBanner u;
    @NonNull
    public final View i;
    @NonNull
    public final ImageView j;
    @NonNull
    public final View l;
    @NonNull
    public final View k;
    @NonNull
    public final RecyclerView m;
    @NonNull
    public final View o;
    @NonNull
    public final ImageView p;
    @NonNull
    public final View r;
    @NonNull
    public final View q;
    @NonNull
    public final RecyclerView s;
    @NonNull
    public final LinearLayout personalLayout;

    /**
     * Same object as personalLayout, assigned from the same constructor argument.
     */
    @NonNull
    public final LinearLayout g;
    @NonNull
    public final StarLightHonorMyFollowView myFollowView;
    @NonNull
    public final MainFindMyRecommendPlayletView recommendPlayletView;
    @NonNull
    public final MainFindMyFansGroupView fansGroupView;
    @NonNull
    public final MainFindRecommendFollowView recommendFollowView;
    @NonNull
    public final LinearLayout otherSectionLayout;

    /**
     * Same object as otherSectionLayout; no separate id is looked up for it.
     */
    @NonNull
    public final LinearLayout z;
    @NonNull
    public final LinearLayout extraSectionLayout;

    /**
     * Same object as extraSectionLayout; no separate id is looked up for it.
     */
    @NonNull
    public final LinearLayout f;

    /**
     * Takes twenty-two arguments for twenty-six fields; the four alias fields reuse arguments.
     * Arguments are matched by position and many share the type View, so swapping two of them,
     * such as l and k, would still compile but tie each field to the other's view.
     */
    private HeaderMainFindTopViewBinding(@NonNull LinearLayout root, @NonNull LinearLayout rankLayout, @NonNull LinearLayout e, @NonNull View v, @NonNull SDBanner u, @NonNull View i, @NonNull ImageView j, @NonNull View l, @NonNull View k, @NonNull RecyclerView m, @NonNull View o, @NonNull ImageView p, @NonNull View r, @NonNull View q, @NonNull RecyclerView s, @NonNull LinearLayout personalLayout, @NonNull StarLightHonorMyFollowView myFollowView, @NonNull MainFindMyRecommendPlayletView recommendPlayletView, @NonNull MainFindMyFansGroupView fansGroupView, @NonNull MainFindRecommendFollowView recommendFollowView, @NonNull LinearLayout otherSectionLayout, @NonNull LinearLayout extraSectionLayout) {
        this.root = root;
        this.rankLayout = rankLayout;
        this.h = rankLayout;
        this.e = e;
        this.v = v;
        this.u = u;
        this.i = i;
        this.j = j;
        this.l = l;
        this.k = k;
        this.m = m;
        this.o = o;
        this.p = p;
        this.r = r;
        this.q = q;
        this.s = s;
        this.personalLayout = personalLayout;
        // Aliasing here, instead of a second lookup, guarantees that g and personalLayout can
        // never refer to different views.
        this.g = personalLayout;
        this.myFollowView = myFollowView;
        this.recommendPlayletView = recommendPlayletView;
        this.fansGroupView = fansGroupView;
        this.recommendFollowView = recommendFollowView;
        this.otherSectionLayout = otherSectionLayout;
        this.z = otherSectionLayout;
        this.extraSectionLayout = extraSectionLayout;
        this.f = extraSectionLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static HeaderMainFindTopViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderMainFindTopViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflater returns the layout root itself; attaching happens
        // afterwards only when asked.
        View view = inflater.inflate(R.layout.header_main_find_top_view, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static HeaderMainFindTopViewBinding bind(@NonNull View rootView) {
        // Each lookup result goes straight into a local and then the constructor. Any handling of
        // a missing or mistyped view is left to findRequiredView, since bind adds no check.
        LinearLayout rankLayout = ViewFinder.findRequiredView(rootView, R.id.find_top_rank_layout);
        LinearLayout e = ViewFinder.findRequiredView(rootView, R.id.find_top_content_container);
        View v = ViewFinder.findRequiredView(rootView, R.id.find_top_starlight_section);
        SDBanner u = ViewFinder.findRequiredView(rootView, R.id.find_top_starlight_banner);
        View i = ViewFinder.findRequiredView(rootView, R.id.find_top_playlet_section);
        ImageView j = ViewFinder.findRequiredView(rootView, R.id.find_top_playlet_cover);
        // The gradients are read left then bottom, filling l before k. This matches the
        // constructor's parameter order; the assembly section repeats the pattern with r before q.
        View l = ViewFinder.findRequiredView(rootView, R.id.find_top_playlet_left_gradient);
        View k = ViewFinder.findRequiredView(rootView, R.id.find_top_playlet_bottom_gradient);
        RecyclerView m = ViewFinder.findRequiredView(rootView, R.id.find_top_playlet_list);
        View o = ViewFinder.findRequiredView(rootView, R.id.find_top_assembly_section);
        ImageView p = ViewFinder.findRequiredView(rootView, R.id.find_top_assembly_cover);
        View r = ViewFinder.findRequiredView(rootView, R.id.find_top_assembly_left_gradient);
        View q = ViewFinder.findRequiredView(rootView, R.id.find_top_assembly_bottom_gradient);
        RecyclerView s = ViewFinder.findRequiredView(rootView, R.id.find_top_assembly_list);
        // The personal section's lookups start here. Their order matches the constructor
        // parameters that follow s.
        LinearLayout personalLayout = ViewFinder.findRequiredView(rootView, R.id.find_top_personal_layout);
        StarLightHonorMyFollowView myFollowView = ViewFinder.findRequiredView(rootView, R.id.find_top_my_follow_view);
        MainFindMyRecommendPlayletView recommendPlayletView = ViewFinder.findRequiredView(rootView, R.id.find_top_recommend_playlet_view);
        MainFindMyFansGroupView fansGroupView = ViewFinder.findRequiredView(rootView, R.id.find_top_fans_group_view);
        MainFindRecommendFollowView recommendFollowView = ViewFinder.findRequiredView(rootView, R.id.find_top_recommend_follow_view);
        LinearLayout otherSectionLayout = ViewFinder.findRequiredView(rootView, R.id.find_top_other_section_layout);
        LinearLayout extraSectionLayout = ViewFinder.findRequiredView(rootView, R.id.find_top_extra_section_layout);
        // Passes the twenty-one views in the constructor's declared order. The four alias fields
        // are filled inside the constructor, not here.
        return new HeaderMainFindTopViewBinding((LinearLayout) rootView, rankLayout, e, v, u, i, j, l, k, m, o, p, r, q, s, personalLayout, myFollowView, recommendPlayletView, fansGroupView, recommendFollowView, otherSectionLayout, extraSectionLayout);
    }
}
