/*
 * Turns touch events into drawing state: a press starts a new subpath at the finger, a move
 * publishes the latest point for the draw code to join, and any other action clears that point.
 */
package com.zoho.invoice.settings.preferences

import android.view.MotionEvent
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path

class DrawTouchListener(
    private val currentPath: Path,
    private val usedColors: MutableState<MutableSet<Color>>,
    private val drawColor: MutableState<Color>,
    private val movePath: MutableState<Offset?>
) : (MotionEvent) -> Boolean {

    override fun invoke(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                currentPath.moveTo(event.x, event.y)
                // Because usedColors is a set, drawing many strokes in one colour records it once.
                usedColors.value.add(drawColor.value)
            }

            MotionEvent.ACTION_MOVE -> {
                movePath.value = Offset(event.x, event.y)
            }

            else -> {
                movePath.value = null
            }
        }
        // Returns true for every action, which claims the gesture so its later events keep
        // arriving.
        return true
    }
}
