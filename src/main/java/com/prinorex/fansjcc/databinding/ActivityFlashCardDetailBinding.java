/*
 * Holds typed references to the views of the R.layout.T layout so a caller can reach each one
 * directly instead of searching the tree. Both inflate methods build the tree and pass its root to
 * bind. bind checks 40 required children one after another: it first binds a nested
 * ActivityFlashCardDetailBottomBinding from the child at R.id.De, then resolves the image views,
 * list, layouts, marquee, status, scroll, title bar and text views. The first lookup that returns
 * null ends the chain, and bind throws with that ID's resource name. When all succeed, the private
 * constructor stores every view, 14 of them under a second field name as well.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.dataeye.design.widget.TitleBarView;
import com.dataeye.design.widget.status.MultiStatusView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;
import com.prinorex.fansjcc.widget.FlashCardMarqueeView;

/**
 * Instances come only from bind, because the constructor is private. Every field is final and set
 * once, so a binding stays tied to the one view tree it was built from and must be rebuilt if that
 * tree is inflated again.
 */
public final class ActivityFlashCardDetailBinding implements ViewBinding {
    /**
     * The root handed to bind, cast to FrameLayout; it is the view getRoot returns and the one
     * inflate attaches to a parent.
     */
    @NonNull
    public final FrameLayout rootLayout;

    /**
     * Parameters arrive in the exact order bind passes them. Many share a type, so swapping two
     * ImageView or TextView arguments would still compile and would bind the wrong views without
     * any error; keep this list and the call in bind aligned.
     */
    private ActivityFlashCardDetailBinding(@NonNull FrameLayout rootLayout,
                                          @NonNull ActivityFlashCardDetailBottomBinding bottomBinding,
                                          @NonNull ImageView imageView1,
                                          @NonNull ImageView imageView2,
                                          @NonNull ImageView imageView3,
                                          @NonNull ImageView imageView4,
                                          @NonNull ImageView imageView5,
                                          @NonNull ImageView imageView6,
                                          @NonNull ImageView imageView7,
                                          @NonNull ImageView imageView8,
                                          @NonNull ImageView imageView9,
                                          @NonNull ImageView imageView10,
                                          @NonNull ImageView imageView11,
                                          @NonNull RecyclerView recyclerView,
                                          @NonNull LinearLayout linearLayout1,
                                          @NonNull LinearLayout linearLayout2,
                                          @NonNull LinearLayout linearLayout3,
                                          @NonNull LinearLayout linearLayout4,
                                          @NonNull LinearLayout linearLayout5,
                                          @NonNull LinearLayout linearLayout6,
                                          @NonNull FlashCardMarqueeView marqueeView,
                                          @NonNull MultiStatusView statusView,
                                          @NonNull RelativeLayout relativeLayout1,
                                          @NonNull RelativeLayout relativeLayout2,
                                          @NonNull NestedScrollView scrollView,
                                          @NonNull TitleBarView titleBar,
                                          @NonNull TextView textView1,
                                          @NonNull TextView textView2,
                                          @NonNull TextView textView3,
                                          @NonNull TextView textView4,
                                          @NonNull SDTextView sdTextView1,
                                          @NonNull TextView textView5,
                                          @NonNull TextView textView6,
                                          @NonNull SDTextView sdTextView2,
                                          @NonNull SDTextView sdTextView3,
                                          @NonNull SDTextView sdTextView4,
                                          @NonNull TextView textView7,
                                          @NonNull TextView textView8,
                                          @NonNull TextView textView9,
                                          @NonNull TextView textView10,
                                          @NonNull TextView textView11) {
        // rootLayout is the same object as rootView in bind, so getRoot returns the exact view
        // that was bound.
        this.rootLayout = rootLayout;
        // bottomBinding is fully bound before this runs, because bind calls the nested bind before
        // doing its remaining lookups.
        this.bottomBinding = bottomBinding;
        this.imageView1 = imageView1;
        // Paired assignments like this one store one view under two field names. Either name gives
        // the same object, so an edit to one assignment must keep its partner in step.
        this.ivHeaderCardRule = imageView1;
        this.imageView2 = imageView2;
        this.ivHeaderCardSquare = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.ivHeaderFocus = imageView4;
        this.imageView5 = imageView5;
        this.ivHeaderMyCard = imageView5;
        this.imageView6 = imageView6;
        this.ivSearch = imageView6;
        this.imageView7 = imageView7;
        this.imageView8 = imageView8;
        this.imageView9 = imageView9;
        this.imageView10 = imageView10;
        this.imageView11 = imageView11;
        this.recyclerView = recyclerView;
        this.linearLayout1 = linearLayout1;
        this.lyCollection = linearLayout1;
        this.linearLayout2 = linearLayout2;
        this.lyListFoot = linearLayout2;
        this.linearLayout3 = linearLayout3;
        this.lyOne = linearLayout3;
        this.linearLayout4 = linearLayout4;
        this.linearLayout5 = linearLayout5;
        this.lyTen = linearLayout5;
        this.linearLayout6 = linearLayout6;
        this.marqueeView = marqueeView;
        this.statusView = statusView;
        this.relativeLayout1 = relativeLayout1;
        this.rlCard = relativeLayout1;
        this.relativeLayout2 = relativeLayout2;
        this.scrollView = scrollView;
        this.titleBar = titleBar;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.sdTextView1 = sdTextView1;
        this.tvGetDkp = sdTextView1;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.sdTextView2 = sdTextView2;
        this.tvLevel = sdTextView2;
        this.sdTextView3 = sdTextView3;
        this.tvMyDkp = sdTextView3;
        this.sdTextView4 = sdTextView4;
        this.tvSearch = sdTextView4;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.textView10 = textView10;
        this.textView11 = textView11;
    }

