/*
 * Gson type token for Map<String, String>; setTitleBarBackground uses it to read the bgColor
 * field.
 */
package com.prinorex.fansjcc.jccshop;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class ParamMapTypeToken extends TypeToken<Map<String, String>> {
    private final JccShopBridge bridge;
    public ParamMapTypeToken(final JccShopBridge bridge) {
        super();
        this.bridge = bridge;
    }
}
