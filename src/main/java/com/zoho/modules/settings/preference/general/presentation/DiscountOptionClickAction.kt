package com.zoho.modules.settings.preference.general.presentation

import androidx.compose.runtime.MutableState

/**
 * Click handler for one discount option; index must be valid in discountTypeValues, which is read
 * once to fire the event and again for local state.
 */
internal class DiscountOptionClickAction(
    private val owner: GeneralPreferenceScreen,
    private val index: Int,
    private val selectedDiscountType: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        val viewModel = owner.viewModel
        viewModel.updatePreferences(
            GeneralPreferenceEvent.CustomerTypeChanged(viewModel.discountTypeValues[index])
        )
        // Local selection only follows the click when VAT is off, so sub-options appear or hide
        // immediately only then.
        if (!viewModel.isVatEnabled()) {
            selectedDiscountType.value = viewModel.discountTypeValues[index]
        }
    }
}
