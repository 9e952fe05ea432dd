/*
 * Signals a failed validation by sending a warning haptic and then a field-error event naming the
 * first invalid field, in that order.
 */
package com.zoho.finance.module.custommodule.creation.viewmodel

import com.zoho.finance.core.util.HapticType
import event.UiEvent

internal class ValidationErrorSender(
    private val viewModel: CustomFieldCreationViewModel,
    private val firstErrorApiName: String
) {
    suspend operator fun invoke() {
        viewModel.events.send(UiEvent.HapticEvent(HapticType.WARNING))
        viewModel.events.send(UiEvent.FieldErrorEvent(firstErrorApiName))
    }
}
