package com.prinorex.fansjcc.collision;

import com.prinorex.fansjcc.contacts.Contact;

import org.jbox2d.collision.Manifold;

/**
 * Implement this class to get collision results.
 */
public interface ContactListener {

	/**
	 * Called when two fixtures first begin to touch.
	 *
	 * @param contact the contact information
	 */
	void beginContact(Contact contact);

	/**
	 * Called when two fixtures cease to touch.
	 *
	 * @param contact the contact information
	 */
	void endContact(Contact contact);
	
	/**
	 * Pre Solve
	 * @param contact
	 * @param oldManifold
	 */
	void preSolve(Contact contact, Manifold oldManifold);
	
	/**
	 * Post Solve
	 * @param contact
	 * @param points
	 */
	void postSolve(Contact contact, ContactPoints points);
}
