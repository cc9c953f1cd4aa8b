/*
 * Turns the view tree of the R.layout.C0 layout into one object whose typed fields point at its
 * child views. inflate builds the tree, adds it to a parent if asked, and hands the root to bind.
 * bind looks up every required child by resource ID, throws on the first one it cannot find, and
 * passes all of them to the private constructor. The constructor stores each view, and gives many
 * of them a second field name that points at the same object. The root must be a LinearLayout,
 * which is kept as rootLayout and returned by getRoot.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.dataeye.design.widget.TitleBarView;
import com.dataeye.design.widget.status.MultiStatusView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * Every field is final and set once in the constructor, so a binding never changes which views it
 * refers to; if the view tree is rebuilt, a new binding has to come from bind or inflate.
 */
public final class ActivityMyUseDressUpBinding implements ViewBinding {

    // 根布局（LinearLayout）
    @NonNull
    public final LinearLayout rootLayout;
    // TextView（l5）
    @NonNull
    public final TextView titleTextView;

    /**
     * Not a separate view: the constructor assigns it the same TextView as titleTextView, the one
     * found under R.id.l5. Text or listeners set through either name affect one widget.
     */
    @NonNull
    public final TextView btDefault;
    // 第一个水平滑动容器（we）
    @NonNull
    public final HorizontalScrollView firstScrollView;
    // 第二个水平滑动容器（ye）
    @NonNull
    public final HorizontalScrollView secondScrollView;
    // LinearLayout（iq）
    @NonNull
    public final LinearLayout dressUpItem1;

    /**
     * Second name for dressUpItem1, the LinearLayout found under R.id.iq; both fields always hold
     * the same object.
     */
    @NonNull
    public final LinearLayout ll;
    // LinearLayout（vq）
    @NonNull
    public final LinearLayout dressUpItem2;

    /**
     * Same object as dressUpItem2 (R.id.vq). It has no lookup of its own, so it can never differ
     * from that field.
     */
    @NonNull
    public final LinearLayout llCurrentlyUsing;
    // LinearLayout（wq）
    @NonNull
    public final LinearLayout dressUpItem3;

    /**
     * Points at the LinearLayout also stored in dressUpItem3, which is found under R.id.wq.
     */
    @NonNull
    public final LinearLayout llObtained;
    // LinearLayout（xq）
    @NonNull
    public final LinearLayout dressUpItem4;

    /**
     * Shares its LinearLayout with dressUpItem4, which is looked up under R.id.xq.
     */
    @NonNull
    public final LinearLayout llObtainedTabs;
    // LinearLayout（Bq）
    @NonNull
    public final LinearLayout dressUpItem5;

    /**
     * Alias of dressUpItem5, bound from R.id.Bq.
     */
    @NonNull
    public final LinearLayout llTopTabs;
    // LinearLayout（Cq）
    @NonNull
    public final LinearLayout dressUpItem6;

    /**
     * Holds the same LinearLayout as dressUpItem6, from R.id.Cq.
     */
    @NonNull
    public final LinearLayout rl;
    // LinearLayout（Iq）
    @NonNull
    public final LinearLayout dressUpItem7;

    /**
     * Same LinearLayout as dressUpItem7 (R.id.Iq); the views in dressUpItem8 to dressUpItem13 get
     * no second name.
     */
    @NonNull
    public final LinearLayout rlHonor;
    // LinearLayout（Jq）
    @NonNull
    public final LinearLayout dressUpItem8;
    // LinearLayout（Kq）
    @NonNull
    public final LinearLayout dressUpItem9;
    // LinearLayout（Lq）
    @NonNull
    public final LinearLayout dressUpItem10;
    // LinearLayout（Mq）
    @NonNull
    public final LinearLayout dressUpItem11;
    // LinearLayout（Nq）
    @NonNull
    public final LinearLayout dressUpItem12;
    // LinearLayout（ir）
    @NonNull
    public final LinearLayout dressUpItem13;
    // 多状态视图（Jt）
    @NonNull
    public final MultiStatusView statusView1;

    /**
     * Same MultiStatusView as statusView1, the one found under R.id.Jt.
     */
    @NonNull
    public final MultiStatusView tli;
    // 多状态视图（Kt）
    @NonNull
    public final MultiStatusView statusView2;

    /**
     * Alias of statusView2 (R.id.Kt); both names reach one status view.
     */
    @NonNull
    public final MultiStatusView tltv;
    // 多状态视图（Lt）
    @NonNull
    public final MultiStatusView statusView3;

