/*
 * One-argument callback whose behaviour is chosen by type. Type 0 treats the target as an
 * ExpenseFragment and may post a task that shows the keyboard. Any other type treats the target as
 * a MutableIntState and stores the argument, cast to Int, in it.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import androidx.compose.runtime.MutableIntState
import androidx.core.view.isVisible
import com.zoho.invoice.modules.newExpense.kotlin.domain.constants.ExpenseAction

class ExpenseActionLambda(val fragment: Any, val type: Int) :
    (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                with(fragment as ExpenseFragment) {
                    // A null binding counts as not visible, because the let yields null and null
                    // == true is false.
                    val isMediaSectionVisible =
                        binding?.let { it.attachmentSection.rootView.isVisible } == true
                    val isCreateMode = viewModel.uiState.value.action == ExpenseAction.CREATE

                    // Posting happens only when both checks pass; for example, when editing an
                    // existing expense nothing is posted.
                    if (isMediaSectionVisible && isCreateMode) {
                        binding?.let {
                            it.attachmentSection.contentView.post(
                                KeyboardShowRunnable(this)
                            )
                        }
                    }
                }
            }

            else -> {
                (fragment as MutableIntState).intValue = (value as Int)
            }
        }
    }
}
