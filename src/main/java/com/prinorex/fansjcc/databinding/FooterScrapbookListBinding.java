/*
 * Wraps the layout R.layout.U4, whose root is itself a single SDTextView, so there are no children
 * to resolve and the root is the only field. Both inflate overloads inflate the layout detached,
 * optionally add it to a parent, and pass it to bind, which rejects null and casts the view to
 * SDTextView.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;

public final class FooterScrapbookListBinding implements ViewBinding {

    @NonNull
    public final SDTextView rootView;

    private FooterScrapbookListBinding(@NonNull SDTextView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static FooterScrapbookListBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root of any other type fails this cast with ClassCastException.
        return new FooterScrapbookListBinding((SDTextView) rootView);
    }

    @NonNull
    public static FooterScrapbookListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public SDTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static FooterScrapbookListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.U4, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }
}
