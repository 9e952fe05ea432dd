/*
 * Restart lambda that calls SenderEmailOptionRow again with the captured title, subtext, enabled
 * and default flags, and click callback. ORing 1 into changed forces the call.
 */
package com.zoho.modules.settings.senderEmailPreference.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class SenderEmailItemLambda(val title: String, val subText: String, val isEnabled: Boolean, val isDefault: Boolean, val onClick: () -> Unit, val changed: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        SenderEmailOptionRow(title, subText, isEnabled, isDefault, onClick, p1, updateChangedFlags(changed or 1))
    }
}
