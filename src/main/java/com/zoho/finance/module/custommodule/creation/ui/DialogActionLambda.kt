/*
 * No-argument action chosen by branch: 0 passes Dismissed to a callback, 1 sets a boolean state to
 * true, and any other value resets an advanced search view model. Every path returns Unit.
 */
package com.zoho.finance.module.custommodule.creation.ui

import androidx.compose.runtime.MutableState
import com.zoho.finance.module.custommodule.common.CustomModuleCommonConstants
import com.zoho.finance.module.task.list.ui.advancedsearch.viewmodel.AdvancedSearchViewModel

// branch picks the action performed on the captured target.
class DialogActionLambda(
    val target: Any,
    val branch: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        // target must have the type that its branch casts to.
        when (branch) {
            0 -> {
                (target as (Any) -> Unit).invoke(CustomModuleCommonConstants.Dismissed)
                Unit
            }
            1 -> {
                (target as MutableState<Boolean>).setValue(true)
                Unit
            }
            else -> {
                (target as AdvancedSearchViewModel).resetSearch()
                Unit
            }
        }
        return Unit
    }
}
