/*
 * Builds bottom-sheet pickers (a date picker, a single-list option picker and a linked multi-level
 * picker) on top of SDBottomSheet. A builder's build() creates the sheet, clears its root and
 * stacks the optional header, the subclass's wheel layout and the optional footer in a white
 * vertical LinearLayout. It then applies corner radii, navigation-bar fitting and drag settings,
 * and last calls initData() so a subclass can fill the wheel it created. WithHeaderPickerBuilder
 * adds a title header and a cancel/confirm footer. Confirm reads the wheel's current selection
 * through dealConfirm() before the sheet is dismissed. Setters only take effect if called before
 * build(), which reads the fields once.
 */
package com.dataeye.design.widget.picker;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import com.dataeye.design.R;
import com.dataeye.design.utils.SDDisplayHelper;
import com.dataeye.design.widget.bottomsheet.SDBottomSheet;
import com.dataeye.design.widget.bottomsheet.core.SDBottomSheetBehavior;
import com.dataeye.design.widget.bottomsheet.core.SDBottomSheetRootLayout;
import com.dataeye.design.widget.picker.base.BaseWheelLayout;
import com.dataeye.design.widget.picker.base.DateWheelLayout;
import com.dataeye.design.widget.picker.base.LinkageWheelLayout;
import com.dataeye.design.widget.picker.base.OptionWheelLayout;
import com.dataeye.design.widget.picker.contract.LinkageProvider;
import com.dataeye.design.widget.picker.contract.OnLinkagePickedListener;
import com.dataeye.design.widget.picker.contract.OnOptionPickedListener;
import com.dataeye.design.widget.picker.entity.DateEntity;
import com.dataeye.design.widget.picker.wheelview.contract.OnDatePickedListener;

import java.util.List;

/**
 * Both constructors are private, so instances come only from the nested builders, which pass the
 * style given to build().
 */
public class SDPicker extends SDBottomSheet {


    private SDPicker(Context context) {
        this(context, R.style.Sd_PickerBottomSheet);
    }

    private SDPicker(Context context, int style) {
        super(context, style);
    }

    /**
     * T is the concrete builder type, so each setter casts this to T and chained calls keep the
     * subclass's own setters available.
     */
    public static abstract class SDPickerBuilder<T extends SDPickerBuilder> {
        private final Context mContext;
        protected SDPicker mPicker;
        private   int    mStyle;
        /**
         * Swipe-down dismissal stays off unless setAllowDrag(true) is called.
         */
        private   boolean   mAllowDrag            = false;
        /**
         * The four per-corner radii are set only by the four-argument setRadius, mRadius only by
         * the single-value one, and mRadiusConfigured tells build() whether either was called at
         * all.
         */
        private   Integer   mRadiusLeftTop;
        private   Integer   mRadiusLeftBottom;
        private   Integer   mRadiusRightBottom;
        private   Integer   mRadiusRightTop;
        private   Integer   mRadius;
        private   boolean   mRadiusConfigured;
        private   SDBottomSheetBehavior.DownDragDecisionMaker mDownDragDecisionMaker = null;
        private   boolean mFitNav                           = true;
        /**
         * Passed to the wheel layout in build(); OptionPickerBuilder lowers it to 2 in its
         * constructor.
         */
        private   int mVisibleItemCount          = 5;

        public SDPickerBuilder(Context context) {
            this.mContext = context;
        }

        /**
         * Hook run as the last step of build(), after the wheel layout exists and is attached; the
         * base version does nothing.
         */
        public void initData() {
        }

        @Nullable
        public View onCreateHeaderView(@NonNull SDBottomSheet dialog, @NonNull SDBottomSheetRootLayout root, @NonNull Context context) {
            return null;
        }

        @Nullable
        public View onCreateFooterView(@NonNull SDBottomSheet dialog, @NonNull SDBottomSheetRootLayout root, @NonNull Context context) {
            return null;
        }

