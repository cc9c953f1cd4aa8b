/*
 * Binds R.layout.Bd, a LinearLayout-rooted layout, to nineteen required child views, among them a
 * StarLightValueTextView and a TriangleView from this app's view package. inflate creates the tree
 * and passes it to bind, and bind can also be handed an existing tree. bind looks the children up
 * in a fixed order, casting each to its field type except the first, which stays a plain View. The
 * first lookup that returns null ends binding with a NullPointerException naming that id. Only
 * when all nineteen succeed is the private constructor called, so an instance never holds a null
 * view.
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

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;
import com.prinorex.fansjcc.view.TriangleView;
import com.prinorex.fansjcc.view.starlight.StarLightValueTextView;

public final class ItemStarLightRankMonthBinding implements ViewBinding {
    /**
     * Root given to bind, cast to LinearLayout; any other root type fails that cast.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * Comes from R.id.L7 without a cast, so its view type is not checked.
     */
    @NonNull
    public final View dividerView;

    @NonNull
    public final TextView rankText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView changeText;

    @NonNull
    public final TextView unitText;

    @NonNull
    public final ImageView iconImage;

    /**
     * Cast from R.id.tt, so the layout must declare a StarLightValueTextView or a subclass there.
     */
    @NonNull
    public final StarLightValueTextView starValueText;

    @NonNull
    public final ImageView arrowIcon;

    @NonNull
    public final ImageView medalImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView flagImage;

    /**
     * Cast from R.id.xG; a lookup result of another type throws ClassCastException in bind.
     */
    @NonNull
    public final LinearLayout leftLayout;

    @NonNull
    public final LinearLayout rightLayout;

    @NonNull
    public final ImageView indicatorImage;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView footerText;

    /**
     * Last view checked in bind, under R.id.PK.
     */
    @NonNull
    public final TriangleView triangleView;

    /**
     * Twenty arguments in field declaration order; since many share a type such as TextView or
     * ImageView, bind must keep the same order or views land in the wrong fields without a compile
     * error.
     */
    private ItemStarLightRankMonthBinding(@NonNull LinearLayout rootView, @NonNull View dividerView,
            @NonNull TextView rankText, @NonNull TextView nameText, @NonNull TextView valueText,
            @NonNull TextView dateText, @NonNull TextView changeText, @NonNull TextView unitText,
            @NonNull ImageView iconImage, @NonNull StarLightValueTextView starValueText,
            @NonNull ImageView arrowIcon, @NonNull ImageView medalImage,
            @NonNull TextView titleText, @NonNull ImageView flagImage,
            @NonNull LinearLayout leftLayout, @NonNull LinearLayout rightLayout,
            @NonNull ImageView indicatorImage, @NonNull TextView labelText,
            @NonNull TextView footerText, @NonNull TriangleView triangleView) {
        this.rootView = rootView;
        this.dividerView = dividerView;
        this.rankText = rankText;
        this.nameText = nameText;
        this.valueText = valueText;
        this.dateText = dateText;
        this.changeText = changeText;
        this.unitText = unitText;
        this.iconImage = iconImage;
        this.starValueText = starValueText;
        this.arrowIcon = arrowIcon;
        this.medalImage = medalImage;
        this.titleText = titleText;
        this.flagImage = flagImage;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.indicatorImage = indicatorImage;
        this.labelText = labelText;
        this.footerText = footerText;
        this.triangleView = triangleView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStarLightRankMonthBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStarLightRankMonthBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the result is the new root rather than the parent; a given
        // parent only supplies layout params here.
        View root = inflater.inflate(R.layout.Bd, parent, false);
        // Requires a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStarLightRankMonthBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the first missing one can be reported.
        int id;
        // Each failing check below breaks out of this block, skipping the constructor call and
        // falling through to the exception with id left at the failed lookup.
        missingId: {
            id = R.id.L7;
            View dividerView = ViewFinder.findView(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = R.id.mt;
            TextView rankText = (TextView) ViewFinder.findView(rootView, id);
            if (rankText == null) {
                break missingId;
            }

            id = R.id.nt;
            TextView nameText = (TextView) ViewFinder.findView(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.ot;
            TextView valueText = (TextView) ViewFinder.findView(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = R.id.pt;
            TextView dateText = (TextView) ViewFinder.findView(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.qt;
            TextView changeText = (TextView) ViewFinder.findView(rootView, id);
            if (changeText == null) {
                break missingId;
            }

            id = R.id.rt;
            TextView unitText = (TextView) ViewFinder.findView(rootView, id);
            if (unitText == null) {
                break missingId;
            }

            id = R.id.st;
            ImageView iconImage = (ImageView) ViewFinder.findView(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.tt;
            // Example: if the lookups up to R.id.st succeed and this one returns null, id is
            // R.id.tt and the exception message names that resource.
            StarLightValueTextView starValueText = (StarLightValueTextView) ViewFinder.findView(rootView, id);
            if (starValueText == null) {
                break missingId;
            }

            id = R.id.ut;
            ImageView arrowIcon = (ImageView) ViewFinder.findView(rootView, id);
            if (arrowIcon == null) {
                break missingId;
            }

            id = R.id.vt;
            ImageView medalImage = (ImageView) ViewFinder.findView(rootView, id);
            if (medalImage == null) {
                break missingId;
            }

            id = R.id.wt;
            TextView titleText = (TextView) ViewFinder.findView(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.xt;
            ImageView flagImage = (ImageView) ViewFinder.findView(rootView, id);
            if (flagImage == null) {
                break missingId;
            }

            id = R.id.xG;
            LinearLayout leftLayout = (LinearLayout) ViewFinder.findView(rootView, id);
            if (leftLayout == null) {
                break missingId;
            }

            id = R.id.yG;
            LinearLayout rightLayout = (LinearLayout) ViewFinder.findView(rootView, id);
            if (rightLayout == null) {
                break missingId;
            }

            id = R.id.zG;
            ImageView indicatorImage = (ImageView) ViewFinder.findView(rootView, id);
            if (indicatorImage == null) {
                break missingId;
            }

            id = R.id.AG;
            TextView labelText = (TextView) ViewFinder.findView(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.BG;
            TextView footerText = (TextView) ViewFinder.findView(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = R.id.PK;
            // A null here still ends in the exception for R.id.PK even though eighteen views were
            // already found; those found views are simply dropped.
            TriangleView triangleView = (TriangleView) ViewFinder.findView(rootView, id);
            if (triangleView == null) {
                break missingId;
            }

            // Reached only after all nineteen lookups return non-null views.
            return new ItemStarLightRankMonthBinding((LinearLayout) rootView, dividerView, rankText, nameText, valueText, dateText, changeText, unitText, iconImage, starValueText, arrowIcon, medalImage, titleText, flagImage, leftLayout, rightLayout, indicatorImage, labelText, footerText, triangleView);
        }
        // getResourceName converts the id to its full resource name for the message and throws
        // Resources.NotFoundException for an id with no name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
