/*
 * Runs one of four dialog actions on a captured target chosen by actionId, and always returns
 * Unit.
 */
package com.zoho.finance.module.task.list.ui.search

import androidx.compose.runtime.MutableState
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2

class DialogActionCallback(
    val target: Any,
    val actionId: Int
) : Function0<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // actionId fixes the type that target must have, and a mismatch throws ClassCastException;
        // any id other than 0, 1 or 2 sets a Boolean state to false.
        when (actionId) {
            0 -> (target as SearchActionHandler).invoke()
            1 -> (target as BottomSheetDialog).dismiss()
            2 -> (target as Function2<Any?, Any?, Any?>).invoke(
                true,
                "billing_address_placeholder_bottom_sheet"
            )
            else -> (target as MutableState<Boolean>).value = false
        }
        return Unit
    }
}
