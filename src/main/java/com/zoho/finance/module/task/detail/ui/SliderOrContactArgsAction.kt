/*
 * Handles one value according to kind: kind 0 writes it as a Float into a float state, and any
 * other kind treats it as a Bundle for a contact details fragment.
 */
package com.zoho.finance.module.task.detail.ui

import android.os.Bundle
import androidx.compose.runtime.MutableFloatState
import com.zoho.invoice.modules.contact.details.ContactDetailsFragment

class SliderOrContactArgsAction(
    private val target: Any,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> (target as MutableFloatState).floatValue = value as Float
            // Applies new arguments to the contact details screen and reloads it
            else -> {
                val target = target as ContactDetailsFragment
                val bundle = value as Bundle?
                if (bundle != null) {
                    target.setArguments(bundle)
                    target.mContactDetailsPresenter.getIntentValues(bundle)
                    target.refreshDetails(false)
                }
            }
        }
    }
}
