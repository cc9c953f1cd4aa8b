/*
 * Shows a single banner card for the user's followed fan group, or hides itself. bindData keeps
 * the view hidden unless the user is logged in, the caller's flag is on, the response is non-null
 * and not empty, and FanGroupBannerMapper turns it into a banner item. When all of those hold, it
 * rebuilds the container with one item view inflated from the banner layout and bound through
 * MyFanGroupBannerAdapter's view holder, used here outside any adapter. The more entry starts
 * MainActivity with tab extras.
 */
package com.prinorex.fansjcc.view.mainfind;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dataeye.design.utils.SDActivityUtils;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.activity.main.MainActivity;
import com.prinorex.fansjcc.activity.main.fragment.mine.MainMineFragment;
import com.prinorex.fansjcc.adapter2.MyFanGroupBannerAdapter;
import com.prinorex.fansjcc.data.response.MyFanGroupBannerItemBean;
import com.prinorex.fansjcc.data.response.MyFollowFansGroupCardResponse;
import com.prinorex.fansjcc.databinding.ViewMainFindMyFansGroupBinding;
import com.prinorex.fansjcc.image.FanGroupBannerMapper;
import com.prinorex.fansjcc.listener.GuardedClickListener;
import com.prinorex.fansjcc.session.LoginManager;

/** @noinspection DataFlowIssue*/
public class MainFindMyFansGroupView extends FrameLayout {

    public ViewMainFindMyFansGroupBinding binding;

    public MainFindMyFansGroupView(@NonNull Context context) {
        this(context, null);
    }

    public MainFindMyFansGroupView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public final void initView() {
        // Inflated with attachToParent set to true, so the binding root is already a child of this
        // view.
        binding = ViewMainFindMyFansGroupBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding.moreEntry.setOnClickListener(new GuardedClickListener() {
            @Override
            public void onGuardedClick(View v) {
                Context ctx = SDActivityUtils.getActivity(v);
                Intent intent = new Intent(ctx, MainActivity.class);
                intent.putExtra("target_tab", 3);
                intent.putExtra("target_tab_sub_tab", MainMineFragment.TAB_FAN_GROUP);
                SDActivityUtils.getActivity(v).startActivity(intent);
            }
        });
    }

    public void bindData(boolean showFanGroup,
                         @Nullable MyFollowFansGroupCardResponse bean) {
        // Short-circuit order ensures isEmptyCard never runs on a null bean.
        if (!LoginManager.getInstance().isLoggedIn() || !showFanGroup || bean == null || isEmptyCard(bean)) {
            setVisibility(GONE);
            return;
        }

        MyFanGroupBannerItemBean item = FanGroupBannerMapper.toBannerItem(bean);
        if (item == null) {
            setVisibility(GONE);
            return;
        }

        setVisibility(VISIBLE);
        // The binding root is a separate child with its own visibility, so it is made visible as
        // well as this view.
        binding.getRoot().setVisibility(VISIBLE);

        // 清除之前的子视图
        binding.bannerContainer.removeAllViews();
        // Clearing the old children first means a rebind replaces the card instead of stacking a
        // second one. The item is inflated against the container to get its layout params, but it
        // is attached only at the end.
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.nd, binding.bannerContainer, false); // 加载粉丝群Banner项布局

        // 清除第一个子视图的所有 margin
        if (itemView instanceof ViewGroup) {
            // The cast requires the first child's params to be MarginLayoutParams. Zeroing them
            // drops whatever margins the item layout gives that child when it is shown here.
            ViewGroup container = (ViewGroup) itemView;
            if (container.getChildCount() > 0) {
                View child = container.getChildAt(0);
                ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
                marginParams.setMargins(0, 0, 0, 0);
                child.setLayoutParams(marginParams);
            }
        }

        MyFanGroupBannerAdapter.MyFanGroupViewHolder holder = new MyFanGroupBannerAdapter.MyFanGroupViewHolder(itemView);
        // Position 0 is passed because this view only ever shows one item.
        holder.bindGroup(0, item);

        // 将 Banner 项添加到容器
        binding.bannerContainer.addView(itemView);
    }

    public final boolean isEmptyCard(MyFollowFansGroupCardResponse bean) {
        // A card counts as empty only when the group id is null and the name is empty together;
        // either one on its own is enough to show the card.
        return bean.getGroupId() == null && TextUtils.isEmpty(bean.getGroupName());
    }
}
