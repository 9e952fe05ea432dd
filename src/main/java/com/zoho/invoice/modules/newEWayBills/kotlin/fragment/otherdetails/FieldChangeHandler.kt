/*
 * Adapts a one-argument callback by kind. 0 sends a changed transporter name to the fragment's
 * view model. Any other value stores a laid-out element's height in a MutableIntState.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.fragment.otherdetails

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.layout.LayoutCoordinates
import events.TransporterEvent

class FieldChangeHandler(
    private val target: Any,
    private val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> (target as AddOrEditTransporterFragment)
                .getViewModel().onEvent(TransporterEvent.NameChanged(value as String))
            else -> (target as MutableIntState).intValue = (value as LayoutCoordinates).size.height
        }
    }
}
