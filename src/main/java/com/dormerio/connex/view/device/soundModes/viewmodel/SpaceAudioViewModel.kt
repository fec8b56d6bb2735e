/*
 * Builds the rotation sequence that turns the renderer's loaded model on its y component: a short
 * turn in, an optional swing through 90 and -90, then a return to 0. Each step is a
 * RotateAnimation3D bound to renderer.model with a decelerating interpolator. The steps are added
 * to one AnimationQueue in the order they should play. renderer.model is assigned only after
 * initScene succeeds, so build the queue after onModelLoadComplete.
 */
package com.dormerio.connex.view.device.soundModes.viewmodel

import android.view.animation.DecelerateInterpolator
import com.dormerio.connex.view.device.soundModes.objmodel.LoadObjModelRenderer
import com.dormerio.lib_base.mvvm.BaseViewModel
import org.rajawali3d.animation.AnimationQueue
import org.rajawali3d.animation.RotateAnimation3D

class SpaceAudioViewModel : BaseViewModel() {
    fun getAnimationQueue(
        isShowExtraAnim: Boolean,
        renderer: LoadObjModelRenderer
    ): AnimationQueue {
        // Total duration is 1500 ms without the extra swing (1000 + 500) and 3500 ms with it (1000
        // + 500 + 1000 + 500 + 500).
        val animationQueue = AnimationQueue()
        val rotateTransitionIn = RotateAnimation3D(
            0.0, 1.0,
            0.0
        )
        rotateTransitionIn.durationMilliseconds = 1000
        rotateTransitionIn.setTransformable3D(renderer.model)
        rotateTransitionIn.interpolator = DecelerateInterpolator()
        animationQueue.addAnimation(rotateTransitionIn)

        //需要时播放额外的左右转动动画
        if (isShowExtraAnim) {
            val rotate1 = RotateAnimation3D(
                0.0, 90.0,
                0.0
            )
            rotate1.durationMilliseconds = 500
            rotate1.setTransformable3D(renderer.model)
            rotate1.interpolator = DecelerateInterpolator()
            animationQueue.addAnimation(rotate1)

            val rotate2 = RotateAnimation3D(
                0.0, -90.0,
                0.0
            )
            rotate2.durationMilliseconds = 1000
            rotate2.setTransformable3D(renderer.model)
            rotate2.interpolator = DecelerateInterpolator()
            animationQueue.addAnimation(rotate2)

            val rotate3 = RotateAnimation3D(
                0.0, 1.0,
                0.0
            )
            rotate3.durationMilliseconds = 500
            rotate3.setTransformable3D(renderer.model)
            rotate3.interpolator = DecelerateInterpolator()
            animationQueue.addAnimation(rotate3)
        }

        //最后复位
        val rotateTransitionOut = RotateAnimation3D(
            0.0, 0.0,
            0.0
        )
        rotateTransitionOut.durationMilliseconds = 500
        rotateTransitionOut.setTransformable3D(renderer.model)
        rotateTransitionOut.interpolator = DecelerateInterpolator()
        animationQueue.addAnimation(rotateTransitionOut)
        return animationQueue
    }
}
