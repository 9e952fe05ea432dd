/*
 * Bridges a Compose transform-gesture callback to zoomableImageAnimation. It launches one
 * coroutine in the given scope for each gesture event, so the callback returns without suspending.
 * The rotation angle is accepted only to fit the four-argument signature and is ignored.
 */
package com.zoho.finance.util

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.geometry.Offset

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ZoomTransformGestureHandler(
    val scale: Animatable<Float,AnimationVector1D>,
    val offsetX: Animatable<Float, AnimationVector1D>,
    val offsetY: Animatable<Float, AnimationVector1D>,
    val zoomDimensions: ZoomDimensions,
    val coroutineScope: CoroutineScope,
): Function4<Offset, Offset, Float, Float, Unit> {

    override fun invoke(
        zoomOrigin: Offset,
        scrollDelta: Offset,
        zoomFactor: Float,
        @Suppress("UNUSED_PARAMETER") rotationAngle: Float,
    ) {
        // The animatables and zoomDimensions are held by this handler, so every launched animation
        // works on the same scale and offsets.
        coroutineScope.launch {
            zoomableImageAnimation(
                scale, zoomFactor,
                zoomDimensions,
                zoomOrigin, offsetX,
                scrollDelta,
                offsetY
            )
        }

    }
}
