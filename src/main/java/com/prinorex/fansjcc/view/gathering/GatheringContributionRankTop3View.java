package com.prinorex.fansjcc.view.gathering;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dataeye.design.utils.SDActivityUtils;
import com.dataeye.design.utils.SDDisplayHelper;
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.data.response.GatheringContributionRankResponse;
import com.prinorex.fansjcc.data.response.UserDecorItem;
import com.prinorex.fansjcc.databinding.ViewGatheringContributionRankTop3Binding;
import com.prinorex.fansjcc.image.ImageLoader;
import com.prinorex.fansjcc.image.NumberFormatter;
import com.prinorex.fansjcc.session.Navigator;
import com.prinorex.fansjcc.session.ViewBinder;
import com.prinorex.fansjcc.toast.BooleanUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Podium for the first three contribution entries. Tapping a filled avatar opens that user's home
 * page.
 */
public class GatheringContributionRankTop3View extends FrameLayout {
    public ViewGatheringContributionRankTop3Binding binding;
    public Context context;
    /**
     * Read while binding each slot, so setNumberOne must be called before setData to affect the
     * result. When true, decoration images are never shown, and e, s and H stay visible.
     */
    public boolean numberOne = false;

    public GatheringContributionRankTop3View(@NonNull Context context) {
        this(context, null);
    }

