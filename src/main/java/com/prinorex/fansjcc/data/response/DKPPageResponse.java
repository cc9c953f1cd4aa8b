/*
 * Describes one ledger entry: an amount, the balance after it, source and type codes, a timestamp
 * as text and the owning user.
 */
package com.prinorex.fansjcc.data.response;

public class DKPPageResponse {

   /**
    * afterBalance is stored as received and is not derived from dkp here, so calling one setter
    * leaves the other value unchanged.
    */
   private Long afterBalance;    // 当前余额
   private String createTime;    // 创建时间
   private String description;    // 描述
   private Long dkp;    // 荣耀值
   /**
    * id is an Integer, unlike the Long userId beside it, so values above 2147483647 cannot be
    * held.
    */
   private Integer id;    // ID
   /**
    * sourceType and type are raw integer codes, and because both are boxed either may be null.
    */
   private Integer sourceType;    // 来源
   private Integer type;    // 类型
   private Long userId;    // 用户ID

    public Long getAfterBalance() {
        return afterBalance;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDescription() {
        return description;
    }

    public Long getDkp() {
        return dkp;
    }

    public Integer getId() {
        return id;
    }

    public Integer getSourceType() {
        return sourceType;
    }

    public Integer getType() {
        return type;
    }

    public Long getUserId() {
        return userId;
    }

    public void setAfterBalance(Long afterBalance) {
        this.afterBalance = afterBalance;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDkp(Long dkp) {
        this.dkp = dkp;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setSourceType(Integer sourceType) {
        this.sourceType = sourceType;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
