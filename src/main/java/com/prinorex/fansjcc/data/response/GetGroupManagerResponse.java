/*
 * Pairs a String user id with an Integer role code in a plain bean; role is boxed, so it is null
 * until setRole is called.
 */
package com.prinorex.fansjcc.data.response;

public class GetGroupManagerResponse {
    /**
     * role
     */
    private Integer role;
    /**
     * 用户id
     */
    private String userId;

    public Integer getRole() {
        return role;
    }

    public String getUserId() {
        return userId;
    }

    public void setRole(Integer role) {
        this.role = role;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
