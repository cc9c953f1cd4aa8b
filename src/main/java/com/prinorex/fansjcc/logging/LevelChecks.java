/*
 * Maps an SLF4J Level to the matching check on Logger2 by its integer value. For example, WARN is
 * 30, which calls isWarnEnabled. Any other value throws.
 */
package com.prinorex.fansjcc.logging;

import org.slf4j.event.Level;

public final class LevelChecks {
    public static boolean isEnabled(Logger2 l, Level level) {
        return switch (level.toInt()) {
            case 0 -> l.isTraceEnabled();
            case 10 -> l.isDebugEnabled();
            case 20 -> l.isInfoEnabled();
            case 30 -> l.isWarnEnabled();
            case 40 -> l.isErrorEnabled();
            default -> throw new IllegalArgumentException("Level [" + level + "] not recognized.");
        };
    }
}
