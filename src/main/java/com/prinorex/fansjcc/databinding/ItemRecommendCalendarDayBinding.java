/*
 * Binds the R.layout.Qb day cell and hands callers its SDLinearLayout root and six typed children:
 * an image, a container, two text views and two plain views. inflate creates the view tree and
 * bind resolves the children one by one in a fixed order. The first child that cannot be found
 * stops the process with a NullPointerException naming its ID, so a partly built binding never
 * escapes.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.layout.SDLinearLayout;
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * Every field is final and assigned only by the private constructor, which bind calls once all six
 * lookups have returned non-null views.
 */
public final class ItemRecommendCalendarDayBinding implements ViewBinding {
    @NonNull
    public final SDLinearLayout root;

    @NonNull
    public final ImageView image;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final SDTextView dateText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final View dotLeft;

    @NonNull
    public final View dotRight;

    private ItemRecommendCalendarDayBinding(@NonNull SDLinearLayout root, @NonNull ImageView image, @NonNull LinearLayout container, @NonNull SDTextView dateText, @NonNull TextView countText, @NonNull View dotLeft, @NonNull View dotRight) {
        this.root = root;
        this.image = image;
        this.container = container;
        this.dateText = dateText;
        this.countText = countText;
        this.dotLeft = dotLeft;
        this.dotRight = dotRight;
    }

    @Override
    @NonNull
    public SDLinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemRecommendCalendarDayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecommendCalendarDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the parent only provides layout params. When
        // attachToParent is true, the root is added with addView, which requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.Qb, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ItemRecommendCalendarDayBinding bind(@NonNull View rootView) {
        int id;

        // The lookups run in the order Lk, Uo, SW, CZ, b20, c20, and each one overwrites id before
        // it runs. If CZ is missing, for instance, id still holds CZ when control breaks out, and
        // b20 and c20 are never searched.
        missingId: {
            id = R.id.Lk;
            ImageView image = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.Uo;
            LinearLayout container = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.SW;
            SDTextView dateText = (SDTextView) ViewFinder.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.CZ;
            TextView countText = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = R.id.b20;
            // These two children are kept as plain View because nothing here needs a narrower
            // type, so no cast is applied to them.
            View dotLeft = ViewFinder.findChildViewById(rootView, id);
            if (dotLeft == null) {
                break missingId;
            }

            id = R.id.c20;
            View dotRight = ViewFinder.findChildViewById(rootView, id);
            if (dotRight == null) {
                break missingId;
            }

            // The root is cast to SDLinearLayout. A layout whose root has another type makes this
            // line throw ClassCastException.
            return new ItemRecommendCalendarDayBinding((SDLinearLayout) rootView, image, container, dateText, countText, dotLeft, dotRight);
        }
        // This line runs only after a break. getResourceName converts the last ID tried into a
        // readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
