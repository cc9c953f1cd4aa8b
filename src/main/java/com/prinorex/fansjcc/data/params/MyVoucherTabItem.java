/*
 * Serializable tab entry with a fixed type code and name plus a mutable position and selected
 * state.
 */
package com.prinorex.fansjcc.data.params;

import java.io.Serializable;

public class MyVoucherTabItem implements Serializable {
    /**
     * Neither constructor sets this, so it stays 0 until setPosition is called.
     */
    private int position;
    private final Integer type;
    private final String name;
    private boolean isSelected;

    /**
     * The tab starts unselected; the three-argument constructor at the bottom sets the selected
     * flag directly.
     */
    public MyVoucherTabItem(Integer type, String name) {
        this.type = type;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public int getPosition() {
        return position;
    }

    public Integer getType() {
        return type;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public MyVoucherTabItem(Integer type, String name, boolean isSelected) {
        this.type = type;
        this.name = name;
        this.isSelected = isSelected;
    }
}
