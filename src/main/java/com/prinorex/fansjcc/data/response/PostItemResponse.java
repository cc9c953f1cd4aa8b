/*
 * Holds one post as a plain data object, with nested value types for tagged celebrities, the
 * author's profile, that profile's decorations and the post's media items, all reached through
 * getters and setters. The static covert method is the only logic. It builds a new instance from a
 * PostDetailRespBean: it copies a few post fields, rebuilds the author as a UserVoDTO with ids
 * turned into text, and rebuilds each media item as a PostMediaListDTO. Every field has a wrapper
 * or reference type, so anything never set stays null rather than zero or false.
 */
package com.prinorex.fansjcc.data.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serializable on the outer class is not enough by itself. Java serialization also writes the
 * objects held in userVo, celebritiesList and postMediaList, so each nested type below implements
 * Serializable as well. A new nested type stored in a field must do the same, or writing an
 * instance throws NotSerializableException.
 */
public class PostItemResponse implements Serializable {

    private Integer auditStatus;
    /**
     * Filled only through setCelebritiesList; covert leaves it null.
     */
    private List<CelebritiesList> celebritiesList;
    private Integer commentNum;
    private String content;
    private String featuredTime;
    private String id;
    private Integer informationStatus;
    /**
     * Integer here, while CelebritiesList keeps isBlocked and isFeatured as String, so values
     * moved between the two need converting.
     */
    private Integer isBlocked;
    private Integer isDelete;
    private Integer isFeatured;
    private Integer isFeaturedTopStatus;
    /**
     * covert fills this from entity.isLike(), so that method's result must be assignable to
     * Integer.
     */
    private Integer isLike;
    private Integer isPinned;
    /**
     * Integer at post level, while the author's likeNum in UserVoDTO is a String, so comparing or
     * adding the two needs a conversion first.
     */
    private Integer likeNum;
    /**
     * Stays null, not empty, when covert's source list is null; an empty source list gives an
     * empty list.
     */
    private List<PostMediaListDTO> postMediaList;
    private String publishTime;
    private Integer readNum;
    private Integer sectionId;
    private Integer shareNum;
    private String title;
    private UserVoDTO userVo;
    private String uuid;

    /**
     * Leaves every field null; covert starts from this state and sets only what it copies.
     */
    public PostItemResponse() {

    }

    /**
     * Sets only the id; every other field, including the nested objects and lists, stays null.
     */
    public PostItemResponse(String id) {
        this.id = id;
    }

    /**
     * One celebrity tagged on a post. Every field here is a String, including the flags and
     * sectionId, unlike the Integer flags and sectionId on the post itself.
     */
    public static class CelebritiesList implements Serializable {
        private String celebrityId;
        private String isBlocked;
        private String isFeatured;
        //名称
        private String name;
        private String sectionId;

        public String getCelebrityId() {
            return celebrityId;
        }

        public String getIsBlocked() {
            return isBlocked;
        }

        public String getIsFeatured() {
            return isFeatured;
        }

        public String getName() {
            return name;
        }

        public String getSectionId() {
            return sectionId;
        }

        public void setCelebrityId(String celebrityId) {
            this.celebrityId = celebrityId;
        }

        public void setIsBlocked(String isBlocked) {
            this.isBlocked = isBlocked;
        }

        public void setIsFeatured(String isFeatured) {
            this.isFeatured = isFeatured;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSectionId(String sectionId) {
            this.sectionId = sectionId;
        }
    }

    /**
     * A decoration on an author profile. Only UserVoDTO.usingDecorationList holds these, and
     * covert never fills that list, so it stays null after conversion.
     */
    public static class UsingDecoration implements Serializable {

        private String celebrityId;
        //装饰alias
        private String decorationAlias;
        //装饰color
        private String decorationColor;
        //装饰id
        private String decorationId;
        //装饰图片地址
        private String decorationImageUrl;
        //装饰名称
        private String decorationName;
        //装饰类型
        private Integer decorationType;

        public String getCelebrityId() {
            return celebrityId;
        }

        public String getDecorationAlias() {
            return decorationAlias;
        }

        public String getDecorationColor() {
            return decorationColor;
        }

        public String getDecorationId() {
            return decorationId;
        }

        public String getDecorationImageUrl() {
            return decorationImageUrl;
        }

        public String getDecorationName() {
            return decorationName;
        }

        public Integer getDecorationType() {
            return decorationType;
        }

