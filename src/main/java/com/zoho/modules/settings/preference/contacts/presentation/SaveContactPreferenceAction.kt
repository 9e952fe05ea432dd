/*
 * Callable wrapper that starts the view model's contact preference save, usable wherever a () ->
 * Unit callback is expected.
 */
package com.zoho.modules.settings.preference.contacts.presentation

import com.zoho.modules.settings.preference.contacts.viewmodel.ContactsPreferenceViewModel

class SaveContactPreferenceAction(
    private val viewModel: ContactsPreferenceViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.saveContactPreference()
    }
}
