/*
 * Represents one selectable DKP option in a list, where the all flag marks the entry that stands
 * for every option.
 */
package com.prinorex.fansjcc.data.local;

public class ConfirmAssistanceDKPItem {

    /**
     * 是否是"全部"
     */
    private boolean all;
    private String dkp;

    /**
     * {@link #dkp}是否选中，true选中  false未选中
     */
    private boolean selected;

    /**
     * The constructor leaves selected at its default of false, so a new item starts unselected
     * until setSelected is called.
     */
    public ConfirmAssistanceDKPItem(boolean all, String dkp) {
        this.all = all;
        this.dkp = dkp;
    }

    public String getDkp() {
        return dkp;
    }

    public boolean isAll() {
        return all;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setAll(boolean all) {
        this.all = all;
    }

    public void setDkp(String dkp) {
        this.dkp = dkp;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
