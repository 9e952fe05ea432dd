/*
 * Click handler for a discount type option. It either just reveals a tooltip, or selects the
 * option, hides the tooltip and sends the chosen key to the view model.
 */
package com.zoho.modules.settings.preference.general.presentation

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

internal class OptionSelectedAction(
    private val tooltipOnly: Boolean,
    private val showTooltip: Ref.ObjectRef<MutableState<Boolean>>,
    private val optionIndex: Int,
    private val host: GeneralPreferenceScreen,
    private val selectedOptionIndex: MutableIntState
) : () -> Unit {
    override fun invoke() {
        if (tooltipOnly) {
            // Tooltip-only clicks leave the selection and preferences untouched.
            showTooltip.element.value = true
        } else {
            // Stores the index locally before the event is sent, so the UI highlight does not wait
            // on the view model.
            selectedOptionIndex.intValue = optionIndex
            showTooltip.element.value = false
            // The key is looked up by the same index, so optionIndex must be valid for
            // discountTypeKeys.
            host.viewModel.updatePreferences(
                GeneralPreferenceEvent.DiscountTypeChanged(
                    host.viewModel.discountTypeKeys[optionIndex]
                )
            )
        }
    }
}
