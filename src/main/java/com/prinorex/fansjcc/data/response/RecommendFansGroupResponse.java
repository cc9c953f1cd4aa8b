/*
 * Carries a last-week list and a last-month list of GroupDkpItemBean, and getList returns the two
 * together in a fixed order.
 */
package com.prinorex.fansjcc.data.response;

import java.util.ArrayList;
import java.util.List;

public class RecommendFansGroupResponse {

    private List<GroupDkpItemBean> lastMonthGroupList;
    private List<GroupDkpItemBean> lastWeekGroupList;

    public List<GroupDkpItemBean> getLastMonthGroupList() {
        return lastMonthGroupList;
    }

    public List<GroupDkpItemBean> getLastWeekGroupList() {
        return lastWeekGroupList;
    }

    /**
     * Returns a new outer list with the weekly list at index 0 and the monthly list at index 1.
     * Either list is replaced by an empty one if it is null, so both indexes always exist. For
     * example, if only the month list is set, with three items, the result is [[], those three
     * items]. Non-null inner lists are the stored instances, not copies.
     */
    public List<List<GroupDkpItemBean>> getList() {
        List<List<GroupDkpItemBean>> dataList = new ArrayList<>();
        if (lastWeekGroupList != null) {
            dataList.add(lastWeekGroupList);
        } else {
            dataList.add(new ArrayList<GroupDkpItemBean>());
        }

        if (lastMonthGroupList != null) {
            dataList.add(lastMonthGroupList);
        } else {
            dataList.add(new ArrayList<GroupDkpItemBean>());
        }

        return dataList;
    }

    public void setLastMonthGroupList(List<GroupDkpItemBean> lastMonthGroupList) {
        this.lastMonthGroupList = lastMonthGroupList;
    }

    public void setLastWeekGroupList(List<GroupDkpItemBean> lastWeekGroupList) {
        this.lastWeekGroupList = lastWeekGroupList;
    }
}
