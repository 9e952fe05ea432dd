package com.zoho.invoice.modules.payment.details

import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment
import app.subscription.ui.SelectPlanFragment

/**
 * Runnable that performs a follow-up step on a fragment, chosen by type.
 */
class DeferredActionRunnable(val target: BaseFragment, val type: Int) : Runnable {

    override fun run() {
        when (type) {
            // Type 0 refreshes payment details; other types cast target, so target must
            // match the type.
            0 -> (target as PaymentsDetailsFragment).mPresenter.refreshDetails(true)
            // Reattaching spinner listeners here keeps them from firing during the initial
            // selection.
            else -> (target as SelectPlanFragment).exchangeRateBinding?.productSpinner?.onItemSelectedListener =
                target.productSpinnerListener
        }
    }
}