    /**
     * Meets the ViewBinding contract with a FrameLayout return type, so callers get the concrete
     * class without casting.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    /**
     * Built from the child at R.id.De; its own lookups start from that child rather than from this
     * binding's root.
     */
    @NonNull
    public final ActivityFlashCardDetailBottomBinding bottomBinding;
    @NonNull
    public final ImageView imageView1;

    /**
     * Holds the same object as imageView1, set from the same constructor argument.
     */
    @NonNull
    public final ImageView ivHeaderCardRule;
    @NonNull
    public final ImageView imageView10;
    @NonNull
    public final ImageView imageView11;
    @NonNull
    public final ImageView imageView2;

    /**
     * Same object as imageView2.
     */
    @NonNull
    public final ImageView ivHeaderCardSquare;
    @NonNull
    public final ImageView imageView3;
    @NonNull
    public final ImageView imageView4;

    /**
     * Same object as imageView4; imageView3 has no second name.
     */
    @NonNull
    public final ImageView ivHeaderFocus;
    @NonNull
    public final ImageView imageView5;

    /**
     * Same object as imageView5.
     */
    @NonNull
    public final ImageView ivHeaderMyCard;
    @NonNull
    public final ImageView imageView6;

    /**
     * Same object as imageView6; imageView7 through imageView11 have no second name.
     */
    @NonNull
    public final ImageView ivSearch;
    @NonNull
    public final ImageView imageView7;
    @NonNull
    public final ImageView imageView8;
    @NonNull
    public final ImageView imageView9;
    /**
     * Found at R.id.fo; bind only resolves it and sets nothing on it, such as an adapter or layout
     * manager.
     */
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LinearLayout linearLayout1;

    /**
     * Same object as linearLayout1.
     */
    @NonNull
    public final LinearLayout lyCollection;
    @NonNull
    public final LinearLayout linearLayout2;

    /**
     * Same object as linearLayout2.
     */
    @NonNull
    public final LinearLayout lyListFoot;
    @NonNull
    public final LinearLayout linearLayout3;

    /**
     * Same object as linearLayout3; linearLayout4 has no second name.
     */
    @NonNull
    public final LinearLayout lyOne;
    @NonNull
    public final LinearLayout linearLayout4;
    @NonNull
    public final LinearLayout linearLayout5;

    /**
     * Same object as linearLayout5; linearLayout6 has no second name.
     */
    @NonNull
    public final LinearLayout lyTen;
    @NonNull
    public final LinearLayout linearLayout6;
    /**
     * Typed as FlashCardMarqueeView, so the view at R.id.cs must be that class or a subclass for
     * the cast in bind to pass.
     */
    @NonNull
    public final FlashCardMarqueeView marqueeView;
    @NonNull
    public final MultiStatusView statusView;
    @NonNull
    public final RelativeLayout relativeLayout1;

