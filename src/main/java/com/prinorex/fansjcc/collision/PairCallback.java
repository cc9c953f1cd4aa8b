package com.prinorex.fansjcc.collision;

/**
 * The basic pair callback an application implements to receive the pair.
 */
public interface PairCallback {

	/**
	 * Adds a pair to the pair callback.
	 * 
	 * @param obj1
	 * @param obj2
	 */
	void onPair(Object obj1, Object obj2);
}
