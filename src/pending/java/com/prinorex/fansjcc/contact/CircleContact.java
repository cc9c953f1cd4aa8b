/*
 * Narrow-phase contact that casts fixture A's shape to CircleShape and fixture B's to
 * PolygonShape. It passes both shapes, with their transforms, to the pool's circle-and-polygon
 * routine, which fills the manifold. The constructor and setFixtures only delegate to Contact.
 */
package com.prinorex.fansjcc.contact;

import com.prinorex.fansjcc.dynamics.Fixture;
import com.prinorex.fansjcc.pooling.PhysicsBuffers;
import com.prinorex.fansjcc.shape.CircleShape;
import com.prinorex.fansjcc.shape.PolygonShape;

import org.jbox2d.collision.Manifold;
import org.jbox2d.common.Transform;

public class CircleContact extends Contact {

    public CircleContact(PhysicsBuffers callbacks) {
        super(callbacks);
    }

    @Override
    public void collide(Manifold manifold, Transform transformA, Transform transformB) {
        // These casts throw ClassCastException unless fixture A holds a CircleShape and fixture B
        // a PolygonShape.
        CircleShape circle1 = (CircleShape) fixtureA.getShape();
        PolygonShape polygon2 = (PolygonShape) fixtureB.getShape();

        pool.getCollision().collideCircleAndPolygon(manifold, circle1, transformA, polygon2, transformB);
    }

    @Override
    public void setFixtures(Fixture fixtureA, int indexA, Fixture fixtureB, int indexB) {
        super.setFixtures(fixtureA, indexA, fixtureB, indexB);
    }

}