    /**
     * Same object as relativeLayout1; relativeLayout2 has no second name.
     */
    @NonNull
    public final RelativeLayout rlCard;
    @NonNull
    public final RelativeLayout relativeLayout2;
    @NonNull
    public final NestedScrollView scrollView;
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
    @NonNull
    public final TextView textView7;
    @NonNull
    public final TextView textView8;
    @NonNull
    public final TextView textView9;
    @NonNull
    public final TextView textView10;
    @NonNull
    public final TextView textView11;
    /**
     * The four SDTextView fields come from R.id.TO, R.id.eQ, R.id.hQ and R.id.bR, in that order,
     * and are cast separately from the plain TextView ones.
     */
    @NonNull
    public final SDTextView sdTextView1;

    /**
     * Same object as sdTextView1.
     */
    @NonNull
    public final SDTextView tvGetDkp;
    @NonNull
    public final SDTextView sdTextView2;

    /**
     * Same object as sdTextView2.
     */
    @NonNull
    public final SDTextView tvLevel;
    @NonNull
    public final SDTextView sdTextView3;

    /**
     * Same object as sdTextView3.
     */
    @NonNull
    public final SDTextView tvMyDkp;
    @NonNull
    public final SDTextView sdTextView4;

    /**
     * Same object as sdTextView4; none of textView1 through textView11 has a second name.
     */
    @NonNull
    public final SDTextView tvSearch;

