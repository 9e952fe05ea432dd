/*
 * Builds and starts an endlessly restarting animator that sweeps from 0 to 360 over 7 seconds at
 * constant speed, feeding each frame to a BorderAnimationListener for the pill drawable, and
 * stores it in the shared ref.
 */
package com.zoho.invoice.modules.common.list

import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator

import com.zoho.invoice.util.BorderAnimationListener

import kotlin.jvm.internal.Ref

class BorderAnimationRunnable(val animatorRef: Ref.ObjectRef<ValueAnimator>, val border: GradientPillDrawable): Runnable{
    override fun run() {
        animatorRef.element = ValueAnimator.ofFloat(0f, 360f).apply {
            duration = 7000L
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            addUpdateListener(BorderAnimationListener(border))
            start()
        }
    }
}
