package com.zoho.invoice.modules.currency.kotlin.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view.ExpenseFragment

class TextLayoutCallback(
    private val target: Any,
    private val kind: Int
) : (Any?) -> Unit {
    /**
     * kind 0 expects target to be a MutableState<TextLayoutResult?> and p1 a TextLayoutResult; any
     * other kind expects an ExpenseFragment.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            // stores the text layout result in the given state
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val layoutResult = target as MutableState<TextLayoutResult?>
                // Throws ClassCastException if p1 is null or not a TextLayoutResult.
                layoutResult.value = p1 as TextLayoutResult
            }
            // notifies the expense fragment; the text itself is not used
            else -> {
                ExpenseFragment.onTextInputChanged(target as ExpenseFragment)
            }
        }
    }
}
