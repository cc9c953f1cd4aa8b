/*
 * Holds a celebrity ID and an active key, both nullable and mutable.
 */
package com.prinorex.fansjcc.data.params

data class PersonalSignParam(var celebrityId: String?, var activeKey: String?)
