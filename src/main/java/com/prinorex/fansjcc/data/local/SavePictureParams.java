package com.prinorex.fansjcc.data.local;

/**
 * The picture the save dialog stores: type 1 is an image URL, type 2 a drawable resource id
 * written as a string.
 */
public class SavePictureParams {
    public int type;
    public String url;

    public String getUrl() {
        return url;
    }
}
