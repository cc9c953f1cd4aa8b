/*
 * Wraps a RecyclerView for a chat list that tracks whether the newest item is on screen and
 * reports scroll phases to one ChatScrollListener. A scroll listener added in each constructor
 * marks the user as scrolling on drag or settle. While that flag is set, it re-checks the bottom
 * on every scroll step, and it schedules idleRunnable once scrolling stops. updateAtBottom is the
 * only place that recomputes atBottom and fires onReachBottom, and the scroll callbacks, the idle
 * task and setListener all use it. Only a LinearLayoutManager is read; any other manager leaves
 * atBottom at its last value.
 */
package com.prinorex.fansjcc.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ChatMessageRecyclerView extends RecyclerView {

    /**
     * Starts true, so the list counts as being at the bottom until updateAtBottom has taken a
     * reading.
     */
    public boolean atBottom = true;
    /**
     * Set on drag or settle and cleared only by idleRunnable, so onScrolled checks the bottom only
     * during a gesture and for 3 seconds after it.
     */
    public boolean userScrolling = false;
    public ChatScrollListener listener;

    //防抖，用户最后一次滑动3秒后回调
    public final Runnable idleRunnable = new Runnable() {
        @Override
        public void run() {
            // The flag is cleared first, then a last bottom reading is taken, so a scroll that
            // ended at the bottom still reports onReachBottom before onIdle.
            userScrolling = false;
            updateAtBottom();
            if (listener != null) listener.onIdle();
        }
    };

    public interface ChatScrollListener {
        void onReachBottom();//滑到底部
        void onUserScrolling();//用户主动滑动
        void onIdle();//用户最后一次滑动结束3秒后回调
    }

    public ChatMessageRecyclerView(@NonNull Context context) {
        super(context);
        initScrollListener();
    }
    public ChatMessageRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initScrollListener();
    }
    private void initScrollListener() {
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // A new drag or settle within the 3 seconds removes this pending task, so each
                // gesture restarts the countdown.
                if (newState == SCROLL_STATE_IDLE) {
                    //滚动停止后3秒才回调
                    postDelayed(idleRunnable, 3000);

                } else if (newState == SCROLL_STATE_DRAGGING) {
                    removeCallbacks(idleRunnable);//用户开始滑动，取消3秒后的回调
                    userScrolling = true;
                    if (listener != null) listener.onUserScrolling();
                } else if (newState == SCROLL_STATE_SETTLING) {
                    removeCallbacks(idleRunnable);//用户开始滑动，取消3秒后的回调
                    userScrolling = true;
                    if (listener != null) listener.onUserScrolling();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Scroll events while the flag is clear, such as those caused by layout changes,
                // leave atBottom unchanged.
                if (userScrolling) {
                    updateAtBottom();
                }
            }
        });
    }

    /**
     * RecyclerView是否在最底部，从非底部变为底部时回调onReachBottom
     */
    public boolean updateAtBottom() {
        if (getLayoutManager() == null) return atBottom;
        if (!(getLayoutManager() instanceof LinearLayoutManager)) return atBottom;
        LinearLayoutManager llm = (LinearLayoutManager) getLayoutManager();
        int lastVisible = llm.findLastVisibleItemPosition();
        int total = llm.getItemCount();
        // Bottom means the last adapter position is visible: with 20 items, lastVisible 19 gives
        // true and 18 gives false. An empty list has total 0 and lastVisible NO_POSITION (-1), so
        // it also counts as at bottom.
        boolean nowAtBottom = (lastVisible == total - 1);
        // Fires only on the false-to-true edge, so repeated calls while resting at the bottom stay
        // quiet.
        if (!atBottom && nowAtBottom) {
            if (listener != null) {
                listener.onReachBottom();
            }
        }
        atBottom = nowAtBottom;
        return atBottom;
    }

    /**
     * 获取第一条可见消息的索引
     */
    public int getFirstVisibleItemPosition() {
        // NO_POSITION is also what the layout manager returns when nothing is visible.
        if (getLayoutManager() == null) return NO_POSITION;
        if (!(getLayoutManager() instanceof LinearLayoutManager)) return NO_POSITION;
        LinearLayoutManager llm = (LinearLayoutManager) getLayoutManager();
        return llm.findFirstVisibleItemPosition();
    }
    /**
     * 获取最后一条可见消息的索引
     */
    public int getLastVisibleItemPosition() {
        if (getLayoutManager() == null) return NO_POSITION;
        if (!(getLayoutManager() instanceof LinearLayoutManager)) return NO_POSITION;
        LinearLayoutManager llm = (LinearLayoutManager) getLayoutManager();
        return llm.findLastVisibleItemPosition();
    }

    /**
     * 外部设置监听，同时返回一次初始状态
     */
    public void setListener(ChatScrollListener listener) {
        this.listener = listener;
        // 已在底部时立即回调
        if (listener != null) {
            // If the list was already at the bottom, updateAtBottom stays quiet, so the call is
            // made here. If the list just reached the bottom, updateAtBottom has already fired,
            // and this check prevents a second call. Either way, a new listener hears
            // onReachBottom exactly once when at the bottom.
            boolean wasAtBottom = atBottom;
            updateAtBottom();
            if (atBottom && wasAtBottom) listener.onReachBottom();
        }
    }
}
