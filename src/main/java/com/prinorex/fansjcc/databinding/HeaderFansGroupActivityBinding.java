/*
 * Wraps the header layout R.layout.Q6, whose root is a LinearLayout, and holds final references to
 * seventeen child views it requires. Callers either use inflate, which builds the layout and can
 * attach it to a parent, or call bind on a view that is already inflated. Both routes end in bind,
 * which looks each child up by id in a fixed order and hands the results to the private
 * constructor. The object keeps no state beyond these view references, so it stays tied to the
 * views it was built from.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.layout.RoundImageView;
import com.dataeye.design.widget.CountDownTextView;
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;
import com.prinorex.fansjcc.view.charity.FansGroupCharitySectionView;
import com.prinorex.fansjcc.view.power_generation.FansGroupPowerGenerationView;

public final class HeaderFansGroupActivityBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final RoundImageView avatarImage;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final FansGroupCharitySectionView charitySection;

    /**
     * Typed as plain View, so bind does no cast for this lookup and any view class under R.id.Ua
     * is accepted.
     */
    @NonNull
    public final View dividerView;

    @NonNull
    public final SDTextView firstText;

    @NonNull
    public final LinearLayout firstContainer;

    @NonNull
    public final TextView firstLabel;

    @NonNull
    public final SDTextView secondText;

    @NonNull
    public final LinearLayout secondContainer;

    @NonNull
    public final TextView secondLabel;

    @NonNull
    public final SDTextView thirdText;

    @NonNull
    public final LinearLayout thirdContainer;

    @NonNull
    public final TextView thirdLabel;

    @NonNull
    public final SDTextView fourthText;

    @NonNull
    public final CountDownTextView countDownText;

    @NonNull
    public final SDTextView fifthText;

    @NonNull
    public final FansGroupPowerGenerationView powerGenerationView;

    /**
     * The parameter order differs from the field order, and bind passes its arguments by position.
     * Many neighbouring parameters share a type (five SDTextView, three LinearLayout containers,
     * three TextView labels), so reordering them would compile but silently swap which view each
     * field names.
     */
    private HeaderFansGroupActivityBinding(@NonNull LinearLayout rootLayout, @NonNull SDTextView firstText,
            @NonNull SDTextView secondText, @NonNull SDTextView thirdText,
            @NonNull FansGroupCharitySectionView charitySection, @NonNull CountDownTextView countDownText,
            @NonNull FansGroupPowerGenerationView powerGenerationView, @NonNull View dividerView,
            @NonNull FrameLayout contentFrame, @NonNull RoundImageView avatarImage,
            @NonNull LinearLayout firstContainer, @NonNull LinearLayout secondContainer,
            @NonNull SDTextView fourthText, @NonNull LinearLayout thirdContainer,
            @NonNull TextView firstLabel, @NonNull TextView secondLabel, @NonNull TextView thirdLabel,
            @NonNull SDTextView fifthText) {
        this.rootLayout = rootLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.charitySection = charitySection;
        this.countDownText = countDownText;
        this.powerGenerationView = powerGenerationView;
        this.dividerView = dividerView;
        this.contentFrame = contentFrame;
        this.avatarImage = avatarImage;
        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
        this.fourthText = fourthText;
        this.thirdContainer = thirdContainer;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fifthText = fifthText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same object that bind cast from rootView, so it is the view inflate produced
        // or the one the caller passed to bind.
        return rootLayout;
    }

    @NonNull
    public static HeaderFansGroupActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the view comes back detached and gets no layout
        // params derived from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderFansGroupActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false still lets LayoutInflater build layout params
        // suited to that parent's type, while leaving the actual attaching to the explicit step
        // below.
        View root = inflater.inflate(R.layout.Q6, parent, false);
        if (attachToParent) {
            // Adds the inflated root as the parent's last child, and does so before bind runs, so
            // a failed lookup in bind throws with the view already attached.
            parent.addView(root);
        }
        // All id checks live in bind, so inflating and binding an existing view go through exactly
        // the same checks.
        return bind(root);
    }

    @NonNull
    public static HeaderFansGroupActivityBinding bind(@NonNull View rootView) {
        // id always holds the most recent id tried, because each step sets it before its lookup.
        // When the chain stops, it therefore names the first view that was not found.
        int id;
        id = R.id.c2;
        // Each lookup result is cast straight to its field type, so a view of another class under
        // the same id throws ClassCastException here rather than reaching the message below.
        SDTextView firstText = (SDTextView) ViewFinder.findChildViewById(rootView, id);
        // Each null check guards every later lookup, so the views are looked up strictly in this
        // order and stop at the first gap.
        if (firstText != null) {
            id = R.id.x2;
            SDTextView secondText = (SDTextView) ViewFinder.findChildViewById(rootView, id);
            if (secondText != null) {
                id = R.id.N2;
                SDTextView thirdText = (SDTextView) ViewFinder.findChildViewById(rootView, id);
                if (thirdText != null) {
                    id = R.id.q4;
                    FansGroupCharitySectionView charitySection = (FansGroupCharitySectionView) ViewFinder.findChildViewById(rootView, id);
                    if (charitySection != null) {
                        id = R.id.F6;
                        CountDownTextView countDownText = (CountDownTextView) ViewFinder.findChildViewById(rootView, id);
                        if (countDownText != null) {
                            id = R.id.Ta;
                            FansGroupPowerGenerationView powerGenerationView = (FansGroupPowerGenerationView) ViewFinder.findChildViewById(rootView, id);
                            if (powerGenerationView != null) {
                                id = R.id.Ua;
                                View dividerView = ViewFinder.findChildViewById(rootView, id);
                                if (dividerView != null) {
                                    id = R.id.Jb;
                                    FrameLayout contentFrame = (FrameLayout) ViewFinder.findChildViewById(rootView, id);
                                    if (contentFrame != null) {
                                        id = R.id.sf;
                                        RoundImageView avatarImage = (RoundImageView) ViewFinder.findChildViewById(rootView, id);
                                        if (avatarImage != null) {
                                            id = R.id.cm;
                                            LinearLayout firstContainer = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
                                            if (firstContainer != null) {
                                                id = R.id.mo;
                                                LinearLayout secondContainer = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
                                                if (secondContainer != null) {
                                                    id = R.id.vw;
                                                    SDTextView fourthText = (SDTextView) ViewFinder.findChildViewById(rootView, id);
                                                    if (fourthText != null) {
                                                        id = R.id.DF;
                                                        LinearLayout thirdContainer = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
                                                        if (thirdContainer != null) {
                                                            id = R.id.BN;
                                                            TextView firstLabel = (TextView) ViewFinder.findChildViewById(rootView, id);
                                                            if (firstLabel != null) {
                                                                id = R.id.PQ;
                                                                TextView secondLabel = (TextView) ViewFinder.findChildViewById(rootView, id);
                                                                if (secondLabel != null) {
                                                                    id = R.id.oU;
                                                                    TextView thirdLabel = (TextView) ViewFinder.findChildViewById(rootView, id);
                                                                    if (thirdLabel != null) {
                                                                        id = R.id.eV;
                                                                        SDTextView fifthText = (SDTextView) ViewFinder.findChildViewById(rootView, id);
                                                                        if (fifthText != null) {
                                                                            // Reached only when all seventeen lookups returned
                                                                            // non-null. The root itself is cast to LinearLayout,
                                                                            // so a layout whose root is another class fails here
                                                                            // with ClassCastException.
                                                                            return new HeaderFansGroupActivityBinding((LinearLayout) rootView, firstText, secondText, thirdText, charitySection, countDownText, powerGenerationView, dividerView, contentFrame, avatarImage, firstContainer, secondContainer, fourthText, thirdContainer, firstLabel, secondLabel, thirdLabel, fifthText);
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
        // getResourceName turns the int id into its package:type/entry name. For example, if the
        // views at R.id.c2 and R.id.x2 are found but R.id.N2 is not, id is still R.id.N2 and the
        // message names that entry.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws NullPointerException rather than returning null, so callers never receive a
        // partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
