/*
 * Mutable holder for one draw result: text labels paired with numeric ids, two date strings, and
 * Long values for starlightValue and userId. The accessors only read and write fields.
 */
package com.prinorex.fansjcc.data.response;

public class LuckDrawDrawResponse {
    /**
     * createTime and drawDate are unparsed strings, so ordering or date arithmetic needs parsing
     * against the source's format first.
     */
    private String createTime;
    private String drawDate;
    /**
     * id is Integer while userId is Long, so comparing across them fails. For example,
     * Integer.valueOf(5).equals(Long.valueOf(5)) is false.
     */
    private Integer id;
    private String luckyText;
    private String signContent;
    /**
     * signLevel and signLevelId are set independently, as are signType and signTypeId. Nothing
     * keeps a label consistent with its id.
     */
    private String signLevel;
    private Integer signLevelId;
    private String signType;
    private Integer signTypeId;
    /**
     * Nullable Long: long v = getStarlightValue() throws NullPointerException when the value was
     * never set.
     */
    private Long starlightValue;
    private Long userId;

    public String getCreateTime() {
        return this.createTime;
    }

    public String getDrawDate() {
        return this.drawDate;
    }

    public Integer getId() {
        return this.id;
    }

    public String getLuckyText() {
        return this.luckyText;
    }

    public String getSignContent() {
        return this.signContent;
    }

    public String getSignLevel() {
        return this.signLevel;
    }

    public Integer getSignLevelId() {
        return this.signLevelId;
    }

    public String getSignType() {
        return this.signType;
    }

    public Integer getSignTypeId() {
        return this.signTypeId;
    }

    public Long getStarlightValue() {
        return this.starlightValue;
    }

    public Long getUserId() {
        return this.userId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDrawDate(String drawDate) {
        this.drawDate = drawDate;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setLuckyText(String luckyText) {
        this.luckyText = luckyText;
    }

    public void setSignContent(String signContent) {
        this.signContent = signContent;
    }

    public void setSignLevel(String signLevel) {
        this.signLevel = signLevel;
    }

    public void setSignLevelId(Integer signLevelId) {
        this.signLevelId = signLevelId;
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }

    public void setSignTypeId(Integer signTypeId) {
        this.signTypeId = signTypeId;
    }

    public void setStarlightValue(Long starlightValue) {
        this.starlightValue = starlightValue;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
