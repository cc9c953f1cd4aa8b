/*
 * Holds the solver data for one contact between two bodies. This covers inverse masses and
 * inertias, restitution, body indices, radii, the manifold type, and per-point anchors, impulses,
 * bias and masses. All vectors, matrices and both points are allocated in the constructor, so an
 * instance can be refilled without new allocations.
 */
package com.prinorex.fansjcc.contact;

import org.jbox2d.common.Mat22;
import org.jbox2d.common.Vec2;

public class ContactConstraint {
    public final Vec2 tempVector;
    public final Mat22 massMatrix, inverseMassMatrix;
    public float invMassA, invMassB;
    public float invInertiaA, invInertiaB;
    public float restitution;
    public int indexA;
    public int indexB;
    public ConstraintPoint[] points;
    public int pointCount;
    public float radiusA, radiusB;
    public int manifoldType;

    public ContactConstraint() {
        this.tempVector = new Vec2();
        this.massMatrix = new Mat22();
        this.inverseMassMatrix = new Mat22();
        // The array always has two preallocated entries; pointCount is a separate field, not the
        // array length.
        this.points = new ConstraintPoint[2];
        for (int i = 0; i < this.points.length; i++) {
            this.points[i] = new ConstraintPoint();
        }
    }

    /**
     * Per-point data: anchors in each body's local frame, normal and tangent impulses, a velocity
     * bias, and normal and tangent masses.
     */
    public static class ConstraintPoint {
        public final Vec2 localAnchorA = new Vec2();
        public final Vec2 localAnchorB = new Vec2();
        public float normalImpulse, tangentImpulse;
        public float velocityBias;
        public float normalMass, tangentMass;
    }
}
