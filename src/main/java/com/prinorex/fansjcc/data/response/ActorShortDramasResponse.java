/*
 * Describes one short drama an actor appears in: its name, cover, tags, content types, episode
 * count and two ids, plus the list of roles played in it. The ids and the episode count are held
 * as strings, and parsePlayletIdLong turns the playlet id into a Long for callers that need a
 * number. The outer class and its nested role class both implement Serializable. The nested type
 * needs this because the role list is part of the outer object's serialized state.
 */
package com.prinorex.fansjcc.data.response;

import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.List;

public class ActorShortDramasResponse implements Serializable {

    /**
     * 剧名
     */
    private String playletName;

    /**
     * 剧封面
     */
    private String cover;

    /**
     * 内容标签
     */
    private List<String> playletTags;

    /**
     * 题材类型
     */
    private String contentTypes;

    /**
     * 总集数
     */
    private String totalEpisode;

    /**
     * 剧id
     */
    private String playletId;

    /**
     * 剧原生id
     */
    private String playletNativeId;

    /**
     * Each role entry also carries its own playletNativeId, and this class does not check that it
     * matches the outer one.
     */
    private List<HongguoRoleVoListDTO> hongguoRoleVoList;

    public String getContentTypes() {
        return contentTypes;
    }

    public String getCover() {
        return cover;
    }

    public List<HongguoRoleVoListDTO> getHongguoRoleVoList() {
        return hongguoRoleVoList;
    }

    public String getPlayletId() {
        return playletId;
    }

    public String getPlayletName() {
        return playletName;
    }

    public String getPlayletNativeId() {
        return playletNativeId;
    }

    public List<String> getPlayletTags() {
        return playletTags;
    }

    public String getTotalEpisode() {
        return totalEpisode;
    }

    /**
     * Returns null for a null, empty or non-numeric id instead of throwing. Long.valueOf accepts
     * an optional sign, so "12345" gives 12345 and "-7" gives -7. By contrast, "abc", " 12" with a
     * leading space, and "9223372036854775808" (one past Long.MAX_VALUE) all throw
     * NumberFormatException and come back as null.
     */
    @Nullable
    public Long parsePlayletIdLong() {
        if (playletId == null || playletId.isEmpty()) return null;
        try {
            return Long.valueOf(playletId);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public void setContentTypes(String contentTypes) {
        this.contentTypes = contentTypes;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setHongguoRoleVoList(List<HongguoRoleVoListDTO> hongguoRoleVoList) {
        this.hongguoRoleVoList = hongguoRoleVoList;
    }

    public void setPlayletId(String playletId) {
        this.playletId = playletId;
    }

    public void setPlayletName(String playletName) {
        this.playletName = playletName;
    }

    public void setPlayletNativeId(String playletNativeId) {
        this.playletNativeId = playletNativeId;
    }

    public void setPlayletTags(List<String> playletTags) {
        this.playletTags = playletTags;
    }

    public void setTotalEpisode(String totalEpisode) {
        this.totalEpisode = totalEpisode;
    }

    /**
     * A role entry that links a celebrity id and nickname to the role name played in the drama
     * named by playletNativeId.
     */
    public static class HongguoRoleVoListDTO implements Serializable {

        private String celebrityId;
        private String nickName;
        private String playletNativeId;
        private String roleName;

        public String getCelebrityId() {
            return celebrityId;
        }

        public String getNickName() {
            return nickName;
        }

        public String getPlayletNativeId() {
            return playletNativeId;
        }

        public String getRoleName() {
            return roleName;
        }

        public void setCelebrityId(String celebrityId) {
            this.celebrityId = celebrityId;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setPlayletNativeId(String playletNativeId) {
            this.playletNativeId = playletNativeId;
        }

        public void setRoleName(String roleName) {
            this.roleName = roleName;
        }
    }
}
