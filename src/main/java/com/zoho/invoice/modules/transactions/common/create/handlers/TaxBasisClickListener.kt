package com.zoho.invoice.modules.transactions.common.create.handlers

import android.view.View
import android.widget.CompoundButton
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment

/**
 * Kind 0: the close icon of a VatBasisBottomSheet (target), which dismisses it. Kind 4: the
 * allow-partial-payments box of a create screen (target a BaseTransactionsFragment), whose state is
 * written to the record's details.
 */
class TaxBasisClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> (target as VatBasisBottomSheet).dismiss()
            4 -> {
                val fragment = target as BaseTransactionsFragment
                fragment.presenter.details?.allow_partial_payments = (v as? CompoundButton)?.isChecked == true
            }
        }
    }
}
