/*
 * A header card for a short-drama recommendation rank. initView inflates the layout detached,
 * wires the rules and recommend links, then adds the root to this view. bind unwraps the API
 * result and wraps the same binding in a RankViewHolder, passing three callbacks. The follow text
 * opens the rank page, the comment text opens a firework detail or starts a recommendation, and a
 * tap on the card opens the drama detail. RankViewHolder fills in the cover, name, tags, date,
 * score, votes and actor chips, or shows a no-data status when there is no data. The firework flag
 * is read both when the card is bound and again when the comment text is tapped.
 */
package com.prinorex.fansjcc.view.shortdrama;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dataeye.base.ui.CommonWebViewActivity;
import com.dataeye.design.utils.SDActivityUtils;
import com.dataeye.design.widget.status.Status;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.image.ImageLoader;
import com.prinorex.fansjcc.image.FireworkActivityHolder;
import com.prinorex.fansjcc.session.UserSpManager;
import com.prinorex.fansjcc.session.Navigator;
import com.prinorex.fansjcc.activity.spingacts.SpringActDetailActivity;
import com.prinorex.fansjcc.data.response.ActorRole;
import com.prinorex.fansjcc.data.response.ItemShortDramaRankBean;
import com.prinorex.fansjcc.databinding.HeaderShortDramaRecommendMyBinding;
import com.prinorex.fansjcc.databinding.ItemShortDramaRecommendChildBinding;
import com.prinorex.fansjcc.pagedata.ApiResult;
import com.prinorex.fansjcc.toast.UrlConfig;
import com.prinorex.fansjcc.listener.GuardedClickListener;
import com.prinorex.fansjcc.listener.DebouncedClickListener;
import com.prinorex.fansjcc.short_drama.BuRecommendActivity;
import com.prinorex.fansjcc.short_drama.ShortDraRecommendRankActivity;
import com.prinorex.fansjcc.short_drama.ShortDramaDetailActivity;
import com.prinorex.fansjcc.short_drama.viewmodel.ShortDramaRecommendViewModel;

import java.util.List;

public class ShortDramaMyRecommendView extends FrameLayout {
    public HeaderShortDramaRecommendMyBinding binding;

    public ShortDramaMyRecommendView(@NonNull Context context) {
        this(context, null);
    }

