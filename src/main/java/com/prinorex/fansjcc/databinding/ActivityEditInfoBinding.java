/*
 * Gives typed access to the views of one inflated layout so callers reach each view through a
 * field instead of searching the tree. Both inflate overloads build the tree from R.layout.I and
 * pass its root to bind, which is also the entry point for a tree inflated elsewhere. bind checks
 * the required ids one after another, stops at the first that cannot be found and throws a
 * NullPointerException naming it. When all are present it hands the views to the private
 * constructor. After that the references never change, and getRoot and the public final fields
 * return the same objects for the life of the instance.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.layout.SDConstraintLayout;
import com.dataeye.design.layout.SDLinearLayout;
import com.dataeye.design.widget.SDTextView;
import com.dataeye.design.widget.TitleBarView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * The constructor is private and called only from bind, so every instance has passed bind's checks
 * for all required views.
 */
public final class ActivityEditInfoBinding implements ViewBinding {
    /**
     * Holds the same LinearLayout as addressContainer, because bind passes its cast root into both
     * constructor parameters.
     */
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Bound from R.id.c, the first id bind checks, so if this view is absent the error names it no
     * matter what else is missing.
     */
    @NonNull
    public final SDTextView headerTitle;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final LinearLayout avatarContainer;

    @NonNull
    public final SDTextView nameLabel;

    @NonNull
    public final SDLinearLayout nameRow;

    @NonNull
    public final SDTextView nameValue;

    @NonNull
    public final ImageView arrowIcon;

    @NonNull
    public final ImageView chevronIcon;

    @NonNull
    public final SDTextView genderLabel;

    @NonNull
    public final SDTextView genderValue;

    @NonNull
    public final SDConstraintLayout birthdayRow;

    @NonNull
    public final SDTextView birthdayLabel;

    @NonNull
    public final SDTextView birthdayValue;

    @NonNull
    public final SDLinearLayout regionRow;

    @NonNull
    public final SDTextView regionLabel;

    /**
     * One of the EditText fields; bind only finds it and sets no text, listener or other state on
     * it.
     */
    @NonNull
    public final EditText signatureInput;

    @NonNull
    public final SDConstraintLayout signatureRow;

    @NonNull
    public final SDTextView signatureLabel;

    @NonNull
    public final SDTextView signatureHint;

    @NonNull
    public final SDTextView signatureCounter;

    @NonNull
    public final EditText introInput;

    @NonNull
    public final SDLinearLayout phoneRow;

    @NonNull
    public final SDLinearLayout emailRow;

    @NonNull
    public final SDTextView phoneLabel;

    @NonNull
    public final SDTextView phoneValue;

    @NonNull
    public final EditText nicknameInput;

    @NonNull
    public final SDLinearLayout nicknameRow;

    @NonNull
    public final SDTextView nicknameHint;

    @NonNull
    public final EditText occupationInput;

    /**
     * Not found by id like the other fields: it is the root view itself, so it is never a separate
     * child and anything done to it is done to the view getRoot returns.
     */
    @NonNull
    public final LinearLayout addressContainer;

    @NonNull
    public final SDTextView addressLabel;

    @NonNull
    public final SDLinearLayout addressRow;

    @NonNull
    public final SDTextView addressValue;

    @NonNull
    public final SDTextView addressHint;

    @NonNull
    public final SDTextView addressArrowText;

    @NonNull
    public final SDLinearLayout schoolRow;

    @NonNull
    public final SDTextView schoolLabel;

    /**
     * Found under R.id.XI, the same id ActivityExchangeResourceBinding and
     * ActivityFanContributionBinding use for their TitleBarView.
     */
    @NonNull
    public final TitleBarView titleBar;

    @NonNull
    public final SDTextView saveLabel;

    @NonNull
    public final SDTextView saveButtonText;

    @NonNull
    public final SDLinearLayout saveRow;

    /**
     * Bound from R.id.H20, the last id bind checks; a tree that reaches this lookup has passed
     * every earlier check.
     */
    @NonNull
    public final SDTextView footerLabel;

