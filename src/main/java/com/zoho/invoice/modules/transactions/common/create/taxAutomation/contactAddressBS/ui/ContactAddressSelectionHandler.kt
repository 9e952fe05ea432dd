/*
 * Single-argument callback whose two branches both return Unit, chosen by the kind set at
 * construction. An argument of the wrong type for that kind throws ClassCastException.
 */
package com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.ui

import androidx.compose.foundation.layout.DomainTypeNavigation
import com.zoho.modules.settings.senderEmailPreference.model.SenderEmailPreferenceDomainType
import events.ContactAddressEvent

/**
 * Kind 0 handles an address type string; any other kind forwards a domain type to the wrapped
 * DomainTypeNavigation.
 */
class ContactAddressSelectionHandler(
    val owner: Any,
    val kind: Int,
) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        return when (kind) {
            0 -> {
                val type = p1 as String
                val contactAddressBS = owner as ContactAddressBS
                // Sends the selection event before the edit event, both with the same type string,
                // so the view model sees that order.
                with(contactAddressBS.viewModel) {
                    onEvent(ContactAddressEvent.AddressTypeSelected(type))
                    onEvent(ContactAddressEvent.AddressTypeEdited(type))
                }
                Unit
            }
            else -> {
                (owner as DomainTypeNavigation).invoke(p1 as SenderEmailPreferenceDomainType)
                Unit
            }
        }
    }
}
