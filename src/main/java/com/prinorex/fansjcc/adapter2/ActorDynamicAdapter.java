/*
 * Binds actor news entries to rows that pair an icon with a sentence whose number is coloured. For
 * types 1 and 3 a horizontal strip of post images appears under the text, and type 2 shows a strip
 * of fans instead. Each branch picks its own icon, format string, highlight range and strip
 * content, and sets the click target of the title link. The nickname for types 1 and 3, and the
 * celebrity id sent on a type 1 title click, come from the actor set through setActorInfo. That
 * actor must be set before rows of those types bind.
 */
package com.prinorex.fansjcc.adapter2;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dataeye.design.utils.SDDisplayHelper;
import com.prinorex.fansjcc.data.params.ActorMedalWallParams;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.image.NumberFormatter;
import com.prinorex.fansjcc.session.Navigator;
import com.prinorex.fansjcc.data.response.ActorInfoResponse;
import com.prinorex.fansjcc.data.response.ActorListNewsResponse;
import com.prinorex.fansjcc.databinding.ItemActorDynamicItemBinding;
import com.prinorex.fansjcc.eventbus.ActivityEventBus;
import com.prinorex.fansjcc.eventbus.EventPayload;
import com.prinorex.fansjcc.toast.ViewUtils;

import java.util.List;

public class ActorDynamicAdapter extends RecyclerView.Adapter<ActorDynamicAdapter.ViewHolder> {
    /**
     * The caller's list is stored as given and read on every bind and count. Any change to it
     * needs a notify call from the owner before it shows.
     */
    private final List<ActorListNewsResponse> newsList;
    /**
     * Null until setActorInfo runs. bind reads it for types 1 and 3, and onWatchMoreClick reads it
     * on a type 1 title click.
     */
    private ActorInfoResponse actorInfo;

    public ActorDynamicAdapter(List<ActorListNewsResponse> newsList) {
        this.newsList = newsList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_actor_dynamic_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(newsList.get(position));
    }

    @Override
    public int getItemCount() {
        return newsList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemActorDynamicItemBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemActorDynamicItemBinding.bind(itemView);
        }

