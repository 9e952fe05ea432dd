package com.zoho.invoice.modules.transactions.common.create.lineItem

import android.widget.CompoundButton

// Mirrors the checked state onto the date section's button.

internal class CheckedSyncListener(private val fragment: AddLineItemFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Does nothing if the binding or the date section is null.
        fragment.binding?.dateBinding?.checkButton?.isChecked = isChecked
    }
}
