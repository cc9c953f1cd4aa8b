/*
 * Binds the twenty children of the layout R.layout.K0 to typed fields behind a FrameLayout root.
 * The inflate overloads create the view tree and pass it to bind. bind resolves each child id one
 * after another, casts each result to its widget class, and stops at the first null to throw an
 * error naming that id. Only a fully resolved tree reaches the private constructor, so callers can
 * use every field without null checks.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.dataeye.design.widget.TitleBarView;
import com.google.android.flexbox.FlexboxLayout;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * All twenty-one fields are final and public. Reading or changing the widgets' content is left
 * entirely to the caller; this class only stores the references.
 */
public final class ActivityPlushDollCreateBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final LinearLayout firstLayout;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView infoText;

    @NonNull
    public final TextView label1;

    @NonNull
    public final TextView label2;

    @NonNull
    public final TextView label3;

    @NonNull
    public final TextView label4;

    /**
     * An EditText bound like the other children. Reading or checking what the user typed is up to
     * the caller, since nothing here listens to it.
     */
    @NonNull
    public final EditText nameInput;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final TitleBarView secondTitleBar;

    @NonNull
    public final TextView secondValueText;

    @NonNull
    public final LinearLayout sectionLayout;

    @NonNull
    public final SDTextView subtitleText;

    @NonNull
    public final SDTextView submitText;

    /**
     * A FlexboxLayout from the Google flexbox library. bind casts straight to this class, so the
     * view with id en must be of that type.
     */
    @NonNull
    public final FlexboxLayout tagLayout;

    @NonNull
    public final TitleBarView titleBar;

    @NonNull
    public final SDTextView titleText;

    @NonNull
    public final TextView valueText;

    /**
     * Parameters follow the lookup order in bind, not the order in which the fields are declared.
     * Many parameters share a type, so swapping two of the same type would still compile while
     * binding the wrong view; keep this list and the call in bind in step.
     */
    private ActivityPlushDollCreateBinding(@NonNull FrameLayout rootView, @NonNull SDTextView titleText, @NonNull SDTextView subtitleText, @NonNull EditText nameInput, @NonNull ImageView firstImage, @NonNull ImageView secondImage, @NonNull LinearLayout firstLayout, @NonNull FlexboxLayout tagLayout, @NonNull LinearLayout sectionLayout, @NonNull LinearLayout footerLayout, @NonNull TextView label1, @NonNull TextView label2, @NonNull TextView label3, @NonNull TextView label4, @NonNull TitleBarView titleBar, @NonNull TitleBarView secondTitleBar, @NonNull TextView hintText, @NonNull TextView infoText, @NonNull SDTextView submitText, @NonNull TextView valueText, @NonNull TextView secondValueText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.nameInput = nameInput;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.firstLayout = firstLayout;
        this.tagLayout = tagLayout;
        this.sectionLayout = sectionLayout;
        this.footerLayout = footerLayout;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.titleBar = titleBar;
        this.secondTitleBar = secondTitleBar;
        this.hintText = hintText;
        this.infoText = infoText;
        this.submitText = submitText;
        this.valueText = valueText;
        this.secondValueText = secondValueText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPlushDollCreateBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so that after a break it still names the failed
        // lookup for the message below.
        int id;
        missingId: {
        // Lookups run in this fixed order and stop at the first null. For example, if both e3 and
        // C9 are missing, the message reports e3.
        id = R.id.e3;
        SDTextView titleText = (SDTextView) ViewFinder.ViewFinder(rootView, id);
        if (titleText == null) {
            break missingId;
        }
        id = R.id.i3;
        SDTextView subtitleText = (SDTextView) ViewFinder.ViewFinder(rootView, id);
        if (subtitleText == null) {
            break missingId;
        }
        id = R.id.C9;
        EditText nameInput = (EditText) ViewFinder.ViewFinder(rootView, id);
        if (nameInput == null) {
            break missingId;
        }
        id = R.id.gk;
        ImageView firstImage = (ImageView) ViewFinder.ViewFinder(rootView, id);
        if (firstImage == null) {
            break missingId;
        }
        id = R.id.Mk;
        ImageView secondImage = (ImageView) ViewFinder.ViewFinder(rootView, id);
        if (secondImage == null) {
            break missingId;
        }
        id = R.id.Tm;
        LinearLayout firstLayout = (LinearLayout) ViewFinder.ViewFinder(rootView, id);
        if (firstLayout == null) {
            break missingId;
        }
        id = R.id.en;
        FlexboxLayout tagLayout = (FlexboxLayout) ViewFinder.ViewFinder(rootView, id);
        if (tagLayout == null) {
            break missingId;
        }
        id = R.id.rw;
        LinearLayout sectionLayout = (LinearLayout) ViewFinder.ViewFinder(rootView, id);
        if (sectionLayout == null) {
            break missingId;
        }
        id = R.id.sw;
        LinearLayout footerLayout = (LinearLayout) ViewFinder.ViewFinder(rootView, id);
        if (footerLayout == null) {
            break missingId;
        }
        // label1 to label4 come from four separate ids and each is required. A layout that drops
        // any one of them makes bind throw rather than leave that field null.
        id = R.id.hI;
        TextView label1 = (TextView) ViewFinder.ViewFinder(rootView, id);
        if (label1 == null) {
            break missingId;
        }
        id = R.id.iI;
        TextView label2 = (TextView) ViewFinder.ViewFinder(rootView, id);
        if (label2 == null) {
            break missingId;
        }
        id = R.id.jI;
        TextView label3 = (TextView) ViewFinder.ViewFinder(rootView, id);
        if (label3 == null) {
            break missingId;
        }
        id = R.id.kI;
        TextView label4 = (TextView) ViewFinder.ViewFinder(rootView, id);
        if (label4 == null) {
            break missingId;
        }
        // The two TitleBarView fields come from ids XI and ZI. If either id resolves to a
        // different view class, the cast throws ClassCastException instead of the missing-view
        // error.
        id = R.id.XI;
        TitleBarView titleBar = (TitleBarView) ViewFinder.ViewFinder(rootView, id);
        if (titleBar == null) {
            break missingId;
        }
        id = R.id.ZI;
        TitleBarView secondTitleBar = (TitleBarView) ViewFinder.ViewFinder(rootView, id);
        if (secondTitleBar == null) {
            break missingId;
        }
        id = R.id.GW;
        TextView hintText = (TextView) ViewFinder.ViewFinder(rootView, id);
        if (hintText == null) {
            break missingId;
        }
        id = R.id.HW;
        TextView infoText = (TextView) ViewFinder.ViewFinder(rootView, id);
        if (infoText == null) {
            break missingId;
        }
        id = R.id.XW;
        SDTextView submitText = (SDTextView) ViewFinder.ViewFinder(rootView, id);
        if (submitText == null) {
            break missingId;
        }
        id = R.id.JZ;
        TextView valueText = (TextView) ViewFinder.ViewFinder(rootView, id);
        if (valueText == null) {
            break missingId;
        }
        id = R.id.KZ;
        TextView secondValueText = (TextView) ViewFinder.ViewFinder(rootView, id);
        if (secondValueText == null) {
            break missingId;
        }
        // This is reached only after all twenty lookups returned a view. The root must itself be a
        // FrameLayout, or the cast throws.
        return new ActivityPlushDollCreateBinding((FrameLayout) rootView, titleText, subtitleText, nameInput, firstImage, secondImage, firstLayout, tagLayout, sectionLayout, footerLayout, label1, label2, label3, label4, titleBar, secondTitleBar, hintText, infoText, submitText, valueText, secondValueText);
        }
        // Reached only by a break out of the block above. The numeric id is turned into its
        // resource name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityPlushDollCreateBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is neither attached nor given a parent's layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPlushDollCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is attached by hand rather than by the inflater, so bind gets the layout root
        // in both cases.
        View root = inflater.inflate(R.layout.K0, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
