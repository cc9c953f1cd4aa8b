/*
 * Lets the user drill down through a hierarchy of addresses in a bottom sheet and publish the
 * chosen leaf. showLocationDialog passes the params as JSON. init parses them and fetches the
 * activity-scoped ExchangeResourceViewModel. initData then asks the view model for addresses by
 * resource type and date, and loadAddresses seeds addressStack with a root level and wires two
 * lists. addressStack is shared state: the horizontal tab list is built over it, and the vertical
 * list shows the children of its last entry. Picking an item with children pushes a level, tapping
 * a tab truncates back to it, and picking a leaf publishes "voucher_location_selected" with the id
 * and path, then dismisses the sheet.
 */
package com.prinorex.fansjcc.dialog4;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dataeye.design.utils.SDDisplayHelper;
import com.dataeye.design.widget.bottomsheet.SDBottomSheetDialogFragment;
import com.google.gson.Gson;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.activity.voucher.viewmodel.ExchangeResourceViewModel;
import com.prinorex.fansjcc.adapter2.ExchangeAddressAdapter;
import com.prinorex.fansjcc.adapter2.VoucherLocationTabAdapter;
import com.prinorex.fansjcc.callback.BaseCallBack;
import com.prinorex.fansjcc.callback.ItemClickListener;
import com.prinorex.fansjcc.data.message.VoucherLocationMessage;
import com.prinorex.fansjcc.data.params.DialogVoucherLocationParams;
import com.prinorex.fansjcc.data.response.ExchangeResourceAddressResponse;
import com.prinorex.fansjcc.databinding.DialogVoucherLocationBinding;
import com.prinorex.fansjcc.eventbus.ActivityEventBus;
import com.prinorex.fansjcc.eventbus.EventPayload;
import androidx.lifecycle.ViewModelProvider;
import com.prinorex.fansjcc.listener.DebouncedClickListener;

import java.util.ArrayList;
import java.util.List;

public class VoucherLocationDialogFragment extends SDBottomSheetDialogFragment {

    public DialogVoucherLocationBinding binding;
    /**
     * Parsed in init; supplies the resource type and date used by initData.
     */
    public DialogVoucherLocationParams locationParams;
    /**
     * Taken from the hosting activity's ViewModelProvider, so it is the activity's instance rather
     * than one owned by this sheet.
     */
    public ExchangeResourceViewModel viewModel;
    public VoucherLocationTabAdapter levelAdapter;
    public ExchangeAddressAdapter childAdapter;
    /**
     * One entry per level, each holding a level name, its children, and a name set once one of its
     * children is picked. The last entry is the level currently listed. The list object is never
     * replaced, only mutated, and the tab adapter is notified after each change.
     */
    public final List<ExchangeResourceAddressResponse> addressStack = new ArrayList<>();


    /**
     * Null params are ignored; the params are serialized under "params" and read back in init.
     */
    public static void showLocationDialog(
            FragmentManager supportFragmentManager, DialogVoucherLocationParams fromJson2) {
        if (fromJson2 == null) {
            return;
        }
        String json = new Gson().toJson(fromJson2);
        VoucherLocationDialogFragment voucherDialogFragment = new VoucherLocationDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("params", json);
        voucherDialogFragment.setArguments(bundle);
        voucherDialogFragment.show(supportFragmentManager,
                VoucherLocationDialogFragment.class.getCanonicalName());
    }

