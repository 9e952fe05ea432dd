/*
 * Runs one of two no-argument actions chosen by kind, casting receiver and argument to the types
 * that kind expects; a mismatched pair throws ClassCastException.
 */
package com.zoho.finance.module.custommodule.navigation

import android.os.Bundle
import androidx.navigation.NavHostController
import com.zoho.finance.module.task.creation.ui.StringPairHandler
import task.model.TaskOption

// Shared no-argument callback; kind selects which captured action runs
internal class ModuleNavActionLambda(private val kind: Int, private val receiver: Any, private val argument: Any) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // Opens the record form for the module named in the launch bundle, passing only its
            // API name and name.
            0 -> {
                val navController = receiver as NavHostController
                val bundle = argument as Bundle
                navController.navigate(CustomModuleDestinations.CustomModuleRoute(
                    customModuleApiName = (bundle.getString("custom_module_api_name")),
                    customModuleName = (bundle.getString("custom_module_name"))))
            }

            else -> {
                // Any other kind passes the chosen TaskOption's name and display name to the
                // handler.
                val onStatusSelected = receiver as StringPairHandler
                val status = argument as TaskOption
                onStatusSelected.invoke(status.name, status.displayName)
            }
        }
    }
}
