package com.zoho.finance.module.task.creation.ui

import android.content.DialogInterface
import event.UiEvent

internal class BackPressClickListener(
    private val event: UiEvent,
    private val onBackPress: () -> Unit
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // The cast throws ClassCastException unless the event is UiEvent.BackPressed;
        // onBackPress runs only when that event asks to go back.
        if ((event as UiEvent.BackPressed).shouldGoBack) {
            onBackPress()
        }
    }

}
