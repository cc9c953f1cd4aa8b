/*
 * Shows a vertical chat list whose messages come from a GatheringMessageAdapter wrapped in a
 * ConcatAdapter, so a loading row can be inserted above the messages while older history is
 * fetched. Each scroll near the top calls checkLoadMore, which hands the oldest held message and
 * the internal LoadMoreListener to the host's MessageLoader. The loader reports back through that
 * listener, and a non-empty result goes back through showNewMessages. Each new batch either causes
 * a delayed jump to the newest row or, when the reader has scrolled up, grows unreadCount and
 * shows a tappable banner. Both the count and the banner reset whenever the list jumps to or
 * reaches the newest row.
 */
package com.prinorex.fansjcc.view.gathering;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.adapter2.GatheringMessageAdapter;
import com.prinorex.fansjcc.adapter2.ViewBindingAdapter;
import com.prinorex.fansjcc.data.response.GetGroupManagerResponse;
import com.prinorex.fansjcc.databinding.ViewGatheringStarLightChatBinding;
import com.prinorex.fansjcc.databinding.ViewGatheringStarLightChatLoadingBinding;
import com.prinorex.fansjcc.listener.DebouncedClickListener;
import com.prinorex.fansjcc.toast.ToastUtils2;
import com.prinorex.fansjcc.view.ChatMessageRecyclerView;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.HashMap;
import java.util.List;

public class GatheringStarLightChatView extends LinearLayout {

    private ViewGatheringStarLightChatBinding binding;
    private GatheringMessageAdapter messageAdapter;
    private LoadMoreListener loadMoreListener;

    private MessageLoader messageLoader; // 外部加载消息的接口

    /**
     * Counts messages that arrived while the reader was away from the bottom; it caps the number
     * shown in the banner and is cleared by every jump to the last row and by the reach-bottom
     * callback.
     */
    private int unreadCount = 0;
    /**
     * Single-row adapter for the loading view; it sits at index 0 of concatAdapter only between
     * onLoadMore and one of the result callbacks.
     */
    private ViewBindingAdapter<ViewGatheringStarLightChatLoadingBinding> loadingAdapter;

    private ConcatAdapter concatAdapter;

    public GatheringStarLightChatView(@NonNull Context context) {
        this(context, null);
    }

    public GatheringStarLightChatView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    // 加载历史消息的回调接口
    public interface LoadMoreListener {
        void onLoadMore();
        void onLoadSuccess(List<V2TIMMessage> messages);
        void onLoadFailed(int code, String desc);
    }

    public LoadMoreListener getLoadMoreListener() {
        return loadMoreListener;
    }

    /**
     * Null or empty lists are ignored. The bottom state is read before the adapter grows, because
     * the added rows would change it. The first batch into an empty list jumps to the end after
     * 500 ms. Later batches jump after 100 ms when the reader was at the bottom or sent them,
     * unless groupRoleUpdated is set, which is how history pages arrive; in that case the position
     * is left as it is.
     */
    public void showNewMessages(boolean groupRoleUpdated, boolean isSelf, List<V2TIMMessage> timMessages) {
        if (timMessages != null && !timMessages.isEmpty()) {
            int oldCount = messageAdapter.getItemCount();
            boolean atBottom = binding.chatRecyclerView.updateAtBottom();
            // count is the number of rows the adapter reports as added, and it feeds unreadCount
            // below.
            int count = messageAdapter.addMessages(groupRoleUpdated, timMessages);
            messageAdapter.notifyDataSetChanged();
            if (oldCount == 0){
                binding.chatRecyclerView.postDelayed(this::scrollToLatest, 500); // 延迟滚动到底部
            }else{
                if (atBottom || groupRoleUpdated || isSelf) {
                    if (!groupRoleUpdated) {
                        binding.chatRecyclerView.postDelayed(this::scrollToLatestDelayed, 100); // 延迟滚动到底部
                    }
                }else{
                    // The reader is scrolled up, so the banner shows the rows below the last
                    // visible one, capped by unreadCount; e.g. 12 items, last visible position 6
                    // and unreadCount 3 give min(12 - 7, 3) = 3 new messages.
                    unreadCount += count;
                    int lastVisibleItemPosition = binding.chatRecyclerView.getLastVisibleItemPosition();
                    int itemRemaind = messageAdapter.getItemCount() - (lastVisibleItemPosition+1);
                    if (itemRemaind > 0){
                        binding.textView.setVisibility(VISIBLE);
                        itemRemaind = Math.min(itemRemaind, unreadCount);
                        binding.textView.setText("有" + itemRemaind + "条新消息");
                        // A new listener replaces the previous one on each batch; tapping jumps
                        // without animation to the last row, clears the count and hides the
                        // banner.
                        binding.textView.setOnClickListener(new DebouncedClickListener() {
                            @Override
                            public void onDebouncedClick(View v) {
                                int position = messageAdapter.getItemCount()-1;
                                binding.chatRecyclerView.scrollToPosition(position);
                                unreadCount = 0;
                                binding.textView.setVisibility(GONE);
                            }
                        });
                    }else{
                        binding.textView.setVisibility(GONE);
                    }
                }
            }
        }
    }

