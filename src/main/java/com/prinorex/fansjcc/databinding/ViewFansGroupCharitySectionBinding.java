/*
 * Binds layout R.layout.Oe, a LinearLayout root holding a FrameLayout, an included view wrapped by
 * ViewCharityCertificateThumbBinding, an ImageView, two RecyclerViews, four TextViews and a plain
 * View. The inflate overloads route through bind. bind resolves the ten children in a fixed order
 * and builds the binding only when each one is found. The included child is bound immediately
 * through its own binding's bind. A lookup that returns null ends the search and raises an
 * exception naming that ID.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ViewFansGroupCharitySectionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * The FrameLayout found under Fb, the first child that bind looks up.
     */
    @NonNull
    public final FrameLayout frameContainer;

    /**
     * A nested binding rather than a raw view: it is created from the view found under Re, so its
     * own fields point into this same tree.
     */
    @NonNull
    public final ViewCharityCertificateThumbBinding certificateThumb;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final RecyclerView firstList;

    @NonNull
    public final RecyclerView secondList;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final TextView fourthText;

    /**
     * Kept as a plain View with no cast, so any view type under M10 is accepted.
     */
    @NonNull
    public final View dividerView;

    private ViewFansGroupCharitySectionBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frameContainer,
            @NonNull ViewCharityCertificateThumbBinding certificateThumb, @NonNull ImageView imageView,
            @NonNull RecyclerView firstList, @NonNull RecyclerView secondList, @NonNull TextView firstText,
            @NonNull TextView secondText, @NonNull TextView thirdText, @NonNull TextView fourthText,
            @NonNull View dividerView) {
        this.rootView = rootView;
        this.frameContainer = frameContainer;
        this.certificateThumb = certificateThumb;
        this.imageView = imageView;
        this.firstList = firstList;
        this.secondList = secondList;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.dividerView = dividerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewFansGroupCharitySectionBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is neither attached nor given layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewFansGroupCharitySectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach false yields suitable layout params; the manual
        // addView afterwards requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.Oe, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewFansGroupCharitySectionBinding bind(@NonNull View rootView) {
        // Set to the first ID whose lookup came back null, for the exception message.
        int id;
        // The search order is Fb, Re, ag, uC, wC, oM, pM, qM, rM, M10, and each step runs only if
        // the previous one succeeded.
        FrameLayout frameContainer = (FrameLayout) ViewFinder.findChildViewById(rootView, R.id.Fb);
        if (frameContainer != null) {
            // The included view is fetched uncast because it is not kept itself; it is only handed
            // on to its own binding.
            View certificateThumbView = ViewFinder.findChildViewById(rootView, R.id.Re);
            if (certificateThumbView != null) {
                // Binding the include happens before ag is searched, so an exception thrown by
                // that nested bind leaves this method before any later lookup.
                ViewCharityCertificateThumbBinding certificateThumb =
                        ViewCharityCertificateThumbBinding.bind(certificateThumbView);
                ImageView imageView = (ImageView) ViewFinder.findChildViewById(rootView, R.id.ag);
                if (imageView != null) {
                    RecyclerView firstList = (RecyclerView) ViewFinder.findChildViewById(rootView, R.id.uC);
                    if (firstList != null) {
                        RecyclerView secondList = (RecyclerView) ViewFinder.findChildViewById(rootView, R.id.wC);
                        if (secondList != null) {
                            TextView firstText = (TextView) ViewFinder.findChildViewById(rootView, R.id.oM);
                            if (firstText != null) {
                                TextView secondText = (TextView) ViewFinder.findChildViewById(rootView, R.id.pM);
                                if (secondText != null) {
                                    TextView thirdText = (TextView) ViewFinder.findChildViewById(rootView, R.id.qM);
                                    if (thirdText != null) {
                                        TextView fourthText =
                                                (TextView) ViewFinder.findChildViewById(rootView, R.id.rM);
                                        if (fourthText != null) {
                                            // The last lookup: for example, if all nine earlier
                                            // children resolve but M10 is null, the exception
                                            // names M10.
                                            View dividerView = ViewFinder.findChildViewById(rootView, R.id.M10);
                                            if (dividerView != null) {
                                                // Reached only when all ten lookups succeeded; a
                                                // root that is not a LinearLayout fails the cast
                                                // with ClassCastException.
                                                return new ViewFansGroupCharitySectionBinding((LinearLayout) rootView,
                                                        frameContainer, certificateThumb, imageView, firstList,
                                                        secondList, firstText, secondText, thirdText, fourthText,
                                                        dividerView);
                                            }
                                            id = R.id.M10;
                                        } else {
                                            id = R.id.rM;
                                        }
                                    } else {
                                        id = R.id.qM;
                                    }
                                } else {
                                    id = R.id.pM;
                                }
                            } else {
                                id = R.id.oM;
                            }
                        } else {
                            id = R.id.wC;
                        }
                    } else {
                        id = R.id.uC;
                    }
                } else {
                    id = R.id.ag;
                }
            } else {
                id = R.id.Re;
            }
        } else {
            id = R.id.Fb;
        }
        // getResourceName converts the recorded ID into its full resource name so the message
        // identifies the missing child.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
