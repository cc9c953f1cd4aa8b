/*
 * Builds a StarlightTask from a numeric task id. Ids 1 to 6 each map to one class whose getId
 * returns that same id, and every call creates a new instance.
 */
package com.prinorex.fansjcc.H9;

public class StarlightTaskFactory {
    
    public static StarlightTask create(int id)
    {
        if (id == 1)
        {
            return new CompleteRequestTask();
        }
        if (id == 2)
        {
            return new ShareLinkTask();
        }
        if (id == 3)
        {
            return new ShareTask();
        }
        if (id == 4)
        {
            return new SignInTask();
        }
        if (id == 5)
        {
            return new InviteTask();
        }
        if (id == 6)
        {
            return new WatchVideoTask();
        }
        // Any id outside 1 to 6, such as 0 or 7, yields null, so the result must be checked before
        // use.
        return null;
    }
}
