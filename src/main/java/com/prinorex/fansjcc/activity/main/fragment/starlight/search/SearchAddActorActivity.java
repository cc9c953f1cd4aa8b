/*
 * Lets the user search a paged actor list and pick actors, collecting the picks in actorData. When
 * the input is empty it shows recent and hot search tags instead of results. actorData comes from
 * the JSON "params" extra in initLoading, and the adapter is built from it in initData, so
 * actorData must be set before initData runs. SearchAddActorViewModel supplies both the paging
 * list, which shares its item list with the adapter, and the history LiveData. Text changes and
 * history updates both go through updateViewState, which switches between the history view and the
 * search view. The back key, the title-bar back button and each successful add all go through
 * returnResult, which sends actorData back as JSON.
 */
package com.prinorex.fansjcc.activity.main.fragment.starlight.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dataeye.base.ui.BaseVMActivity;
import com.dataeye.design.utils.SDDisplayHelper;
import com.dataeye.design.utils.SDStatusBarHelper;
import com.dataeye.design.widget.SDTagFlowLayout;
import com.dataeye.design.widget.input.SDInput;
import com.dataeye.design.widget.status.Status;
import com.google.gson.Gson;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.activity.main.fragment.starlight.search.model.SearchAddActorViewModel;
import com.prinorex.fansjcc.adapter2.SearchAddActorAdapter;
import com.prinorex.fansjcc.callback.ItemClickListener;
import com.prinorex.fansjcc.data.local.SearchAddActorData;
import com.prinorex.fansjcc.data.response.GetActorListResponse;
import com.prinorex.fansjcc.data.response.GetHistoryResponse;
import com.prinorex.fansjcc.databinding.ActivitySearchActorBinding;
import com.prinorex.fansjcc.image.EmptyStateHelper;
import com.prinorex.fansjcc.listener.DebouncedClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.prinorex.fansjcc.session.LoginManager;
import com.prinorex.fansjcc.toast.ToastUtils2;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import java.util.List;

