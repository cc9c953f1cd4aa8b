/*
 * Empty class with no members, state or behaviour of its own.
 */
package com.prinorex.fansjcc.counter

class Marker
