package com.prinorex.fansjcc.collision;

/**
 * A filter on integer tags.
 */
public interface IntFilter {

	/**
	 * Tests if a tag meets the criteria of the filter.
	 * 
	 * @param tag
	 * @return true to be returned
	 */
	boolean accept(int tag);
}
