/*
 * Shows the short-drama recommendation screen: a header with the user's recommendations, a
 * sub-ranking and a date/filter picker, followed by a paged ranking list. loadAllData sends four
 * requests to ShortDramaRecommendVM; header results only trigger a header refresh, while ranking
 * results are routed into RefreshHelper for page handling. selectedFilter is shared by the picker,
 * the ranking requests and the search and rank-detail screens. Voting goes through
 * ShortDramaRecommendViewModel, and a successful vote reloads everything. initView has to run
 * before initData and initListener, since loadAllData reads rankListHelper and initListener
 * observes recommendViewModel.
 */
package com.prinorex.fansjcc.activity.starlight;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.dataeye.base.ui.BaseVMActivity;
import com.dataeye.design.utils.SDActivityUtils;
import com.prinorex.fansjcc.R;
import kotlin.Unit;
import com.prinorex.fansjcc.image.BitmapUtils;
import com.prinorex.fansjcc.image.FireworkActivityHolder;
import com.prinorex.fansjcc.picker.ListController;
import com.prinorex.fansjcc.picker.RefreshHelper;
import com.prinorex.fansjcc.activity.spingacts.SpringActDetailActivity;
import com.prinorex.fansjcc.data.response.ItemShortDramaRankBean;
import com.prinorex.fansjcc.data.response.SDVoteBean;
import com.prinorex.fansjcc.data.response.SDVoteResp;
import com.prinorex.fansjcc.databinding.ActivityShortDramaRecommentBinding;
import com.prinorex.fansjcc.databinding.HeaderShortDramaRecommendBinding;
import com.prinorex.fansjcc.dialog4.ShareDialog;
import com.prinorex.fansjcc.adapter2.ViewBindingAdapter;
import com.prinorex.fansjcc.toast.DateFormatter;
import com.prinorex.fansjcc.adapter3.ShortDramaRecommendAdapter;
import com.prinorex.fansjcc.pagedata.ApiResult;
import com.prinorex.fansjcc.listener.DebouncedClickListener;
import com.prinorex.fansjcc.listener.GuardedClickListener;
import androidx.lifecycle.ViewModelProvider;
import com.prinorex.fansjcc.navigation.UrlRouter;
import com.prinorex.fansjcc.short_drama.ShortDraRecommendRankActivity;
import com.prinorex.fansjcc.short_drama.ShortDramaDetailActivity;
import com.prinorex.fansjcc.short_drama.ShortDramaSearchActivity;
import com.prinorex.fansjcc.short_drama.viewmodel.ShortDramaRecommendViewModel;
import com.prinorex.fansjcc.viewmodel.ShortDramaRecommendVM;
import com.prinorex.share.ShareContent;

import java.util.ArrayList;
import java.util.List;

public class HomeShortDramaRecommendActivity extends BaseVMActivity<ActivityShortDramaRecommentBinding, ShortDramaRecommendVM> {
    /**
     * 推荐相关
     */
    public ShortDramaRecommendViewModel recommendViewModel;

    /**
     * bindHeader reads its data straight from the view model's LiveData rather than from the
     * result passed in, so each header-related result only has to call headerAdapter.refresh().
     */
    public ViewBindingAdapter<HeaderShortDramaRecommendBinding> headerAdapter;
    public ListController listHelper;
    public ShortDramaRecommendAdapter rankAdapter;
    public RefreshHelper<ItemShortDramaRankBean> rankListHelper;

    /**
     * The same list instance is given to both rankAdapter and rankListHelper, so page updates made
     * by the helper are what the adapter shows.
     */
    public final List<ItemShortDramaRankBean> rankItems = new ArrayList<>();

    /**
     * An empty string means no filter; PlayletFilterListener turns the picker's default choice
     * into "".
     */
    public String selectedFilter = "";

    @Override
    public void initData() {
        super.initData();
        loadAllData();
    }

