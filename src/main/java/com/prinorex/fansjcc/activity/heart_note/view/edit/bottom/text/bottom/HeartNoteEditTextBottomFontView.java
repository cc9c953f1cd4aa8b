/*
 * Lists fonts in a four-column grid inside a pull-to-refresh layout and passes taps on a font to
 * one external listener. A refresh asks the view model to load font data; it can come from the
 * pull gesture, the no-network retry button or the end of initView. The result arrives through the
 * view model's live data and goes to onFontDataLoaded. The paging helper drives the status view
 * and refresh layout from each load result. The chosen font type is kept here so it can be
 * reapplied after every load.
 */
package com.prinorex.fansjcc.activity.heart_note.view.edit.bottom.text.bottom;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.dataeye.base.ui.BaseVMActivityFrameLayout;
import com.dataeye.design.utils.SDActivityUtils;
import com.dataeye.design.utils.SDDisplayHelper;
import com.prinorex.fansjcc.decoration.GridSpacingDecoration;
import com.prinorex.fansjcc.font.FontLoader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.prinorex.fansjcc.activity.heart_note.viewmodel.HeartNoteEditBottomTextViewModel;
import com.prinorex.fansjcc.adapter2.HeartNoteFontAdapter;
import com.prinorex.fansjcc.data.response.BookFontInfoItem;
import com.prinorex.fansjcc.databinding.ViewHeartNoteEditTextTabFontBinding;
import com.prinorex.fansjcc.listener.GuardedClickListener;
import com.prinorex.fansjcc.livedata.PagingList;
import com.prinorex.fansjcc.pagedata.ApiResult;

import java.util.List;

public class HeartNoteEditTextBottomFontView extends BaseVMActivityFrameLayout<ViewHeartNoteEditTextTabFontBinding, HeartNoteEditBottomTextViewModel> implements OnRefreshListener {

    public HeartNoteFontAdapter fontListAdapter;
    public OnFontSelectListener listener;
    public PagingList<BookFontInfoItem> fontHelper;
    /**
     * Remembered so that a selection made before the list loads is applied once data arrives.
     */
    public String selectedFontType;

    public HeartNoteEditTextBottomFontView(@NonNull Context context) {
        this(context, null);
    }

    public HeartNoteEditTextBottomFontView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        fontHelper = new PagingList<>();
        // Font taps are only forwarded; with no listener set they are dropped here.
        fontListAdapter = new HeartNoteFontAdapter(fontHelper.getItems(), new HeartNoteFontAdapter.OnFontSelectedListener() {
            @Override
            public void onFontSelected(int position, BookFontInfoItem item) {
                if (listener != null) {
                    listener.onFontSelected(position, item);
                }
            }
        });
        binding.rvData.setAdapter(fontListAdapter);
        binding.rvData.setLayoutManager(new GridLayoutManager(SDActivityUtils.getActivity(binding.rvData), 4));
        GridSpacingDecoration gridDecoration = new GridSpacingDecoration(4);
        gridDecoration.setEdgeSpacing(SDDisplayHelper.dpToPx(0), SDDisplayHelper.dpToPx(0), SDDisplayHelper.dpToPx(11), SDDisplayHelper.dpToPx(27));
        gridDecoration.setItemSpacing(SDDisplayHelper.dpToPx(5), SDDisplayHelper.dpToPx(5), SDDisplayHelper.dpToPx(5), SDDisplayHelper.dpToPx(5));
        binding.rvData.addItemDecoration(gridDecoration);
        fontHelper.setStatusView(binding.layoutMultiStatus);
        fontHelper.setAdapter(fontListAdapter);
        binding.layoutMultiStatus.setNoNetRefreshClickListener(new GuardedClickListener() {
            @Override
            public void onGuardedClick(View v) {
                onRefresh(binding.refreshLayout);
            }
        });
        fontHelper.bindRefreshLayout(binding.refreshLayout);
        binding.refreshLayout.setEnableRefresh(true);
        // Load-more is off, so every load is a full reload with the refresh flag set.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(this);
        onRefresh(binding.refreshLayout);
    }

    @Override
    public void initListener() {
        fontHelper.observe(activity);
        viewModel.getFontInfoLiveData.observe(activity, fontInfoRet -> {
            onFontDataLoaded(fontInfoRet);
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        viewModel.loadFontData(true);
    }

    private void onFontDataLoaded(ApiResult<List<BookFontInfoItem>> fontInfoRet) {
        // The load state is handed on before the null checks, so the helper receives it even for a
        // null result or one without data.
        fontHelper.setLoadState(fontInfoRet);
        if (fontInfoRet == null || fontInfoRet.getData() == null) {
            return;
        }
        // Registers the loaded fonts with FontLoader, then reapplies selectedFontType to the new
        // list.
        FontLoader.setFontList(activity, fontInfoRet.getData());
        fontListAdapter.selectFontByTypeCode(selectedFontType);
    }

    public void setSelectedFontType(String fontType) {
        this.selectedFontType = fontType;
        // Before initView the adapter is null; the stored type is then applied by the first load
        // that returns data.
        if (fontListAdapter != null) {
            fontListAdapter.selectFontByTypeCode(fontType);
        }
    }

    /**
     * Unlike setSelectedFontType, this does not store the type, so a later load reselects
     * selectedFontType instead.
     */
    public void selectFont(String fontType, boolean isLockedSelected) {
        if (fontListAdapter == null) {
            return;
        }
        // The lock flag goes to the adapter along with the type. Only an unlocked, non-empty type
        // also has its font refreshed, so null or "" just updates the checked state.
        fontListAdapter.setTypeCodeChecked(fontType, isLockedSelected);
        if (!isLockedSelected && !TextUtils.isEmpty(fontType)) {
            fontListAdapter.refreshFontByTypeCode(fontType);
        }
    }

    public void setListener(OnFontSelectListener listener) {
        this.listener = listener;
    }

    public interface OnFontSelectListener {
        void onFontSelected(int position, BookFontInfoItem item);
    }
}
