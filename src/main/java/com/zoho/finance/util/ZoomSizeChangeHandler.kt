/*
 * Each layout change stores the new size in the shared ZoomDimensions. Once the image size is
 * known, it computes the scale at which the image covers the layout, and animates scale and
 * offsets to it when that scale differs from the stored one.
 */
package com.zoho.finance.util

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.layout.LayoutCoordinates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ZoomSizeChangeHandler(
    private val scale: Animatable<Float, AnimationVector1D>,
    private val offsetX: Animatable<Float, AnimationVector1D>,
    private val offsetY: Animatable<Float, AnimationVector1D>,
    private val zoomDimensions: ZoomDimensions,
    private val coroutineScope: CoroutineScope
) : Function1<LayoutCoordinates, Unit> {

    override fun invoke(coordinates: LayoutCoordinates) {
        zoomDimensions.size = coordinates.size
        val imgW = zoomDimensions.imageSize.width
        val imgH = zoomDimensions.imageSize.height
        // Skips scaling while either image dimension is zero, which also avoids dividing by zero.
        if (imgW > 0 && imgH > 0) {
            // Taking the larger ratio makes the image cover both axes; for example, a 1000x500
            // layout and a 500x500 image give max(2.0, 1.0) = 2.0.
            val calculatedFitScale = maxOf(
                coordinates.size.width.toFloat() / imgW,
                coordinates.size.height.toFloat() / imgH
            )
            if (zoomDimensions.fitScale != calculatedFitScale) {
                zoomDimensions.fitScale = calculatedFitScale
                coroutineScope.launch {
                    ZFZoomableImageAnimation(scale, calculatedFitScale, offsetX, offsetY)
                }
            }
        }
    }
}
