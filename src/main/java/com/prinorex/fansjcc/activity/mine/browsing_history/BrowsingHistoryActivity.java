/*
 * Hosts two history pages in a ViewPager2 with tabs and one edit mode shared between them. The
 * activity owns editMode and actionLocked. applyEditMode pushes editMode to each SelectionCallback
 * page, and the activity takes counts through onSelectedCountChanged and locks through
 * setActionLocked. A bottom bar shows the selected count and enables the action button only for a
 * positive count while unlocked. A page change, the back arrow and system back all leave edit mode
 * first; only back outside edit mode finishes the screen.
 */
package com.prinorex.fansjcc.activity.mine.browsing_history;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.TextViewCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.dataeye.base.ui.BaseActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.adapter2.TabFragmentAdapter;
import androidx.activity.OnBackPressedCallback;
import com.prinorex.fansjcc.databinding.ActivityBrowsingHistoryBinding;
import com.prinorex.fansjcc.history.SelectionCallback;
import com.prinorex.fansjcc.history.StateListener;

import java.util.ArrayList;
import java.util.List;

public class BrowsingHistoryActivity extends BaseActivity<ActivityBrowsingHistoryBinding> implements StateListener {
    /**
     * While true the action button is disabled and onActionClick does nothing; every applyEditMode
     * clears it.
     */
    public boolean actionLocked;
    public boolean editMode;
    /**
     * Filled once in initView. Its order must match the tab titles, because getFragmentAt indexes
     * it by the pager's current item.
     */
    public final List<Fragment> fragments = new ArrayList();
    /**
     * -1 until the first onPageSelected, so the initial selection is not taken as a page change.
     */
    public int selectedPage = -1;
    public TabLayoutMediator tabMediator;

