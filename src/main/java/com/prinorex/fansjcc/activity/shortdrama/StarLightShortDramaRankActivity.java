/*
 * Shows a short-drama ranking screen. The kind of ranking, 1, 2 or 3, comes from the "params"
 * intent extra and picks the header titles, the scrolled title text and the fallback background
 * colours. initView wires the list adapter, the header binding and a ListController. initData asks
 * the view model for the ranking, and each result comes back through onRankDataLoaded. That method
 * hands the list to RefreshHelper, ends the refresh animation and tints the top of the screen from
 * the first item's cover. Row callbacks open detail screens or start a recommend flow on a second
 * view model, whose vote data opens a dialog and whose success event reloads the ranking.
 */
package com.prinorex.fansjcc.activity.shortdrama;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dataeye.base.ui.BaseVMActivity;
import com.dataeye.design.utils.SDStatusBarHelper;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.activity.spingacts.SpringActDetailActivity;
import com.prinorex.fansjcc.adapter2.ViewBindingAdapter;
import com.prinorex.fansjcc.adapter3.ShortDramaRankAdapter;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.prinorex.fansjcc.data.response.ItemShortDramaRankBean;
import com.prinorex.fansjcc.data.response.SDVoteBean;
import com.prinorex.fansjcc.data.response.SDVoteResp;
import com.prinorex.fansjcc.databinding.ActivityStarLightGatheringRankBinding;
import com.prinorex.fansjcc.databinding.HeaderStarLightShortDramaRankBinding;
import com.prinorex.fansjcc.image.ColorExtractor;
import com.prinorex.fansjcc.image.FireworkActivityHolder;
import com.prinorex.fansjcc.image.ImageLoader;
import com.prinorex.fansjcc.listener.DebouncedClickListener;
import com.prinorex.fansjcc.pagedata.ApiResult;
import com.prinorex.fansjcc.picker.ListController;
import com.prinorex.fansjcc.picker.RefreshHelper;
import com.prinorex.fansjcc.short_drama.ShortDraRecommendRankActivity;
import com.prinorex.fansjcc.short_drama.ShortDramaDetailActivity;
import com.prinorex.fansjcc.short_drama.viewmodel.ShortDramaRecommendViewModel;
import com.bumptech.glide.request.target.CustomTarget;
import com.prinorex.fansjcc.toast.ListUtils;
import com.prinorex.fansjcc.toast.TextFormatUtils;
import com.bumptech.glide.request.transition.Transition;
import kotlin.Unit;
import com.prinorex.fansjcc.viewmodel.StarLightShortDramaRankVM;
import com.scwang.smart.refresh.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

