/*
 * Adapts a Boolean callback into a ShippingChargesToggled event sent to the host's view model.
 */
package com.zoho.modules.settings.preference.general.presentation

internal class BooleanEventSender(private val host: GeneralPreferenceScreen) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        host.viewModel.updatePreferences(GeneralPreferenceEvent.ShippingChargesToggled(value))
    }
}
