package com.prinorex.fansjcc.enums;

/**
 * The post lists of a celebrity's fan domain; the value is the list's tab key.
 */
public enum FanDomPostType {
    LATEST_POSTS(0),
    LATEST_REVIEW(1),
    SELECTED(2),
    WALL(3);

    private final int value;

    FanDomPostType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * The type whose tab key is {@code position}; null when none has it.
     */
    public static FanDomPostType getTypeByPosition(int position) {
        for (FanDomPostType type : values()) {
            if (type.value == position) {
                return type;
            }
        }
        return null;
    }
}
