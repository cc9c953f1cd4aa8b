/*
 * Holds the details of one campaign as a plain data holder: the campaign's target, current and
 * total support figures, its status and times, the fans group leader, the linked playlet and its
 * cast, the linked product with stock and images, and the group. Every field is private and is
 * reached only through its own getter and setter, with no logic between them. Each element of
 * playletCastList is a PlayletCastListDTO. No constructor sets anything, so every value comes from
 * the setters or from whatever fills the fields directly.
 */
package com.prinorex.fansjcc.data.response;

import java.util.List;

//GetCompaignDetailResponse
public class GetCompaignDetailResponse {

    /**
     * The record's own id is a Long wrapper and is null until set, while celebrityId below is a
     * String, so the two kinds of id cannot be compared without conversion.
     */
    private Long id;
    private String celebrityName;
    private String playletName;
    private String celebrityId;
    private String celebrityAvatar;
    private String playletVideo;

    /**
     * The three fansGroupLeader fields have separate setters with no link between them; nothing
     * here checks that they describe the same user.
     */
    private Long fansGroupLeaderUserId;
    private String fansGroupLeaderUserName;
    private String fansGroupLeaderAvatarUrl;
    private String campaignName;
    /**
     * Nothing links targetDkp, currentDkp, totalSupportDkp and assistanceProgress, and each is
     * stored as given, so a caller that derives one from the others must handle null itself and
     * guard against a zero targetDkp.
     */
    private Long targetDkp;
    private Long supportCount;
    private Long currentDkp;
    private String description;
    private Long totalSupportDkp;
    private Integer fansLevel;
    private Integer assistanceProgress;
    /**
     * resourceType is the only primitive field here, so it reads 0 when never set, while every
     * other scalar field reads null; an explicit 0 cannot be told apart from an unset value.
     */
    private int resourceType;
    private String resourceName;
    /**
     * groupId and playletId are Integers and productId is a Long. GetCreatePgCompaignResponse
     * holds playletId as a Long, so matching a playlet across the two classes needs a conversion.
     */
    private Integer groupId;
    private Long productId;
    private String coverOss;
    private Integer status;
    /**
     * endTime, onlineTime and achievementTime are Long wrappers with no unit fixed by this class,
     * and they stay null until set.
     */
    private Long endTime;
    private Long onlineTime;
    private Long generationVoucherId;
    private Long achievementTime;
    private String productName;
    private String productImage;
    /**
     * productThumbnail and rating are typed Object and accept any value, so callers must check the
     * runtime type before casting.
     */
    private Object productThumbnail;
    private Object rating;
    /**
     * stock is a Long here, but the product list in GetCreatePgCompaignResponse stores stock as an
     * Integer.
     */
    private Long stock;
    private String groupName;
    /**
     * The cast list is null until setPlayletCastList runs, so callers must null-check it before
     * iterating.
     */
    private List<PlayletCastListDTO> playletCastList;
    private Integer playletId;


    public Long getAchievementTime() {
        return achievementTime;
    }

    public Integer getAssistanceProgress() {
        return assistanceProgress;
    }

    public String getCampaignName() {
        return campaignName;
    }

    public String getCelebrityAvatar() {
        return celebrityAvatar;
    }

    public String getCelebrityId() {
        return celebrityId;
    }

    public String getCelebrityName() {
        return celebrityName;
    }

    public String getCoverOss() {
        return coverOss;
    }

    public Long getCurrentDkp() {
        return currentDkp;
    }

    public String getDescription() {
        return description;
    }

    public Long getEndTime() {
        return endTime;
    }

    public String getFansGroupLeaderAvatarUrl() {
        return fansGroupLeaderAvatarUrl;
    }

    public Long getFansGroupLeaderUserId() {
        return fansGroupLeaderUserId;
    }

    public String getFansGroupLeaderUserName() {
        return fansGroupLeaderUserName;
    }

    public Integer getFansLevel() {
        return fansLevel;
    }

    public Long getGenerationVoucherId() {
        return generationVoucherId;
    }

    public Integer getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public Long getId() {
        return id;
    }

    public Long getOnlineTime() {
        return onlineTime;
    }

    public List<PlayletCastListDTO> getPlayletCastList() {
        return playletCastList;
    }

    public String getPlayletName() {
        return playletName;
    }

    public String getPlayletVideo() {
        return playletVideo;
    }

