/*
 * Shows one playlet card for the user's followed recommendation, or hides itself. bindData first
 * decides visibility from the login state, the caller's flag, and whether the response is null or
 * empty. It then fills in the cover, name, tags, online date, score and vote count, rebuilds the
 * actor row through bindActors and addActorView, and sets click handlers for the rank entry, the
 * recommend button and the card. Every handler captures the bean passed in, so the view must be
 * bound again to act on new data.
 */
package com.prinorex.fansjcc.view.mainfind;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dataeye.design.utils.SDActivityUtils;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.activity.spingacts.SpringActDetailActivity;
import com.prinorex.fansjcc.data.response.ActorRole;
import com.prinorex.fansjcc.data.response.MyFollowPlayletCardResponse;
import com.prinorex.fansjcc.databinding.ItemShortDramaRecommendChildBinding;
import com.prinorex.fansjcc.databinding.ViewMainFindMyRecommendPlayletBinding;
import com.prinorex.fansjcc.image.FireworkActivityHolder;
import com.prinorex.fansjcc.image.ImageLoader;
import com.prinorex.fansjcc.listener.DebouncedClickListener;
import com.prinorex.fansjcc.listener.GuardedClickListener;
import com.prinorex.fansjcc.session.LoginManager;
import com.prinorex.fansjcc.session.Navigator;
import com.prinorex.fansjcc.short_drama.BuRecommendActivity;
import com.prinorex.fansjcc.short_drama.ShortDraRecommendRankActivity;
import com.prinorex.fansjcc.short_drama.ShortDramaDetailActivity;
import com.prinorex.fansjcc.short_drama.viewmodel.ShortDramaRecommendViewModel;

import java.util.List;

/** @noinspection DataFlowIssue*/
public class MainFindMyRecommendPlayletView extends FrameLayout {

    public ViewMainFindMyRecommendPlayletBinding binding;

    public MainFindMyRecommendPlayletView(@NonNull Context context) {
        this(context, null);
    }

    public MainFindMyRecommendPlayletView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public final void initView() {
        binding = ViewMainFindMyRecommendPlayletBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding.moreEntry.setOnClickListener(new GuardedClickListener() {
            @Override
            public void onGuardedClick(View v) {
                BuRecommendActivity.start(SDActivityUtils.getActivity(v), "");
            }
        });
    }

