/*
 * One calendar day's send state, with boolean views derived from its integer flags.
 */
package com.prinorex.fansjcc.data.response

data class StarlightSendCalendarDay(
    val sendDate: String = "",
    val sendStatus: Int = 0,
    val canSend: Int = 0,
    val isToday: Int = 0
) {
    /**
     * sendStatus 1 and 2 both count as sent, while the other views need sendStatus 0.
     */
    val isSent: Boolean
        get() = sendStatus == 1 || sendStatus == 2

    val isCanSend: Boolean
        get() = sendStatus == 0 && canSend == 1

    val isNotSend: Boolean
        get() = sendStatus == 0 && canSend == 0

    /**
     * Same condition as isCanSend, so sendStatus 0 with canSend 1 makes both true.
     */
    val isSelectable: Boolean
        get() = sendStatus == 0 && canSend == 1

    val isTodayDate: Boolean
        get() = isToday == 1
}
