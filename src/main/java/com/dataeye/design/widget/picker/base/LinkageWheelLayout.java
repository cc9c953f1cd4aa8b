/*
 * Keeps three SDWheelViews in step with a LinkageProvider: whenever an upper wheel changes, the
 * lists of the wheels below are reloaded from the provider using the indexes picked above. setData
 * must run first; until then setDefaultValue and onWheelSelected return at once. Both setData and
 * a settled first wheel go through changeSecondData, which refills the second wheel before the
 * third, so the third is built from the second wheel's new contents.
 */
package com.dataeye.design.widget.picker.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dataeye.design.R;
import com.dataeye.design.widget.picker.contract.LinkageProvider;
import com.dataeye.design.widget.picker.wheelview.widget.SDWheelView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Up to three linked wheels: the second lists the items of the first's pick, the third those of
 * the first two picks, as the LinkageProvider gives them.
 */
public class LinkageWheelLayout extends BaseWheelLayout {

    private SDWheelView firstWheelView;
    private SDWheelView secondWheelView;
    private SDWheelView thirdWheelView;
    private LinkageProvider dataProvider;

    public LinkageWheelLayout(Context context) {
        super(context);
    }

    public LinkageWheelLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LinkageWheelLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int provideLayoutRes() {
        return R.layout.wheel_picker_linkage;
    }

    @Override
    protected void onInit(@NonNull Context context) {
        firstWheelView = findViewById(R.id.wheel_picker_linkage_first_wheel);
        secondWheelView = findViewById(R.id.wheel_picker_linkage_second_wheel);
        thirdWheelView = findViewById(R.id.wheel_picker_linkage_third_wheel);
    }

    @Override
    protected List<SDWheelView> provideWheelViews() {
        return Arrays.asList(firstWheelView, secondWheelView, thirdWheelView);
    }

    public void setData(@NonNull LinkageProvider provider) {
        dataProvider = provider;
        // The second wheel's visibility is never changed here; a hidden third wheel is still
        // filled, but with an empty list because thirdData checks thirdLevelVisible.
        firstWheelView.setVisibility(provider.firstLevelVisible() ? View.VISIBLE : View.GONE);
        thirdWheelView.setVisibility(provider.thirdLevelVisible() ? View.VISIBLE : View.GONE);
        firstWheelView.setData(provider.provideFirstData());
        // setData on the first wheel reset it to position 0, so the lower levels are loaded for
        // first index 0.
        changeSecondData(0);
    }

    /**
     * Shows the given values as picked; a value the provider does not find picks the first item.
     */
    public void setDefaultValue(Object first, Object second, Object third) {
        if (dataProvider == null) {
            return;
        }
        // A -1 from the provider (value not found) becomes 0 and picks the first item.
        int firstIndex = Math.max(0, dataProvider.findFirstIndex(first));
        firstWheelView.setDefaultPosition(firstIndex);
        // The clamped position is read back so the provider is asked with the index the wheel
        // really shows (7 on a 5-item wheel becomes 4); setDefaultPosition fires no
        // onWheelSelected, so the lower wheels are reloaded here by hand.
        firstIndex = firstWheelView.getCurrentPosition();
        secondWheelView.setData(secondData(firstIndex));
        int secondIndex = Math.max(0, dataProvider.findSecondIndex(firstIndex, second));
        secondWheelView.setDefaultPosition(secondIndex);
        secondIndex = secondWheelView.getCurrentPosition();
        thirdWheelView.setData(thirdData(firstIndex, secondIndex));
        thirdWheelView.setDefaultPosition(Math.max(0, dataProvider.findThirdIndex(firstIndex, secondIndex, third)));
    }

    @Override
    public void onWheelSelected(SDWheelView view, int position) {
        if (dataProvider == null) {
            return;
        }
        // Only settled selections arrive here; a change of the third wheel needs no reload.
        if (view == firstWheelView) {
            changeSecondData(position);
        } else if (view == secondWheelView) {
            // The second wheel's new position is paired with the first wheel's current one;
            // setData moves the third wheel back to its first item.
            thirdWheelView.setData(thirdData(firstWheelView.getCurrentPosition(), position));
        }
    }

    private void changeSecondData(int firstIndex) {
        secondWheelView.setData(secondData(firstIndex));
        // The second wheel was just reset to position 0, so the third level is read for index 0;
        // the order matters because thirdData checks the second wheel's new current item.
        thirdWheelView.setData(thirdData(firstIndex, 0));
    }

    private List<?> secondData(int firstIndex) {
        // An empty first wheel yields an empty list, so the provider is not asked for a first
        // index that has no item.
        if (firstWheelView.getCurrentItem() == null) {
            return new ArrayList<>();
        }
        return dataProvider.linkageSecondData(firstIndex);
    }

    private List<?> thirdData(int firstIndex, int secondIndex) {
        // A hidden third level or an empty second wheel gives an empty list instead of a provider
        // call.
        if (!dataProvider.thirdLevelVisible() || secondWheelView.getCurrentItem() == null) {
            return new ArrayList<>();
        }
        return dataProvider.linkageThirdData(firstIndex, secondIndex);
    }

    public SDWheelView getFirstWheelView() {
        return firstWheelView;
    }

    public SDWheelView getSecondWheelView() {
        return secondWheelView;
    }

    public SDWheelView getThirdWheelView() {
        return thirdWheelView;
    }
}
