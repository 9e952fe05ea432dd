package com.zoho.invoice.modules.transactions.common.create

import app.address3.AddressFragment

/**
 * Kind 0 returns the line items binding, kind 1 runs a function and yields Unit, and other kinds
 * return the address form's countries (its shipping phone's country codes), empty when null.
 */
class ListSupplier(private val target: Any, private val kind: Int) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> (target as BaseTransactionsFragment).binding?.lineItems
            1 -> {
                (target as Function0<*>).invoke()
                Unit
            }
            else -> (target as AddressFragment).mPresenter.countries ?: emptyList<Any>()
        }
    }
}
