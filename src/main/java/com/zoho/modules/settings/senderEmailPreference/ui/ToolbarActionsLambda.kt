package com.zoho.modules.settings.senderEmailPreference.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/**
 * Restart block that reruns NewSenderEmailAddressSheet with its two callbacks.
 */
class ToolbarActionsLambda(val changed: Int, val onCloseClick: () -> Unit, val onDoneClick: (String) -> Unit) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        NewSenderEmailAddressSheet(onCloseClick, onDoneClick, p1, updateChangedFlags(changed or 1))
    }
}
