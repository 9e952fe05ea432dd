package com.zoho.finance.module.custommodule.details.viewmodel

import app.detail.CustomButton2
import event.UiEvent

/**
 * Handles a custom button click
 */
internal suspend fun CustomModuleDetailViewModel.handleCustomButtonClick(
    customButton: CustomButton2,
) {
    // A null label shows an empty alert rather than failing.
    uiEvents.send(UiEvent.ShowAlert(customButton.label.orEmpty()))
}
