package com.zoho.modules.settings.senderEmailPreference.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import java.util.ArrayList

/**
 * Restart block for SenderEmailSelectionSheet; the items list and the selected item may be null
 * and are passed on unchanged.
 */
class SenderEmailListSheetLambda(val items: ArrayList<String>?, val onBottomSheetClose: () -> Unit, val selectedItem: String?, val onAddButtonClicked: () -> Unit, val onListItemSelected: (String) -> Unit, val changed: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        SenderEmailSelectionSheet(items, onBottomSheetClose, selectedItem, onAddButtonClicked, onListItemSelected, p1, updateChangedFlags(changed or 1))
    }
}
