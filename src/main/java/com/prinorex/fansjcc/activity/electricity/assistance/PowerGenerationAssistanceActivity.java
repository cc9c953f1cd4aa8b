/*
 * Shows a paged list of participants for the campaign whose id arrives in the "params" intent
 * extra, with one separate participant record in a footer. A pull-to-refresh sends two independent
 * requests. The first loads that single record into detailResult, whose observer shows or hides
 * the footer through bindResponse. The second loads the first page of the list into refreshHelper.
 * Loading more asks refreshHelper for the next page and leaves the footer alone.
 */
package com.prinorex.fansjcc.activity.electricity.assistance;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.activity.BaseListActivity;
import com.prinorex.fansjcc.adapter2.PowerGenerationAssistanceAdapter;
import com.prinorex.fansjcc.adapter2.PowerGenerationAssistanceAdapter.PowerGenerationAssistanceViewHolder;
import com.prinorex.fansjcc.api.ApiServices;
import com.prinorex.fansjcc.callback.BaseCallBack;
import com.prinorex.fansjcc.callback.ResultCallBack;
import com.prinorex.fansjcc.data.request.GetPGParticipantRequest;
import com.prinorex.fansjcc.data.response.GetPGParticipantResponse;
import com.prinorex.fansjcc.databinding.ItemPowerGeneraionAssistanceBinding;
import com.prinorex.fansjcc.livedata.ValueLiveData;
import com.prinorex.fansjcc.pagedata.ApiResult;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;

/**
 * Lists the participants of one campaign, with a single record from getUserPowerGenerationParticipant shown in a
 * footer below the list.
 */
public class PowerGenerationAssistanceActivity extends BaseListActivity<GetPGParticipantResponse> {


    public PowerGenerationAssistanceAdapter adapter;
    /**
     * Footer holder built in createFooterView; bindResponse dereferences it, so the footer must
     * exist before detailResult delivers a value.
     */
    public PowerGenerationAssistanceViewHolder holder;
    /**
     * Sent with every request this screen makes; stays 0 when the intent carries no "params"
     * extra.
     */
    public long campaignId;
    public final ValueLiveData<GetPGParticipantResponse> detailResult = new ValueLiveData<>();


    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        listBinding.titleBar.setTitle(getString(R.string.Zc));
        listBinding.statusView.setNoDataMainText(getString(R.string.ri));

        listBinding.statusView.setNoDataImg(getDrawable(com.dataeye.design.R.drawable.status_view_no_data_img));
        // The no-network retry reuses the pull-to-refresh path, so both the record and the first
        // page are requested again.
        listBinding.statusView.setNoNetRefreshClickListener(view -> {
            onRefreshClick(view);
        });


        refreshHelper.observe(this);
        // Every value set on detailResult, null included, goes to bindResponse.
        detailResult.observe(this, result -> {
            bindResponse(result);
        });

    }

    private void onRefreshClick(View view) {
        onRefresh(listBinding.refreshLayout);
    }

    @Override
    public void initLoading() {
        super.initLoading();
        campaignId = getIntent().getLongExtra("params", 0);
    }

    @Override
    public View createFooterView() {
        ItemPowerGeneraionAssistanceBinding binding = ItemPowerGeneraionAssistanceBinding.inflate(getLayoutInflater(), null, false);
        holder = new PowerGenerationAssistanceViewHolder(binding.getRoot());
        // Starts hidden so nothing shows until a record with an id arrives.
        holder.itemView.setVisibility(View.GONE);
        return holder.itemView;
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        // The adapter is built on the list from refreshHelper.getItems() rather than on a list of
        // its own.
        adapter = new PowerGenerationAssistanceAdapter(refreshHelper.getItems());
        return adapter;
    }

    public final void bindResponse(GetPGParticipantResponse result) {
        // A null response, or one whose id is null, keeps the footer hidden; any other record
        // makes it visible and binds it.
        if (result == null || result.getId() == null) {
            holder.itemView.setVisibility(View.GONE);
        } else {
            holder.itemView.setVisibility(View.VISIBLE);
            holder.bindParticipant(result);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        ApiServices.getUserService().getUserPowerGenerationParticipant(campaignId).enqueue(new BaseCallBack<GetPGParticipantResponse>() {
            @Override
            public void onSuccess3(GetPGParticipantResponse data) {
                detailResult.setValue(data);
            }

            // A failed record request changes nothing, so the footer keeps whatever it showed
            // before.
            @Override
            public void onFailed(int code, String err) {

            }
        });
        // The campaign id is sent as a string, so 42 becomes "42"; the page result is marked as a
        // refresh before refreshHelper takes it.
        ApiServices.getUserService().getPowerGenerationParticipants(new GetPGParticipantRequest(refreshHelper.getStartPage(), refreshHelper.getPageSize(), "" + campaignId)).enqueue(new ResultCallBack<List<GetPGParticipantResponse>>() {
            @Override
            public void onResult(ApiResult<List<GetPGParticipantResponse>> pageResult) {
                pageResult.setRefresh(true);
                refreshHelper.setLoadState(pageResult);
            }
        });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Same request as onRefresh but starting from refreshHelper.getNextPage(), with the
        // refresh flag false.
        ApiServices.getUserService().getPowerGenerationParticipants(new GetPGParticipantRequest(refreshHelper.getNextPage(), refreshHelper.getPageSize(), "" + campaignId)).enqueue(new ResultCallBack<List<GetPGParticipantResponse>>() {
            @Override
            public void onResult(ApiResult<List<GetPGParticipantResponse>> pageResult) {
                pageResult.setRefresh(false);
                refreshHelper.setLoadState(pageResult);
            }
        });
    }
}
