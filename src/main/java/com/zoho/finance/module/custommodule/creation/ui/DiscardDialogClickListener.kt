/*
 * Dialog click listener that runs the back action only when its DiscardConfirmEvent asks to
 * navigate back.
 */
package com.zoho.finance.module.custommodule.creation.ui

import android.content.DialogInterface
import event.UiEvent

class DiscardDialogClickListener(
    val event: UiEvent,
    val onBackPress: () -> Unit,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        if ((event as UiEvent.DiscardConfirmEvent).navigateBack)
            onBackPress.invoke()
    }
}
