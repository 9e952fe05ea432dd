package com.zoho.invoice.compose.components

import androidx.compose.ui.focus.FocusManager
import com.zoho.invoice.modules.transactions.common.details.DetailsFragment

// Shared callback; kind 0 clears focus on a keyboard action, any other kind handles a Boolean result for the details screen.
class BackPressLambda(val target: Any, val kind: Int) :
    Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // Kind 0 casts target to FocusManager; every other kind casts to DetailsFragment, so a
        // mismatched target throws ClassCastException.
        when (kind) {
            0 -> {
                val focusManager = target as FocusManager
                focusManager.clearFocus()
            }
            else -> {
                val fragment = target as DetailsFragment
                // p1 must be a non-null Boolean; only true triggers handlePositiveResult, false
                // does nothing.
                if (p1 as Boolean) {
                    fragment.handlePositiveResult()
                }
            }
        }
    }

}
