/*
 * Shows the form that creates, edits or clones a custom module record for the CustomModuleRoute
 * destination. The view model comes from a CustomModuleRoute back stack entry, the same lookup the
 * table row screen uses, so rows added there show up in this form. A successful save flags the
 * list entry as saved, pops back to the list, and opens the saved record on top of it.
 */
package com.zoho.finance.module.custommodule.navigation

import android.os.Bundle
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import com.zoho.finance.module.custommodule.creation.ui.CustomModuleCreationScreen
import com.zoho.finance.module.custommodule.creation.viewmodel.CustomFieldCreationViewModel

// Lambda for the composable<CustomModuleDestinations.CustomModuleRoute> route passed to NavHost DSL
internal class FieldCreationComposable(private val navController: NavHostController, private val bundle: Bundle) {
    @Composable
    operator fun AnimatedContentScope.invoke(entry: NavBackStackEntry) {
        val parentEntry = remember(entry) { navController.getBackStackEntry<CustomModuleDestinations.CustomModuleRoute>() }
        val route = entry.toRoute<CustomModuleDestinations.CustomModuleRoute>()
        val viewModel = hiltViewModel<CustomFieldCreationViewModel>(parentEntry)
        // After a save, the ModuleRoute entry's cm_record_saved_key is set before popping so the
        // list reloads when shown; the pop target is rebuilt from the launch bundle and kept
        // (inclusive false), then RecordRoute is pushed with openEditFormFirst true.
        CustomModuleCreationScreen(customModuleCreationViewModel = viewModel,
            modulePluralName = route.customModuleName ?: "",
            onAddLineItemClick = { moduleId -> navController.navigate(CustomModuleDestinations.FieldRoute(moduleId)) },
            isEditMode = route.isEdit,
            onRecordSavedSuccess = { recordId, moduleApiName, modulePluralName ->
                navController.getBackStackEntry<CustomModuleDestinations.ModuleRoute>().savedStateHandle.set("cm_record_saved_key", true)
                navController.popBackStack(CustomModuleDestinations.ModuleRoute(moduleId = (bundle.getString("custom_module_id")),
                    moduleApiName = (bundle.getString("custom_module_api_name")),
                    moduleName = (bundle.getString("custom_module_name"))), inclusive = false)
                navController.navigate(CustomModuleDestinations.RecordRoute(recordId = recordId,
                    moduleApiName = moduleApiName, modulePluralName = modulePluralName, openEditFormFirst = true)) },
            onBackPress = { navController.popBackStack() })
    }

}
