/*
 * Holds a block flag for one celebrity id together with its list position, all set once in the
 * constructor. Only getters are exposed, so an instance does not change after it is built.
 */
package com.prinorex.fansjcc.data.local;

public class BlockCelebrityResult {
    private int position;

    private final boolean block;

    private final String celebrityId;

    public BlockCelebrityResult(int position, boolean block, String celebrityId) {
        this.position = position;
        this.block = block;
        this.celebrityId = celebrityId;
    }

    public String getCelebrityId() {
        return celebrityId;
    }

    public int getPosition() {
        return position;
    }

    public boolean isBlock() {
        return block;
    }
}
