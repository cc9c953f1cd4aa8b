/*
 * Exposes the post screen layout from R.layout.P0 as typed final fields. inflate creates the tree
 * and passes its root to bind. bind runs twenty-three id lookups in a fixed order, keeps
 * twenty-two results as views, wraps one in ItemPostPhotoAddBinding, and calls the private
 * constructor only when all succeeded. A null lookup ends in a NullPointerException naming that
 * id. The root must be a LinearLayout because it is cast to one at construction, and instances
 * never change after bind returns them.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.TitleBarView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;
import com.prinorex.fansjcc.mention.MentionEditText;

/**
 * All fields are public, final and set once in the constructor; getRoot is the only ViewBinding
 * method implemented here.
 */
public final class ActivityPostBinding implements ViewBinding {
    /**
     * The view passed to bind itself, not looked up by id; getRoot returns this object.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ImageView moreImage;

    @NonNull
    public final TextView publishText;

    @NonNull
    public final FrameLayout progressFrame;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final LinearLayout toolbarLayout;

    /**
     * Typed as plain View and stored without a cast, so any view class at this id is accepted;
     * lineView is handled the same way.
     */
    @NonNull
    public final View divider;

    /**
     * Declared as the app's MentionEditText, so bind's cast requires that class or a subclass at
     * this id.
     */
    @NonNull
    public final MentionEditText mentionInput;

    @NonNull
    public final RecyclerView photoList;

    @NonNull
    public final ImageView imageIcon;

    @NonNull
    public final ImageView mentionIcon;

    @NonNull
    public final RecyclerView photoGrid;

    /**
     * A child binding, not a view; the add-item views are reached through it.
     */
    @NonNull
    public final ItemPostPhotoAddBinding photoAddItem;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final FrameLayout emojiFrame;

    @NonNull
    public final NestedScrollView scrollContainer;

    @NonNull
    public final EditText contentEdit;

    @NonNull
    public final View lineView;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final RecyclerView tagList;

    @NonNull
    public final TitleBarView titleBar;

    private ActivityPostBinding(@NonNull LinearLayout rootView, @NonNull ImageView backImage,
            @NonNull LinearLayout contentLayout, @NonNull ImageView moreImage, @NonNull TextView publishText,
            @NonNull FrameLayout progressFrame, @NonNull ProgressBar progressBar, @NonNull LinearLayout toolbarLayout,
            @NonNull View divider, @NonNull MentionEditText mentionInput, @NonNull RecyclerView photoList,
            @NonNull ImageView imageIcon, @NonNull ImageView mentionIcon, @NonNull RecyclerView photoGrid,
            @NonNull ItemPostPhotoAddBinding photoAddItem, @NonNull LinearLayout footerLayout,
            @NonNull FrameLayout emojiFrame, @NonNull NestedScrollView scrollContainer, @NonNull EditText contentEdit,
            @NonNull View lineView, @NonNull TextView countText, @NonNull TextView hintText,
            @NonNull RecyclerView tagList, @NonNull TitleBarView titleBar) {
        this.root = rootView;
        this.backImage = backImage;
        this.contentLayout = contentLayout;
        this.moreImage = moreImage;
        this.publishText = publishText;
        this.progressFrame = progressFrame;
        this.progressBar = progressBar;
        this.toolbarLayout = toolbarLayout;
        this.divider = divider;
        this.mentionInput = mentionInput;
        this.photoList = photoList;
        this.imageIcon = imageIcon;
        this.mentionIcon = mentionIcon;
        this.photoGrid = photoGrid;
        this.photoAddItem = photoAddItem;
        this.footerLayout = footerLayout;
        this.emojiFrame = emojiFrame;
        this.scrollContainer = scrollContainer;
        this.contentEdit = contentEdit;
        this.lineView = lineView;
        this.countText = countText;
        this.hintText = hintText;
        this.tagList = tagList;
        this.titleBar = titleBar;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ActivityPostBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is given so the inflater can build layout params for the root from it; false
        // keeps the return value the new root instead of the parent, and attaching happens below.
        View root = inflater.inflate(R.layout.P0, parent, false);
        // attachToParent true needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attaching, so a missing view throws with the root already inside parent.
        return bind(root);
    }

