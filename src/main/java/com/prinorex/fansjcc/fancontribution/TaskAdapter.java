/*
 * Binds each starlight task row: the task name, the reward as "+N", today's progress as
 * "count/limit" and a VIP badge. The row's icon and tap action come from a StarlightTask built
 * from the task id. A tap on an unfinished task that has a StarlightTask runs that task with the
 * listener, and only after that reports it through onTaskClick.
 */
package com.prinorex.fansjcc.fancontribution;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prinorex.fansjcc.H9.StarlightTask;
import com.prinorex.fansjcc.H9.StarlightTaskFactory;
import com.prinorex.fansjcc.I9.TaskActionListener;
import com.prinorex.fansjcc.data.response.GetUserStarlightTaskData;
import com.prinorex.fansjcc.databinding.ItemStarLightTaskBinding;
import com.prinorex.fansjcc.toast.BooleanUtils;

import java.util.List;

/**
 * Task rows of the my-star-light dialog. A tap runs the row's StarlightTask (by task id) and then
 * tells the listener which task was tapped.
 */
public class TaskAdapter extends RecyclerView.Adapter<TaskAdapter.TaskViewHolder> {
    public final List<GetUserStarlightTaskData.Task> tasks;

    public final TaskActionListener listener;

    public TaskAdapter(List<GetUserStarlightTaskData.Task> tasks, TaskActionListener listener) {
        this.tasks = tasks;
        this.listener = listener;
    }

    @NonNull
    @Override
    public TaskViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TaskViewHolder(ItemStarLightTaskBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TaskViewHolder holder, int position) {
        holder.bind(tasks.get(position));
    }

    @Override
    public int getItemCount() {
        return tasks.size();
    }

    public class TaskViewHolder extends RecyclerView.ViewHolder {
        public final ItemStarLightTaskBinding binding;

        public TaskViewHolder(@NonNull ItemStarLightTaskBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(GetUserStarlightTaskData.Task item) {
            // A new StarlightTask is built on every bind. When the result is null, the id has no
            // matching task, so this bind sets no icon and the row ignores taps.
            StarlightTask task = StarlightTaskFactory.create(item.getId());
            if (task != null) {
                binding.iconView.setImageResource(task.getIconRes());
            }
            binding.titleText.setText(item.getName());
            // For example, a reward of 10 shows as "+10".
            binding.valueText.setText("+" + item.getStarlightReward());
            // For example, 2 done out of a daily limit of 5 shows as "2/5".
            binding.countText.setText(item.getDailyCount() + "/" + item.getDailyLimit());
            binding.badgeIcon.setVisibility(BooleanUtils.isTrue(item.getGetVIPBonus()) ? View.VISIBLE : View.GONE);
            binding.getRoot().setOnClickListener(v -> {
                // Both task and item are captured from this bind. Completed tasks and ids without
                // a task ignore the tap.
                if (task == null || BooleanUtils.isTrue(item.getCompleted())) {
                    return;
                }
                // The task receives the tap's context, the row data and the listener. onTaskClick
                // runs only after execute returns.
                task.execute(v.getContext(), item, listener);
                listener.onTaskClick(task);
            });
        }
    }
}
