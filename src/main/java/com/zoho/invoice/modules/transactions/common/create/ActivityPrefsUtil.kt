/*
 * Returns a value chosen by kind: kind 0 gives the transactions fragment's tax binding, or null if
 * unbound; any other kind opens the details fragment's email activity.
 */
package com.zoho.invoice.modules.transactions.common.create

import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.modules.transactions.common.details.DetailsFragment

class ActivityPrefsUtil(private val target: BaseFragment, private val kind: Int) : Function0<Any?> {

    override fun invoke(): Any? =
        when (kind) {
            0 -> (target as BaseTransactionsFragment).binding?.taxBinding
            else -> {
                (target as DetailsFragment).openEmailActivity(false)
                Unit
            }
        }
}
