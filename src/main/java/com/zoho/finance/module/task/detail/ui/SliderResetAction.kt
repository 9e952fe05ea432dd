/*
 * Cancels a pending slider change by moving the slider back to the last accepted value and closing
 * the warning dialog.
 */
package com.zoho.finance.module.task.detail.ui

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState

class SliderResetAction(
    val lastSliderValue: MutableFloatState,
    val sliderValue: MutableFloatState,
    val showSliderChangeWarningDialog: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        sliderValue.floatValue = lastSliderValue.floatValue
        showSliderChangeWarningDialog.value = false
    }
}
