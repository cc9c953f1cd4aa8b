package com.prinorex.fansjcc.enums;

/**
 * Whose home page is shown and by whom: the viewer's own (user or actor), another user's or an
 * actor's, nobody logged in, or ids that don't resolve.
 */
public enum HomePageStatus {
    USER_SELF,
    ACTOR_SELF,
    WATCH_USER,
    WATCH_ACTOR,
    NOLOGIN,
    ERROR
}
