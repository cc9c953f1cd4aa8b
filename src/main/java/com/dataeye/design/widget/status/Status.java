/*
 * The four states MultiStatusView can display, one at a time.
 */
package com.dataeye.design.widget.status;

public enum Status {
    LOADING,
    NO_DATA,
    NO_NET,
    CONTENT_VIEW
}
