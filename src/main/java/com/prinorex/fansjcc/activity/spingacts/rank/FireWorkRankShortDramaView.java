/*
 * A compound view that shows the drama summary card on the ranking screen. It holds the cover,
 * name, firework totals, actor list, today's figures and share and detail buttons. The layout is
 * inflated once in the constructor. Each bindData call fills every field from one
 * DetailsCountResponse and sets new click listeners. The detail button opens
 * SpringActDetailActivity with the playlet id passed to bindData.
 */
package com.prinorex.fansjcc.activity.spingacts.rank;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.dataeye.design.utils.SDActivityUtils;
import com.dataeye.design.utils.SDDisplayHelper;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.activity.spingacts.SpringActDetailActivity;
import com.prinorex.fansjcc.data.response.DetailsCountResponse;
import com.prinorex.fansjcc.databinding.ViewFireWorkRankShortDramaBinding;
import com.prinorex.fansjcc.dialog4.ShareDialog;
import com.prinorex.fansjcc.image.ExpandableTextView2;
import com.prinorex.fansjcc.image.ImageLoader;
import com.prinorex.fansjcc.image.NumberFormatter;
import com.prinorex.fansjcc.listener.DebouncedClickListener;
import com.prinorex.fansjcc.session.ShareUtils;

import java.util.List;

public class FireWorkRankShortDramaView extends FrameLayout {
    public ViewFireWorkRankShortDramaBinding binding;

    public FireWorkRankShortDramaView(@NonNull Context context) {
        this(context, null);
    }

    public FireWorkRankShortDramaView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initView();
    }


    public void initView() {
        // The layout is inflated without a parent, so its root layout params are not applied. The
        // width and height are therefore given explicitly in addView.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_fire_work_rank_short_drama, null, false);
        binding = ViewFireWorkRankShortDramaBinding.bind(view);
        addView(view, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    /**
     * playletInfo must not be null, because its getters are called with no check. playletId is
     * passed through as it is to the detail screen.
     */
    public void bindData(Long playletId, DetailsCountResponse playletInfo) {
        Context context = getContext();
        // The 12 dp corner radius is converted to pixels for the current screen density.
        ImageLoader.loadRoundedImage(binding.ivCover, playletInfo.getCoverOss(), SDDisplayHelper.dpToPx(12));
        binding.tvName.setText(playletInfo.getName());
        binding.tvTotalFireworks.setText(String.format(context.getString(R.string.fire_work_total_format), NumberFormatter.formatCount(playletInfo.getTotalFireworks())));
        // The text is the label followed by each actor formatted from real name and role name,
        // with "、" between entries but not after the last. For example, two roles give label +
        // entry1 + "、" + entry2. A null list leaves only the label.
        StringBuilder textContent = new StringBuilder();
        textContent.append(context.getString(R.string.fire_work_actors_label));
        List<DetailsCountResponse.ActorRole> actorRoles = playletInfo.getActorRoles();
        if (actorRoles != null) {
            for (int i = 0; i < actorRoles.size(); i++) {
                DetailsCountResponse.ActorRole role = actorRoles.get(i);
                textContent.append(String.format(context.getString(R.string.fire_work_actor_role_format), role.getRealName(), role.getRoleName()));
                if (i != actorRoles.size() - 1) {
                    textContent.append("、");
                }
            }
        }
        // A new ExpandableTextView2 wraps tvActors on every bind, with the full actor text as its
        // collapsible content.
        new ExpandableTextView2(context, binding.tvActors).setCollapsibleText(textContent.toString());
        binding.btnShare.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                try {
                    AppCompatActivity activity = (AppCompatActivity) SDActivityUtils.getActivity(v);
                    // The activity is cast to AppCompatActivity to reach its fragment manager. If
                    // the cast or dialog fails, the catch block only prints the stack trace and no
                    // dialog appears.
                    ShareDialog.showShareDialog(activity.getSupportFragmentManager(), ShareUtils.buildDefaultShareContent(activity));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        binding.btnDetail.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                SpringActDetailActivity.start(SDActivityUtils.getActivity(v), playletId);
            }
        });
        binding.tvTodayFireworks.setText(playletInfo.getTodayFireworks());
        binding.tvTodayUsers.setText(playletInfo.getTodayUsers());
        // The empty-string concatenation turns the raw total into text. The tvTotalFireworks line
        // above shows the same value through NumberFormatter instead.
        String totalFireworks = String.format(context.getString(R.string.fire_work_count_format), "" + playletInfo.getTotalFireworks());
        SpannableString totalFireworksText = new SpannableString(totalFireworks);
        // 从索引位置2到字符串末尾设置颜色
        ForegroundColorSpan totalFireworksColor = new ForegroundColorSpan(context.getColor(R.color.fire_work_highlight));
        // The formatted string must be at least 2 characters long, because setSpan throws when the
        // start index is past the end.
        totalFireworksText.setSpan(totalFireworksColor, 2, totalFireworksText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvFireworksCount.setText(totalFireworksText);

        // The history-user value goes to the same format and gets the same color span from index
        // 2.
        String historyUsers = String.format(context.getString(R.string.fire_work_count_format), playletInfo.getHistoryUsers());
        SpannableString historyUsersText = new SpannableString(historyUsers);
        // 从索引位置2到字符串末尾设置颜色
        ForegroundColorSpan historyUsersColor = new ForegroundColorSpan(context.getColor(R.color.fire_work_highlight));
        historyUsersText.setSpan(historyUsersColor, 2, historyUsersText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvHistoryUsers.setText(historyUsersText);
    }
}
