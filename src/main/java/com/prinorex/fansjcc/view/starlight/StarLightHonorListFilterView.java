/*
 * A list header with a month picker, a two-tab switch, a sort button and a two-option type picker,
 * all sending results to a FilterListener. initView seeds the type options with two count texts,
 * and setDate supplies the months. The month and type pickers map the picked index back to the
 * list that filled them. switchTab restyles the two tabs and reports which one is active.
 */
package com.prinorex.fansjcc.view.starlight;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dataeye.design.utils.SDActivityUtils;
import com.dataeye.design.widget.picker.SDPicker;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.data.response.GetMonthRankResponse;
import com.prinorex.fansjcc.databinding.ViewStarLightHonorListTopBinding;
import com.prinorex.fansjcc.listener.DebouncedClickListener;
import com.prinorex.fansjcc.listener.GuardedClickListener;
import com.prinorex.fansjcc.navigation.HomePageUtils;

import java.util.ArrayList;
import java.util.List;

public class StarLightHonorListFilterView extends FrameLayout {

	/**
	 * onTabChanged gets 1 for the primary tab and 0 for the secondary tab, as switchTab sends
	 * them.
	 */
	public interface FilterListener {
		void onTabChanged(int index);
		void onSortClicked();
		void onDateSelected(int index, int id); // index: 月份索引, id: 月份ID
		void onTypeSelected(int positionInSelectedGroup); // 选择类型按钮的结果
	}

	public ViewStarLightHonorListTopBinding binding;
	public FilterListener listener;
    public List<GetMonthRankResponse> dates;
    /**
     * Set only by the private setType, which initView calls with the two default entries.
     */
    public List<String> types;

	public StarLightHonorListFilterView(@NonNull Context context) {
		this(context, null);
	}

	public StarLightHonorListFilterView(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public final void initView() {
		// Inflated with no parent, so layout params from the XML root are dropped. addView at the
		// end then uses FrameLayout's defaults.
		View view = LayoutInflater.from(getContext()).inflate(R.layout.ig, null, false);
		binding = ViewStarLightHonorListTopBinding.bind(view);

		binding.dateSelector.setOnClickListener(new DebouncedClickListener() {
			@Override
			public void onDebouncedClick(View v) {
				// Null or empty dates make the tap do nothing. Otherwise picker index i is dates
				// index i, and that entry's id is sent to onDateSelected.
				if (dates != null && !dates.isEmpty()) {
					final java.util.List<String> months = new java.util.ArrayList<>();
					for (int i = 0; i < dates.size(); i++) {
						months.add(dates.get(i).getMonth());
					}
					((SDPicker.OptionPickerBuilder) new SDPicker.OptionPickerBuilder(SDActivityUtils.getActivity(v))
							.setTitleText(StarLightHonorListFilterView.this.getContext().getString(R.string.ec)))
							.setData(months)
							.setDefaultValue(binding.dateSelector.getText())
							.setOnOptionPickedListener((index, item) -> {
								binding.dateSelector.setText((String) item);
								if (listener != null) {
									listener.onDateSelected(index, dates.get(index).getId());
								}
							})
							.build()
							.show();
				}
			}
		});

		// 切换 tab
		binding.primaryTab.setOnClickListener(new DebouncedClickListener() {
			@Override
			public void onDebouncedClick(View v) {
				// Both tabs share switchTab, which uses the clicked view's id to decide which tab
				// becomes active.
				switchTab(v);
			}
		});
		binding.secondaryTab.setOnClickListener(new DebouncedClickListener() {
			@Override
			public void onDebouncedClick(View v) {
				switchTab(v);
			}
		});

		// Only sends the click on; the sort state lives outside this view.
		binding.sortButton.setOnClickListener(new GuardedClickListener() {
			@Override
			public void onGuardedClick(View v) {
				if (listener != null) {
					listener.onSortClicked();
				}
			}
		});

		// 初始化默认类型
		List<String> defaultTypes = new ArrayList<>();
		// Index 0 is added before index 1, so the picked index sent to onTypeSelected matches this
		// order.
		defaultTypes.add(HomePageUtils.getCountText(getContext(), 0));
		defaultTypes.add(HomePageUtils.getCountText(getContext(), 1));
		// Shows the first type, index 0, as the initial label.
		setType(defaultTypes);

		// 选择类型交互
		binding.typeSelector.setOnClickListener(new DebouncedClickListener() {
			@Override
			public void onDebouncedClick(View v) {
				if (types != null && !types.isEmpty()) {
					final java.util.List<String> items = new java.util.ArrayList<>();
					for (int i = 0; i < types.size(); i++) {
						items.add(types.get(i));
					}
					((SDPicker.OptionPickerBuilder) new SDPicker.OptionPickerBuilder(SDActivityUtils.getActivity(v))
							.setTitleText(StarLightHonorListFilterView.this.getContext().getString(R.string.ac)))
							.setData(items)
							.setDefaultValue(binding.typeSelector.getText())
							.setOnOptionPickedListener((index, item) -> {
								binding.typeSelector.setText((String) item);
								if (listener != null) {
									// Only indices 0 and 1 are sent; with the two default types no
									// other index can be picked.
									if (index == 0) {
										listener.onTypeSelected(0);
									} else if (index == 1) {
										listener.onTypeSelected(1);
									}
								}
							})
							.build()
							.show();
				}
			}
		});

		addView(view);
	}

	public final void switchTab(View v) {
		// True only for the view with id Zr; any other id, Sa included, takes the else branch.
		boolean performRank = v.getId() == R.id.Zr;
		binding.primaryTab.setSelected(v.getId() == R.id.Zr);
		binding.secondaryTab.setSelected(v.getId() == R.id.Sa);
		
		// The active tab gets bold L0 text on background R1; the other tab gets normal F text and
		// no background.
		if (performRank) {
			binding.primaryTab.setTextColor(getContext().getColor(R.color.L0));
			binding.primaryTab.setTextBold(Typeface.BOLD);
			binding.primaryTab.setBackground(getContext().getDrawable(R.drawable.R1));
			
			binding.secondaryTab.setTextColor(getContext().getColor(R.color.F));
			binding.secondaryTab.setBackground(null);
			binding.secondaryTab.setTextBold(Typeface.NORMAL);
			// The primary tab reports 1 and the secondary tab reports 0, the reverse of their
			// order on screen.
			if(listener != null) listener.onTabChanged(1);
		} else {
			binding.secondaryTab.setTextColor(getContext().getColor(R.color.L0));
			binding.secondaryTab.setTextBold(Typeface.BOLD);
			binding.secondaryTab.setBackground(getContext().getDrawable(R.drawable.R1));
			
			binding.primaryTab.setBackground(null);
			binding.primaryTab.setTextColor(getContext().getColor(R.color.F));
			binding.primaryTab.setTextBold(Typeface.NORMAL);
			if(listener != null) listener.onTabChanged(0);
		}
	}

	public void setListener(FilterListener listener) {
		this.listener = listener;
	}

    /**
     * Shows the first month for a non-empty list and an empty label otherwise. The listener is not
     * notified.
     */
    public void setDate(List<GetMonthRankResponse> dates) {
    	this.dates = dates;
    	if (dates != null && !dates.isEmpty()) {
    		binding.dateSelector.setText(dates.get(0).getMonth());
		} else {
    		binding.dateSelector.setText("");
		}
	}

	/**
	 * Null or empty leaves the current label as it is.
	 */
	private void setType(List<String> type) {
		this.types = type;
		if (types != null && !types.isEmpty()) {
			binding.typeSelector.setText(types.get(0));
		}
	}
}
