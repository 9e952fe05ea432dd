/*
 * Kind 0 casts value to AddExchangeRateDialog and returns Unit; other kinds pass it as
 * FocusProperties to DropdownFieldUIKt.d, returning its result.
 */
package com.finance.attachments.ui

import androidx.compose.ui.focus.FocusProperties
import com.stripe.android.uicore.elements.DropdownFieldUIKt

class DropdownFocusHandler(
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return if (kind == 0) {
            value as AddExchangeRateDialog
            Unit
        } else {
            DropdownFieldUIKt.d(value as FocusProperties)
        }
    }
}
