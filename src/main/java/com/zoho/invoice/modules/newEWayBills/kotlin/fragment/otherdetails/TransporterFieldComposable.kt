/*
 * Re-runs the fragment's TransporterTextField with every argument captured at construction, so the
 * field can be redrawn from a Composer alone. The incoming Int is ignored. The changed bits gain
 * bit 0 through updateChangedFlags, while flagsB is passed unchanged as the trailing flags
 * argument.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.fragment.otherdetails

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.ui.Modifier

class TransporterFieldComposable(
    private val fragment: AddOrEditTransporterFragment,
    private val labelRes: Int,
    private val value: String?,
    private val editable: Boolean,
    private val errorMessageRes: Int?,
    private val modifier: Modifier,
    private val onValueChange: (String) -> kotlin.Unit,
    private val singleLine: Boolean,
    private val flagsA: Int,
    private val changedBits: Int,
    private val flagsB: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, i: Int) {
        val changed = RecomposeScopeImplKt.updateChangedFlags(changedBits or 1)
        fragment.TransporterTextField(
            labelRes, value, editable, errorMessageRes, modifier,
            onValueChange, singleLine, flagsA, composer, changed, flagsB
        )
    }
}
