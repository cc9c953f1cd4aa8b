package com.prinorex.fansjcc.cottondoll2;

/**
 * Maps flag-controlled states to 0, 1 or 2.
 */
public final class TriStateFlagMapper
{
    /**
     * Keeps states 0, 1 and 2; a zero state without the flag becomes 1, other
     * states become 1 without the flag and 0 with it.
     */
    public static int normalizeFlag(int state, boolean flag)
    {
        int mapped = state;
        // Zero counts as unset only when the flag is off.
        if (!flag && (mapped == 0))
        {
            mapped = 1;
        }
        // Out-of-range states fall back to 1 without the flag and 0 with it. For example, (5,
        // false) gives 1, and (5, true) or (-1, true) gives 0.
        if ((mapped != 0) && (mapped != 1) && (mapped != 2))
        {
            if (!flag)
            {
                mapped = 1;
            }
            else
            {
                mapped = 0;
            }
        }
        return mapped;
    }
    
    /**
     * Returns -1 for a zero state without the flag; otherwise the normalized state,
     * turned into 0 or 1 when the flag is off.
     */
    public static int invertFlag(int state, boolean flag)
    {
        int mapped;
        // This is checked before normalizing, because normalizeFlag would turn this case into 1.
        if (!flag && (state == 0))
        {
            return -1;
        }
        mapped = normalizeFlag(state, flag);
        if (flag)
        {
            return mapped;
        }
        else
        {
            // With the flag off, the normalized value is 1 or 2, so 1 gives 0 and 2 gives 1. For
            // example, state 5 normalizes to 1 and returns 0.
            return (mapped == 1) ? 0 : 1;
        }
    }
    
    /**
     * Maps the state to an index; without the flag only 1 or 2 is returned.
     */
    public static int mapFlagToIndex(int state, boolean flag)
    {
        int index;
        if (!flag)
        {
            // Every non-zero state, including an out-of-range one, maps to 2.
            index = (state == 0) ? 1 : 2;
        }
        else
        {
            if (state == 0)
            {
                index = 0;
            }
            else if (state == 1)
            {
                index = 1;
            }
            else
            {
                index = 2;
            }
        }
        return index;
    }
}
