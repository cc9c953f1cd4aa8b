/*
 * Wraps the inflated header_my_recommend_records_short_dra layout so callers get its root
 * LinearLayout and the total-count TextView as typed fields. Both inflate overloads end in bind.
 * bind looks the text view up by R.id.totalCountText and fails at once with a NullPointerException
 * naming the id if the view is absent, so a constructed binding never holds a null view.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * Header of my recommendation records: the total recommendation count.
 */
public final class HeaderMyRecommendRecordsShortDraBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView totalCountText;

    private HeaderMyRecommendRecordsShortDraBinding(@NonNull LinearLayout rootView, @NonNull TextView totalCountText) {
        this.rootView = rootView;
        this.totalCountText = totalCountText;
    }

    @NonNull
    public static HeaderMyRecommendRecordsShortDraBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderMyRecommendRecordsShortDraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, a non-null parent only supplies layout params and does not
        // receive the view. The view is added below only when asked, so attachToParent true needs
        // a non-null parent.
        View view = inflater.inflate(R.layout.header_my_recommend_records_short_dra, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static HeaderMyRecommendRecordsShortDraBinding bind(@NonNull View view) {
        int id;
        id = R.id.totalCountText;
        TextView totalCountText = (TextView) ViewFinder.ViewFinder(view, id);
        if (totalCountText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        // The cast needs the layout's root to be a LinearLayout; any other root throws
        // ClassCastException here.
        return new HeaderMyRecommendRecordsShortDraBinding((LinearLayout) view, totalCountText);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
