package com.zoho.finance.module.custommodule.details.viewmodel

import api3.Result
import app.detail.CustomButtonsResponse

/**
 * Updates the custom buttons Flow when the buttons fetch succeeds.
 */
internal suspend fun CustomModuleDetailViewModel.onCustomButtonsFetched(
    result: Result.SuccessResult<CustomButtonsResponse>,
) {
    // A null button list becomes empty, so the Flow and the saved JSON always hold a list.
    val buttons = result.data.customButtons.orEmpty()
    customButtonsFlow.value = buttons
    // Saved as JSON under this key so the list survives process recreation; persistSnapshot then
    // stores it.
    savedState["cm_detail_custom_buttons"] = gson.toJson(buttons)
    persistSnapshot()
}
