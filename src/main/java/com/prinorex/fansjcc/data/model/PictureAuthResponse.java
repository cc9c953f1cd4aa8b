/*
 * Mutable bean for the result of a picture captcha check, holding five string fields. Getters and
 * setters keep the snake_case field names as written, so any bean-style mapping sees properties
 * named like captcha_id rather than captchaId.
 */
package com.prinorex.fansjcc.data.model;

/**
 * 极验图片验证实体
 *
 */
public class PictureAuthResponse {

    /**
     * All five fields start null and have no defaults or validation.
     */
    private String captcha_id;
    private String lot_number;
    private String pass_token;
    private String gen_time;
    private String captcha_output;

    public String getCaptcha_id() {
        return captcha_id;
    }

    public String getCaptcha_output() {
        return captcha_output;
    }

    public String getGen_time() {
        return gen_time;
    }

    public String getLot_number() {
        return lot_number;
    }

    public String getPass_token() {
        return pass_token;
    }

    public void setCaptcha_id(String captcha_id) {
        this.captcha_id = captcha_id;
    }

    public void setCaptcha_output(String captcha_output) {
        this.captcha_output = captcha_output;
    }

    public void setGen_time(String gen_time) {
        this.gen_time = gen_time;
    }

    public void setLot_number(String lot_number) {
        this.lot_number = lot_number;
    }

    public void setPass_token(String pass_token) {
        this.pass_token = pass_token;
    }
}
