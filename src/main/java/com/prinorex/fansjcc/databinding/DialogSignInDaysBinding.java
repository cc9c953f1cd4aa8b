/*
 * Binds the sign-in days dialog to typed fields. The layout has a close image, a CheckInDaysView,
 * a reward image and four SDTextViews for title, day, reward and confirm, all under an
 * SDConstraintLayout root. inflate creates the views and bind looks up seven required children by
 * ID, reusing the root as the content layout. If any lookup returns null, bind throws a
 * NullPointerException carrying that child's resource name instead of returning a partial binding.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.layout.SDConstraintLayout;
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;
import com.prinorex.fansjcc.view.checkin.CheckInDaysView;

public final class DialogSignInDaysBinding implements ViewBinding {
    @NonNull
    public final SDConstraintLayout rootLayout;

    @NonNull
    public final ImageView closeImage;

    /**
     * A custom view type from the app. The cast in bind requires the view under its ID to be a
     * CheckInDaysView.
     */
    @NonNull
    public final CheckInDaysView checkInDaysView;

    /**
     * Shares its object with rootLayout, since bind assigns the cast root here.
     */
    @NonNull
    public final SDConstraintLayout contentLayout;

    @NonNull
    public final ImageView rewardImage;

    @NonNull
    public final SDTextView titleText;

    @NonNull
    public final SDTextView dayText;

    @NonNull
    public final SDTextView rewardText;

    @NonNull
    public final SDTextView confirmText;

    private DialogSignInDaysBinding(@NonNull SDConstraintLayout rootView, @NonNull ImageView closeImage,
            @NonNull CheckInDaysView checkInDaysView, @NonNull SDConstraintLayout contentLayout,
            @NonNull ImageView rewardImage, @NonNull SDTextView titleText, @NonNull SDTextView dayText,
            @NonNull SDTextView rewardText, @NonNull SDTextView confirmText) {
        this.rootLayout = rootView;
        this.closeImage = closeImage;
        this.checkInDaysView = checkInDaysView;
        this.contentLayout = contentLayout;
        this.rewardImage = rewardImage;
        this.titleText = titleText;
        this.dayText = dayText;
        this.rewardText = rewardText;
        this.confirmText = confirmText;
    }

    @NonNull
    @Override
    public SDConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogSignInDaysBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the caller places getRoot itself, for example as a
        // dialog's content.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSignInDaysBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only to create layout params. The view is attached manually, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.c4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSignInDaysBinding bind(@NonNull View rootView) {
        // Records the ID of the lookup in progress so the failure path can report it.
        int id;
        // Lookups run in a fixed order: close, check-in days, reward image, title, day, reward,
        // confirm. The first null breaks out, and later IDs are never checked.
        main:
        {
            id = R.id.A0;
            ImageView closeImage = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (closeImage == null) {
                break main;
            }

            id = R.id.t4;
            CheckInDaysView checkInDaysView = (CheckInDaysView) ViewFinder.findChildViewById(rootView, id);
            if (checkInDaysView == null) {
                break main;
            }

            // The cast throws ClassCastException if the root is not an SDConstraintLayout, before
            // any remaining lookups run.
            SDConstraintLayout contentLayout = (SDConstraintLayout) rootView;

            id = R.id.bA;
            ImageView rewardImage = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (rewardImage == null) {
                break main;
            }

            id = R.id.UE;
            SDTextView titleText = (SDTextView) ViewFinder.findChildViewById(rootView, id);
            if (titleText == null) {
                break main;
            }

            id = R.id.WE;
            SDTextView dayText = (SDTextView) ViewFinder.findChildViewById(rootView, id);
            if (dayText == null) {
                break main;
            }

            id = R.id.XE;
            SDTextView rewardText = (SDTextView) ViewFinder.findChildViewById(rootView, id);
            if (rewardText == null) {
                break main;
            }

            id = R.id.VI;
            SDTextView confirmText = (SDTextView) ViewFinder.findChildViewById(rootView, id);
            if (confirmText == null) {
                break main;
            }

            // Reached only when all seven lookups returned views.
            return new DialogSignInDaysBinding((SDConstraintLayout) rootView, closeImage, checkInDaysView, contentLayout,
                    rewardImage, titleText, dayText, rewardText, confirmText);
        }
        // Turns the failed int ID into its resource name, so the error says which view the layout
        // lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