    public GatheringContributionRankTop3View(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public final void initView() {
        binding = ViewGatheringContributionRankTop3Binding.bind(LayoutInflater.from(getContext()).inflate(R.layout.Ye, null, false));
        addView(binding.getRoot());
    }

    /**
     * All three handlers resolve the activity from binding.top1Avatar and open the home page for the tapped
     * entry's user id.
     */
    public final void onTop1Click(GatheringContributionRankResponse item, View v) {
        Navigator.openHomePageByIds(SDActivityUtils.getActivity(binding.top1Avatar), item.getUserId(), "");
    }

    public final void onTop2Click(GatheringContributionRankResponse item, View v) {
        Navigator.openHomePageByIds(SDActivityUtils.getActivity(binding.top1Avatar), item.getUserId(), "");
    }

    public final void onTop3Click(GatheringContributionRankResponse item, View v) {
        Navigator.openHomePageByIds(SDActivityUtils.getActivity(binding.top1Avatar), item.getUserId(), "");
    }

    private void setTop1(GatheringContributionRankResponse top1) {
        if (top1 != null) {
            if (!numberOne) {
                // Only the first decoration of type 1 is used; a null decoration list counts as
                // empty.
                List<UserDecorItem> usingDecorationList = top1.getUsingDecorationList();
                List<UserDecorItem> usingNumberOneList = new ArrayList<>();
                if (usingDecorationList != null) {
                    for (int i = 0; i < usingDecorationList.size(); i++) {
                        if (usingDecorationList.get(i).getDecorationType() == 1) {
                            usingNumberOneList.add(usingDecorationList.get(i));
                        }
                    }
                }
                if (!usingNumberOneList.isEmpty()) {
                    binding.top1Decoration.setVisibility(VISIBLE);
                    // INVISIBLE rather than GONE keeps e's space in the layout while d is shown.
                    binding.top1Frame.setVisibility(INVISIBLE);
                    ImageLoader.load(binding.top1Decoration, usingNumberOneList.get(0).getDecorationImageUrl());
                } else {
                    binding.top1Decoration.setVisibility(GONE);
                    binding.top1Frame.setVisibility(VISIBLE);
                }
            } else {
                binding.top1Decoration.setVisibility(GONE);
                binding.top1Frame.setVisibility(VISIBLE);
            }
            ImageLoader.load(binding.top1Avatar, top1.getAvatar());
            binding.top1Avatar.setOnClickListener(v -> onTop1Click(top1, v));
            binding.top1RankIcon.setVisibility(VISIBLE);
            binding.top1Name.setText(top1.getUserName());
            // The name gets 75dp when a role tag is shown and 110dp when it is not.
            if (bindRoleTag(binding.top1RoleTag, top1)) {
                binding.top1Name.setWidthLimit(SDDisplayHelper.dpToPx(75));
            } else {
                binding.top1Name.setWidthLimit(SDDisplayHelper.dpToPx(110));
            }
            ViewBinder.bindMemberLevelIcon(binding.top1MemberIcon, top1.getMembershipType());
            ViewBinder.bindLevelBadge(binding.top1LevelBadge, top1.getFansLevel());
            binding.top1StarIcon.setVisibility(VISIBLE);
            binding.top1StarText.setVisibility(VISIBLE);
            // The star count is shown raw, while the dkp count goes through formatWithWanSuffix.
            binding.top1StarText.setText("" + top1.getStarCount());
            binding.top1DkpIcon.setVisibility(VISIBLE);
            binding.top1DkpText.setVisibility(VISIBLE);
            binding.top1DkpText.setText(NumberFormatter.formatWithWanSuffix(top1.getDkpCount(), 100, "", false));
        } else {
            // An empty first slot clears the avatar, click handler, role tag and badges, and shows
            // the "暂无" placeholder.
            ImageLoader.load(binding.top1Avatar, null);
            binding.top1RankIcon.setVisibility(GONE);
            binding.top1Name.setText("暂无");
            binding.top1RoleTag.setVisibility(GONE);
            binding.top1Avatar.setOnClickListener(null);
            ViewBinder.bindMemberLevelIcon(binding.top1MemberIcon, null);
            ViewBinder.bindLevelBadge(binding.top1LevelBadge, null);
            binding.top1StarIcon.setVisibility(GONE);
            binding.top1StarText.setVisibility(GONE);
            binding.top1DkpIcon.setVisibility(GONE);
            binding.top1DkpText.setVisibility(GONE);
        }
    }

    private void setTop2(GatheringContributionRankResponse top2) {
        if (top2 != null) {
            if (!numberOne) {
                List<UserDecorItem> usingDecorationList = top2.getUsingDecorationList();
                List<UserDecorItem> usingNumberOneList = new ArrayList<>();
                List<UserDecorItem> usingNumberTwoList = new ArrayList<>();
                if (usingDecorationList != null) {
                    for (int i = 0; i < usingDecorationList.size(); i++) {
                        if (usingDecorationList.get(i).getDecorationType() == 1) {
                            usingNumberOneList.add(usingDecorationList.get(i));
                        }
                        if (usingDecorationList.get(i).getDecorationType() == 2) {
                            usingNumberTwoList.add(usingDecorationList.get(i));
                        }
                    }
                }
                if (!usingNumberOneList.isEmpty()) {
                    binding.top2Decoration.setVisibility(VISIBLE);
                    binding.top2Frame.setVisibility(INVISIBLE);
                    ImageLoader.load(binding.top2Decoration, usingNumberOneList.get(0).getDecorationImageUrl());
                } else {
                    binding.top2Decoration.setVisibility(GONE);
                    binding.top2Frame.setVisibility(VISIBLE);
                }
            } else {
                binding.top2Decoration.setVisibility(GONE);
                binding.top2Frame.setVisibility(VISIBLE);
            }
            ImageLoader.load(binding.top2Avatar, top2.getAvatar());
            binding.top2RankIcon.setVisibility(VISIBLE);
            binding.top2Avatar.setOnClickListener(v -> onTop2Click(top2, v));
            if (bindRoleTag(binding.top2RoleTag, top2)) {
                binding.top2Name.setWidthLimit(SDDisplayHelper.dpToPx(75));
            } else {
                binding.top2Name.setWidthLimit(SDDisplayHelper.dpToPx(110));
            }
            binding.top2Name.setText(top2.getUserName());
            ViewBinder.bindMemberLevelIcon(binding.top2MemberIcon, top2.getMembershipType());
            ViewBinder.bindLevelBadge(binding.top2LevelBadge, top2.getFansLevel());
            binding.top2StarIcon.setVisibility(VISIBLE);
            binding.top2StarText.setVisibility(VISIBLE);
            binding.top2StarText.setText("" + top2.getStarCount());
            binding.top2DkpIcon.setVisibility(VISIBLE);
            binding.top2DkpText.setVisibility(VISIBLE);
            binding.top2DkpText.setText(NumberFormatter.formatWithWanSuffix(top2.getDkpCount(), 100, "", false));
        } else {
            ImageLoader.load(binding.top2Avatar, null);
            binding.top2RankIcon.setVisibility(GONE);
            binding.top2Name.setText("暂无");
            binding.top2RoleTag.setVisibility(GONE);
            binding.top2Avatar.setOnClickListener(null);
            ViewBinder.bindMemberLevelIcon(binding.top2MemberIcon, null);
            ViewBinder.bindLevelBadge(binding.top2LevelBadge, null);
            binding.top2StarIcon.setVisibility(GONE);
            binding.top2StarText.setVisibility(GONE);
            binding.top2DkpIcon.setVisibility(GONE);
            binding.top2DkpText.setVisibility(GONE);
            // An empty second slot also resets the decoration pair to r hidden and s visible.
            binding.top2Decoration.setVisibility(GONE);
            binding.top2Frame.setVisibility(VISIBLE);
        }
    }

    private void setTop3(GatheringContributionRankResponse top3) {
        if (top3 != null) {
            if (!numberOne) {
                List<UserDecorItem> usingDecorationList = top3.getUsingDecorationList();
                List<UserDecorItem> usingNumberOneList = new ArrayList<>();
                List<UserDecorItem> usingNumberTwoList = new ArrayList<>();
                if (usingDecorationList != null) {
                    for (int i = 0; i < usingDecorationList.size(); i++) {
                        if (usingDecorationList.get(i).getDecorationType() == 1) {
                            usingNumberOneList.add(usingDecorationList.get(i));
                        }
                        if (usingDecorationList.get(i).getDecorationType() == 2) {
                            usingNumberTwoList.add(usingDecorationList.get(i));
                        }
                    }
                }
                if (!usingNumberOneList.isEmpty()) {
                    binding.top3Decoration.setVisibility(VISIBLE);
                    binding.top3Frame.setVisibility(INVISIBLE);
                    ImageLoader.load(binding.top3Decoration, usingNumberOneList.get(0).getDecorationImageUrl());
                } else {
                    binding.top3Decoration.setVisibility(GONE);
                    binding.top3Frame.setVisibility(VISIBLE);
                }
            } else {
                binding.top3Decoration.setVisibility(GONE);
                binding.top3Frame.setVisibility(VISIBLE);
            }
            ImageLoader.load(binding.top3Avatar, top3.getAvatar());
            binding.top3Avatar.setOnClickListener(v -> onTop3Click(top3, v));
            if (bindRoleTag(binding.top3RoleTag, top3)) {
                binding.top3Name.setWidthLimit(SDDisplayHelper.dpToPx(75));
            } else {
                binding.top3Name.setWidthLimit(SDDisplayHelper.dpToPx(110));
            }
            bindName(binding.top3Name, top3);
            binding.top3RankIcon.setVisibility(VISIBLE);
            binding.top3Name.setText(top3.getUserName());
            ViewBinder.bindMemberLevelIcon(binding.top3MemberIcon, top3.getMembershipType());
            ViewBinder.bindLevelBadge(binding.top3LevelBadge, top3.getFansLevel());
            binding.top3StarIcon.setVisibility(VISIBLE);
            binding.top3StarText.setVisibility(VISIBLE);
            binding.top3StarText.setText("" + top3.getStarCount());
            binding.top3DkpIcon.setVisibility(VISIBLE);
            binding.top3DkpText.setVisibility(VISIBLE);
            binding.top3DkpText.setText(NumberFormatter.formatWithWanSuffix(top3.getDkpCount(), 100, "", false));
        } else {
            ImageLoader.load(binding.top3Avatar, null);
            binding.top3RankIcon.setVisibility(GONE);
            binding.top3Name.setText("暂无");
            binding.top3RoleTag.setVisibility(GONE);
            binding.top3Avatar.setOnClickListener(null);
            ViewBinder.bindMemberLevelIcon(binding.top3MemberIcon, null);
            ViewBinder.bindLevelBadge(binding.top3LevelBadge, null);
            binding.top3StarIcon.setVisibility(GONE);
            binding.top3StarText.setVisibility(GONE);
            binding.top3DkpIcon.setVisibility(GONE);
            binding.top3DkpText.setVisibility(GONE);
            // An empty third slot also resets the decoration pair to G hidden and H visible.
            binding.top3Decoration.setVisibility(GONE);
            binding.top3Frame.setVisibility(VISIBLE);
        }
    }

    public final void bindName(SDTextView nameTextView, GatheringContributionRankResponse item) {
        nameTextView.setText(new SpannableStringBuilder(item.getUserName()));
    }

    /**
     * The tag is hidden first so a previous binding never lingers. Master is checked before
     * enabled, so a role matching both gets the master text and color. The return value tells
     * callers whether a tag is showing, which they use to pick the name width.
     */
    public final boolean bindRoleTag(SDTextView roleTextView, GatheringContributionRankResponse item) {
        roleTextView.setVisibility(GONE);
        if (BooleanUtils.isMaster(item.getRole())) {
            roleTextView.setVisibility(VISIBLE);
            roleTextView.setBackground(context.getDrawable(R.color.a));
            roleTextView.setText(context.getString(R.string.vh));
            return true;
        } else if (BooleanUtils.isEnabled(item.getRole())) {
            roleTextView.setVisibility(VISIBLE);
            roleTextView.setBackground(context.getDrawable(R.color.n));
            roleTextView.setText(context.getString(R.string.uh));
            return true;
        }
        return false;
    }

    /**
     * The list must not be null. Positions past its end render as empty slots: two entries fill
     * the first two slots and leave the third as "暂无". Entries after the third are ignored, and a
     * null element also renders empty.
     */
    public void setData(List<GatheringContributionRankResponse> list) {
        for (int i = 0; i < 3; i++) {
            if ((list.size() - 1) >= i) {
                GatheringContributionRankResponse item = list.get(i);
                if (i == 0) {
                    setTop1(item);
                }
                if (i == 1) {
                    setTop2(item);
                }
                if (i == 2) {
                    setTop3(item);
                }
            } else {
                if (i == 0) {
                    setTop1(null);
                }
                if (i == 1) {
                    setTop2(null);
                }
                if (i == 2) {
                    setTop3(null);
                }
            }
        }
    }

    /**
     * This does not rebind anything; the new value applies on the next setData.
     */
    public void setNumberOne(boolean b) {
        this.numberOne = b;
    }
}
