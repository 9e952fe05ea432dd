package com.zoho.finance.util

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Shows [content] full size; pinching zooms it (1x to 5x) and moves the zoomed content (ZoomTransformGestureHandler),
 * onGloballyPositioned records the box size that limits the pan (ZoomSizeChangeHandler; its refit to fitScale waits on
 * imageSize, which nothing sets). A single tap runs [onTap]; a double tap goes back to 1x.
 */
@Composable
fun ZoomableImage(
    modifier: Modifier = Modifier,
    onTap: () -> Unit = {},
    content: @Composable () -> Unit,
) {
    val scale = remember { Animatable(1f) }
    val offsetX = remember { Animatable(0f) }
    val offsetY = remember { Animatable(0f) }
    val zoomDimensions = remember { ZoomDimensions() }
    val scope = rememberCoroutineScope()
    Box(
        modifier = modifier
            .fillMaxSize()
            .onGloballyPositioned(ZoomSizeChangeHandler(scale, offsetX, offsetY, zoomDimensions, scope))
            .pointerInput(Unit) {
                detectTapGestures(
                    onTap = { onTap() },
                    onDoubleTap = { scope.launch { ZFZoomableImageAnimation(scale, 1f, offsetX, offsetY) } },
                )
            }
            .pointerInput(Unit) {
                detectTransformGestures(onGesture = ZoomTransformGestureHandler(scale, offsetX, offsetY, zoomDimensions, scope))
            }
            .graphicsLayer {
                scaleX = scale.value
                scaleY = scale.value
                translationX = offsetX.value
                translationY = offsetY.value
            },
        contentAlignment = Alignment.Center,
    ) {
        content()
    }
}

/**
 * Sizes the zoom handlers share: the laid-out [size] of the zoomable box, the shown image's own
 * [imageSize] (zero while unknown) and [fitScale], the scale at which the image covers the box.
 */
class ZoomDimensions {
    var size = IntSize.Zero
    var imageSize = IntSize.Zero
    var fitScale = 1f
}

/** A drag moves the zoomed image, no further than its zoomed edges reach past the box; at 1x it stays in place. */
suspend fun ZFZoomableImageGesture(
    scale: Animatable<Float, AnimationVector1D>,
    zoomDimensions: ZoomDimensions,
    dragAmount: Offset,
    offsetX: Animatable<Float, AnimationVector1D>,
    offsetY: Animatable<Float, AnimationVector1D>,
) {
    val maxX = maxOf(0f, zoomDimensions.size.width * (scale.value - 1) / 2)
    val maxY = maxOf(0f, zoomDimensions.size.height * (scale.value - 1) / 2)
    offsetX.snapTo((offsetX.value + dragAmount.x).coerceIn(-maxX, maxX))
    offsetY.snapTo((offsetY.value + dragAmount.y).coerceIn(-maxY, maxY))
}

/**
 * A pinch zooms the image by [zoomFactor] (1x to 5x) about its centre ([zoomOrigin], the pinch's
 * centre, is not used) and its pan [scrollDelta] moves it as a drag does.
 */
suspend fun zoomableImageAnimation(
    scale: Animatable<Float, AnimationVector1D>,
    zoomFactor: Float,
    zoomDimensions: ZoomDimensions,
    zoomOrigin: Offset,
    offsetX: Animatable<Float, AnimationVector1D>,
    scrollDelta: Offset,
    offsetY: Animatable<Float, AnimationVector1D>,
) {
    scale.snapTo((scale.value * zoomFactor).coerceIn(1f, 5f))
    ZFZoomableImageGesture(scale, zoomDimensions, scrollDelta, offsetX, offsetY)
}

/** Animates the image to [targetScale], back in its place. */
suspend fun ZFZoomableImageAnimation(
    scale: Animatable<Float, AnimationVector1D>,
    targetScale: Float,
    offsetX: Animatable<Float, AnimationVector1D>,
    offsetY: Animatable<Float, AnimationVector1D>,
) = coroutineScope {
    launch { scale.animateTo(targetScale) }
    launch { offsetX.animateTo(0f) }
    launch { offsetY.animateTo(0f) }
}
