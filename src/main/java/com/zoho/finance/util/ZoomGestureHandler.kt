/*
 * Turns each drag delta into a coroutine, launched in the given scope, that calls
 * ZFZoomableImageGesture with the shared scale and offset animatables and zoom dimensions. invoke
 * returns at once, and the update only runs while that scope is active.
 */
package com.zoho.finance.util

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ZoomGestureHandler(
    private val scale: Animatable<Float, AnimationVector1D>,
    private val offsetX: Animatable<Float, AnimationVector1D>,
    private val offsetY: Animatable<Float, AnimationVector1D>,
    private val zoomDimensions: ZoomDimensions,
    private val coroutineScope: CoroutineScope
) : Function1<Offset, Unit> {

    override fun invoke(dragAmount: Offset) {
        coroutineScope.launch {
            ZFZoomableImageGesture(
                scale = scale,
                zoomDimensions = zoomDimensions,
                dragAmount = dragAmount,
                offsetX = offsetX,
                offsetY = offsetY
            )
        }
    }
}