    public Long getProductId() {
        return productId;
    }

    public String getProductImage() {
        return productImage;
    }

    public String getProductName() {
        return productName;
    }

    public Object getProductThumbnail() {
        return productThumbnail;
    }

    public Object getRating() {
        return rating;
    }

    public String getResourceName() {
        return resourceName;
    }

    public int getResourceType() {
        return resourceType;
    }

    public Integer getStatus() {
        return status;
    }

    public Long getStock() {
        return stock;
    }

    public Long getSupportCount() {
        return supportCount;
    }

    public Long getTargetDkp() {
        return targetDkp;
    }

    public Long getTotalSupportDkp() {
        return totalSupportDkp;
    }

    public void setAchievementTime(Long achievementTime) {
        this.achievementTime = achievementTime;
    }

    public void setAssistanceProgress(Integer assistanceProgress) {
        this.assistanceProgress = assistanceProgress;
    }

    public void setCampaignName(String campaignName) {
        this.campaignName = campaignName;
    }

    public void setCelebrityAvatar(String celebrityAvatar) {
        this.celebrityAvatar = celebrityAvatar;
    }

    public void setCelebrityId(String celebrityId) {
        this.celebrityId = celebrityId;
    }

    public void setCelebrityName(String celebrityName) {
        this.celebrityName = celebrityName;
    }

    public void setCoverOss(String coverOss) {
        this.coverOss = coverOss;
    }

    public void setCurrentDkp(Long currentDkp) {
        this.currentDkp = currentDkp;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public void setFansGroupLeaderAvatarUrl(String fansGroupLeaderAvatarUrl) {
        this.fansGroupLeaderAvatarUrl = fansGroupLeaderAvatarUrl;
    }

    public void setFansGroupLeaderUserId(Long fansGroupLeaderUserId) {
        this.fansGroupLeaderUserId = fansGroupLeaderUserId;
    }

    public void setFansGroupLeaderUserName(String fansGroupLeaderUserName) {
        this.fansGroupLeaderUserName = fansGroupLeaderUserName;
    }

    public void setFansLevel(Integer fansLevel) {
        this.fansLevel = fansLevel;
    }

    public void setGenerationVoucherId(Long generationVoucherId) {
        this.generationVoucherId = generationVoucherId;
    }

    public void setGroupId(Integer groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setOnlineTime(Long onlineTime) {
        this.onlineTime = onlineTime;
    }

    /**
     * Stores the caller's list instance rather than a copy, and the getter returns that same
     * instance, so later edits on either side show up here.
     */
    public void setPlayletCastList(List<PlayletCastListDTO> playletCastList) {
        this.playletCastList = playletCastList;
    }

    public void setPlayletName(String playletName) {
        this.playletName = playletName;
    }

    public void setPlayletVideo(String playletVideo) {
        this.playletVideo = playletVideo;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductThumbnail(Object productThumbnail) {
        this.productThumbnail = productThumbnail;
    }

    public void setRating(Object rating) {
        this.rating = rating;
    }

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    public void setResourceType(int resourceType) {
        this.resourceType = resourceType;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setStock(Long stock) {
        this.stock = stock;
    }

    public Integer getPlayletId() {
        return playletId;
    }

    public void setPlayletId(Integer playletId) {
        this.playletId = playletId;
    }

    public void setSupportCount(Long supportCount) {
        this.supportCount = supportCount;
    }

    public void setTargetDkp(Long targetDkp) {
        this.targetDkp = targetDkp;
    }

    public void setTotalSupportDkp(Long totalSupportDkp) {
        this.totalSupportDkp = totalSupportDkp;
    }



    /**
     * One cast entry: a celebrity id, name and avatar, plus the role name. Because it is a static
     * nested class, it can be created on its own with no outer instance.
     */
    public static class PlayletCastListDTO {

        private String celebrityId;
        private String avatar;
        private String roleName;
        private String celebrityName;

        public String getAvatar() {
            return avatar;
        }

        public String getCelebrityId() {
            return celebrityId;
        }

        public String getCelebrityName() {
            return celebrityName;
        }

        public String getRoleName() {
            return roleName;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setCelebrityId(String celebrityId) {
            this.celebrityId = celebrityId;
        }

        public void setCelebrityName(String celebrityName) {
            this.celebrityName = celebrityName;
        }

        public void setRoleName(String roleName) {
            this.roleName = roleName;
        }
    }
}
