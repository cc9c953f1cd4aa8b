/*
 * Shows avatars scattered over a container, each drifting on its own small looping path, plus a
 * larger self avatar near the bottom center. After construction, a posted relayout computes 60
 * slot centers from the container size. setAvatars and setSelfVisible post their work to the same
 * view, so it runs after that: items are bound to pooled ImageViews, item i to slot i. onLayout
 * places each newly added child on its slot once, then cancels all animators and starts a fresh
 * infinite ValueAnimator per child that moves it around its slot. Detaching cancels the animators
 * and attaching starts them again.
 */
package com.prinorex.fansjcc.view.avatar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dataeye.design.utils.SDDisplayHelper;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.image.ImageLoader;
import com.prinorex.fansjcc.session.UserInfoHolder;
import com.prinorex.fansjcc.data.response.UserInfo;
import com.prinorex.fansjcc.databinding.ViewDecorBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Random;

public class FloatingAvatarLayout extends FrameLayout {
    public final FloatingAvatarManager selector = new FloatingAvatarManager();

    /**
     * Slot size in pixels for the other avatars; also the row height and slot width in
     * layoutAvatars.
     */
    public final int avatarSize = dp(41);

    public final int selfAvatarSize = dp(72);

    /**
     * Range for each avatar's orbit radius; maxOffset also serves as the margin of the slot grid.
     */
    public float minOffset = (float) dp(8);

    public float maxOffset = (float) dp(10);

    /**
     * Range in milliseconds for one pass of a floating animation.
     */
    public long minDuration = (long) 2000;

    public long maxDuration = (long) 4000;

    /**
     * Pooled image views; the view at index i sits at avatarPositions index i.
     */
    public final List<ImageView> avatarViews = new ArrayList<>();

    public final List<AvatarPosition> avatarPositions = new ArrayList<>();

    public final Random random = new Random(System.currentTimeMillis());

    /**
     * Every started floating animator, kept so all of them can be canceled before a new layout
     * pass or on detach.
     */
    public final List<ValueAnimator> animators = new ArrayList<>();

    public ViewDecorBinding selfBinding;

    public AvatarPosition selfAvatar;

    public FloatingAvatarLayout(Context context) {
        super(context);
        initView();
    }

    public FloatingAvatarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public FloatingAvatarLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public void setAvatars(List<AvatarItem> items) {
        // Posted on the same view as the relayout call in initView, so it runs after layoutAvatars
        // has filled avatarPositions, which bindAvatars indexes.
        selfBinding.getRoot().post(()-> bindAvatars(items));
    }

    /**
     * Posted for the same reason as setAvatars, since selfAvatar is created in layoutAvatars.
     * Hiding uses INVISIBLE and binds a null URL; in both cases requestLayout leads to onLayout
     * restarting the floating.
     */
    public void setSelfVisible(boolean visible, String avatarUrl) {
        selfBinding.getRoot().post(new Runnable() {
            @Override
            public void run() {
                if (!visible) {
                    selfBinding.getRoot().setVisibility(View.INVISIBLE);
                    selfAvatar.bindSelf(selfBinding, null);
                    requestLayout();
                } else {
                    selfBinding.getRoot().setVisibility(View.VISIBLE);
                    selfAvatar.bindSelf(selfBinding, avatarUrl);
                    requestLayout();
                }
            }
        });
    }

