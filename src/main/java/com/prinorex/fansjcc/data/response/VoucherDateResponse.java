/*
 * Wraps a list of per-date entries, each holding a flag, a date string and a resourceId typed as
 * Object. The outer getter returns the stored list itself, which is null until setVouchTimeList
 * runs.
 */
package com.prinorex.fansjcc.data.response;

import java.util.List;

public class VoucherDateResponse {

    private List<VouchTimeListDTO> vouchTimeList;

    public List<VouchTimeListDTO> getVouchTimeList() {
        return vouchTimeList;
    }

    public void setVouchTimeList(List<VouchTimeListDTO> vouchTimeList) {
        this.vouchTimeList = vouchTimeList;
    }

    public static class VouchTimeListDTO {

        private Boolean flag;
        private String localDate;
        /**
         * Declared as Object, so it accepts any value; callers must check its runtime type before
         * casting.
         */
        private Object resourceId;

        public String getLocalDate() {
            return localDate;
        }

        public Object getResourceId() {
            return resourceId;
        }

        public Boolean isFlag() {
            return flag;
        }

        public void setFlag(Boolean flag) {
            this.flag = flag;
        }

        public void setLocalDate(String localDate) {
            this.localDate = localDate;
        }

        public void setResourceId(Object resourceId) {
            this.resourceId = resourceId;
        }
    }
}