    /**
     * Passes a null parent and no attachment, so the returned root is detached and the inflater
     * builds no layout params for it from a container.
     */
    @NonNull
    public static ActivityFlashCardDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because parent.addView is called on
     * it; with a null parent that call throws NullPointerException. When false, parent may be
     * null.
     */
    @NonNull
    public static ActivityFlashCardDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout's own root, which bind
        // needs, rather than the parent; a non-null parent still supplies layout params for that
        // root.
        View root = inflater.inflate(R.layout.T, parent, false);
        if (attachToParent) {
            // Attaching after inflation keeps root, not parent, as the view passed to bind.
            parent.addView(root);
        }
        // If bind throws, the view has already been added to parent when attachToParent is true.
        return bind(root);
    }

    /**
     * rootView must be a FrameLayout, or the cast in the final constructor call throws
     * ClassCastException, and it must contain every required child. The nested bottom section must
     * in turn contain the 11 children its own bind checks.
     */
    @NonNull
    public static ActivityFlashCardDetailBinding bind(@NonNull View rootView) {
        // Holds the ID of the most recent lookup. When a check fails, control falls out of every
        // enclosing if with id unchanged, so the error names exactly the missing view.
        int id;
        // The only normal exit is the return in the innermost branch; reaching the code after this
        // block means some lookup returned null.
        missingId: {
            // R.id.De is checked first; if it is absent, no other ID is looked up.
            id = R.id.De;
            View bottomBinding = ViewFinder.findChildView(rootView, id);
            if (bottomBinding != null) {
                // The nested bind runs before the next lookup, so a child missing inside the
                // bottom section makes that bind throw with its own ID before this method checks
                // R.id.sg.
                ActivityFlashCardDetailBottomBinding bottomBinding_ =
                        ActivityFlashCardDetailBottomBinding.bind(bottomBinding);
                // Each cast assumes the view at that ID has the declared class; a view of another
                // class throws ClassCastException here instead of the missing-view error. R.id.sg
                // and R.id.ug are also looked up by the nested binding, from its own root.
                id = R.id.sg;
                ImageView imageView1 = (ImageView) ViewFinder.findChildView(rootView, id);
                if (imageView1 != null) {
                    id = R.id.ug;
                    ImageView imageView2 = (ImageView) ViewFinder.findChildView(rootView, id);
                    if (imageView2 != null) {
                        // Example: if the views at R.id.sg and R.id.ug are found but R.id.Qg is
                        // not, id is R.id.Qg when this check fails, and the message ends with the
                        // resource name of R.id.Qg.
                        id = R.id.Qg;
                        ImageView imageView3 = (ImageView) ViewFinder.findChildView(rootView, id);
                        if (imageView3 != null) {
                            id = R.id.eh;
                            ImageView imageView4 = (ImageView) ViewFinder.findChildView(rootView, id);
                            if (imageView4 != null) {
                                id = R.id.fh;
                                ImageView imageView5 = (ImageView) ViewFinder.findChildView(rootView, id);
                                if (imageView5 != null) {
                                    id = R.id.hh;
                                    ImageView imageView6 = (ImageView) ViewFinder.findChildView(rootView, id);
                                    if (imageView6 != null) {
                                        id = R.id.ih;
                                        ImageView imageView7 = (ImageView) ViewFinder.findChildView(rootView, id);
                                        if (imageView7 != null) {
                                            id = R.id.rh;
                                            ImageView imageView8 = (ImageView) ViewFinder.findChildView(rootView, id);
                                            if (imageView8 != null) {
                                                id = R.id.Fh;
                                                ImageView imageView9 = (ImageView) ViewFinder.findChildView(rootView, id);
                                                if (imageView9 != null) {
                                                    id = R.id.wi;
                                                    ImageView imageView10 = (ImageView) ViewFinder.findChildView(rootView, id);
                                                    if (imageView10 != null) {
                                                        id = R.id.yi;
                                                        ImageView imageView11 = (ImageView) ViewFinder.findChildView(rootView, id);
                                                        if (imageView11 != null) {
                                                            id = R.id.fo;
                                                            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildView(rootView, id);
                                                            if (recyclerView != null) {
                                                                id = R.id.Yp;
                                                                // linearLayout1 through linearLayout6 are resolved
                                                                // in this order; their pairing with fields is set
                                                                // only by argument position in the constructor call.
                                                                LinearLayout linearLayout1 = (LinearLayout) ViewFinder.findChildView(rootView, id);
                                                                if (linearLayout1 != null) {
                                                                    id = R.id.bq;
                                                                    LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findChildView(rootView, id);
                                                                    if (linearLayout2 != null) {
                                                                        id = R.id.yq;
                                                                        LinearLayout linearLayout3 = (LinearLayout) ViewFinder.findChildView(rootView, id);
                                                                        if (linearLayout3 != null) {
                                                                            id = R.id.Aq;
                                                                            LinearLayout linearLayout4 = (LinearLayout) ViewFinder.findChildView(rootView, id);
                                                                            if (linearLayout4 != null) {
                                                                                // R.id.Pq and R.id.cr, like the IDs behind several
                                                                                // text views below, are also looked up by the nested
                                                                                // binding, but there the search starts from the
                                                                                // R.id.De child.
                                                                                id = R.id.Pq;
                                                                                LinearLayout linearLayout5 = (LinearLayout) ViewFinder.findChildView(rootView, id);
                                                                                if (linearLayout5 != null) {
                                                                                    id = R.id.cr;
                                                                                    LinearLayout linearLayout6 = (LinearLayout) ViewFinder.findChildView(rootView, id);
                                                                                    if (linearLayout6 != null) {
                                                                                        id = R.id.cs;
                                                                                        FlashCardMarqueeView marqueeView = (FlashCardMarqueeView) ViewFinder.findChildView(rootView, id);
                                                                                        if (marqueeView != null) {
                                                                                            id = R.id.Jt;
                                                                                            // Each step repeats one pattern: set id, look up,
                                                                                            // cast, test for null. Adding a view means adding
                                                                                            // one such step plus a matching constructor argument
                                                                                            // and field, in the same position.
                                                                                            MultiStatusView statusView = (MultiStatusView) ViewFinder.findChildView(rootView, id);
                                                                                            if (statusView != null) {
                                                                                                id = R.id.JB;
                                                                                                RelativeLayout relativeLayout1 = (RelativeLayout) ViewFinder.findChildView(rootView, id);
                                                                                                if (relativeLayout1 != null) {
                                                                                                    id = R.id.MB;
                                                                                                    RelativeLayout relativeLayout2 = (RelativeLayout) ViewFinder.findChildView(rootView, id);
                                                                                                    if (relativeLayout2 != null) {
                                                                                                        id = R.id.GD;
                                                                                                        NestedScrollView scrollView = (NestedScrollView) ViewFinder.findChildView(rootView, id);
                                                                                                        if (scrollView != null) {
                                                                                                            id = R.id.XI;
                                                                                                            TitleBarView titleBar = (TitleBarView) ViewFinder.findChildView(rootView, id);
                                                                                                            if (titleBar != null) {
                                                                                                                id = R.id.HL;
                                                                                                                TextView textView1 = (TextView) ViewFinder.findChildView(rootView, id);
                                                                                                                if (textView1 != null) {
                                                                                                                    id = R.id.eN;
                                                                                                                    TextView textView2 = (TextView) ViewFinder.findChildView(rootView, id);
                                                                                                                    if (textView2 != null) {
                                                                                                                        id = R.id.HN;
                                                                                                                        TextView textView3 = (TextView) ViewFinder.findChildView(rootView, id);
                                                                                                                        if (textView3 != null) {
                                                                                                                            id = R.id.LO;
                                                                                                                            TextView textView4 = (TextView) ViewFinder.findChildView(rootView, id);
                                                                                                                            if (textView4 != null) {
                                                                                                                                id = R.id.TO;
                                                                                                                                // Changing a view's class in the layout requires
                                                                                                                                // changing the matching cast and field type here, or
                                                                                                                                // this cast fails at runtime.
                                                                                                                                SDTextView sdTextView1 = (SDTextView) ViewFinder.findChildView(rootView, id);
                                                                                                                                if (sdTextView1 != null) {
                                                                                                                                    id = R.id.UO;
                                                                                                                                    TextView textView5 = (TextView) ViewFinder.findChildView(rootView, id);
                                                                                                                                    if (textView5 != null) {
                                                                                                                                        id = R.id.VO;
                                                                                                                                        TextView textView6 = (TextView) ViewFinder.findChildView(rootView, id);
                                                                                                                                        if (textView6 != null) {
                                                                                                                                            id = R.id.eQ;
                                                                                                                                            SDTextView sdTextView2 = (SDTextView) ViewFinder.findChildView(rootView, id);
                                                                                                                                            if (sdTextView2 != null) {
                                                                                                                                                id = R.id.hQ;
                                                                                                                                                SDTextView sdTextView3 = (SDTextView) ViewFinder.findChildView(rootView, id);
                                                                                                                                                if (sdTextView3 != null) {
                                                                                                                                                    id = R.id.bR;
                                                                                                                                                    SDTextView sdTextView4 = (SDTextView) ViewFinder.findChildView(rootView, id);
                                                                                                                                                    if (sdTextView4 != null) {
                                                                                                                                                        id = R.id.DR;
                                                                                                                                                        TextView textView7 = (TextView) ViewFinder.findChildView(rootView, id);
                                                                                                                                                        if (textView7 != null) {
                                                                                                                                                            id = R.id.HR;
                                                                                                                                                            TextView textView8 = (TextView) ViewFinder.findChildView(rootView, id);
                                                                                                                                                            if (textView8 != null) {
                                                                                                                                                                id = R.id.BT;
                                                                                                                                                                TextView textView9 = (TextView) ViewFinder.findChildView(rootView, id);
                                                                                                                                                                if (textView9 != null) {
                                                                                                                                                                    id = R.id.uU;
                                                                                                                                                                    TextView textView10 = (TextView) ViewFinder.findChildView(rootView, id);
                                                                                                                                                                    if (textView10 != null) {
                                                                                                                                                                        // R.id.PU is the last lookup; if only it is missing,
                                                                                                                                                                        // every earlier view has been found and then dropped
                                                                                                                                                                        // before the throw.
                                                                                                                                                                        id = R.id.PU;
                                                                                                                                                                        TextView textView11 = (TextView) ViewFinder.findChildView(rootView, id);
                                                                                                                                                                        if (textView11 != null) {
                                                                                                                                                                            // Reached only when all 40 lookups returned
                                                                                                                                                                            // non-null. The root is cast to FrameLayout here, so
                                                                                                                                                                            // a root of another type fails only after every
                                                                                                                                                                            // child has been found.
                                                                                                                                                                            return new ActivityFlashCardDetailBinding((FrameLayout) rootView,
                                                                                                                                                                                    bottomBinding_, imageView1, imageView2, imageView3, imageView4,
                                                                                                                                                                                    imageView5, imageView6, imageView7, imageView8, imageView9,
                                                                                                                                                                                    imageView10, imageView11, recyclerView, linearLayout1, linearLayout2,
                                                                                                                                                                                    linearLayout3, linearLayout4, linearLayout5, linearLayout6,
                                                                                                                                                                                    marqueeView, statusView, relativeLayout1, relativeLayout2,
                                                                                                                                                                                    scrollView, titleBar, textView1, textView2, textView3,
                                                                                                                                                                                    textView4, sdTextView1, textView5, textView6, sdTextView2,
                                                                                                                                                                                    sdTextView3, sdTextView4, textView7, textView8, textView9,
                                                                                                                                                                                    textView10, textView11);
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
        // Reached only when some lookup returned null; getResourceName turns the integer in id
        // into the resource's full name for the message, and the exception type is
        // NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
