package com.prinorex.fansjcc.history;

/**
 * Contract for counting, selection state, edit mode and resetting the selection.
 */
public interface SelectionCallback {
    /**
     * Returns a count of items
     *
     * @return a count
     */
    
    int getCount();
    
    /** 是否被选中 */
    
    boolean isSelected();
    
    /**
     * 设置是否可编辑
     *
     */
    void setEditable(boolean editable);
    
    /**
     * Resets the selection
     */
    
    void reset();
}
