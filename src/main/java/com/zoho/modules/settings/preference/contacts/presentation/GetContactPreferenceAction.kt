/*
 * Callable wrapper that starts the view model's general preference load, usable wherever a () ->
 * Unit callback is expected.
 */
package com.zoho.modules.settings.preference.contacts.presentation

import com.zoho.modules.settings.preference.contacts.viewmodel.ContactsPreferenceViewModel

class GetContactPreferenceAction(
    private val viewModel: ContactsPreferenceViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.loadGeneralPreferences()
    }
}
