/*
 * Keeps the signature canvas's state in a plain object and, when invoked, hands that state
 * unchanged to SignatureCanvas.
 */
package com.zoho.invoice.settings.preferences

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

class SignatureCanvasContent(
    private val drawColor: MutableState<Color>,
    private val drawBrush: MutableFloatState,
    private val usedColors: MutableState<MutableSet<Color>>,
    private val paths: List<ColoredStrokePath>
) {

    @Composable
    operator fun invoke() {
        // These are the same state objects the creator holds, so any changes SignatureCanvas makes
        // to them are visible to that creator.
        SignatureCanvas(
            drawColor = drawColor,
            drawBrush = drawBrush,
            usedColors = usedColors,
            paths = paths
        )
    }
}
