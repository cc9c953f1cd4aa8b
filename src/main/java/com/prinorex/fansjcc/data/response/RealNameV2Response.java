package com.prinorex.fansjcc.data.response;

/** Result of a real-name submission; form and success are set on the client for the page that submitted. */
public class RealNameV2Response {

    private String name;
    private String idNumber;
    private String type;
    private int form;
    private boolean success;

    public String getName() {
        return name;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getForm() {
        return form;
    }

    public void setForm(int form) {
        this.form = form;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
