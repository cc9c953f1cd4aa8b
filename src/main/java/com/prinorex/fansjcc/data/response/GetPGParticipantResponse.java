package com.prinorex.fansjcc.data.response;

/** A supporter of a power-generation campaign: the list rows and the current user's own row. */
public class GetPGParticipantResponse {

    private Long id;
    private String userId;
    private String userName;
    private String userAvatar;
    private Integer rankNo;
    private Long totalSupportDkp;

    public Long getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public Integer getRankNo() {
        return rankNo;
    }

    public Long getTotalSupportDkp() {
        return totalSupportDkp;
    }
}
