/*
 * Rotates a Rajawali object from the orientation it has when the animation first starts to a fixed
 * target quaternion. On each frame it spherically interpolates between the two by the animation's
 * interpolated time.
 */
package com.dormerio.connex.view.device.soundModes.objmodel;

import org.rajawali3d.animation.Animation3D;
import org.rajawali3d.math.Quaternion;

public class RotateAnimation3D extends Animation3D {

    protected double mRotateX;
    protected double mRotateY;
    protected double mRotateZ;
    protected Quaternion mQuat;
    protected Quaternion mQuatFrom;

    public RotateAnimation3D(Quaternion quat) {
        this.mQuat = Quaternion.getIdentity();
        this.mQuatFrom = new Quaternion();
        this.mQuat.multiply(quat);
    }

    public void eventStart() {
        // The start orientation is captured only on the first start, so a repeated run replays
        // from that same orientation.
        if (this.isFirstStart()) {
            this.mTransformable3D.getOrientation(this.mQuatFrom);
        }

        super.eventStart();
    }

    protected void applyTransformation() {
        // The last argument asks slerp for the shortest path between the two orientations.
        Quaternion orientation = (new Quaternion()).slerp(this.mQuatFrom, this.mQuat, this.mInterpolatedTime, true);
        this.mTransformable3D.setOrientation(orientation);
    }
}
