/*
 * Animates a view's height from 0 toward targetHeight by rewriting its layout params each frame
 * and requesting a new layout.
 */
package com.zoho.invoice.util

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation

class HeightAnimation(private val targetHeight: Int, private val targetView: View) :
    Animation() {

    public override fun applyTransformation(
        interpolatedTime: Float,
        transformation: Transformation
    ) {
        // With targetHeight 200 at time 0.5 the height is 100 px; the last frame switches to
        // WRAP_CONTENT, so the view settles at its natural size.
        val newHeight = if (interpolatedTime == 1f) {
            ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            (targetHeight * interpolatedTime).toInt()
        }
        targetView.layoutParams.height = newHeight
        targetView.requestLayout()
    }

    override fun willChangeBounds(): Boolean {
        return true
    }
}
