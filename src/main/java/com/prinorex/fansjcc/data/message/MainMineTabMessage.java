/*
 * Event payload holding one tab index, fixed at construction and read-only after.
 */
package com.prinorex.fansjcc.data.message;

/**
 * "jump_main_mine_tab_fan_club" 事件的消息：要选中的“我的”页子 tab
 */
public class MainMineTabMessage {
    private final int tab;

    public MainMineTabMessage(int tab) {
        this.tab = tab;
    }

    public int getTab() {
        return tab;
    }
}