    /**
     * Builds a map from user id to role; a null list gives an empty map, and a duplicate user id
     * keeps the last role. The whole list is notified so existing rows rebind with the new roles.
     */
    public void setGroupRoles(List<GetGroupManagerResponse> groupRoles) {
        HashMap<String, Integer> groupRolesMap = new HashMap<>();
        if (groupRoles != null) {
            for (int i = 0; i < groupRoles.size(); i++) {
                groupRolesMap.put(groupRoles.get(i).getUserId(), groupRoles.get(i).getRole());
            }
        }
        messageAdapter.setSenderRoles(groupRolesMap);
        messageAdapter.notifyDataSetChanged();
    }

    public void setListener(MessageLoader listener){
        messageLoader = listener;
    };


    /**
     * Runs on every scroll callback. When the first visible row is at position 0 to 4, it passes
     * the first stored message as the oldest anchor, or null when none are held, so the loader
     * gets one call per scroll event inside that range.
     */
    private void checkLoadMore() {
        int firstVisibleItemPosition = binding.chatRecyclerView.getFirstVisibleItemPosition();

        if (firstVisibleItemPosition != RecyclerView.NO_POSITION && firstVisibleItemPosition < 5) {
            if (messageLoader != null) {
                List<V2TIMMessage> data = messageAdapter.getMessageData().getMessages();
                V2TIMMessage oldest = null;
                if (data != null && !data.isEmpty()){
                    oldest = data.get(0);
                }
                messageLoader.loadMessages(oldest, loadMoreListener);
            }
        }
    }

    private void initViews() {
        setOrientation(VERTICAL);
        // 初始化绑定对象
        binding = ViewGatheringStarLightChatBinding.bind(LayoutInflater.from(getContext()).inflate(R.layout.ff, null, false));
        binding.chatRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        messageAdapter = new GatheringMessageAdapter();

        // 加载中视图无需额外绑定
        loadingAdapter = new ViewBindingAdapter<ViewGatheringStarLightChatLoadingBinding>(ViewGatheringStarLightChatLoadingBinding::inflate, null, loadingBinding -> null);
        // Isolated view types keep the loading row's view type numbers separate from the message
        // adapter's.
        ConcatAdapter.Config config = new ConcatAdapter.Config.Builder().setIsolateViewTypes(true).build();
        // Starts with only the message adapter; the loading adapter is added and removed at index
        // 0 later.
        concatAdapter = new ConcatAdapter(config, new RecyclerView.Adapter[]{messageAdapter});
        binding.chatRecyclerView.setAdapter(concatAdapter);

        binding.chatRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Every scroll delta, user-driven or programmatic, re-checks whether history
                // should be requested.
                checkLoadMore();
            }
        });
        addView(binding.getRoot(), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));


        // 初始化加载监听器
        loadMoreListener = new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The loading row appears only when at least 50 messages are already held; with
                // fewer the request runs without it.
                if (messageAdapter.getMessageData().getMessages().size() >= 50){
                    concatAdapter.addAdapter(0, loadingAdapter);
                }
            }

            @Override
            public void onLoadSuccess(List<V2TIMMessage> messages) {
                // Removed before merging, so the row disappears even for an empty page; removing
                // an adapter that was never added leaves the ConcatAdapter unchanged.
                concatAdapter.removeAdapter(loadingAdapter);
                if (messages != null && !messages.isEmpty()){
                   // Marked as role-updated and not self, so showNewMessages neither scrolls nor
                   // counts these older messages as unread.
                   showNewMessages(true, false, messages);
                }
            }

            @Override
            public void onLoadFailed(int code, String desc) {
                concatAdapter.removeAdapter(loadingAdapter);
                ToastUtils2.showShort(desc);
            }
        };

        binding.chatRecyclerView.setListener(new ChatMessageRecyclerView.ChatScrollListener() {
            @Override
            public void onUserScrolling() {
            }

            @Override
            public void onIdle() {
            }

            @Override
            public void onReachBottom() {
                // Reaching the bottom counts as having read everything, so the banner and count
                // are cleared together.
                binding.textView.setVisibility(GONE);
                unreadCount = 0;
            }
        });
    }

    /**
     * Runs 500 ms after the first batch; jumps to the last adapter position, which is -1 if the
     * list has since been emptied.
     */
    private void scrollToLatest() {
        unreadCount = 0;
        int position = messageAdapter.getItemCount()-1;
        binding.chatRecyclerView.scrollToPosition(position);
        binding.textView.setVisibility(GONE);
    }

    /**
     * Same steps as scrollToLatest, scheduled 100 ms after later batches that should follow the
     * bottom.
     */
    private void scrollToLatestDelayed() {
        unreadCount = 0;
        int position = messageAdapter.getItemCount()-1;
        binding.chatRecyclerView.scrollToPosition(position);
        binding.textView.setVisibility(GONE);
    }

    /**
     * Implemented by the host to fetch messages older than oldest (null when nothing is held) and
     * to report through listener.
     */
    public interface MessageLoader {
        void loadMessages(V2TIMMessage oldest, LoadMoreListener listener);
    }
}
