/*
 * Shows short dramas in a RecyclerView grid. Each cell has a cover image, a title, one tag and an
 * episode-count label, and taps go to an optional ItemClickListener. The tag comes from getTag. It
 * first runs the content-type string through parseList, which reads a JSON array or else splits on
 * separators, and takes the first non-blank entry with firstNonBlank. If that is empty it tries
 * the playlet tag list. Which of the tag, subtitle, overlay and info views are visible depends
 * only on whether each of the two labels is empty.
 */
package com.prinorex.fansjcc.adapter2;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.callback.ItemClickListener;
import com.prinorex.fansjcc.data.response.ActorShortDramasResponse;
import com.prinorex.fansjcc.databinding.ItemActorShortDramaGridBinding;
import com.prinorex.fansjcc.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class ActorShortDramaAdapter extends RecyclerView.Adapter<ActorShortDramaAdapter.DramaViewHolder> {
    /**
     * Held by reference, not copied, and read again on every bind. Changes to the list only show
     * after a notify call.
     */
    public final List<ActorShortDramasResponse> items;
    /**
     * May be null; dispatchClick checks it before each call.
     */
    public final ItemClickListener<ActorShortDramasResponse> itemClickListener;

    public ActorShortDramaAdapter(List<ActorShortDramasResponse> items,
                                  ItemClickListener<ActorShortDramasResponse> itemClickListener) {
        this.items = items;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull DramaViewHolder holder, int position) {
        holder.bindItem(items.get(position));
    }

    @NonNull
    @Override
    public DramaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.V7, parent, false);
        return new DramaViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero cells, so onBindViewHolder never reads it.
        return items == null ? 0 : items.size();
    }


    public class DramaViewHolder extends RecyclerView.ViewHolder {


        public final ItemActorShortDramaGridBinding binding;
        public DramaViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemActorShortDramaGridBinding.bind(itemView);
        }

        public void bindItem(ActorShortDramasResponse item) {
            ImageLoader.loadImage(binding.coverImage, item.getCover());
            binding.titleText.setText(item.getPlayletName());

            // An empty string here means no tag. It controls the visibility flags below.
            String tag = getTag(item);
            // The raw episode value is formatted through string J7 only when it is non-empty.
            // Otherwise it stays "" and hasEpisode is false.
            String totalEpisode = TextUtils.isEmpty(item.getTotalEpisode())
                    ? ""
                    : binding.getRoot().getContext().getString(R.string.J7, item.getTotalEpisode());

            boolean hasTag = !TextUtils.isEmpty(tag);
            boolean hasEpisode = !TextUtils.isEmpty(totalEpisode);
            // With tag "Romance" and no episode count: durationText and infoLayout are visible,
            // while overlayView and subtitleText are gone. With neither label, the whole info
            // layout is gone.
            binding.durationText.setVisibility(hasTag ? View.VISIBLE : View.GONE);
            binding.overlayView.setVisibility(hasTag && hasEpisode ? View.VISIBLE : View.GONE);
            binding.subtitleText.setVisibility(hasEpisode ? View.VISIBLE : View.GONE);
            binding.infoLayout.setVisibility(hasTag || hasEpisode ? View.VISIBLE : View.GONE);

            binding.durationText.setText(tag);
            binding.subtitleText.setText(totalEpisode);
            // The lambda captures this item. Rebinding a recycled view replaces the listener, so
            // taps report the current item.
            binding.getRoot().setOnClickListener(v -> dispatchClick(item, v));
        }

        private void dispatchClick(ActorShortDramasResponse item, View view) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(view, item);
            }
        }

        /**
         * Content types win over playlet tags. "" comes back only when both give no non-blank
         * value.
         */
        public final String getTag(ActorShortDramasResponse item) {
            String displayTag = firstNonBlank(parseList(item.getContentTypes()));
            if (!TextUtils.isEmpty(displayTag)) {
                return displayTag;
            }

            displayTag = firstNonBlank(item.getPlayletTags());
            if (!TextUtils.isEmpty(displayTag)) {
                return displayTag;
            }

            return "";
        }

        /**
         * Returns trimmed, non-blank entries and never null. For example, ["A"," ","B"] gives [A,
         * B], and the plain text A，B/C|D gives [A, B, C, D].
         */
        public final List<String> parseList(String value) {
            List<String> result = new ArrayList<>();
            if (TextUtils.isEmpty(value)) {
                return result;
            }

            String content = value.trim();
            if (content.startsWith("[") && content.endsWith("]")) {
                try {
                    JSONArray jsonArray = new JSONArray(content);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        String item = jsonArray.optString(i);
                        if (!TextUtils.isEmpty(item) && !TextUtils.isEmpty(item.trim())) {
                            result.add(item.trim());
                        }
                    }
                    // An array with no non-blank entries does not return empty here. It falls
                    // through to the splitting path.
                    if (!result.isEmpty()) {
                        return result;
                    }
                } catch (JSONException ignored) {
                    // 接口字段是字符串，解析失败时走兜底切割。
                }
            }

            // Brackets and double quotes are stripped so bracketed text can still be split.
            // Splitting uses an ASCII comma, a full-width comma, a slash or a pipe.
            String pure = content.replace("[", "").replace("]", "").replace("\"", "");
            for (String item : pure.split("[,，/|]")) {
                if (!TextUtils.isEmpty(item) && !TextUtils.isEmpty(item.trim())) {
                    result.add(item.trim());
                }
            }
            return result;
        }

        /**
         * Returns the first entry that is not empty or only whitespace, trimmed. A null or empty
         * list, or a list of blanks, gives "".
         */
        public final String firstNonBlank(List<String> values) {
            if (values == null || values.isEmpty()) {
                return "";
            }
            for (String value : values) {
                if (!TextUtils.isEmpty(value) && !TextUtils.isEmpty(value.trim())) {
                    return value.trim();
                }
            }
            return "";
        }
    }

}
