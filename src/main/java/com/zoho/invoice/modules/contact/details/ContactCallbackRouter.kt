/*
 * Adapts one of three callbacks to a single function type, chosen by action. With 0 it returns
 * whether a bank account's ID equals the target ID string. With 1 it starts recording on the
 * target view model when the Boolean arg is true. Any other value passes the arg string to the
 * target domain callback and returns Unit.
 */
package com.zoho.invoice.modules.contact.details

import com.zoho.books.clientapi.Banking.BankAccount
import com.zoho.invoice.ui.voiceInput.viewmodel.VoiceInputViewModel

class ContactCallbackRouter(
    val target: Any,
    val action: Int
) : (Any?) -> Any {
    
    override fun invoke(arg: Any?): Any {
        return when (action) {
            0 -> {
                val accountId = target as String
                val account = arg as BankAccount
                (account.accountID == accountId)
            }
            1 -> {
                val viewModel = target as VoiceInputViewModel
                val granted = arg as Boolean
                if (granted) {
                    viewModel.startRecording()
                }
                Unit
            }
            else -> {
                val onAuthenticateDomainClick = target as (String) -> Unit
                val domainName = arg as String
                onAuthenticateDomainClick(domainName)
                Unit
            }
        }
    }
}