    /**
     * Rounds dp times density; at density 2.75, 18 dp is 49.5, which rounds to 50 px.
     */
    private int dpToPx(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    /**
     * Positions past the end of the list reuse the first title; with two titles, position 2 shows
     * titles.get(0).
     */
    private static void bindTabTitle(List titles, TabLayout.Tab tab, int position) {
        tab.setText(position > titles.size() - 1 ? (CharSequence) titles.get(0) : (CharSequence) titles.get(position));
    }

    private void onEditToggleClick(View view) {
        applyEditMode(!this.editMode);
    }

    /**
     * Edit mode gives plain 17sp text with no background, icon or padding and wrap-content height.
     * It shows the bottom bar and pads the pager 56 dp at the bottom. Otherwise the toggle gets a
     * 28 dp high background with an 18 dp icon, 12 dp side padding and 14sp text, and the bar is
     * hidden and the padding removed.
     */
    public final void updateEditToggleStyle() {
        TextView textView = ((ActivityBrowsingHistoryBinding) this.binding).textView2;
        Typeface typeface = ResourcesCompat.getFont(this, R.font.a);
        ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
        if (this.editMode) {
            textView.setText(R.string.w0);
            textView.setBackground(null);
            textView.setCompoundDrawables(null, null, null, null);
            textView.setTextColor(ContextCompat.getColor(this, R.color.n0));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0f);
            // Falls back to system medium sans-serif when the bundled font cannot load.
            textView.setTypeface(typeface != null ? typeface : Typeface.create("sans-serif-medium", Typeface.NORMAL));
            textView.setPadding(0, 0, 0, 0);
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            textView.setLayoutParams(layoutParams);
            ((ActivityBrowsingHistoryBinding) this.binding).linearLayout.setVisibility(View.VISIBLE);
            ((ActivityBrowsingHistoryBinding) this.binding).viewPager.setPadding(0, 0, 0, dpToPx(56));
            return;
        }
        textView.setText(R.string.x0);
        textView.setBackgroundResource(R.drawable.q);
        textView.setTextColor(ContextCompat.getColor(this, R.color.F));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
        textView.setTypeface(Typeface.DEFAULT);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.Q3);
        if (drawable != null) {
            int iconSizePx = dpToPx(18);
            Drawable icon = drawable.mutate();
            // setCompoundDrawables uses the drawable's current bounds, so they must be set to the
            // 18 dp square first.
            icon.setBounds(0, 0, iconSizePx, iconSizePx);
            textView.setCompoundDrawables(icon, null, null, null);
        }
        layoutParams.height = dpToPx(28);
        textView.setLayoutParams(layoutParams);
        int horizontalPaddingPx = dpToPx(12);
        textView.setPadding(horizontalPaddingPx, 0, horizontalPaddingPx, 0);
        ((ActivityBrowsingHistoryBinding) this.binding).linearLayout.setVisibility(View.GONE);
        ((ActivityBrowsingHistoryBinding) this.binding).viewPager.setPadding(0, 0, 0, 0);
    }

    /**
     * Deferred with post so the restyle runs after initView's current work, once the mediator's
     * tabs exist.
     */
    public final void refreshTabStyleLater() {
        ((ActivityBrowsingHistoryBinding) this.binding).tabLayout.post(new Runnable() {
            @Override
            public final void run() {
                BrowsingHistoryActivity.this.updateTabStyles();
            }
        });
    }

    /**
     * Restyles each tab's text1 view: 16sp, 24 dp line height, no font padding, and bold only for
     * the selected tab. It uses the bundled font when it loads, else default or default bold.
     */
    public final void updateTabStyles() {
        Typeface typeface = ResourcesCompat.getFont(this, R.font.a);
        int lineHeightPx = dpToPx(24);
        for (int i = 0; i < ((ActivityBrowsingHistoryBinding) this.binding).tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = ((ActivityBrowsingHistoryBinding) this.binding).tabLayout.getTabAt(i);
            if (tab != null) {
                TextView textView = (TextView) tab.view.findViewById(android.R.id.text1);
                if (textView != null) {
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
                    TextViewCompat.setLineHeight(textView, lineHeightPx);
                    textView.setIncludeFontPadding(false);
                    if (typeface != null) {
                        textView.setTypeface(typeface, tab.isSelected() ? Typeface.BOLD : Typeface.NORMAL);
                    } else if (tab.isSelected()) {
                        textView.setTypeface(Typeface.DEFAULT_BOLD);
                    } else {
                        textView.setTypeface(Typeface.DEFAULT);
                    }
                }
            }
        }
    }

    /**
     * Always clears actionLocked, pushes the mode to each SelectionCallback page and restyles the
     * toggle. On entry it seeds the bar with the current page's count, or 0 if the page is not a
     * SelectionCallback.
     */
    private void applyEditMode(boolean editing) {
        this.editMode = editing;
        this.actionLocked = false;
        SelectionCallback selectionCallback;
        for (Fragment fragment : this.fragments) {
            if ((fragment instanceof SelectionCallback) && (selectionCallback = (SelectionCallback) fragment) != null) {
                selectionCallback.setEditable(editing);
            }
        }
        updateEditToggleStyle();
        if (editing) {
            SelectionCallback currentPage = getCurrentFragment();
            updateSelectedCount(currentPage != null ? currentPage.getCount() : 0);
        }
    }

    private void onActionClick(View view) {
        SelectionCallback currentPage;
        // The tap is ignored unless actions are unlocked, the current page is a SelectionCallback
        // and its isSelected returns true.
        if (this.actionLocked || (currentPage = getCurrentFragment()) == null || !currentPage.isSelected()) {
            return;
        }
        currentPage.reset();
    }

    /**
     * Shared by the title-bar arrow and system back, so in edit mode back only leaves edit mode.
     */
    public final void exitEditModeOrFinish() {
        if (this.editMode) {
            applyEditMode(false);
        } else {
            finish();
        }
    }

    private void onBackClick(View view) {
        exitEditModeOrFinish();
    }

    @Override
    public void initView(@Nullable Bundle bundle) {
        // This order fixes tab order: index 0 matches title z0 and index 1 matches A0.
        this.fragments.add(new MyPostBrowsingHistoryFragment());
        this.fragments.add(new MyPostReviewHistoryFragment());
        ((ActivityBrowsingHistoryBinding) this.binding).viewPager.setAdapter(new TabFragmentAdapter(this, TabFragmentAdapter.toProviders(this.fragments)));
        // Null on a first call; if a mediator is already set, it is detached before being
        // replaced.
        TabLayoutMediator tabLayoutMediator = this.tabMediator;
        if (tabLayoutMediator != null) {
            tabLayoutMediator.detach();
        }
        ArrayList tabTitles = new ArrayList();
        tabTitles.add(getString(R.string.z0));
        tabTitles.add(getString(R.string.A0));
        TabLayout tabLayout = ((ActivityBrowsingHistoryBinding) this.binding).tabLayout;
        ViewPager2 viewPager2 = ((ActivityBrowsingHistoryBinding) this.binding).viewPager;
        TabLayoutMediator.TabConfigurationStrategy strategy = (tab, position) -> bindTabTitle(tabTitles, tab, position);
        // autoRefresh and smoothScroll are false, so adapter changes do not rebuild the tabs and a
        // tab tap jumps without animation.
        TabLayoutMediator mediator = new TabLayoutMediator(tabLayout, viewPager2, false, false, strategy);
        this.tabMediator = mediator;
        mediator.attach();
        ((ActivityBrowsingHistoryBinding) this.binding).tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                BrowsingHistoryActivity.this.updateTabStyles();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                BrowsingHistoryActivity.this.updateTabStyles();
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        refreshTabStyleLater();
        ((ActivityBrowsingHistoryBinding) this.binding).textView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                BrowsingHistoryActivity.this.onEditToggleClick(view);
            }
        });
        ((ActivityBrowsingHistoryBinding) this.binding).textView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                BrowsingHistoryActivity.this.onActionClick(view);
            }
        });
        ((ActivityBrowsingHistoryBinding) this.binding).viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // The first call at position 0 sees -1 and changes nothing. A later swipe from 0
                // to 1 while editing leaves edit mode.
                boolean pageChanged = BrowsingHistoryActivity.this.selectedPage >= 0 && BrowsingHistoryActivity.this.selectedPage != position;
                BrowsingHistoryActivity.this.selectedPage = position;
                if (BrowsingHistoryActivity.this.editMode && pageChanged) {
                    BrowsingHistoryActivity.this.applyEditMode(false);
                }
            }
        });
        updateEditToggleStyle();
        ((ActivityBrowsingHistoryBinding) this.binding).titleBar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                BrowsingHistoryActivity.this.onBackClick(view);
            }
        });
        // Bound to this activity's lifecycle and enabled, so it takes every system back press in
        // place of the default finish.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                BrowsingHistoryActivity.this.exitEditModeOrFinish();
            }
        });
    }

    @Override
    public void onSelectedCountChanged(int count) {
        if (!this.editMode) {
            return;
        }
        updateSelectedCount(count);
    }

    /**
     * The lock is stored even outside edit mode, but the bar redraws only in edit mode, and the
     * next applyEditMode resets it.
     */
    public void setActionLocked(boolean locked) {
        this.actionLocked = locked;
        if (!this.editMode) {
            return;
        }
        SelectionCallback currentPage = getCurrentFragment();
        updateSelectedCount(currentPage == null ? 0 : currentPage.getCount());
    }

    @Nullable
    public final SelectionCallback getCurrentFragment() {
        return getFragmentAt(((ActivityBrowsingHistoryBinding) this.binding).viewPager.getCurrentItem());
    }

    @Nullable
    public final SelectionCallback getFragmentAt(int index) {
        Fragment fragment;
        // Out-of-range indexes and pages that are not SelectionCallback return null instead of
        // throwing.
        if (index < 0 || index >= this.fragments.size() || !((fragment = this.fragments.get(index)) instanceof SelectionCallback)) {
            return null;
        }
        return (SelectionCallback) fragment;
    }

    @Override
    public boolean isEditing() {
        return this.editMode;
    }

    /**
     * Colours the first occurrence of the count's digits in the y0 text; with count 3, the first
     * '3' is coloured. If the digits do not appear, no span is added.
     */
    public final void updateSelectedCount(int count) {
        String text = getString(R.string.y0, Integer.valueOf(count));
        SpannableString styledText = new SpannableString(text);
        String countText = String.valueOf(count);
        int start = text.indexOf(countText);
        if (start >= 0) {
            styledText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.n0)), start, countText.length() + start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        ((ActivityBrowsingHistoryBinding) this.binding).textView3.setText(styledText);
        // A count of zero or less, or a lock, disables the button with the inactive background and
        // colour.
        if (count <= 0 || this.actionLocked) {
            ((ActivityBrowsingHistoryBinding) this.binding).textView1.setEnabled(false);
            ((ActivityBrowsingHistoryBinding) this.binding).textView1.setBackgroundResource(R.drawable.o);
            ((ActivityBrowsingHistoryBinding) this.binding).textView1.setTextColor(ContextCompat.getColor(this, R.color.J));
            return;
        }
        ((ActivityBrowsingHistoryBinding) this.binding).textView1.setEnabled(true);
        ((ActivityBrowsingHistoryBinding) this.binding).textView1.setBackgroundResource(R.drawable.p);
        ((ActivityBrowsingHistoryBinding) this.binding).textView1.setTextColor(ContextCompat.getColor(this, R.color.L0));
    }
}
