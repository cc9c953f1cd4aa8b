/*
 * Runs a search screen with two modes. Before a search it shows history tags above a paged
 * two-column recommendation feed; after a search it shows tabbed results fed by the main view
 * model. The flags searching and hasInputText, the active tab and the login status are folded by
 * resolveViewState into one of three view states, which showViewState turns into status-view
 * visibility. Results arrive as ListSnapshot objects handed to PageController, whose lists back
 * four result adapters. A separate join flow sends a group join request, shows the reply in a
 * bottom sheet and reloads results on success.
 */
package com.prinorex.fansjcc.activity.main.fragment.info;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModelProvider;

import com.dataeye.base.ui.BaseVMActivity;
import com.dataeye.design.layout.SDLinearLayout;
import com.dataeye.design.utils.SDDisplayHelper;
import com.dataeye.design.widget.SDTagFlowLayout;
import com.dataeye.design.widget.input.SDInput;
import com.dataeye.design.widget.status.Status;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.prinorex.fansjcc.R;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.prinorex.fansjcc.activity.detail.NewsDetailActivity;
import com.prinorex.fansjcc.activity.main.fragment.info.model.SearchStarInfoViewModel;
import com.prinorex.fansjcc.activity.spingacts.SpringActDetailActivity;
import com.prinorex.fansjcc.activity.teams.FansTeamDetailActivity;
import com.prinorex.fansjcc.adapter2.GroupDkpAdapter;
import com.prinorex.fansjcc.adapter2.PostAdapter;
import com.prinorex.fansjcc.adapter2.PostListAdapter;
import com.prinorex.fansjcc.adapter3.ShortDramaRecommendAdapter;
import com.prinorex.fansjcc.api.ApiServices;
import com.prinorex.fansjcc.callback.ResultCallBack;
import com.prinorex.fansjcc.data.response.FansGroupNoFollowResponse;
import com.prinorex.fansjcc.data.response.GetHistoryResponse;
import com.prinorex.fansjcc.data.response.GetMonthRankResponse;
import com.prinorex.fansjcc.data.response.GroupDkpItemBean;
import com.prinorex.fansjcc.data.response.ItemShortDramaRankBean;
import com.prinorex.fansjcc.data.response.PostItemResponse;
import com.prinorex.fansjcc.data.response.SDVoteBean;
import com.prinorex.fansjcc.data.response.SDVoteResp;
import com.prinorex.fansjcc.data.response.StarLightHonorResponse;
import com.prinorex.fansjcc.databinding.ActivitySearchStarInfoBinding;
import com.prinorex.fansjcc.callback.DialogCallback;
import com.prinorex.fansjcc.dialog2.DialogHelper;
import com.prinorex.fansjcc.dialog2.DialogHelper2;
import com.prinorex.fansjcc.fancontribution.StarLightHonorRankAdapter;
import com.prinorex.fansjcc.image.BitmapUtils;
import com.prinorex.fansjcc.image.EmptyStateHelper;
import com.prinorex.fansjcc.image.FireworkActivityHolder;
import com.prinorex.fansjcc.pagedata.ApiResult;
import com.prinorex.fansjcc.helper.SearchStarInfoNavigator;
import com.prinorex.fansjcc.helper.TabSelector;
import com.prinorex.fansjcc.searchpage.HistoryController;
import com.prinorex.fansjcc.searchpage.PageController;
import com.prinorex.fansjcc.session.LoginManager;
import com.prinorex.fansjcc.session.StarlightBalanceManager;
import com.prinorex.fansjcc.short_drama.ShortDraRecommendRankActivity;
import com.prinorex.fansjcc.short_drama.ShortDramaDetailActivity;
import com.prinorex.fansjcc.short_drama.viewmodel.ShortDramaRecommendViewModel;
import com.prinorex.fansjcc.starlight2.ListSnapshot;
import com.prinorex.fansjcc.toast.ToastUtils2;
import com.prinorex.fansjcc.view.list.SafeStaggeredGridLayoutManager;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import java.util.List;

import kotlin.Unit;

/**
 * Serves as its own refresh and load-more listener for dramasRefresh and as the tag click listener
 * for SDTagFlowLayout; the recommendation list gets its own local listener.
 */
