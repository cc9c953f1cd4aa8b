/*
 * Wraps one inflated layout in an object that holds typed references to its views, so screen code
 * reads fields instead of searching the view tree. inflate builds the views from R.layout.x0 and
 * passes the new root to bind. bind looks up each required child by id through ViewFinder, stops
 * at the first null result and throws, and otherwise hands every view to the private constructor.
 * The constructor stores most views under two field names that point to the same object, so
 * writing through either name changes the one view. All fields are final and set once per
 * instance.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.dataeye.design.widget.TitleBarView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * getRoot returns the view passed to bind, cast to LinearLayout, so the layout's top view must be
 * a LinearLayout or bind fails with a ClassCastException.
 */
public final class ActivityMyFlashCardGiveawayRecordDetailBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final LinearLayout linearLayout2;

    @NonNull
    public final LinearLayout contentLayout;

    /**
     * Holds a binding for an included subtree, built by the nested class's own bind on the view
     * found under R.id.Tl. layoutGiveawaySummary refers to this same binding object, not a second
     * one.
     */
    @NonNull
    public final ItemMyFlashCardGiveawaySendDetailBinding itemMyFlashCardGiveawaySendDetailBinding;

    @NonNull
    public final ItemMyFlashCardGiveawaySendDetailBinding layoutGiveawaySummary;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView countText;

    @NonNull
    public final SDTextView sDTextView2;

    @NonNull
    public final SDTextView nameText;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView stateText;

    @NonNull
    public final SDTextView sDTextView3;

    @NonNull
    public final SDTextView timeText;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RecyclerView detailList;

    @NonNull
    public final RecyclerView recyclerView2;

    @NonNull
    public final RecyclerView recordList;

    @NonNull
    public final RecyclerView recyclerView3;

    @NonNull
    public final RecyclerView sendList;

    @NonNull
    public final SDTextView sDTextView;

    @NonNull
    public final SDTextView amountText;

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TitleBarView titleBarView;

    /**
     * Argument order must match the call at the end of bind. Several neighbouring parameters share
     * a type (three LinearLayouts, three RecyclerViews, three SDTextViews, two TextViews), so a
     * swapped pair still compiles and silently binds the wrong view.
     */
    private ActivityMyFlashCardGiveawayRecordDetailBinding(@NonNull LinearLayout root, @NonNull LinearLayout linearLayout, @NonNull ItemMyFlashCardGiveawaySendDetailBinding itemMyFlashCardGiveawaySendDetailBinding, @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3, @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerView2, @NonNull RecyclerView recyclerView3, @NonNull TitleBarView titleBarView, @NonNull SDTextView sDTextView, @NonNull TextView textView, @NonNull SDTextView sDTextView2, @NonNull TextView textView2, @NonNull SDTextView sDTextView3) {
        this.root = root;
        this.linearLayout = linearLayout;
        // linearLayout and bottomLayout both name the first view bind finds, the LinearLayout
        // under R.id.sl.
        this.bottomLayout = linearLayout;
        this.itemMyFlashCardGiveawaySendDetailBinding = itemMyFlashCardGiveawaySendDetailBinding;
        this.layoutGiveawaySummary = itemMyFlashCardGiveawaySendDetailBinding;
        this.linearLayout2 = linearLayout2;
        this.contentLayout = linearLayout2;
        // linearLayout3 and headerLayout both hold the LinearLayout found under R.id.km.
        this.linearLayout3 = linearLayout3;
        this.headerLayout = linearLayout3;
        this.nestedScrollView = nestedScrollView;
        this.recyclerView = recyclerView;
        // Each RecyclerView gets a second name: detailList is the one from R.id.yC, recordList the
        // one from R.id.PC, and sendList the one from R.id.SC.
        this.detailList = recyclerView;
        this.recyclerView2 = recyclerView2;
        this.recordList = recyclerView2;
        this.recyclerView3 = recyclerView3;
        this.sendList = recyclerView3;
        this.titleBarView = titleBarView;
        this.sDTextView = sDTextView;
        this.amountText = sDTextView;
        this.textView = textView;
        this.countText = textView;
        this.sDTextView2 = sDTextView2;
        this.nameText = sDTextView2;
        this.textView2 = textView2;
        this.stateText = textView2;
        this.sDTextView3 = sDTextView3;
        this.timeText = sDTextView3;
    }

    /**
     * These two final fields are declared after the constructor. Java still requires and allows
     * the constructor to assign them, whatever their position in the class.
     */
    @NonNull
    public final LinearLayout linearLayout3;

    @NonNull
    public final LinearLayout headerLayout;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ActivityMyFlashCardGiveawayRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the new root gets no layout params from a container and is
        // not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyFlashCardGiveawayRecordDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root is passed only so LayoutInflater can build layout params for the new view. With
        // attach set to false, inflate returns the layout's own root, which bind needs; attaching
        // here would return the parent instead.
        View view = inflater.inflate(R.layout.x0, root, false);
        // When attachToRoot is true, root must be non-null because addView is called on it.
        if (attachToRoot) {
            root.addView(view);
        }
        // Every inflate path ends in bind, so a missing id fails at inflation time rather than
        // later, when a field is read.
        return bind(view);
    }

    @NonNull
    public static ActivityMyFlashCardGiveawayRecordDetailBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so after a failed check it still holds the id that
        // returned null. For example, if R.id.dm is absent, the lookups for R.id.km onward never
        // run and the message names R.id.dm.
        int id = R.id.sl;
        LinearLayout linearLayout = (LinearLayout) ViewFinder.findView(rootView, id);
        if (linearLayout != null) {
            id = R.id.Tl;
            View findView = ViewFinder.findView(rootView, id);
            if (findView != null) {
                // The included subtree is bound here, before the remaining outer lookups run. Only
                // the null check on findView guards this call.
                ItemMyFlashCardGiveawaySendDetailBinding sendDetailBinding = ItemMyFlashCardGiveawaySendDetailBinding.bind(findView);
                id = R.id.dm;
                LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findView(rootView, id);
                if (linearLayout2 != null) {
                    id = R.id.km;
                    LinearLayout linearLayout3 = (LinearLayout) ViewFinder.findView(rootView, id);
                    if (linearLayout3 != null) {
                        id = R.id.Dv;
                        NestedScrollView nestedScrollView = (NestedScrollView) ViewFinder.findView(rootView, id);
                        if (nestedScrollView != null) {
                            id = R.id.yC;
                            RecyclerView recyclerView = (RecyclerView) ViewFinder.findView(rootView, id);
                            if (recyclerView != null) {
                                id = R.id.PC;
                                RecyclerView recyclerView2 = (RecyclerView) ViewFinder.findView(rootView, id);
                                if (recyclerView2 != null) {
                                    id = R.id.SC;
                                    RecyclerView recyclerView3 = (RecyclerView) ViewFinder.findView(rootView, id);
                                    if (recyclerView3 != null) {
                                        id = R.id.XI;
                                        TitleBarView titleBarView = (TitleBarView) ViewFinder.findView(rootView, id);
                                        if (titleBarView != null) {
                                            id = R.id.vM;
                                            SDTextView sDTextView = (SDTextView) ViewFinder.findView(rootView, id);
                                            if (sDTextView != null) {
                                                id = R.id.WR;
                                                TextView textView = (TextView) ViewFinder.findView(rootView, id);
                                                if (textView != null) {
                                                    id = R.id.XR;
                                                    SDTextView sDTextView2 = (SDTextView) ViewFinder.findView(rootView, id);
                                                    if (sDTextView2 != null) {
                                                        id = R.id.oT;
                                                        TextView textView2 = (TextView) ViewFinder.findView(rootView, id);
                                                        if (textView2 != null) {
                                                            id = R.id.pT;
                                                            SDTextView sDTextView3 = (SDTextView) ViewFinder.findView(rootView, id);
                                                            if (sDTextView3 != null) {
                                                                // Reached only when all fourteen lookups returned
                                                                // non-null.
                                                                return new ActivityMyFlashCardGiveawayRecordDetailBinding((LinearLayout) rootView, linearLayout, sendDetailBinding, linearLayout2, linearLayout3, nestedScrollView, recyclerView, recyclerView2, recyclerView3, titleBarView, sDTextView, textView, sDTextView2, textView2, sDTextView3);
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
        // getResourceName turns the numeric id left in id into its resource name for the message.
        String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
        // Callers see a missing child as a NullPointerException, so code that handles that case
        // must catch this type.
        throw new NullPointerException(message);
    }
}
