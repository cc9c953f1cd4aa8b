/*
 * Builds centred dialogs from fluent builders that assemble an optional title, a main content view
 * and an optional operator area inside one constraint-based card. SDDialogBuilder.create reads
 * width limits from the chosen style and builds the card and root layout. It then asks subclass
 * hooks for the three views and chains them vertically. Last, it places the root in a full-window
 * LinearLayout so that taps outside the card can dismiss the dialog. The message, loading and
 * custom builders differ only in which hooks they override. SdBaseDialogBuilder adds title and
 * action handling, and its hasTitle/hasContent/hasAction flags drive padding tweaks on generated
 * text views.
 */
package com.dataeye.design.widget.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dataeye.design.R;
import com.dataeye.design.layout.SDWrapContentScrollView;
import com.dataeye.design.utils.SDDisplayHelper;
import com.dataeye.design.utils.SDResHelper;
import com.dataeye.design.widget.dialog.core.SDBaseDialog;
import com.dataeye.design.widget.dialog.core.SDDialogPadding;
import com.dataeye.design.widget.dialog.core.SDDialogRootLayout;
import com.dataeye.design.widget.dialog.core.SDUIDialogView;
import com.dataeye.design.widget.loading.SDLoading;

/**
 * The constructors are private, so instances are only made by the nested builders, through
 * create(int).
 */
public class SDDialog extends SDBaseDialog {

