/*
 * Focus callback that writes one of two packed color values into a shared MutableState, so a
 * composable reading that state redraws its border whenever focus changes.
 */
package com.zoho.invoice.compose.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.graphics.Color

class FocusBorderColorListener(
    val borderColor: MutableState<Color?>,
    val focusedColor: Long,
    val unfocusedColor: Long,
) : Function1<FocusState, Unit> {
    override fun invoke(state: FocusState) {
        if (state.isFocused) {
            // Each Long holds the packed bits of a Color, so toULong reinterprets those bits
            // rather than converting a number.
            borderColor.value = Color(focusedColor.toULong())
        } else {
            borderColor.value = Color(unfocusedColor.toULong())
        }
    }
}
