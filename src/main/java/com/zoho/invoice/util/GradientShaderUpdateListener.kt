/*
 * Slides a linear gradient shader across a TextView: on each animator frame it shifts the shared
 * matrix horizontally and redraws the text.
 */
package com.zoho.invoice.util

import android.animation.ValueAnimator
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.widget.TextView

class GradientShaderUpdateListener(
    private val shaderMatrix: Matrix,
    private val gradient: LinearGradient,
    private val textView: TextView
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The animator must produce Float values, or this cast throws; the value becomes the
        // horizontal offset.
        val value = animation.animatedValue as Float
        shaderMatrix.setTranslate(value, 0f)
        gradient.setLocalMatrix(shaderMatrix)
        textView.invalidate()
    }
}
