/*
 * View binding for the auth layout. It finds eleven required child views under a ConstraintLayout
 * root and holds them, with the root, in final fields. Callers either use an inflate overload or
 * hand an inflated tree to bind, and both paths build the object only through bind. bind looks the
 * views up in a fixed order and stops at the first one ViewFinder.findView returns as null,
 * turning that view's id into a resource name for a NullPointerException message. As a result, no
 * field of a finished instance is null.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.dataeye.design.widget.TitleBarView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ActivityAuthBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final SDTextView sdTextView;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final EditText firstEditText;
    @NonNull
    public final EditText secondEditText;
    @NonNull
    public final TitleBarView titleBar;
    @NonNull
    public final TextView textView1;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final TextView textView4;
    @NonNull
    public final TextView textView5;
    @NonNull
    public final TextView textView6;

    /**
     * Parameter names do not match the fields: textView7 to textView12 fill textView1 to textView6
     * in that order, and sdTextView1 fills sdTextView.
     */
    private ActivityAuthBinding(@NonNull ConstraintLayout rootView, @NonNull SDTextView sdTextView1, @NonNull CheckBox checkBox, @NonNull EditText firstEditText, @NonNull EditText secondEditText, @NonNull TitleBarView titleBar, @NonNull TextView textView7, @NonNull TextView textView8, @NonNull TextView textView9, @NonNull TextView textView10, @NonNull TextView textView11, @NonNull TextView textView12) {
        this.rootView = rootView;
        this.sdTextView = sdTextView1;
        this.checkBox = checkBox;
        this.firstEditText = firstEditText;
        this.secondEditText = secondEditText;
        this.titleBar = titleBar;
        this.textView1 = textView7;
        this.textView2 = textView8;
        this.textView3 = textView9;
        this.textView4 = textView10;
        this.textView5 = textView11;
        this.textView6 = textView12;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root that was passed to bind, typed as ConstraintLayout.
        return rootView;
    }

    @NonNull
    public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent and no attaching, so the returned root has no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false even when attaching is asked for, so parent only supplies
        // layout parameters and the root is added below exactly once; a true attachToParent with a
        // null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_auth, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAuthBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId:
        {
            // id is set before each lookup so that, after a break, it still holds the id that
            // failed.
            id = R.id.auth_sd_text;
            SDTextView sdTextView = (SDTextView) ViewFinder.findView(rootView, id);
            if (sdTextView == null) {
                break missingId;
            }

            id = R.id.auth_check_box;
            CheckBox checkBox = (CheckBox) ViewFinder.findView(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.auth_first_edit;
            EditText firstEditText = (EditText) ViewFinder.findView(rootView, id);
            if (firstEditText == null) {
                break missingId;
            }

            id = R.id.auth_second_edit;
            EditText secondEditText = (EditText) ViewFinder.findView(rootView, id);
            if (secondEditText == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBarView titleBar = (TitleBarView) ViewFinder.findView(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.auth_first_text;
            TextView textView1 = (TextView) ViewFinder.findView(rootView, id);
            if (textView1 == null) {
                break missingId;
            }

            id = R.id.auth_second_text;
            TextView textView2 = (TextView) ViewFinder.findView(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.auth_third_text;
            TextView textView3 = (TextView) ViewFinder.findView(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            id = R.id.auth_fourth_text;
            TextView textView4 = (TextView) ViewFinder.findView(rootView, id);
            if (textView4 == null) {
                break missingId;
            }

            id = R.id.auth_fifth_text;
            TextView textView5 = (TextView) ViewFinder.findView(rootView, id);
            if (textView5 == null) {
                break missingId;
            }

            id = R.id.auth_sixth_text;
            TextView textView6 = (TextView) ViewFinder.findView(rootView, id);
            if (textView6 == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeed; the cast requires the root itself to
            // be a ConstraintLayout.
            return new ActivityAuthBinding((ConstraintLayout) rootView, sdTextView, checkBox,
                    firstEditText, secondEditText, titleBar, textView1, textView2, textView3, textView4,
                    textView5, textView6);
        }
        // getResourceName gives the full package:type/entry name; for example, if auth_check_box
        // is missing, the message ends with the full resource name of that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