        public void setCelebrityId(String celebrityId) {
            this.celebrityId = celebrityId;
        }

        public void setDecorationAlias(String decorationAlias) {
            this.decorationAlias = decorationAlias;
        }

        public void setDecorationColor(String decorationColor) {
            this.decorationColor = decorationColor;
        }

        public void setDecorationId(String decorationId) {
            this.decorationId = decorationId;
        }

        public void setDecorationImageUrl(String decorationImageUrl) {
            this.decorationImageUrl = decorationImageUrl;
        }

        public void setDecorationName(String decorationName) {
            this.decorationName = decorationName;
        }

        public void setDecorationType(Integer decorationType) {
            this.decorationType = decorationType;
        }
    }

    /**
     * The post author's profile. covert fills only avatar, userId, nickname, celebrityId and, when
     * the source has one, likeNum; every other field stays null.
     */
    public static class UserVoDTO implements Serializable {
        private Integer alreadyCheckInFlag;
        private Integer alreadyFollowFlag;
        private String avatar;
        private String birth;
        private String celebrityId;
        private String city;
        private String district;
        private Integer fansCount;
        private Integer fansNum;
        private Integer followNum;
        private Integer gender;
        private String graduateSchool;
        private String height;
        private String intro;
        private String isAuth;
        private Integer isCertifiedActor;
        /**
         * Boolean wrapper, so the value is null when unset, and unboxing it in a boolean condition
         * then throws NullPointerException; the same holds for isHasSettledIn and isVip.
         */
        private Boolean isCurrentUserSelf;
        private Boolean isHasSettledIn;
        private Boolean isVip;
        /**
         * Text, not a number: covert turns the source like count into a String, and leaves this
         * null when the source count is null.
         */
        private String likeNum;
        private Integer memberStatus;
        private Integer membershipType;
        private String month;
        private String nickname;
        private Integer postNum;
        private String province;
        private String rankNum;
        private String representativeWork;
        private Integer type;
        private String userId;
        private List<UsingDecoration> usingDecorationList;
        /**
         * Declared Object, so callers must check the runtime type before casting it.
         */
        private Object visitorCount;

        public Integer getAlreadyCheckInFlag() {
            return alreadyCheckInFlag;
        }

