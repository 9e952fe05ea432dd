/*
 * Restart lambda that draws one of two composables from captured arguments. The private
 * constructor stores a branch tag, and each public constructor fixes it: 0 for the field selection
 * screen, 1 for the address fragment's phone field. Only the fields of that branch are filled, and
 * the others stay null.
 */
package com.zoho.finance.module.custommodule.creation.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.customfield.model.FieldSelectionEvent
import app.customfield.model.FieldSelectionState
import com.zoho.invoice.address.fragment.AddOrEditAddressFragment
import com.zoho.invoice.address.viewmodel.AddressUiState

class ComposableContentLambda private constructor(
    val branch: Int,
    val modifier: Modifier,
    val selectionState: FieldSelectionState? = null,
    val onFieldSelectionEvent: ((FieldSelectionEvent) -> Unit)? = null,
    val fragment: AddOrEditAddressFragment? = null,
    val uiState: AddressUiState? = null,
    val changed: Int,
) : (Composer, Int) -> Unit {

    constructor(
        modifier: Modifier,
        selectionState: FieldSelectionState,
        onFieldSelectionEvent: (FieldSelectionEvent) -> Unit,
        changed: Int,
    ) : this(0, modifier, selectionState, onFieldSelectionEvent, null, null, changed)

    constructor(
        fragment: AddOrEditAddressFragment,
        uiState: AddressUiState,
        modifier: Modifier,
        changed: Int,
    ) : this(1, modifier, null, null, fragment, uiState, changed)

    /**
     * The !! casts hold because each constructor fills its branch's fields. Bit 0 is set in the
     * captured changed flags before they are passed on, and the incoming flags argument is not
     * used.
     */
    override fun invoke(composer: Composer, flags: Int) {
        when (branch) {
            0 -> FieldSelectionScreen(modifier, selectionState!!, onFieldSelectionEvent!!, composer, updateChangedFlags(changed or 1))
            else -> fragment!!.PhoneField(uiState!!, modifier, composer, updateChangedFlags(changed or 1))
        }
    }
}
