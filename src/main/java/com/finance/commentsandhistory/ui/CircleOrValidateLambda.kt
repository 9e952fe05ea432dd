package com.finance.commentsandhistory.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import com.stripe.android.uicore.elements.SameAsShippingController

/**
 * Multi-purpose drawing / validation lambda:
 *
 * 0. Draws a circle onto a [DrawScope] — fills white, then strokes a 1.5dp border.
 * 1. Passes a [String] to [SameAsShippingController.b] and returns its result.
 */
class CircleOrValidateLambda(
    val selector: Int
) : (Any?) -> Any? {

    /**
     * Radius is maxDimension, so both fill and border extend beyond the smaller side; the white
     * fill is drawn first so the stroke stays visible on top.
     */
    operator fun invoke(scope: DrawScope): Unit {
        val radius = scope.size.maxDimension
        // Filled white centre
        scope.drawCircle(
            color  = Color.White,
            radius = radius
        )
        // Coloured border
        scope.drawCircle(
            color  = Color(0xFFDDE1EF),
            radius = radius,
            style  = Stroke(width = with(scope) { 1.5.dp.toPx() })
        )
    }

    override fun invoke(p1: Any?): Any? {
        return when (selector) {
            // Any selector other than 0 treats p1 as a String; passing another type throws
            // ClassCastException.
            0   -> invoke(p1 as DrawScope)
            else -> SameAsShippingController.b(p1 as String)
        }
    }
}
