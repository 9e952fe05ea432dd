package com.finance.attachments.ui

import androidx.compose.runtime.MutableState
import com.zoho.invoice.modules.taxRegistration.kotlin.screen.DateTarget
import components.BottomSheetState2
import javax.inject.Provider

class ActionLambda(
    private val target: Any,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        // target must match kind's expected type, or the cast throws ClassCastException. Kinds
        // other than 0 and 1 reset the state to DateTarget.None.
        return when (kind) {
            0 -> {
                (target as BottomSheetState2).hide()
                Unit
            }
            // Kind 1 (the payment library's CustomerSheetViewModelModule.c) is library internal and
            // nothing in the tree builds this lambda with it: left out.
            1 -> Unit
            else -> {
                (target as MutableState<Any?>).value = DateTarget.None
                Unit
            }
        }
    }
}
