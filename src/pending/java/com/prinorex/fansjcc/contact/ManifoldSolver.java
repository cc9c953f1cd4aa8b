/*
 * Computes, for one point of a position constraint, a world-space normal, a point and a separation
 * from the two bodies' transforms. Each transform maps a local point by rotating with (c, s) and
 * adding p. Results go into this object's fields, and each call overwrites the previous ones. The
 * branch depends on the constraint's type: circles, a face on A, or a face on B.
 */
package com.prinorex.fansjcc.contact;

import org.jbox2d.common.Rot;
import org.jbox2d.common.Transform;
import org.jbox2d.common.Vec2;

public class ManifoldSolver {
    public float separation;
    public final Vec2 normal, midpoint;

    public ManifoldSolver() {
        this.normal = new Vec2();
        this.midpoint = new Vec2();
    }

    public void computeManifold(PositionConstraint contact, Transform xfA, Transform xfB, int index) {
        Rot xfARot = xfA.q;
        Rot xfBRot = xfB.q;
        // Used only by the face cases; the CIRCLES branch ignores index and reads localPoints[0].
        Vec2 vB = contact.localPoints[index];
        switch (contact.type) {
            case CIRCLES:
                Vec2 pointA = contact.localPoint;
                Vec2 pointB = contact.localPoints[0];

                float pointAx = (xfARot.c * pointA.x)
                        - ((xfARot.s) * pointA.y) + xfA.p.x;
                float pointAy = ((xfARot.s) * pointA.x)
                        + (xfARot.c * pointA.y) + xfA.p.y;
                float pointBx = (xfBRot.c * pointB.x)
                        - ((xfBRot.s) * pointB.y) + xfB.p.x;
                float pointBy = (xfBRot.s * pointB.x)
                        + (xfBRot.c * pointB.y) + xfB.p.y;


                // The normal runs from A's world point to B's; with A at (0,0) and B at (3,4) it
                // becomes (0.6, 0.8).
                this.normal.x = pointBx - pointAx;
                this.normal.y = pointBy - pointAy;
                this.normal.normalize();

                this.midpoint.x = 0.5f * (
                        pointAx + pointBx
                );
                this.midpoint.y = 0.5f * (
                        pointAy + pointBy
                );
                float dx = (pointBx - pointAx)
                        * this.normal.x;
                float dy = (pointBy - pointAy)
                        * this.normal.y;
                // The centre distance minus both radii: with radii 1 and 1, 3*0.6 + 4*0.8 - 2 = 3,
                // and the midpoint is (1.5, 2).
                this.separation = dx + dy - contact.radiusA
                        - contact.radiusB;
                break;
            case FACE_A:
                Vec2 vA = contact.localNormal;

                // The face normal is a direction, so it is rotated by A's rotation but not
                // translated.
                this.normal.x = xfA.q.c * vA.x - (xfA.q.s)
                        * vA.y;
                this.normal.y = xfA.q.s * vA.x + xfA.q.c
                        * vA.y;
                Vec2 point = contact.localPoint;

                float pointA2x = (xfA.q.c * point.x)
                        - ((xfA.q.s) * point.y) + xfA.p.x;
                float pointA2y = ((xfA.q.s) * point.x)
                        + (xfA.q.c * point.y) + xfA.p.y;
                float pointB2x = (xfB.q.c * vB.x)
                        - ((xfB.q.s) * vB.y) + xfB.p.x;
                float pointB2y = (xfB.q.s * vB.x)
                        + (xfB.q.c * vB.y) + xfB.p.y;

                // The clip point's signed distance from A's face plane, minus both radii. For
                // example, normal (0,1), plane point (0,0), clip point (2,-0.5) and zero radii
                // give -0.5.
                this.separation = (pointB2x - pointA2x)
                        * this.normal.x
                        + (pointB2y - pointA2y)
                        * this.normal.y
                        - contact.radiusA
                        - contact.radiusB;
                this.midpoint.x = pointB2x;
                this.midpoint.y = pointB2y;
                break;
            case FACE_B:
                // Mirrors FACE_A with the roles swapped: the normal and plane point come from B,
                // and the clip point is localPoints[index] mapped by A's transform.
                Vec2 vB2 = contact.localNormal;
                this.normal.x = xfB.q.c * vB2.x - (xfB.q.s)
                        * vB2.y;
                this.normal.y = xfB.q.s * vB2.x + xfB.q.c
                        * vB2.y;
                Vec2 point2 = contact.localPoint;

                float pointBx2 = (xfB.q.c * point2.x)
                        - ((xfB.q.s) * point2.y) + xfB.p.x;
                float pointBy2 = ((xfB.q.s) * point2.x)
                        + (xfB.q.c * point2.y) + xfB.p.y;
                float pointAx2 = (xfA.q.c * vB.x)
                        - ((xfA.q.s) * vB.y) + xfA.p.x;
                float pointAy2 = (xfA.q.s * vB.x)
                        + (xfA.q.c * vB.y) + xfA.p.y;

                this.separation = (pointAx2 - pointBx2)
                        * this.normal.x
                        + (pointAy2 - pointBy2)
                        * this.normal.y
                        - contact.radiusA
                        - contact.radiusB;
                this.midpoint.x = pointAx2;
                this.midpoint.y = pointAy2;
                // Negated only after separation is computed, so separation is measured along B's
                // face normal while the stored normal points the opposite way.
                this.normal.x *= -1;
                this.normal.y *= -1;
                break;
        }
    }
}
