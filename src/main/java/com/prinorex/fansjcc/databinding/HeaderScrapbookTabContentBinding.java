/*
 * Binds a header whose LinearLayout root holds two sub-layouts, each wrapped in its own binding
 * class. bind finds each container by ID and passes it to that binding's bind. The lookup of
 * children inside each container is therefore left to the nested binding, which can throw before
 * this class finishes.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class HeaderScrapbookTabContentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final HeaderScrapbookBookCardBinding bookCard;

    @NonNull
    public final HeaderScrapbookEditorListBinding editorList;

    private HeaderScrapbookTabContentBinding(@NonNull LinearLayout root, @NonNull HeaderScrapbookBookCardBinding bookCard, @NonNull HeaderScrapbookEditorListBinding editorList) {
        this.root = root;
        this.bookCard = bookCard;
        this.editorList = editorList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static HeaderScrapbookTabContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderScrapbookTabContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false makes the root take layout params from it.
        // attachToParent true then calls addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.c7, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderScrapbookTabContentBinding bind(@NonNull View rootView) {
        // id tracks the last lookup, so the message names the first absent container: c1, or e9
        // once c1 has been found.
        int id;
        id = R.id.c1;
        View bookCardView = ViewFinder.findView(rootView, id);
        if (bookCardView != null) {
            // The book card is bound before e9 is looked up, so an error inside it surfaces before
            // a missing e9 would be reported.
            HeaderScrapbookBookCardBinding bookCard = HeaderScrapbookBookCardBinding.bind(bookCardView);
            id = R.id.e9;
            View editorListView = ViewFinder.findView(rootView, id);
            if (editorListView != null) {
                // This bind casts editorListView to ConstraintLayout and requires its zM, AM and
                // lN children. It throws, naming them, if any is absent.
                HeaderScrapbookEditorListBinding editorList = HeaderScrapbookEditorListBinding.bind(editorListView);
                return new HeaderScrapbookTabContentBinding((LinearLayout) rootView, bookCard, editorList);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
