package com.prinorex.fansjcc.data.response

/**
 * A decoration attached to a system message (decorationList of UserSystemMessageResponse). No screen
 * reads its fields yet, so it carries none.
 */
class DecoSysMsg
