/*
 * Declares an empty final class with no members or behavior.
 */
package com.prinorex.fansjcc.image;

public final class Placeholder {}
