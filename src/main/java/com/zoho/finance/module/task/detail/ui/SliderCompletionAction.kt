/*
 * Confirms a pending slider change by saving the current value as the last accepted one, closing
 * the warning dialog and sending the value to the completion handler.
 */
package com.zoho.finance.module.task.detail.ui

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState

class SliderCompletionAction(
    val onCompletionPercentageChange: CompletionPercentageChangeHandler,
    val sliderValue: MutableFloatState,
    val lastSliderValue: MutableFloatState,
    val showSliderChangeWarningDialog: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        lastSliderValue.floatValue = sliderValue.floatValue
        showSliderChangeWarningDialog.value = false
        // toInt truncates, so a slider at 42.9 reports 42.
        onCompletionPercentageChange.invoke(sliderValue.floatValue.toInt())
    }
}
