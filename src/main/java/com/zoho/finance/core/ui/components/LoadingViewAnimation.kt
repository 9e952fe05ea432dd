package com.zoho.finance.core.ui.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import kotlinx.coroutines.delay

/**
 * Moves the spinner's cut-out to the next colour segment every quarter second, for as long as the
 * calling effect runs.
 */
suspend fun LoadingViewAnimation(colors: List<Color>, cutout: MutableState<Int>) {
    if (colors.isEmpty()) return
    while (true) {
        delay(250)
        cutout.value = (cutout.value + 1) % colors.size
    }
}

/**
 * Draws the loading ring: one arc per colour, an equal share of the circle each, leaving out the
 * segment at the cut-out index.
 */
fun DrawScope.SpinnerDrawScope(colors: List<Color>, cutout: MutableState<Int>) {
    if (colors.isEmpty()) return
    val strokeWidth = size.minDimension / 12f
    val sweep = 360f / colors.size
    val inset = strokeWidth / 2f
    colors.forEachIndexed { index, color ->
        if (index != cutout.value) {
            drawArc(
                color = color,
                startAngle = index * sweep - 90f,
                sweepAngle = sweep - 8f,
                useCenter = false,
                topLeft = Offset(inset, inset),
                size = Size(size.width - strokeWidth, size.height - strokeWidth),
                style = Stroke(width = strokeWidth, cap = StrokeCap.Round),
            )
        }
    }
}
