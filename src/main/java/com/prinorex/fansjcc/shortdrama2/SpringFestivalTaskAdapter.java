/*
 * Lists festival tasks in a RecyclerView, one row per task inflated from R.layout.Bc. Taps on a
 * pending task are reported to the TaskClickListener given at construction. bind picks the row
 * icon from the task type, shows the description, reward and done count, and styles the action
 * text by whether the task is done today. Rows of the fourth type also replace the count line with
 * text whose last characters link to SpringInviteDetailActivity. The view holder is an inner class
 * so that its tap handling can reach the adapter's listener field.
 */
package com.prinorex.fansjcc.shortdrama2;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dataeye.design.utils.SDActivityUtils;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.activity.spingacts.SpringInviteDetailActivity;
import com.prinorex.fansjcc.callback.TaskClickListener;
import com.prinorex.fansjcc.data.response.SpringFestivalTaskResponse;
import com.prinorex.fansjcc.databinding.ItemSpringFestivalTaskBinding;
import com.prinorex.fansjcc.toast.BooleanUtils;

import java.util.List;

public class SpringFestivalTaskAdapter extends RecyclerView.Adapter<SpringFestivalTaskAdapter.SpringFestivalTaskViewHolder> {
    /**
     * Kept by reference and read on each bind and count, without copying.
     */
    public final List<SpringFestivalTaskResponse> tasks;

    public final TaskClickListener listener;

    public SpringFestivalTaskAdapter(List<SpringFestivalTaskResponse> tasks,TaskClickListener listener) {
        this.tasks = tasks;
        this.listener = listener;
    }

    @NonNull
    @Override
    public SpringFestivalTaskAdapter.SpringFestivalTaskViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.Bc, parent, false);
        return new SpringFestivalTaskViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SpringFestivalTaskAdapter.SpringFestivalTaskViewHolder holder, int position) {
        SpringFestivalTaskResponse item = tasks.get(position);
        holder.bind(item);
    }

    @Override
    public int getItemCount() {
        return tasks.size();
    }


    public class SpringFestivalTaskViewHolder extends RecyclerView.ViewHolder {
        public ItemSpringFestivalTaskBinding binding;


        public SpringFestivalTaskViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemSpringFestivalTaskBinding.bind(itemView);
        }

        public void bind(SpringFestivalTaskResponse springFestivalTaskResponse) {
            SpringFestivalTaskResponse item = springFestivalTaskResponse;
            final Context context = binding.getRoot().getContext();
            // The type checks run in order and the first match picks the icon. When none match,
            // this bind sets no image.
            if (BooleanUtils.isFirstType(item.getTaskType())) {
                binding.imageView.setImageDrawable(context.getDrawable(R.drawable.E7));
            } else if (BooleanUtils.isSecondType(item.getTaskType())) {
                binding.imageView.setImageDrawable(context.getDrawable(R.drawable.F7));
            } else if (BooleanUtils.isThirdType(item.getTaskType())) {
                binding.imageView.setImageDrawable(context.getDrawable(R.drawable.D7));
            }else if (BooleanUtils.isFourthType(item.getTaskType())) {
                binding.imageView.setImageDrawable(context.getDrawable(R.drawable.C7));
            }
            binding.fourthText.setText(item.getTaskDesc());
            binding.thirdText.setText(String.format(context.getString(R.string.U5),item.getRewardFireworks()+""));
            // Pending tasks get the O5 label with L0 text on an n0 background and the N5 count
            // text. Finished tasks get M5, with W text on f0, and T5. Both branches set text,
            // color and background, so a recycled row does not keep the other state's look.
            if (!item.isTodayDone()) {
                binding.firstText.setText(context.getString(R.string.O5));
                binding.firstText.setTextColor(context.getColor(R.color.L0));
                binding.firstText.setBackground(context.getDrawable(R.color.n0));
                binding.secondText.setText(String.format(context.getString(R.string.N5),item.getDoneCount()+""));
            }else {
                binding.firstText.setText(context.getString(R.string.M5));
                binding.firstText.setBackground(context.getDrawable(R.color.f0));
                binding.firstText.setTextColor(context.getColor(R.color.W));
                binding.secondText.setText(String.format(context.getString(R.string.T5),item.getDoneCount()+""));
            }

            // For the fourth type this block runs after the branch above. It overwrites the
            // firstText label with P5 and the secondText line with the link, while keeping the
            // colors already set.
            if (BooleanUtils.isFourthType(item.getTaskType())) {
                String content = String.format(context.getString(R.string.Q5),item.getDoneCount()+"");
                SpannableString ss = new SpannableString(content);
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        SpringInviteDetailActivity.launch(SDActivityUtils.getActivity(widget));
                    }


                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        // The link is drawn in the n0 color and underlined, on top of the default
                        // styling applied by super.
                        ds.setColor(context.getColor(R.color.n0));
                        ds.setUnderlineText(true);
                    }
                };
                // The last four characters become an underlined link
                int startIndex = ss.length() - 4;
                int endIndex = ss.length();
                ss.setSpan(clickableSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.firstText.setText(context.getString(R.string.P5));
                binding.secondText.setText(ss);
                // Without LinkMovementMethod the TextView would not pass taps on to the
                // ClickableSpan.
                binding.secondText.setMovementMethod(LinkMovementMethod.getInstance());
            }

            // The listener is set for every type and state; onTaskClick decides whether anything
            // happens.
            binding.firstText.setOnClickListener(view -> {
                onTaskClick(item,view);
            });

        }


        public final void onTaskClick(SpringFestivalTaskResponse item, View view) {
            // Taps on a task already done today are ignored, so the listener only hears about
            // pending tasks. The done state is read from the item captured at bind time.
            if (!item.isTodayDone())
                listener.onTaskClick(item);
        }
    }
}
