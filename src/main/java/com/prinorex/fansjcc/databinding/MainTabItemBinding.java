/*
 * Binds R.layout.le, a LinearLayout with two SDTextView children found under JH and KH. The
 * inflate overloads delegate to bind, which throws with the resource name of the first id that is
 * not found.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class MainTabItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    /**
     * Here the view under JH must be an SDTextView; a different view type under that id fails at
     * the cast in bind with ClassCastException.
     */
    @NonNull
    public final SDTextView textView1;
    @NonNull
    public final SDTextView textView2;

    private MainTabItemBinding(@NonNull LinearLayout root, @NonNull SDTextView textView1,
            @NonNull SDTextView textView2) {
        this.root = root;
        this.textView1 = textView1;
        this.textView2 = textView2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static MainTabItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainTabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so bind receives the layout root; when attachToParent is true,
        // parent must be non-null.
        View view = inflater.inflate(R.layout.le, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static MainTabItemBinding bind(@NonNull View rootView) {
        int id;
        // The block ends early at the first null lookup, leaving id set to the id that was not
        // found.
        missingId: {
            id = R.id.JH;
            SDTextView textView1 = (SDTextView) ViewFinder.findChildViewById(rootView, id);
            if (textView1 == null) {
                break missingId;
            }

            id = R.id.KH;
            SDTextView textView2 = (SDTextView) ViewFinder.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            // Both children are non-null by this point; the root cast throws ClassCastException if
            // the root is not a LinearLayout.
            return new MainTabItemBinding((LinearLayout) rootView, textView1, textView2);
        }
        // For example, if JH resolves but KH does not, id is R.id.KH and the message carries its
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
