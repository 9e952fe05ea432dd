package com.zoho.invoice.modules.home.presentation

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.zoho.invoice.modules.transactions.common.create.handlers.ShippingPartyInformationUI
import com.zoho.invoice.ui.ProjectDetailsActivity
import app.task.ui.CustomizeUpdateScope

/**
 * Dispatches on id: 1 sets a phone, 2 flags a project task
 * menu, and any other id navigates to task creation.
 */
class HomeFragmentCallbacks(private val client: Any, private val id: Int) : Function1<Any?, Unit> {

    override fun invoke(result: Any?) {
        when (this.id) {
            1 -> {
                val phoneState = this.client as MutableState<ShippingPartyInformationUI>
                val phone = result as String
                // State is replaced with a copy so Compose notices the change.
                phoneState.value = phoneState.value.copy(phone = phone)
            }
            2 -> {
                val activity = this.client as ProjectDetailsActivity
                val menuState = result as Boolean?
                activity.taskMenuFlag = menuState == true
                // Marks the menu flag as pending so the activity can apply it later.
                activity.taskMenuPending = true
            }
            else -> {
                val navController = this.client as NavHostController
                val projectId = result as String
                // The result is the id of the task to edit, passed to the task form's route.
                val route = CustomizeUpdateScope(projectId)
                navController.navigate(route)
            }
        }
    }

}
