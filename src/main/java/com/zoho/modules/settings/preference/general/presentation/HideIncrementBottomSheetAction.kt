/*
 * Callback that hides the increment bottom sheet by setting the shared visibility state it was
 * given to false.
 */
package com.zoho.modules.settings.preference.general.presentation

import androidx.compose.runtime.MutableState

class HideIncrementBottomSheetAction(

    val canShowIncrementBottomSheet: MutableState<Boolean>,

    ) : Function0<Unit> {
    override fun invoke() {
        canShowIncrementBottomSheet.value = false
    }
}
