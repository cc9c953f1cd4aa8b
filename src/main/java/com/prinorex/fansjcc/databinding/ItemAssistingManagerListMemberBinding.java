/*
 * Gives typed access to the ten child views of one assisting-manager row. inflate inflates the
 * layout detached, optionally adds it to the parent, and passes the root to bind. bind looks up
 * every child by id in the order the fields are declared and throws at the first one that is
 * absent, naming its resource. Only bind calls the private constructor, so a binding exists only
 * when all ten views were found and the root is a LinearLayout.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * Binding for item_assisting_manager_list_member: one appointed assisting manager with avatar, badges, medal, exp and appointment time.
 */
public final class ItemAssistingManagerListMemberBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final TextView tvNickname;

    @NonNull
    public final ImageView ivMembership;

    /**
     * Declared as SDTextView despite its name, so the view with id iv_level must be that widget
     * type.
     */
    @NonNull
    public final SDTextView ivLevel;

    /**
     * A FrameLayout holding the medal views; callers can hide the whole group through this field.
     */
    @NonNull
    public final FrameLayout llMedal;

    /**
     * Declared as SDTextView, so tv_medal_name must be that widget type.
     */
    @NonNull
    public final SDTextView tvMedalName;

    @NonNull
    public final ImageView ivMedal;

    @NonNull
    public final TextView tvExp;

    @NonNull
    public final TextView tvAppointmentTime;

    /**
     * Typed as plain View, so any view with id view_divider satisfies bind.
     */
    @NonNull
    public final View viewDivider;

    /**
     * Stores each argument in its matching field unchanged; unlike the member row binding, no
     * alias fields are kept.
     */
    private ItemAssistingManagerListMemberBinding(@NonNull LinearLayout root, @NonNull ImageView ivAvatar, @NonNull TextView tvNickname, @NonNull ImageView ivMembership, @NonNull SDTextView ivLevel, @NonNull FrameLayout llMedal, @NonNull SDTextView tvMedalName, @NonNull ImageView ivMedal, @NonNull TextView tvExp, @NonNull TextView tvAppointmentTime, @NonNull View viewDivider) {
        this.root = root;
        this.ivAvatar = ivAvatar;
        this.tvNickname = tvNickname;
        this.ivMembership = ivMembership;
        this.ivLevel = ivLevel;
        this.llMedal = llMedal;
        this.tvMedalName = tvMedalName;
        this.ivMedal = ivMedal;
        this.tvExp = tvExp;
        this.tvAppointmentTime = tvAppointmentTime;
        this.viewDivider = viewDivider;
    }

    @NonNull
    public static ItemAssistingManagerListMemberBinding bind(@NonNull View view) {
        // id is reused for each lookup, so missing() reports whichever id failed last.
        int id;
        id = R.id.iv_avatar;
        // First of ten lookups; a row layout lacking iv_avatar fails here before any other view is
        // checked.
        ImageView ivAvatar = ViewFinder.findChildViewById(view, id);
        if (ivAvatar == null) {
            throw missing(view, id);
        }
        id = R.id.tv_nickname;
        TextView tvNickname = ViewFinder.findChildViewById(view, id);
        if (tvNickname == null) {
            throw missing(view, id);
        }
        id = R.id.iv_membership;
        ImageView ivMembership = ViewFinder.findChildViewById(view, id);
        if (ivMembership == null) {
            throw missing(view, id);
        }
        id = R.id.iv_level;
        SDTextView ivLevel = ViewFinder.findChildViewById(view, id);
        if (ivLevel == null) {
            throw missing(view, id);
        }
        id = R.id.ll_medal;
        FrameLayout llMedal = ViewFinder.findChildViewById(view, id);
        if (llMedal == null) {
            throw missing(view, id);
        }
        id = R.id.tv_medal_name;
        SDTextView tvMedalName = ViewFinder.findChildViewById(view, id);
        if (tvMedalName == null) {
            throw missing(view, id);
        }
        id = R.id.iv_medal;
        ImageView ivMedal = ViewFinder.findChildViewById(view, id);
        if (ivMedal == null) {
            throw missing(view, id);
        }
        id = R.id.tv_exp;
        TextView tvExp = ViewFinder.findChildViewById(view, id);
        if (tvExp == null) {
            throw missing(view, id);
        }
        id = R.id.tv_appointment_time;
        TextView tvAppointmentTime = ViewFinder.findChildViewById(view, id);
        if (tvAppointmentTime == null) {
            throw missing(view, id);
        }
        // Last lookup; getting past it means all ten children were found.
        id = R.id.view_divider;
        View viewDivider = ViewFinder.findChildViewById(view, id);
        if (viewDivider == null) {
            throw missing(view, id);
        }
        // The root must be a LinearLayout, or the cast throws ClassCastException.
        return new ItemAssistingManagerListMemberBinding((LinearLayout) view, ivAvatar, tvNickname, ivMembership, ivLevel, llMedal, tvMedalName, ivMedal, tvExp, tvAppointmentTime, viewDivider);
    }

    private static NullPointerException missing(View view, int id) {
        // Builds the exception for bind to throw. getResourceName gives the full
        // package:type/entry name, so the message names the missing view.
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemAssistingManagerListMemberBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemAssistingManagerListMemberBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached, so the call returns the row itself instead of the parent that
        // LayoutInflater returns when attaching.
        View view = layoutInflater.inflate(R.layout.item_assisting_manager_list_member, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent.
            parent.addView(view);
        }
        return bind(view);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout that bind received; this is the view to add to a container or
        // list.
        return this.root;
    }
}
