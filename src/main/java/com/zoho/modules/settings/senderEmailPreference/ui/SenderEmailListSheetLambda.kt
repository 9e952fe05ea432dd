/*
 * Recomposes the sender selection sheet with the captured list, selection and callbacks. It calls
 * the sheet with the supplied Composer and with flags built from the captured changed value, not
 * from the incoming int.
 */
package com.zoho.modules.settings.senderEmailPreference.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import java.util.ArrayList
import senderdata.SenderEmailUser

/**
 * Restart block for SenderEmailSelectionSheet; the items list may be null and is passed on
 * unchanged.
 */
class SenderEmailListSheetLambda(val items: ArrayList<SenderEmailUser>?, val onBottomSheetClose: () -> Unit, val selectedItem: String, val onAddButtonClicked: () -> Unit, val onListItemSelected: (String) -> Unit, val changed: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // At runtime a composable lambda takes a Composer and a flags int, so the cast lets both
        // be passed explicitly.
        val sheet: @Composable () -> Unit = { SenderEmailSelectionSheet(items, onBottomSheetClose, selectedItem, onAddButtonClicked, onListItemSelected) }
        (sheet as (Composer, Int) -> Unit).invoke(p1, updateChangedFlags(changed or 1))
    }
}
