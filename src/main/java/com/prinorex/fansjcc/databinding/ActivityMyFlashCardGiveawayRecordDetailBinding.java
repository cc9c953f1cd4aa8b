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
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * Holds typed references to the views of layout R$layout.x0 so callers do not have to look them up
 * again. Every field is final and is set once through bind, which never returns an instance with
 * any of them null.
 */
public final class ActivityMyFlashCardGiveawayRecordDetailBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ItemMyFlashCardGiveawaySendDetailBinding layoutGiveawaySummary;

    @NonNull
    public final TextView countText;

    @NonNull
    public final SDTextView nameText;

    @NonNull
    public final TextView stateText;

    @NonNull
    public final SDTextView timeText;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final RecyclerView detailList;

    @NonNull
    public final RecyclerView recordList;

    @NonNull
    public final RecyclerView sendList;

    @NonNull
    public final SDTextView amountText;

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TitleBarView titleBarView;

    /**
     * Parameter order differs from the field declaration order. Several parameters share a type
     * (three LinearLayouts, three RecyclerViews, three SDTextViews), so swapping two of them in
     * the call in bind still compiles but wires the wrong view to a field.
     */
    private ActivityMyFlashCardGiveawayRecordDetailBinding(@NonNull LinearLayout root, @NonNull LinearLayout bottomLayout, @NonNull ItemMyFlashCardGiveawaySendDetailBinding layoutGiveawaySummary, @NonNull LinearLayout contentLayout, @NonNull LinearLayout headerLayout, @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView detailList, @NonNull RecyclerView recordList, @NonNull RecyclerView sendList, @NonNull TitleBarView titleBarView, @NonNull SDTextView amountText, @NonNull TextView countText, @NonNull SDTextView nameText, @NonNull TextView stateText, @NonNull SDTextView timeText) {
        this.root = root;
        this.bottomLayout = bottomLayout;
        this.layoutGiveawaySummary = layoutGiveawaySummary;
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.nestedScrollView = nestedScrollView;
        this.detailList = detailList;
        this.recordList = recordList;
        this.sendList = sendList;
        this.titleBarView = titleBarView;
        this.amountText = amountText;
        this.countText = countText;
        this.nameText = nameText;
        this.stateText = stateText;
        this.timeText = timeText;
    }

    @NonNull
    public final LinearLayout headerLayout;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ActivityMyFlashCardGiveawayRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, layout attributes on the root element that need a parent's LayoutParams
        // are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyFlashCardGiveawayRecordDetailBinding inflate(@NonNull LayoutInflater parent, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing root with attach set to false lets the inflater build LayoutParams for the
        // parent without adding the view. The inflated view itself is returned this way, not the
        // parent, and bind needs that view.
        View root2 = parent.inflate(R.layout.x0, root, false);
        // When attachToRoot is true, root must be non-null, because the view is added to it here.
        if (attachToRoot) {
            root.addView(root2);
        }
        return bind(root2);
    }

    @NonNull
    public static ActivityMyFlashCardGiveawayRecordDetailBinding bind(@NonNull View rootView) {
        // id is set before every lookup. When a view is missing, id therefore holds the first
        // missing ID, and the views after it are never searched.
        int id = R.id.sl;
        LinearLayout bottomLayout = (LinearLayout) ViewFinder.findView(rootView, id);
        if (bottomLayout != null) {
            id = R.id.Tl;
            View findView = ViewFinder.findView(rootView, id);
            if (findView != null) {
                // The included view is wrapped in its own binding as soon as it is found, before
                // the rest of this layout is looked up.
                ItemMyFlashCardGiveawaySendDetailBinding bind = ItemMyFlashCardGiveawaySendDetailBinding.bind(findView);
                id = R.id.dm;
                LinearLayout contentLayout = (LinearLayout) ViewFinder.findView(rootView, id);
                if (contentLayout != null) {
                    id = R.id.km;
                    LinearLayout headerLayout = (LinearLayout) ViewFinder.findView(rootView, id);
                    if (headerLayout != null) {
                        id = R.id.Dv;
                        NestedScrollView nestedScrollView = (NestedScrollView) ViewFinder.findView(rootView, id);
                        if (nestedScrollView != null) {
                            id = R.id.yC;
                            RecyclerView detailList = (RecyclerView) ViewFinder.findView(rootView, id);
                            if (detailList != null) {
                                id = R.id.PC;
                                RecyclerView recordList = (RecyclerView) ViewFinder.findView(rootView, id);
                                if (recordList != null) {
                                    id = R.id.SC;
                                    RecyclerView sendList = (RecyclerView) ViewFinder.findView(rootView, id);
                                    if (sendList != null) {
                                        id = R.id.XI;
                                        TitleBarView titleBarView = (TitleBarView) ViewFinder.findView(rootView, id);
                                        if (titleBarView != null) {
                                            id = R.id.vM;
                                            SDTextView amountText = (SDTextView) ViewFinder.findView(rootView, id);
                                            if (amountText != null) {
                                                id = R.id.WR;
                                                TextView countText = (TextView) ViewFinder.findView(rootView, id);
                                                if (countText != null) {
                                                    id = R.id.XR;
                                                    SDTextView nameText = (SDTextView) ViewFinder.findView(rootView, id);
                                                    if (nameText != null) {
                                                        id = R.id.oT;
                                                        TextView stateText = (TextView) ViewFinder.findView(rootView, id);
                                                        if (stateText != null) {
                                                            id = R.id.pT;
                                                            SDTextView timeText = (SDTextView) ViewFinder.findView(rootView, id);
                                                            if (timeText != null) {
                                                                // The root is cast to LinearLayout, so only a tree
                                                                // whose top view is a LinearLayout can be bound; any
                                                                // other root type throws ClassCastException.
                                                                return new ActivityMyFlashCardGiveawayRecordDetailBinding((LinearLayout) rootView, bottomLayout, bind, contentLayout, headerLayout, nestedScrollView, detailList, recordList, sendList, titleBarView, amountText, countText, nameText, stateText, timeText);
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
        // A missing view is reported as a NullPointerException carrying the resource name of the
        // ID, never as a null return.
        String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }
}