    /**
     * Builds slot centers in three stages: a packed grid filled row by row from the bottom up,
     * each row growing outward from the middle; then spare slots half a row above the seams
     * between neighbours; then random points until there are 60. The self slot is centered
     * horizontally, with its center selfAvatarSize above the bottom.
     */
    public final void layoutAvatars() {
        // 先从中间向两侧逐行排布不重叠的位置
        int containerWidth = getWidth();
        int containerHeight = getHeight();
        int itemSize = avatarSize;
        // maxOffset doubles as the grid margin at the bottom and the top, the largest distance an
        // avatar can float from its slot.
        int containerPadding = (int) maxOffset;
        selfAvatar = new AvatarPosition(containerWidth / 2f, containerHeight - selfAvatarSize , selfAvatarSize, selfAvatarSize);
        selfAvatar.view = selfBinding.getRoot();
        int l = containerWidth / 2;
        // alternate is 1 while the current row still needs its center slot.
        int alternate =1;
        int r = l;
        List<AvatarPosition> list = new ArrayList<>();
        // The first row's center is half a slot plus the margin above the bottom edge.
        int y = containerHeight - containerPadding - (avatarSize / 2);
        for (int i = 0; i < 60; i++) {
            getChildAt(i);
            int radius = (int) (avatarSize / 2f);
            int lAvailableSpace = l  - avatarSize;  // 左边剩余空间
            int rAvailableSpace = containerWidth - r - avatarSize; // 右边剩余空间
            int nextL;
            int x;
            int top = y;
            // The side with more room takes the next slot, so after the center slot the sides
            // alternate, and ties go left. Example: width 1000 and slot 100 give the center at 500
            // (spanning 450 to 550), then left at 400, right at 600, left at 300, and so on.
            if (lAvailableSpace >= rAvailableSpace && lAvailableSpace >= 0) { // 左边剩余空间不小于右边 并且 左边还有剩余空间
                if (alternate == 1) { // 中间放一个
                    x = l;
                    nextL = (int) (containerWidth / 2f - radius);
                    r = (int) (containerWidth / 2f + radius);
                    alternate= 0;
                } else {
                    // Records a spare slot centered on the seam at l, half a slot higher, if the
                    // row above still fits; these are used after the grid slots.
                    if (y - itemSize >= containerPadding) { // 上方半行还能放一个
                        AvatarPosition ap = new AvatarPosition(l, y - avatarSize / 2f);
                        list.add(ap);
                    }
                    x = l - radius;
                    nextL = lAvailableSpace;
                }
            } else if (rAvailableSpace <= lAvailableSpace || rAvailableSpace < 0) { // 两边都没有剩余空间
                x = 0;
                top = 0;
                nextL = l;
            } else { // 右边剩余空间更多 并且 右边还有剩余空间
                if (alternate == 1) { // 中间放一个
                    x = r;
                    nextL = (int) (containerWidth / 2f - radius);
                    r = (int) (containerWidth / 2f + radius);
                    alternate = 0;
                } else {
                    if (y - itemSize >= containerPadding) { // 上方半行还能放一个
                        AvatarPosition ap = new AvatarPosition(r, y - avatarSize / 2f);
                        list.add(ap);
                    }
                    x = r + radius;
                    // r moves one slot to the right: W - (W - r - size) equals r + size.
                    r = containerWidth - rAvailableSpace;
                    nextL = l;
                }
            }
            AvatarPosition ap = new AvatarPosition(x, top, itemSize, itemSize);
            avatarPositions.add(ap);
            // A row is full when neither side has room for another slot; the next row is one slot
            // higher, and the grid stops once that row would reach the top margin. The last
            // iteration skips this check.
            if (i < 59 && nextL - itemSize < 0 && containerWidth - r - itemSize < 0) { // 当前行已放满
                y =y-itemSize;
                if (y - itemSize < containerPadding) { // 计算下一行空间
                    break;
                }
                l = containerWidth / 2;
                r = l;
                alternate = 1;
            } else {
                l = nextL;
            }
        }

        // Spare seam slots follow the grid slots, up to 60 in total; they were built without a
        // size, so it is set here.
        int flat = avatarPositions.size();
        // layout 不重叠的
        for (int i = flat; i < 60; i++) {
            if (i-flat < list.size()) {
                AvatarPosition ap = list.get(i-flat);
                ap.setSize(itemSize, itemSize);
                avatarPositions.add(ap);
            } else {
                break;
            }
        }
        // layout 随机排布的
        for (int i = avatarPositions.size(); i < 60; i++) {
            int xI = random.nextInt((int) (containerWidth - avatarSize/2f));
            int yI = random.nextInt((int) (containerHeight - containerPadding -avatarSize/2f));
            if (yI < containerPadding +itemSize) {
                yI = containerPadding + itemSize;
            }
            if (xI < itemSize) {
                xI = itemSize;
            }
            AvatarPosition ap = new AvatarPosition(xI, yI,itemSize, itemSize);
            avatarPositions.add(ap);
        }
        requestLayout();
    }

