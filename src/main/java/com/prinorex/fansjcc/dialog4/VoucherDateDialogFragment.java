/*
 * Shows a bottom sheet of calendar months for picking a voucher date. init parses the JSON params
 * argument and wires the close button. initData asks the activity-scoped ExchangeResourceViewModel
 * for the available dates. bindDates loads them into CalendarHelper, builds a seven-column grid
 * per non-empty month, and keeps a single selection across all months. Tapping the title publishes
 * the chosen day on ActivityEventBus under voucher_date_selected and closes the sheet.
 */
package com.prinorex.fansjcc.dialog4;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dataeye.design.utils.SDDisplayHelper;
import com.dataeye.design.widget.bottomsheet.SDBottomSheetDialogFragment;
import com.google.gson.Gson;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.image.CalendarHelper;
import com.prinorex.fansjcc.activity.voucher.viewmodel.ExchangeResourceViewModel;
import com.prinorex.fansjcc.data.model.DateDayItem;
import com.prinorex.fansjcc.data.params.DialogVoucherDateParams;
import com.prinorex.fansjcc.data.response.VoucherDateResponse;
import com.prinorex.fansjcc.databinding.DialogVoucherDateBinding;
import com.prinorex.fansjcc.callback.ItemClickListener;
import com.prinorex.fansjcc.adapter2.DateAdapter;
import com.prinorex.fansjcc.toast.BooleanUtils;
import com.prinorex.fansjcc.callback.BaseCallBack;
import com.prinorex.fansjcc.eventbus.ActivityEventBus;
import com.prinorex.fansjcc.eventbus.EventPayload;
import androidx.lifecycle.ViewModelProvider;
import com.prinorex.fansjcc.listener.DebouncedClickListener;

import java.util.ArrayList;
import java.util.List;

public class VoucherDateDialogFragment extends SDBottomSheetDialogFragment {


    public DialogVoucherDateBinding binding;

    public ExchangeResourceViewModel viewModel;
    /**
     * Parsed in init. Its resource type decides which months are built, and it is sent with the
     * lowest address id in the date request.
     */
    public DialogVoucherDateParams params;

    // 展示：用Helper生成
    public final CalendarHelper dateHelper = new CalendarHelper();

    // 选中的日期
    public static DateDayItem selectedDay;


    @Override
    public View addContentView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_voucher_date, null, false);
        binding = DialogVoucherDateBinding.bind(view);
        return view;
    }

    @Override
    public void init() {
        viewModel = new ViewModelProvider(requireActivity()).get(ExchangeResourceViewModel.class);
        // selectedDay is static and shared across instances, so each new dialog clears the
        // previous pick. Until a day is tapped, the title click publishes null.
        selectedDay = null;
        String param = getArguments().getString("params");
        params = new Gson().fromJson(param, DialogVoucherDateParams.class);
        setRadius(SDDisplayHelper.dpToPx(16), SDDisplayHelper.dpToPx(16), 0, 0);
        binding.closeImage.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                dismiss();
            }
        });
        setHeightPercent(0.9f);

    }

    @Override
    public void initData() {
        super.initData();
        // The result arrives through a callback, and dates are bound only in onSuccess3.
        viewModel.getResourceDate(params.getResourceType(), params.getLowestAddressId(), new BaseCallBack<VoucherDateResponse>() {
            @Override
            public void onSuccess3(VoucherDateResponse data) {
                bindDates(data);
            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });
    }


    /**
     * Null params show nothing. Otherwise the params travel as JSON in the arguments under the key
     * that init reads.
     */
    public static void showVoucherDate(FragmentManager manager, DialogVoucherDateParams params) {
        if (params != null) {
            String param = new Gson().toJson(params);
            // 创建新对话框
            VoucherDateDialogFragment loadDialog = new VoucherDateDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString("params", param);
            loadDialog.setArguments(bundle);
            loadDialog.show(manager, VoucherDialogFragment.class.getCanonicalName());
        }

    }

    public final void bindDates(VoucherDateResponse data) {
        // With no data or no time list, no grids are drawn, but the title listener below is still
        // set.
        if (data != null && data.getVouchTimeList() != null) {
            List<VoucherDateResponse.VouchTimeListDTO> vouchers = data.getVouchTimeList();
            dateHelper.loadVouchers(vouchers);
            // 生成展示数据
            List<List<DateDayItem>> allMonths;
            // Platform resources get every month buildAllMonths returns; other resource types get
            // threeMonths.
            if (BooleanUtils.isPlatformResource(params.getResourceType())) {
                allMonths = dateHelper.buildAllMonths();
            } else {
                allMonths = dateHelper.threeMonths();
            }
            // A flattened list of every day across all months, shared by each adapter's click
            // handler so one tap can update selection everywhere.
            List<DateDayItem> allDays = new ArrayList<>();
            for (List<DateDayItem> monthDays : allMonths) {
                allDays.addAll(monthDays);
            }
            // Clearing first keeps a repeated bind from stacking duplicate month grids.
            binding.dateContainer.removeAllViews();

            List<DateAdapter> allAdapter = new ArrayList<>();
            for (int i = 0; i < allMonths.size(); i++) {
                List<DateDayItem> daysOneMonth = allMonths.get(i);
                // Empty months are skipped, which also guarantees the get(0) below has a first day
                // to supply the month's yearMonth.
                if (daysOneMonth == null || daysOneMonth.isEmpty()) continue;


                RecyclerView rvMonth = new RecyclerView(getContext());
                binding.dateContainer.addView(rvMonth);
                // Seven columns per row; nested scrolling is off so the container holding all
                // months does the scrolling.
                rvMonth.setLayoutManager(new StaggeredGridLayoutManager(7, StaggeredGridLayoutManager.VERTICAL));
                rvMonth.setNestedScrollingEnabled(false);


                DateAdapter dateAdapter = new DateAdapter(daysOneMonth.get(0).getYearMonth(), daysOneMonth, new ItemClickListener<DateDayItem>() {
                    @Override
                    public void onItemClick(View view, DateDayItem day) {
                        // 记录选中日期，只保留该日期的选中状态
                        selectedDay = day;

                        for (int k = 0; k < allDays.size(); k++) {
                            // Compared by reference, so the tapped instance is marked even when
                            // another item holds equal data.
                            allDays.get(k).setSelected(allDays.get(k) == day);
                        }

                        // Every month's adapter is refreshed because the previous selection may
                        // sit in another month's grid.
                        for (int i = 0; i < allAdapter.size(); i++) {
                            allAdapter.get(i).notifyDataSetChanged();
                        }

                    }
                });
                allAdapter.add(dateAdapter);
                rvMonth.setAdapter(dateAdapter);
            }
        }
        // Tapping the title confirms the choice: it sends the current selectedDay, which may be
        // null, and then dismisses.
        binding.titleTextView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // 通知日期
                ActivityEventBus.getInstance().publish(
                        "voucher_date_selected",
                        new EventPayload<>(selectedDay));
                dismiss();
            }
        });
    }


}
