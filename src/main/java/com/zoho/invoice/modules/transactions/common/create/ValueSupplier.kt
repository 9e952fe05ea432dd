package com.zoho.invoice.modules.transactions.common.create

import com.zoho.invoice.base.BaseFragment
import com.zoho.modules.organization.creation.CreateOrganizationFragment

/**
 * Every kind needs a
 * CreateOrganizationFragment and return its regional preferences include, null if unbound.
 */
class ValueSupplier(private val target: BaseFragment, private val kind: Int) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (kind) {
            else -> (target as CreateOrganizationFragment).binding?.regionalPreference
        }
    }
}
