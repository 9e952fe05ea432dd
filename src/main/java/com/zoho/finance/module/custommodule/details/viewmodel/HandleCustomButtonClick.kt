/*
 * Answers a custom button click with an alert UI event.
 */
package com.zoho.finance.module.custommodule.details.viewmodel

import app.detail.CustomButton
import uievents.UiEvent

/**
 * Handles a custom button click
 */
internal suspend fun CustomModuleDetailViewModel.handleCustomButtonClick(
    customButton: CustomButton,
) {
    // A null label still sends an alert, with empty text.
    uiEvents.send(UiEvent.ShowAlert(customButton.label.orEmpty()))
}