public class SearchStarInfoActivity
        extends BaseVMActivity<ActivitySearchStarInfoBinding, SearchStarInfoViewModel>
        implements OnRefreshListener, OnLoadMoreListener, SDTagFlowLayout.SDTagFlowItemOnClickListener {
    /**
     * Passed unchanged to ShortDraRecommendRankActivity; readIntentExtras turns a missing "date"
     * extra into an empty string, so it is never null.
     */
    public String dateText = "";
    /**
     * Tab restored by resetTabFlag; 4 is also the one flag isSearchableTab treats as not needing
     * login.
     */
    public int defaultTabFlag = 4;
    public TabSelector tabSwitcher;
    public PageController pageController;
    public HistoryController historyController;
    public PostAdapter headerAdapter;
    public StarLightHonorRankAdapter starAdapter;
    public ShortDramaRecommendAdapter rankAdapter;
    public GroupDkpAdapter shortDramaAdapter;
    public PostListAdapter recommendAdapter;
    /**
     * Last state applied by showViewState: 0 history and recommendations, 1 search results, 2
     * no-data status for a logged-out user on a searchable tab. Starting at -1 makes the first
     * refreshSearchState always apply a state.
     */
    public int currentViewState = -1;
    /**
     * Set by setSearchText so the text change caused by code is not counted as a user edit;
     * onSearchTextChanged clears it again.
     */
    public boolean suppressTextChange;
    public boolean textEdited;
    /**
     * True from a submitted search until resetSearch or the input becoming empty; together with
     * non-empty text it decides whether tabs and results show.
     */
    public boolean searching;
    /**
     * Input emptiness at the last check; onSearchTextChanged only reruns refreshSearchState when
     * this flips.
     */
    public boolean hasInputText = false;
    /**
     * Month rank id from the intent, StarlightBalanceManager or the month rank request; 0 means
     * not known yet.
     */
    public int starLightMonthRankId;
    public ShortDramaRecommendViewModel shortDramaViewModel;
    /**
     * Group id of the last join request from the result list, 0 when none; showApplyJoinResult
     * falls back to it when the reply has no group id.
     */
    public long pendingGroupId;
    public SearchApplyJoinViewModel applyJoinViewModel;
    /**
     * Whichever dialog this screen currently treats as open, including the join bottom sheet.
     */
    @Nullable
    public Dialog loadingDialog;

    /**
     * Requesting insets right after installing the listeners gives both views their padding now
     * instead of at the next insets change.
     */
    public final void initWindowInsets() {
        View header = binding.headerBinding.getRoot();
        View emptyContainer = binding.emptyContainer;

        // 顶部避让
        ViewCompat.setOnApplyWindowInsetsListener(
                header,
                (v, windowInsets) -> applyTopInsets(v, windowInsets)
        );

        // 底部避让
        ViewCompat.setOnApplyWindowInsetsListener(
                emptyContainer,
                (v, windowInsets) -> applyBottomInsets(v, windowInsets)
        );

        ViewCompat.requestApplyInsets(header);
        ViewCompat.requestApplyInsets(emptyContainer);
    }

    /**
     * Replaces the whole padding with the system bar top inset, so layout padding on the other
     * sides is dropped. The insets are returned unconsumed so children still receive them.
     */
    public static WindowInsetsCompat applyTopInsets(View v, WindowInsetsCompat insets) {
        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        v.setPadding(0, systemBars.top, 0, 0);
        return insets;
    }

    /**
     * Same pattern for the navigation bar: 48 px of navigation bar gives padding (0, 0, 0, 48).
     */
    public static WindowInsetsCompat applyBottomInsets(View v, WindowInsetsCompat insets) {
        Insets navBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
        v.setPadding(0, 0, 0, navBars.bottom);
        return insets;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Must run before the TabSelector below is built, because it writes the intent's tab flag
        // into the view model that TabSelector reads its initial tab from.
        readIntentExtras();
        // initView builds tabSwitcher, pageController and both extra view models. initListener and
        // initData use all of them, so this setup must run first.
        initWindowInsets();

        pageController = new PageController(this, binding, viewModel);
        historyController = new HistoryController();
        pageController.init();

        // The recommendation paging helper is bound to starsRefresh and starsStatus, so its paging
        // and status feedback appear in the pre-search view.
        viewModel.getmRecommendRefreshDataHelper().bindRefreshLayout(binding.starsRefresh);
        viewModel.getmRecommendRefreshDataHelper().setStatusView(binding.starsStatus);
        binding.headerBinding.backIcon.setOnClickListener(this::onBackClicked);
        setupSearchInput();
        setupCloseIcon();
        // A keyword from the intent is written into the input now; initListener later sees the
        // non-empty text and starts the search.
        String searchKey = SearchStarInfoNavigator.getKeyword(getIntent());
        if (!TextUtils.isEmpty(searchKey)) {
            setSearchText(searchKey);
        }
        tabSwitcher = new TabSelector(
                this,
                viewModel.getCurrentTabFlag(),
                binding.tabsBinding.tabsLayout,
                this::onTabSelected
        );
        tabSwitcher.initTabs();
        // dramasRefresh pages search results; both pull and load-more reuse the current input text
        // through onRefresh and onLoadMore.
        binding.dramasRefresh.setOnRefreshListener(this);
        binding.dramasRefresh.setOnLoadMoreListener(this);
        binding.dramasRefresh.setRefreshHeader(new ClassicsHeader(getBaseContext()));
        binding.dramasRefresh.setRefreshFooter(new ClassicsFooter(getBaseContext()));
        binding.starsRefresh.setRefreshHeader(new ClassicsHeader(getBaseContext()));
        binding.starsRefresh.setRefreshFooter(new ClassicsFooter(getBaseContext()));
        binding.starsRefresh.setEnableRefresh(false);
        // Only onLoadMore does work here: it pages the recommendation list. onRefresh is left
        // empty on purpose.
        class RecommendLoadMoreListener implements OnRefreshListener, OnLoadMoreListener {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                viewModel.recommendLoadMoreData();
            }
        }
        binding.starsRefresh.setOnLoadMoreListener(new RecommendLoadMoreListener());
        // Scoped to this activity through ViewModelProvider, so a configuration change returns the
        // same instances.
        applyJoinViewModel = new ViewModelProvider(this).get(SearchApplyJoinViewModel.class);
        shortDramaViewModel = new ViewModelProvider(this).get(ShortDramaRecommendViewModel.class);
    }

    @Override
    public void initListener() {
        super.initListener();
        viewModel.getHistory.observe(
                this,
                this::onHistoryChanged
        );
        viewModel.getmRecommendRefreshDataHelper().getLiveData().observe(
                this, this::onRecommendListChanged);
        viewModel.searchEvent.observe(
                this,
                this::onSearchResult
        );
        // Retrying after a network error reruns the search for whatever text is in the input.
        binding.moviesStatus.setNoNetRefreshClickListener(this::onNoNetRefresh);
        binding.headerBinding.searchInput.setInputListener(new SDInput.InputListener() {
            @Override
            public void afterTextChanged(android.text.Editable s) {
                onSearchTextChanged(s);
            }
        });
        binding.headerBinding.titleText.setOnClickListener(this::onSearchButtonClick);
        shortDramaViewModel.getVoteLiveData().observe(
                this,
                this::showVoteRecommend
        );
        shortDramaViewModel.getVoteSuccessEvent().observe(
                this,
                this::onVoteSuccess
        );
        // Four join outcomes: a reply shown in a bottom sheet, a notice message, an unavailable
        // message, and success, which reloads results.
        applyJoinViewModel.getApplyJoinResult().observe(
                this,
                this::showApplyJoinResult
        );
        applyJoinViewModel.getApplyStrJoinResult().observe(
                this,
                this::showApplyJoinMessage
        );
        applyJoinViewModel.getApplyStrJoinSecResult().observe(
                this,
                this::showJoinUnavailableToast
        );
        applyJoinViewModel.getApplyStrJoinResultSucc().observe(
                this,
                this::onApplyJoinSucceeded
        );
        // Applies the first view state while currentViewState is still -1, then syncs hasInputText
        // and the close icon with text set from the intent.
        refreshSearchState();
        initSearchState();
        // Mirrors searchKeyword for an intent keyword, without writing the input again.
        if (!TextUtils.isEmpty(getSearchInputText())) {
            searching = true;
            textEdited = false;
            viewModel.searchInfo(getSearchInputText());
            searchAndShowState();
        }
    }

    @Override
    public void initData() {
        super.initData();
        initAdapters();
        pageController.selectTab(viewModel.getCurrentTabFlag());
        SafeStaggeredGridLayoutManager layoutManager = new SafeStaggeredGridLayoutManager(2, SafeStaggeredGridLayoutManager.VERTICAL);
        binding.starsList.setLayoutManager(layoutManager);
        // The adapter wraps the helper's own item list, so helper and adapter share one list;
        // historyController also renders history tags through it.
        recommendAdapter = new PostListAdapter(viewModel.getmRecommendRefreshDataHelper().getItems(), new PostListAdapter.PostListListener() {
            @Override
            public void onPostClick(PostItemResponse item) {
                NewsDetailActivity.launch(SearchStarInfoActivity.this, item);
            }

            @Override
            public void onAddTagClick() {
                // This callback opens the clear-history confirmation.
                showClearHistoryDialog();
            }

            @Override
            public void onTagClick(String keyword) {
                searchKeyword(keyword, true);
            }

            @Override
            public void onTagRemove(String keyword) {
                viewModel.deleteHistoryKeyword(keyword);
            }
        });
        historyController.bindAdapter(recommendAdapter);
        viewModel.getmRecommendRefreshDataHelper().setAdapter(recommendAdapter);
        binding.starsList.setAdapter(recommendAdapter);
        viewModel.getHistory();
        viewModel.recommendLoadMoreData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Reloads for the current input text, which may differ from the last searched keyword.
        viewModel.refreshData(getSearchInputText(), false);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        viewModel.loadMoreData(getSearchInputText());
    }

    public final void onCloseIconClick(View view) {
        resetSearch();
    }

    /**
     * Every tab except flag 4 counts as searchable, and searchable tabs need a logged-in user to
     * show results.
     */
    public final boolean isSearchableTab() {
        return viewModel.getCurrentTabFlag() != 4;
    }

    /**
     * The second flag is true only while the history view, state 0, is on screen.
     */
    public final void onHistoryChanged(GetHistoryResponse response) {
        historyController.applyHistory(response, currentViewState == 0);
    }

    /**
     * A change made by setSearchText only clears suppressTextChange; any other change marks
     * textEdited. The view state is recomputed only when the input flips between empty and
     * non-empty: typing "ab" after "a" returns early, while deleting the last character sets
     * searching false and refreshSearchState falls back to state 0.
     */
    public final void onSearchTextChanged(@Nullable Editable s) {
        if (suppressTextChange) {
            suppressTextChange = false;
        } else {
            textEdited = true;
        }
        boolean hasText = s != null && s.length() > 0;
        setCloseIconVisible(hasText);
        if (hasText == hasInputText) {
            return;
        }
        hasInputText = hasText;
        if (!hasText) {
            searching = false;
        }
        refreshSearchState();
    }

    /**
     * Checks in order: no text, or text other than the last searched keyword, shows the empty
     * state; a logged-out user on a searchable tab gets a state refresh; a true tryRestoreTabCache
     * ends here; otherwise results reload behind a loading view.
     */
    public final void onTabSelected(int tabFlag) {
        viewModel.setCurrentTabFlag(tabFlag);
        pageController.selectTab(tabFlag);
        String keyword = binding.headerBinding.searchInput.getInputText();
        if (TextUtils.isEmpty(keyword)) {
            pageController.showEmpty();
            return;
        }
        if (!keyword.equals(viewModel.getLastSearchContent())) {
            pageController.showEmpty();
            return;
        }
        if (isSearchableTab() && !LoginManager.getInstance().isLoggedIn()) {
            refreshSearchState();
            return;
        }
        if (viewModel.tryRestoreTabCache(tabFlag, keyword)) {
            return;
        }
        pageController.showLoading();
        viewModel.refreshData(keyword, false);
    }

    /**
     * Missing extras fall back to an empty date text and rank id 0, meaning unknown.
     */
    public final void readIntentExtras() {
        defaultTabFlag = SearchStarInfoNavigator.getTabFlag(getIntent());
        viewModel.setCurrentTabFlag(defaultTabFlag);
        dateText = getIntent().getStringExtra("date");
        if (dateText == null) {
            dateText = "";
        }
        starLightMonthRankId = getIntent().getIntExtra("star_light_month_rank_id", 0);
    }

    private void onBackClicked(View view) {
        finish();
    }

    /**
     * Static accessors used by JoinConfirmListener to reach the join view model and the dialog
     * field.
     */
    public static SearchApplyJoinViewModel getApplyJoinViewModel(SearchStarInfoActivity activity) {
        return activity.applyJoinViewModel;
    }

    public static void setLoadingDialog(SearchStarInfoActivity activity, Dialog dialog) {
        activity.loadingDialog = dialog;
    }

    /**
     * isSearch is true for tag taps, which must write the keyword into the input; the search
     * button passes false because the text is already there. Empty keywords do nothing, and tag
     * edit mode is switched off first.
     */
    public final void searchKeyword(String keyword, boolean isSearch) {
        if (TextUtils.isEmpty(keyword)) return;
        disableAdapterEdit();
        if (isSearch) {
            setSearchText(keyword);
        }
        searching = true;
        textEdited = false;
        hasInputText = true;
        setCloseIconVisible(true);
        viewModel.searchInfo(keyword);
        searchAndShowState();
    }

    /**
     * Tabs show only while searching with text. Example: logged out, searching "x" on tab 2 gives
     * state 2, on tab 4 state 1, and an empty input gives state 0. Nothing is redrawn when the
     * state is unchanged.
     */
    public final void refreshSearchState() {
        boolean hasText = !TextUtils.isEmpty(getSearchInputText());
        boolean searchAfterRefresh = searching && hasText;
        boolean showTabs = searching && hasText;
        tabSwitcher.setVisible(showTabs);
        int newState = resolveViewState(searchAfterRefresh);
        if (newState == currentViewState) {
            return;
        }
        showViewState(newState);
    }

    /**
     * Forces tabs on and resolves as if searching. Already in state 1, the result views are made
     * visible again, and the loading view appears only while pageController has no data.
     */
    public final void searchAndShowState() {
        tabSwitcher.setVisible(true);
        int nextState = resolveViewState(true);
        if (nextState != currentViewState) {
            showViewState(nextState);
        } else if (nextState == 1) {
            binding.dramasStatus.setVisibility(View.GONE);
            binding.starsStatus.setVisibility(View.GONE);
            binding.moviesStatus.setVisibility(View.VISIBLE);
        }
        if (nextState == 1 && !pageController.isDataLoaded()) {
            pageController.showLoading();
        }
    }

    /**
     * Flags are cleared before the text, so if the change listener fires it sees hasInputText
     * already false and returns early; the final refreshSearchState then applies state 0.
     */
    public final void resetSearch() {
        searching = false;
        textEdited = false;
        hasInputText = false;
        setSearchText("");
        viewModel.cancelSearchIfAny();
        pageController.clearSearchState();
        resetTabFlag();
        refreshSearchState();
    }

    public final void resetTabFlag() {
        viewModel.setCurrentTabFlag(defaultTabFlag);
        tabSwitcher.setSelectedTab(defaultTabFlag);
        pageController.selectTab(defaultTabFlag);
    }

    /**
     * All four result adapters wrap lists taken from pageController, so changes pageController
     * makes to those lists show through them.
     */
    public final void initAdapters() {
        headerAdapter = new PostAdapter(SDDisplayHelper.dpToPx(181), pageController.getPostList(),
                this::openNewsDetail);
        starAdapter = new StarLightHonorRankAdapter(3, pageController.getStarLightHonorList(), this, starLightMonthRankId, applyJoinViewModel);
        // The action callback is empty; nothing here reacts when the adapter reports a finished
        // action.
        starAdapter.bindLiveData(this, this, new StarLightHonorRankAdapter.AdapterActionListener() {
            @Override
            public void onActionDone() {
            }
        });

        // Callbacks in order: open the rank page, the recommend action, open the detail page; each
        // returns Unit because the adapter takes Kotlin function types.
        rankAdapter = new ShortDramaRecommendAdapter(
                pageController.getShortDramaRankList(),
                this::openShortDramaRank,
                this::onShortDramaRankClick,
                this::openShortDramaDetail
        );
        rankAdapter.setRankVisible(false);
        rankAdapter.setExposeEnabled(true);

        shortDramaAdapter = new GroupDkpAdapter(pageController.getGroupDkpItems());
        shortDramaAdapter.setSelectable(true);
        shortDramaAdapter.setOnJoinListener(this::applyGroupJoin);
        shortDramaAdapter.setOnActionListener(this::openTeamDetail);
        pageController.bindAdapters(headerAdapter, starAdapter, rankAdapter, shortDramaAdapter);
        // Runs last because it writes the month rank id into starAdapter.
        fetchMonthRank();
    }

    /**
     * Order: intent value, then StarlightBalanceManager's first id, which is kept in the field; 0
     * when neither is positive. Example: intent 0 and cached 7 gives 7, and later calls return 7
     * without asking the manager.
     */
    public final int getStarLightRankId() {
        if (starLightMonthRankId > 0) {
            return starLightMonthRankId;
        }
        Integer rankId = StarlightBalanceManager.getInstance().getFirstRankId();
        if (rankId == null || rankId <= 0) {
            return 0;
        }
        starLightMonthRankId = rankId;
        return starLightMonthRankId;
    }

    /**
     * A known id goes to the adapter without a network call. Otherwise the month rank list is
     * requested; a failed, null or empty reply leaves the id at 0.
     */
    public final void fetchMonthRank() {
        int rankId = getStarLightRankId();
        if (rankId > 0) {
            starAdapter.setDefaultMonthRankId(starLightMonthRankId);
            return;
        }
        ApiServices
                .getUserService()
                .getMonthRankData()
                .enqueue(new ResultCallBack<List<GetMonthRankResponse>>() {
                    @Override
                    public void onResult(ApiResult<List<GetMonthRankResponse>> result) {
                        if (result == null || !result.isSuccess() || result.getData() == null || result.getData().isEmpty()) {
                            return;
                        }
                        // On success the list is cached, the first entry's id becomes the default,
                        // and loaded honor items are back-filled before the redraw.
                        StarlightBalanceManager.getInstance().setMonthRankList(result.getData());
                        starLightMonthRankId = result.getData().get(0).getId();
                        starAdapter.setDefaultMonthRankId(starLightMonthRankId);
                        applyMonthRankIdToResponses();
                        starAdapter.notifyDataSetChanged();
                    }
                });
    }

    public final int resolveViewState(boolean searchAfterRefresh) {
        if (searchAfterRefresh && isSearchableTab() && !LoginManager.getInstance().isLoggedIn()) {
            return 2;
        }
        if (searchAfterRefresh) {
            return 1;
        }
        return 0;
    }

    /**
     * currentViewState is written only at the end, so during the switch it still holds the
     * previous state.
     */
    public final void showViewState(int state) {
        switch (state) {
            case 1:
                binding.dramasStatus.setVisibility(View.GONE);
                binding.starsStatus.setVisibility(View.GONE);
                binding.moviesStatus.setVisibility(View.VISIBLE);
                break;
            case 2:
                binding.starsStatus.setVisibility(View.GONE);
                binding.moviesStatus.setVisibility(View.GONE);
                binding.dramasStatus.setVisibility(View.VISIBLE);
                EmptyStateHelper.applyEmptyState(binding.dramasStatus);
                binding.dramasStatus.changeStatus(Status.NO_DATA);
                break;
            // Leaving a search cancels any running request, clears result state and resets the
            // results status to content. History gets true directly because currentViewState still
            // holds the old state here.
            default:
                binding.dramasStatus.setVisibility(View.GONE);
                viewModel.cancelSearchIfAny();
                binding.moviesStatus.setVisibility(View.GONE);
                pageController.clearSearchState();
                binding.moviesStatus.changeStatus(Status.CONTENT_VIEW);
                binding.starsStatus.setVisibility(View.VISIBLE);
                historyController.applyHistory(viewModel.getHistory.getValue(), true);
                break;
        }
        currentViewState = state;
    }

    public final void onSearchResult(ListSnapshot snapshot) {
        if (snapshot == null) return;
        // Snapshots with isFromIm false never reach pageController. finishRefresh and
        // finishLoadMore are called on dramasRefresh, and a non-empty getKey() is shown as a toast.
        if (!snapshot.isFromIm()) {
            binding.dramasRefresh.finishRefresh();
            binding.dramasRefresh.finishLoadMore();
            if (!TextUtils.isEmpty(snapshot.getKey())) {
                ToastUtils2.showShort(snapshot.getKey());
            }
            return;
        }
        pageController.applySnapshot(snapshot);

        // Only type 1 snapshots get missing month rank ids filled in after being applied.
        if (snapshot.isFromIm() && snapshot.getType() == 1) {
            applyMonthRankIdToResponses();
        }
    }

    /**
     * Fills only items whose id is null or non-positive. Example: default 5 and items with 0, null
     * and 3 end as 5, 5 and 3. Does nothing while no id is known and leaves notifying the adapter
     * to the caller.
     */
    public final void applyMonthRankIdToResponses() {
        int rankId = getStarLightRankId();
        if (rankId <= 0) {
            return;
        }
        starAdapter.setDefaultMonthRankId(rankId);
        for (StarLightHonorResponse item : pageController.getStarLightHonorList()) {
            Integer itemRankId = item.getMonthRankId();
            if (itemRankId == null || itemRankId <= 0) {
                item.setMonthRankId(rankId);
            }
        }
    }

    public final Unit openTeamDetail(GroupDkpItemBean item) {
        FansTeamDetailActivity.launch(this, item.getGroupId());
        return Unit.INSTANCE;
    }

    public final void openNewsDetail(PostItemResponse item) {
        NewsDetailActivity.launch(this, item);
    }

    /**
     * dateText is an empty string when the intent had no date.
     */
    public final Unit openShortDramaRank(ItemShortDramaRankBean item, Integer index) {
        ShortDraRecommendRankActivity.start(this, item.getPlayletId(), dateText);
        return Unit.INSTANCE;
    }

    /**
     * While FireworkActivityHolder reports an active firework the click opens the spring activity
     * page; otherwise it starts a recommendation, using "-" for a null name and doing nothing for
     * a null playlet id.
     */
    public final Unit onShortDramaRankClick(ItemShortDramaRankBean item, Integer index) {
        if (FireworkActivityHolder.INSTANCE.isFireworkActive()) {
            SpringActDetailActivity.start(this, item.getPlayletId());
        } else {
            if (item.getPlayletId() != null) {
                shortDramaViewModel.startRecommend(
                        item.getPlayletId(),
                        item.getName() != null ? item.getName() : "-"
                );
            }
        }
        return Unit.INSTANCE;
    }

    public final Unit openShortDramaDetail(ItemShortDramaRankBean item, Integer index) {
        ShortDramaDetailActivity.start(this, item.getPlayletId());
        return Unit.INSTANCE;
    }

    /**
     * pendingGroupId is stored before the request so showApplyJoinResult can use it if the reply
     * lacks an id. This request passes null as the second argument; JoinConfirmListener passes 1.
     */
    public final Unit applyGroupJoin(GroupDkpItemBean item) {
        if (item.getGroupId() != null) {
            pendingGroupId = item.getGroupId();
            applyJoinViewModel.applyForJoin(item.getGroupId(), null);
        }
        return Unit.INSTANCE;
    }

    /**
     * The argument is unused: recommendAdapter already holds the helper's list, so a full notify
     * is enough.
     */
    public final void onRecommendListChanged(List<PostItemResponse> post) {
        recommendAdapter.notifyDataSetChanged();
    }

    public final void onNoNetRefresh(View view) {
        viewModel.refreshData(getSearchInputText(), false);
    }

    public final String getSearchInputText() {
        return binding.headerBinding.searchInput.getInputText();
    }

    public final void onSearchButtonClick(View view) {
        searchKeyword(getSearchInputText(), false);
    }

    public final void showVoteRecommend(SDVoteBean voteBean) {
        if (voteBean != null) {
            shortDramaViewModel.showRecommendDialog(
                    this,
                    voteBean.getRemainingVotes() != null ? voteBean.getRemainingVotes() : 0,
                    "前往推荐页"
            );
        }
    }

    /**
     * Results reload only while the input still has a keyword.
     */
    public final void onVoteSuccess(SDVoteResp resp) {
        if (!TextUtils.isEmpty(getSearchInputText())) {
            viewModel.refreshData(getSearchInputText(), false);
        }
    }

    /**
     * Opens only when at least one history tag is selected; confirming calls deleteAllHistory.
     */
    public final void showClearHistoryDialog() {
        if (recommendAdapter != null && !recommendAdapter.getSelectedTagsCopy().isEmpty()) {
            DialogHelper.createCommonDialog(
                    this,
                    null,
                    getString(R.string.Rg),
                    getString(R.string.ul),
                    getString(R.string.nd),
                    true,
                    new DialogCallback() {
                        @Override
                        public void onConfirm(Dialog dialog) {
                            dialog.dismiss();
                            viewModel.deleteAllHistory();
                        }

                        @Override
                        public void onCancel(Dialog dialog) {
                            dialog.dismiss();
                        }
                    }
            );
        }
    }

    /**
     * Searches the tapped tag and writes it into the input; the position is not used.
     */
    @Override
    public void onClick(View v, int tagPosition, String tagName) {
        searchKeyword(tagName, true);
    }

    /**
     * Closes any open dialog before teardown so it does not stay attached to a finished window.
     */
    @Override
    public void onDestroy() {
        dismissLoadingDialog();
        super.onDestroy();
    }

    public final void disableAdapterEdit() {
        if (recommendAdapter != null) {
            recommendAdapter.setEditMode(false);
        }
    }

    /**
     * The flag is set before the text so onSearchTextChanged can tell this change came from code.
     */
    public final void setSearchText(String text) {
        suppressTextChange = true;
        binding.headerBinding.searchInput.setInputText(text);
    }

    /**
     * Intent text is set in initView before the listener exists, so hasInputText is synced here to
     * let the next onSearchTextChanged react only to a real flip.
     */
    public final void initSearchState() {
        hasInputText = !TextUtils.isEmpty(getSearchInputText());
        setCloseIconVisible(hasInputText);
    }

    /**
     * The restyling is posted to the view's message queue so it runs after the current setup pass.
     */
    public final void setupSearchInput() {
        SDInput input = binding.headerBinding.searchInput;
        input.setStyleType(1);
        input.setInputPosition(1);

        //设置搜索图标
        Drawable searchIcon = ContextCompat.getDrawable(this, R.drawable.v2);
        Drawable tintedIcon = BitmapUtils.tint(searchIcon, ContextCompat.getColor(this, R.color.T));
        binding.headerBinding.searchIcon.setImageDrawable(tintedIcon);

        // 强制对齐样式
        input.post(() -> styleSearchInput(input));
    }

    /**
     * For rows inside a ConstraintLayout, top and bottom are tied to the parent (0 is PARENT_ID)
     * and the cross constraints cleared (-1 is UNSET), so bias 0.5 centers them vertically.
     */
    public final void styleSearchInput(SDInput input) {
        input.setBackground(null);
        input.setPadding(0, 0, 0, 0);

        for (int i = 0; i < input.getChildCount(); i++) {
            View child = input.getChildAt(i);
            child.setBackground(null);
            if (child instanceof SDLinearLayout) {
                SDLinearLayout row = (SDLinearLayout) child;
                row.setPadding(0, 0, 0, 0);
                row.setGravity(Gravity.CENTER_VERTICAL);

                ViewGroup.LayoutParams lp = row.getLayoutParams();
                if (lp instanceof ConstraintLayout.LayoutParams) {
                    ConstraintLayout.LayoutParams clp = (ConstraintLayout.LayoutParams) lp;
                    clp.topToTop = 0;
                    clp.bottomToBottom = 0;
                    clp.topToBottom = -1;
                    clp.bottomToTop = -1;
                    clp.verticalBias = 0.5f;
                    row.setLayoutParams(clp);
                }
            }
        }

        View closeIcon = input.getCloseIconView();
        ViewGroup.LayoutParams closeLp = closeIcon.getLayoutParams();
        if (closeLp instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) closeLp;
            llp.gravity = Gravity.CENTER_VERTICAL;
            closeIcon.setLayoutParams(llp);
        }

        // Removing font padding and the minimum height lets the text center within the
        // match-parent height set below.
        EditText editText = input.getInputView();
        editText.setIncludeFontPadding(false);
        editText.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        editText.setMinHeight(0);
        editText.setPadding(0, 0, 0, 0);

        ViewGroup.LayoutParams inputLp = input.getLayoutParams();
        if (inputLp != null) {
            inputLp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            if (inputLp instanceof LinearLayout.LayoutParams) {
                ((LinearLayout.LayoutParams) inputLp).gravity = Gravity.CENTER_VERTICAL;
            }
            input.setLayoutParams(inputLp);
        }
    }

    /**
     * A 24dp square with 4dp padding and 8dp end margin. It starts INVISIBLE, not GONE, so its
     * space stays reserved and the text does not shift when it appears.
     */
    public final void setupCloseIcon() {
        SDInput input = binding.headerBinding.searchInput;
        ImageView closeIcon = input.getCloseIconView();
        closeIcon.setImageResource(R.drawable.S7);
        closeIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        int px = SDDisplayHelper.dpToPx(4);
        closeIcon.setPadding(px, px, px, px);

        ViewGroup.LayoutParams lp = closeIcon.getLayoutParams();
        int sizePx = SDDisplayHelper.dpToPx(24);
        lp.width = sizePx;
        lp.height = sizePx;
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
            mlp.setMarginEnd(SDDisplayHelper.dpToPx(8));
            closeIcon.setLayoutParams(mlp);
        } else {
            closeIcon.setLayoutParams(lp);
        }

        closeIcon.setVisibility(View.INVISIBLE);
        closeIcon.setOnClickListener(this::onCloseIconClick);
    }

    public final void setCloseIconVisible(boolean visible) {
        View closeIcon = binding.headerBinding.searchInput.getCloseIconView();
        closeIcon.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * The field is nulled even when the dialog was already closed, so the next call does not touch
     * it again.
     */
    public final void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }

    /**
     * Group id order: the reply's id, else pendingGroupId when non-zero, else null. Example: a
     * reply without id after joining group 42 targets 42; with neither, confirming sends nothing.
     * The sheet is stored in loadingDialog so later dismissals close it.
     */
    public final void showApplyJoinResult(FansGroupNoFollowResponse data) {
        if (data == null) {
            return;
        }
        applyJoinViewModel.consumeApplyJoinResult();
        dismissLoadingDialog();
        Long targetGroupId = data.getGroupId() != null ? data.getGroupId() : (pendingGroupId != 0L ? pendingGroupId : null);
        loadingDialog = DialogHelper2.showBottomSheet(
                this,
                data.getNickname(),
                data.getAvatar(),
                data.getMessage(),
                new JoinConfirmListener(this, targetGroupId)
        );
    }

    /**
     * Each message path closes any open dialog or sheet before showing its own dialog.
     */
    public final void showApplyJoinMessage(String message) {
        dismissLoadingDialog();
        DialogHelper2.showNoticeDialog(this, message);
    }

    public final void showJoinUnavailableToast(String message) {
        dismissLoadingDialog();
        DialogHelper2.showInfoDialog(this, "暂时无法加团", message);
    }

    /**
     * Reloads with the current input text, not the last searched keyword.
     */
    public final void onApplyJoinSucceeded(String message) {
        dismissLoadingDialog();
        applyJoinViewModel.consumeApplyJoinResult();
        viewModel.refreshData(getSearchInputText(), false);
    }
}
