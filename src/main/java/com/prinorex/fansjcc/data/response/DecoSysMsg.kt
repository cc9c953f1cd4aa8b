package com.prinorex.fansjcc.data.response

/**
 * A decoration awarded with a system message (UserSystemMessageResponse.decorationList); nothing reads its
 * fields.
 */
class DecoSysMsg
