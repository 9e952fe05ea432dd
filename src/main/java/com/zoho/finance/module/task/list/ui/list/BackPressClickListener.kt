/*
 * Dialog click listener that calls onBackPress when its event allows, ignoring which button was
 * clicked.
 */
package com.zoho.finance.module.task.list.ui.list

import android.content.DialogInterface
import event.UiEvent

class BackPressClickListener(
    val event: UiEvent,
    val onBackPress: () -> Unit
) :
    DialogInterface.OnClickListener {
    override fun onClick(p0: DialogInterface, p1: Int) {
            // Throws unless event is BackPressed.
            val backPressed = event as UiEvent.BackPressed
            if (backPressed.shouldGoBack) onBackPress()
        }
    }