        /**
         * build() calls setVisibleItemCount on the result without a null check, so implementations
         * must return a wheel layout.
         */
        @Nullable
        public abstract BaseWheelLayout onCreateWheelLayout(@NonNull SDBottomSheet dialog, @NonNull SDBottomSheetRootLayout root, @NonNull Context context);

        /**
         * 设置是否可以用手指下拉关闭
         */
        public T setAllowDrag(boolean allowDrag) {
            mAllowDrag = allowDrag;
            return (T) this;
        }

        /**
         * 底部是否要预留位置给宿主的导航条
         */
        public T setFitNav(boolean fitNav) {
            mFitNav = fitNav;
            return (T) this;
        }

        public T setRadius(int radius) {
            // Negative values are clamped, so setRadius(-4) stores 0.
            mRadius = radius < 0 ? 0 : radius;
            mRadiusConfigured = true;
            return (T) this;
        }

        /**
         * Unlike the single-value form these values are stored unclamped.
         */
        public T setRadius(int radiusLeftTop, int radiusLeftBottom, int radiusRightBottom, int radiusRightTop) {
            mRadiusLeftTop = radiusLeftTop;
            mRadiusLeftBottom = radiusLeftBottom;
            mRadiusRightBottom = radiusRightBottom;
            mRadiusRightTop = radiusRightTop;
            mRadiusConfigured = true;
            return (T) this;
        }

        public T setVisibleItemCount(int visibleItemCount) {
            mVisibleItemCount = visibleItemCount;
            return (T) this;
        }

        /**
         * Uses the Sd_BottomSheet style.
         */
        public SDPicker build() {
            return build(R.style.Sd_BottomSheet);
        }

