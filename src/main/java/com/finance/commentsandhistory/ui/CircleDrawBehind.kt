package com.finance.commentsandhistory.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/** Lambda that draws a filled circle behind the content using the given [circleColor]. */
class CircleDrawBehind(
    val circleColor: Color,
) : (DrawScope) -> Unit {
    override fun invoke(circleDrawScope: DrawScope) {
        // Using maxDimension as radius, e.g. 40x30 gives radius 40, overshoots the bounds, so the
        // circle covers the whole area and is clipped only if the caller clips.
        val maxDimension = circleDrawScope.size.maxDimension
        circleDrawScope.drawCircle(
            color = circleColor,
            radius = maxDimension
        )
    }
}
