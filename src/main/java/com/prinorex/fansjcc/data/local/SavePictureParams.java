package com.prinorex.fansjcc.data.local;

/**
 * The picture SavePictureDialog saves: type 1 is an image URL, type 2 a drawable resource id given as
 * text.
 */
public class SavePictureParams {
    public int type;
    public String url;

    public String getUrl() {
        return url;
    }
}
