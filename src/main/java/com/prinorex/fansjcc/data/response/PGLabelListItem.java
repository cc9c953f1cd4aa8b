/*
 * Describes a two-level label tree in which each item has a key, a display name, a sort order and
 * a list of child tabs. The children use the nested SubTabsDTO type, whose own subTabs field is an
 * untyped Object, so the typed nesting stops after one level. Neither class sorts or selects
 * anything: sortOrder, position and the selected flag are only stored.
 */
package com.prinorex.fansjcc.data.response;

import java.util.List;

public class PGLabelListItem {

    private String key;
    private String labelName;
    private Integer sortOrder;
    private List<SubTabsDTO> subTabs;

    public String getKey() {
        return key;
    }

    public String getLabelName() {
        return labelName;
    }

    public Integer getSortOrder() {
        return sortOrder;
    }

    public List<SubTabsDTO> getSubTabs() {
        return subTabs;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public void setSortOrder(Integer sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setSubTabs(List<SubTabsDTO> subTabs) {
        this.subTabs = subTabs;
    }

    /**
     * A child tab has the parent's fields plus a position and a selected flag.
     */
    public static class SubTabsDTO {

        private String key;
        private String labelName;
        /**
         * position and isSelected are primitives, so a tab that never had them set reads as
         * position 0 and not selected.
         */
        private int position;
        private boolean isSelected;
        private Integer sortOrder;
        /**
         * subTabs is declared as Object, so a caller must check and cast its runtime type before
         * using it as a list.
         */
        private Object subTabs;

        public String getKey() {
            return key;
        }

        public String getLabelName() {
            return labelName;
        }

        public int getPosition() {
            return position;
        }

        public Integer getSortOrder() {
            return sortOrder;
        }

        public Object getSubTabs() {
            return subTabs;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setLabelName(String labelName) {
            this.labelName = labelName;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        /**
         * The flag's accessors are named setSelected and isSelected, which drop the is prefix of
         * the field name.
         */
        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public void setSortOrder(Integer sortOrder) {
            this.sortOrder = sortOrder;
        }

        public void setSubTabs(Object subTabs) {
            this.subTabs = subTabs;
        }
    }
}
