/*
 * Pairs a description String with a boxed Integer packageType; both are null until set, and
 * nothing ties the text to the code.
 */
package com.prinorex.fansjcc.data.response;

public class GetPackageTypeConfig {
    private String desc;
    private Integer packageType;

    public String getDesc() {
        return desc;
    }

    public Integer getPackageType() {
        return packageType;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setPackageType(Integer packageType) {
        this.packageType = packageType;
    }
}
