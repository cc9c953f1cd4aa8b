/*
 * Declares an empty final class in the event bus package, with no members.
 */
package com.prinorex.fansjcc.eventbus;

public final class EventBusStub {}