public class StarLightShortDramaRankActivity
        extends BaseVMActivity<ActivityStarLightGatheringRankBinding, StarLightShortDramaRankVM> {

    /**
     * Reports a non-light status bar to the base activity, which matches the transparent title bar
     * drawn over the header before any scrolling.
     */
    @Override
    public boolean isLightStatusBar() {
        return false;
    }

    /**
     * The rank type is stored under the "params" key, and initLoading reads it back from that same
     * key.
     */
    public static void start(Context context, int rankType) {
        Intent intent = new Intent(context, StarLightShortDramaRankActivity.class);
        intent.putExtra("params", rankType);
        context.startActivity(intent);
    }

    /**
     * Defaults to 0 when the extra is absent. A value outside 1 to 3 matches no branch anywhere,
     * so the header titles stay unset and applyRankBackground sets a null background.
     */
    public int rankType;
    /**
     * The same instance is passed to rankAdapter and to dataLoader, so the field is final and all
     * three hold the same list.
     */
    public final List<ItemShortDramaRankBean> items = new ArrayList<>();
    public ShortDramaRankAdapter rankAdapter;
    public ViewBindingAdapter<HeaderStarLightShortDramaRankBinding> headerHolder;
    /**
     * Assigned in bindHeaderTitles when the header view is bound. The scroll listener reads its
     * rankText to choose the title bar style.
     */
    public HeaderStarLightShortDramaRankBinding headerBinding;
    public ShortDramaRecommendViewModel recommendViewModel;
    public ListController refreshHelper;
    public RefreshHelper<ItemShortDramaRankBean> dataLoader;

    /**
     * rankType must be read here before initView runs, because the adapter receives it by value
     * and bindHeaderTitles branches on it.
     */
    @Override
    public void initLoading() {
        super.initLoading();
        rankType = getIntent().getIntExtra("params", 0);
    }


    /**
     * Fallback used when there is no first item or no usable cover colour. Every rank value gives
     * fourthImage and fifthImage the same colour drawable. secondImage and thirdImage are cleared
     * so that gradients left by an earlier loadCover do not remain.
     */
    public final void applyRankBackground() {
        Drawable background = null;
        if (rankType == 1) {
            background = getDrawable(R.color.rank_daily_background);
        } else if (rankType == 2) {
            background = getDrawable(R.color.rank_monthly_background);
        } else if (rankType == 3) {
            background = getDrawable(R.color.rank_platform_background);
        }

        binding.fourthImage.setBackground(background);
        binding.fifthImage.setBackground(background);

        binding.secondImage.setBackground(null);
        binding.thirdImage.setBackground(null);
    }

    /**
     * A null cover URL becomes an empty string before encoding. The bitmap is cached on disk in
     * every form, shown in firstImage and then passed to ColorExtractor to tint the surrounding
     * views.
     */
    public final void loadCover(ItemShortDramaRankBean firstItem) {
        String url = firstItem.getCoverOss() != null ? firstItem.getCoverOss() : "";
        Glide.with(this)
                .asBitmap()
                .load(new ImageLoader.ImageUrlModel(TextFormatUtils.encodeOrDefault(url)))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(
                            @NonNull Bitmap resource,
                            @Nullable Transition<? super Bitmap> transition
                    ) {
                        binding.firstImage.setImageBitmap(resource);
                        // With one extracted colour, fourthImage gets a solid fill and fifthImage
                        // fades from that colour on the left to transparent on the right.
                        // secondImage also gets a solid fill, and thirdImage fades from the colour
                        // at the bottom to transparent at the top.
                        ColorExtractor.extractColor(resource, new ColorExtractor.PaletteCallback() {
                            @Override
                            public void onColorExtracted(int color) {
                                GradientDrawable start = new GradientDrawable();
                                start.setShape(GradientDrawable.RECTANGLE);
                                start.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
                                start.setColors(new int[]{color, color});
                                binding.fourthImage.setBackground(start);

                                GradientDrawable grad = new GradientDrawable();
                                //从左到右：提取色渐变至透明
                                int[] colors = new int[]{color, Color.TRANSPARENT};
                                grad.setColors(colors);

                                start.setShape(GradientDrawable.RECTANGLE);
                                grad.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
                                binding.fifthImage.setBackground(grad);

                                GradientDrawable top = new GradientDrawable();
                                top.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                                int[] colors1 = new int[]{color, color};
                                top.setColors(colors1);
                                top.setOrientation(GradientDrawable.Orientation.BOTTOM_TOP);
                                binding.secondImage.setBackground(top);

                                GradientDrawable bottom = new GradientDrawable();
                                bottom.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                                //下到上渐变
                                int[] colors2 = new int[]{color, Color.TRANSPARENT};
                                bottom.setColors(colors2);
                                bottom.setOrientation(GradientDrawable.Orientation.BOTTOM_TOP);
                                binding.thirdImage.setBackground(bottom);
                            }

                            @Override
                            public void onError(String message) {
                                // When colour extraction fails, the per-rank colours are shown
                                // instead, so the views never keep empty backgrounds.
                                applyRankBackground();
                            }
                        });
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        // A failed image load also falls back to the per-rank colours. The
                        // superclass call runs first so the target's default failure handling
                        // still happens.
                        applyRankBackground();
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });

    }

    /**
     * Each request asks for page 1 with 30 items. Refresh, load-more, retry, the no-network tap
     * and a vote success therefore all request that same first page.
     */
    public final void requestRankData() {
        viewModel.getFansGroupWeekRank(true, 1, 30, rankType);
    }

    @Override
    public void initData() {
        super.initData();
        requestRankData();
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.rankList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 头部榜单标题滑出可见区域后，标题栏改为白底并显示榜单名
                if (!ListUtils.isVisibleOnScreen(headerBinding.rankText)) {
                    binding.titleBar.setBackgroundColor(Color.parseColor("#ffffff"));
                    binding.titleBar.setLeftIconTint(getColor(R.color.title_icon_scrolled));
                    if (rankType == 1) {
                        // These titles repeat the rankText strings set in bindHeaderTitles, so the
                        // white bar shows the same ranking name that just scrolled away.
                        binding.titleBar.setTitle("日飙升榜");
                    } else if (rankType == 2) {
                        binding.titleBar.setTitle("月飙升榜");
                    } else if (rankType == 3) {
                        binding.titleBar.setTitle("平台推荐榜");
                    }
                    binding.contentLayout.setVisibility(View.GONE);
                    //状态栏颜色
                    SDStatusBarHelper.setStatusBarLightMode(StarLightShortDramaRankActivity.this);
                } else {
                    binding.titleBar.setBackgroundColor(Color.TRANSPARENT);
                    binding.titleBar.setLeftIconTint(getColor(R.color.title_icon_default));
                    binding.titleBar.setTitle("");
                    binding.contentLayout.setVisibility(View.VISIBLE);
                    SDStatusBarHelper.setStatusBarDarkMode(StarLightShortDramaRankActivity.this);
                }
            }
        });


        // Each result of the rank request is delivered to onRankDataLoaded while this activity's
        // lifecycle is active.
        viewModel.getFansGroupRankData.observe(this, this::onRankDataLoaded);

        // recommendViewModel is created in initView, so initView must run before this listener
        // setup or these calls would hit a null reference.
        recommendViewModel.getVoteLiveData().observe(this, this::onVoteUpdated);
        recommendViewModel.getVoteSuccessEvent().observe(this, this::onVoteSuccess);

    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // The header is inflated through the binding's inflate method, and bindHeaderTitles
        // receives the binding when it is bound. That callback is also where headerBinding gets
        // set.
        headerHolder =
                new ViewBindingAdapter<>(
                        HeaderStarLightShortDramaRankBinding::inflate,
                        null,
                        this::bindHeaderTitles
                );
        recommendViewModel =
                new androidx.lifecycle.ViewModelProvider(this).get(ShortDramaRecommendViewModel.class);
        // A tap on the no-network view reruns initData, which only issues the rank request again.
        binding.statusView.setNoNetRefreshClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                initData();
            }
        });

        // The adapter receives the same rankType and items list as the activity. Each of the three
        // callbacks gets the clicked item and its position.
        rankAdapter =
                new ShortDramaRankAdapter(
                        rankType,
                        items,
                        this::openRankDetail,
                        this::onRecommendClick,
                        this::openDramaDetail
                );
        rankAdapter.setAutoRank(true);
        binding.rankList.setLayoutManager(new LinearLayoutManager(this));
        binding.rankList.setAdapter(rankAdapter);
        binding.titleBar.setLeftIconTint(getColor(R.color.title_icon_default));
        // The refresh, load-more and retry callbacks all end in requestRankData.
        refreshHelper =
                new ListController(
                        binding.rankList,
                        binding.refreshLayout,
                        headerHolder,
                        rankAdapter,
                        true,
                        true,
                        this::reloadOnRefresh,
                        this::reloadOnLoadMore,
                        this::reloadOnRetry
                );

        // Combines the list controller, the adapter and the shared items list, so results from
        // onRankDataLoaded reach the visible rows.
        dataLoader = new RefreshHelper<>(refreshHelper, rankAdapter, items);

        // The footer stays right after the last item once no more data is reported, and the
        // pull-to-refresh header uses the Material spinner.
        binding.refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        binding.refreshLayout.setRefreshHeader(new MaterialHeader(this));
    }

    /**
     * The parameter is the header binding, which shadows the activity's binding field, so every
     * binding reference here means the header views. The method returns null as the Unit result
     * that the Kotlin function type expects.
     */
    private Unit bindHeaderTitles(HeaderStarLightShortDramaRankBinding binding) {
        headerBinding = binding;
        if (rankType == 1) {
            binding.rankText.setText("日飙升榜");
            binding.titleText.setText("基于昨日推荐次数排序");
        } else if (rankType == 2) {
            binding.rankText.setText("月飙升榜");
            binding.titleText.setText("基于上月推荐次数排序");
        } else if (rankType == 3) {
            binding.rankText.setText("平台推荐榜");
            binding.titleText.setText("基于红果热度、抖音热度排序");
        }
        return null;
    }

    private Unit reloadOnRefresh() {
        requestRankData();
        return null;
    }

    private Unit reloadOnLoadMore() {
        requestRankData();
        return null;
    }

    public final Unit reloadOnRetry() {
        requestRankData();
        return null;
    }

    /**
     * A success passes the data on as a fresh first page, and a failure passes the error message.
     * The refresh layout is then closed with the matching success flag.
     */
    public final void onRankDataLoaded(ApiResult<List<ItemShortDramaRankBean>> listApiResult) {
        if (listApiResult.isSuccess()) {
            dataLoader.onRefreshSuccess(listApiResult.getData());
            binding.refreshLayout.finishRefresh(true);
        } else {
            dataLoader.onRefreshFailed(listApiResult.getMessage());
            binding.refreshLayout.finishRefresh(false);
        }

        // This runs whether or not the request succeeded. A failed result with null data falls
        // back to the rank colours. A result holding 30 items takes its cover from entry 0, the
        // top of the ranking.
        if (listApiResult.getData() == null || listApiResult.getData().isEmpty()) {
            applyRankBackground();
        } else {
            loadCover(listApiResult.getData().get(0));
        }
    }

    /**
     * A null bean or a null remaining count becomes 0, and the dialog still opens. For example, a
     * bean with no remaining value shows the recommend dialog with 0 votes.
     */
    public final void onVoteUpdated(SDVoteBean voteBean) {
        int votes = 0;
        if (voteBean != null && voteBean.getRemainingVotes() != null) {
            votes = voteBean.getRemainingVotes();
        }
        recommendViewModel.showRecommendDialog(this, votes, "前往推荐页");
    }

    /**
     * A successful vote reloads the first page, so the ranking and its counts reflect the new
     * vote.
     */
    public final void onVoteSuccess(SDVoteResp resp) {
        initData();
    }

    public final Unit openRankDetail(
            ItemShortDramaRankBean item, Integer position
    ) {
        // Opens the recommend ranking for the item's playlet id, passing an empty string as the
        // third argument.
        ShortDraRecommendRankActivity.start(this, item.getPlayletId(), "");
        return null;
    }

    public final Unit onRecommendClick(ItemShortDramaRankBean item, Integer position) {
        // While the firework activity is active, the click always goes to the spring activity
        // detail page, even when the playlet id is null, and no recommend request is made.
        if (FireworkActivityHolder.INSTANCE.isFireworkActive()) {
            SpringActDetailActivity.start(this, item.getPlayletId());
            return null;
        }
        // Recommending needs a playlet id. An empty or null name is sent as "-" instead.
        if (item.getPlayletId() != null) {
            String author = "-";
            if (!TextUtils.isEmpty(item.getName())) {
                author = item.getName();
            }
            recommendViewModel.startRecommend(item.getPlayletId(), author);
        }
        return null;
    }

    public final Unit openDramaDetail(ItemShortDramaRankBean item, Integer position) {
        // Opens the drama detail screen with the item's playlet id. The position argument is not
        // used.
        ShortDramaDetailActivity.start(this, item.getPlayletId());
        return null;
    }
}
