/*
 * Runs the heart-note editor's bottom toolbar, where each of seven tabs goes through onTabClick,
 * which shows that tab's panel and hides the other tab panels. Panels are inflated from ViewStubs
 * only on first use. bindData, setListener and setSolidBgSelectedColor store the book ids, the
 * outer ToolActionListener and the solid colour in fields, so a panel inflated later still gets
 * them in its ensure method. The image, template, emoji, flow and paint panels report through
 * childListener, and each registered panel's hide refreshes the tab highlight through
 * updateToolbarState. Picking a brush swaps the paint list for a brush-size panel that reports
 * start, change, commit and cancel, while bindData fetches the book's exclusive material list for
 * the image panel.
 */
package com.prinorex.fansjcc.activity.heart_note.view.edit.bottom;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dataeye.base.ui.BaseActivityFrameLayout;
import com.dataeye.base.ui.BaseVMActivityFrameLayout;
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.activity.heart_note.view.edit.HeartNoteEditView;
import com.prinorex.fansjcc.activity.heart_note.view.edit.bottom.bg.HeartNoteEditBottomBgView;
import com.prinorex.fansjcc.activity.heart_note.view.edit.bottom.bg.HeartNoteEditBottomSolidBgView;
import com.prinorex.fansjcc.activity.heart_note.view.edit.bottom.emjio.HeartNoteEditBottomEmjioView;
import com.prinorex.fansjcc.activity.heart_note.view.edit.bottom.flow.HeartNoteEditBottomFlowView;
import com.prinorex.fansjcc.activity.heart_note.view.edit.bottom.image.HeartNoteEditBottomImageView;
import com.prinorex.fansjcc.activity.heart_note.view.edit.bottom.paint.HeartNoteEditBottomPaintEditView;
import com.prinorex.fansjcc.activity.heart_note.view.edit.bottom.paint.HeartNoteEditBottomPaintView;
import com.prinorex.fansjcc.activity.heart_note.view.edit.bottom.template.HeartNoteEditBottomTemplateView;
import com.prinorex.fansjcc.activity.heart_note.viewmodel.HeartNoteEditViewModel;
import com.prinorex.fansjcc.api.ApiServices;
import com.prinorex.fansjcc.callback.ResultCallBack;
import com.prinorex.fansjcc.data.response.BookMaterialItem;
import com.prinorex.fansjcc.data.response.BookTemplateResp;
import com.prinorex.fansjcc.data.response.ExclusiveMaterialListResp;
import com.prinorex.fansjcc.databinding.ViewHeartNoteEditBottomBinding;
import com.prinorex.fansjcc.listener.GuardedClickListener;
import com.prinorex.fansjcc.pagedata.ApiResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the tab strip and every lazily inflated panel; the type arguments tie it to its view
 * binding and HeartNoteEditViewModel through the base class.
 */
public class HeartNoteEditBottomView extends BaseVMActivityFrameLayout<ViewHeartNoteEditBottomBinding, HeartNoteEditViewModel> {

    /**
     * Constructor for creation from code; it delegates with no attributes.
     */
    public HeartNoteEditBottomView(@NonNull Context context) {
        this(context, null);
    }

    /**
     * Book the panels work on. It is kept so panels inflated after bindData still receive it, and
     * it is compared in bindData and in the material reply to detect a change of book.
     */
    @Nullable
    private Long bookId;
    /**
     * Passed only to the image panel, together with isGroupLeader, through bindBook.
     */
    @Nullable
    private Long secondaryId;
    private boolean isGroupLeader;
    /**
     * Outer listener. childListener reads it on every event, so replacing it needs no re-wiring of
     * the panels that hold childListener.
     */
    @Nullable
    private HeartNoteEditView.ToolActionListener listener;
    /**
     * Becomes true only once both paint views exist and were wired while a listener was set; until
     * then bindPaintListeners repeats its work on each call.
     */
    private boolean listenersBound;

