/*
 * Generic holder telling an image viewer what to show: a list of items of type T, the index to
 * open first, and a type code whose constants are in ImageType.
 */
package com.prinorex.fansjcc.data.model;

import java.util.List;

public class ImageViewerParams<T> {
    /**
     * These are plain int constants rather than an enum, so type can hold any Integer, including
     * values other than these two or null.
     */
    public static class ImageType {
        public static final int network = 1;
        public static final int res = 2;
    }

    private Integer type;
    private List<T> data;
    /**
     * Nothing here checks startPosition against the size of the data list.
     */
    private int startPosition;

    public ImageViewerParams(Integer type, List<T> data, int startPosition) {
        this.type = type;
        this.startPosition = startPosition;
        this.data = data;
    }

    public List<T> getData() {
        return data;
    }

    public int getStartPosition() {
        return startPosition;
    }

    public Integer getType() {
        return type;
    }

    public void setData(List<T> data) {
        this.data = data;
    }

    public void setStartPosition(int startPosition) {
        this.startPosition = startPosition;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
