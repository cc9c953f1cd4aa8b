/*
 * Declares MentionMarker, an empty class with no members of its own.
 */
package com.prinorex.fansjcc.mention

class MentionMarker