    /**
     * Stores arguments by position; many parameters share the type SDTextView or SDLinearLayout,
     * so reordering the argument list in bind would still compile yet attach views to the wrong
     * fields.
     */
    private ActivityEditInfoBinding(@NonNull LinearLayout root,
            @NonNull SDTextView headerTitle,
            @NonNull ImageView avatarImage,
            @NonNull LinearLayout avatarContainer,
            @NonNull SDTextView nameLabel,
            @NonNull SDLinearLayout nameRow,
            @NonNull SDTextView nameValue,
            @NonNull ImageView arrowIcon,
            @NonNull ImageView chevronIcon,
            @NonNull SDTextView genderLabel,
            @NonNull SDTextView genderValue,
            @NonNull SDConstraintLayout birthdayRow,
            @NonNull SDTextView birthdayLabel,
            @NonNull SDTextView birthdayValue,
            @NonNull SDLinearLayout regionRow,
            @NonNull SDTextView regionLabel,
            @NonNull EditText signatureInput,
            @NonNull SDConstraintLayout signatureRow,
            @NonNull SDTextView signatureLabel,
            @NonNull SDTextView signatureHint,
            @NonNull SDTextView signatureCounter,
            @NonNull EditText introInput,
            @NonNull SDLinearLayout phoneRow,
            @NonNull SDLinearLayout emailRow,
            @NonNull SDTextView phoneLabel,
            @NonNull SDTextView phoneValue,
            @NonNull EditText nicknameInput,
            @NonNull SDLinearLayout nicknameRow,
            @NonNull SDTextView nicknameHint,
            @NonNull EditText occupationInput,
            @NonNull LinearLayout addressContainer,
            @NonNull SDTextView addressLabel,
            @NonNull SDLinearLayout addressRow,
            @NonNull SDTextView addressValue,
            @NonNull SDTextView addressHint,
            @NonNull SDTextView addressArrowText,
            @NonNull SDLinearLayout schoolRow,
            @NonNull SDTextView schoolLabel,
            @NonNull TitleBarView titleBar,
            @NonNull SDTextView saveLabel,
            @NonNull SDTextView saveButtonText,
            @NonNull SDLinearLayout saveRow,
            @NonNull SDTextView footerLabel) {
        // No null checks here; the @NonNull annotations rely on bind having rejected each null
        // lookup before calling.
        this.rootLayout = root;
        this.headerTitle = headerTitle;
        this.avatarImage = avatarImage;
        this.avatarContainer = avatarContainer;
        this.nameLabel = nameLabel;
        this.nameRow = nameRow;
        this.nameValue = nameValue;
        this.arrowIcon = arrowIcon;
        this.chevronIcon = chevronIcon;
        this.genderLabel = genderLabel;
        this.genderValue = genderValue;
        this.birthdayRow = birthdayRow;
        this.birthdayLabel = birthdayLabel;
        this.birthdayValue = birthdayValue;
        this.regionRow = regionRow;
        this.regionLabel = regionLabel;
        this.signatureInput = signatureInput;
        this.signatureRow = signatureRow;
        this.signatureLabel = signatureLabel;
        this.signatureHint = signatureHint;
        this.signatureCounter = signatureCounter;
        this.introInput = introInput;
        this.phoneRow = phoneRow;
        this.emailRow = emailRow;
        this.phoneLabel = phoneLabel;
        this.phoneValue = phoneValue;
        this.nicknameInput = nicknameInput;
        this.nicknameRow = nicknameRow;
        this.nicknameHint = nicknameHint;
        this.occupationInput = occupationInput;
        this.addressContainer = addressContainer;
        this.addressLabel = addressLabel;
        this.addressRow = addressRow;
        this.addressValue = addressValue;
        this.addressHint = addressHint;
        this.addressArrowText = addressArrowText;
        this.schoolRow = schoolRow;
        this.schoolLabel = schoolLabel;
        this.titleBar = titleBar;
        this.saveLabel = saveLabel;
        this.saveButtonText = saveButtonText;
        this.saveRow = saveRow;
        this.footerLabel = footerLabel;
    }

