/*
 * Adapts a view-model event to the plain one-argument function type, so it can be handed to the UI
 * as a callback.
 */
package com.zoho.modules.settings.preference.contacts.presentation

import com.zoho.modules.settings.preference.contacts.viewmodel.ContactsPreferenceViewModel

/**
 * Variant 0 forwards a Boolean to the view model as the credit-limit option.
 */
class ContactsPreferenceCallback(
    private val receiver: Any?,
    private val variant: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Any variant other than 0 does nothing, and an argument of the wrong type fails its cast
        // with a ClassCastException.
        when (variant) {
            0 -> {
                val viewModel = receiver as ContactsPreferenceViewModel
                val isChecked = p1 as Boolean
                viewModel.onEvent(ContactPreferenceEvent.CreditLimitExceededOptionClick(isChecked))
            }
        }
    }
}