    public ShortDramaMyRecommendView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public final void initView() {
        // The layout is inflated with no parent and is only added by the addView call at the end
        // of initView. That call gives the root this FrameLayout's default layout params.
        binding = HeaderShortDramaRecommendMyBinding.bind(LayoutInflater.from(getContext()).inflate(R.layout.i7, null, false));

        binding.infoText.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                // This opens a web page at the rank-rules URL, titled with the R.string.Lf text.
                CommonWebViewActivity.start(SDActivityUtils.getActivity(view), getContext().getString(R.string.Lf), UrlConfig.shortDramaRankRulesUrl);

            }
        });

        binding.subtitleText.setOnClickListener(new GuardedClickListener() {
            @Override
            public void onGuardedClick(View view) {
                BuRecommendActivity.start(SDActivityUtils.getActivity(view), "");
            }
        });


        // This must run after the listeners are set; it makes the detached root a child of this
        // view.
        addView(binding.getRoot());
    }

    /**
     * 绑定推荐榜数据到视图
     *
     * @param result    推荐榜 API 响应（用于详情跳转）
     * @param viewModel 用于发起推荐操作
     */
    public void bind(ApiResult<ItemShortDramaRankBean> result, ShortDramaRecommendViewModel viewModel) {
        // A null result and a null payload both give a null bean, which the holder turns into the
        // no-data state.
        ItemShortDramaRankBean rankBean = result != null ? result.getData() : null;
        binding.contentLayout.setVisibility(VISIBLE);

        // 使用 RankViewHolder 绑定
        RankViewHolder rankViewHolder = new RankViewHolder(binding);
        // The lambdas map in order: the first to OnCoverClickListener, fired by followText; the
        // second to OnFireworkClickListener, fired by commentText; the third to
        // OnItemClickListener, fired by a tap on the card root.
        rankViewHolder.bind(
                rankBean,
                bean -> {
                    // 跳转到排行榜
                    if (bean != null) {
                        ShortDraRecommendRankActivity.start(SDActivityUtils.getActivity(binding.tagLayout), bean.getPlayletId(), "");
                    }
                },
                bean -> onRecommendClick(viewModel, bean),
                bean -> onDetailClick(result, bean)
        );
    }

    /**
     * The bean is the one bound by the holder, which sets this listener only for a non-null bean.
     */
    public final void onRecommendClick(ShortDramaRecommendViewModel viewModel, ItemShortDramaRankBean bean) {
        // When the firework activity is on, this opens its detail page and does not start the
        // recommendation.
        if (FireworkActivityHolder.INSTANCE.isFireworkActive()) {
            SpringActDetailActivity.start(SDActivityUtils.getActivity(binding.getRoot()), bean.getPlayletId());
            return;
        }

        if (bean.getPlayletId() != null) {
            // An empty or null drama name is sent as "-". A null playlet id skips the
            // recommendation entirely.
            String inviterName = !TextUtils.isEmpty(bean.getName()) ? bean.getName() : "-";
            viewModel.startRecommend(bean.getPlayletId(), inviterName);
        }
    }

    public final void onDetailClick(ApiResult<ItemShortDramaRankBean> result, ItemShortDramaRankBean bean) {
        // The id is read from result.getData(), which is the same object the holder was bound
        // with. The holder sets this listener only when that object is non-null.
        ShortDramaDetailActivity.start(SDActivityUtils.getActivity(binding.tagLayout), result.getData().getPlayletId());
    }

    /**
     * Binds one rank entry into the header binding. Its three callbacks let the enclosing view
     * decide what each tap does.
     */
    public static class RankViewHolder extends RecyclerView.ViewHolder {
        public final HeaderShortDramaRecommendMyBinding binding;
        public RankViewHolder(HeaderShortDramaRecommendMyBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private void bindActor(ActorRole actor) {
            // The chip is inflated against tagLayout so it gets that container's layout params. It
            // is not attached until the addView call at the end of this method.
            ItemShortDramaRecommendChildBinding child = ItemShortDramaRecommendChildBinding.inflate(LayoutInflater.from(binding.getRoot().getContext()), binding.tagLayout, false);
            // A missing avatar URL or real name becomes empty text.
            ImageLoader.loadAvatar(child.avatarImage, actor.getAvatar() != null ? actor.getAvatar() : "");
            child.nameText.setText(actor.getRealName() != null ? actor.getRealName() : "");
            child.nameText.setTextColor(child.nameText.getContext().getColor(R.color.L0));
            // The role name is prefixed with "饰 ", with "-" standing in for a missing role.
            String roleText = "饰 " + (actor.getRoleName() != null ? actor.getRoleName() : "-");
            child.roleText.setTextColor(child.nameText.getContext().getColor(R.color.S));
            child.roleText.setText(roleText);
            child.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A chip without a celebrity id does nothing when tapped.
                    if (actor.getCelebrityId() != null) {
                        Navigator.openHomePageByIds(binding.getRoot().getContext(), null, String.valueOf(actor.getCelebrityId()));
                    }

                }
            });

            binding.tagLayout.addView(child.getRoot());
        }
        /**
         * 绑定排行榜数据
         */
        public void bind(ItemShortDramaRankBean bean, OnCoverClickListener onCoverClickListener, OnFireworkClickListener onFireworkClickListener, OnItemClickListener onItemClickListener) {
            if (bean == null) {
                // INVISIBLE keeps the content's space in the layout while the status view shows
                // the no-data state over it.
                binding.contentLayout.setVisibility(INVISIBLE);
                binding.statusView.setVisibility(VISIBLE);
                binding.statusView.changeStatus(Status.NO_DATA);
            } else {
                binding.contentLayout.setVisibility(VISIBLE);
                binding.statusView.setVisibility(GONE);
                binding.statusView.changeStatus(Status.CONTENT_VIEW);

                ImageLoader.loadCover(binding.coverImage, bean.getCoverOss() != null ? bean.getCoverOss() : "");
                binding.priceText.setText(bean.getName() != null ? bean.getName() : "");

                // Non-empty tags are joined with "/". For example, ["A", null, "", "B"] gives
                // "A/B".
                StringBuilder genres = new StringBuilder();
                if (bean.getTags() != null) {
                    for (int i = 0; i < bean.getTags().size(); i++) {
                        String genre = bean.getTags().get(i);
                        if (genre != null && !genre.isEmpty()) {
                            if (genres.length() > 0) genres.append("/");
                            genres.append(genre);
                        }
                    }
                }
                binding.likeText.setText(genres.toString());
                String onlineDateStr = TextUtils.isEmpty(bean.getOnlineDate()) ? "-" : bean.getOnlineDate();
                binding.shareText.setText("上线时间: " + onlineDateStr);
                String score = bean.getScore() != null ? String.valueOf(bean.getScore()) : "-";
                binding.timeText.setText("评分: " + score);
                // A null vote count is shown as 0.
                int votes = bean.getTotalVotes() != null ? bean.getTotalVotes() : 0;
                binding.actionText.setText(formatVotes(votes));


                // The old chips are cleared first, so binding again does not stack duplicate
                // actors.
                binding.tagLayout.removeAllViews();
                List<ActorRole> actorRoles = bean.getActorRoles();
                if (actorRoles != null && !actorRoles.isEmpty()) {
                    // 使用 ItemShortDramaRecommendChildBinding 作为子项
                    binding.countText.setVisibility(GONE);
                    binding.horizontalScroll.setVisibility(VISIBLE);
                    for (ActorRole actor : actorRoles) {
                        // Null actor entries are skipped, and no chip is made for them.
                        if (actor == null) continue;
                        bindActor(actor);
                    }
                } else {
                    // 当 actor_roles 为空则隐藏演员列表
                    binding.countText.setVisibility(VISIBLE);
                    binding.horizontalScroll.setVisibility(GONE);
                }


                // 设置关注按钮点击事件
                binding.followText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onCoverClickListener != null) {
                            onCoverClickListener.onCoverClick(bean);

                        }
                    }
                });

                // The label depends on the firework flag at bind time; onRecommendClick checks the
                // flag again when tapped.
                if (FireworkActivityHolder.INSTANCE.isFireworkActive()) {
                    binding.commentText.setText("放烟花");
                } else {
                    binding.commentText.setText(binding.getRoot().getContext().getString(R.string.Of));
                }
                // 根据烟花活动状态选择对应监听
                if (FireworkActivityHolder.INSTANCE.isFireworkActive()) {
                    // With fireworks active, a plain listener is used; otherwise a
                    // GuardedClickListener is used. Both forward to the same callback.
                    View.OnClickListener onClickListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (onFireworkClickListener != null) {
                                onFireworkClickListener.onFireworkClick(bean);
                            }
                        }
                    };
                    binding.commentText.setOnClickListener(onClickListener);
                } else {
                    GuardedClickListener commentClickListener = new GuardedClickListener() {
                        @Override
                        public void onGuardedClick(View view) {
                            if (onFireworkClickListener != null) {
                                onFireworkClickListener.onFireworkClick(bean);
                            }
                        }
                    };
                    binding.commentText.setOnClickListener(commentClickListener);
                }

                // With the feature flag off, the actor row is hidden even though its chips were
                // added above.
                if (!UserSpManager.getInstance().isFeatureEnabled()) {
                    binding.tagLayout.setVisibility(GONE);
                } else {
                    binding.tagLayout.setVisibility(VISIBLE);
                }
                binding.getRoot().setOnClickListener(new GuardedClickListener() {
                    @Override
                    public void onGuardedClick(View view) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(bean);
                        }
                    }
                });


            }

        }


        // 格式化票数显示
        public final String formatVotes(int votes) {
            // Counts of 10000 or more are shown in units of 万 with one decimal, so 12345 gives
            // "1.2万". Counts below that, such as 9999, are shown as they are.
            if (votes >= 10000) {
                return String.format("%.1f万", votes / 10000.0);
            } else {
                return String.valueOf(votes);
            }
        }

        /**
         * Each of these interfaces has a single method, so bind takes them as lambdas.
         */
        public interface OnCoverClickListener {
            void onCoverClick(ItemShortDramaRankBean bean);
        }

        public interface OnItemClickListener {
            void onItemClick(ItemShortDramaRankBean bean);
        }

        public interface OnFireworkClickListener {
            void onFireworkClick(ItemShortDramaRankBean bean);
        }
    }
}
