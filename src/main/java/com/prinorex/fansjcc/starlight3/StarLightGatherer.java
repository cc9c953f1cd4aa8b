/*
 * Shows incoming star-light messages as rows that slide into a container, at most three at a time,
 * and plays a small or big Lottie bulb animation for high star counts. submitMessages posts each
 * batch to the main looper. There addMessages drops IDs already seen, sorts the batch by star
 * count, keeps the top three and evicts the oldest rows to make room. It then shows each new row
 * with a staggered enter time and schedules a 3-second expiry. The message collections are changed
 * only in those main-looper runnables and in view animation end actions. While a bulb is playing,
 * further triggers are only counted, and the end listeners replay at most one animation.
 */
package com.prinorex.fansjcc.starlight3;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;

import com.airbnb.lottie.LottieAnimationView;
import com.dataeye.design.utils.SDDisplayHelper;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.data.response.StarRallyPollResponse.StarLightMessage;
import com.prinorex.fansjcc.databinding.ItemStarLightGatheringSendLightListBinding;
import com.prinorex.fansjcc.eventbus.ActivityEventBus;
import com.prinorex.fansjcc.eventbus.EventPayload;
import com.prinorex.fansjcc.image.ImageLoader;
import com.prinorex.fansjcc.image.UrlUtils;
import com.prinorex.fansjcc.toast.BooleanUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class StarLightGatherer {

    private final Context context;
    // 小灯泡和大灯泡动画
    private LottieAnimationView smallLightAnim,bigLightAnim;
    private final ViewGroup container;

    // 正在展示的消息队列（最多3条）
    private final LinkedList<StarLightMessage> shownMessages = new LinkedList<>();
    // 已展示过的消息ID集合，用于去重
    private final Set<String> seenMessageIds = new HashSet<>();
    // messageId -> 对应的View，用于动态更新
    private final Map<String, View> viewsById = new HashMap<>();

    // 绑定到主线程消息队列
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Counts small-bulb triggers that arrived while either bulb was animating. Several triggers
     * collapse into one replay, because the end listeners reset the counter to 0.
     */
    private int pendingSmallCount = 0;
    /**
     * Counts big-bulb triggers deferred the same way. A pending big trigger wins over small ones,
     * and replaying it clears both counters.
     */
    private int pendingBigCount = 0;

    public StarLightGatherer(Context context, ViewGroup container) {
        this.context = context;
        this.container = container;
    }

    //设置小灯泡
    public void attachSmallLightAnim(LottieAnimationView view) {
        this.smallLightAnim = view;
        // Clears every listener already on the view, so attaching the same view twice does not
        // stack two replay listeners.
        view.removeAllAnimatorListeners();
        smallLightAnim.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // When the small bulb ends, a pending big trigger plays the big bulb and drops
                // pending small ones. For example, small 2 and big 1 give one big play, and both
                // counters become 0.
                if ( pendingBigCount > 0) {
                    pendingSmallCount = 0;
                    pendingBigCount = 0;
                    bigLightAnim.playAnimation();
                    // The same event is published whenever a bulb starts, whether it plays
                    // directly or as a replay.
                    ActivityEventBus.getInstance().publish("gathering_play_anim",new EventPayload<>(""));
                }else if (pendingSmallCount > 0) {
                    pendingSmallCount = 0;
                    view.playAnimation();
                    ActivityEventBus.getInstance().publish("gathering_play_anim",new EventPayload<>(""));
                }
            }
        });
    }

    public void attachBigLightAnim(LottieAnimationView view) {
        this.bigLightAnim = view;
        view.removeAllAnimatorListeners();
        bigLightAnim.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Mirror of the small-bulb listener: the big trigger replays this view, otherwise
                // a small trigger plays the small bulb.
                if ( pendingBigCount > 0) {
                    pendingSmallCount = 0;
                    pendingBigCount = 0;
                    view.playAnimation();
                    ActivityEventBus.getInstance().publish("gathering_play_anim",new EventPayload<>(""));
                }else if (pendingSmallCount > 0) {
                    pendingSmallCount = 0;
                    smallLightAnim.playAnimation();
                    ActivityEventBus.getInstance().publish("gathering_play_anim",new EventPayload<>(""));
                }
            }
        });
    }

    /**
     * 从外部提交一批星光消息列表
     * 如果消息的messageId 已经存在，则跳过
     */
    public void submitMessages(List<StarLightMessage> messages) {
        // An empty batch is dropped before posting. Otherwise the caller's list is filtered,
        // sorted and trimmed in place later on the main thread.
        if (messages == null || messages.isEmpty()) {
            return;
        }
        // Posted because addMessages touches views and the shared collections.
        mainHandler.post(() -> addMessages(messages));
    }

    /**
     * 在UI上展示一条消息项
     */
    private void showMessage(StarLightMessage message) {
        View itemView = createMessageView(message);
        // The view is registered before relayout so that relayout can find and position it.
        viewsById.put(message.getMessageId(), itemView);
        container.addView(itemView);

        // 初始状态：屏幕外
        itemView.setTranslationX(-getScreenWidth());
        itemView.setAlpha(0f);

        animateEnter(itemView, message);
        // addMessages has already appended the message to shownMessages, so it lands in the last
        // slot.
        relayout();
    }
    /**
     * 从左侧滑入动画
     * @param view 视图
     * @param enterDuration 动画持续时间
     */
    private void animateIn(View view, int enterDuration) {

        int slideOffset = SDDisplayHelper.dpToPx(12); // 偏移距离

        // An overshoot of 0.8 lets the row slightly pass 12dp before settling.
        view.animate()
            .translationX(slideOffset)
            .alpha(1f)
            .setDuration(enterDuration)
            .setInterpolator(new OvershootInterpolator(0.8f))
            .start();
    }

    /**
     * 执行进入动画
     *
     * @param view    视图
     * @param message 消息数据
     */
    private void animateEnter(View view, StarLightMessage message) {
        // A null duration falls back to 600ms. addMessages sets a duration before it shows any
        // message.
        if (message.getAnimEnterDuration() == null){
            animateIn(view, 600);
        }else{
            animateIn(view, message.getAnimEnterDuration());
        }

    }

    /**
     * 从右侧滑出并淡出动画
     * @param view 视图
     * @param exitDuration 动画持续时间
     * @param onEnd 动画完成后回调
     */
    private void animateOut(View view, int exitDuration,Runnable onEnd){
        // Moves the row one screen width right while fading it out. detachView then removes it and
        // runs onEnd.
        view.animate()
            .translationX(getScreenWidth())
            .alpha(0f)
            .setDuration(exitDuration)
            .setInterpolator(new AccelerateInterpolator())
            .withEndAction(()->detachView(view,onEnd))
            .start();
    }

    /**
     * 执行移除动画
     *
     * @param view    视图
     * @param message 消息数据
     * @param onEnd   动画结束回调
     */
    private void animateExit(View view, StarLightMessage message, Runnable onEnd){
        if (message.getAnimExitDuration() == null){
            animateOut(view, 400, onEnd);
        }else {
            animateOut(view, message.getAnimExitDuration(), onEnd);
        }
    }

    private View createMessageView(StarLightMessage message){
        // The view is inflated without attaching, and showMessage adds it to the container.
        View itemView = LayoutInflater.from(context).inflate(R.layout.pd, container, false);
        ItemStarLightGatheringSendLightListBinding binding = ItemStarLightGatheringSendLightListBinding.bind(itemView);
        // The tag is hidden first and shown only for the owner or admin role. Owner is checked
        // first.
        binding.tvRoleTag.setVisibility(View.GONE);
        if (BooleanUtils.isOwnerRole(message.getRole())){
            binding.tvRoleTag.setVisibility(View.VISIBLE);
            binding.tvRoleTag.setText(context.getString(R.string.vh));
        }else if (BooleanUtils.isAdminRole(message.getRole())){
            binding.tvRoleTag.setVisibility(View.VISIBLE);
            binding.tvRoleTag.setText(context.getString(R.string.uh));
        }

        binding.tvNickName.setText(message.getNickName()+":");
        ImageLoader.loadImage(binding.ivAvatar, UrlUtils.resolveUrl(message.getAvatar()));

        // A count of 25 is shown as "X25".
        binding.tvStarCount.setText("X"+message.getStarCount());
        return itemView;
    }

    private int getScreenWidth() {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    private void addMessages(List<StarLightMessage> messages) {
        //遍历消息列表，过滤掉已展示的消息ID
        for (int i = messages.size() -1;i >= 0;i--){
            StarLightMessage message = messages.get(i);
            // 判断是否已展示
            if (seenMessageIds.contains(message.getMessageId())) {
                messages.remove(i);
            }
        }

        //按照星光值降序排列
        Collections.sort(messages, (a, b) -> b.getStarCount() - a.getStarCount());
        //只保留前3条
        for (int i = messages.size() -1;i >= 3;i--){
            messages.remove(i);
        }

        //遍历消息列表
        for (int i = messages.size() -1;i >= 0;i--){
            StarLightMessage message = messages.get(i);
            //添加已展示的消息ID
            seenMessageIds.add(message.getMessageId());
        }

        if (messages.isEmpty()) return;
        // With 2 rows shown and 3 new, removeCount is 2. The two oldest rows leave with exit times
        // of 400ms and 600ms (400 + i*200).
        if (shownMessages.size() + messages.size() > 3) {
            int removeCount = shownMessages.size() + messages.size() - 3;
            for (int i = 0; i < removeCount; i++) {
                if (!shownMessages.isEmpty()) {
                    // Removing the row from shownMessages now makes its pending expiry a no-op.
                    StarLightMessage other = shownMessages.removeFirst();
                    // 按顺序递增退出动画时长
                    other.setAnimExitDuration((int) (400 + i * 0.5f * 400));
                    exitMessage(other);
                }
            }
        }

        //遍历新消息列表，逐条展示
        for (int i = 0; i < messages.size(); i++) {
            StarLightMessage message = messages.get(i);
            // Enter times are staggered as 600, 750 and 900ms for i = 0, 1 and 2.
            message.setAnimEnterDuration((int) (600 + i * 0.25f * 600));
            // 添加到展示队列
            shownMessages.add(message);
            showMessage(message);

            playMilestoneAnim(message);
            // 安排定时器：3秒后自动过期
            scheduleExpiry(message);
        }

    }

    private void detachView(View view,Runnable onEnd){
        // The view is removed before onEnd, so the relayout in forgetMessage runs after the view
        // is gone.
        container.removeView(view);
        if (onEnd != null){
            onEnd.run();
        }
    }

    private void forgetMessage(StarLightMessage message) {
        // The remaining rows then slide up into their new slots.
        viewsById.remove(message.getMessageId());
        relayout();
    }

    private void exitMessage(StarLightMessage message) {
        // A message that has already been forgotten has no view, and this does nothing.
        View view = viewsById.get(message.getMessageId());
        if (view != null){
            animateExit(view, message,()-> forgetMessage(message));
        }
    }

    private void scheduleExpiry(StarLightMessage message) {
        // Fires after 3s regardless of the enter time. The runnable is not cancelled when the row
        // is evicted earlier.
        mainHandler.postDelayed(() -> expireMessage(message), 3000L);
    }

    private void expireMessage(StarLightMessage message) {
        // Only messages still shown exit here. Evicted ones were already removed by addMessages.
        if (shownMessages.contains(message)) {
            shownMessages.remove(message);
            exitMessage(message);
        }
    }

    /**
     * 播放对应星光值档位动画，100星光值播放大灯泡，10星光值播放小灯泡
     */
    private void playMilestoneAnim(StarLightMessage message) {
        // 100 or more plays the big bulb, and 10 to 99 plays the small one. For example, 150 plays
        // big, 50 plays small and 9 plays nothing.
        if (message.getStarCount() >= 100){
            // If either bulb is not attached yet, the trigger is dropped rather than counted.
            if (bigLightAnim == null || smallLightAnim == null) {
                return;
            }
            // The animation plays now only when isAnimating() is false for both views. Otherwise it is
            // counted for the end listeners.
            if (!bigLightAnim.isAnimating() && !smallLightAnim.isAnimating()) {
                bigLightAnim.playAnimation();
                ActivityEventBus.getInstance().publish("gathering_play_anim",new EventPayload<>(""));
            }else {
                pendingBigCount ++;
            }
        }else if (message.getStarCount() >= 10){
            if (bigLightAnim == null || smallLightAnim == null) {
                return;
            }
            if (!bigLightAnim.isAnimating() && !smallLightAnim.isAnimating()) {
                smallLightAnim.playAnimation();
                ActivityEventBus.getInstance().publish("gathering_play_anim",new EventPayload<>(""));
            }else {
                pendingSmallCount ++;
            }

        }
    }

    private void relayout() {
        // Row slots are 44dp apart, so index 2 sits at 88dp.
        int itemHeight = SDDisplayHelper.dpToPx(40);
        int margin = SDDisplayHelper.dpToPx(4);
        // The index in shownMessages fixes the slot, with the oldest row on top.
        for (int i = 0; i < shownMessages.size(); i++) {
            StarLightMessage message = shownMessages.get(i);
            View view = viewsById.get(message.getMessageId());
            if (view != null) {
                view.animate()
                    .translationY(i * (itemHeight + margin))
                    .setDuration(300)
                    .setInterpolator(new DecelerateInterpolator())
                    .start();
            }
        }
    }
}
