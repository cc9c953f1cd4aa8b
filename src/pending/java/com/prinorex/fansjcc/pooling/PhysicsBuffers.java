/*
 * Interface for a provider of physics objects. It has seven ValueHolder accessors for
 * PhysicsObject values, JBox2D accessors for a Vec2, Collision and TimeOfImpact, a broadPhase
 * accessor, and an int setter for iterations.
 */
package com.prinorex.fansjcc.pooling;

import com.prinorex.fansjcc.physics.PhysicsObject;

import org.jbox2d.collision.Collision;
import org.jbox2d.collision.TimeOfImpact;
import org.jbox2d.common.Vec2;

public interface PhysicsBuffers {
    void setIterations(int velocityIterations);

    ValueHolder<PhysicsObject> edgePool();

    ValueHolder<PhysicsObject> contactPool();

    ValueHolder<PhysicsObject> fixturePool();

    ValueHolder<PhysicsObject> shapePool();

    ValueHolder<PhysicsObject> jointPool();

    ValueHolder<PhysicsObject> proxyPool();

    ValueHolder<PhysicsObject> bodyPool();

    Vec2 gravity();

    Collision collision();

    TimeOfImpact timeOfImpact();

    org.jbox2d.collision.a broadPhase();

}
