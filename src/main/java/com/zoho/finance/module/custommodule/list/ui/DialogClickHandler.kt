/*
 * Runs one of two dialog click actions on two untyped arguments, chosen by kind: kind 0 logs a
 * create click and then navigates, and any other kind dismisses the dialog.
 */
package com.zoho.finance.module.custommodule.list.ui

import androidx.compose.runtime.MutableState
import com.zoho.finance.module.custommodule.list.viewmodel.CustomModuleListViewModel
import com.zoho.finance.module.custommodule.navigation.ModuleNavActionLambda
import com.zoho.finance.util.AnalyticsTracker

// Shared click callback; kind selects how first and second are used.
class DialogClickHandler(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val viewModel = first as CustomModuleListViewModel
                val navigateToCreateListener = second as ModuleNavActionLambda
                val moduleApiName = viewModel.getModuleApiName()
                // A null module API name is sent as an empty string. The event is logged before
                // navigation starts.
                AnalyticsTracker.trackEvent(
                    "cm_list_create_click",
                    "cm_list",
                    hashMapOf("module_api_name" to (moduleApiName ?: "")),
                )
                navigateToCreateListener.invoke()
                Unit
            }
            else -> {
                val dismissListener = first as Function0<Unit>
                val showDialog = second as MutableState<Boolean>
                // The dismiss listener runs before the dialog state is cleared, so it still sees
                // showDialog as true.
                dismissListener.invoke()
                showDialog.value = false
                Unit
            }
        }
    }
}
