package com.zoho.invoice.modules.transactions.common.create

import com.zoho.invoice.base.BaseFragment
import com.zoho.modules.organization.creation.CreateOrganizationFragment

/**
 * Kind 0 needs a BaseTransactionsFragment and returns the item binding; other kinds need a
 * CreateOrganizationFragment and return its regional preferences include, null if unbound.
 */
class ValueSupplier(private val target: BaseFragment, private val kind: Int) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> (target as BaseTransactionsFragment).binding?.invoiceItem?.itemBinding
            else -> (target as CreateOrganizationFragment).binding?.regionalPreference
        }
    }
}