    /**
     * Starts every dialog as cancelable by key and by outside touch. create(int) later overwrites
     * both with the builder's flags.
     */
    private void init(){
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    private SDDialog(Context context) {
        this(context, R.style.Sd_Dialog);
    }

    /**
     * The style resource is passed to the base dialog. The builders pass either Sd_Dialog or
     * Sd_LoadingDialog here.
     */
    private SDDialog(Context context, @StyleRes int styleRes) {
        super(context, styleRes);
        init();
    }

    /**
     * 全屏展示
     */
    public void fullScreen(){
        // Without a window (for example before one is attached) this does nothing. Otherwise the
        // window's layout attributes are stretched to fill the screen in both directions.
        Window window = this.getWindow();
        if (window == null) return;
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
    }

    /**
     * The window is stretched to full size on creation so that the outer LinearLayout added in
     * create(int) covers the whole screen and can receive taps around the centred card.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    /**
     * T is the concrete builder type, so each setter can return (T) this and chained calls keep
     * the subclass's own setters available.
     */
    public static abstract class SDDialogBuilder<T extends SDDialogBuilder> {

        protected Context mContext;
        protected SDDialogRootLayout mRootView;
        protected Drawable mBackground;
        protected SDDialog mDialog;
        /**
         * Remembers the style passed to create(int) so that subclass hooks can resolve styled
         * attributes from the same style later in the build.
         */
        protected int mStyle;
        private boolean mCancelable = true;
        private boolean mCanceledOnTouchOutside = true;
        private boolean mCheckKeyboardOverlay = false;
        protected SDUIDialogView mDialogView;

        /**
         * Null means not set by setWidth. initAttr then fills these from the style, and a value
         * set by the caller is never overwritten.
         */
        private Integer mMinWidth;
        private Integer mMaxWidth;
        /**
         * Passed unchanged to the root layout on every create. The setter does not clamp it to the
         * documented 0 to 1 range.
         */
        private float mMaxPercent = 0.75f;
        protected SDDialogPadding mDialogPadding;
        protected Integer mBgColor;

        /**
         * Only mRadiusLeftTop is checked when applying radii. Both setRadius overloads assign all
         * four corners together, so they are either all null or all set.
         */
        private Integer mRadiusLeftTop;
        private Integer mRadiusRightTop;
        private Integer mRadiusLeftBottom;
        private Integer mRadiusRightBottom;

        public SDDialogBuilder(Context context) {
            mContext = context;
        }

        public Context getBaseContext() {
            return mContext;
        }

        /**
         * Builds a fresh dialog on each call, because create() constructs a new SDDialog every
         * time, and shows it at once.
         */
        public SDDialog show() {
            SDDialog dialog = create();
            dialog.show();
            return dialog;
        }

        public SDDialog create() {
            return create(R.style.Sd_Dialog);
        }

        /**
         * Hook that runs after the dialog object exists but before any view is built, so
         * subclasses can prepare state that the view hooks read.
         */
        public void onCreateViewBefore() { }

        /**
         * 创建主内容区域
         * @return 主内容区域
         */
        public abstract @Nullable View onCreateContent(@NonNull SDDialog dialog, @NonNull SDUIDialogView parent, @NonNull Context context);

        /**
         * The base builder adds no operator area. A null return leaves the content (or the title)
         * as the last element of the vertical chain.
         */
        public @Nullable View onCreateOperatorLayout(@NonNull SDDialog dialog, @NonNull SDUIDialogView parent, @NonNull Context context) { return null; }

        public @Nullable View onCreateTitle(@NonNull SDDialog dialog, @NonNull SDUIDialogView parent, @NonNull Context context) { return null; }

        /**
         * Applies only the options the caller set. Padding and radii are skipped while their
         * fields are null, so values from the style attribute stay in effect.
         */
        @NonNull
        public SDUIDialogView onCreateDialogView(@NonNull Context context){
            SDUIDialogView dialogView = new SDUIDialogView(context, null, R.attr.sd_dialog_root_view_style, 0);
            if(mDialogPadding != null){
                dialogView.setPadding(mDialogPadding.getLeft(), mDialogPadding.getTop(), mDialogPadding.getRight(), mDialogPadding.getBottom());
            }
            if(mRadiusLeftTop != null){
                dialogView.setRadius(mRadiusLeftTop, mRadiusRightTop, mRadiusLeftBottom, mRadiusRightBottom);
            }
            // A background drawable takes precedence. The solid colour is used only when no
            // drawable was given, so setting both shows only the drawable.
            if(mBackground != null){
                dialogView.setBackground(mBackground);
            }
            else{
                if(mBgColor != null){
                    dialogView.setBackgroundColor(mBgColor);
                }
            }
            return dialogView;
        }

        /**
         * The card wraps its content inside the root layout. Any width limit therefore comes from
         * the root layout's min/max settings, not from these params.
         */
        @NonNull
        public FrameLayout.LayoutParams onCreateDialogLayoutParams(){
            return new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        }

        /**
         * Width 0 is match-constraint: the content is stretched between the parent's left and
         * right edges. create(int) adds the vertical constraints later.
         */
        @NonNull
        public ConstraintLayout.LayoutParams onCreateContentLayoutParams(@NonNull Context context){
            ConstraintLayout.LayoutParams contentLayoutParams = new ConstraintLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
            // In ConstraintLayout params, 0 refers to the parent, so both horizontal edges are
            // tied to the card itself.
            contentLayoutParams.leftToLeft = 0;
            contentLayoutParams.rightToRight = 0;
            contentLayoutParams.constrainedWidth = true;
            return contentLayoutParams;
        }

        @NonNull
        public ConstraintLayout.LayoutParams onCreateTitleLayoutParams(@NonNull Context context){
            ConstraintLayout.LayoutParams titleLayoutParams = new ConstraintLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
            titleLayoutParams.leftToLeft = 0;
            titleLayoutParams.rightToRight = 0;
            titleLayoutParams.topToTop = 0;
            // Value 2 is ConstraintLayout's packed chain style. It takes effect when the title is
            // the head of the vertical chain built in create(int).
            titleLayoutParams.verticalChainStyle = 2;
            return titleLayoutParams;
        }

        @NonNull
        public ConstraintLayout.LayoutParams onCreateOperatorLayoutLayoutParams(@NonNull Context context){
            ConstraintLayout.LayoutParams operatorLayoutLayoutParams = new ConstraintLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
            operatorLayoutLayoutParams.leftToLeft = 0;
            operatorLayoutLayoutParams.rightToRight = 0;
            operatorLayoutLayoutParams.bottomToBottom = 0;
            operatorLayoutLayoutParams.verticalChainStyle = 2;
            return operatorLayoutLayoutParams;
        }

        /**
         * Called after the builder's width limits and keyboard flag have been pushed into the root
         * layout, so an override here can replace those values.
         */
        public void configRootLayout(@NonNull SDDialogRootLayout rootLayout){ }

        /**
         * Last hook before create(int) returns, after cancel flags are applied and all views are
         * attached.
         */
        public void onAfterCreate(@NonNull SDDialog dialog, @NonNull SDDialogRootLayout rootView, @NonNull Context context){ }

        /**
         * Constraints refer to sibling ids, so a view still at NO_ID gets the fixed id. An id set
         * by the caller is kept and used for the constraints instead.
         */
        private void checkAndSetId(@Nullable View view, int id){
            if(view != null){
                if(view.getId() == View.NO_ID){
                    view.setId(id);
                }
            }
        }

        /**
         * Reads the style's sd_dialog_min_width and sd_dialog_max_width only for limits the caller
         * left null, with 0 when the style lacks the attribute. Once filled, a later create with
         * another style keeps the first values.
         */
        private void initAttr(@StyleRes int styleResId){
            TypedArray array = mContext.obtainStyledAttributes(null, R.styleable.SDDialogCommonDef, 0, styleResId);
            if(mMinWidth == null) {
                int defaultMinWidth = 0;
                mMinWidth = array.getDimensionPixelSize(R.styleable.SDDialogCommonDef_sd_dialog_min_width, defaultMinWidth);
            }
            if(mMaxWidth == null) {
                int defaultMaxWidth = 0;
                mMaxWidth = array.getDimensionPixelSize(R.styleable.SDDialogCommonDef_sd_dialog_max_width, defaultMaxWidth);
            }
            array.recycle();
        }

        /**
         * Build order matters: style attributes, dialog, card view, root layout and its config,
         * then the three content views, their ids and chained constraints, then the outer tap
         * catcher and the cancel flags.
         */
        @SuppressLint("InflateParams")
        public SDDialog create(@StyleRes int styleResId) {
            mStyle = styleResId;
            initAttr(styleResId);
            // The dialog's own context (themed by styleResId) is used for every view built below,
            // except the outer LinearLayout.
            mDialog = new SDDialog(mContext, styleResId);
            Context context = mDialog.getContext();

            onCreateViewBefore();

            mDialogView = onCreateDialogView(context);

            // The root layout receives the card and its layout params, and from here on it owns
            // the card.
            mRootView = new SDDialogRootLayout(context, mDialogView, onCreateDialogLayoutParams());

            mRootView.setCheckKeyboardOverlay(mCheckKeyboardOverlay);

            // mMinWidth and mMaxWidth are non-null here because initAttr just filled any value the
            // caller left unset.
            mRootView.setMinWidth(mMinWidth);
            mRootView.setMaxWidth(mMaxWidth);
            mRootView.setMaxPercent(mMaxPercent);

            configRootLayout(mRootView);
            // The card is re-read from the root so the views below go into whatever view the root
            // holds after configRootLayout ran.
            mDialogView = mRootView.getDialogView();

            //创建内容
            View title = onCreateTitle(mDialog, mDialogView, context);
            // All three hooks run before anything is added. The constraint logic below must know
            // which views exist to link each one to its neighbours.
            View content = onCreateContent(mDialog, mDialogView, context);
            View operatorLayout = onCreateOperatorLayout(mDialog, mDialogView, context);

            //未设置 id 的 View 使用约定 id
            checkAndSetId(title, R.id.sd_dialog_title_id);
            // After these calls every non-null view has a usable id for the bottomToTop and
            // topToBottom references below.
            checkAndSetId(content, R.id.sd_dialog_content_id);
            checkAndSetId(operatorLayout, R.id.sd_dialog_operator_layout_id);

            //创建标题
            if(title != null){
                // The title's bottom links to the next present view. With title only it is pinned
                // to the parent's bottom too, so it sits alone between top and bottom.
                ConstraintLayout.LayoutParams titleLayoutParams = onCreateTitleLayoutParams(context);
                if(content != null){
                    titleLayoutParams.bottomToTop = content.getId();
                }
                else{
                    if(operatorLayout != null){
                        titleLayoutParams.bottomToTop = operatorLayout.getId();
                    }
                    else{
                        titleLayoutParams.bottomToBottom = 0;
                    }
                }
                mDialogView.addView(title, titleLayoutParams);
            }

            //创建主内容
            if(content != null) {
                // The content's top follows the title when there is one, otherwise the card's top.
                // With no operator area its bottom is left unconstrained.
                ConstraintLayout.LayoutParams contentLayoutParams = onCreateContentLayoutParams(context);
                if(title != null){
                    contentLayoutParams.topToBottom = title.getId();
                }
                else{
                    contentLayoutParams.topToTop = 0;
                }
                if(operatorLayout != null){
                    contentLayoutParams.bottomToTop = operatorLayout.getId();
                }
                mDialogView.addView(content, contentLayoutParams);
            }

            //创建底部操作区域
            if(operatorLayout != null){
                // The operator area is pinned to the card's bottom by its params, and its top
                // follows the nearest view above it, or the card's top when it is the only view.
                ConstraintLayout.LayoutParams operatorLayoutLayoutParams = onCreateOperatorLayoutLayoutParams(context);
                if(content != null){
                    operatorLayoutLayoutParams.topToBottom = content.getId();
                }
                else{
                    if(title != null){
                        operatorLayoutLayoutParams.topToBottom = title.getId();
                    }
                    else{
                        operatorLayoutLayoutParams.topToTop = 0;
                    }
                }
                mDialogView.addView(operatorLayout, operatorLayoutLayoutParams);
            }

            // 外层 LinearLayout 承载点击外部关闭弹窗的 onClickListener
            LinearLayout contentLL = new LinearLayout(getBaseContext());
            // The LinearLayout fills the window and centres the wrap-content root, so any tap that
            // lands on it is outside the card.
            contentLL.setGravity(Gravity.CENTER);
            contentLL.addView(mRootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            contentLL.setOnClickListener(v -> {
                // A tap outside dismisses only when the dialog's cancelable field is set and
                // shouldWindowCloseOnTouchOutside() agrees, which follows the builder's two cancel
                // flags.
                if(mDialog.cancelable && mDialog.shouldWindowCloseOnTouchOutside()){
                    mDialog.dismiss();
                }
            });
            // 为 mRootView 添加 onClick，防止点击事件透传到外层
            mRootView.setOnClickListener(v -> {
                // 什么都不用做
            });
            // The listener makes the root clickable, so touches on the card are consumed there and
            // never reach the outer layout's dismiss listener.
            mDialog.addContentView(contentLL, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            // These overwrite the true defaults set in SDDialog.init(), so the builder's flags
            // decide both key cancelling and outside-tap dismissal.
            mDialog.setCancelable(mCancelable);
            mDialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);

            onAfterCreate(mDialog, mRootView, context);
            return mDialog;
        }

        /**
         * 非必须
         * 给 Dialog 设置背景 Drawable
         */
        public T setBackground(Drawable background) {
            // Takes effect on the next create. onCreateDialogView prefers this drawable over any
            // colour from setBackgroundColor.
            mBackground = background;
            return  (T)this;
        }

        /**
         * 修改 Dialog 的宽度<br>
         * 这里的宽度指的是整个 Dialog 的宽度<br>
         * @param minWidth 设置最小宽度
         * @param maxWidth 设置最大宽度
         */
        public T setWidth(@IntRange(from = 0) int minWidth, @IntRange(from = 0) int maxWidth) {
            // Both values skip the style lookup in initAttr, because it only reads limits that are
            // still null.
            mMinWidth = minWidth;
            mMaxWidth = maxWidth;
            return (T)this;
        }

        /**
         * 修改 Dialog 的宽度，最小宽度与最大宽度都设为屏幕宽度减去给定边距<br>
         * 这里的宽度指的是整个 Dialog 的宽度<br>
         * @param horizontalMargin 设置 Dialog 左右的边距
         */
        public T setWidth(@IntRange(from = 0) int horizontalMargin) {
            // The margin is subtracted once from the screen width, and min and max both get the
            // result. For example, a 1080 px screen with a 60 px margin gives a fixed 1020 px
            // width.
            int width = SDDisplayHelper.getScreenWidth(getBaseContext()) - horizontalMargin;
            mMinWidth = width;
            mMaxWidth = width;
            return (T)this;
        }

        /**
         * 非必须
         * Dialog 的最大宽度占比
         * @param maxPercent 0 ~ 1
         */
        public T setMaxPercent(float maxPercent) {
            mMaxPercent = maxPercent;
            return (T)this;
        }

        /**
         * 非必须
         * 设置 Dialog 内部的 padding 值
         * @param left 左 padding 值
         * @param top 上 padding 值
         * @param right 右 padding 值
         * @param bottom 下 padding 值
         */
        public T setPadding(@IntRange(from = 0) int left, @IntRange(from = 0) int top, @IntRange(from = 0) int right, @IntRange(from = 0) int bottom) {
            // Any call replaces the style's padding on the card. Until then mDialogPadding stays
            // null and onCreateDialogView keeps the default padding.
            mDialogPadding = new SDDialogPadding(left, top, right, bottom);
            return (T)this;
        }

        /**
         * 设置 Dialog 的圆角半径，当值为 0 时，角是直角
         * @param radius 四个角统一的圆角半径
         */
        public T setRadius(@IntRange(from = 0) int radius) {
            // Assigns all four corners, which makes the non-null check on mRadiusLeftTop in
            // onCreateDialogView apply the radii.
            mRadiusLeftTop = radius;
            mRadiusRightTop = radius;
            mRadiusLeftBottom = radius;
            mRadiusRightBottom = radius;
            return (T)this;
        }

        /**
         * 设置 Dialog 的圆角半径，当值为 0 时，角是直角
         * @param leftTop 左上角圆角半径，各个角都可单独设置不同的值
         * @param rightTop 右上角圆角半径
         * @param leftBottom 左下角圆角半径
         * @param rightBottom 右下角圆角半径
         */
        public T setRadius(@IntRange(from = 0) int leftTop, @IntRange(from = 0) int rightTop, @IntRange(from = 0) int leftBottom, @IntRange(from = 0) int rightBottom) {
            mRadiusLeftTop = leftTop;
            mRadiusRightTop = rightTop;
            mRadiusLeftBottom = leftBottom;
            mRadiusRightBottom = rightBottom;
            return (T)this;
        }

        /**
         * 设置背景色
         * @param bgColor ColorInt
         */
        public T setBackgroundColor(@ColorInt int bgColor){
            // Used only when no background drawable is set.
            mBgColor = bgColor;
            return (T)this;
        }

        /**
         * 设置是否可以通过按键来取消
         */
        public T setCancelable(boolean val){
            // Stored until create(int), which applies it after the default from SDDialog.init().
            mCancelable = val;
            return (T)this;
        }

        /**
         * 触摸窗口外部是否关闭窗口
         */
        public T setCanceledOnTouchOutside(boolean val){
            // Read back through the dialog in the outer tap listener, together with the cancelable
            // field.
            mCanceledOnTouchOutside = val;
            return (T)this;
        }

        /**
         * 是否检查键盘遮挡弹窗
         */
        public T setCheckKeyboardOverlay(boolean val){
            // Passed to the root layout in create(int) before configRootLayout runs.
            mCheckKeyboardOverlay = val;
            return (T)this;
        }

        /**
         * 用可滚动的容器包装给定的 view
         */
        public SDWrapContentScrollView wrapWithScroll(@NonNull View view){
            // The scroll view is created with the wrapped view's context, and the vertical scroll
            // bar is hidden. The caller adds the returned view instead of the original.
            SDWrapContentScrollView scrollView = new SDWrapContentScrollView(view.getContext());
            scrollView.addView(view);
            scrollView.setVerticalScrollBarEnabled(false);
            return scrollView;
        }
    }

    /**
     * Shows a text message, or a view the caller supplies, as the content. The title and action
     * handling come from SdBaseDialogBuilder.
     */
    public static class MessageDialogBuilder extends SdBaseDialogBuilder<MessageDialogBuilder> {

        protected CharSequence mMessage;
        protected View mMessageView;

        public MessageDialogBuilder(Context context) {
            super(context);
        }

        public MessageDialogBuilder setMessage(CharSequence msg){
            mMessage = msg;
            return this;
        }

        public MessageDialogBuilder setMessageView(View view){
            mMessageView = view;
            return this;
        }

        @Override
        public boolean hasContent() {
            // && binds tighter than ||, so content exists when the message is non-empty or a
            // message view is set, whichever holds.
            return mMessage != null && mMessage.length() != 0 || mMessageView != null;
        }

        @Override
        public @Nullable View onCreateContent(@NonNull SDDialog dialog, @NonNull SDUIDialogView parent, @NonNull Context context) {
            if(hasContent()){
                // A custom message view wins over the text and is returned as it is, without
                // styling or a scroll wrapper.
                if(mMessageView != null){
                    return mMessageView;
                }
                else{
                    TextView messageTv = new TextView(context);
                    messageTv.setText(mMessage);
                    // Styling is applied in two passes: first from the message style named in the
                    // dialog's style mStyle, then from the sd_dialog_message_style theme
                    // attribute.
                    SDResHelper.assignTextViewWithSDDialog(getBaseContext(),
                            messageTv,
                            mStyle,
                            R.styleable.SDDialogCommonDef_sd_dialog_message_style);
                    SDResHelper.assignTextViewWithStyleRes(messageTv, null, R.attr.sd_dialog_message_style, 0);
                    // Must run after the styles are applied so it starts from the styled padding.
                    // It only changes top and bottom padding.
                    setContentPadding(messageTv, R.attr.sd_dialog_message_style, 0);
                    return wrapWithScroll(messageTv);
                }
            }
            return null;
        }

        @NonNull
        @Override
        public ConstraintLayout.LayoutParams onCreateContentLayoutParams(@NonNull Context context) {
            // Unlike the base, the message keeps wrap-content width, but constrainedWidth still
            // stops it from growing past the card's edges.
            ConstraintLayout.LayoutParams contentLayoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            contentLayoutParams.leftToLeft = 0;
            contentLayoutParams.rightToRight = 0;
            contentLayoutParams.constrainedWidth = true;
            return contentLayoutParams;
        }

        @Override
        public SDDialog create() {
            return create(R.style.Sd_Dialog);
        }

        /**
         * Only the two custom attributes present in the style are read, since the loop walks
         * getIndexCount. Padding that is not read stays at the text view's current values.
         */
        public void setContentPadding(TextView contentTv, int defStyleAttr, int defStyleRes) {
            int paddingTop = contentTv.getPaddingTop();
            int paddingBottom = contentTv.getPaddingBottom();
            TypedArray array = contentTv.getContext().obtainStyledAttributes(null, R.styleable.SDDialogMessageTvCustomDef, defStyleAttr, defStyleRes);
            for (int i = 0; i < array.getIndexCount(); i++) {
                int index = array.getIndex(i);
                if (index == R.styleable.SDDialogMessageTvCustomDef_sd_dialog_paddingTopWhenNotTitle) {
                    paddingTop = array.getDimensionPixelSize(index, contentTv.getPaddingBottom());
                } else if (index == R.styleable.SDDialogMessageTvCustomDef_sd_dialog_paddingBottomWhenNotAction) {
                    paddingBottom = array.getDimensionPixelSize(index, contentTv.getPaddingBottom());
                }
            }
            array.recycle();

            // Each setPadding re-reads the current paddings, so with neither title nor action both
            // the top and the bottom adjustments take effect.
            if (!hasTitle()) {
                contentTv.setPadding(contentTv.getPaddingLeft(), paddingTop, contentTv.getPaddingRight(), contentTv.getPaddingBottom());
            }
            if (!hasAction()) {
                contentTv.setPadding(contentTv.getPaddingLeft(), contentTv.getPaddingTop(), contentTv.getPaddingRight(), paddingBottom);
            }
        }
    }

    /**
     * Builds a compact loading card whose content is an SDLoading view configured from these
     * fields.
     */
    public static class LoadingDialogBuilder extends SDDialogBuilder<LoadingDialogBuilder> {
        private int mBackgroundColor = 0xff4c4c4c;
        /**
         * These initializers run after super(context) and before the constructor body, so the
         * constructor below can pass their values to the base setters.
         */
        private int mRadius = SDDisplayHelper.dpToPx(8);
        private int mLoadingType = 1;
        private int mIconWidth = SDDisplayHelper.dpToPx(35);
        private int mIconHeight = SDDisplayHelper.dpToPx(35);
        private int mIconColor = Color.WHITE;
        private int mOrientation = LinearLayout.VERTICAL;
        private int mIconMargin = SDDisplayHelper.dpToPx(10);
        private CharSequence mText = "";
        private int mTextColor = Color.WHITE;
        private int mTextSize = SDDisplayHelper.sp2Px(14);

        public LoadingDialogBuilder(Context context) {
            super(context);
            // Sets the base builder's padding, colour, radius and default text in the constructor,
            // so later setter calls by the caller override these defaults.
            setPadding(SDDisplayHelper.sp2Px(35), SDDisplayHelper.sp2Px(25), SDDisplayHelper.sp2Px(35), SDDisplayHelper.sp2Px(25));
            setBackgroundColor(mBackgroundColor);
            setRadius(mRadius);
            setText(context.getText(R.string.sd_loading_default_text));
        }

        @Override
        public SDDialog create() {
            return create(R.style.Sd_LoadingDialog);
        }

        @Override
        public @Nullable View onCreateContent(@NonNull SDDialog dialog, @NonNull SDUIDialogView parent, @NonNull Context context) {
            // The zero sizes are passed to SDLoading as its own default width and height.
            int defaultLoadingWidth = 0;
            int defaultLoadingHeight = 0;

            return new SDLoading(context, defaultLoadingWidth,
                    defaultLoadingHeight,
                    mOrientation,
                    mLoadingType,
                    mIconWidth,
                    mIconHeight,
                    mIconColor,
                    mIconMargin,
                    mText,
                    mTextColor,
                    mTextSize);
        }

        @NonNull
        @Override
        public ConstraintLayout.LayoutParams onCreateContentLayoutParams(@NonNull Context context) {
            // Wrap-content width lets the loading card shrink to its icon and text instead of
            // stretching across the card.
            ConstraintLayout.LayoutParams contentLayoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            contentLayoutParams.leftToLeft = 0;
            contentLayoutParams.rightToRight = 0;
            contentLayoutParams.constrainedWidth = true;
            return contentLayoutParams;
        }

        @Override
        public void configRootLayout(@NonNull SDDialogRootLayout rootLayout) {
            // Runs after create(int) has set the root's minimum width from the builder or the
            // style, so resetting it to 0 here is what lets the loading card stay small.
            super.configRootLayout(rootLayout);
            //消除默认宽度设置;
            rootLayout.setMinWidth(0);
        }

        public LoadingDialogBuilder setOrientation(int orientation){
            mOrientation = orientation;
            return this;
        }

        public LoadingDialogBuilder setLoadingType(int loadingType){
            mLoadingType = loadingType;
            return this;
        }

        public LoadingDialogBuilder setText(CharSequence text){
            mText = text;
            return this;
        }
    }

    /**
     * Shows one caller-supplied view as the whole content, with no title or operator area.
     */
    public static class CustomDialogBuilder extends SDDialogBuilder<CustomDialogBuilder> {

        private View mCustomView;

        public CustomDialogBuilder(Context context) {
            super(context);
        }

        public CustomDialogBuilder setView(View view){
            // A null view is ignored and an earlier view is kept. With no view at all,
            // onCreateContent returns null and the card has no content.
            if(view != null) {
                mCustomView = view;
            }
            return this;
        }

        @Override
        public CustomDialogBuilder setBackgroundColor(@ColorInt int bgColor) {
            return super.setBackgroundColor(bgColor);
        }

        @NonNull
        @Override
        public ConstraintLayout.LayoutParams onCreateContentLayoutParams(@NonNull Context context) {
            ConstraintLayout.LayoutParams contentLayoutParams = super.onCreateContentLayoutParams(context);
            // Keeps the base's match-constraint width but clears constrainedWidth.
            contentLayoutParams.constrainedWidth = false;
            return contentLayoutParams;
        }

        @Override
        public @Nullable View onCreateContent(@NonNull SDDialog dialog, @NonNull SDUIDialogView parent, @NonNull Context context) {
            return mCustomView;
        }
    }

    /**
     * Adds an optional title (text or a custom view) and an optional custom action view to the
     * base builder. Its flag methods let subclasses adjust text padding.
     */
    public static class SdBaseDialogBuilder<T extends SdBaseDialogBuilder> extends SDDialogBuilder<T> {
        private View mCustomActions;
        protected String mTitle;
        protected View mTitleView;

        public SdBaseDialogBuilder(Context context) {
            super(context);
        }

        public T setTitle(String title){
            if(title != null && title.length() > 0) {
                // Null or empty titles are ignored, so a title set earlier stays. Non-empty ones
                // get the sd_tool_fixellipsize string appended, which makes mTitle non-empty once
                // set.
                mTitle = title + mContext.getString(R.string.sd_tool_fixellipsize);
            }
            return (T) this;
        }

        public T setTitleView(View titleView){
            if(titleView != null) {
                mTitleView = titleView;
            }
            return (T) this;
        }

        /**
         * 添加自定义的 Action
         * @param pActionView 自定义的 Action
         *                        {@link #hasAction()} 的值将会变为 true
         *
         * @return Builder 自身
         */
        public T setAction(@NonNull View pActionView){
            mCustomActions = pActionView;
            return (T) this;
        }

        @Override
        public SDDialog create(@StyleRes int styleResId) {
            return super.create(styleResId);
        }

        public boolean hasTitle() {
            // Checks the builder fields, not the built views, so the answer is the same before and
            // during create.
            return mTitleView != null || mTitle != null && !mTitle.isEmpty();
        }

        /**
         * Returns false here. MessageDialogBuilder overrides it, which changes how setTitlePadding
         * treats the title.
         */
        public boolean hasContent(){
            return false;
        }

        public boolean hasAction(){
            return mCustomActions != null;
        }

        @Override
        public @Nullable View onCreateContent(@NonNull SDDialog dialog, @NonNull SDUIDialogView parent, @NonNull Context context) {
            return null;
        }

        @Override
        public ConstraintLayout.LayoutParams onCreateContentLayoutParams(@NonNull Context context) {
            ConstraintLayout.LayoutParams contentLayoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            contentLayoutParams.leftToLeft = 0;
            contentLayoutParams.rightToRight = 0;
            contentLayoutParams.constrainedWidth = true;
            return contentLayoutParams;
        }

        @Override
        public @Nullable View onCreateTitle(@NonNull SDDialog dialog, @NonNull  SDUIDialogView parent, @NonNull Context context) {
            // A custom title view is returned as it is. Otherwise a TextView is built and styled
            // from the title style named in mStyle.
            if(hasTitle()){
                if(mTitleView != null){
                    return mTitleView;
                }
                else{
                    TextView titleTv = new TextView(context);
                    // Uses the same fixed id that checkAndSetId would assign, so the content and
                    // operator constraints can refer to the title.
                    titleTv.setId(R.id.sd_dialog_title_id);
                    titleTv.setText(mTitle);
                    SDResHelper.assignTextViewWithSDDialog(context,
                            titleTv,
                            mStyle,
                            R.styleable.SDDialogCommonDef_sd_dialog_title_style);
                    // R.attr.sd_dialog_title_style is passed as the default style attribute for
                    // reading the title's custom padding attributes.
                    setTitlePadding(titleTv, R.attr.sd_dialog_title_style);
                    return titleTv;
                }
            }
            return super.onCreateTitle(dialog, parent, context);
        }

        @NonNull
        @Override
        public ConstraintLayout.LayoutParams onCreateTitleLayoutParams(@NonNull Context context) {
            ConstraintLayout.LayoutParams titleLayoutParams = new ConstraintLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
            titleLayoutParams.leftToLeft = 0;
            titleLayoutParams.rightToRight = 0;
            titleLayoutParams.topToTop = 0;
            titleLayoutParams.verticalChainStyle = 2;
            return titleLayoutParams;
        }

        @NonNull
        @Override
        public ConstraintLayout.LayoutParams onCreateOperatorLayoutLayoutParams(@NonNull Context context) {
            ConstraintLayout.LayoutParams operatorLayoutLayoutParams = super.onCreateOperatorLayoutLayoutParams(context);
            return operatorLayoutLayoutParams;
        }

        @Override
        public @Nullable View onCreateOperatorLayout(@NonNull SDDialog dialog, @NonNull SDUIDialogView parent, @NonNull Context context) {
            // The action view is used as given, and checkAndSetId in create(int) gives it the
            // fixed operator id if it has none.
            if(mCustomActions != null){
                //如果指定了自定义的 Action, 则使用指定的 mCustomActions
                return mCustomActions;
            }
            return null;
        }

        /**
         * 根据是否有内容和操作区域调整标题的底部 padding
         * @param contentTv 标题 TextView
         * @param defStyleRes 读取自定义属性使用的默认样式属性
         */
        public void setTitlePadding(TextView contentTv, int defStyleRes) {
            // Both values start at the current bottom padding, so a missing attribute leaves the
            // padding as it is.
            int paddingBottomWhenNotContent = contentTv.getPaddingBottom();
            int paddingBottomWhenNotContentAndAction = contentTv.getPaddingBottom();
            // The second argument is used as the default style attribute, with no default style
            // resource.
            TypedArray array = contentTv.getContext().obtainStyledAttributes(null, R.styleable.SDDialogTitleTvCustomDef, defStyleRes, 0);
            for (int i = 0; i < array.getIndexCount(); i++) {
                int index = array.getIndex(i);
                if (index == R.styleable.SDDialogTitleTvCustomDef_sd_dialog_paddingBottomWhenNotContent) {
                    paddingBottomWhenNotContent = array.getDimensionPixelSize(index, contentTv.getPaddingBottom());
                } else if (index == R.styleable.SDDialogTitleTvCustomDef_sd_dialog_paddingBottomWhenNotContentAndAction) {
                    paddingBottomWhenNotContentAndAction = array.getDimensionPixelSize(index, contentTv.getPaddingBottom());
                }
            }
            array.recycle();

            // With neither content nor action, the title is the only view and gets the larger of
            // the two special paddings. With an action but no content it gets the other one. With
            // content present the bottom padding is left alone.
            if (!hasContent() && !hasAction()) {
                contentTv.setPadding(contentTv.getPaddingLeft(), contentTv.getPaddingTop(), contentTv.getPaddingRight(), paddingBottomWhenNotContentAndAction);
            } else if (!hasContent()) {
                contentTv.setPadding(contentTv.getPaddingLeft(), contentTv.getPaddingTop(), contentTv.getPaddingRight(), paddingBottomWhenNotContent);
            }
        }
    }
}
