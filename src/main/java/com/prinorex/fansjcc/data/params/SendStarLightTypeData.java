/*
 * Represents one count option with a selected flag, and builds the fixed option list 1, 10, 20,
 * 50, 100 and -1 with exactly one entry selected.
 */
package com.prinorex.fansjcc.data.params;

import java.util.ArrayList;
import java.util.List;

public class SendStarLightTypeData {
    private int count;
    private boolean selected;

    public SendStarLightTypeData(boolean selected, int count) {
        this.selected = selected;
        this.count = count;
    }

    /**
     * The six counts are distinct, so at most one matches: selectedNum 20 selects the third item,
     * while 5 matches nothing and falls back to the count 1 entry.
     */
    public static List<SendStarLightTypeData> buildListWithSelected(int selectedNum) {
        List<SendStarLightTypeData> result = new ArrayList<>();

        result.add(new SendStarLightTypeData(false, 1));
        result.add(new SendStarLightTypeData(false, 10));
        result.add(new SendStarLightTypeData(false, 20));
        result.add(new SendStarLightTypeData(false, 50));
        result.add(new SendStarLightTypeData(false, 100));
        // This entry is treated like the others and is selected only when selectedNum is -1.
        result.add(new SendStarLightTypeData(false, -1));

        boolean hasSelected = false;

        // 如果 selectedNum 存在，选中它
        for (SendStarLightTypeData item : result) {
            if (item.getCount() == selectedNum) {
                item.setSelected(true);
                hasSelected = true;
            }
        }

        // 如果没找到 selectedNum，默认选第一个
        if (!hasSelected) {
            // This guarantees the returned list always has one selected entry.
            result.get(0).setSelected(true);
        }

        return result;
    }

    /**
     * Same as buildListWithSelected(1), so the first item, count 1, is selected.
     */
    public static List<SendStarLightTypeData> getDefList() {
        return buildListWithSelected(1);
    }

    public int getCount() {
        return count;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
