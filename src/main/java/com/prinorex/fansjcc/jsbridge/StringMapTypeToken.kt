package com.prinorex.fansjcc.jsbridge

import com.google.gson.reflect.TypeToken

/**
 * Gson TypeToken for parsing JSON string to Map<String, String>
 */
class StringMapTypeToken : TypeToken<Map<String, String>>() {}