    /**
     * Leaf case: the path joins the names of stack levels that have a non-null name, each followed
     * by "/", then appends the picked name. For example, levels named A and B plus an unnamed
     * current level, with leaf C, give "A/B/C". The current level is unnamed because it was just
     * pushed or truncateLevels cleared it.
     */
    public final void onAddressSelected(Long addressId, String name,
                                        List<ExchangeResourceAddressResponse> children) {
        // 判断是否有子级
        if (children == null || children.isEmpty()) {
            // 没有子级，是最终层级，返回选择结果并关闭弹窗
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < addressStack.size(); i++) {
                String levelName = addressStack.get(i).getName();
                if (levelName != null) {
                    stringBuilder.append(levelName);
                    stringBuilder.append("/");
                }
            }
            stringBuilder.append(name);
            ActivityEventBus.getInstance().
                    publish("voucher_location_selected",
                            new EventPayload<>(new VoucherLocationMessage(addressId,
                                    stringBuilder.toString())));
            // 关闭弹窗
            dismiss();
            return;
        }
        // 有子级，展示子级
        // 设置名称
        ExchangeResourceAddressResponse exchangeResourceAddressResponse =
                addressStack.get(addressStack.size() - 1);
        // Non-leaf case: the picked name is recorded on the current level for its tab. A new level
        // is then pushed whose level name comes from the first child, which exists because the
        // list is non-empty here.
        exchangeResourceAddressResponse.setName(name);
        // 是有子级，需要更新子级
        ExchangeResourceAddressResponse newAddressResponse =
                new ExchangeResourceAddressResponse();
        newAddressResponse.setLevelName(children.get(0).getLevelName());
        newAddressResponse.setChildren(children);
        // 添加到堆栈
        addressStack.add(newAddressResponse);
        // 刷新顶部适配器
        if (levelAdapter != null) {
            levelAdapter.notifyDataSetChanged();
        }
        // 更新底部列表显示下一级
        if (!addressStack.isEmpty()) {
            // lastLevel is the level just pushed, so the bottom list now shows its children.
            ExchangeResourceAddressResponse lastLevel = addressStack.get(addressStack.size() - 1);
            childAdapter.getItems().clear();
            childAdapter.getItems().addAll(lastLevel.getChildren());
            childAdapter.notifyDataSetChanged();
        }
        // 自动滚动到最后一个层级标签
        binding.cityRecyclerView.post(() -> {
            scrollToLastLevel();
        });

    }

    /**
     * Removes every level above targetPosition; for example, with size 4 and target 1, indices 3
     * and 2 are removed. The remaining last level becomes current again: its name is cleared so it
     * no longer appears as a path segment, and its children are reloaded. A target at or past the
     * last index removes nothing but still clears the last level's name.
     */
    public final void truncateLevels(int targetPosition) {
        // 删除目标位置之后的所有层级
        for (int i = addressStack.size() - 1; i > targetPosition; i--) {
            addressStack.remove(i);
        }
        // 刷新顶部适配器
        if (levelAdapter != null) {
            levelAdapter.notifyDataSetChanged();
        }
        // 更新底部列表显示目标层级
        if (!addressStack.isEmpty()) {
            ExchangeResourceAddressResponse targetLevel =
                    addressStack.get(addressStack.size() - 1);
            targetLevel.setName(null);
            childAdapter.getItems().clear();
            childAdapter.getItems().addAll(targetLevel.getChildren());
            childAdapter.notifyDataSetChanged();
        }
    }

    public final void loadAddresses(List<ExchangeResourceAddressResponse> data) {
        // A null or empty result leaves the sheet untouched, with no adapters set.
        if (data == null || data.isEmpty()) {
            return;
        }
        // The root level takes its level name from the first entry; the stack is reset, and fresh
        // adapters are created on every call.
        ExchangeResourceAddressResponse newAddressResponse = new ExchangeResourceAddressResponse();
        newAddressResponse.setLevelName(data.get(0).getLevelName());
        newAddressResponse.setChildren(data);
        // 重置堆栈
        addressStack.clear();
        addressStack.add(newAddressResponse);
        // 初始化顶部层级标签适配器
        binding.cityRecyclerView.setLayoutManager(
                new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // Tab clicks pass the tapped position to truncateLevels.
        levelAdapter = new VoucherLocationTabAdapter(addressStack, new ItemClickListener<Integer>() {
            @Override
            public void onItemClick(View view, Integer pos) {
                // 点击层级标签进行回退
                truncateLevels(pos);
            }
        });
        binding.cityRecyclerView.setAdapter(levelAdapter);
        // 初始化底部列表适配器
        binding.provinceRecyclerView.setLayoutManager(
                new LinearLayoutManager(getContext()));
        // Item clicks forward the item's id, name and children to onAddressSelected, which decides
        // between drilling down and finishing.
        childAdapter = new ExchangeAddressAdapter(newAddressResponse.getChildren(),
                new ItemClickListener<ExchangeResourceAddressResponse>() {
                    @Override
                    public void onItemClick(View holder,
                                            ExchangeResourceAddressResponse exchangeResourceAddressResponse) {
                        onAddressSelected(exchangeResourceAddressResponse.getId(),
                                exchangeResourceAddressResponse.getName(),
                                exchangeResourceAddressResponse.getChildren());
                    }
                });
        binding.provinceRecyclerView.setAdapter(childAdapter);
    }

    public final void scrollToLastLevel() {
        // The index of the last level, which is the tab to bring into view.
        int i = addressStack.size() - 1;
        binding.cityRecyclerView.scrollToPosition(i);
    }

    @Override
    public View addContentView() {
        Context context = getContext();
        View contentView = LayoutInflater.from(context).inflate(R.layout.H4, null, false);
        binding = DialogVoucherLocationBinding.bind(contentView);
        return contentView;
    }

    @Override
    public void init() {
        // Expects the "params" argument written by showLocationDialog; initData reads
        // locationParams and viewModel, so both must be set here first.
        String json = getArguments().getString("params");
        locationParams = new Gson().fromJson(json, DialogVoucherLocationParams.class);

        viewModel = new ViewModelProvider(requireActivity()).get(ExchangeResourceViewModel.class);

        /* 设置 bottomsheet 的特定圆角 */
        setRadius(SDDisplayHelper.dpToPx(16), SDDisplayHelper.dpToPx(16), 0, 0);

        binding.closeImage.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                dismiss();
            }
        });

        // 设置固定高度为屏幕高度的 60%
        setHeightPercent(0.6f);
    }

    @Override
    public void initData() {
        super.initData();
        // When the request fails the callback does nothing, so neither list receives an adapter;
        // on success the addresses go to loadAddresses.
        viewModel.getAddressByDate(locationParams.getResourceType(),
                locationParams.getVouchDate(),
                new BaseCallBack<List<ExchangeResourceAddressResponse>>() {
                    @Override
                    public void onFailed(int code, String message) {

                    }

                    @Override
                    public void onSuccess3(List<ExchangeResourceAddressResponse> exchangeResourceAddressResponses) {
                        loadAddresses(exchangeResourceAddressResponses);
                    }
                });
    }
}
