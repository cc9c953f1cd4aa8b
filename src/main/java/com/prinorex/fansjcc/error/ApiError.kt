package com.prinorex.fansjcc.error

/**
 * A failed request's server code and message, kept together so observers can branch on the code.
 */
data class ApiError(val code: Int, val message: String?)
