package com.prinorex.fansjcc.collision;

/**
 * A struct for containing contact points.
 */
public class ContactPoints {
	
	/** The contact point count. */
	public int count;
	
	/**
	 * Both arrays are allocated once with length two and never resized here.
	 */
	public float[] lower = new float[2];
	public float[] upper = new float[2];

}