    @Override
    public void initListener() {
        super.initListener();
        recommendViewModel.getVoteLiveData().observe(this, this::showRecommendVoteDialog);
        recommendViewModel.getVoteSuccessEvent().observe(this, this::onVoteSucceeded);
        viewModel.getMyRecommendPlayletData.observe(this, this::onMyRecommendLoaded);
        viewModel.getRecommendPlayletSubRankData.observe(this, this::onRecommendSubRank);
        viewModel.getOnlineDateData.observe(this, this::onOnlineDateLoaded);
        viewModel.getRecommentPlayletRankData.observe(this, this::onRecommendRankLoaded);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        binding.backImage.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                finish();
            }
        });
        binding.posterImage.setOnClickListener(new GuardedClickListener() {
            @Override
            public void onGuardedClick(View view) {
                // Search opens with the current filter as keyword, falling back to "" when it is
                // null.
                String keyword = selectedFilter == null ? "" : selectedFilter;
                ShortDramaSearchActivity.launch(SDActivityUtils.getActivity(view), keyword);
            }
        });
        binding.bannerImage.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                BitmapUtils.drawableToBitmap(getDrawable(R.drawable.share_image));
                // The title puts today's formatted date in front of fixed text, and the link
                // points at the playlet rank URL with share_icon as the thumbnail.
                ShareContent content = new ShareContent.Builder()
                        .setTitle(DateFormatter.formatToday() + "短剧热度榜单，谁才是真正的流量王者？")
                        .setDescription("综合千万粉丝推荐值，实时呈现全网短剧流行趋势。点击查看。")
                        .setThumb(BitmapUtils.drawableToBitmap(getDrawable(R.mipmap.share_icon)))
                        .setUrl(UrlRouter.playletRankUrl)
                        .setShareType(0)
                        .setShareMedia(2)
                        .setShowCopyLink(true)
                        .build();
                ShareDialog.showShareDialog(getSupportFragmentManager(), content);
            }
        });
        // Activity-scoped; it is created here because initListener observes it and bindHeader
        // passes it to the header view.
        recommendViewModel = new ViewModelProvider(this).get(ShortDramaRecommendViewModel.class);

        // 设置Adapter
        headerAdapter = new ViewBindingAdapter<>(HeaderShortDramaRecommendBinding::inflate,null, headerBinding -> bindHeader(headerBinding));
        // The three callbacks cover opening the rank detail, recommending the drama and opening
        // the drama detail.
        rankAdapter = new ShortDramaRecommendAdapter(rankItems,
                this::onRankItemClick,
                this::onRecommendClick,
                this::onItemDetailClick);

        // 设置列表
        listHelper = new ListController(binding.recommendList, binding.refreshLayout, headerAdapter, rankAdapter, true,
                true, this::onRefreshRank, this::onLoadMore, this::onRetryLoad);
        // Keeps the footer following the last item once the helper reports there are no more
        // pages.
        binding.refreshLayout.setEnableFooterFollowWhenNoMoreData(true);

        // RefreshHelper
        rankListHelper = new RefreshHelper<>(listHelper, rankAdapter, rankItems);
    }

    /**
     * LiveData.getValue() is null until each request has posted, so on an early bind the header
     * views receive null. The Unit return exists only for the Kotlin lambda type and is null.
     */
    public final Unit bindHeader(HeaderShortDramaRecommendBinding headerBinding) {
        headerBinding.myRecommendView.bind(viewModel.getMyRecommendPlayletData.getValue(), recommendViewModel);
        headerBinding.playletView.setRankData(viewModel.getRecommendPlayletSubRankData.getValue());
        headerBinding.allPlayletView.setData(viewModel.getOnlineDateData.getValue());
        // A new listener is created on every bind, each one tied to this activity.
        headerBinding.allPlayletView.setPickListener(new PlayletFilterListener(this));
        return null;
    }

    public final void onRecommendSubRank(ApiResult<?> result) {
        headerAdapter.refresh();
    }

    /**
     * isRefresh tells a first-page result from a load-more result, and success or error then picks
     * the helper call. hasMore is applied in all four cases, so a failed page still updates the
     * no-more-data state.
     */
    public final void onRecommendRankLoaded(ApiResult<List<ItemShortDramaRankBean>> result) {
        if (result.isRefresh()) {
            if (result.isSuccess()) {
                rankListHelper.onRefreshSuccess(result.getData());
            } else {
                rankListHelper.onRefreshFailed(result.getError());
            }
        } else {
            if (result.isSuccess()) {
                rankListHelper.onLoadMoreSuccess(result.getData());
            } else {
                rankListHelper.onLoadMoreFailed(result.getError());
            }
        }
        rankListHelper.setHasMore(result.hasMore());
    }


    /**
     * The remaining vote count falls back to 0 when the bean or its count is null, which also
     * avoids unboxing a null Integer.
     */
    public final void showRecommendVoteDialog(SDVoteBean voteData) {
        int votes = 0;
        if (voteData != null && voteData.getRemainingVotes() != null) {
            votes = voteData.getRemainingVotes();
        }
        recommendViewModel.showRecommendDialog(this, votes, "前往推荐页");

    }

    /**
     * After a vote, the header and the ranking are reloaded from the first page so the new counts
     * show.
     */
    public final void onVoteSucceeded(SDVoteResp voteResp) {
        viewModel.getMyRecommendPlaylet();
        loadAllData();
    }

    public final void onMyRecommendLoaded(ApiResult<?> result) {
        headerAdapter.refresh();
    }

    // ===== 点击事件回调 =====

    private Unit onRankItemClick(ItemShortDramaRankBean bean, Integer pos) {
        // A null filter is turned into "" before it is passed to the rank screen.
        if (selectedFilter == null) {
            selectedFilter = "";
        }
        ShortDraRecommendRankActivity.start(this, bean.getPlayletId(), selectedFilter);
        return null;
    }

    private Unit onRecommendClick(ItemShortDramaRankBean bean, Integer pos) {
        // While the firework event is active, the tap opens the event detail instead of starting a
        // recommendation.
        if (FireworkActivityHolder.INSTANCE.isFireworkActive()) {
            SpringActDetailActivity.start(this, bean.getPlayletId());
            return null;
        }
        // A recommendation needs a playlet id; an empty name is shown as "-".
        if (bean.getPlayletId() != null) {
            String name = TextUtils.isEmpty(bean.getName()) ? "-" : bean.getName();
            recommendViewModel.startRecommend(bean.getPlayletId(), name);
        }
        return null;
    }

    private Unit onItemDetailClick(ItemShortDramaRankBean bean, Integer pos) {
        ShortDramaDetailActivity.start(this, bean.getPlayletId());
        return null;
    }

    /**
     * These accessors and reloadData are what PlayletFilterListener calls when the header picker
     * changes.
     */
    public String getSelectedFilter() {
        return selectedFilter;
    }

    public void setSelectedFilter(String selectedFilter) {
        this.selectedFilter = selectedFilter;
    }

    public void reloadData() {
        loadAllData();
    }

    // ===== 下拉刷新 =====

    private Unit onRefreshRank() {
        loadAllData();
        return null;
    }

    private Unit onLoadMore() {
        loadMoreRank();
        return null;
    }

    private Unit onRetryLoad() {
        // 重试时回退到下拉刷新
        loadAllData();
        return null;
    }

    // ===== 数据加载 =====

    private void loadAllData() {
        // All four loads are fired together without waiting for each other; the ranking restarts
        // at the helper's first page with the current filter and the true refresh flag.
        viewModel.getMyRecommendPlaylet();
        viewModel.getRecommendPlayletSubRank();
        viewModel.getOnlineDate(null);
        viewModel.getRecommentPlayletRank(true, rankListHelper.getFirstPage(), rankListHelper.getPageSize(), 0, selectedFilter);
    }

    private void loadMoreRank() {
        // Asks for the helper's next page with the false flag, so the result goes to the load-more
        // branch of onRecommendRankLoaded.
        viewModel.getRecommentPlayletRank(false, rankListHelper.getNextPage(), rankListHelper.getPageSize(), 0, selectedFilter);
    }

    /**
     * The dates are not used here; bindHeader reads them again from getOnlineDateData.
     */
    private void onOnlineDateLoaded(List<?> dates) {
        headerAdapter.refresh();
    }
}
