/*
 * Bottom sheet at 95% height that lists spring festival tasks from SpringFestivalTaskViewModel and
 * reacts to task taps. showTaskDialog stores the params as JSON in the arguments; initData parses
 * them and asks the view model for the task list and share data. initListener observes taskResult,
 * and each non-null list gets a new adapter. A tap opens the main tab, opens ShareDialog with
 * invite content, or opens the honor rank, depending on TaskTypeUtils. onDestroy publishes a
 * fireworks-count event so other screens can refresh.
 */
package com.prinorex.fansjcc.dialog4;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dataeye.design.utils.SDActivityUtils;
import com.dataeye.design.widget.bottomsheet.SDBottomSheetDialogFragment;
import com.google.gson.Gson;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.image.BitmapUtils;
import com.prinorex.fansjcc.shortdrama2.SpringFestivalTaskAdapter;
import com.prinorex.fansjcc.session.Navigator;
import com.prinorex.fansjcc.activity.main.MainActivity;
import com.prinorex.fansjcc.activity.spingacts.vm.SpringFestivalTaskViewModel;
import com.prinorex.fansjcc.data.local.SpringFestivalTaskParams;
import com.prinorex.fansjcc.data.response.SpringFestivalTaskResponse;
import com.prinorex.fansjcc.data.response.UserShareResponse;
import com.prinorex.fansjcc.databinding.DialogSpringFestivalTaskBinding;
import com.prinorex.fansjcc.callback.BaseCallBack;
import com.prinorex.fansjcc.toast.TaskTypeUtils;
import com.prinorex.fansjcc.toast.ToastUtils2;
import com.prinorex.fansjcc.listener.GuardedClickListener;
import com.prinorex.fansjcc.listener.DebouncedClickListener;
import com.prinorex.fansjcc.callback.TaskClickListener;
import com.prinorex.fansjcc.eventbus.ActivityEventBus;
import com.prinorex.fansjcc.eventbus.EventPayload;
import com.prinorex.share.ShareContent;

import java.util.List;

public class SpringFestivalTaskDialog extends SDBottomSheetDialogFragment {

    public DialogSpringFestivalTaskBinding binding;
    public SpringFestivalTaskParams params;
    /**
     * Created with new in the field initializer, so each dialog instance has its own view model,
     * tied to that instance.
     */
    public final SpringFestivalTaskViewModel viewModel = new SpringFestivalTaskViewModel();

    public static void showTaskDialog(FragmentManager fragment, SpringFestivalTaskParams springFestivalTaskParams) {
        SpringFestivalTaskDialog dialog = new SpringFestivalTaskDialog();
        Bundle bundle = new Bundle();
        Gson gson = new Gson();
        // Params travel as a JSON string so the arguments hold only a string; initData turns it
        // back into an object.
        String json = gson.toJson(springFestivalTaskParams);
        bundle.putString("params", json);
        dialog.setArguments(bundle);
        dialog.show(fragment, "ConfirmPGAssistanceDialog");
    }


    @NonNull
    @Override
    public View addContentView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.d4, null, false);
        binding = DialogSpringFestivalTaskBinding.bind(view);
        return view;
    }

    @Override
    public void init() {
        // The sheet takes 95% of the height; tapping the background image closes it.
        setHeightPercent(0.95f);
        binding.backgroundImage.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                dismiss();
            }
        });

        // Uses GuardedClickListener rather than the debounced one and opens the fireworks detail
        // from the view's activity.
        binding.titleText.setOnClickListener(new GuardedClickListener() {
            @Override
            public void onGuardedClick(View v) {
                Navigator.openFireWorkDetail(SDActivityUtils.getActivity(v));
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        Gson gson = new Gson();
        // Relies on the arguments set by showTaskDialog; the share-task path later reads params
        // for the drama name.
        params = gson.fromJson(getArguments().getString("params"), SpringFestivalTaskParams.class);
        viewModel.getTask();
        // Called here without a callback; share-task taps call it again with one to get the data
        // they use.
        viewModel.getUserShareData(null);
    }

    @Override
    public void initListener() {
        super.initListener();
        // Bound to the view lifecycle, so list updates stop once the view is destroyed.
        viewModel.taskResult.observe(getViewLifecycleOwner(),
                this::onTaskListChanged);
    }

    private void onTaskListChanged(List<SpringFestivalTaskResponse> list) {
        showTaskList(list);
    }

    /**
     * A null list is ignored; each non-null list replaces both the layout manager and the adapter.
     */
    public final void showTaskList(List<SpringFestivalTaskResponse> list) {
        if (list != null) {
            binding.taskList.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.taskList.setAdapter(new SpringFestivalTaskAdapter(list, new TaskClickListener() {
                @Override
                public void onTaskClick(SpringFestivalTaskResponse task) {
                    // Join and finish task types go to the honor rank. Home tasks open
                    // MainActivity on tab 0, share tasks fetch share data first, and any other
                    // type does nothing.
                    if (!TaskTypeUtils.isJoinTask(task.getTaskType())
                            && !TaskTypeUtils.isFinishTask(task.getTaskType())) {
                        if (TaskTypeUtils.isHomeTask(task.getTaskType())) {
                            Intent intent = new Intent(requireActivity(), MainActivity.class);
                            intent.putExtra("target_tab", 0);
                            startActivity(intent);
                        } else if (TaskTypeUtils.isShareTask(task.getTaskType())) {
                            // The dialog can close while the request is in flight, so the success
                            // path checks isAdded before using the context.
                            viewModel.getUserShareData(new BaseCallBack<UserShareResponse>() {
                                @Override
                                public void onSuccess3(UserShareResponse userShareData) {
                                    if (isAdded()) {
                                        Context context = requireContext();
                                        // The title inserts the drama name into R.string.R5, and
                                        // the path inserts the applet path and invite code id into
                                        // R.string.S5. Share type 0 makes ShareDialog hide its
                                        // second button.
                                        ShareContent content = new ShareContent.Builder()
                                                .title(String.format(context.getString(R.string.R5), params.getShortDramaName()))
                                                .description("")
                                                .bitmap(BitmapUtils.drawableToBitmap(context.getDrawable(R.drawable.y7)))
                                                .webUrl("https://www.share-page.example")
                                                .path(String.format(context.getString(R.string.S5), userShareData.getAppletPath(), userShareData.getInviteCodeId()))
                                                .shareType(0)
                                                .shareTarget("0")
                                                .build();
                                        // Uses the child fragment manager, so the share sheet is
                                        // attached to this dialog rather than to the activity.
                                        ShareDialog.showShareDialog(getChildFragmentManager(), content);
                                    }

                                }

                                @Override
                                public void onFailed(int code, String errorMessage) {
                                    // The failure toast shows the server message whether or not
                                    // the dialog is still attached.
                                    ToastUtils2.showShort(errorMessage);
                                }
                            });
                        }
                    } else {
                        Navigator.openHonorRank(requireActivity());
                    }
                }
            }));
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Published after super.onDestroy with a null payload on every destroy, including one
        // caused by recreation.
        ActivityEventBus.getInstance().publish("spring_fireworks_count_changed", new EventPayload<>(null));
    }
}
