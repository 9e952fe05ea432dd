package com.finance.attachments.ui

import androidx.compose.runtime.MutableState
import com.stripe.android.customersheet.injection.CustomerSheetViewModelModule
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
            1 -> CustomerSheetViewModelModule.c(target as Provider<*>)
            else -> {
                (target as MutableState<Any?>).value = DateTarget.None
                Unit
            }
        }
    }
}
