/*
 * Drives a rotating gradient border: each animator frame stores the angle on the drawable, turns
 * its gradient about the bounds' centre, and redraws it.
 */
package com.zoho.invoice.util

import android.animation.ValueAnimator
import com.zoho.invoice.modules.common.list.GradientPillDrawable

class BorderAnimationListener(private val border: GradientPillDrawable) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The animator must produce Float values, or this cast throws.
        val rotationAngle = animation.animatedValue as Float
        border.rotationAngle = rotationAngle
        val matrix = border.matrix
        // Without a gradient, only the angle is stored before the redraw.
        border.gradient?.let { gradient ->
            matrix.setRotate(rotationAngle, border.bounds.exactCenterX(), border.bounds.exactCenterY())
            gradient.setLocalMatrix(matrix)
        }
        border.invalidateSelf()
    }
}
