/*
 * Binds the dialog_scrapbook_pick_member layout to typed fields. inflate creates the view tree and
 * passes its root to bind. bind fetches the RecyclerView and the cancel TextView by id and either
 * wraps them with the LinearLayout root or throws with the resource name of the first view not
 * found. Instances come only from bind, so a binding that exists always has both views set.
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
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * Binds layout R.layout.dialog_scrapbook_pick_member: the member-choice dialog of a scrapbook: member list and cancel button.
 */
public final class DialogScrapbookPickMemberBinding implements ViewBinding {
    /**
     * Private, so callers reach it only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView cancelButton;

    private DialogScrapbookPickMemberBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView, @NonNull TextView cancelButton) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.cancelButton = cancelButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogScrapbookPickMemberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogScrapbookPickMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the layout root comes back for bind instead of the parent. Any
        // requested attach happens by hand on the next line and needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_scrapbook_pick_member, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogScrapbookPickMemberBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so after a break it still holds the id that failed.
        // recyclerView is checked before cancelButton.
        missingId: {
            id = R.id.recyclerView;
            // No cast is written here: the lookup's result type comes from the assignment target,
            // so a view of another type under this id fails at this assignment.
            RecyclerView recyclerView = ViewFinder.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.cancelButton;
            TextView cancelButton = ViewFinder.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }
            // The root is cast to LinearLayout, so a layout whose root is another type fails here
            // with ClassCastException.
            return new DialogScrapbookPickMemberBinding((LinearLayout) rootView, recyclerView, cancelButton);
        }
        // getResourceName yields package:type/entry, for example <package>:id/cancelButton when
        // only the cancel view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
