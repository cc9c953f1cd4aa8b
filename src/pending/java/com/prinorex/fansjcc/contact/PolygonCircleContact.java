/*
 * Narrow-phase contact that casts fixture A's shape to EdgeShape and fixture B's to PolygonShape.
 * It fills the manifold through the pool's edge-and-polygon routine using both transforms.
 */
package com.prinorex.fansjcc.contact;

import com.prinorex.fansjcc.pooling.PhysicsBuffers;
import com.prinorex.fansjcc.shape.EdgeShape;
import com.prinorex.fansjcc.shape.PolygonShape;

import org.jbox2d.collision.Manifold;
import org.jbox2d.common.Transform;

public class PolygonCircleContact extends Contact {

    public PolygonCircleContact(PhysicsBuffers pooledContactBuffers) {
        super(pooledContactBuffers);
    }

    @Override
    public void collide(Manifold manifold, Transform transformA, Transform transformB) {
        pool.getCollision().collideEdgeAndPolygon(manifold, (EdgeShape) fixtureA.getShape(), transformA, (PolygonShape) fixtureB.getShape(), transformB);
    }
}
