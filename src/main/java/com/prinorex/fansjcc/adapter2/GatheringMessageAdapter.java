/*
 * Lists Tencent IM messages for a gathering chat. Messages live in an ImMessageCache that
 * addMessages fills, and the row count and bound items are read from it on each call. Each row
 * shows the sender's nickname and a colon, coloured apart from the message text. A role tag is
 * added when the sender's id maps to an admin or owner role in senderRoles. The holder is an inner
 * class so bindMessage can read the adapter's current senderRoles.
 */
package com.prinorex.fansjcc.adapter2;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dataeye.design.utils.SDDisplayHelper;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.databinding.ItemStarLightGatheringSendMessageBinding;
import com.prinorex.fansjcc.session.ImMessageCache;
import com.prinorex.fansjcc.toast.BooleanUtils;
import com.prinorex.fansjcc.toast.LogUtils2;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMTextElem;

import java.util.HashMap;
import java.util.List;

public class GatheringMessageAdapter
      extends RecyclerView.Adapter<GatheringMessageAdapter.GatheringMessageViewHolder> {

  /**
   * Maps a message's sender id to a role value. It stays null until setSenderRoles is called, and
   * until then no row shows a role tag.
   */
  public HashMap<String, Integer> senderRoles;
  public ImMessageCache messageData;

  public GatheringMessageAdapter() {
    senderRoles = null;
    messageData = new ImMessageCache();
  }

  /**
   * Adds the messages to the cache, passing useTail through, and returns the count that
   * ImMessageCache.addMessages reports.
   */
  public int addMessages(boolean useTail, List<V2TIMMessage> messages) {
    return messageData.addMessages(useTail, messages);

  }

  @Override
  public int getItemCount() {
    return messageData.getMessages().size();
  }

  @Override
  public void onBindViewHolder(GatheringMessageViewHolder vh, int position) {
    V2TIMMessage item = messageData.getMessages().get(position);
    vh.bindMessage(position, item);
  }

  @Override
  public GatheringMessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View itemView =
          LayoutInflater.from(parent.getContext())
                .inflate(R.layout.qd, parent, false);

    return new GatheringMessageViewHolder(itemView);
  }

  public ImMessageCache getMessageData() {
    return messageData;
  }

  /**
   * Rows already on screen keep their old tags until rebound, since nothing here notifies the
   * adapter. A null map throws at the toString call in the log line.
   */
  public void setSenderRoles(HashMap<String, Integer> senderRoles) {
    this.senderRoles = senderRoles;
    LogUtils2.error("GatheringMessageAdapter", senderRoles.toString());
  }

  public class GatheringMessageViewHolder extends RecyclerView.ViewHolder {

    public ItemStarLightGatheringSendMessageBinding binding;

    public GatheringMessageViewHolder(View itemView) {
      super(itemView);
      binding = ItemStarLightGatheringSendMessageBinding.bind(itemView);
    }

    public void bindMessage(int position, V2TIMMessage message) {
      Context context = binding.getRoot().getContext();
      // Tag visibility and padding are reset on every bind because the holder is reused. A row
      // that last showed a tag would otherwise keep it for a sender with no role.
      binding.roleText.setVisibility(View.GONE);
      LogUtils2.error("GatheringMessageAdapter", "getUserID: " + message.getUserID());
      Integer role = null;
      // Senders missing from the map get a null role, which neither role check should treat as
      // admin or owner.
      if (senderRoles != null){
        role = senderRoles.get(message.getSender());
      }
      binding.messageText.setPadding(SDDisplayHelper.dpToPx(6),
            SDDisplayHelper.dpToPx(4),SDDisplayHelper.dpToPx(6),
            SDDisplayHelper.dpToPx(4));
      if (BooleanUtils.isAdmin(role)) {
        binding.roleText.setVisibility(View.VISIBLE);
        binding.roleText.setBackground(context.getDrawable(R.color.a));
        binding.roleText.setText(context.getString(R.string.vh));

        // Next to a visible tag, the left padding drops from 6dp to 2dp; the other sides keep the
        // 4dp/6dp/4dp defaults.
        binding.messageText.setPadding(SDDisplayHelper.dpToPx(2),
              SDDisplayHelper.dpToPx(4),SDDisplayHelper.dpToPx(6),
              SDDisplayHelper.dpToPx(4));
      } else if (BooleanUtils.isOwner(role)) {
        binding.roleText.setVisibility(View.VISIBLE);
        binding.roleText.setBackground(context.getDrawable(R.color.n));
        binding.roleText.setText(context.getString(R.string.uh));
        binding.messageText.setPadding(SDDisplayHelper.dpToPx(2),
              SDDisplayHelper.dpToPx(4),SDDisplayHelper.dpToPx(6),
              SDDisplayHelper.dpToPx(4));
      }
      // Non-text messages have no text element and show only the nickname prefix.
      String msgText = "";
      V2TIMTextElem textElem = message.getTextElem();
      if (textElem!= null){
        msgText = textElem.getText();
      }
      String nickName = message.getNickName();
      // String concatenation turns a null nickname into the text "null:".
      nickName =nickName +":";
      // For nickname "Ann" and text "hi", the builder holds "Ann:hi". Colour v0 covers 0 to 4
      // ("Ann:") and colour L0 covers 4 to 6 ("hi"). Exclusive spans do not grow when text is
      // inserted at their edges.
      SpannableStringBuilder builder = new SpannableStringBuilder(nickName + msgText);
      builder.setSpan(new ForegroundColorSpan(context.getColor(R.color.v0)),
            0,nickName.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      builder.setSpan(new ForegroundColorSpan(context.getColor(R.color.L0)),
            nickName.length(),builder.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      binding.messageText.setText(builder);
    }

  }


}
