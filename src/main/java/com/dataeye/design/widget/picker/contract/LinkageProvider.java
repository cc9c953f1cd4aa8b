package com.dataeye.design.widget.picker.contract;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Data of a linked picker of up to three levels: each level's items depend on the indexes picked
 * at the levels above.
 */
public interface LinkageProvider {

    boolean firstLevelVisible();

    boolean thirdLevelVisible();

    @NonNull
    List<?> provideFirstData();

    @NonNull
    List<?> linkageSecondData(int firstIndex);

    @NonNull
    List<?> linkageThirdData(int firstIndex, int secondIndex);

    /**
     * @return the index of the value in the first level, -1 when it is not there
     */
    int findFirstIndex(Object firstValue);

    int findSecondIndex(int firstIndex, Object secondValue);

    int findThirdIndex(int firstIndex, int secondIndex, Object thirdValue);
}
