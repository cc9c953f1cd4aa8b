/*
 * Gives typed access to the views of one inflated layout whose root is a LinearLayout: two lists,
 * two status views, a refresh layout, a detail view, a divider and four text views. Either inflate
 * overload inflates the layout and passes the root to bind. bind looks up each required child by
 * id in a fixed order and fails fast with a NullPointerException that names the first id it cannot
 * find. Only when all eleven children are found does bind pass them to the private constructor, so
 * every instance holds non-null references for all twelve fields.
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
import com.dataeye.design.widget.status.MultiStatusView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;
import com.prinorex.fansjcc.view.mine.MyFanGroupDKPDetail;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Instances never change after construction, because every field is final and is assigned once in
 * the private constructor.
 */
public final class FragmentMyFanGroupBinding implements ViewBinding {

    /**
     * This is the same object that was passed to bind, cast to LinearLayout, and getRoot returns
     * it.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final RecyclerView feedList;

    @NonNull
    public final MultiStatusView feedStatus;

    @NonNull
    public final MyFanGroupDKPDetail detail;

    /**
     * Declared as a plain View, so bind does no cast here, and any view class that carries this id
     * satisfies the lookup.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final RecyclerView memberList;

    @NonNull
    public final MultiStatusView memberStatus;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final SDTextView actionText;

    /**
     * The constructor is private, so bind is the only way to build an instance, and bind calls it
     * only after every lookup has returned non-null.
     */
    private FragmentMyFanGroupBinding(
            @NonNull LinearLayout root,
            @NonNull RecyclerView feedList,
            @NonNull MultiStatusView feedStatus,
            @NonNull MyFanGroupDKPDetail detail,
            @NonNull View divider,
            @NonNull RecyclerView memberList,
            @NonNull MultiStatusView memberStatus,
            @NonNull SmartRefreshLayout refreshLayout,
            @NonNull TextView titleText,
            @NonNull TextView countText,
            @NonNull TextView hintText,
            @NonNull SDTextView actionText
    ) {
        this.root = root;
        this.feedList = feedList;
        this.feedStatus = feedStatus;
        this.detail = detail;
        this.divider = divider;
        this.memberList = memberList;
        this.memberStatus = memberStatus;
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
        this.countText = countText;
        this.hintText = hintText;
        this.actionText = actionText;
    }

    @NonNull
    public static FragmentMyFanGroupBinding bind(@NonNull View rootView) {
        int id = R.id.H5;
        RecyclerView feedList = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
        if (feedList == null) throw missingId(rootView, id);

        id = R.id.I5;
        MultiStatusView feedStatus = (MultiStatusView) ViewFinder.findChildViewById(rootView, id);
        if (feedStatus == null) throw missingId(rootView, id);

        id = R.id.V7;
        MyFanGroupDKPDetail detail = (MyFanGroupDKPDetail) ViewFinder.findChildViewById(rootView, id);
        if (detail == null) throw missingId(rootView, id);

        id = R.id.Yn;
        // No cast is applied, because the field is typed View.
        View divider = ViewFinder.findChildViewById(rootView, id);
        if (divider == null) throw missingId(rootView, id);

        id = R.id.uA;
        RecyclerView memberList = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
        if (memberList == null) throw missingId(rootView, id);

        id = R.id.vA;
        MultiStatusView memberStatus = (MultiStatusView) ViewFinder.findChildViewById(rootView, id);
        if (memberStatus == null) throw missingId(rootView, id);

        id = R.id.YA;
        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewFinder.findChildViewById(rootView, id);
        if (refreshLayout == null) throw missingId(rootView, id);

        id = R.id.hN;
        TextView titleText = (TextView) ViewFinder.findChildViewById(rootView, id);
        if (titleText == null) throw missingId(rootView, id);

        id = R.id.oQ;
        TextView countText = (TextView) ViewFinder.findChildViewById(rootView, id);
        if (countText == null) throw missingId(rootView, id);

        id = R.id.PQ;
        TextView hintText = (TextView) ViewFinder.findChildViewById(rootView, id);
        if (hintText == null) throw missingId(rootView, id);

        id = R.id.kR;
        SDTextView actionText = (SDTextView) ViewFinder.findChildViewById(rootView, id);
        if (actionText == null) throw missingId(rootView, id);

        // This cast runs only after all children were found, and it throws ClassCastException if
        // the root of the inflated layout is not a LinearLayout.
        return new FragmentMyFanGroupBinding(
                (LinearLayout) rootView,
                feedList,
                feedStatus,
                detail,
                divider,
                memberList,
                memberStatus,
                refreshLayout,
                titleText,
                countText,
                hintText,
                actionText
        );
    }

    @NonNull
    public static FragmentMyFanGroupBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent means the XML root's layout parameters are not resolved against any
        // container, and the returned view is detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyFanGroupBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is always false here, so inflate returns the inflated root itself. If it
        // were true, inflate would return the parent, and bind would look up and cast the wrong
        // view. When a parent is given, it is still used to build the root's layout parameters.
        View rootView = inflater.inflate(R.layout.X5, parent, false);
        // When attachToParent is true the parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) parent.addView(rootView);
        return bind(rootView);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * It returns the exception rather than throwing it, so callers can write throw missingId(...)
     * and the compiler sees that the branch ends.
     */
    @NonNull
    private static NullPointerException missingId(@NonNull View rootView, int id) {
        // getResourceName gives the package:type/entry form, which makes the crash message
        // readable. It throws Resources.NotFoundException if id is not a known resource.
        String resourceName = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + resourceName);
    }
}
