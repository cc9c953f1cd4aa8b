/*
 * Narrow-phase contact that treats fixture A's shape as a CircleShape and fixture B's as an
 * EdgeShape. It fills the manifold through the pool's circle-and-edge routine with both
 * transforms. The constructor and setFixtures only delegate to Contact.
 */
package com.prinorex.fansjcc.contact;

import com.prinorex.fansjcc.dynamics.Fixture;
import com.prinorex.fansjcc.pooling.PhysicsBuffers;
import com.prinorex.fansjcc.shape.CircleShape;
import com.prinorex.fansjcc.shape.EdgeShape;

import org.jbox2d.collision.Manifold;
import org.jbox2d.common.Transform;

public class EdgeCircleContact extends Contact {

    public EdgeCircleContact(PhysicsBuffers pooledContactBuffers) {
        super(pooledContactBuffers);
    }

    @Override
    public void collide(Manifold manifold, Transform transformA, Transform transformB) {
        // The argument order, circle then edge, must match the fixture order, or a cast throws.
        pool.getCollision().collideCircleAndEdge(manifold, (CircleShape) fixtureA.getShape(), transformA, (EdgeShape) fixtureB.getShape(), transformB);
    }

    @Override
    public void setFixtures(Fixture fixtureA, int indexA, Fixture fixtureB, int indexB) {
        super.setFixtures(fixtureA, indexA, fixtureB, indexB);
    }

}
