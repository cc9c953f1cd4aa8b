/*
 * Holds nullable counts of limited-time and unlimited-time cards.
 */
package com.prinorex.fansjcc.data.response

data class StarlightRankAvailableResp(

    /****| -- 限时卡牌数量 */
    var limitedTimeCard: Int?,

    /****| -- 不限时卡牌数量 */

    var unlimitedTimeCard: Int?

)
