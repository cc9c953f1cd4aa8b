/*
 * Gives typed access to the seven child views of a team-list member row. inflate inflates the
 * layout detached, optionally attaches it, and calls bind. bind looks up the audit, avatar,
 * hidden, exp, level, name and role views in that order and throws at the first missing one,
 * naming its resource id. The constructor also stores each view under a one-letter alias that
 * holds the same reference.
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

import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * Binding for item_assistant_member: one member or application row of the assistant team list.
 */
public final class ItemAssistantMemberBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView auditButton;

    @NonNull
    public final TextView b;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final ImageView c;

    @NonNull
    public final ImageView hiddenView;

    @NonNull
    public final ImageView d;

    @NonNull
    public final TextView expText;

    @NonNull
    public final TextView e;

    /**
     * Declared as SDTextView, so the view with id level_badge must be that widget type.
     */
    @NonNull
    public final SDTextView levelBadge;

    @NonNull
    public final SDTextView f;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView g;

    @NonNull
    public final TextView roleText;

    @NonNull
    public final TextView h;

    /**
     * Each named field and the alias assigned after it get the same argument: b and auditButton, c
     * and avatarImage, and so on up to h and roleText refer to one view. A change made through
     * either field shows on both.
     */
    private ItemAssistantMemberBinding(@NonNull LinearLayout root, @NonNull TextView auditButton, @NonNull ImageView avatarImage, @NonNull ImageView hiddenView, @NonNull TextView expText, @NonNull SDTextView levelBadge, @NonNull TextView nameText, @NonNull TextView roleText) {
        this.root = root;
        this.auditButton = auditButton;
        this.b = auditButton;
        this.avatarImage = avatarImage;
        this.c = avatarImage;
        this.hiddenView = hiddenView;
        this.d = hiddenView;
        this.expText = expText;
        this.e = expText;
        this.levelBadge = levelBadge;
        this.f = levelBadge;
        this.nameText = nameText;
        this.g = nameText;
        this.roleText = roleText;
        this.h = roleText;
    }

    @NonNull
    public static ItemAssistantMemberBinding bind(@NonNull View view) {
        // id is reassigned before each lookup, so missing() always receives the id that just
        // failed.
        int id;
        id = R.id.audit_button;
        // Lookups run in a fixed order, and only the first missing id is reported, even if several
        // are absent.
        TextView auditButton = ViewFinder.findChildViewById(view, id);
        if (auditButton == null) {
            throw missing(view, id);
        }
        id = R.id.avatar_image;
        ImageView avatarImage = ViewFinder.findChildViewById(view, id);
        if (avatarImage == null) {
            throw missing(view, id);
        }
        id = R.id.hidden_view;
        ImageView hiddenView = ViewFinder.findChildViewById(view, id);
        if (hiddenView == null) {
            throw missing(view, id);
        }
        id = R.id.exp_text;
        TextView expText = ViewFinder.findChildViewById(view, id);
        if (expText == null) {
            throw missing(view, id);
        }
        id = R.id.level_badge;
        SDTextView levelBadge = ViewFinder.findChildViewById(view, id);
        if (levelBadge == null) {
            throw missing(view, id);
        }
        id = R.id.name_text;
        TextView nameText = ViewFinder.findChildViewById(view, id);
        if (nameText == null) {
            throw missing(view, id);
        }
        id = R.id.role_text;
        TextView roleText = ViewFinder.findChildViewById(view, id);
        if (roleText == null) {
            throw missing(view, id);
        }
        // The root must be a LinearLayout, or the cast throws ClassCastException.
        return new ItemAssistantMemberBinding((LinearLayout) view, auditButton, avatarImage, hiddenView, expText, levelBadge, nameText, roleText);
    }

    private static NullPointerException missing(View view, int id) {
        // Returns the exception for bind to throw, with the full resource name of the absent id in
        // the message.
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemAssistantMemberBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemAssistantMemberBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached, so bind receives the row root and the parent only provides layout
        // params.
        View view = layoutInflater.inflate(R.layout.item_assistant_member, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(view);
        }
        return bind(view);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }
}
