/*
 * Recomposes NewSenderEmailAddressSheet with the close and done callbacks. The call is wrapped in
 * a composable lambda and cast, so the Composer and the forced flags pass straight through.
 */
package com.zoho.modules.settings.senderEmailPreference.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class ToolbarActionsLambda(val changed: Int, val onCloseClick: () -> Unit, val onDoneClick: (String) -> Unit) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        val sheet: @Composable () -> Unit = { NewSenderEmailAddressSheet(onCloseClick, onDoneClick) }
        (sheet as (Composer, Int) -> Unit).invoke(p1, updateChangedFlags(changed or 1))
    }
}
