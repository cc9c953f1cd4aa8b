/*
 * Lets the user pick one short drama from a celebrity's paged list and returns the choice to the
 * caller. initLoading parses the JSON "params" extra into listParams and the id to preselect, and
 * initView uses the celebrity name for the title. Refresh and load-more ask the user service for a
 * page of playlets, pass it to refreshHelper, select the item matching playletId again and restyle
 * the footer button. The button is active only while the adapter has a selection. A tap returns
 * that playlet as JSON under "assistance_short_drama_list" with RESULT_OK and closes the screen.
 */
package com.prinorex.fansjcc.activity.electricity.short_drama;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dataeye.design.utils.SDDisplayHelper;
import com.dataeye.design.widget.SDTextView;
import com.google.gson.Gson;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.activity.BaseListActivity;
import com.prinorex.fansjcc.adapter2.PlayletListAdapter;
import com.prinorex.fansjcc.api.ApiServices;
import com.prinorex.fansjcc.callback.ResultCallBack;
import com.prinorex.fansjcc.data.local.AssistanceShortDramaListParams;
import com.prinorex.fansjcc.data.request.GetCelebrityPlayetRequest;
import com.prinorex.fansjcc.data.response.GetCreatePgCompaignResponse;
import com.prinorex.fansjcc.listener.DebouncedClickListener;
import com.prinorex.fansjcc.pagedata.ApiResult;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;

public class AssistanceShortDramaListActivity extends BaseListActivity<GetCreatePgCompaignResponse.PlayletListDTO> {
    public PlayletListAdapter adapter;

    /**
     * Id to select again after each page load. It starts from the launch params and then follows
     * the user's taps.
     */
    public long playletId;
    public AssistanceShortDramaListParams listParams;


    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        listBinding.titleBar.setTitle(String.format(getString(R.string.assistance_short_drama_title_format),listParams.getCelebrityName()));
        listBinding.statusView.setNoNetRefreshClickListener(this::onRetryClick);
        refreshHelper.setAllowEmpty(true);
        refreshHelper.observe(this);
        updateActionButton();
    }

    private void onRetryClick(View view) {
        onRefresh(listBinding.refreshLayout);
    }


    @Override
    public void initLoading() {
        super.initLoading();
        String assistanceShortDramlist = getIntent().getStringExtra("params");
        Gson gson = new Gson();
        // If the extra is missing, Gson returns null for a null string, and the next line then
        // throws.
        listParams = gson.fromJson(assistanceShortDramlist, AssistanceShortDramaListParams.class);
        playletId = listParams.getPlayletId();
    }


    public SDTextView actionButton;

    @Override
    public View createFooterView() {
        // updateActionButton uses this field, so createFooterView must have run before getAdapter
        // or any load callback calls it.
        actionButton = new SDTextView(this);
        // Layout params
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                SDDisplayHelper.dpToPx(343),
                SDDisplayHelper.dpToPx(40)
        );
        lp.setMargins(
                SDDisplayHelper.dpToPx(16),
                SDDisplayHelper.dpToPx(12),
                SDDisplayHelper.dpToPx(16),
                SDDisplayHelper.dpToPx(26)
        );
        actionButton.setLayoutParams(lp);

        // TextView properties
        actionButton.setTextSize(16f);
        actionButton.setGravity(Gravity.CENTER);

        actionButton.setRadius(SDDisplayHelper.dpToPx(48));


        actionButton.setText(getText(R.string.select_button_text));
        return actionButton;
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        adapter = new PlayletListAdapter(refreshHelper.getItems(),new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // If a tap leaves nothing selected, the previous id is kept, so the next page load
                // can select it again.
                if (adapter.getSelectedPlaylet() != null) {
                    playletId = adapter.getSelectedPlaylet().getPlayletId();
                }
                updateActionButton();
            }
        });
        updateActionButton();
        return adapter;
    }

    /**
     * When the adapter has a selection, the button gets white text, the enabled background and a
     * click handler. Otherwise it gets grey text, the disabled background and no handler.
     */
    private void updateActionButton() {
        if (adapter != null && adapter.getSelectedPlaylet() != null) {
            actionButton.setTextColor(getColor(com.dataeye.design.R.color.white));
            actionButton.setBackground(getDrawable(R.color.select_button_enabled_bg));
            actionButton.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    // The selection is checked again at click time, because it may have changed
                    // since the listener was attached.
                    if (adapter.getSelectedPlaylet() != null) {
                        Intent intent = new Intent();
                        Gson gson = new Gson();
                        intent.putExtra("assistance_short_drama_list", gson.toJson(adapter.getSelectedPlaylet()));
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
            });

        } else {
            actionButton.setTextColor(getColor(com.dataeye.design.R.color.color_999999));
            actionButton.setBackground(getDrawable(R.color.select_button_disabled_bg));
            actionButton.setOnClickListener(null);
        }
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A refresh drops the id the user tapped and goes back to the id from the launch params,
        // so reloading shows the original preselection.
        playletId = listParams.getPlayletId();
        ApiServices.getUserService().getCelebrityPlaylets(new GetCelebrityPlayetRequest(listParams.getCelebrityId(),
                refreshHelper.getStartPage(), refreshHelper.getPageSize())).enqueue(new ResultCallBack<List<GetCreatePgCompaignResponse.PlayletListDTO>>() {
            @Override
            public void onResult(ApiResult<List<GetCreatePgCompaignResponse.PlayletListDTO>> result) {
                // Marks this result as a refresh; onLoadMore passes false for the pages that
                // follow.
                result.setRefresh(true);
                refreshHelper.setLoadState(result);
                // This runs after setLoadState, so the lookup sees the items just loaded before
                // the button is restyled.
                adapter.selectPlayletById(playletId);
                updateActionButton();
            }
        });
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

        ApiServices.getUserService().getCelebrityPlaylets(new GetCelebrityPlayetRequest(listParams.getCelebrityId(),
                refreshHelper.getNextPage(), refreshHelper.getPageSize())).enqueue(new ResultCallBack<List<GetCreatePgCompaignResponse.PlayletListDTO>>() {
            @Override
            public void onResult(ApiResult<List<GetCreatePgCompaignResponse.PlayletListDTO>> result) {
                result.setRefresh(false);
                refreshHelper.setLoadState(result);
                // Load-more keeps the current playletId, so an earlier choice can be matched by an
                // item on the new page.
                adapter.selectPlayletById(playletId);
                updateActionButton();
            }
        });
    }
}
