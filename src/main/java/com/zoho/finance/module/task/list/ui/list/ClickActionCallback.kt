/*
 * Packs one of two click actions into a reusable no-argument callback, chosen by kind and fed by
 * three untyped slots that are cast only when it runs.
 */
package com.zoho.finance.module.task.list.ui.list

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.zoho.invoice.modules.currency.kotlin.viewModel.BottomSheetType
import com.zoho.invoice.modules.currency.kotlin.viewModel.CurrencyCreationViewModel
import app.user.TaskList

// kind 0 = hide the delete dialog and delete the task
// kind 1 = currency creation format sheet open lambda

class ClickActionCallback(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?
) : () -> Unit {
    override fun invoke() {
        // Any kind other than 0 takes the second branch, and each slot must hold the type its
        // branch casts to, or invoke throws ClassCastException.
        when (kind) {
            0 -> {
                (first as MutableState<Boolean>).value = false
                (second as (String) -> Unit).invoke((third as TaskList).taskId)
            }
            else -> {
                (first as SoftwareKeyboardController?)?.hide()
                (second as FocusManager).clearFocus()
                (third as CurrencyCreationViewModel).openBottomSheet(BottomSheetType.FORMAT)
            }
        }
    }
}
