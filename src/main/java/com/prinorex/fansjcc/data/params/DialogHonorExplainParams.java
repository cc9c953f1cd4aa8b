/*
 * Serializable, mutable bundle of a celebrity id, a nickname and one ActorMedalsDTO entry nested
 * in StarLightHonorResponse.
 */
package com.prinorex.fansjcc.data.params;

import com.prinorex.fansjcc.data.response.StarLightHonorResponse;

import java.io.Serializable;

public class DialogHonorExplainParams implements Serializable {

    private String celebrityId;
    private String celebrityNickname;
    /**
     * Java serialization of this object requires the ActorMedalsDTO value to be Serializable too,
     * or writing it throws NotSerializableException.
     */
    private StarLightHonorResponse.ActorMedalsDTO actorMedalsDTO;


    /**
     * Any of the three values may be null, since nothing is checked.
     */
    public DialogHonorExplainParams(String celebrityId, String celebrityNickname, StarLightHonorResponse.ActorMedalsDTO actorMedalsDTO) {
        this.celebrityId = celebrityId;
        this.celebrityNickname = celebrityNickname;
        this.actorMedalsDTO = actorMedalsDTO;
    }

    public StarLightHonorResponse.ActorMedalsDTO getActorMedalsDTO() {
        return actorMedalsDTO;
    }

    public String getCelebrityId() {
        return celebrityId;
    }

    public String getCelebrityNickname() {
        return celebrityNickname;
    }

    public void setActorMedalsDTO(StarLightHonorResponse.ActorMedalsDTO actorMedalsDTO) {
        this.actorMedalsDTO = actorMedalsDTO;
    }

    public void setCelebrityId(String celebrityId) {
        this.celebrityId = celebrityId;
    }

    public void setCelebrityNickname(String celebrityNickname) {
        this.celebrityNickname = celebrityNickname;
    }
}
