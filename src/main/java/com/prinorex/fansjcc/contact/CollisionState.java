/*
 * Pairs a center point, allocated once, with a radius.
 */
package com.prinorex.fansjcc.contact;

import org.jbox2d.common.Vec2;

public class CollisionState {
    public final Vec2 center;
    public float radius;

    public CollisionState() {
        this.center = new Vec2();
    }
}