    public void bindData(boolean showMyRecommendPlaylet,
                         @Nullable MyFollowPlayletCardResponse bean,
                         ShortDramaRecommendViewModel recommendViewModel) {
        // isEmptyCard runs last so it never sees a null bean. A card that has only a playlet id,
        // or only a name, is still shown.
        if (!LoginManager.getInstance().isLoggedIn() || !showMyRecommendPlaylet || bean == null || isEmptyCard(bean)) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        binding.getRoot().setVisibility(VISIBLE);
        binding.playletCard.setVisibility(VISIBLE);

        // A null cover or name is turned into an empty string before it reaches the image loader
        // or the TextView.
        ImageLoader.loadCover(binding.coverImage, bean.getCoverOss() != null ? bean.getCoverOss() : "");
        binding.nameText.setText(bean.getName() != null ? bean.getName() : "");

        // The ready-made tagsText is preferred. Otherwise the tags list is joined with "/",
        // skipping null and empty entries, so ["A", "", "B"] becomes "A/B". With neither, the text
        // is cleared so the card keeps no tags from an earlier bind.
        if (!TextUtils.isEmpty(bean.getTagsText())) {
            binding.tagsText.setText(bean.getTagsText());
        } else if (bean.getTags() != null && !bean.getTags().isEmpty()) {
            StringBuilder tagsBuilder = new StringBuilder();
            for (String tag : bean.getTags()) {
                if (TextUtils.isEmpty(tag)) {
                    continue;
                }
                // The separator goes before each kept tag except the first, so skipped tags never
                // leave a leading or doubled slash.
                if (tagsBuilder.length() > 0) {
                    tagsBuilder.append("/");
                }
                tagsBuilder.append(tag);
            }
            binding.tagsText.setText(tagsBuilder.toString());
        } else {
            binding.tagsText.setText("");
        }

        // A missing online date or score is shown as "-" after the fixed label. The score is
        // printed with String.valueOf, so its exact format follows the type that getScore returns.
        String onlineDate = TextUtils.isEmpty(bean.getOnlineDate()) ? "-" : bean.getOnlineDate();
        binding.onlineDateText.setText("上线时间: " + onlineDate);

        String score = bean.getScore() != null ? String.valueOf(bean.getScore()) : "-";
        binding.scoreText.setText("评分: " + score);

        // A null vote count is treated as 0; any other value is truncated to an int by intValue
        // before formatting.
        int totalVotes = bean.getTotalVotes() != null ? bean.getTotalVotes().intValue() : 0;
        binding.votesText.setText(formatCount(totalVotes));

        bindActors(bean.getActorRoles());

        // The rank page opens only when the playlet id is non-null; otherwise the tap does
        // nothing.
        binding.rankEntry.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (bean.getPlayletId() != null) {
                    ShortDraRecommendRankActivity.start(SDActivityUtils.getActivity(v), bean.getPlayletId(), "");
                }
            }
        });

        // While the firework activity is on, the button opens the activity detail page and does
        // not start a recommendation, so the page opens even when recommendViewModel is null.
        if (FireworkActivityHolder.INSTANCE.isFireworkActive()) {
            binding.recommendButton.setText("放烟花");
            binding.recommendButton.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    if (bean.getPlayletId() != null) {
                        SpringActDetailActivity.start(SDActivityUtils.getActivity(v), bean.getPlayletId());
                    }
                }
            });
        } else {
            // recommendViewModel may be null, in which case the button still shows its label but a
            // tap does nothing. An empty playlet name is sent as "-".
            binding.recommendButton.setText(getContext().getString(R.string.Of));
            binding.recommendButton.setOnClickListener(new GuardedClickListener() {
                @Override
                public void onGuardedClick(View v) {
                    if (recommendViewModel != null && bean.getPlayletId() != null) {
                        String playletName = TextUtils.isEmpty(bean.getName()) ? "-" : bean.getName();
                        recommendViewModel.startRecommend(bean.getPlayletId(), playletName);
                    }
                }
            });
        }

        // Tapping the whole card opens the detail page, again only when the playlet id is
        // non-null.
        binding.playletCard.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (bean.getPlayletId() != null) {
                    ShortDramaDetailActivity.start(SDActivityUtils.getActivity(v), bean.getPlayletId());
                }
            }
        });
    }

    public final void bindActors(@Nullable List<ActorRole> actors) {
        // Old actor views are removed before the null or empty check, so a rebind with no actors
        // clears them and shows the placeholder in place of the section.
        binding.actorContainer.removeAllViews();
        if (actors == null || actors.isEmpty()) {
            binding.emptyActorView.setVisibility(VISIBLE);
            binding.actorSection.setVisibility(GONE);
            return;
        }
        binding.emptyActorView.setVisibility(GONE);
        binding.actorSection.setVisibility(VISIBLE);
        for (ActorRole actor : actors) {
            // Null entries are skipped, so a list containing only nulls leaves the section visible
            // but empty rather than showing the placeholder.
            if (actor == null) {
                continue;
            }
            addActorView(actor);
        }
    }

    public final void addActorView(ActorRole actor) {
        // Each actor gets a freshly inflated item. Passing false lets the container supply the
        // layout params without attaching the item here; it is attached once at the end.
        ItemShortDramaRecommendChildBinding itemBinding = ItemShortDramaRecommendChildBinding.inflate(
                LayoutInflater.from(getContext()), binding.actorContainer, false);
        ImageLoader.loadAvatar(itemBinding.avatarImage,
                actor.getAvatar() != null ? actor.getAvatar() : "");
        itemBinding.nameText.setText(
                actor.getRealName() != null ? actor.getRealName() : "");
        itemBinding.nameText.setTextColor(getContext().getColor(R.color.L0));

        // 格式化角色名：添加"饰 "前缀
        String roleName = "饰 " + (actor.getRoleName() != null ? actor.getRoleName() : "-");
        // A null role name becomes "-" after the prefix, giving "饰 -".
        itemBinding.roleText.setTextColor(getContext().getColor(R.color.S));
        itemBinding.roleText.setText(roleName);
        // The tap passes null as the first id and the celebrity id as a string. An actor with no
        // celebrity id gets a listener that does nothing.
        itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actor.getCelebrityId() != null) {
                    Navigator.openHomePageByIds(getContext(), null, String.valueOf(actor.getCelebrityId()));
                }
            }
        });
        binding.actorContainer.addView(itemBinding.getRoot());
    }

    /**
     * Counts of 10000 or more are shown in units of 10000 with one decimal and the 万 suffix, so
     * 12345 becomes "1.2万" and 10000 becomes "1.0万". Smaller counts print as plain integers.
     * String.format uses the default locale, so the decimal separator can vary.
     */
    public static String formatCount(int count) {
        if (count >= 10000) {
            return String.format("%.1f万", count / 10000.0);
        }
        return String.valueOf(count);
    }

    public final boolean isEmptyCard(MyFollowPlayletCardResponse bean) {
        // A card counts as empty only when the playlet id is null and the name is empty together.
        return bean.getPlayletId() == null && TextUtils.isEmpty(bean.getName());
    }
}
