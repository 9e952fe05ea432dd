package com.zoho.invoice.modules.settings.common

import com.zoho.invoice.base.BaseFragment

/**
 * Calling this yields the voice-creation result for type 0, else null.
 */
class SettingsActionProvider(private val target: BaseFragment, private val type: Int) : () -> Any? {

   override fun invoke(): Any? = when (type) {
            0 -> SettingsFragment.startVoiceInvoiceCreation(target as SettingsFragment)
            else -> null
        }

}
