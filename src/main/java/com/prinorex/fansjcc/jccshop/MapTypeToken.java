/*
 * Gson type token for Map<String, String>; pushNativePage uses it to read the url field.
 */
package com.prinorex.fansjcc.jccshop;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class MapTypeToken extends TypeToken<Map<String, String>> {
    private final JccShopBridge bridge;
    public MapTypeToken(final JccShopBridge bridge) {
        super();
        this.bridge = bridge;
    }
}
