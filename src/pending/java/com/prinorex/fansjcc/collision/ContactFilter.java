package com.prinorex.fansjcc.collision;

import com.prinorex.fansjcc.physics.Filter;
import com.prinorex.fansjcc.physics.Fixture;

/**
 * Decides whether two fixtures should collide, by group index or by
 * category/mask bits.
 */
public class ContactFilter{
	
	/** Creates the contact filter. */
	public ContactFilter() {
	}
	
	public boolean shouldCollide(Fixture fixtureA, Fixture fixtureB) {
        Filter filterA = fixtureA.getFilter();
        Filter filterB = fixtureB.getFilter();

        final int groupA = filterA.groupIndex;
        final int groupB = filterB.groupIndex;
        // A shared nonzero group overrides the bits: a positive group always collides, a negative
        // one never does. Otherwise each mask must match the other's category, e.g. mask 0x0002 &
        // category 0x0002.
        if (groupA == groupB && groupA != 0) {
            return groupA > 0;
        } else {
            boolean collide = (filterA.maskBits & filterB.categoryBits) != 0 && (filterA.categoryBits & filterB.maskBits) != 0;
            return collide;
        }
    }

}
