/*
 * Wraps the list of experience tasks; a missing list stays null.
 */
package com.prinorex.fansjcc.data.response

data class CottonDollsExperienceTaskListResp(
    val taskList: List<CottonDollsExperienceTaskList>? = null
)
