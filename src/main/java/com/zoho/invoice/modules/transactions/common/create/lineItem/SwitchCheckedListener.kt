/*
 * Turning the switch on hides the amount hint and selects state position 1. Turning it off selects
 * position 0 and calls updateSelection(0) on the fragment.
 */
package com.zoho.invoice.modules.transactions.common.create.lineItem

import android.view.View
import android.widget.CompoundButton

class SwitchCheckedListener(private val fragment: AddLineItemFragment) :
    CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
        with(fragment) {
            if (isChecked) {
                getLineItemBinding()?.amountHint?.visibility = View.GONE
                getLineItemBinding()?.stateSpinner?.setSelection(1)
            } else {
                getLineItemBinding()?.stateSpinner?.setSelection(0)
                updateSelection(0)
            }
        }
    }
}