    /**
     * Shares the MultiStatusView held by statusView3, bound from R.id.Lt.
     */
    @NonNull
    public final MultiStatusView tlv;
    // 第一个 RecyclerView（PA）
    @NonNull
    public final RecyclerView recyclerView1;

    /**
     * Same RecyclerView as recyclerView1 (R.id.PA), so an adapter or layout manager set through
     * either name applies to that one list.
     */
    @NonNull
    public final RecyclerView recyclerViewFoot;
    // 第二个 RecyclerView（QA）
    @NonNull
    public final RecyclerView recyclerView2;

    /**
     * Second reference to the RecyclerView in recyclerView2, found under R.id.QA.
     */
    @NonNull
    public final RecyclerView rlv;

    // 标题栏（自定义 TitleBarView）
    @NonNull
    public final TitleBarView titleBar;

    // 各个 SDTextView
    @NonNull
    public final SDTextView sdTextView1;

    /**
     * Declared as an SDTextView, not a layout: it is the same object as sdTextView1, from R.id.mN.
     */
    @NonNull
    public final SDTextView llObtainedTabAvatar;
    /**
     * Bound from R.id.FN and also exposed as llObtainedTabHonor.
     */
    @NonNull
    public final SDTextView sdTextView2;

    @NonNull
    public final SDTextView llObtainedTabHonor;
    /**
     * Found under R.id.mP; llRecentTabAvatar refers to this same widget.
     */
    @NonNull
    public final SDTextView sdTextView3;

    @NonNull
    public final SDTextView llRecentTabAvatar;
    /**
     * Looked up under R.id.vP and shared with llRecentTabHonor.
     */
    @NonNull
    public final SDTextView sdTextView4;

    @NonNull
    public final SDTextView llRecentTabHonor;
    /**
     * Bound from R.id.FP; tvBadge1 is the same widget.
     */
    @NonNull
    public final SDTextView sdTextView5;

    @NonNull
    public final SDTextView tvBadge1;
    /**
     * Found under R.id.AQ and also reachable as tvBadge2.
     */
    @NonNull
    public final SDTextView sdTextView6;

    @NonNull
    public final SDTextView tvBadge2;
    /**
     * Looked up under R.id.ZQ and shared with tvObtainedTabBadge1.
     */
    @NonNull
    public final SDTextView sdTextView7;

    @NonNull
    public final SDTextView tvObtainedTabBadge1;
    /**
     * Bound from R.id.aR; tvObtainedTabBadge2 points at the same object.
     */
    @NonNull
    public final SDTextView sdTextView8;

    @NonNull
    public final SDTextView tvObtainedTabBadge2;
    /**
     * From R.id.dR. Like sdTextView10 to sdTextView13, it has only this one field name.
     */
    @NonNull
    public final SDTextView sdTextView9;
    /**
     * Found under R.id.eR.
     */
    @NonNull
    public final SDTextView sdTextView10;
    /**
     * Found under R.id.fR.
     */
    @NonNull
    public final SDTextView sdTextView11;
    /**
     * Found under R.id.gR.
     */
    @NonNull
    public final SDTextView sdTextView12;
    /**
     * Found under R.id.nT, the last SDTextView that bind looks up.
     */
    @NonNull
    public final SDTextView sdTextView13;

    // 普通 View
    @NonNull
    public final View dividerView1;

    /**
     * Same plain View as dividerView1, found under R.id.c10.
     */
    @NonNull
    public final View vObtainedTabAvatar;
    /**
     * Bound from R.id.e10 and shared with vObtainedTabHonor.
     */
    @NonNull
    public final View dividerView2;

    @NonNull
    public final View vObtainedTabHonor;
    /**
     * Found under R.id.f10; vRecentTabAvatar is the same view.
     */
    @NonNull
    public final View dividerView3;

    @NonNull
    public final View vRecentTabAvatar;
    /**
     * Looked up under R.id.h10; vRecentTabHonor refers to it as well.
     */
    @NonNull
    public final View dividerView4;

    @NonNull
    public final View vRecentTabHonor;
    /**
     * From R.id.p10. This field and dividerView6 to dividerView8 have no second name.
     */
    @NonNull
    public final View dividerView5;
    @NonNull
    public final View dividerView6;
    @NonNull
    public final View dividerView7;
    /**
     * From R.id.s10, the last ID that bind checks.
     */
    @NonNull
    public final View dividerView8;

    private ActivityMyUseDressUpBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull TextView titleTextView,
            @NonNull HorizontalScrollView firstScrollView,
            @NonNull HorizontalScrollView secondScrollView,
            @NonNull LinearLayout dressUpItem1,
            @NonNull LinearLayout dressUpItem2,
            @NonNull LinearLayout dressUpItem3,
            @NonNull LinearLayout dressUpItem4,
            @NonNull LinearLayout dressUpItem5,
            @NonNull LinearLayout dressUpItem6,
            @NonNull LinearLayout dressUpItem7,
            @NonNull LinearLayout dressUpItem8,
            @NonNull LinearLayout dressUpItem9,
            @NonNull LinearLayout dressUpItem10,
            @NonNull LinearLayout dressUpItem11,
            @NonNull LinearLayout dressUpItem12,
            @NonNull LinearLayout dressUpItem13,
            @NonNull MultiStatusView statusView1,
            @NonNull MultiStatusView statusView2,
            @NonNull MultiStatusView statusView3,
            @NonNull RecyclerView recyclerView1,
            @NonNull RecyclerView recyclerView2,
            @NonNull TitleBarView titleBar,
            @NonNull SDTextView sdTextView1,
            @NonNull SDTextView sdTextView2,
            @NonNull SDTextView sdTextView3,
            @NonNull SDTextView sdTextView4,
            @NonNull SDTextView sdTextView5,
            @NonNull SDTextView sdTextView6,
            @NonNull SDTextView sdTextView7,
            @NonNull SDTextView sdTextView8,
            @NonNull SDTextView sdTextView9,
            @NonNull SDTextView sdTextView10,
            @NonNull SDTextView sdTextView11,
            @NonNull SDTextView sdTextView12,
            @NonNull SDTextView sdTextView13,
            @NonNull View dividerView1,
            @NonNull View dividerView2,
            @NonNull View dividerView3,
            @NonNull View dividerView4,
            @NonNull View dividerView5,
            @NonNull View dividerView6,
            @NonNull View dividerView7,
            @NonNull View dividerView8
    ) {
        // rootLayout is the very view passed to bind, already cast to LinearLayout there.
        this.rootLayout = rootLayout;
        this.titleTextView = titleTextView;
        // Each alias takes the argument that was just stored, so pairs such as titleTextView and
        // btDefault always hold one object. Adding another alias needs one more assignment here,
        // not a new parameter or lookup.
        this.btDefault = titleTextView;
        this.firstScrollView = firstScrollView;
        this.secondScrollView = secondScrollView;
        this.dressUpItem1 = dressUpItem1;
        this.ll = dressUpItem1;
        this.dressUpItem2 = dressUpItem2;
        this.llCurrentlyUsing = dressUpItem2;
        this.dressUpItem3 = dressUpItem3;
        this.llObtained = dressUpItem3;
        this.dressUpItem4 = dressUpItem4;
        this.llObtainedTabs = dressUpItem4;
        this.dressUpItem5 = dressUpItem5;
        this.llTopTabs = dressUpItem5;
        this.dressUpItem6 = dressUpItem6;
        this.rl = dressUpItem6;
        this.dressUpItem7 = dressUpItem7;
        this.rlHonor = dressUpItem7;
        this.dressUpItem8 = dressUpItem8;
        this.dressUpItem9 = dressUpItem9;
        this.dressUpItem10 = dressUpItem10;
        this.dressUpItem11 = dressUpItem11;
        this.dressUpItem12 = dressUpItem12;
        this.dressUpItem13 = dressUpItem13;
        this.statusView1 = statusView1;
        // tli, tltv and tlv mirror statusView1, statusView2 and statusView3, in that order.
        this.tli = statusView1;
        this.statusView2 = statusView2;
        this.tltv = statusView2;
        this.statusView3 = statusView3;
        this.tlv = statusView3;
        this.recyclerView1 = recyclerView1;
        // recyclerViewFoot mirrors recyclerView1 (R.id.PA), not recyclerView2.
        this.recyclerViewFoot = recyclerView1;
        this.recyclerView2 = recyclerView2;
        this.rlv = recyclerView2;
        // titleBar is stored once and has no alias.
        this.titleBar = titleBar;
        this.sdTextView1 = sdTextView1;
        // The aliases of sdTextView1 to sdTextView8 follow in pairs; sdTextView9 to sdTextView13
        // below are each stored once.
        this.llObtainedTabAvatar = sdTextView1;
        this.sdTextView2 = sdTextView2;
        this.llObtainedTabHonor = sdTextView2;
        this.sdTextView3 = sdTextView3;
        this.llRecentTabAvatar = sdTextView3;
        this.sdTextView4 = sdTextView4;
        this.llRecentTabHonor = sdTextView4;
        this.sdTextView5 = sdTextView5;
        this.tvBadge1 = sdTextView5;
        this.sdTextView6 = sdTextView6;
        this.tvBadge2 = sdTextView6;
        this.sdTextView7 = sdTextView7;
        this.tvObtainedTabBadge1 = sdTextView7;
        this.sdTextView8 = sdTextView8;
        this.tvObtainedTabBadge2 = sdTextView8;
        this.sdTextView9 = sdTextView9;
        this.sdTextView10 = sdTextView10;
        this.sdTextView11 = sdTextView11;
        this.sdTextView12 = sdTextView12;
        this.sdTextView13 = sdTextView13;
        this.dividerView1 = dividerView1;
        // vObtainedTabAvatar, vObtainedTabHonor, vRecentTabAvatar and vRecentTabHonor mirror
        // dividerView1 to dividerView4, in that order.
        this.vObtainedTabAvatar = dividerView1;
        this.dividerView2 = dividerView2;
        this.vObtainedTabHonor = dividerView2;
        this.dividerView3 = dividerView3;
        this.vRecentTabAvatar = dividerView3;
        this.dividerView4 = dividerView4;
        this.vRecentTabHonor = dividerView4;
        this.dividerView5 = dividerView5;
        this.dividerView6 = dividerView6;
        this.dividerView7 = dividerView7;
        this.dividerView8 = dividerView8;
    }

    /**
     * Meets the ViewBinding contract with a LinearLayout return type, so callers get the root
     * without a cast.
     */
    @Override
    public @NonNull LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Same as the three-argument form with no parent and attachToParent false. The returned root
     * is attached nowhere and gets no layout params derived from a parent.
     */
    public static @NonNull ActivityMyUseDressUpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull ActivityMyUseDressUpBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating with the parent but attachToRoot false lets the inflater build layout params
        // from the parent's type. It also makes the call return the layout root rather than the
        // parent; attaching is left to the code below.
        View root = inflater.inflate(R.layout.C0, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null; with a null parent this call
            // throws NullPointerException.
            parent.addView(root);
        }
        // bind runs after attaching, so if a required view is missing, the exception leaves the
        // root already added to parent.
        return bind(root);
    }

    /**
     * Also usable on a tree that was inflated elsewhere. rootView must itself be a LinearLayout,
     * because bind casts it at the end and keeps it as rootLayout.
     */
    public static @NonNull ActivityMyUseDressUpBinding bind(@NonNull View rootView) {
        // 按 ID 依次查找子控件，缺少任一控件即抛出异常
        int id;

        // 1. 绑定标题文本（l5）
        id = R.id.l5;
        // id is reused for every lookup, so each error message reports the name of the ID that
        // just failed. A null result from ViewFinder.find counts as a missing view.
        TextView titleTextView = ViewFinder.find(rootView, id);
        if (titleTextView == null) {
            // The first missing view stops binding: later IDs are not searched and no partial
            // binding is returned. getResourceName turns the integer ID into its resource name for
            // the message.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // 2. 绑定第一个水平滑动容器（we）
        id = R.id.we;
        // Like every lookup below, the found view waits in a local and reaches the constructor
        // only after all lookups succeed.
        HorizontalScrollView firstScrollView = ViewFinder.find(rootView, id);
        if (firstScrollView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // 3. 绑定第二个水平滑动容器（ye）
        id = R.id.ye;
        HorizontalScrollView secondScrollView = ViewFinder.find(rootView, id);
        if (secondScrollView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // 4. 绑定 LinearLayout（iq）
        id = R.id.iq;
        // This LinearLayout becomes both dressUpItem1 and ll.
        LinearLayout dressUpItem1 = ViewFinder.find(rootView, id);
        if (dressUpItem1 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // 5. 绑定 LinearLayout（vq）
        id = R.id.vq;
        LinearLayout dressUpItem2 = ViewFinder.find(rootView, id);
        if (dressUpItem2 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // 6. 绑定 LinearLayout（wq）
        id = R.id.wq;
        LinearLayout dressUpItem3 = ViewFinder.find(rootView, id);
        if (dressUpItem3 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // 7. 绑定 LinearLayout（xq）
        id = R.id.xq;
        LinearLayout dressUpItem4 = ViewFinder.find(rootView, id);
        if (dressUpItem4 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // 8. 绑定 LinearLayout（Bq）
        id = R.id.Bq;
        // Becomes dressUpItem5 and its alias llTopTabs.
        LinearLayout dressUpItem5 = ViewFinder.find(rootView, id);
        if (dressUpItem5 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // 9. 绑定 LinearLayout（Cq）
        id = R.id.Cq;
        LinearLayout dressUpItem6 = ViewFinder.find(rootView, id);
        if (dressUpItem6 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // 10. 绑定 LinearLayout（Iq）
        id = R.id.Iq;
        LinearLayout dressUpItem7 = ViewFinder.find(rootView, id);
        if (dressUpItem7 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // 11. 绑定 LinearLayout（Jq）
        id = R.id.Jq;
        // From here through R.id.ir, the LinearLayouts get only their dressUpItem names.
        LinearLayout dressUpItem8 = ViewFinder.find(rootView, id);
        if (dressUpItem8 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // 12. 绑定 LinearLayout（Kq）
        id = R.id.Kq;
        LinearLayout dressUpItem9 = ViewFinder.find(rootView, id);
        if (dressUpItem9 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // 13. 绑定 LinearLayout（Lq）
        id = R.id.Lq;
        LinearLayout dressUpItem10 = ViewFinder.find(rootView, id);
        if (dressUpItem10 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // 14. 绑定 LinearLayout（Mq）
        id = R.id.Mq;
        LinearLayout dressUpItem11 = ViewFinder.find(rootView, id);
        if (dressUpItem11 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // 15. 绑定 LinearLayout（Nq）
        id = R.id.Nq;
        LinearLayout dressUpItem12 = ViewFinder.find(rootView, id);
        if (dressUpItem12 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // 16. 绑定 LinearLayout（ir）
        id = R.id.ir;
        LinearLayout dressUpItem13 = ViewFinder.find(rootView, id);
        if (dressUpItem13 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // 17. 绑定第一个多状态视图（Jt）
        id = R.id.Jt;
        // The three status views are looked up in the order Jt, Kt, Lt and map to statusView1 to
        // statusView3.
        MultiStatusView statusView1 = ViewFinder.find(rootView, id);
        if (statusView1 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // 18. 绑定第二个多状态视图（Kt）
        id = R.id.Kt;
        MultiStatusView statusView2 = ViewFinder.find(rootView, id);
        if (statusView2 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // 19. 绑定第三个多状态视图（Lt）
        id = R.id.Lt;
        MultiStatusView statusView3 = ViewFinder.find(rootView, id);
        if (statusView3 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // 20. 绑定第一个 RecyclerView（PA）
        id = R.id.PA;
        // Becomes recyclerView1 and recyclerViewFoot.
        RecyclerView recyclerView1 = ViewFinder.find(rootView, id);
        if (recyclerView1 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // 21. 绑定第二个 RecyclerView（QA）
        id = R.id.QA;
        RecyclerView recyclerView2 = ViewFinder.find(rootView, id);
        if (recyclerView2 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // 22. 绑定标题栏（自定义 TitleBarView）
        id = R.id.XI;
        // ActivityMyVoucherBinding uses the same R.id.XI for its TitleBarView.
        TitleBarView titleBar = ViewFinder.find(rootView, id);
        if (titleBar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // 23. 绑定 SDTextView（mN）
        id = R.id.mN;
        // Each of the first eight SDTextViews found from here gains an alias in the constructor,
        // for example mN becomes sdTextView1 and llObtainedTabAvatar.
        SDTextView sdTextView1 = ViewFinder.find(rootView, id);
        if (sdTextView1 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // 24. 绑定 SDTextView（FN）
        id = R.id.FN;
        SDTextView sdTextView2 = ViewFinder.find(rootView, id);
        if (sdTextView2 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // 25. 绑定 SDTextView（mP）
        id = R.id.mP;
        SDTextView sdTextView3 = ViewFinder.find(rootView, id);
        if (sdTextView3 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // 26. 绑定 SDTextView（vP）
        id = R.id.vP;
        SDTextView sdTextView4 = ViewFinder.find(rootView, id);
        if (sdTextView4 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // 27. 绑定 SDTextView（FP）
        id = R.id.FP;
        SDTextView sdTextView5 = ViewFinder.find(rootView, id);
        if (sdTextView5 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // 28. 绑定 SDTextView（AQ）
        id = R.id.AQ;
        SDTextView sdTextView6 = ViewFinder.find(rootView, id);
        if (sdTextView6 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // 29. 绑定 SDTextView（ZQ）
        id = R.id.ZQ;
        SDTextView sdTextView7 = ViewFinder.find(rootView, id);
        if (sdTextView7 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // 30. 绑定 SDTextView（aR）
        id = R.id.aR;
        SDTextView sdTextView8 = ViewFinder.find(rootView, id);
        if (sdTextView8 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // 31. 绑定 SDTextView（dR）
        id = R.id.dR;
        // From sdTextView9 onward, the SDTextViews get no alias.
        SDTextView sdTextView9 = ViewFinder.find(rootView, id);
        if (sdTextView9 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // 32. 绑定 SDTextView（eR）
        id = R.id.eR;
        SDTextView sdTextView10 = ViewFinder.find(rootView, id);
        if (sdTextView10 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // 33. 绑定 SDTextView（fR）
        id = R.id.fR;
        SDTextView sdTextView11 = ViewFinder.find(rootView, id);
        if (sdTextView11 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // 34. 绑定 SDTextView（gR）
        id = R.id.gR;
        SDTextView sdTextView12 = ViewFinder.find(rootView, id);
        if (sdTextView12 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // 35. 绑定 SDTextView（nT）
        id = R.id.nT;
        SDTextView sdTextView13 = ViewFinder.find(rootView, id);
        if (sdTextView13 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // 36. 绑定 View（c10）
        id = R.id.c10;
        // The first four plain Views also become vObtainedTabAvatar, vObtainedTabHonor,
        // vRecentTabAvatar and vRecentTabHonor.
        View dividerView1 = ViewFinder.find(rootView, id);
        if (dividerView1 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // 37. 绑定 View（e10）
        id = R.id.e10;
        View dividerView2 = ViewFinder.find(rootView, id);
        if (dividerView2 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // 38. 绑定 View（f10）
        id = R.id.f10;
        View dividerView3 = ViewFinder.find(rootView, id);
        if (dividerView3 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // 39. 绑定 View（h10）
        id = R.id.h10;
        View dividerView4 = ViewFinder.find(rootView, id);
        if (dividerView4 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // 40. 绑定 View（p10）
        id = R.id.p10;
        View dividerView5 = ViewFinder.find(rootView, id);
        if (dividerView5 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // 41. 绑定 View（q10）
        id = R.id.q10;
        View dividerView6 = ViewFinder.find(rootView, id);
        if (dividerView6 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // 42. 绑定 View（r10）
        id = R.id.r10;
        View dividerView7 = ViewFinder.find(rootView, id);
        if (dividerView7 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // 43. 绑定 View（s10）
        id = R.id.s10;
        // This is the last check, so getting past it means every required view was found.
        View dividerView8 = ViewFinder.find(rootView, id);
        if (dividerView8 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The cast throws ClassCastException if the layout root is not a LinearLayout. Arguments
        // must follow the constructor's parameter order exactly: many share a type, so swapping
        // two of them still compiles but wires the wrong views.
        return new ActivityMyUseDressUpBinding(
                (LinearLayout) rootView,
                titleTextView,
                firstScrollView,
                secondScrollView,
                dressUpItem1,
                dressUpItem2,
                dressUpItem3,
                dressUpItem4,
                dressUpItem5,
                dressUpItem6,
                dressUpItem7,
                dressUpItem8,
                dressUpItem9,
                dressUpItem10,
                dressUpItem11,
                dressUpItem12,
                dressUpItem13,
                statusView1,
                statusView2,
                statusView3,
                recyclerView1,
                recyclerView2,
                titleBar,
                sdTextView1,
                sdTextView2,
                sdTextView3,
                sdTextView4,
                sdTextView5,
                sdTextView6,
                sdTextView7,
                sdTextView8,
                sdTextView9,
                sdTextView10,
                sdTextView11,
                sdTextView12,
                sdTextView13,
                dividerView1,
                dividerView2,
                dividerView3,
                dividerView4,
                dividerView5,
                dividerView6,
                dividerView7,
                dividerView8
        );
    }
}
