/*
 * Binds one system-message item of item_message_sys_pic. inflate creates the item and hands the
 * root to bind. bind fetches ten children by id in declaration order, throwing through missing at
 * the first absent one, then stores them in public final fields alongside the root. Callers fill
 * the views themselves; the reward RecyclerView, for instance, gets no adapter here.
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

import androidx.recyclerview.widget.RecyclerView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * Binding for item_message_sys_pic: one system message with title, content, picture, reward grid and jump button.
 */
public final class ItemMessageSysPicBinding implements ViewBinding {

    /**
     * Outer LinearLayout: the same object getRoot returns, also readable directly.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTime;

    /**
     * view_unread and view_jump_line are bound as plain View, so any view class under those ids is
     * accepted.
     */
    @NonNull
    public final View viewUnread;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final LinearLayout layoutReward;

    /**
     * Bound without an adapter or layout manager; a caller must set both before the list shows any
     * award cells.
     */
    @NonNull
    public final RecyclerView recyclerAwards;

    @NonNull
    public final View viewJumpLine;

    @NonNull
    public final TextView btnJump;

    /**
     * The parameter order matches bind's lookups. Six of the parameters are TextViews, so a
     * mismatch at the call site would compile and send text to the wrong view.
     */
    private ItemMessageSysPicBinding(@NonNull LinearLayout root, @NonNull TextView tvName, @NonNull TextView tvTime, @NonNull View viewUnread, @NonNull TextView tvTitle, @NonNull TextView tvContent, @NonNull ImageView ivImage, @NonNull LinearLayout layoutReward, @NonNull RecyclerView recyclerAwards, @NonNull View viewJumpLine, @NonNull TextView btnJump) {
        this.root = root;
        this.tvName = tvName;
        this.tvTime = tvTime;
        this.viewUnread = viewUnread;
        this.tvTitle = tvTitle;
        this.tvContent = tvContent;
        this.ivImage = ivImage;
        this.layoutReward = layoutReward;
        this.recyclerAwards = recyclerAwards;
        this.viewJumpLine = viewJumpLine;
        this.btnJump = btnJump;
    }

    @NonNull
    public static ItemMessageSysPicBinding bind(@NonNull View view) {
        int id;
        id = R.id.tv_name;
        TextView tvName = ViewFinder.findChildViewById(view, id);
        if (tvName == null) {
            throw missing(view, id);
        }
        id = R.id.tv_time;
        TextView tvTime = ViewFinder.findChildViewById(view, id);
        if (tvTime == null) {
            throw missing(view, id);
        }
        id = R.id.view_unread;
        View viewUnread = ViewFinder.findChildViewById(view, id);
        if (viewUnread == null) {
            throw missing(view, id);
        }
        id = R.id.tv_title;
        TextView tvTitle = ViewFinder.findChildViewById(view, id);
        if (tvTitle == null) {
            throw missing(view, id);
        }
        id = R.id.tv_content;
        TextView tvContent = ViewFinder.findChildViewById(view, id);
        if (tvContent == null) {
            throw missing(view, id);
        }
        id = R.id.iv_image;
        ImageView ivImage = ViewFinder.findChildViewById(view, id);
        if (ivImage == null) {
            throw missing(view, id);
        }
        id = R.id.layout_reward;
        LinearLayout layoutReward = ViewFinder.findChildViewById(view, id);
        if (layoutReward == null) {
            throw missing(view, id);
        }
        id = R.id.recycler_awards;
        RecyclerView recyclerAwards = ViewFinder.findChildViewById(view, id);
        if (recyclerAwards == null) {
            throw missing(view, id);
        }
        id = R.id.view_jump_line;
        View viewJumpLine = ViewFinder.findChildViewById(view, id);
        if (viewJumpLine == null) {
            throw missing(view, id);
        }
        id = R.id.btn_jump;
        TextView btnJump = ViewFinder.findChildViewById(view, id);
        if (btnJump == null) {
            throw missing(view, id);
        }
        // The root element must be a LinearLayout for this cast to pass.
        return new ItemMessageSysPicBinding((LinearLayout) view, tvName, tvTime, viewUnread, tvTitle, tvContent, ivImage, layoutReward, recyclerAwards, viewJumpLine, btnJump);
    }

    /**
     * Returns the exception for bind to throw, with the id's resource name in the message.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemMessageSysPicBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemMessageSysPicBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.item_message_sys_pic, parent, false);
        if (attachToParent) {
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