    /**
     * Rounds to the nearest pixel: 41 dp at density 2.75 is 112.75, plus 0.5 gives 113.
     */
    public final int dp(float v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * The self view is inflated without attaching and added with a fixed selfAvatarSize square, so
     * it starts as the only child, and it stays invisible until setSelfVisible. During
     * construction getWidth and getHeight are zero, so the slot computation is deferred with post.
     */
    public final void initView() {
        View topView  = LayoutInflater.from(getContext()).inflate(R.layout.view_decor, this, false);
        selfBinding = ViewDecorBinding.bind(topView);
        selfBinding.getRoot().setVisibility(INVISIBLE);
        topView.setTag(R.id.tag_need_layout, true);
        topView.setLayoutParams(new ViewGroup.LayoutParams(selfAvatarSize, selfAvatarSize));
        addView(topView);
        topView.post(()->relayout());
    }


    /**
     * Drops the current user's items by walking the list backwards, so removals do not shift
     * unvisited indices; this edits the caller's list. The ImageView pool is then grown or shrunk
     * to the item count.
     */
    public final void bindAvatars(List<AvatarItem> items) {
        UserInfo userBean = UserInfoHolder.getInstance().getUserInfo();
        if (Objects.nonNull(userBean) && Objects.nonNull(userBean.getUserId())) {
            for (int i = items.size() - 1; i >= 0; i--) {
                AvatarItem avatarItem = items.get(i);
                if (Objects.equals(userBean.getUserId(), avatarItem.userId)) {
                    items.remove(i);
                }
            }
        }
        items =selector.updateItems(items);
        if (items.size() > avatarViews.size()) {
            int avatarViewsSize = avatarViews.size();
            for (int i = 0; i < items.size()-avatarViewsSize; i++) {
                ImageView imageView = new ImageView(getContext());
                imageView.setLayoutParams(new ViewGroup.LayoutParams(SDDisplayHelper.dpToPx(41.5f), SDDisplayHelper.dpToPx(41.5f)));
                // The tag marks the view for one-time placement in onLayout.
                imageView.setTag(R.id.tag_need_layout, true);
                // Inserting at getChildCount() - 1 keeps the self view as the last child, so it is
                // drawn above every avatar.
                addView(imageView,getChildCount()-1);
                avatarViews.add(imageView);
            }
        } else if (items.size() < avatarViews.size()) {
            int avatarViewsSize = avatarViews.size();
            for (int i = 0; i < avatarViewsSize - items.size(); i++) {
                // Views are removed from the end of the pool, so the remaining ones keep their
                // slots.
                removeView(avatarViews.remove(avatarViews.size()-1));
            }
        }
        for (int i = 0; i < items.size(); i++) {
            ImageView imageView = avatarViews.get(i);
            AvatarItem avatarItem = items.get(i);
            AvatarPosition avatarPosition = avatarPositions.get(i);
            String avatarUrl = avatarItem.avatarUrl;
            avatarPosition.bindImage(imageView, avatarUrl);
        }
        requestLayout();
    }

    public final void relayout() {
        layoutAvatars();
    }
    /**
     * Maps the animated value v, which goes from 0 to 1 and back, to a point around the origin:
     * the distance is the radius times sin(πv), zero at both ends and full in the middle, and the
     * direction turns from angle by up to 10 × speed degrees. Example: angle 90, speed 1, radius
     * 10 and v 0.5 give 95 degrees, offsets of about -0.87 and 9.96, and then y is scaled to 6.97.
     * Both the slot and the child, which is placed by its top-left corner, follow this point.
     */
    public static void updateAvatarPosition(float angle, float speed, float maxBounceDistance, AvatarPosition ap,
                                             float originX, float originY, View child, ValueAnimator anim) {
        float value = (Float) anim.getAnimatedValue();
        float bounce = (float) Math.sin(value * Math.PI);
        float finalBounce = (value * 10) * speed;
        double rad = Math.toRadians(angle + finalBounce);
        float currentDistance = (float) Math.cos(rad) * maxBounceDistance * bounce;
        float currentOffsetY = (float) Math.sin(rad) * maxBounceDistance * bounce;
        // 椭圆轨迹垂直压缩
        currentOffsetY *= 0.7f;
        float newX = (originX + currentDistance);
        float newY = originY + currentOffsetY;
        ap.x =newX;
        ap.y= newY;
        if (child != null) {
            child.setX(newX-ap.width/2f);
            child.setY(ap.y-ap.height/2f);

        }
    }
    /**
     * Each call draws new motion values; the self avatar orbits at 30% of the radius and takes 1.5
     * times as long. The values are copied into locals when the animator is built, and a random
     * start delay of up to 2 s keeps the avatars out of step. The animator is recorded so
     * cancelAnimators can stop it.
     */
    public final void startFloating(View child, AvatarPosition ap) {
        ap.randomize(random, minOffset * 1f, maxOffset * 1f, minDuration, maxDuration, getWidth(), getHeight());
        if (ap.isSelf) {
            ap.orbitRadius *= 0.3f;
            ap.duration *= 1.5f;
        }
        ValueAnimator anim = ValueAnimator.ofFloat(0f, 1f);
        anim.setDuration(ap.duration);
        anim.setRepeatCount(ValueAnimator.INFINITE);
        anim.setRepeatMode(ValueAnimator.REVERSE);
        float angle =ap.angle;
        float maxBounceDistance =ap.orbitRadius;
        float originX = ap.originX;
        float originY =ap.originY;
        float speed = ap.speed;
        anim.addUpdateListener(animator->updateAvatarPosition(angle,  speed, maxBounceDistance, ap,
                originX, originY, child, anim));
        animators.add(anim);
        anim.setStartDelay((long) (random.nextFloat() * 2000));
        anim.start();
    }

    /**
     * Clearing the list means the next round of startFloating calls begins with no tracked
     * animators.
     */
    public final void cancelAnimators() {
        for (ValueAnimator animator: animators) {
            if (animator != null && animator.isStarted()) {
                animator.cancel();
            }
        }
        animators.clear();
    }

    @Override
    public void onAttachedToWindow() {
        // Animators are canceled on detach, so reattaching starts one again for each avatar view
        // and the self view around their slots.
        super.onAttachedToWindow();
        if (getChildCount() > 0) {
            for (int i = 0; i < avatarViews.size(); i++) {
                View child = avatarViews.get(i);
                AvatarPosition ap = avatarPositions.get(i);
                startFloating(child, ap);
            }
            if (selfAvatar != null && selfBinding != null) {
                startFloating(selfBinding.getRoot(), selfAvatar);
            }
        }
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelAnimators();
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Only children still tagged tag_need_layout are positioned here; clearing the tag keeps
        // later passes from placing them again. Floating is restarted for every child.
        if (getChildCount() == 0) {
            return;
        }
        if (getChildCount() > 0) {
            // Canceling first keeps each layout pass from stacking a second animator on the same
            // child.
            cancelAnimators();
            for (int i = 0; i < avatarViews.size(); i++) {
                View child = avatarViews.get(i);
                boolean isNew = (boolean) child.getTag(R.id.tag_need_layout);
                if (isNew) {
                    child.setTag(R.id.tag_need_layout, false);
                    AvatarPosition ap = avatarPositions.get(i);
                    // Slots hold centers, so the bounds are offset by half the slot size; the
                    // child is sized by the slot, not by its layout params.
                    int childL = (int) (ap.x - ap.width/2f);
                    int childT = (int) (ap.y - ap.height/2f);
                    child.layout(childL, childT, childL + ap.width, childT + ap.height);
                    startFloating(avatarViews.get(i), avatarPositions.get(i));
                } else {
                    startFloating(child, avatarPositions.get(i));
                }
            }
        }
        if (selfAvatar != null && selfBinding != null) {
            View child =selfBinding.getRoot();
            boolean isNew = (boolean) child.getTag(R.id.tag_need_layout);
            if (isNew) {
                child.setTag(R.id.tag_need_layout, false);
                // The self view is centered on its slot in the same way: at mid-width, with its
                // center selfAvatarSize above the bottom.
                int childL = (int) (selfAvatar.x - selfAvatar.width/2f);
                int childT = (int) (selfAvatar.y - selfAvatar.height/2f);
                selfBinding.getRoot().layout(childL, childT, childL + selfAvatar.width, childT + selfAvatar.height);
                startFloating(selfBinding.getRoot(), selfAvatar);
            } else {
                startFloating(child, selfAvatar);
            }
        }
    }

    /**
     * userId is matched against the current user in bindAvatars, and avatarUrl is loaded into the
     * view of the slot the item lands in.
     */
    public static class AvatarItem {
        public   String userId;
        public String avatarUrl;
        public Long score;

        public AvatarItem( String userId,  String avatarUrl){
            this.userId = userId;
            this.avatarUrl =avatarUrl;
        }

        public Long getScore() {
            return score;
        }

        public void setScore(Long score) {
            this.score = score;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }
    }

    /**
     * 用于记录每个头像的位置和运动参数（用于动画）
     */
    public static class AvatarPosition {
        public float x, y; // 当前坐标（动画中实时更新）
        public float originX, originY; // 原始位置
        public float angle; // 弹跳方向（度）
        public float orbitRadius; // 轨迹半径（单位：px）
        public long duration; // 动画时长（ms）
        public float speed;
        public boolean isSelf;
        public View view;
        public String avatarUrl;
        public int width;
        public int height;

        /**
         * Width and height stay 0 until setSize is called.
         */
        public AvatarPosition(float x, float y) {
            this.x = x;
            this.y = y;
            this.originX = x;
            this.originY = y;
            isSelf = false;
        }

        public AvatarPosition(float x, float y, int w,  int h) {
            this.x = x;
            this.y = y;
            this.originX = x;
            this.originY = y;
            this.width = w;
            this.height = h;
            isSelf = false;
        }

        /**
         * The orbit radius is uniform between the offsets and capped by the room the container
         * leaves beside the avatar; the angle is uniform over 0 to 360 degrees, the duration
         * uniform between the limits, and the speed in 0.5 to 1. Example: offsets 8 and 10 with a
         * draw of 0.5 give a radius of 9.
         */
        public void randomize(Random rnd, float minOffset, float maxOffset, long minDuration, long maxDuration, int containerWidth, int containerHeight) {
            float maxOrbitDiameter = Math.min(containerWidth - width, maxOffset);
            float maxOrbitHeight = Math.min(containerHeight - height, maxOffset);
            orbitRadius = minOffset + rnd.nextFloat() * (maxOffset - minOffset);
            orbitRadius = Math.min(orbitRadius, Math.min(maxOrbitDiameter, maxOrbitHeight));
            angle = 360f * rnd.nextFloat();
            duration = (long) (minDuration + rnd.nextFloat() * (maxDuration - minDuration));
            speed = 0.5f + rnd.nextFloat() * 0.5f;
        }

        /**
         * Records which view and URL belong to this slot before loading the image.
         */
        public void bindImage(ImageView view, String avatarUrl) {
            this.view = view;
            this.avatarUrl =avatarUrl;
            ImageLoader.loadAvatar(view, avatarUrl);
        }

        public void bindSelf(ViewDecorBinding selfBinding, String avatarUrl) {
            this.view = selfBinding.getRoot();
            this.avatarUrl =avatarUrl;
            ImageLoader.loadDecorAvatar(selfBinding.ivFlags1 ,avatarUrl);
        }

        public void setSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }
}
