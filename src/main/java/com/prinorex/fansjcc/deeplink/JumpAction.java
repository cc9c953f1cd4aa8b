package com.prinorex.fansjcc.deeplink;

import android.content.Context;

/**
 * 跳转执行器。
 * params 为 Key-Value 或 JSON 时由各 Action 自行解析；null 表示无参数。
 */
public interface JumpAction<T> {
    /**
     * 执行跳转。
     * @param context 上下文
     * @param params 目标页面参数（Map、JSON 或 null）
     * @return true 表示已处理；false 表示未处理（如 id 为 0 或无效）
     */
    boolean handle(Context context, T params);
}