    @NonNull
    public static ActivityPostBinding bind(@NonNull View view) {
        // id tracks the id of the latest lookup. It is what the exception reports if that lookup
        // returns null. Lookups stop at the first missing view, so later gaps go unreported.
        int id = R.id.ao;
        // A view present at this id but of another class throws ClassCastException from the cast,
        // not the missing-view exception; every cast lookup below behaves alike.
        ImageView backImage = (ImageView) ViewFinder.find(view, id);
        // Each successful check opens the next level, so a new view means one more nesting level,
        // a field and a constructor argument in the same position.
        if (backImage != null) {
            id = R.id.bo;
            LinearLayout contentLayout = (LinearLayout) ViewFinder.find(view, id);
            if (contentLayout != null) {
                id = R.id.co;
                ImageView moreImage = (ImageView) ViewFinder.find(view, id);
                if (moreImage != null) {
                    id = R.id.eo;
                    TextView publishText = (TextView) ViewFinder.find(view, id);
                    if (publishText != null) {
                        id = R.id.os;
                        FrameLayout progressFrame = (FrameLayout) ViewFinder.find(view, id);
                        if (progressFrame != null) {
                            id = R.id.Fw;
                            ProgressBar progressBar = (ProgressBar) ViewFinder.find(view, id);
                            if (progressBar != null) {
                                id = R.id.uy;
                                LinearLayout toolbarLayout = (LinearLayout) ViewFinder.find(view, id);
                                if (toolbarLayout != null) {
                                    id = R.id.vy;
                                    View divider = ViewFinder.find(view, id);
                                    if (divider != null) {
                                        id = R.id.xy;
                                        MentionEditText mentionInput = (MentionEditText) ViewFinder.find(view, id);
                                        if (mentionInput != null) {
                                            id = R.id.Ay;
                                            RecyclerView photoList = (RecyclerView) ViewFinder.find(view, id);
                                            if (photoList != null) {
                                                id = R.id.By;
                                                ImageView imageIcon = (ImageView) ViewFinder.find(view, id);
                                                if (imageIcon != null) {
                                                    id = R.id.Gy;
                                                    ImageView mentionIcon = (ImageView) ViewFinder.find(view, id);
                                                    if (mentionIcon != null) {
                                                        id = R.id.Hy;
                                                        RecyclerView photoGrid = (RecyclerView) ViewFinder.find(view, id);
                                                        if (photoGrid != null) {
                                                            id = R.id.Iy;
                                                            View photoAddView = ViewFinder.find(view, id);
                                                            if (photoAddView != null) {
                                                                // The nested binding is created right after its view
                                                                // is found and before the next lookup, so anything
                                                                // its bind throws comes before ids further down are
                                                                // checked.
                                                                ItemPostPhotoAddBinding photoAddItem = ItemPostPhotoAddBinding.bind(photoAddView);
                                                                id = R.id.Ly;
                                                                LinearLayout footerLayout = (LinearLayout) ViewFinder.find(view, id);
                                                                if (footerLayout != null) {
                                                                    id = R.id.My;
                                                                    FrameLayout emojiFrame = (FrameLayout) ViewFinder.find(view, id);
                                                                    if (emojiFrame != null) {
                                                                        id = R.id.Ny;
                                                                        NestedScrollView scrollContainer = (NestedScrollView) ViewFinder.find(view, id);
                                                                        if (scrollContainer != null) {
                                                                            id = R.id.Py;
                                                                            EditText contentEdit = (EditText) ViewFinder.find(view, id);
                                                                            if (contentEdit != null) {
                                                                                id = R.id.Qy;
                                                                                View lineView = ViewFinder.find(view, id);
                                                                                if (lineView != null) {
                                                                                    id = R.id.cB;
                                                                                    TextView countText = (TextView) ViewFinder.find(view, id);
                                                                                    if (countText != null) {
                                                                                        id = R.id.fB;
                                                                                        TextView hintText = (TextView) ViewFinder.find(view, id);
                                                                                        if (hintText != null) {
                                                                                            id = R.id.jD;
                                                                                            RecyclerView tagList = (RecyclerView) ViewFinder.find(view, id);
                                                                                            if (tagList != null) {
                                                                                                // R.id.XI is the same title bar id used by the other
                                                                                                // bindings in this package.
                                                                                                id = R.id.XI;
                                                                                                TitleBarView titleBar = (TitleBarView) ViewFinder.find(view, id);
                                                                                                if (titleBar != null) {
                                                                                                    // Every local passed a null check on the way here;
                                                                                                    // the cast of view to LinearLayout is the last step
                                                                                                    // that can fail.
                                                                                                    return new ActivityPostBinding((LinearLayout) view, backImage, contentLayout, moreImage, publishText, progressFrame, progressBar, toolbarLayout, divider, mentionInput, photoList, imageIcon, mentionIcon, photoGrid, photoAddItem, footerLayout, emojiFrame, scrollContainer, contentEdit, lineView, countText, hintText, tagList, titleBar);
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup. The resource name of id turns the failing id into a
        // readable name in the crash message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
