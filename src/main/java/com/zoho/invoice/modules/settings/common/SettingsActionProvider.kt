package com.zoho.invoice.modules.settings.common

import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment

/**
 * Calling this yields the voice-creation result for type 0, else the target view of a transaction
 * fragment, which may be null.
 */
class SettingsActionProvider(private val target: BaseFragment, private val type: Int) : () -> Any? {

   override fun invoke(): Any? = when (type) {
            0 -> SettingsFragment.startVoiceInvoiceCreation(target as SettingsFragment)
            else -> (target as BaseTransactionsFragment).binding?.targetView
        }

}