public class SearchAddActorActivity extends BaseVMActivity<ActivitySearchActorBinding, SearchAddActorViewModel> implements
        OnRefreshListener, OnLoadMoreListener, SDTagFlowLayout.SDTagFlowItemOnClickListener {

    /**
     * The adapter holds the view model's own item list and actorData rather than copies, so
     * changes to either are shown by calling notifyDataSetChanged.
     */
    public SearchAddActorAdapter actorAdapter;
    /**
     * 本地查询数据
     */
    public SearchAddActorData actorData;

    /**
     * A retry from the status view's no-network state reloads the first page for whatever text is
     * in the search box.
     */
    private void onNoNetRefresh(View view) {
        viewModel.refreshData(binding.searchView.getInputText());
    }

    /**
     * Chooses one of three states. When logged out, only the empty state in statusSecond is shown.
     * When logged in with text, the search button and the results status area are shown. When
     * logged in with empty input, the old results are cleared and the history tags are shown.
     */
    private void updateViewState() {
        // statusSecond is hidden up front so that only the logged-out branch turns it back on.
        binding.statusSecond.setVisibility(View.GONE);
        //如果没有登录，显示空view
        if (!LoginManager.getInstance().isLoggedIn()) {
            binding.layoutFirst.setVisibility(View.GONE);
            binding.layoutSecond.setVisibility(View.GONE);
            binding.statusFirst.setVisibility(View.GONE);
            binding.statusSecond.setVisibility(View.VISIBLE);
            EmptyStateHelper.applyEmptyState(binding.statusSecond);
        } else {
            if (!TextUtils.isEmpty(binding.searchView.getInputText())) {
                binding.textThird.setVisibility(View.VISIBLE);
                binding.layoutFirst.setVisibility(View.GONE);
                binding.layoutSecond.setVisibility(View.GONE);
                binding.statusFirst.setVisibility(View.VISIBLE);
            } else {
                binding.textThird.setVisibility(View.GONE);
                binding.statusFirst.setVisibility(View.GONE);
                // The cleared list is the same one the adapter renders, so the notify call must
                // follow or the previous query's rows stay on screen.
                viewModel.getRefreshDataHelper().getItems().clear();
                actorAdapter.notifyDataSetChanged();
                // Resets the status view to content so that an earlier empty or error state is not
                // left behind.
                binding.statusFirst.changeStatus(Status.CONTENT_VIEW);
                binding.layoutFirst.setVisibility(View.GONE);
                binding.layoutSecond.setVisibility(View.GONE);
                // This is null until the first history response arrives, and in that case both tag
                // sections stay hidden.
                GetHistoryResponse getHistoryResponse = viewModel.getHistory.getValue();
                if (getHistoryResponse != null) {
                    List<String> searchHistory = getHistoryResponse.getSearchHistory();
                    List<String> hotSearchHistory = getHistoryResponse.getHotSearchHistory();
                    // Each tag section is made visible only when its list is non-empty. setTagList
                    // is still called with the list as it is.
                    if (searchHistory != null && !searchHistory.isEmpty()) {
                        binding.layoutFirst.setVisibility(View.VISIBLE);
                    }
                    binding.tagFlowFirst.setPaddingDivider(SDDisplayHelper.dpToPx(10));
                    binding.tagFlowFirst.setLineDivider(SDDisplayHelper.dpToPx(10));
                    // Passing this as the listener routes tag taps to onClick, which runs a search
                    // for that keyword.
                    binding.tagFlowFirst.setTagList(searchHistory, this);
                    if (hotSearchHistory != null && !hotSearchHistory.isEmpty()) {
                        binding.layoutSecond.setVisibility(View.VISIBLE);
                    }
                    binding.tagFlowSecond.setPaddingDivider(SDDisplayHelper.dpToPx(10));
                    binding.tagFlowSecond.setLineDivider(SDDisplayHelper.dpToPx(10));
                    binding.tagFlowSecond.setTagList(hotSearchHistory, this);
                }
            }
        }
    }

    @Override
    public void initData() {
        super.initData();

        actorAdapter = new SearchAddActorAdapter(actorData, viewModel.getRefreshDataHelper().getItems(), new ItemClickListener<GetActorListResponse>() {
            @Override
            public void onItemClick(View view, GetActorListResponse response) {
                // Finds the tapped actor among the picks by celebrityId. An entry with a null id
                // never matches, so index stays -1 only when nothing is found.
                int index = -1;
                boolean isSelected = false;
                for (int i = 0; i < actorData.getActorInfos().size(); i++) {
                    SearchAddActorData.ActorInfo temp = actorData.getActorInfos().get(i);
                    if (temp.getCelebrityId() != null && temp.getCelebrityId().equals(response.getCelebrityId())) {
                        isSelected = true;
                        index = i;
                        break;
                    }
                }
                // Tapping an actor that is already picked removes it and keeps the screen open,
                // unlike adding, which closes it.
                if (isSelected) {
                    actorData.getActorInfos().remove(index);
                    actorAdapter.notifyDataSetChanged();
                } else if (actorData.getActorInfos().size() >= actorData.getMaxCount()) {
                    if (actorData.getMaxCount() == 2) {
                        ToastUtils2.showShort(getString(R.string.max_two_actors_tip));
                    } else if (actorData.getMaxCount() == 1) {
                        ToastUtils2.showShort(getString(R.string.max_one_actor_tip));
                    }
                } else {
                    actorData.getActorInfos().add(new SearchAddActorData.ActorInfo(response.getCelebrityId(), response.getNickname()));
                    actorAdapter.notifyDataSetChanged();
                    // Each successful add returns the result and finishes straight away.
                    returnResult();
                }
            }
        });
        binding.recyclerView.setAdapter(actorAdapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(getBaseContext()));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(getBaseContext()));
        // Loads history so the empty-input state has tags to show before any search is made.
        viewModel.getHistory();
    }

    @Override
    public void initListener() {
        super.initListener();
        // Binds the paging helper to this lifecycle. The next observer only refreshes the adapter,
        // because the helper already fills the shared item list.
        viewModel.getRefreshDataHelper().observe(this);
        viewModel.getRefreshDataHelper().getLiveData().observe(this, this::onActorListChanged);
        viewModel.getHistory.observe(this, this::onHistoryChanged);
        binding.statusFirst.setNoNetRefreshClickListener(this::onNoNetRefresh);
        // Only afterTextChanged does any work, so each edit, including clearing the box,
        // re-evaluates the view state.
        binding.searchView.setInputListener(new SDInput.InputListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateViewState();
            }
        });
        // Only this button goes through searchActor, which stores the text as the view model's
        // current query.
        binding.textThird.setOnClickListener(this::onSearchClick);
        // Sets the initial state from the current input before the user types.
        updateViewState();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        SDStatusBarHelper.setStatusBarLightMode(this);
        // Hands the refresh layout and status view to the paging helper, which then shows loading,
        // empty and error states itself.
        viewModel.getRefreshDataHelper().bindRefreshLayout(binding.refreshLayout);
        viewModel.getRefreshDataHelper().setStatusView(binding.statusFirst);
        binding.titleBar.setLeftOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                returnResult();
            }
        });
    }

    @Override
    public void initLoading() {
        super.initLoading();
        // An absent or empty extra starts with a fresh SearchAddActorData. Otherwise the caller's
        // JSON is parsed, which keeps its earlier picks and maxCount.
        String params = getIntent().getStringExtra("params");
        if (TextUtils.isEmpty(params)) {
            actorData = new SearchAddActorData();
        } else {
            actorData = new Gson().fromJson(params, SearchAddActorData.class);
        }
    }

    /**
     * Always reports RESULT_OK, with actorData serialized as JSON in the "params" extra, even when
     * nothing changed.
     */
    public final void returnResult() {
        Intent intent = new Intent();
        intent.putExtra("params", new Gson().toJson(actorData));
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * The list argument is not used, because the adapter already holds that same list object.
     */
    public final void onActorListChanged(List<GetActorListResponse> list) {
        actorAdapter.notifyDataSetChanged();
    }

    public final void onHistoryChanged(@Nullable GetHistoryResponse getHistoryResponse) {
        updateViewState();
    }

    /**
     * Pull-to-refresh reloads the first page for the current text. It goes through refreshData, so
     * it does not change the stored query.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        viewModel.refreshData(binding.searchView.getInputText());
    }

    public final void onSearchClick(View view) {
        viewModel.searchActor(binding.searchView.getInputText());
    }

    /**
     * If the text differs from the last query stored by searchActor, the view model starts a new
     * search instead of appending the next page.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        viewModel.loadMoreData(binding.searchView.getInputText());
    }

    @Override
    public void onBackPressed() {
        returnResult();
    }

    /**
     * A tapped history tag fills the box and reloads the first page. Because this path does not
     * store the query, a later load-more sees different text and restarts the search from the
     * first page.
     */
    @Override
    public void onClick(View v, int position, String keyword) {
        binding.searchView.setInputText(keyword);
        onRefresh(binding.refreshLayout);
    }
}
