/*
 * Checkbox listener that disables the transaction form's fields while checked and re-enables them
 * when unchecked, then passes the new state to the presenter.
 */
package com.zoho.invoice.modules.transactions.common.create

import android.widget.CompoundButton

class FragmentCheckedListener(val fragment: BaseTransactionsFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        fragment.setFieldsEnabled(!isChecked)
        PaymentLinksComposable.updateCheckedState(fragment.presenter, isChecked, false, false, false, false, 252)
    }
}
