/*
 * Renders the first three places of a contribution ranking as three fixed slots. setData walks
 * indexes 0 to 2 and gives each slot either the list item at that index or null, so a short list
 * blanks the trailing slots. setTop1, setTop2 and setTop3 run the same steps against different
 * binding views. For a filled slot they decide whether to show a type 1 decoration image or the
 * default view, wire the avatar to open the user's home page, and show a role tag, narrowing the
 * name width when the tag is visible. They also render the membership and level badges, the star
 * count and a formatted getDkpCount value. The numberOne flag hides decorations in all three slots
 * and is read only while a slot renders.
 */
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

public class GatheringContributionRankTop3View extends FrameLayout {
    public ViewGatheringContributionRankTop3Binding binding;
    public Context context;
    /**
     * When true, every slot skips the decoration lookup and shows the default view. Changing it
     * does not redraw anything until setData runs again.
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
     * All three handlers open the home page for the item's user id with an empty second argument.
     * Each resolves the activity through binding.c, whichever slot was tapped.
     */
    public final void onTop1Click(GatheringContributionRankResponse item, View v) {
        Navigator.openHomePageByIds(SDActivityUtils.getActivity(binding.c), item.getUserId(), "");
    }

    public final void onTop2Click(GatheringContributionRankResponse item, View v) {
        Navigator.openHomePageByIds(SDActivityUtils.getActivity(binding.c), item.getUserId(), "");
    }

    public final void onTop3Click(GatheringContributionRankResponse item, View v) {
        Navigator.openHomePageByIds(SDActivityUtils.getActivity(binding.c), item.getUserId(), "");
    }

    private void setTop1(GatheringContributionRankResponse top1) {
        if (top1 != null) {
            if (!numberOne) {
                // Only decorations of type 1 are collected, and a null decoration list is treated
                // as empty.
                List<UserDecorItem> usingDecorationList = top1.getUsingDecorationList();
                List<UserDecorItem> usingNumberOneList = new ArrayList<>();
                if (usingDecorationList != null) {
                    for (int i = 0; i < usingDecorationList.size(); i++) {
                        if (usingDecorationList.get(i).getDecorationType() == 1) {
                            usingNumberOneList.add(usingDecorationList.get(i));
                        }
                    }
                }
                // The first type 1 entry wins: for types [2, 1, 1], the image URL of the entry at
                // index 1 is loaded. e becomes INVISIBLE rather than GONE, so it keeps its space
                // in the layout.
                if (!usingNumberOneList.isEmpty()) {
                    binding.d.setVisibility(VISIBLE);
                    binding.e.setVisibility(INVISIBLE);
                    ImageLoader.load(binding.d, usingNumberOneList.get(0).getDecorationImageUrl());
                } else {
                    binding.d.setVisibility(GONE);
                    binding.e.setVisibility(VISIBLE);
                }
            } else {
                binding.d.setVisibility(GONE);
                binding.e.setVisibility(VISIBLE);
            }
            ImageLoader.load(binding.c, top1.getAvatar());
            binding.c.setOnClickListener(v -> onTop1Click(top1, v));
            binding.k.setVisibility(VISIBLE);
            binding.l.setText(top1.getUserName());
            // When a role tag is shown, the name is limited to 75dp instead of 110dp.
            if (bindRoleTag(binding.n, top1)) {
                binding.l.setWidthLimit(SDDisplayHelper.dpToPx(75));
            } else {
                binding.l.setWidthLimit(SDDisplayHelper.dpToPx(110));
            }
            ViewBinder.bindMemberLevelIcon(binding.o, top1.getMembershipType());
            ViewBinder.bindLevelBadge(binding.i, top1.getFansLevel());
            binding.j.setVisibility(VISIBLE);
            binding.m.setVisibility(VISIBLE);
            // The star count is converted to text by concatenation with an empty string.
            binding.m.setText("" + top1.getStarCount());
            binding.h.setVisibility(VISIBLE);
            binding.g.setVisibility(VISIBLE);
            binding.g.setText(NumberFormatter.formatWithWanSuffix(top1.getDkpCount(), 100, "", false));
        } else {
            // An empty first slot clears the avatar, click handler, role tag, badges and decoration,
            // and shows the "暂无" placeholder.
            ImageLoader.load(binding.c, null);
            binding.k.setVisibility(GONE);
            binding.l.setText("暂无");
            binding.n.setVisibility(GONE);
            binding.c.setOnClickListener(null);
            ViewBinder.bindMemberLevelIcon(binding.o, null);
            ViewBinder.bindLevelBadge(binding.i, null);
            binding.j.setVisibility(GONE);
            binding.m.setVisibility(GONE);
            binding.h.setVisibility(GONE);
            binding.g.setVisibility(GONE);
            binding.d.setVisibility(GONE);
            binding.e.setVisibility(VISIBLE);
        }
    }

