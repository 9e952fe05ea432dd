/*
 * Selection callback that stores the chosen increment in shared state and closes the increment
 * sheet in the same call.
 */
package com.zoho.modules.settings.preference.general.presentation

import androidx.compose.runtime.MutableState

    class SelectIncrementAction(
        val selectedIncrement: MutableState<Double>,
        val canShowIncrementBottomSheet: MutableState<Boolean>
    ) : Function1<Double, Unit> {
        override fun invoke(increment: Double) {
            selectedIncrement.value = increment
            canShowIncrementBottomSheet.value = false
        }
    }
