/*
 * Narrow-phase contact that casts both fixtures' shapes to EdgeShape and fills the manifold
 * through the pool's edge-to-edge routine.
 */
package com.prinorex.fansjcc.contact;

import com.prinorex.fansjcc.pooling.PhysicsBuffers;
import com.prinorex.fansjcc.shape.EdgeShape;

import org.jbox2d.collision.Manifold;
import org.jbox2d.common.Transform;

public class PolygonContact extends Contact {

    public PolygonContact(PhysicsBuffers pooledContactBuffers) {
        super(pooledContactBuffers);
    }

    @Override
    public void collide(Manifold manifold, Transform transformA, Transform transformB) {
        pool.getCollision().collideEdges(manifold, (EdgeShape) fixtureA.getShape(), transformA, (EdgeShape) fixtureB.getShape(), transformB);
    }
}
