/*
 * Clears the fragment's errors whenever the checked button in the observed radio group changes.
 */
package com.zoho.invoice.modules.transactions.common.create

import android.widget.RadioGroup

class RadioGroupCheckListener(private val fragment: BaseTransactionsFragment) :
    RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        fragment.clearErrors()
    }
}
