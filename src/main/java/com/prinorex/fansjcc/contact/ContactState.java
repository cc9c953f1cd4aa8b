/*
 * Holds an inverse mass and a position vector allocated once per instance.
 */
package com.prinorex.fansjcc.contact;

import org.jbox2d.common.Vec2;

public class ContactState {
    public float inverseMass;
    public final Vec2 position;

    public ContactState() {
        this.position = new Vec2();
    }
}
