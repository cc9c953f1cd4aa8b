/*
 * Binds R.layout.activity_charity_certificate, rooted at a FrameLayout, into three references: two
 * ImageViews and the binding of an included card layout. inflate creates the tree and passes it to
 * bind. bind resolves the ids certificate_image, card_include and cover_image in that order and
 * throws on the first one it cannot find.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ActivityCharityCertificateBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * Binding of the included card layout, created from the view with id card_include.
     */
    @NonNull
    public final IncludeCharityCertificateCardBinding cardInclude;

    /**
     * Holds the view with id certificate_image; imageSecond holds the view with id cover_image.
     */
    @NonNull
    public final ImageView imageFirst;

    @NonNull
    public final ImageView imageSecond;

    private ActivityCharityCertificateBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView imageFirst, @NonNull IncludeCharityCertificateCardBinding cardInclude,
            @NonNull ImageView imageSecond) {
        this.rootView = rootView;
        this.imageFirst = imageFirst;
        this.cardInclude = cardInclude;
        this.imageSecond = imageSecond;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCharityCertificateBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment; the root stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCharityCertificateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params while attachToRoot stays false. Adding by hand when
        // attachToParent is true needs parent to be non-null.
        View root = inflater.inflate(R.layout.activity_charity_certificate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCharityCertificateBinding bind(@NonNull View rootView) {
        // Leaves the block at the first required view that is missing.
        int id;
        // id always holds the id being tested, so the throw below reports the first missing one.
        // For example, when card_include is absent, cover_image is never looked up.
        missingId: {
            id = R.id.certificate_image;
            ImageView imageFirst = ViewFinder.findView(rootView, id);
            if (imageFirst == null) {
                break missingId;
            }

            id = R.id.card_include;
            View cardInclude = ViewFinder.findView(rootView, id);
            if (cardInclude == null) {
                break missingId;
            }
            // The included layout is bound before cover_image is checked. This nested bind
            // therefore runs even when cover_image turns out to be missing and the call throws.
            IncludeCharityCertificateCardBinding binding_cardInclude = IncludeCharityCertificateCardBinding.bind(cardInclude);

            id = R.id.cover_image;
            ImageView imageSecond = ViewFinder.findView(rootView, id);
            if (imageSecond == null) {
                break missingId;
            }

            // The cast requires the bound root to be a FrameLayout.
            return new ActivityCharityCertificateBinding((FrameLayout) rootView, imageFirst,
                    binding_cardInclude, imageSecond);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
