/*
 * Binds a layout whose ConstraintLayout root holds an ImageView and three TextViews, exposed as
 * avatar, tvName, subTitle and tvFollow. inflate creates the view from R.layout.r9 and passes it
 * to bind. bind resolves the four children in order, R.id.Da, R.id.Ea, R.id.Fa, R.id.Ga. It stops
 * at the first one that is missing and throws with that id's resource name.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ItemFanDomSearchBinding implements ViewBinding {

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final TextView subTitle;

    @NonNull
    public final TextView tvFollow;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final ConstraintLayout root;

    /**
     * The three TextView parameters have the same type, so passing them in the wrong order would
     * compile but swap what each field shows.
     */
    private ItemFanDomSearchBinding(@NonNull ConstraintLayout root, @NonNull ImageView avatar, @NonNull TextView tvName, @NonNull TextView subTitle, @NonNull TextView tvFollow) {
        this.root = root;
        this.avatar = avatar;
        this.tvName = tvName;
        this.subTitle = subTitle;
        this.tvFollow = tvFollow;
    }

    @NonNull
    public static ItemFanDomSearchBinding bind(@NonNull View view) {
        // The avatar is looked up first, so a layout lacking every child reports R.id.Da.
        int id = R.id.Da;
        ImageView avatar = (ImageView) ViewFinder.findChildViewById(view, id);
        if (avatar != null) {
            id = R.id.Ea;
            // Each later step reassigns id before its lookup, keeping the failure message tied to
            // the step that failed.
            TextView tvName = (TextView) ViewFinder.findChildViewById(view, id);
            if (tvName != null) {
                id = R.id.Fa;
                TextView subTitle = (TextView) ViewFinder.findChildViewById(view, id);
                if (subTitle != null) {
                    id = R.id.Ga;
                    // The last lookup, under R.id.Ga, fills tvFollow. Only when it succeeds is the
                    // root cast and the binding built.
                    TextView tvFollow = (TextView) ViewFinder.findChildViewById(view, id);
                    if (tvFollow != null) {
                        // Constructor arguments follow lookup order, whatever order the fields are
                        // declared in.
                        return new ItemFanDomSearchBinding((ConstraintLayout) view, avatar, tvName, subTitle, tvFollow);
                    }
                }
            }
        }
        // For example, a layout with R.id.Da and R.id.Ea but no R.id.Fa throws here with id equal
        // to R.id.Fa, and R.id.Ga is never checked.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemFanDomSearchBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Uses a null parent and false, so the root comes back detached.
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ItemFanDomSearchBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false even when attachToParent is true, so the inflater returns the inflated root
        // rather than viewGroup, and bind gets that root.
        View root = layoutInflater.inflate(R.layout.r9, viewGroup, false);
        if (attachToParent) {
            // Requires a non-null viewGroup whenever attachToParent is true.
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