        /**
         * Each call creates a fresh SDPicker and replaces mPicker, which the footer's click
         * handlers read at click time.
         */
        public SDPicker build(@StyleRes int style) {
            mStyle = style;
            mPicker = new SDPicker(mContext, mStyle);

            Context context = mPicker.getContext();
            SDBottomSheetRootLayout root = mPicker.getRootView();
            // Clears whatever the base sheet placed in its root so only this builder's content is
            // shown.
            root.removeAllViews();

            LinearLayout linearLayout = new LinearLayout(mContext);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            linearLayout.setGravity(Gravity.CENTER);
            linearLayout.setPadding(0, 0, 0, 0);
            linearLayout.setBackgroundColor(0xFFFFFFFF);
            mPicker.addContentView(linearLayout);

            // Views are added in header, wheel, footer order, which is their top-to-bottom order
            // in the sheet.
            View headerView = onCreateHeaderView(mPicker, root, context);
            if (headerView != null) {
                linearLayout.addView(headerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }

            BaseWheelLayout wheelLayout = onCreateWheelLayout(mPicker, root, context);
            wheelLayout.setVisibleItemCount(mVisibleItemCount);
            linearLayout.addView(wheelLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            View footerView = onCreateFooterView(mPicker, root, context);
            if (footerView != null) {
                linearLayout.addView(footerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }

            // Radius cases: nothing configured gives 16dp top corners and square bottom corners; a
            // four-corner call wins over a single-value call because it is checked first;
            // otherwise the single value is used.
            if (!mRadiusConfigured) {
                int radius = SDDisplayHelper.dpToPx(16);
                mPicker.setRadius(radius, radius, 0, 0);
            } else if (mRadiusLeftTop != null) {
                // SDBottomSheet.setRadius takes left-top, right-top, left-bottom, right-bottom, so
                // the builder's fields are reordered from their setter order here.
                mPicker.setRadius(mRadiusLeftTop, mRadiusRightTop, mRadiusLeftBottom, mRadiusRightBottom);
            } else {
                // Fallback reads sd_dialog_radius from the chosen style, with 0 when the attribute
                // is absent, and caches it in mRadius.
                if (mRadius == null) {
                    TypedArray typedArray = mContext.obtainStyledAttributes(mStyle, R.styleable.SDBottomSheetCustomDef);
                    mRadius = typedArray.getDimensionPixelSize(R.styleable.SDBottomSheetCustomDef_sd_dialog_radius, 0);
                    typedArray.recycle();
                }
                mPicker.setRadius(mRadius);
            }
            mPicker.setFitNav(mFitNav);

            SDBottomSheetBehavior<SDBottomSheetRootLayout> behavior = mPicker.getBehavior();
            behavior.setAllowDrag(mAllowDrag);
            behavior.setDownDragDecisionMaker(mDownDragDecisionMaker);
            // Runs after the wheel layout is created so subclasses can safely push data into it.
            initData();
            return mPicker;
        }

    }

    /**
     * Adds a title header and a cancel/confirm footer; subclasses implement dealConfirm() to
     * deliver the selection.
     */
    public static abstract class WithHeaderPickerBuilder<T extends WithHeaderPickerBuilder> extends SDPickerBuilder<T> {

        protected CharSequence mTitleText;
        protected CharSequence mConfirmText;
        protected CharSequence mCancelText;
        protected CharSequence mHeadTitleText;
        /**
         * When false, both the header and the footer are omitted, not just the header.
         */
        private   boolean   mShowHeader = true;
        /**
         * Inflated views are cached here and reused on later build() calls.
         */
        protected View                      mHeaderView;
        protected View                      mFooterView;
        private   HeaderListener            mHeaderListener;

        public WithHeaderPickerBuilder(Context context) {
            super(context);
        }

        @Nullable
        @Override
        public View onCreateHeaderView(@NonNull SDBottomSheet dialog, @NonNull SDBottomSheetRootLayout root, @NonNull Context context) {
            if (!mShowHeader) {
                return null;
            }
            if (mHeaderView != null) {
                // A view can have only one parent, so a cached view is detached from the previous
                // sheet's layout before being added again.
                if (mHeaderView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) mHeaderView.getParent()).removeView(mHeaderView);
                }
                return mHeaderView;
            }
            // Inflated with no parent; its layout params come from the addView call in build().
            mHeaderView = LayoutInflater.from(dialog.getContext()).inflate(R.layout.dialog_picker_title_style_default, null);
            TextView tvTitle = mHeaderView.findViewById(R.id.K7);
            // An empty or null title hides the title view instead of showing blank space.
            if (!TextUtils.isEmpty(mTitleText)) {
                tvTitle.setText(mTitleText);
                tvTitle.setVisibility(View.VISIBLE);
            } else {
                tvTitle.setVisibility(View.GONE);
            }
            return mHeaderView;
        }

        @Nullable
        @Override
        public View onCreateFooterView(@NonNull SDBottomSheet dialog, @NonNull SDBottomSheetRootLayout root, @NonNull Context context) {
            if (!mShowHeader) {
                return null;
            }
            if (mFooterView != null) {
                if (mFooterView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) mFooterView.getParent()).removeView(mFooterView);
                }
                return mFooterView;
            }
            mFooterView = LayoutInflater.from(dialog.getContext()).inflate(R.layout.dialog_picker_footer_style_default, null);
            TextView tvCancel = mFooterView.findViewById(R.id.dialog_picker_cancel);
            TextView tvConfirm = mFooterView.findViewById(R.id.dialog_picker_confirm);
            // Empty texts leave the labels defined in the footer layout unchanged.
            if (!TextUtils.isEmpty(mCancelText)) {
                tvCancel.setText(mCancelText);
            }
            if (!TextUtils.isEmpty(mConfirmText)) {
                tvConfirm.setText(mConfirmText);
            }

            // Cancel notifies the listener and dismisses without calling dealConfirm, so no picked
            // callback fires.
            tvCancel.setOnClickListener(v -> {
                if (mHeaderListener != null) {
                    mHeaderListener.clickCancel();
                }
                mPicker.dismiss();
            });