    /**
     * Each panel field stays null until its tab is first opened; its ensure method inflates the
     * ViewStub once and fills the field.
     */
    private HeartNoteEditBottomImageView imageView;
    private HeartNoteEditBottomTemplateView templateView;
    private HeartNoteEditBottomBgView bgView;
    private HeartNoteEditBottomEmjioView emojiView;
    private HeartNoteEditBottomFlowView flowView;
    private HeartNoteEditBottomPaintView paintView;
    private HeartNoteEditBottomSolidBgView solidBgView;

    /**
     * Brush-size panel shown in place of the paint list after a brush is picked.
     */
    @Nullable
    private HeartNoteEditBottomPaintEditView paintEditView;
    /**
     * Brush material from the latest pick; set in selectBrush and cleared whenever the brush-size
     * panel is closed.
     */
    @Nullable
    private BookMaterialItem selectedMaterial;


    /**
     * Book id whose exclusive material list was last requested. It stops a repeat request for the
     * same book and lets a reply check whether it is still wanted; it is null after resetState.
     */
    @Nullable
    private Long exclusiveListId;
    /**
     * Stored reply for the image panel, kept so a panel inflated after the reply can still receive
     * it.
     */
    @Nullable
    private List<BookMaterialItem> materialList;
    /**
     * -1 marks that no reply is stored, and applyImageState pushes only when currentCount is 0 or
     * more. maxCount stays -1 when the reply gives no maximum.
     */
    private int currentCount = -1;
    private int maxCount = -1;

    @Nullable
    private String selectedColor;//选中的背景颜色


