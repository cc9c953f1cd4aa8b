/*
 * Describes a splash screen resource that Gson parses by the SerializedName keys. routeParam stays
 * a raw JsonObject, and every property defaults to null, so Kotlin also generates a no-argument
 * constructor.
 */
package com.prinorex.fansjcc.data.response

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class AppTodaySplashScreenResource(
    @SerializedName("imageUrl")
    var imageUrl: String? = null,

    @SerializedName("celebrityId")
    var celebrityId: String? = null,

    @SerializedName("routeKey")
    var routeKey: String? = null,

    @SerializedName("routeParam")
    var routeParam: JsonObject? = null,

    @SerializedName("minVersion")
    var minVersion: String? = null,
)