            // The order is listener, then dealConfirm, then dismiss, so the selection is read from
            // the wheel before the sheet closes.
            tvConfirm.setOnClickListener(v -> {
                if (mHeaderListener != null) {
                    mHeaderListener.clickConfirm();
                }
                dealConfirm();
                mPicker.dismiss();
            });
            return mFooterView;
        }

        /**
         * 点击确认后的回调
         */
        public abstract void dealConfirm();

        public T setTitleText(CharSequence titleText) {
            mTitleText = titleText;
            return (T) this;
        }

        public T setCancelText(CharSequence cancelText) {
            mCancelText = cancelText;
            return (T) this;
        }

        public T setConfirmText(CharSequence confirmText) {
            mConfirmText = confirmText;
            return (T) this;
        }

        /**
         * Also controls the footer, since both view factories check this flag.
         */
        public T showHeader(boolean showHeader) {
            mShowHeader = showHeader;
            return (T) this;
        }

        public T setHeaderListener(HeaderListener headerListener) {
            mHeaderListener = headerListener;
            return (T) this;
        }


        public interface HeaderListener {
            void clickCancel();

            void clickConfirm();
        }

    }

    /**
     * 年/月/日
     */
    public static class DatePickerBuilder extends WithHeaderPickerBuilder<DatePickerBuilder> {

        /*************
         * days
         ************/
        private DateEntity                defDate;
        /**
         * Any bound left null is filled with a default when the wheel layout is created.
         */
        private DateEntity                maxDate;
        private DateEntity                minDate;
        protected  DateWheelLayout         wheelLayout;
        private OnDatePickedListener onDatePickedListener;

        public DatePickerBuilder(Context context) {
            super(context);
        }

        @Nullable
        @Override
        public BaseWheelLayout onCreateWheelLayout(@NonNull SDBottomSheet dialog, @NonNull SDBottomSheetRootLayout root, @NonNull Context context) {
            // The layout is built with the dialog's context, which carries the picker's style.
            wheelLayout = new DateWheelLayout(dialog.getContext());
            // Defaults are DateEntity.yearOnFuture(-10) for the minimum, yearOnFuture(10) for the
            // maximum and today for the initial date; they are written back to the fields, so a
            // second build() reuses them.
            if (minDate == null) {
                minDate = DateEntity.yearOnFuture(-10);
            }
            if (maxDate == null) {
                maxDate = DateEntity.yearOnFuture(10);
            }
            if (defDate == null) {
                defDate = DateEntity.today();
            }
            wheelLayout.setRange(minDate, maxDate, defDate);
            return wheelLayout;
        }

        @Override
        public void dealConfirm() {
            // Without a listener confirming does nothing beyond dismissing; with one, the year,
            // month and day are read from the wheel at click time.
            if (onDatePickedListener != null) {
                int year = wheelLayout.getSelectedYear();
                int month = wheelLayout.getSelectedMonth();
                int day = wheelLayout.getSelectedDay();
                onDatePickedListener.onDatePicked(year, month, day);
            }
        }

        public DatePickerBuilder setDefDate(DateEntity defDate) {
            this.defDate = defDate;
            return this;
        }

        public DatePickerBuilder setMaxDate(DateEntity maxDate) {
            this.maxDate = maxDate;
            return this;
        }

        public DatePickerBuilder setMinDate(DateEntity minDate) {
            this.minDate = minDate;
            return this;
        }

        public DatePickerBuilder setOnDatePickedListener(OnDatePickedListener onDatePickedListener) {
            this.onDatePickedListener = onDatePickedListener;
            return this;
        }

    }

    /**
     * 单级选择
     */
    public static class OptionPickerBuilder extends WithHeaderPickerBuilder<OptionPickerBuilder> {

        private List<?>                data;
        private Object                 defaultValue;
        /**
         * -1 marks "no default position set".
         */
        private int                    defaultPosition    = -1;
        protected OptionWheelLayout         wheelLayout;
        private   OnOptionPickedListener onOptionPickedListener;

        @Override
        public void initData() {
            super.initData();
            // Null or empty data leaves the wheel unfilled, and the default value and position are
            // then skipped too.
            if (data == null || data.size() == 0) {
                return;
            }
            wheelLayout.setData(data);
            // The default value is applied first and a set default position afterwards, so when
            // both are given the position is the last one applied.
            if (defaultValue != null) {
                wheelLayout.setDefaultValue(defaultValue);
            }
            if (defaultPosition != -1) {
                wheelLayout.setDefaultPosition(defaultPosition);
            }
        }

        @Nullable
        @Override
        public BaseWheelLayout onCreateWheelLayout(@NonNull SDBottomSheet dialog, @NonNull SDBottomSheetRootLayout root, @NonNull Context context) {
            wheelLayout = new OptionWheelLayout(dialog.getContext());
            return wheelLayout;
        }


        public OptionPickerBuilder(Context context) {
            super(context);

            // A caller can still override this count with setVisibleItemCount before build().
            setVisibleItemCount(2);
        }

        @Override
        public void dealConfirm() {
            if (onOptionPickedListener != null) {
                // Position and item both come from the same wheel view, so they describe the same
                // current row.
                int position = wheelLayout.getWheelView().getCurrentPosition();
                Object item = wheelLayout.getWheelView().getCurrentItem();
                onOptionPickedListener.onOptionPicked(position, item);
            }
        }

        public OptionPickerBuilder setData(List<?> data) {
            this.data = data;
            return this;
        }

        public OptionPickerBuilder setDefaultValue(Object defaultValue) {
            this.defaultValue = defaultValue;
            return this;
        }

        public OptionPickerBuilder setDefaultPosition(int defaultPosition) {
            this.defaultPosition = defaultPosition;
            return this;
        }

        public OptionPickerBuilder setOnOptionPickedListener(OnOptionPickedListener onOptionPickedListener) {
            this.onOptionPickedListener = onOptionPickedListener;
            return this;
        }

    }

    /**
     * 联动图，联动结构由 LinkageProvider 提供的数据决定
     */
    public static class LinkagePickerBuilder extends WithHeaderPickerBuilder<LinkagePickerBuilder> {

        private LinkageProvider    data;
        private Object             first, second, third;
        private OnLinkagePickedListener onLinkagePickedListener;
        protected LinkageWheelLayout    wheelLayout;

        @Override
        public void initData() {
            super.initData();
            // Without a provider the wheel is left empty and any default values are ignored.
            if (data == null) {
                return;
            }
            wheelLayout.setData(data);
            // Unset defaults are passed as null.
            wheelLayout.setDefaultValue(first, second, third);
        }

        @Nullable
        @Override
        public BaseWheelLayout onCreateWheelLayout(@NonNull SDBottomSheet dialog, @NonNull SDBottomSheetRootLayout root, @NonNull Context context) {
            wheelLayout = new LinkageWheelLayout(dialog.getContext());
            return wheelLayout;
        }

        public LinkagePickerBuilder(Context context) {
            super(context);
        }

        @Override
        public void dealConfirm() {
            if (onLinkagePickedListener != null) {
                // All three wheel views are read regardless of how many levels the provider's data
                // uses.
                Object firstObject = wheelLayout.getFirstWheelView().getCurrentItem();
                Object secondObject = wheelLayout.getSecondWheelView().getCurrentItem();
                Object thirdObject = wheelLayout.getThirdWheelView().getCurrentItem();
                onLinkagePickedListener.onLinkagePicked(firstObject, secondObject, thirdObject);
            }
        }

        public LinkagePickerBuilder setData(@NonNull LinkageProvider data) {
            this.data = data;
            return this;
        }

        public LinkagePickerBuilder setDefaultValue(Object first, Object second, Object third) {
            this.first = first;
            this.second = second;
            this.third = third;
            return this;
        }

        public LinkagePickerBuilder setOnLinkagePickedListener(OnLinkagePickedListener onLinkagePickedListener) {
            this.onLinkagePickedListener = onLinkagePickedListener;
            return this;
        }

    }

}
