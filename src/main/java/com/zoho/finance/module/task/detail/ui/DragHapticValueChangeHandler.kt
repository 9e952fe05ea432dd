/*
 * Turns drag deltas into a 0–100 value snapped to tens. It fires a selection haptic when the
 * snapped value changes, and it keeps the accumulated offset and the last haptic value in state
 * shared across calls.
 */
package com.zoho.finance.module.task.detail.ui

import android.view.View
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import com.zoho.finance.core.util.HapticType
import com.zoho.finance.core.util.HapticFeedbackUtil
import kotlin.ranges.coerceIn

class DragHapticValueChangeHandler(
    private val startValue: Float,
    private val range: Float,
    private val view: View,
    private val onValueChange: (Float) -> Unit,
    private val accumulatedOffset: MutableFloatState,
    private val lastHapticValue: MutableState<Int>
) : (Float) -> Unit {
    override fun invoke(dragDelta: Float) {
        // Drag movement is damped to 30 percent.
        accumulatedOffset.floatValue += dragDelta * 0.3f
        // startValue is a percentage of range; the accumulated drag moves it
        val rawPercent =
            ((accumulatedOffset.floatValue + 0.01f * startValue * range) / range * 100f).coerceIn(0f, 100f)

        // Snap to nearest 10
        val rounded =
            ((kotlin.math.round(rawPercent / 10f) * 10f).toInt()).coerceIn(0, 100)
        // Example: startValue 40, range 200, delta 120 gives offset 36 and raw (36 + 80) / 200 *
        // 100 = 58, which snaps to 60. Ties round to even, so 45 snaps to 40.
        val newValue = rounded.toFloat()

        // If the value equals startValue, the offset keeps growing until it crosses a snap step.
        if (newValue != startValue) {
            accumulatedOffset.floatValue = 0f
            // The haptic fires once per distinct snapped value.
            if (rounded != lastHapticValue.value) {
                lastHapticValue.value = rounded
                HapticFeedbackUtil.perform(view, HapticType.SELECTION)
            }
            onValueChange(newValue)
        }
    }
}
