/*
 * Wraps one content child supplied by the caller and swaps it with loading, empty (built-in or
 * inflated from a layout) and no-network views. Attributes read once in init are stored in fields.
 * Every changeStatus call runs refreshView, which detaches the status views it added before, finds
 * the content child again, creates any missing status views, reapplies the stored attributes
 * through refreshAttr, adds the status views again and shows only the one that matches the current
 * status. Setters for texts, images and padding only store values, so they take effect on the next
 * changeStatus or refreshView.
 */
package com.dataeye.design.widget.status;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.provider.Settings;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.core.widget.NestedScrollView;

import com.dataeye.design.R;
import com.dataeye.design.utils.SDActivityUtils;
import com.dataeye.design.utils.SDDisplayHelper;
import com.dataeye.design.widget.loading.SDLoading;

import java.util.List;

public class MultiStatusView extends FrameLayout {

    /**
     * When true, the active empty, no-network or loading view is placed inside a NestedScrollView
     * instead of directly in this layout.
     */
    private boolean supportAppBarScroll;

    /**
     * Chooses MATCH_PARENT instead of WRAP_CONTENT as the height of each status view that
     * addStatusView adds.
     */
    private boolean fullHeight;

    /**
     * Layout resource for a custom empty view; 0 means none, and then the built-in
     * noDataStatusView is used instead.
     */
    private int customEmptyLayoutId;
    private View customEmptyView;
    private OnCustomEmptyViewCreatedListener customEmptyViewCreatedListener;

    private Drawable noDataImg;
    private int noDataImgWidth;
    private int noDataImgHeight;
    private int allStatusPaddingTop;
    private int allStatusPaddingBottom;
    private String noDataMainText;
    private String noDataSubText;
    private String noDataBtnText;

    private View.OnClickListener noDataClickListener;
    private View.OnClickListener noNetRefreshClickListener;

    private ColorStateList noDataMainTextColor;
    private ColorStateList noDataSubTextColor;
    private ColorStateList noDataBtnTextColor;

    private ColorStateList noNetMainTextColor;
    private ColorStateList noNetSubTextColor;
    private ColorStateList noNetBtnTextColor;
    private ColorStateList noNetSettingTextColor;

    private int noDataMainTextSize;
    private int noDataSubTextSize;

    /**
     * Starts as CONTENT_VIEW, so the first refresh in the constructor shows the content child.
     */
    private Status currStatus = Status.CONTENT_VIEW;
    /**
     * Never set directly: refreshView takes it as the child left over after it removes all status
     * views.
     */
    private View contentView;
    private StatusView noDataStatusView;
    private StatusView noNetStatusView;
    private View loadingStatusView;
    /**
     * Created lazily by refreshView, only while supportAppBarScroll is on; it is emptied and
     * detached on every refresh.
     */
    private NestedScrollView nestedScrollView;

    public interface OnCustomEmptyViewCreatedListener {
        void onCreated(View view);
    }

    public MultiStatusView(@NonNull Context context) {
        this(context, null);
    }

