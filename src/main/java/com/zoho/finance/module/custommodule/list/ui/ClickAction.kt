/*
 * Runs one of four click actions on a single untyped target, chosen by kind, so one class can
 * serve several callers. The target is cast to the type that kind expects, and a mismatch throws
 * ClassCastException.
 */
package com.zoho.finance.module.custommodule.list.ui

import androidx.compose.foundation.text.input.internal.NewCurrencyClickCallback
import com.zoho.finance.module.custommodule.list.viewmodel.CustomModuleListViewModel
import com.zoho.finance.module.task.list.ui.search.SearchBottomSheetState
import com.zoho.finance.module.task.list.ui.search.SearchBottomSheetType
import com.zoho.finance.module.task.list.ui.search.TaskSearchViewModel
import modules.subscription.details.overview.SubscriptionOverviewFragment

// Shared click callback; kind selects the action performed on target.
class ClickAction(
    val target: Any?,
    val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        // Kinds 0 to 2 return Unit. Any other kind, such as 3, returns the result of
        // requireParentFragment, which throws if the fragment has no parent.
        return when (kind) {
            0 -> {
                (target as CustomModuleListViewModel).isBottomSheetVisible.value = false
                Unit
            }
            1 -> {
                (target as TaskSearchViewModel).bottomSheetState.value =
                    SearchBottomSheetState(true, SearchBottomSheetType.ADVANCED_SEARCH)
                Unit
            }
            2 -> {
                (target as NewCurrencyClickCallback).invoke()
                Unit
            }
            else ->
                (target as SubscriptionOverviewFragment).requireParentFragment()
        }
    }
}
