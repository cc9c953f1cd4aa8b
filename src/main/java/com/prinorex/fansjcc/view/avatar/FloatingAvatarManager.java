/*
 * Keeps a capped, de-duplicated list of floating avatar items keyed by userId, and merges each
 * incoming batch into the list it owns and returns. updateItems gives each batch rising scores
 * from the shared sequence counter, collapses duplicates, refreshes matching existing items in
 * place, appends the rest, then drops the lowest scores beyond the cap. itemsByKey is scratch
 * space rebuilt inside each call, and the returned list stays in insertion order rather than score
 * order.
 */
package com.prinorex.fansjcc.view.avatar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description：负责管理飘动头像数据的独立类
 */
public class FloatingAvatarManager {
    private static final int MAX_AVATARS = 60; // 最大头像数量
    public final List<FloatingAvatarLayout.AvatarItem> items = new ArrayList<>();
    public long sequence = 0;
    public final Map<String, FloatingAvatarLayout.AvatarItem> itemsByKey = new HashMap<>();

    /**
     * 按评分从高到低比较两个头像项
     */
    public static int compareByScore(FloatingAvatarLayout.AvatarItem b1, FloatingAvatarLayout.AvatarItem b2) {
        // The arguments are swapped so that higher scores sort first: comparing 3 against 8
        // returns a positive value, which puts 8 ahead.
        return Long.compare(b2.getScore(), b1.getScore());
    }

    /**
     * 更新头像数据列表
     *
     * @param items 新的头像数据列表
     * @return 合并后的头像数据列表
     */
    public List<FloatingAvatarLayout.AvatarItem> updateItems(List<FloatingAvatarLayout.AvatarItem> items) {
        if (items == null || items.isEmpty()) {
            return this.items;
        }
        // 1.设置分数
        for (int i = 0; i < items.size(); i++) {
            // The counter persists across calls, so later batches and later positions score
            // higher; with sequence at 5, three items get 6, 7 and 8.
            sequence++;
            items.get(i).setScore(sequence);
        }
        // 2.新数据去重
        itemsByKey.clear();
        // Walking backwards keeps the last occurrence of each userId, which has the highest score,
        // and lets remove(i) run without shifting unvisited indices; items with a null userId are
        // all kept.
        for (int i = items.size() - 1; i >= 0; i--) {
            FloatingAvatarLayout.AvatarItem item = items.get(i);
            String key = item.userId;
            if (key != null) {
                FloatingAvatarLayout.AvatarItem existing = itemsByKey.get(key);
                if (existing != null) {
                    items.remove(i);
                } else {
                    itemsByKey.put(item.userId, item);
                }
            }
        }
        // 3.合并老数据
        itemsByKey.clear();
        for (int i = 0; i < this.items.size(); i++) {
            FloatingAvatarLayout.AvatarItem oldItem = this.items.get(i);
            itemsByKey.put(oldItem.userId, oldItem);
        }
        for (int i = items.size() - 1; i >= 0; i--) {
            FloatingAvatarLayout.AvatarItem item = items.get(i);
            String key = item.userId;
            if (key != null) {
                FloatingAvatarLayout.AvatarItem oldItem = itemsByKey.get(key);
                if (oldItem != null) {
                    // Only a higher score overwrites the old item's score and avatar URL; either
                    // way the incoming duplicate is dropped, so only the existing object stays in
                    // the list.
                    if (item.score > oldItem.score) {
                        oldItem.setScore(item.score);
                        oldItem.setAvatarUrl(item.avatarUrl);
                    }
                    items.remove(i);
                }
            }
        }
        // 4.合并新数据
        this.items.addAll(items);
        // 5.排序
        List<FloatingAvatarLayout.AvatarItem> sortedItems = new ArrayList<>(this.items);
        Collections.sort(sortedItems, FloatingAvatarManager::compareByScore);
        // 6.裁剪
        if (sortedItems.size() > MAX_AVATARS) {
            // Removal goes by object from this.items using a sorted copy, so survivors keep their
            // order; 63 items lose their 3 lowest scores.
            List<FloatingAvatarLayout.AvatarItem> removeItems = sortedItems.subList(MAX_AVATARS, sortedItems.size());
            for (int i = 0; i < removeItems.size(); i++) {
                this.items.remove(removeItems.get(i));
            }
        }
        return this.items;
    }
}