    public MultiStatusView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiStatusView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, R.style.MultiStatusView);
    }

    public MultiStatusView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr, defStyleRes);
    }

    private void addStatusView(ViewGroup viewGroup, View statusView) {
        int height;
        if (fullHeight) {
            height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        // A parent that is neither a NestedScrollView nor a FrameLayout is ignored, and the view
        // is not added.
        if (viewGroup instanceof NestedScrollView) {
            viewGroup.addView(statusView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        } else if (viewGroup instanceof FrameLayout) {
            viewGroup.addView(statusView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        }
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MultiStatusView, defStyleAttr, defStyleRes);
        supportAppBarScroll = typedArray
                .getBoolean(R.styleable.MultiStatusView_multi_status_view_support_app_bar_scroll, false);

        fullHeight = typedArray
                .getBoolean(R.styleable.MultiStatusView_multi_status_view_full_of_height, false);

        noDataImg = typedArray.getDrawable(R.styleable.MultiStatusView_multi_status_view_no_data_img);
        // Each default comes from the field's current value, which is still 0 here, so the image
        // size and paddings are 0 unless set in XML or a style.
        noDataImgWidth = typedArray.getDimensionPixelSize(R.styleable.MultiStatusView_multi_status_view_no_data_img_width, noDataImgWidth);
        noDataImgHeight = typedArray.getDimensionPixelSize(R.styleable.MultiStatusView_multi_status_view_no_data_img_height, noDataImgHeight);
        allStatusPaddingTop = typedArray.getDimensionPixelSize(R.styleable.MultiStatusView_multi_status_view_all_status_padding_top, allStatusPaddingTop);
        allStatusPaddingBottom = typedArray.getDimensionPixelSize(R.styleable.MultiStatusView_multi_status_view_all_status_padding_bottom, allStatusPaddingBottom);

        noDataMainText = typedArray.getString(R.styleable.MultiStatusView_multi_status_view_no_data_main_text);
        noDataSubText = typedArray.getString(R.styleable.MultiStatusView_multi_status_view_no_data_sub_text);
        noDataBtnText = typedArray.getString(R.styleable.MultiStatusView_multi_status_view_no_data_btn_text);

        noDataMainTextColor = typedArray.getColorStateList(R.styleable.MultiStatusView_multi_status_view_no_data_main_text_color);
        noDataSubTextColor = typedArray.getColorStateList(R.styleable.MultiStatusView_multi_status_view_no_data_sub_text_color);
        noDataBtnTextColor = typedArray.getColorStateList(R.styleable.MultiStatusView_multi_status_view_no_data_btn_text_color);

        noNetMainTextColor = typedArray.getColorStateList(R.styleable.MultiStatusView_multi_status_view_no_net_main_text_color);
        noNetSubTextColor = typedArray.getColorStateList(R.styleable.MultiStatusView_multi_status_view_no_net_sub_text_color);
        noNetBtnTextColor = typedArray.getColorStateList(R.styleable.MultiStatusView_multi_status_view_no_net_btn_text_color);
        noNetSettingTextColor = typedArray.getColorStateList(R.styleable.MultiStatusView_multi_status_view_no_net_setting_text_color);

        // Both text sizes default to 14sp converted to pixels.
        noDataMainTextSize = typedArray.getDimensionPixelSize(R.styleable.MultiStatusView_multi_status_view_no_data_main_text_size, SDDisplayHelper.sp2Px(14.0F));
        noDataSubTextSize = typedArray.getDimensionPixelSize(R.styleable.MultiStatusView_multi_status_view_no_data_sub_text_size, SDDisplayHelper.sp2Px(14.0F));

        customEmptyLayoutId = typedArray.getResourceId(R.styleable.MultiStatusView_multi_status_view_custom_empty_layout, 0);
        // Recycled once all attributes are read; the TypedArray must not be used after this.
        typedArray.recycle();

        (loadingStatusView = new SDLoading(
                getContext(),
                getContext().getColor(R.color.sd_trans),
                0,
                0,
                1,
                SDDisplayHelper.dpToPx(24),
                SDDisplayHelper.dpToPx(24),
                getContext().getColor(R.color.black),
                SDDisplayHelper.dpToPx(4),
                "正在加载中",
                getContext().getColor(R.color.color_222222),
                SDDisplayHelper.sp2Px(14.0F)
        )).setPadding(0, SDDisplayHelper.dpToPx(16), 0, SDDisplayHelper.dpToPx(16));

        // This first refresh builds the status views. At construction the view has no children
        // yet, so contentView is only found by later refreshes, after the content child has been
        // added.
        changeStatus(currStatus);
    }

    /**
     * Reapplies every stored attribute to the status views on each refresh, which is how values
     * from the plain setters reach the screen. The button listeners are wrappers that read the
     * listener fields at click time, so setting a listener later needs no refresh.
     */
    private void refreshAttr() {
        if (noDataStatusView != null) {
            noDataStatusView.setStatus(Status.NO_DATA);
            noDataStatusView.setImg(noDataImg);
            noDataStatusView.setImgWidth(noDataImgWidth);
            noDataStatusView.setImgHeight(noDataImgHeight);
            noDataStatusView.setMainText(noDataMainText);
            noDataStatusView.setSubText(noDataSubText);
            noDataStatusView.setBtnText(noDataBtnText);
            noDataStatusView.setMainTextSize(noDataMainTextSize);
            noDataStatusView.setSubTextSize(noDataSubTextSize);
            noDataStatusView.setPadding(0, allStatusPaddingTop, 0, allStatusPaddingBottom);
            if (noDataMainTextColor != null) noDataStatusView.setMainTextColor(noDataMainTextColor);
            if (noDataSubTextColor != null) noDataStatusView.setSubTextColor(noDataSubTextColor);
            if (noDataBtnTextColor != null) noDataStatusView.setBtnTextColor(noDataBtnTextColor);
            noDataStatusView.getStatusBtn().setOnClickListener(v -> {
                if (noDataClickListener != null) noDataClickListener.onClick(v);
            });
            noDataStatusView.resetView();
        }
        // Called on every refresh; on the pass that inflates the custom view, refreshView has
        // already called it once, so it runs twice then.
        if (customEmptyView != null && customEmptyViewCreatedListener != null) {
            customEmptyViewCreatedListener.onCreated(customEmptyView);
        }

        if (noNetStatusView != null) {
            noNetStatusView.setStatus(Status.NO_NET);
            // The no-network image, main text, sub text and button text always come from
            // resources; only their colors are configurable.
            noNetStatusView.setImg(getContext().getDrawable(R.drawable.status_view_no_net_img));
            noNetStatusView.setMainText(getContext().getString(R.string.status_not_net_default_main_text));
            noNetStatusView.setPadding(0, allStatusPaddingTop, 0, allStatusPaddingBottom);
            if (noNetMainTextColor != null) noNetStatusView.setMainTextColor(noNetMainTextColor);
            if (noNetSubTextColor != null) noNetStatusView.setSubTextColor(noNetSubTextColor);
            if (noNetBtnTextColor != null) noNetStatusView.setBtnTextColor(noNetBtnTextColor);

            TextView tv = noNetStatusView.getStatusSubText();

            // Characters from index 2 up to but not including index 6 of the sub text become a
            // link that opens network settings. The range is fixed, so the resource string must be
            // at least 6 characters long, or setSpan throws.
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(getContext().getString(R.string.status_not_net_default_sub_text));
            spannableStringBuilder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    openNetworkSettings(view.getContext());
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    if (getNoNetSettingTextColor(MultiStatusView.this) != null) {
                        // Only the default color of the state list is used, and the underline is
                        // always removed.
                        ds.setColor(getNoNetSettingTextColor(MultiStatusView.this).getDefaultColor());
                    }
                    ds.setUnderlineText(false);
                }
            }, 2, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            noNetStatusView.setSubText(spannableStringBuilder);
            // Without LinkMovementMethod, the TextView would not pass touches to the
            // ClickableSpan.
            tv.setMovementMethod(LinkMovementMethod.getInstance());
        }

        noNetStatusView.setBtnText(getContext().getString(R.string.status_not_net_default_btn_text));
        noNetStatusView.getStatusBtn().setOnClickListener(v -> {
            if (noNetRefreshClickListener != null) noNetRefreshClickListener.onClick(v);
        });
        noNetStatusView.resetView();
    }


    public static ColorStateList getNoNetSettingTextColor(MultiStatusView multiStatusView) {
        return multiStatusView.noNetSettingTextColor;
    }

    /**
     * Hides views with GONE, so hidden status views take no layout space; a null view is skipped.
     */
    private void setViewVisibility(View view, boolean isGone) {
        if (view == null) return;
        if (isGone) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Every call rebuilds the child views through refreshView, even when the status is unchanged.
     */
    public void changeStatus(Status status) {
        currStatus = status;
        refreshView();
    }

    @VisibleForTesting
    public static String[] networkSettingsActions() {
        return new String[]{
                Settings.ACTION_DATA_ROAMING_SETTINGS,
                Settings.ACTION_WIRELESS_SETTINGS,
                Settings.ACTION_SETTINGS};
    }

    /**
     * Open network settings
     */
    public static void openNetworkSettings(@Nullable Context context) {
        // An Activity has to be resolved from the context; if none is valid, nothing is opened.
        Activity activity = SDActivityUtils.getActivity(context);
        if (!SDActivityUtils.isActivityValid(activity)) {
            return;
        }
        // The first action that starts ends the method. An ActivityNotFoundException falls through
        // to the next action, and if all three fail the call does nothing.
        for (String action : networkSettingsActions()) {
            try {
                activity.startActivity(new Intent(action));
                return;
            } catch (ActivityNotFoundException e) {
                // try the next action
            }
        }
    }

    /**
     * list must be non-null. An empty result shows the empty view; any items show the content.
     */
    public void onSuccess(List<?> list) {
        if (list.isEmpty()) {
            changeStatus(Status.NO_DATA);
        } else {
            changeStatus(Status.CONTENT_VIEW);
        }
    }

    /**
     * On failure, the no-network view is shown only when there is nothing to display; a non-empty
     * list keeps the content visible.
     */
    public void onFail(List<?> list) {
        if (list.isEmpty()) {
            changeStatus(Status.NO_NET);
        } else {
            changeStatus(Status.CONTENT_VIEW);
        }
    }

    public View getContentView() {
        return contentView;
    }

    public Status getCurrStatus() {
        return currStatus;
    }

    public View getCustomEmptyView() {
        return customEmptyView;
    }

    public StatusView getNoDataStatusView() {
        return noDataStatusView;
    }

    public StatusView getNoNetStatusView() {
        return noNetStatusView;
    }

    public void refreshView() {
        int childCount = getChildCount();

        // Iterates backwards, so removing a child doesn't shift the indices still to be visited.
        // Every view this class adds is removed, and whatever remains is taken as the content
        // view.
        for (int i = childCount - 1; i >= 0; i--) {
            View view = getChildAt(i);
            if (view instanceof StatusView) {
                removeView(view);
            } else if (view == customEmptyView) {
                removeView(view);
            } else if (view == nestedScrollView) {
                // The scroll container is emptied first, so its status view can be added to
                // another parent later.
                nestedScrollView.removeAllViews();
                removeView(nestedScrollView);
            } else if (view == loadingStatusView) {
                removeView(view);
            } else {
                contentView = view;
            }
        }

        // More than one remaining child means more than one content view, which this layout
        // rejects.
        if (getChildCount() > 1) {
            throw new IllegalStateException("only can has one content view!");
        }

        // Inflated once and reused until setCustomEmptyLayoutId clears it. attachToRoot is false
        // because the view is added later with its own LayoutParams.
        if (customEmptyLayoutId != 0 && customEmptyView == null) {
            customEmptyView = LayoutInflater.from(getContext()).inflate(customEmptyLayoutId, this, false);
            if (customEmptyViewCreatedListener != null) {
                customEmptyViewCreatedListener.onCreated(customEmptyView);
            }
        }

        // The built-in empty view is only created when no custom layout is set.
        if (noDataStatusView == null && customEmptyLayoutId == 0) {
            noDataStatusView = new StatusView(getContext());
        }

        if (noNetStatusView == null) {
            noNetStatusView = new StatusView(getContext());
        }

        if (supportAppBarScroll && nestedScrollView == null) {
            nestedScrollView = new NestedScrollView(getContext());
        }

        refreshAttr();

        // In scroll mode, only the view for the current status goes into the scroll container, and
        // the other one of the empty and no-network views is added directly. For LOADING only the
        // loading view is added, and for CONTENT_VIEW nothing is added.
        if (supportAppBarScroll) {
            if (currStatus == Status.NO_DATA) {
                addView(nestedScrollView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                if (customEmptyView != null) {
                    addStatusView(nestedScrollView, customEmptyView);
                } else {
                    addStatusView(nestedScrollView, noDataStatusView);
                }
                addStatusView(this, noNetStatusView);
            }

            if (currStatus == Status.NO_NET) {
                addView(nestedScrollView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                addStatusView(nestedScrollView, noNetStatusView);
                if (customEmptyView != null) {
                    addStatusView(this, customEmptyView);
                } else {
                    addStatusView(this, noDataStatusView);
                }
            }

            if (currStatus == Status.LOADING) {
                addView(nestedScrollView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                addStatusView(nestedScrollView, loadingStatusView);
            }

        } else {
            // Without scroll mode, all status views are added directly after the content on every
            // refresh, and visibility decides which one shows.
            if (customEmptyView != null) {
                addStatusView(this, customEmptyView);
            } else {
                addStatusView(this, noDataStatusView);
            }
            addStatusView(this, noNetStatusView);
            addStatusView(this, loadingStatusView);
        }

        // Only the view that matches currStatus stays VISIBLE. For example, NO_NET leaves
        // noNetStatusView visible and hides the content, empty and loading views.
        if (customEmptyView != null) {
            setViewVisibility(customEmptyView, currStatus != Status.NO_DATA);
        } else {
            setViewVisibility(noDataStatusView, currStatus != Status.NO_DATA);
        }
        setViewVisibility(noNetStatusView, currStatus != Status.NO_NET);
        setViewVisibility(contentView, currStatus != Status.CONTENT_VIEW);
        setViewVisibility(loadingStatusView, currStatus != Status.LOADING);
    }

    /**
     * Like the other plain setters, this only stores the value; it reaches the status views on the
     * next refreshView.
     */
    public void setAllStatusPaddingBottom(int allStatusPaddingBottom) {
        this.allStatusPaddingBottom = allStatusPaddingBottom;
    }

    public void setAllStatusPaddingTop(int allStatusPaddingTop) {
        this.allStatusPaddingTop = allStatusPaddingTop;
    }

    /**
     * The old custom view is removed first; otherwise refreshView would treat it as a second
     * content child and throw. Passing 0 goes back to the built-in empty view.
     */
    public void setCustomEmptyLayoutId(int customEmptyLayoutId) {
        this.customEmptyLayoutId = customEmptyLayoutId;
        removeView(customEmptyView);
        customEmptyView = null;
        refreshView();
    }

    /**
     * The previous loading view has to be removed first, because refreshView only recognizes the
     * current loadingStatusView and would count the old one as content.
     */
    public void setLoadingView(View loadingStatusView) {
        removeView(this.loadingStatusView);
        this.loadingStatusView = loadingStatusView;
        refreshView();
    }

    public void setNoDataBtnText(String noDataBtnText) {
        this.noDataBtnText = noDataBtnText;
    }

    /**
     * Read at click time by the wrapper set in refreshAttr, so no refresh is needed.
     */
    public void setNoDataClickListener(View.OnClickListener noDataClickListener) {
        this.noDataClickListener = noDataClickListener;
    }

    public void setNoDataImg(Drawable noDataImg) {
        this.noDataImg = noDataImg;
    }

    public void setNoDataImgHeight(int noDataImgHeight) {
        this.noDataImgHeight = noDataImgHeight;
    }

    public void setNoDataImgWidth(int noDataImgWidth) {
        this.noDataImgWidth = noDataImgWidth;
    }

    public void setNoDataMainText(String noDataMainText) {
        this.noDataMainText = noDataMainText;
    }

    public void setNoDataSubText(String noDataSubText) {
        this.noDataSubText = noDataSubText;
    }

    public void setNoNetRefreshClickListener(View.OnClickListener noNetRefreshClickListener) {
        this.noNetRefreshClickListener = noNetRefreshClickListener;
    }

    /**
     * Set this before the custom view is inflated to receive the creation callback; it is also
     * called on every later refresh.
     */
    public void setOnCustomEmptyViewCreatedListener(OnCustomEmptyViewCreatedListener onCustomEmptyViewCreatedListener) {
        this.customEmptyViewCreatedListener = onCustomEmptyViewCreatedListener;
    }

    /**
     * Refreshes at once, so the status views move into or out of the scroll container.
     */
    public void setSupportAppBarScroll(boolean supportAppBarScroll) {
        this.supportAppBarScroll = supportAppBarScroll;
        refreshView();
    }
}
