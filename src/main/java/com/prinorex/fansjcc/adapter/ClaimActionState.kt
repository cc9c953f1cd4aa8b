package com.prinorex.fansjcc.adapter

/**
 * 星光宝箱的领取状态：可领取、已领取、已过期。
 */
enum class ClaimActionState { CLAIM, CLAIMED, EXPIRED }
