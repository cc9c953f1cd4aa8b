package com.prinorex.fansjcc.collision;

/**
 * The basic pair callback an application implements to receive the pair.
 */
public interface PairCallback {

	/**
	 * Adds a pair to the pair callback.
	 * 
	 * @param userDataA
	 * @param userDataB
	 */
	void onPair(Object userDataA, Object userDataB);
}
