/*
 * Passes the chosen placeholder text to the result callback first, then closes the bottom sheet
 * with displayBottomSheet(false, "").
 */
package com.zoho.modules.settings.preference.contacts.presentation

class InsertPlaceHolderAction(
    private val onInsertPlaceHolderResult: (String) -> Unit,
    private val displayBottomSheet: (Boolean, String) -> Unit
) : Function1<String, Unit> {
    override fun invoke(insertPlaceHolderText: String) {
        onInsertPlaceHolderResult.invoke(insertPlaceHolderText)
        displayBottomSheet.invoke(false, "")
    }
}
