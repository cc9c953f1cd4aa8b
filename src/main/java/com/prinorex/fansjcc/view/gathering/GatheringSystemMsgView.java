/*
 * Shows a single system message line that hides itself ten seconds after the latest text is set.
 * setData picks the last entry with source type 2 from a poll response. showMessage shows a given
 * string unless it equals the previous string passed to it. Both paths share hideRunnable and
 * cancel any pending hide before posting a new one, so each message restarts the ten second timer.
 */
package com.prinorex.fansjcc.view.gathering;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.data.response.StarRallyPollResponse;
import com.prinorex.fansjcc.databinding.ViewStarLightGatheringSystemMessageBinding;

import java.util.ArrayList;
import java.util.List;

public class GatheringSystemMsgView extends FrameLayout {

    private ViewStarLightGatheringSystemMessageBinding binding;
    private String lastMessage; // 记录上次消息
    /**
     * Kept as one instance so removeCallbacks can find and cancel the pending hide.
     */
    private Runnable hideRunnable; // 用于隐藏的Runnable


    public GatheringSystemMsgView(@NonNull Context context) {
        this(context, null);
    }

    public GatheringSystemMsgView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        // 初始化绑定对象
        binding = ViewStarLightGatheringSystemMessageBinding.bind(LayoutInflater.from(getContext()).inflate(R.layout.fg, null, false));
        addView(binding.getRoot(), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Starts hidden until a message arrives.
        setVisibility(GONE);
        hideRunnable = () -> hide();
    }

    private void hide() {
        setVisibility(GONE);
    }

    /**
     * A null list, no entries with source type 2, or empty content on the last such entry leaves
     * the view unchanged. Only the last matching entry is shown, e.g. types [2, 1, 2] show the
     * third entry. Unlike showMessage, it neither checks nor updates lastMessage, so the same
     * content is shown again and restarts the timer.
     */
    public void setData(List<StarRallyPollResponse.MessageDTO> messageDTOs) {
        if (messageDTOs == null){
            return;
        }
        List<StarRallyPollResponse.MessageDTO> list = new ArrayList<>();
        for (int i = 0; i < messageDTOs.size(); i++) {
            StarRallyPollResponse.MessageDTO messageDTO = messageDTOs.get(i);
            if (messageDTO != null){
                // The source type is a boxed value, so null is checked before the == 2 comparison
                // unboxes it.
                if (messageDTO.getSourceType() != null){
                    if (messageDTO.getSourceType() == 2){
                        list.add(messageDTO);
                    }
                }
            }
        }
        if (list.isEmpty()){
            return;
        }
        StarRallyPollResponse.MessageDTO last = list.get(list.size()-1);
        if (TextUtils.isEmpty(last.getContent())){
            return;
        }
        setVisibility(VISIBLE);
        binding.messageText.removeCallbacks(hideRunnable);
        binding.messageText.setText(last.getContent());
        binding.messageText.postDelayed(hideRunnable, 10000); // 10秒后隐藏
    }

    /**
     * 显示系统消息
     *
     * @param message 要显示的消息内容
     */
    public void showMessage(String message) {
        // 只有当消息不为空且与上次消息不同时才显示
        if (!TextUtils.isEmpty(message) && !message.equals(lastMessage)) {
            // Recorded only for showMessage's duplicate check; setData does not touch it.
            lastMessage = message;
            setVisibility(VISIBLE);
            binding.messageText.removeCallbacks(hideRunnable);
            binding.messageText.setText(message);
            binding.messageText.postDelayed(hideRunnable, 10000); // 10秒后隐藏
        }
    }
}