    /**
     * Constructor used for layout inflation; tab wiring happens in initView.
     */
    public HeartNoteEditBottomView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

    }

    /**
     * All seven tabs share onTabClick, which tells them apart by view id. textSeven has no case in
     * setSelectedButton, so it is never highlighted.
     */
    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

        binding.textFour.setOnClickListener(new GuardedClickListener() {
            @Override
            public void onGuardedClick(View v) {
                onTabClick(v);
            }
        });
        binding.textSix.setOnClickListener(new GuardedClickListener() {
            @Override
            public void onGuardedClick(View v) {
                onTabClick(v);
            }
        });
        binding.textOne.setOnClickListener(new GuardedClickListener() {
            @Override
            public void onGuardedClick(View v) {
                onTabClick(v);
            }
        });
        binding.textTwo.setOnClickListener(new GuardedClickListener() {
            @Override
            public void onGuardedClick(View v) {
                onTabClick(v);
            }
        });
        binding.textSeven.setOnClickListener(new GuardedClickListener() {
            @Override
            public void onGuardedClick(View v) {
                onTabClick(v);
            }
        });
        binding.textThree.setOnClickListener(new GuardedClickListener() {
            @Override
            public void onGuardedClick(View v) {
                onTabClick(v);
            }
        });
        binding.textFive.setOnClickListener(new GuardedClickListener() {
            @Override
            public void onGuardedClick(View v) {
                onTabClick(v);
            }
        });

    }

    /**
     * Returns the bar to the image tab: the stored material reply is cleared, the image panel is
     * opened (and inflated if needed) and reloaded, and onTabClick also sends onDismissTextEditor.
     * The list is not fetched again here; the next bindData requests it, even for the same book,
     * because exclusiveListId is now null.
     */
    public void resetToDefault() {
        resetState();
        onTabClick(binding.textFour);
        ensureImageView().reloadAndScrollToLatest();
    }

    /**
     * @param bookId     书籍id
     */
    public void bindData(@Nullable Long bookId, @Nullable Long secondaryId,boolean isGroupLeader) {
        // True when either id is null or the ids differ, so binding null twice still counts as a
        // change. Example: 5 then 5 gives false and keeps the stored reply; 5 then 7, or null then
        // 5, gives true and clears it.
        boolean bookChanged = this.bookId == null || bookId == null || !this.bookId.equals(bookId);
        this.bookId = bookId;
        this.secondaryId = secondaryId;
        this.isGroupLeader = isGroupLeader;
        if (bookChanged) {
            resetState();
        }
        // Only panels that are already inflated are updated here; the rest read the stored fields
        // when their ensure method inflates them. The solid-colour drawer takes no book id.
        if (bgView != null) {
            bgView.setBookId(bookId);
        }

        if (flowView != null) {
            flowView.setBookId(bookId);
        }

        // Unlike ensureImageView, this call passes bookId even when it is null.
        if (imageView != null) {
            imageView.bindBook(bookId, secondaryId, isGroupLeader);
        }

        if(emojiView!=null){
            emojiView.setBookId(bookId);
        }
        if(templateView!=null){
            templateView.setBookId(bookId);
        }

        if(paintView!=null){
            paintView.setBookId(bookId);
        }

        // Runs on every bind, but returns at once if the id is not positive or if its list was
        // already requested since the last reset.
        loadExclusiveMaterials(bookId);
    }

    /**
     * Panels get childListener, not the given listener, so the outer one can be swapped later
     * without touching them. bgView keeps its own BgSelectListener, and the paint callbacks are
     * wired only by setListenerAndBind or by inflating the paint views.
     */
    public void setListener(@Nullable HeartNoteEditView.ToolActionListener listener) {
        this.listener = listener;

        if (imageView != null) {
            imageView.setListener(childListener);
        }
        if (templateView != null) {
            templateView.setListener(childListener);
        }
        if (emojiView != null) {
            emojiView.setListener(childListener);
        }
        if (flowView != null) {
            flowView.setListener(childListener);
        }
        if (paintView != null) {
            paintView.setListener(childListener);
        }

    }

    /**
     * 绑定事件
     */
    public void setListenerAndBind(HeartNoteEditView.ToolActionListener listener) {
        // Unlike setListener, this does not hand childListener to the panels; it only wires the
        // paint list and the brush-size panel, which need a non-null listener.
        this.listener = listener;

        // 绑定画笔相关监听
        bindPaintListeners();
    }


    /**
     * Checks the lazily created panels plus the brush-size panel; the solid-colour drawer is not
     * part of this check. A panel that was never inflated counts as hidden.
     */
    public boolean isAnyPanelShowing() {
        if (imageView != null && imageView.isShowing()) {
            return true;
        }
        if (templateView != null && templateView.isShowing()) {
            return true;
        }
        if (bgView != null && bgView.isShowing()) {
            return true;
        }
        if (emojiView != null && emojiView.isShowing()) {
            return true;
        }
        if (flowView != null && flowView.isShowing()) {
            return true;
        }

        if (paintView != null && paintView.isShowing()) {
            return true;
        }
        if (paintEditView != null && paintEditView.getVisibility() == VISIBLE) {
            return true;
        }
        return false;
    }

    /**
     * Hides only the first open panel found, in this order, and returns. The brush-size panel is
     * closed with onPaintCancel sent to the listener.
     */
    @Override
    public void prepare() {
        // The base step runs first. After that, each call closes a single panel, so several open
        // panels need several calls.
        super.prepare();
        if (imageView != null && imageView.isShowing()) {
            imageView.hideView();
            updateToolbarState();
            return;
        }
        if (bgView != null && bgView.isShowing()) {
            bgView.hideView();
            updateToolbarState();
            return;
        }
        if (templateView != null && templateView.isShowing()) {
            templateView.hideView();
            updateToolbarState();
            return;
        }
        if (emojiView != null && emojiView.isShowing()) {
            emojiView.hideView();
            updateToolbarState();
            return;
        }
        if (flowView != null && flowView.isShowing()) {
            flowView.hideView();
            updateToolbarState();
            return;
        }
        if (paintView != null && paintView.isShowing()) {
            paintView.hideView();
            updateToolbarState();
            return;
        }
        if (paintEditView != null && paintEditView.getVisibility() == VISIBLE) {
            hidePaintEditPanel(true);
            updateToolbarState();
        }
    }

    /**
     * Forgets the stored exclusive material reply and the book it was for, so the next
     * loadExclusiveMaterials call fetches again. The -1 counts make applyImageState skip until a
     * new reply arrives.
     */
    private void resetState() {
        exclusiveListId = null;
        materialList = null;
        currentCount = -1;
        maxCount = -1;

    }

    /**
     * Closes the brush-size panel and forgets the chosen brush. Pass true to tell the listener the
     * stroke was cancelled, or false after a commit. If the panel was never inflated, only the
     * field reset, the optional cancel and the highlight refresh run.
     */
    private void hidePaintEditPanel(boolean resetListener) {
        if (paintEditView != null) {
            paintEditView.setVisibility(GONE);
        }
        selectedMaterial = null;
        if (resetListener && listener != null) {
            listener.onPaintCancel();
        }
        updateToolbarState();

    }

    /**
     * 隐藏所有子控件视图
     */
    private void hideAllChildren() {
        // Closes the image, template, emoji and flow panels only; the background, paint and
        // brush-size panels stay as they are. childListener calls this after forwarding a material
        // pick.
        if (imageView != null && imageView.isShowing()) {
            imageView.hideView();
        }
        if (templateView != null && templateView.isShowing()) {
            templateView.hideView();
        }
        if (emojiView != null && emojiView.isShowing()) {
            emojiView.hideView();
        }
        if (flowView != null && flowView.isShowing()) {
            flowView.hideView();
        }
        updateToolbarState();
    }

    /**
     * Public hook for the outer editor. It refreshes the tab highlight even when the template
     * panel was already closed.
     */
    public void hideTemplatePanel() {
        if (templateView != null && templateView.isShowing()) {
            templateView.hideView();
        }
        updateToolbarState();

    }

    private void clearSelection() {
        // NO_ID matches none of the tab ids, so every tab is styled as unselected.
        setSelectedButton(View.NO_ID);
    }

    /**
     * Compares id against each tab's panel id. At most one tab matches, and all six are restyled
     * on every call so a previous highlight is always cleared.
     */
    private void setSelectedButton(@IdRes int id) {
        styleTab(binding.textFour, id == R.id.pd);
        styleTab(binding.textSix, id == R.id.sd);
        styleTab(binding.textOne, id == R.id.md);
        styleTab(binding.textTwo, id == R.id.nd);
        styleTab(binding.textThree, id == R.id.od);
        styleTab(binding.textFive, id == R.id.qd);
    }


    private void styleTab(SDTextView textView, boolean selected) {
        textView.setSelected(selected);
        // A selected tab gets a drawable background and an unselected one a colour resource;
        // refreshDrawableState reapplies state-dependent drawables for the new selected flag.
        textView.setBackgroundResource(selected ? R.drawable.z0 : R.color.z0);
        textView.refreshDrawableState();
    }

    /**
     * ViewStub.inflate may run only once, so the null check guards it. After inflating, the panel
     * gets the hide hook, childListener if a listener is set, the book if it is known, and any
     * material reply that arrived before the panel existed.
     */
    private HeartNoteEditBottomImageView ensureImageView() {
        if (imageView == null) {
            imageView = (HeartNoteEditBottomImageView) binding.stubFourth.inflate();
            registerShowHide(imageView);
            if (listener != null) {
                imageView.setListener(childListener);
            }
            if (bookId != null) {
                imageView.bindBook(bookId, secondaryId, isGroupLeader);
            }
            // The exclusive-material request can finish before this panel exists; this call
            // replays the stored reply to it.
            applyImageState();
        }
        return imageView;
    }

    /**
     * Same steps as ensureImageView, without a stored reply to replay.
     */
    private HeartNoteEditBottomTemplateView ensureTemplateView() {
        if (templateView == null) {
            templateView = (HeartNoteEditBottomTemplateView) binding.stubEighth.inflate();
            registerShowHide(templateView);
            if (listener != null) {
                templateView.setListener(childListener);
            }
            if (bookId != null) {
                templateView.setBookId(bookId);
            }
        }
        return templateView;
    }

    /**
     * The background panel reaches the outer listener through its own BgSelectListener instead of
     * childListener.
     */
    private HeartNoteEditBottomBgView ensureBgView() {
        if (bgView == null) {
            bgView = (HeartNoteEditBottomBgView) binding.stubFirst.inflate();
            registerShowHide(bgView);
            bgView.setListener(new HeartNoteEditBottomBgView.BgSelectListener() {

                @Override
                public void onDefaultSelected() {
                    // Swaps the background panel for the solid-colour drawer and preselects the
                    // last colour. When the highlight is next refreshed, the background tab stays
                    // selected because updateToolbarState also counts a visible drawer.
                    ensureSolidBgView().setSelectedColor(selectedColor);
                    ensureSolidBgView().setVisibility(VISIBLE);
                    bgView.setVisibility(GONE);
                }

                @Override
                public void onMaterialSelected(BookMaterialItem item) {
                    // Forwarded straight to the outer listener, and no panels are closed, unlike
                    // the material picks that go through childListener.
                    if (listener != null && item != null) {
                        listener.onBackgroundImageSelected(item);
                    }
                }


            });
            if (bookId != null) {
                bgView.setBookId(bookId);
            }
        }
        return bgView;
    }

    private HeartNoteEditBottomEmjioView ensureEmojiView() {
        if (emojiView == null) {
            emojiView = (HeartNoteEditBottomEmjioView) binding.stubSecond.inflate();
            registerShowHide(emojiView);
            if (listener != null) {
                emojiView.setListener(childListener);
            }
            if (bookId != null) {
                emojiView.setBookId(bookId);
            }
        }
        return emojiView;
    }

    private HeartNoteEditBottomFlowView ensureFlowView() {
        if (flowView == null) {
            flowView = (HeartNoteEditBottomFlowView) binding.stubThird.inflate();
            registerShowHide(flowView);
            if (listener != null) {
                flowView.setListener(childListener);
            }
            if (bookId != null) {
                flowView.setBookId(bookId);
            }
        }
        return flowView;
    }

    /**
     * Also wires the brush callback, because picking a brush must open the brush-size panel.
     */
    private HeartNoteEditBottomPaintView ensurePaintView() {
        if (paintView == null) {
            paintView = (HeartNoteEditBottomPaintView) binding.stubSixth.inflate();
            registerShowHide(paintView);
            if (listener != null) {
                paintView.setListener(childListener);
            }
            if (bookId != null) {
                paintView.setBookId(bookId);
            }
            bindPaintListeners();
        }
        return paintView;
    }

    private HeartNoteEditBottomPaintEditView ensurePaintEditView() {
        if (paintEditView == null) {
            // Inflated on the first brush pick and left out of the tab toggling in onTabClick;
            // binding here lets its change and confirm events reach the outer listener.
            paintEditView = (HeartNoteEditBottomPaintEditView) binding.stubSeventh.inflate();
            registerShowHide(paintEditView);
            bindPaintListeners();
        }
        return paintEditView;
    }

    /**
     * Opened only from the background panel's default option, and its colour picks go to
     * onSolidColorPicked.
     */
    private HeartNoteEditBottomSolidBgView ensureSolidBgView() {
        if (solidBgView == null) {
            solidBgView = (HeartNoteEditBottomSolidBgView) binding.stubFifth.inflate();
            // The solid-colour drawer is not registered with childShowHideListener, so its
            // dismissal refreshes the tab highlight here.
            solidBgView.setOnDismissListener(() -> {
                updateToolbarState();
            });
            solidBgView.setListener(color -> {
                onSolidColorPicked(color);
            });

        }
        return solidBgView;
    }

    /**
     * When a registered panel hides, the tab highlight is refreshed through childShowHideListener.
     */
    private void registerShowHide(@NonNull BaseActivityFrameLayout<?> view) {
        view.setShowHideListener(childShowHideListener);
    }

    /**
     * Shows the clicked tab's panel, inflating it through provider, or hides a panel that belongs
     * to another tab. A panel that was never inflated is not inflated just to be hidden.
     */
    private <T extends BaseActivityFrameLayout<?>> void toggleView(@Nullable T view, @NonNull ViewStub stub, boolean visible, @NonNull ViewProvider<T> provider) {
        if (visible) {
            provider.get().showView();
        } else if (view != null) {
            view.hideView();
        } else if (stub.getParent() == null) {
            View maybe = findViewById(stub.getInflatedId());
            if (maybe instanceof BaseActivityFrameLayout) {
                ((BaseActivityFrameLayout) maybe).hideView();
            }
        }
    }

    /**
     * Needs both the panel and a stored reply. It is called after inflation and after each
     * accepted reply, so whichever comes last delivers the data.
     */
    private void applyImageState() {
        if (imageView != null && currentCount >= 0) {
            imageView.setMaterials(materialList, currentCount, maxCount);
        }
    }

    /**
     * Requests a book's exclusive materials at most once until resetState clears exclusiveListId.
     * Setting exclusiveListId before the call also blocks a second request for the same book while
     * the first is still in flight.
     */
    private void loadExclusiveMaterials(@Nullable Long bookId) {
        if (bookId == null || bookId <= 0) {
            return;
        }
        if (bookId.equals(exclusiveListId)) {
            return;
        }
        exclusiveListId = bookId;

        ApiServices.getUserService().getExclusiveMaterialList(bookId).enqueue(new ResultCallBack<ExclusiveMaterialListResp>() {
            @Override
            public void onResult(ApiResult<ExclusiveMaterialListResp> result) {
                // Drops a reply for a book that is no longer bound. Example: bind 5, then bind 7
                // before 5's reply arrives; that reply fails this check and is ignored.
                if (!bookId.equals(HeartNoteEditBottomView.this.bookId)) {
                    return;
                }
                // Also drops the reply if resetState ran after the request and left
                // exclusiveListId null.
                if (!bookId.equals(exclusiveListId)) {
                    return;
                }
                // A missing or failed result leaves the stored fields as they are.
                if (result == null || !result.isSuccess()) {
                    return;
                }
                ExclusiveMaterialListResp resp = result.getData();
                List<BookMaterialItem> items;
                // A missing body or list becomes an empty list, so the image panel still receives
                // a reply.
                if (resp == null || resp.getList() == null) {
                    items = new ArrayList<>();
                } else {
                    items = resp.getList();
                }
                materialList = items;
                // Counts fall back when the server leaves them out. Example: 3 items, no
                // currentCount and maxCount 10 give 3 and 10; no body gives 0 and -1, and 0 still
                // passes applyImageState's check.
                currentCount = resp != null && resp.getCurrentCount() != null ? resp.getCurrentCount() : items.size();
                maxCount = resp != null && resp.getMaxCount() != null ? resp.getMaxCount() : -1;
                applyImageState();

            }
        });


    }

    /**
     * 底部tab点击
     */
    public void onTabClick(View v) {

        final int id = v.getId();
        // 画笔编辑面板打开时，点击的不是涂鸦按钮 → 关闭
        if (id != R.id.qd && paintEditView != null && paintEditView.getVisibility() == VISIBLE) {
            // Passing true sends onPaintCancel, which reaches the listener before the onAddText or
            // onDismissTextEditor sent below.
            hidePaintEditPanel(true);
        }
        // Each call shows its panel only when the ids match, so at most one of these six ends up
        // shown. Clicking the tab that is already open calls showView again instead of closing it.
        toggleView(imageView, binding.stubFourth, id == R.id.pd, this::ensureImageView);//图片
        toggleView(templateView, binding.stubEighth, id == R.id.sd, this::ensureTemplateView);//模板
        toggleView(bgView, binding.stubFirst, id == R.id.md, this::ensureBgView);//背景
        toggleView(emojiView, binding.stubSecond, id == R.id.nd, this::ensureEmojiView);
        toggleView(flowView, binding.stubThird, id == R.id.od, this::ensureFlowView);//装饰流
        toggleView(paintView, binding.stubSixth, id == R.id.qd, this::ensurePaintView);//涂鸦
        // Recomputes the highlight from whatever is showing after the toggles.
        updateToolbarState();

        // This id matches none of the panels above, so all of them are hidden and the listener
        // gets onAddText instead of onDismissTextEditor.
        if (id == R.id.td) {
            if (listener != null) {
                listener.onAddText();
            }
        } else {
            if (listener != null) {
                listener.onDismissTextEditor();
            }
        }
    }


    // 子面板回调，转发给外部监听
    private HeartNoteEditView.ToolActionListener childListener = new HeartNoteEditView.ToolActionListener() {

        // Each callback reads listener at the moment it is called, so events that arrive before a
        // listener is set are dropped.
        @Override
        public void onMaterialRemoved(BookMaterialItem item) {
            if (listener != null) {
                listener.onMaterialRemoved(item);
            }
        }

        @Override
        public void onBackgroundColorSelected(String color) {
            if (listener != null) {
                listener.onBackgroundColorSelected(color);
            }
        }

        @Override
        public void onTemplateSelected(BookTemplateResp item) {
            if (listener != null) {
                listener.onTemplateSelected(item);
            }
        }

        // Text, fitted and plain material picks are the only callbacks here that also close
        // panels, through hideAllChildren after forwarding.
        @Override
        public void onTextMaterialSelected(BookMaterialItem item) {
            if (listener != null) {
                listener.onTextMaterialSelected(item);
            }
            hideAllChildren();
        }

        @Override
        public void onAddText() {
            if (listener != null) {
                listener.onAddText();
            }
        }

        @Override
        public void onFittedMaterialSelected(BookMaterialItem item) {
            if (listener != null) {
                listener.onFittedMaterialSelected(item);
            }
            hideAllChildren();
        }

        @Override
        public void onDismissTextEditor() {
            if (listener != null) {
                listener.onDismissTextEditor();
            }

        }

        @Override
        public void onPaintCancel() {
            if (listener != null) {
                listener.onPaintCancel();
            }
        }

        @Override
        public void onPaintCommit() {
            if (listener != null) {
                listener.onPaintCommit();
            }
        }

        @Override
        public void onPaintConfigChanged(float strokeWidth, int brushType) {
            if (listener != null) {
                listener.onPaintConfigChanged(strokeWidth, brushType);
            }
        }

        // Forwarded unchanged; selectBrush calls the outer listener's onPaintStart directly rather
        // than going through here.
        @Override
        public void onPaintStart(BookMaterialItem item, float strokeWidth, int brushType, int drawType) {
            if (listener != null) {
                listener.onPaintStart(item, strokeWidth, brushType, drawType);
            }
        }

        @Override
        public void onMaterialSelected(BookMaterialItem item) {
            if (listener != null) {
                listener.onMaterialSelected(item);
            }
            hideAllChildren();
        }

        @Override
        public void onBackgroundImageSelected(BookMaterialItem item) {
            if (listener != null) {
                listener.onBackgroundImageSelected(item);
            }
        }

    };

    /**
     * Only hide does any work. A show started by onTabClick is followed there by its own
     * updateToolbarState call.
     */
    private BaseActivityFrameLayout.ShowHideListener childShowHideListener = new BaseActivityFrameLayout.ShowHideListener() {
        @Override
        public void show() {

        }

        @Override
        public void hide() {
            updateToolbarState();
        }
    };

    /**
     * 更新toolbar位置的textView
     */
    private void updateToolbarState() {
        // The first showing panel wins, in this order: image, template, background or its
        // solid-colour drawer, emoji, flow, paint. The brush-size panel has no case, and when
        // nothing is showing every tab is cleared.
        if (imageView != null && imageView.isShowing()) {
            setSelectedButton(R.id.pd);
            return;
        }
        if (templateView != null && templateView.isShowing()) {
            setSelectedButton(R.id.sd);
            return;
        }


        // 背景主面板 或 纯色抽屉
        if ((bgView != null && bgView.isShowing()) || (solidBgView != null && solidBgView.getVisibility() == View.VISIBLE)) {
            setSelectedButton(R.id.md);
            return;
        }
        if (emojiView != null && emojiView.isShowing()) {
            setSelectedButton(R.id.nd);
            return;
        }
        if (flowView != null && flowView.isShowing()) {
            setSelectedButton(R.id.od);
            return;
        }


        if (paintView != null && paintView.isShowing()) {
            setSelectedButton(R.id.qd);
            return;
        }

        clearSelection();
    }


    private void bindPaintListeners() {
        // Without a listener the paint callbacks would have nowhere to go, so binding waits until
        // one is set.
        if (listenersBound || listener == null) {
            return;
        }
        if (paintView != null) {
            paintView.setBrushSelectedListener(this::onBrushSelected);
        }
        if (paintEditView != null) {
            paintEditView.setListener(new HeartNoteEditBottomPaintEditView.OnPaintChangeListener() {
                @Override
                public void onPaintChanged(float strokeWidth, int brushType) {

                    listener.onPaintConfigChanged(strokeWidth, brushType);
                }

                @Override
                public void onConfirm() {

                    listener.onPaintCommit();

                    // Pass false so onPaintCancel is not sent after onPaintCommit.
                    hidePaintEditPanel(false);
                }


            });
        }
        // The flag is set only once both views exist. Example: if the paint list is inflated
        // first, only the brush callback is bound and the flag stays false, so inflating the
        // brush-size panel later binds its listener too.
        listenersBound = paintView != null && paintEditView != null;
    }

    /**
     * Brush callback from the paint list; it passes the current outer listener on to selectBrush.
     */
    private void onBrushSelected(@Nullable BookMaterialItem item, int brushType) {
        selectBrush(item, brushType, listener);
    }

    /**
     * The paint list gives way to the brush-size panel. Defaults are reset before the stroke width
     * is read, so onPaintStart reports the default width for the new brush. Curves are enabled
     * only when brushType is 1.
     */
    private void selectBrush(@Nullable BookMaterialItem item, int brushType, @Nullable HeartNoteEditView.ToolActionListener listener) {
        // 选中对应画笔后，显示粗细编辑面板
        selectedMaterial = item;
        ensurePaintView().setVisibility(View.GONE);
        // After the first call, ensurePaintEditView returns the same panel; the first call may
        // inflate it and bind its listeners.
        ensurePaintEditView().resetToDefaults();
        ensurePaintEditView().setCurveEnabled(brushType == 1);
        ensurePaintEditView().setVisibility(View.VISIBLE);
        if (listener != null) {
            // The picked brushType is sent as the drawType argument, while the brushType argument
            // is read from the brush-size panel after its reset.
            listener.onPaintStart(item, ensurePaintEditView().getStrokeWidthPx(), ensurePaintEditView().getBrushType(), brushType);

        }
        updateToolbarState();
    }


    /**
     * 设置纯色初始选中
     */
    public void setSolidBgSelectedColor(@Nullable String color) {
        // Stored so that the drawer preselects this colour when it is later inflated and opened
        // from the background panel.
        selectedColor = color;
        if (solidBgView != null) {
            solidBgView.setSelectedColor(color);
        }
    }


    /**
     * Remembers the pick so reopening the drawer preselects it, then forwards it straight to the
     * outer listener rather than through childListener.
     */
    private void onSolidColorPicked(@Nullable String color) {
        selectedColor = color;
        if (listener != null) {
            listener.onBackgroundColorSelected(color);
        }

    }

    /**
     * Lets toggleView call an ensure method only when a panel must be shown, so a hidden tab never
     * forces inflation.
     */
    public interface ViewProvider<T extends BaseActivityFrameLayout<?>> {
        T get();

    }

}