        public Integer getAlreadyFollowFlag() {
            return alreadyFollowFlag;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getBirth() {
            return birth;
        }

        public String getCelebrityId() {
            return celebrityId;
        }

        public String getCity() {
            return city;
        }

        public String getDistrict() {
            return district;
        }

        public Integer getFansCount() {
            return fansCount;
        }

        public Integer getFansNum() {
            return fansNum;
        }

        public Integer getFollowNum() {
            return followNum;
        }

        public Integer getGender() {
            return gender;
        }

        public String getGraduateSchool() {
            return graduateSchool;
        }

        public String getHeight() {
            return height;
        }

        public String getIntro() {
            return intro;
        }

        public String getIsAuth() {
            return isAuth;
        }

        public Integer getIsCertifiedActor() {
            return isCertifiedActor;
        }

        /**
         * Named isIsCurrentUserSelf and returns the Boolean wrapper, which may be null.
         */
        public Boolean isIsCurrentUserSelf() {
            return isCurrentUserSelf;
        }

        public Boolean isIsHasSettledIn() {
            return isHasSettledIn;
        }

        public Boolean isIsVip() {
            return isVip;
        }

        public String getLikeNum() {
            return likeNum;
        }

        public Integer getMemberStatus() {
            return memberStatus;
        }

        public Integer getMembershipType() {
            return membershipType;
        }

        public String getMonth() {
            return month;
        }

        public String getNickname() {
            return nickname;
        }

        public Integer getPostNum() {
            return postNum;
        }

        public String getProvince() {
            return province;
        }

        public String getRankNum() {
            return rankNum;
        }

        public String getRepresentativeWork() {
            return representativeWork;
        }

        public Integer getType() {
            return type;
        }

        public String getUserId() {
            return userId;
        }

        public List<UsingDecoration> getUsingDecorationList() {
            return usingDecorationList;
        }

        public Object getVisitorCount() {
            return visitorCount;
        }

        public void setAlreadyCheckInFlag(Integer alreadyCheckInFlag) {
            this.alreadyCheckInFlag = alreadyCheckInFlag;
        }

        public void setAlreadyFollowFlag(Integer alreadyFollowFlag) {
            this.alreadyFollowFlag = alreadyFollowFlag;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setBirth(String birth) {
            this.birth = birth;
        }

        public void setCelebrityId(String celebrityId) {
            this.celebrityId = celebrityId;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public void setFansCount(Integer fansCount) {
            this.fansCount = fansCount;
        }

        public void setFansNum(Integer fansNum) {
            this.fansNum = fansNum;
        }

        public void setFollowNum(Integer followNum) {
            this.followNum = followNum;
        }

        public void setGender(Integer gender) {
            this.gender = gender;
        }

        public void setGraduateSchool(String graduateSchool) {
            this.graduateSchool = graduateSchool;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public void setIsAuth(String isAuth) {
            this.isAuth = isAuth;
        }

        public void setIsCertifiedActor(Integer isCertifiedActor) {
            this.isCertifiedActor = isCertifiedActor;
        }

        public void setIsCurrentUserSelf(Boolean currentUserSelf) {
            isCurrentUserSelf = currentUserSelf;
        }

        public void setIsHasSettledIn(Boolean hasSettledIn) {
            isHasSettledIn = hasSettledIn;
        }

        public void setIsVip(Boolean vip) {
            isVip = vip;
        }

        public void setLikeNum(String likeNum) {
            this.likeNum = likeNum;
        }

        public void setMemberStatus(Integer memberStatus) {
            this.memberStatus = memberStatus;
        }

        public void setMembershipType(Integer membershipType) {
            this.membershipType = membershipType;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setPostNum(Integer postNum) {
            this.postNum = postNum;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setRankNum(String rankNum) {
            this.rankNum = rankNum;
        }

        public void setRepresentativeWork(String representativeWork) {
            this.representativeWork = representativeWork;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUsingDecorationList(List<UsingDecoration> usingDecorationList) {
            this.usingDecorationList = usingDecorationList;
        }

        public void setVisitorCount(Object visitorCount) {
            this.visitorCount = visitorCount;
        }
    }

    /**
     * One media item of a post. covert copies mediaType, mediaUrl, width, height, sort and format
     * from each PostMedia, but not id, which stays null on converted items.
     */
    public static class PostMediaListDTO implements Serializable {
        private String format;
        private Integer height;
        private Integer id;
        private String mediaType;
        private String mediaUrl;
        /**
         * covert copies sort as given and keeps the source list order; nothing here reorders items
         * by this value.
         */
        private Integer sort;
        private Integer width;

        public String getFormat() {
            return format;
        }

        public Integer getHeight() {
            return height;
        }

        public Integer getId() {
            return id;
        }

        public String getMediaType() {
            return mediaType;
        }

        public String getMediaUrl() {
            return mediaUrl;
        }

        public Integer getSort() {
            return sort;
        }

        public Integer getWidth() {
            return width;
        }

        public void setFormat(String format) {
            this.format = format;
        }

        public void setHeight(Integer height) {
            this.height = height;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setMediaType(String mediaType) {
            this.mediaType = mediaType;
        }

        public void setMediaUrl(String mediaUrl) {
            this.mediaUrl = mediaUrl;
        }

        public void setSort(Integer sort) {
            this.sort = sort;
        }

        public void setWidth(Integer width) {
            this.width = width;
        }
    }

    /**
     * Builds a new response from entity. It expects entity and entity.getUserVo() to be non-null,
     * since both are used with no check, and a null throws NullPointerException. Only id, isLike,
     * likeNum, title, content, userVo and postMediaList are set. Fields such as commentNum,
     * readNum, publishTime and celebritiesList stay null.
     */
    public static PostItemResponse covert(PostDetailRespBean entity) {
        PostItemResponse data = new PostItemResponse();
        data.setId(entity.getId());
        data.setIsLike(entity.isLike());
        data.setLikeNum(entity.getLikeNum());
        data.setTitle(entity.getTitle());
        data.setContent(entity.getContent());

        UserVoDTO userVo = new UserVoDTO();
        UserVo sourceUser = entity.getUserVo();

        userVo.setAvatar(sourceUser.getAvatar());
        // Adding "" turns the id into text, for example 1024 becomes "1024". If the getter returns
        // a null reference, the result is the four-letter text "null", not null; the celebrityId
        // line below behaves the same way.
        userVo.setUserId(sourceUser.getUserId() + "");
        userVo.setNickname(sourceUser.getNickname());
        userVo.setCelebrityId(sourceUser.getCelebrityId() + "");
        // userVo is attached before its likeNum is filled below. That works because the field
        // holds the same object reference, so the later setter shows through data.
        data.setUserVo(userVo);

        // 这边的值有可能为null, 需要处理
        if (sourceUser.getLikeNum() != null) {
            // Without the guard, concatenating a null count would store the text "null". When the
            // guard skips, likeNum stays null.
            userVo.setLikeNum(sourceUser.getLikeNum() + "");
        }

        // When the source list is null, this block is skipped and postMediaList stays null instead
        // of becoming an empty list.
        if (entity.getPostMediaList() != null) {
            List<PostMediaListDTO> postMediaList = new ArrayList<>();
            // The index loop keeps source order: item i of the source becomes item i of the
            // result, so a three-item source gives a three-item list in the same order.
            for (int i = 0; i < entity.getPostMediaList().size(); i++) {
                PostMedia postMedia = entity.getPostMediaList().get(i);
                PostMediaListDTO postMediaListDTO = new PostMediaListDTO();
                postMediaListDTO.setMediaType(postMedia.getMediaType());
                postMediaListDTO.setMediaUrl(postMedia.getMediaUrl());
                postMediaListDTO.setWidth(postMedia.getWidth());
                postMediaListDTO.setHeight(postMedia.getHeight());
                postMediaListDTO.setSort(postMedia.getSort());

                // getFormat returns Object. The cast succeeds for a String or for null, and throws
                // ClassCastException for any other type. Catching it here means a bad format only
                // prints a stack trace and leaves format null, and conversion goes on.
                try {
                    Object format = postMedia.getFormat();
                    postMediaListDTO.setFormat((String) format);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Added whether or not the format cast failed, so once the loop finishes the
                // result holds one entry per source item.
                postMediaList.add(postMediaListDTO);
            }
            data.setPostMediaList(postMediaList);
        }

        return data;
    }

    public Integer getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(Integer auditStatus) {
        this.auditStatus = auditStatus;
    }

    public List<CelebritiesList> getCelebritiesList() {
        return celebritiesList;
    }

    public void setCelebritiesList(List<CelebritiesList> celebritiesList) {
        this.celebritiesList = celebritiesList;
    }

    public Integer getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(Integer commentNum) {
        this.commentNum = commentNum;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFeaturedTime() {
        return featuredTime;
    }

    public void setFeaturedTime(String featuredTime) {
        this.featuredTime = featuredTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Integer getInformationStatus() {
        return informationStatus;
    }

    public void setInformationStatus(Integer informationStatus) {
        this.informationStatus = informationStatus;
    }

    public Integer getIsBlocked() {
        return isBlocked;
    }

    public void setIsBlocked(Integer isBlocked) {
        this.isBlocked = isBlocked;
    }

    public Integer getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(Integer isDelete) {
        this.isDelete = isDelete;
    }

    public Integer getIsFeatured() {
        return isFeatured;
    }

    public void setIsFeatured(Integer isFeatured) {
        this.isFeatured = isFeatured;
    }

    public Integer getIsFeaturedTopStatus() {
        return isFeaturedTopStatus;
    }

    public void setIsFeaturedTopStatus(Integer isFeaturedTopStatus) {
        this.isFeaturedTopStatus = isFeaturedTopStatus;
    }

    public Integer getIsLike() {
        return isLike;
    }

    public void setIsLike(Integer isLike) {
        this.isLike = isLike;
    }

    public Integer getIsPinned() {
        return isPinned;
    }

    public void setIsPinned(Integer isPinned) {
        this.isPinned = isPinned;
    }

    public Integer getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(Integer likeNum) {
        this.likeNum = likeNum;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to it changes this response; it may be
     * null.
     */
    public List<PostMediaListDTO> getPostMediaList() {
        return postMediaList;
    }

    public void setPostMediaList(List<PostMediaListDTO> postMediaList) {
        this.postMediaList = postMediaList;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public Integer getReadNum() {
        return readNum;
    }

    public void setReadNum(Integer readNum) {
        this.readNum = readNum;
    }

    public Integer getSectionId() {
        return sectionId;
    }

    public void setSectionId(Integer sectionId) {
        this.sectionId = sectionId;
    }

    public Integer getShareNum() {
        return shareNum;
    }

    public void setShareNum(Integer shareNum) {
        this.shareNum = shareNum;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns the same object covert built, not a copy, so changes made through it show in this
     * response.
     */
    public UserVoDTO getUserVo() {
        return userVo;
    }

    public void setUserVo(UserVoDTO userVo) {
        this.userVo = userVo;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
