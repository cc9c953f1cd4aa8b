/*
 * Lists the two kinds of media a MediaItem can hold.
 */
package com.prinorex.fansjcc.data.model

enum class MediaType {
    IMAGE,
    VIDEO
}
