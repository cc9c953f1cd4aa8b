/*
 * Holds fixed parameters for a monthly star light view: whether the month is the current one, the
 * id of the chosen month entry and a sex code. All three are set in the constructor.
 */
package com.prinorex.fansjcc.data.local;

public class ShowMyStarLightParams {
    /**
     * 是否是当月，true是，false不是
     */
    private final boolean isCurrMonth;

    /**
     * showMonth数据中的id
     */
    private final int monthId;

    /**
     * 性别
     */
    private final int sex;

    public ShowMyStarLightParams(boolean isCurrMonth,int monthId, int sex) {
        this.isCurrMonth = isCurrMonth;
        this.monthId = monthId;
        this.sex = sex;
    }

    public int getMonthId() {
        return monthId;
    }

    public int getSex() {
        return sex;
    }

    public boolean isCurrMonth() {
        return isCurrMonth;
    }
}