    /**
     * Mirrors setTop1 on the second slot's views. Here too, only type 1 decorations decide whether
     * the decoration image appears.
     */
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
                    binding.r.setVisibility(VISIBLE);
                    binding.s.setVisibility(INVISIBLE);
                    ImageLoader.load(binding.r, usingNumberOneList.get(0).getDecorationImageUrl());
                } else {
                    binding.r.setVisibility(GONE);
                    binding.s.setVisibility(VISIBLE);
                }
            } else {
                binding.r.setVisibility(GONE);
                binding.s.setVisibility(VISIBLE);
            }
            ImageLoader.load(binding.q, top2.getAvatar());
            binding.y.setVisibility(VISIBLE);
            binding.q.setOnClickListener(v -> onTop2Click(top2, v));
            if (bindRoleTag(binding.B, top2)) {
                binding.z.setWidthLimit(SDDisplayHelper.dpToPx(75));
            } else {
                binding.z.setWidthLimit(SDDisplayHelper.dpToPx(110));
            }
            binding.z.setText(top2.getUserName());
            ViewBinder.bindMemberLevelIcon(binding.D, top2.getMembershipType());
            ViewBinder.bindLevelBadge(binding.w, top2.getFansLevel());
            binding.x.setVisibility(VISIBLE);
            binding.A.setVisibility(VISIBLE);
            binding.A.setText("" + top2.getStarCount());
            binding.v.setVisibility(VISIBLE);
            binding.u.setVisibility(VISIBLE);
            binding.u.setText(NumberFormatter.formatWithWanSuffix(top2.getDkpCount(), 100, "", false));
        } else {
            // An empty slot resets the same views as slot one. The click listener is removed, so
            // tapping a blank avatar does nothing.
            ImageLoader.load(binding.q, null);
            binding.y.setVisibility(GONE);
            binding.z.setText("暂无");
            binding.B.setVisibility(GONE);
            binding.q.setOnClickListener(null);
            ViewBinder.bindMemberLevelIcon(binding.D, null);
            ViewBinder.bindLevelBadge(binding.w, null);
            binding.x.setVisibility(GONE);
            binding.A.setVisibility(GONE);
            binding.v.setVisibility(GONE);
            binding.u.setVisibility(GONE);
            binding.r.setVisibility(GONE);
            binding.s.setVisibility(VISIBLE);
        }
    }

    /**
     * Mirrors setTop1 on the third slot's views, with the same decoration, role tag and width
     * rules.
     */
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
                    binding.G.setVisibility(VISIBLE);
                    binding.H.setVisibility(INVISIBLE);
                    ImageLoader.load(binding.G, usingNumberOneList.get(0).getDecorationImageUrl());
                } else {
                    binding.G.setVisibility(GONE);
                    binding.H.setVisibility(VISIBLE);
                }
            } else {
                binding.G.setVisibility(GONE);
                binding.H.setVisibility(VISIBLE);
            }
            ImageLoader.load(binding.F, top3.getAvatar());
            binding.F.setOnClickListener(v -> onTop3Click(top3, v));
            if (bindRoleTag(binding.R, top3)) {
                binding.O.setWidthLimit(SDDisplayHelper.dpToPx(75));
            } else {
                binding.O.setWidthLimit(SDDisplayHelper.dpToPx(110));
            }
            bindName(binding.O, top3);
            binding.N.setVisibility(VISIBLE);
            binding.O.setText(top3.getUserName());
            ViewBinder.bindMemberLevelIcon(binding.S, top3.getMembershipType());
            ViewBinder.bindLevelBadge(binding.L, top3.getFansLevel());
            binding.M.setVisibility(VISIBLE);
            binding.Q.setVisibility(VISIBLE);
            binding.Q.setText("" + top3.getStarCount());
            binding.K.setVisibility(VISIBLE);
            binding.J.setVisibility(VISIBLE);
            binding.J.setText(NumberFormatter.formatWithWanSuffix(top3.getDkpCount(), 100, "", false));
        } else {
            // Same reset as the other empty slots: the avatar is cleared, the badges are unbound
            // and the placeholder name is shown.
            ImageLoader.load(binding.F, null);
            binding.N.setVisibility(GONE);
            binding.O.setText("暂无");
            binding.R.setVisibility(GONE);
            binding.F.setOnClickListener(null);
            ViewBinder.bindMemberLevelIcon(binding.S, null);
            ViewBinder.bindLevelBadge(binding.L, null);
            binding.M.setVisibility(GONE);
            binding.Q.setVisibility(GONE);
            binding.K.setVisibility(GONE);
            binding.J.setVisibility(GONE);
            binding.G.setVisibility(GONE);
            binding.H.setVisibility(VISIBLE);
        }
    }

    /**
     * Wraps the user name in a SpannableStringBuilder and sets it as the view's text.
     */
    public final void bindName(SDTextView nameTextView, GatheringContributionRankResponse item) {
        nameTextView.setText(new SpannableStringBuilder(item.getUserName()));
    }

    /**
     * The tag is hidden first, so a view reused for a plain member does not keep an earlier tag.
     * The master check runs before the enabled check, so a role that passes both gets the master
     * styling. The boolean result tells callers whether the tag is visible.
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
     * The list must be non-null. A two-item list calls setTop1 with item 0, setTop2 with item 1
     * and setTop3 with null. A null element inside the list is rendered as an empty slot as well.
     */
    public void setData(List<GatheringContributionRankResponse> list) {
        for (int i = 0; i < 3; i++) {
            // The condition (list.size() - 1) >= i is the same as i < list.size().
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
     * Call this before setData, because the flag is read only while the slots render.
     */
    public void setNumberOne(boolean numberOne) {
        this.numberOne = numberOne;
    }
}