        /**
         * Holders are recycled, so visibility is reset before the type branch runs. A row whose
         * type is not 1, 2, 3 or 6 keeps the icon, text, strip and click listener of whatever row
         * this holder showed before.
         */
        public void bind(ActorListNewsResponse itemData) {
            Context context = binding.getRoot().getContext();
            // Passing false undoes the true calls that the type 3 and 6 branches make, when a
            // recycled holder last showed one of those rows.
            ViewUtils.setGoneWhen(binding.titleText, false);
            ViewUtils.setGoneWhen(binding.imageList, false);
            binding.titleText.setText(context.getString(R.string.actor_dynamic_watch_more));
            // New params on every bind. MATCH_CONSTRAINT width with start and end constraints
            // stretches the text between the icon and the title.
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.topToTop = binding.imageView.getId();
            // Types 3 and 6 hide the title link. Their text is also tied to the icon's bottom, so
            // with both top and bottom constrained it sits centred against the icon.
            if (itemData.getType() == 3 || itemData.getType() == 6) {
                layoutParams.bottomToBottom = binding.imageView.getId();
            }
            layoutParams.startToEnd = binding.imageView.getId();
            layoutParams.endToStart = binding.titleText.getId();
            layoutParams.leftMargin = SDDisplayHelper.dpToPx(12);
            binding.contentText.setLayoutParams(layoutParams);
            if (itemData.getType() == 1) {
                binding.imageView.setImageDrawable(context.getDrawable(R.drawable.ic_actor_dynamic_post));
                // The format receives the actor nickname, then the post count already turned into
                // a display string.
                String text = String.format(context.getString(R.string.actor_dynamic_post_format), actorInfo.getNickname(), NumberFormatter.formatCountString(itemData.getPostCount()));
                SpannableStringBuilder builder = new SpannableStringBuilder(text);
                int color = context.getColor(R.color.actor_dynamic_post_highlight);
                // Colours the count and assumes it ends 3 characters before the end of the
                // formatted text. The range uses the formatted count's length. Example: text
                // length 20 with count "12" gives span 15..17.
                builder.setSpan(
                        new ForegroundColorSpan(color),
                        builder.length() - 3 - NumberFormatter.formatCountString(itemData.getPostCount()).length(),
                        builder.length() - 3,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                );
                binding.contentText.setText(builder);
                // The 42 dp start padding lines the strip up under the text rather than under the
                // icon.
                binding.imageList.setPadding(SDDisplayHelper.dpToPx(42), 0, 0, 0);
                // A new adapter and layout manager are created on every bind. The strip always
                // matches this row's post id and images, even on a recycled holder.
                binding.imageList.setAdapter(new ImageListAdapter(itemData.getPostId(), itemData.getImageList()));
                binding.imageList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                // The title link publishes an event carrying the actor's celebrity id, not the
                // entry's id.
                binding.titleText.setOnClickListener(view -> onWatchMoreClick(view));
            } else if (itemData.getType() == 2) {
                binding.imageView.setImageDrawable(context.getDrawable(R.drawable.ic_actor_dynamic_interaction));
                // Only the formatted interaction count goes into the string; no nickname is used
                // for this type.
                String text = String.format(String.format(context.getString(R.string.actor_dynamic_interaction_format), NumberFormatter.formatCountString(itemData.getInteractionCount())));
                SpannableStringBuilder builder = new SpannableStringBuilder(text);
                int color = context.getColor(R.color.actor_dynamic_interaction_highlight);
                // The highlight starts at fixed index 6 and covers the count's length, so the
                // count must sit right after the first six characters of the format. Example:
                // count "345" colours characters 6..9.
                builder.setSpan(
                        new ForegroundColorSpan(color),
                        6,
                        6 + NumberFormatter.formatCountString(itemData.getInteractionCount()).length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                );
                binding.contentText.setText(builder);

                // This strip is padded 33 dp instead of the 42 dp used by the image strips.
                binding.imageList.setPadding(SDDisplayHelper.dpToPx(33), 0, 0, 0);
                binding.imageList.setAdapter(new FansListInteractionAdapter(itemData.getTopFans()));
                binding.imageList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                // The title link here opens the medal wall for the entry's own celebrity id.
                binding.titleText.setOnClickListener(view -> openCelebrity(context, itemData, view));
            } else if (itemData.getType() == 3) {
                binding.imageView.setImageDrawable(context.getDrawable(R.drawable.ic_actor_dynamic_like));
                String text = String.format(context.getString(R.string.actor_dynamic_like_format), actorInfo.getNickname(), NumberFormatter.formatCountString(itemData.getLikeCount()));
                SpannableStringBuilder builder = new SpannableStringBuilder(text);
                int color = context.getColor(R.color.actor_dynamic_highlight);
                builder.setSpan(
                        new ForegroundColorSpan(color),
                        builder.length() - 3 - NumberFormatter.formatCountString(itemData.getLikeCount()).length(),
                        builder.length() - 3,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                );
                binding.contentText.setText(builder);
                // The like row has no title link, so the content text spans to the end constraint
                // and sits centred on the icon.
                ViewUtils.setGoneWhen(binding.titleText, true);
                binding.imageList.setPadding(SDDisplayHelper.dpToPx(42), 0, 0, 0);
                binding.imageList.setAdapter(new ImageListAdapter(itemData.getPostId(), itemData.getImageList()));
                binding.imageList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            } else if (itemData.getType() == 6) {
                binding.imageView.setImageDrawable(context.getDrawable(R.drawable.ic_actor_dynamic_rank));
                String text = String.format(context.getString(R.string.actor_dynamic_rank_format), itemData.getRank());
                SpannableStringBuilder builder = new SpannableStringBuilder(text);
                int color =context.getColor(R.color.actor_dynamic_highlight);
                // The highlight ends one character before the end and covers the rank text.
                // Example: a text of length 10 with rank "5" colours characters 8..9.
                builder.setSpan(
                        new ForegroundColorSpan(color),
                        builder.length()-1 - itemData.getRank().length(),
                        builder.length()-1,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                );
                binding.contentText.setText(builder);
                ViewUtils.setGoneWhen(binding.titleText, true);
                // Only the visibility changes; the strip keeps the adapter it was last given.
                ViewUtils.setGoneWhen(binding.imageList, true);
            }
        }

        /**
         * Publishes the named event on the activity event bus with the actor's celebrity id as
         * payload. It fails if setActorInfo has not been called.
         */
        private void onWatchMoreClick(View view) {
            ActivityEventBus.getInstance().publish("actor_dynamic_add_post_watch_more", new EventPayload<>(actorInfo.getCelebrityId()));
        }

        /**
         * Opens the actor medal wall for the entry's celebrity id. The other two arguments are
         * passed as 0 and null.
         */
        private static void openCelebrity(Context context, ActorListNewsResponse newsResponse, View view) {
            Navigator.openActorMedalWall(context, new ActorMedalWallParams(0, newsResponse.getCelebrityId(), null));
        }
    }

    /**
     * No notify call is made here, so rows that are already bound keep their old nickname until
     * they rebind.
     */
    public void setActorInfo(ActorInfoResponse data) {
        actorInfo = data;
    }
}
