/*
 * Forwards a chosen default customer type to the view model as DefaultCustomerTypeChanged, usable
 * wherever a (String) -> Unit is expected.
 */
package com.zoho.modules.settings.preference.contacts.presentation

import com.zoho.modules.settings.preference.contacts.viewmodel.ContactsPreferenceViewModel

class CustomerTypeSelector(
    private val viewModel: ContactsPreferenceViewModel
): (String) -> Unit {
    override fun invoke(defaultCustomerType: String) {
        viewModel.onEvent(ContactPreferenceEvent.DefaultCustomerTypeChanged(defaultCustomerType))
    }
}