    /**
     * Overrides the ViewBinding method with the covariant LinearLayout type, so callers get the
     * concrete class without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with no parent and no attachment, so layout_ attributes on the root are not turned
     * into layout params for any container.
     */
    @NonNull
    public static ActivityEditInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent with attachToRoot false lets the inflater create layout params suited to
     * parent while still returning the layout's own root; attaching by hand afterwards keeps that
     * root, not parent, as the view handed to bind.
     */
    @NonNull
    public static ActivityEditInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.I, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the view is added, so a missing id throws while the root is already a
        // child of parent.
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout and hold every required id in its subtree; each
     * ViewFinder.findView result is assigned without a cast to a local of that view's type.
     */
    @NonNull
    public static ActivityEditInfoBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so after a break it still holds the id that was not found.
        int id;
        // Any failed lookup breaks out of this labeled block to the shared throw below; only the
        // return at its end skips that throw.
        missingId: {
            id = R.id.c;
            // A null result from ViewFinder.findView is treated as a missing view; nothing else
            // about the found view is checked here.
            SDTextView headerTitle = ViewFinder.findView(rootView, id);
            if (headerTitle == null) {
                break missingId;
            }

            id = R.id.d;
            ImageView avatarImage = ViewFinder.findView(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.f;
            LinearLayout avatarContainer = ViewFinder.findView(rootView, id);
            if (avatarContainer == null) {
                break missingId;
            }

            id = R.id.E8;
            SDTextView nameLabel = ViewFinder.findView(rootView, id);
            if (nameLabel == null) {
                break missingId;
            }

            id = R.id.F8;
            SDLinearLayout nameRow = ViewFinder.findView(rootView, id);
            if (nameRow == null) {
                break missingId;
            }

            // Worked example: if every earlier lookup succeeds but this one returns null, id stays
            // R.id.G8, the block is left, and the message is the fixed prefix followed by that
            // id's resource name.
            id = R.id.G8;
            SDTextView nameValue = ViewFinder.findView(rootView, id);
            if (nameValue == null) {
                break missingId;
            }

            id = R.id.H8;
            ImageView arrowIcon = ViewFinder.findView(rootView, id);
            if (arrowIcon == null) {
                break missingId;
            }

            id = R.id.I8;
            ImageView chevronIcon = ViewFinder.findView(rootView, id);
            if (chevronIcon == null) {
                break missingId;
            }

            id = R.id.J8;
            SDTextView genderLabel = ViewFinder.findView(rootView, id);
            if (genderLabel == null) {
                break missingId;
            }

            id = R.id.K8;
            SDTextView genderValue = ViewFinder.findView(rootView, id);
            if (genderValue == null) {
                break missingId;
            }

            id = R.id.L8;
            SDConstraintLayout birthdayRow = ViewFinder.findView(rootView, id);
            if (birthdayRow == null) {
                break missingId;
            }

            id = R.id.M8;
            SDTextView birthdayLabel = ViewFinder.findView(rootView, id);
            if (birthdayLabel == null) {
                break missingId;
            }

            id = R.id.N8;
            SDTextView birthdayValue = ViewFinder.findView(rootView, id);
            if (birthdayValue == null) {
                break missingId;
            }

            id = R.id.O8;
            SDLinearLayout regionRow = ViewFinder.findView(rootView, id);
            if (regionRow == null) {
                break missingId;
            }

            id = R.id.P8;
            SDTextView regionLabel = ViewFinder.findView(rootView, id);
            if (regionLabel == null) {
                break missingId;
            }

            id = R.id.Q8;
            EditText signatureInput = ViewFinder.findView(rootView, id);
            if (signatureInput == null) {
                break missingId;
            }

            id = R.id.R8;
            SDConstraintLayout signatureRow = ViewFinder.findView(rootView, id);
            if (signatureRow == null) {
                break missingId;
            }

            id = R.id.S8;
            SDTextView signatureLabel = ViewFinder.findView(rootView, id);
            if (signatureLabel == null) {
                break missingId;
            }

            id = R.id.T8;
            SDTextView signatureHint = ViewFinder.findView(rootView, id);
            if (signatureHint == null) {
                break missingId;
            }

            // bind only finds this view and signatureInput; it does not link them to each other.
            id = R.id.U8;
            SDTextView signatureCounter = ViewFinder.findView(rootView, id);
            if (signatureCounter == null) {
                break missingId;
            }

            id = R.id.V8;
            EditText introInput = ViewFinder.findView(rootView, id);
            if (introInput == null) {
                break missingId;
            }

            id = R.id.W8;
            SDLinearLayout phoneRow = ViewFinder.findView(rootView, id);
            if (phoneRow == null) {
                break missingId;
            }

            // Check order only decides which id is reported when several are absent; here emailRow
            // is checked before phoneLabel and phoneValue, yet each is found independently.
            id = R.id.X8;
            SDLinearLayout emailRow = ViewFinder.findView(rootView, id);
            if (emailRow == null) {
                break missingId;
            }

            id = R.id.Y8;
            SDTextView phoneLabel = ViewFinder.findView(rootView, id);
            if (phoneLabel == null) {
                break missingId;
            }

            id = R.id.Z8;
            SDTextView phoneValue = ViewFinder.findView(rootView, id);
            if (phoneValue == null) {
                break missingId;
            }

            id = R.id.a9;
            EditText nicknameInput = ViewFinder.findView(rootView, id);
            if (nicknameInput == null) {
                break missingId;
            }

            id = R.id.b9;
            SDLinearLayout nicknameRow = ViewFinder.findView(rootView, id);
            if (nicknameRow == null) {
                break missingId;
            }

            id = R.id.c9;
            SDTextView nicknameHint = ViewFinder.findView(rootView, id);
            if (nicknameHint == null) {
                break missingId;
            }

            id = R.id.d9;
            EditText occupationInput = ViewFinder.findView(rootView, id);
            if (occupationInput == null) {
                break missingId;
            }

            // The cast comes after the lookups above, so a tree missing one of those views throws
            // NullPointerException even if its root is not a LinearLayout; once they all pass, a
            // wrong root type throws ClassCastException before the remaining ids are checked.
            LinearLayout root = (LinearLayout) rootView;
            // addressContainer has no lookup of its own; the cast root fills that slot in the
            // constructor call.
            id = R.id.gv;
            SDTextView addressLabel = ViewFinder.findView(rootView, id);
            if (addressLabel == null) {
                break missingId;
            }

            id = R.id.hv;
            SDLinearLayout addressRow = ViewFinder.findView(rootView, id);
            if (addressRow == null) {
                break missingId;
            }

            id = R.id.iv;
            SDTextView addressValue = ViewFinder.findView(rootView, id);
            if (addressValue == null) {
                break missingId;
            }

            id = R.id.zx;
            SDTextView addressHint = ViewFinder.findView(rootView, id);
            if (addressHint == null) {
                break missingId;
            }

            id = R.id.Ax;
            SDTextView addressArrowText = ViewFinder.findView(rootView, id);
            if (addressArrowText == null) {
                break missingId;
            }

            id = R.id.Bx;
            SDLinearLayout schoolRow = ViewFinder.findView(rootView, id);
            if (schoolRow == null) {
                break missingId;
            }

            id = R.id.Cx;
            SDTextView schoolLabel = ViewFinder.findView(rootView, id);
            if (schoolLabel == null) {
                break missingId;
            }

            id = R.id.XI;
            TitleBarView titleBar = ViewFinder.findView(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.B20;
            SDTextView saveLabel = ViewFinder.findView(rootView, id);
            if (saveLabel == null) {
                break missingId;
            }

            id = R.id.F20;
            SDTextView saveButtonText = ViewFinder.findView(rootView, id);
            if (saveButtonText == null) {
                break missingId;
            }

            id = R.id.G20;
            SDLinearLayout saveRow = ViewFinder.findView(rootView, id);
            if (saveRow == null) {
                break missingId;
            }

            // Last check; getting past it means every required view was found and the constructor
            // call cannot receive a null.
            id = R.id.H20;
            SDTextView footerLabel = ViewFinder.findView(rootView, id);
            if (footerLabel == null) {
                break missingId;
            }

            // The root view itself doubles as the address container.
            return new ActivityEditInfoBinding(root, headerTitle, avatarImage,
                    avatarContainer, nameLabel, nameRow, nameValue, arrowIcon,
                    chevronIcon, genderLabel, genderValue, birthdayRow, birthdayLabel,
                    birthdayValue, regionRow, regionLabel, signatureInput,
                    signatureRow, signatureLabel, signatureHint, signatureCounter,
                    introInput, phoneRow, emailRow, phoneLabel, phoneValue,
                    nicknameInput, nicknameRow, nicknameHint, occupationInput,
                    root, addressLabel, addressRow, addressValue,
                    addressHint, addressArrowText, schoolRow, schoolLabel,
                    titleBar, saveLabel, saveButtonText, saveRow, footerLabel);
        }

        // getResourceName turns the numeric id into a package:type/entry string for the message;
        // Java keeps labels and local variables in separate namespaces, so this String may reuse
        // the label's name.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps bind's @NonNull return promise for every
        // caller.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
