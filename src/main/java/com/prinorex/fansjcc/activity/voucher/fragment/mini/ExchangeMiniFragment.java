/*
 * Drives the voucher-exchange form. A resource-detail response from ExchangeResourceViewModel
 * decides which fields are shown and which click listeners are attached. The user then picks
 * actors, a date, and either a location or a splash resource type, depending on the voucher type.
 * Choices come back through three routes: activity result 1001 for actors, ActivityEventBus events
 * for date and location, and the picker callback for the type. All of them are stored as fields on
 * the view model, and each user choice ends in refreshConfirmButton, which enables confirming only
 * when every input the voucher type needs is present.
 */
package com.prinorex.fansjcc.activity.voucher.fragment.mini;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dataeye.base.ui.BaseVMFragment;
import com.dataeye.design.widget.picker.SDPicker;
import com.google.gson.Gson;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.activity.main.fragment.starlight.search.SearchAddActorActivity;
import com.prinorex.fansjcc.activity.voucher.viewmodel.ExchangeResourceViewModel;
import com.prinorex.fansjcc.adapter2.ActorAdapter2;
import com.prinorex.fansjcc.callback.BaseCallBack;
import com.prinorex.fansjcc.data.local.SearchAddActorData;
import com.prinorex.fansjcc.data.message.VoucherLocationMessage;
import com.prinorex.fansjcc.data.model.DateDayItem;
import com.prinorex.fansjcc.data.params.DialogConfirmExchangeVoucherParams;
import com.prinorex.fansjcc.data.request.ExchangeResourceRequest;
import com.prinorex.fansjcc.data.response.GetResourceDetailResponse;
import com.prinorex.fansjcc.data.response.VoucherDateResponse;
import com.prinorex.fansjcc.databinding.FragmentExchangeMiniBinding;
import com.prinorex.fansjcc.dialog2.DialogHelper;
import com.prinorex.fansjcc.callback.DialogCallback;
import com.prinorex.fansjcc.eventbus.ActivityEventBus;
import com.prinorex.fansjcc.eventbus.EventPayload;
import com.prinorex.fansjcc.callback.ItemClickListener;
import com.prinorex.fansjcc.listener.DebouncedClickListener;
import com.prinorex.fansjcc.toast.BooleanUtils;
import com.prinorex.fansjcc.util3.IntegerUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ExchangeMiniFragment extends BaseVMFragment<FragmentExchangeMiniBinding, ExchangeResourceViewModel> {
    /**
     * Created in initView; onActivityResult calls notifyDataSetChanged on it after refilling the
     * view model's actor list in place.
     */
    public ActorAdapter2 adapter;

    @Override
    public void initView(View view) {
        binding.b.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // Each item click re-runs refreshActorSection, which re-evaluates the empty-list layout
        // and the confirm button.
        adapter = new ActorAdapter2(viewModel.searchAddActorData.getActorInfos(), new ItemClickListener<SearchAddActorData.ActorInfo>() {
            @Override
            public void onItemClick(View view, SearchAddActorData.ActorInfo actorInfo) {
                refreshActorSection();
            }
        });

        // These are the starting labels; bindResourceDetail replaces the binding.h and binding.d
        // labels once the voucher type is known.
        binding.g.setText(viewModel.asteriskProcessingAtBeginning(getContext(), getContext().getString(R.string.X4)));
        binding.h.setText(viewModel.asteriskProcessingAtBeginning(getContext(), getContext().getString(R.string.Z4)));
        binding.f.setText(viewModel.asteriskProcessingAtBeginning(getContext(), getContext().getString(R.string.W4)));
        binding.d.setText(viewModel.asteriskProcessingAtBeginning(getContext(), getContext().getString(R.string.T4)));
        binding.b.setAdapter(adapter);

        // Run once here so the hint, the visibility and the binding.e listener are in place before
        // any actor is chosen.
        refreshActorSection();
    }

    /** 供同包的点击事件类读取 ViewModel **/
    ExchangeResourceViewModel getExchangeViewModel() {
        return viewModel;
    }

    /**
     * Called from the detail LiveData observer each time a response arrives; a null response
     * leaves the current form as it is.
     */
    private void bindResourceDetail(GetResourceDetailResponse response) {
        if (response == null) {
            return;
        }
        Integer voucherType = response.getVoucherType();
        // Types other than the one IntegerUtils.isSpecialValue accepts load their dates straight
        // away; that special type must first have a splash resource type, whose dates are loaded
        // further down.
        if (!IntegerUtils.isSpecialValue(voucherType)) {
            viewModel.getResourceDate(response.getVoucherType(), null, null);
        }
        binding.p.bindDetail(response);
        binding.i.updateExplainText(response.getVoucherType());

        // The two branches mirror each other: the location branch hides g, l and m and shows f, j
        // and k, and the special branch does the reverse. Any other type keeps whatever visibility
        // the views already have.
        if (BooleanUtils.isLocationType(voucherType)) {
            /** 需要选择地点的兑换类型 **/
            binding.g.setVisibility(View.GONE);
            binding.l.setVisibility(View.GONE);
            binding.m.setVisibility(View.GONE);

            binding.h.setText(viewModel.asteriskProcessingAtBeginning(getContext(), getContext().getString(R.string.a5)));
            binding.f.setVisibility(View.VISIBLE);
            binding.j.setVisibility(View.VISIBLE);
            binding.k.setVisibility(View.VISIBLE);
            binding.d.setText(viewModel.asteriskProcessingAtBeginning(getContext(), getContext().getString(R.string.U4)));
        } else if (IntegerUtils.isSpecialValue(voucherType)) {
            /** 需要选择资源类型的兑换类型 **/
            binding.g.setVisibility(View.VISIBLE);
            binding.l.setVisibility(View.VISIBLE);
            binding.m.setVisibility(View.VISIBLE);

            binding.f.setVisibility(View.GONE);
            binding.j.setVisibility(View.GONE);
            binding.k.setVisibility(View.GONE);
            binding.h.setText(viewModel.asteriskProcessingAtBeginning(getContext(), getContext().getString(R.string.Z4)));
            binding.d.setText(viewModel.asteriskProcessingAtBeginning(getContext(), getContext().getString(R.string.T4)));

            // A splash type picked earlier is kept when the detail is delivered again, so its
            // label is restored and its dates are reloaded.
            if (viewModel.selectedSplashResourceType != null) {
                binding.l.setText(getResourceTypeLabel(viewModel.selectedSplashResourceType));
                viewModel.getResourceDate(viewModel.selectedSplashResourceType, null, null);
            }

        }

        // Once the voucher is exchanged, the listeners on l, m, n, j and e are removed.
        // refreshActorSection attaches a new listener to e later, which is why that handler checks
        // the status again itself.
        if (BooleanUtils.isExchanged(response.getVoucherStatus())) {
            /** 已经兑换过了 **/
            binding.c.setText(getString(R.string.E4));
            binding.l.setOnClickListener(null);
            binding.m.setOnClickListener(null);
            binding.n.setOnClickListener(null);
            binding.j.setOnClickListener(null);
            binding.e.setOnClickListener(null);
        } else {
            binding.c.setText(getString(R.string.D4));
            /** 资源类型点击事件 **/
            OptionPickerClickListener optionPickerClickListener = new OptionPickerClickListener(ExchangeMiniFragment.this);
            // One listener instance serves both l and m.
            binding.l.setOnClickListener(optionPickerClickListener);
            binding.m.setOnClickListener(optionPickerClickListener);

            /** 日期点击事件 **/
            VoucherDateClickListener dateClickListener = new VoucherDateClickListener(ExchangeMiniFragment.this, voucherType);
            binding.n.setOnClickListener(dateClickListener);
            /** 地点点击事件  **/
            VoucherLocationClickListener locationClickListener = new VoucherLocationClickListener(ExchangeMiniFragment.this, response);
            binding.j.setOnClickListener(locationClickListener);
        }
    }

    /**
     * Resets the button to the R.color.f0 look with no listener first, so every early return below
     * leaves it unusable. Every input change re-runs this method.
     */
    private void refreshConfirmButton() {
        binding.c.setBackground(getContext().getDrawable(R.color.f0));
        binding.c.setTextColor(getContext().getColor(R.color.T));
        binding.c.setOnClickListener(null);

        GetResourceDetailResponse detailResponse = viewModel.getResourceDetailResponse.getValue();
        // Every voucher type needs a loaded detail, a non-empty date and at least one actor.
        if (detailResponse == null ||
                TextUtils.isEmpty(viewModel.selectedVouchDate) ||
                viewModel.searchAddActorData.getActorInfos().isEmpty()) {
            return;
        }

        // Location-type vouchers also need a location, and special-type vouchers also need a
        // splash resource type.
        if (BooleanUtils.isLocationType(detailResponse.getVoucherType()) && viewModel.locationInfo == null) {
            return;
        }
        if (IntegerUtils.isSpecialValue(detailResponse.getVoucherType()) && viewModel.selectedSplashResourceType == null) {
            return;
        }

        binding.c.setBackground(getContext().getDrawable(R.color.n0));
        binding.c.setTextColor(getContext().getColor(R.color.L0));

        /** 设置确定按钮的点击事件 **/
        binding.c.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Nicknames are collected at click time, so the dialog shows the current actor
                // list.
                final List<String> nameList = new ArrayList<>();
                for (int i = 0; i < viewModel.searchAddActorData.getActorInfos().size(); i++) {
                    nameList.add(viewModel.searchAddActorData.getActorInfos().get(i).getNickName());
                }

                String location = null;
                if (viewModel.locationInfo != null) {
                    location = viewModel.locationInfo.getLocation();
                }
                DialogConfirmExchangeVoucherParams params = new DialogConfirmExchangeVoucherParams(viewModel.selectedVouchDate, nameList, location);
                DialogHelper.showConfirmExchangeVoucherDialog(requireContext(), params, new DialogCallback() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        dialog.dismiss();

                        // The request is built from view-model state at confirm time. The location
                        // id and the resource type are set only when they were chosen, so types
                        // that don't use them send neither.
                        ExchangeResourceRequest request = new ExchangeResourceRequest();
                        GetResourceDetailResponse value = viewModel.getResourceDetailResponse.getValue();
                        request.setVoucherId(value.getVoucherId());
                        List<String> celebrityIds = new ArrayList<>();
                        for (int i = 0; i < viewModel.searchAddActorData.getActorInfos().size(); i++) {
                            celebrityIds.add(viewModel.searchAddActorData.getActorInfos().get(i).getCelebrityId());
                        }
                        request.setCelebrityIds(celebrityIds);
                        if (viewModel.locationInfo != null) {
                            request.setLowestAddressId(viewModel.locationInfo.getLocationId());
                        }
                        request.setDeliveryDate(viewModel.selectedVouchDate);
                        if (viewModel.selectedSplashResourceType != null) {
                            request.setResourceType(viewModel.selectedSplashResourceType);
                        }
                        viewModel.exchangeResource(request);
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                        dialog.dismiss();
                    }
                });
            }
        });
    }


    @Override
    public void initListener() {
        super.initListener();

        /** 获取兑换详情接口监听 **/
        viewModel.getResourceDetailResponse.observe(this, response -> {
            bindResourceDetail(response);
        });

        /***  回调的参与日期信息获取 ***/
        ActivityEventBus.getInstance().addSubscriber(requireActivity(), "voucher_date_selected", new ActivityEventBus.Subscriber<DateDayItem>() {
            @Override
            public void onEvent(String eventName, EventPayload<DateDayItem> eventPayload) {
                DateDayItem value = eventPayload.getValue();
                if (value != null) {
                    viewModel.selectedVouchDate = value.getLocalDate();
                    binding.n.setText(value.getLocalDate());
                    binding.o.setImageDrawable(getContext().getDrawable(R.drawable.i8));
                    binding.o.setOnClickListener(new DebouncedClickListener() {
                        @Override
                        public void onDebouncedClick(View v) {
                            clearSelectedDate();
                            refreshConfirmButton();
                        }
                    });
                }
                refreshConfirmButton();
            }
        });

        /** 监听返回的地点信息 **/
        ActivityEventBus.getInstance().addSubscriber(requireActivity(), "voucher_location_selected", new ActivityEventBus.Subscriber<VoucherLocationMessage>() {
            @Override
            public void onEvent(String eventName, EventPayload<VoucherLocationMessage> eventPayload) {
                // Assigned before the null check, so a null payload also drops any earlier
                // location. A set location reloads the dates for it, and refreshDatesByLocation's
                // callback then re-evaluates the button; a null payload re-evaluates the button
                // directly.
                viewModel.locationInfo = eventPayload.getValue();
                if (viewModel.locationInfo != null) {
                    binding.j.setText(viewModel.locationInfo.getLocation());
                    binding.k.setImageDrawable(getContext().getDrawable(R.drawable.i8));
                    binding.k.setOnClickListener(new DebouncedClickListener() {
                        @Override
                        public void onDebouncedClick(View v) {
                            viewModel.locationInfo = null;
                            binding.j.setText("");
                            binding.k.setImageDrawable(getContext().getDrawable(R.drawable.Z6));
                            binding.k.setImageDrawable(null);
                            // Clearing the location reloads dates without a location filter.
                            // Through validateSelectedDate, this can also drop the selected date.
                            refreshDatesByLocation(null);
                            refreshConfirmButton();
                        }
                    });
                    refreshDatesByLocation(viewModel.locationInfo.getLocationId());
                } else {
                    refreshConfirmButton();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 is the request code refreshActorSection uses, and the picked actors come back as
        // JSON under the same "params" key that was sent. The button is re-evaluated even when no
        // data came back.
        if (requestCode == 1001) {
            String dataStr = data != null ? data.getStringExtra("params") : null;
            if (dataStr != null) {
                SearchAddActorData dataDTO = new Gson().fromJson(dataStr, SearchAddActorData.class);
                if (dataDTO != null) {
                    viewModel.searchAddActorData.getActorInfos().clear();
                    viewModel.searchAddActorData.getActorInfos().addAll(dataDTO.getActorInfos());
                    adapter.notifyDataSetChanged();
                    refreshActorSection();
                }
            }
            refreshConfirmButton();
        }
    }

    /**
     * Reloads the available dates, filtered by locationId or unfiltered when it is null, then
     * drops the selected date if it is no longer offered. Success and failure both end in
     * refreshConfirmButton; with no detail loaded there is nothing to query, so only the button is
     * refreshed.
     */
    public final void refreshDatesByLocation(Long locationId) {
        GetResourceDetailResponse detailResponse = viewModel.getResourceDetailResponse.getValue();
        if (detailResponse == null) {
            refreshConfirmButton();
            return;
        }
        // Queries with the detail's voucher type, not with the splash type.
        viewModel.refreshResourceDateByAddress(detailResponse.getVoucherType(), locationId, new BaseCallBack<VoucherDateResponse>() {
            @Override
            public void onSuccess3(VoucherDateResponse response) {
                validateSelectedDate(response);
                refreshConfirmButton();
            }

            @Override
            public void onFailed(int code, String message) {
                refreshConfirmButton();
            }
        });
    }

    /**
     * Offers two labels in a fixed order, N4 then M4, where index 1 stands for the type
     * BooleanUtils.isSecondaryType accepts. The current type, if there is one, is preselected.
     */
    public final void showTypePicker() {
        List<String> dataList = Arrays.asList(
                getString(R.string.N4),
                getString(R.string.M4)
        );
        String defaultValue = null;
        if (viewModel.selectedSplashResourceType != null) {
            defaultValue = dataList.get(BooleanUtils.isSecondaryType(viewModel.selectedSplashResourceType) ? 1 : 0);
        }

        /** 拉起选择 **/
        ExchangeMiniFragment fragment = ExchangeMiniFragment.this;
        SDPicker.OptionPickerBuilder builder = new SDPicker.OptionPickerBuilder(
                requireContext())
                .setTitleText(getString(R.string.fc))
                .setData(dataList)
                .setOnOptionPickedListener((position, value) -> fragment.onResourcePicked(dataList, position, value));

        if (defaultValue != null) {
            builder.setDefaultValue(defaultValue);
        }
        builder.build().show();
    }

    /**
     * Position 1 maps to type 7 with the second label; any other position maps to type 4 with the
     * first. Example: picking the M4 row calls applySplashResourceType(7, the M4 text).
     */
    public final void onResourcePicked(List<String> dataList, int position, Object value) {
        applySplashResourceType(position == 1 ? 7 : 4, dataList.get(position == 1 ? 1 : 0));
    }

    /**
     * Picking the same type again does nothing. Example: switching from 4 to 7 clears the date
     * when IntegerUtils.isDifferent reports a change, stores 7, relabels binding.l, reloads the
     * dates for 7 and re-evaluates the button.
     */
    public final void applySplashResourceType(int resourceType, String displayText) {
        Integer oldSplashType = viewModel.selectedSplashResourceType;
        // The null check must come first, because comparing a null Integer with an int unboxes it
        // and throws a NullPointerException.
        if (oldSplashType == null || oldSplashType != resourceType) {
            if (IntegerUtils.isDifferent(oldSplashType, resourceType)) {
                clearSelectedDate();
            }
            viewModel.selectedSplashResourceType = resourceType;
            binding.l.setText(displayText);
            // No callback is passed, so validateSelectedDate doesn't run for this reload; the date
            // clearing above handles the type change instead.
            viewModel.refreshResourceDateByAddress(resourceType, null, null);
            refreshConfirmButton();
        }
    }

    /**
     * The inverse of the picker's labels, used when bindResourceDetail restores a type chosen
     * earlier.
     */
    public final String getResourceTypeLabel(int resourceType) {
        if (BooleanUtils.isSecondaryType(resourceType)) {
            return getString(R.string.M4);
        } else {
            return getString(R.string.N4);
        }
    }

    /**
     * Keeps the selected date only if the response lists it with isFlag true. Nothing is checked
     * when no date is selected or the list is null, while an empty list clears the date. Example:
     * a selected date that is absent, or present but flagged false, leads to clearSelectedDate.
     */
    public final void validateSelectedDate(@Nullable VoucherDateResponse response) {
        if (TextUtils.isEmpty(viewModel.selectedVouchDate) || response == null || response.getVouchTimeList() == null) {
            return;
        }
        // 已选日期不在可用日期中时清空
        boolean valid = false;
        for (VoucherDateResponse.VouchTimeListDTO item : response.getVouchTimeList()) {
            if (item == null) {
                continue;
            }
            if (TextUtils.equals(viewModel.selectedVouchDate, item.getLocalDate()) && BooleanUtils.isTrue(item.isFlag())) {
                valid = true;
                break;
            }
        }
        if (!valid) {
            clearSelectedDate();
        }
    }

    /**
     * Resets the date in both the view model and the view, including the clear icon and its
     * listener. It does not re-evaluate the button, so callers must.
     */
    public final void clearSelectedDate() {
        viewModel.selectedVouchDate = null;
        binding.n.setText("");
        binding.o.setImageDrawable(null);
        binding.o.setOnClickListener(null);
    }

    /**
     * Toggles the hint and the list visibility, attaches a new binding.e listener on each call,
     * and re-evaluates the button, since the actor count is one of its conditions.
     */
    public final void refreshActorSection() {
        if (viewModel.searchAddActorData.getActorInfos().isEmpty()) {
            binding.e.setHint(getString(R.string.V4));
            binding.b.setVisibility(View.GONE);
        } else {
            binding.e.setHint("");
            binding.b.setVisibility(View.VISIBLE);
        }
        binding.e.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                GetResourceDetailResponse detailResponse = viewModel.getResourceDetailResponse.getValue();
                // Taps before the detail loads are ignored, because the actor limit depends on the
                // voucher type. Taps after the voucher is exchanged are ignored too.
                if (detailResponse == null || BooleanUtils.isExchanged(detailResponse.getVoucherStatus())) {
                    return;
                }
                Intent intent = new Intent(requireActivity(), SearchAddActorActivity.class);
                if (viewModel.searchAddActorData == null) {
                    viewModel.searchAddActorData = new SearchAddActorData();
                }
                // The actor limit is set per voucher type before launching: 2 for location types,
                // 1 for the three single-actor checks, and for any other type whatever value is
                // already stored.
                if (BooleanUtils.isLocationType(detailResponse.getVoucherType())) {
                    viewModel.searchAddActorData.setMaxCount(2);
                } else if (BooleanUtils.isSingleActorType(detailResponse.getVoucherType()) ||
                        BooleanUtils.isSecondaryType(detailResponse.getVoucherType()) ||
                        BooleanUtils.isAnotherSingleActorType(detailResponse.getVoucherType())) {
                    viewModel.searchAddActorData.setMaxCount(1);
                }

                // The current selection goes out as JSON under "params" and comes back in
                // onActivityResult with request code 1001.
                intent.putExtra("params", new Gson().toJson(viewModel.searchAddActorData));
                startActivityForResult(intent, 1001);
            }
        });

        refreshConfirmButton();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Forces a redraw of the binding root each time the fragment is shown or hidden.
        binding.getRoot().invalidate();
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public boolean isSharedViewModel() {
        return true;
    }
}
