package com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.IntSize

/**
 * Shared onSizeChanged / onTextLayout style callback; kind chooses the cast of state and p1.
 */
class ContactAddressMeasureHandler(
    val state: Any,
    val kind: Int,
) : Function1<Any?, Any?> {
    /**
     * Kinds 0 and 1 only store the measured value into state; a wrong type for the kind throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?): Any {
        return when (kind) {
            0 -> {
                (state as MutableState<IntSize>).value = p1 as IntSize
                Unit
            }
            1 -> {
                (state as MutableState<TextLayoutResult?>).value = p1 as TextLayoutResult
                Unit
            }
            // Other kinds (a range slider's width measure, kept inside the material library) are not
            // used here.
            else -> Unit
        }
    }
}
