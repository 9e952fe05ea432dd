package com.zoho.finance.module.custommodule.navigation

import androidx.navigation.NavHostController
import app.task.ui.TaskSearchScreen

// Pops the back stack or opens the task search screen, depending on kind
class PopBackOrTaskSearchAction(private val navController: NavHostController, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // The result of popBackStack is ignored, so on the last entry this does nothing.
                navController.popBackStack()
            }

            else -> {
                navController.navigate(TaskSearchScreen.INSTANCE)
            }
        }
    }

}
