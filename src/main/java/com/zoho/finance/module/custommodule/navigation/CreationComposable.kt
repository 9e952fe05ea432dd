/*
 * Shows the screen for adding a table row to a custom module form, reached through FieldRoute. Its
 * view model comes from the CustomModuleRoute back stack entry, so this screen and the record form
 * beneath it share one CustomFieldCreationViewModel.
 */
package com.zoho.finance.module.custommodule.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material.TableRowSavedAction
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import com.zoho.finance.module.custommodule.creation.ui.CustomFieldTableRowCreationScreen
import com.zoho.finance.module.custommodule.creation.viewmodel.CustomFieldCreationViewModel

// Lambda for the composable<CustomModuleDestinations.FieldRoute> route passed to NavHost DSL
internal class CreationComposable(private val navController: NavHostController) {
    @Composable
    operator fun AnimatedContentScope.invoke(entry: NavBackStackEntry) {
        // getBackStackEntry throws when no CustomModuleRoute entry is on the back stack, so this
        // screen must be opened above the record form; remember(entry) repeats the lookup only for
        // a new entry.
        val parentEntry = remember(entry) { navController.getBackStackEntry<CustomModuleDestinations.CustomModuleRoute>() }
        val viewModel = hiltViewModel<CustomFieldCreationViewModel>(parentEntry)
        val route = entry.toRoute<CustomModuleDestinations.FieldRoute>()
        CustomFieldTableRowCreationScreen(customFieldCreationViewModel = viewModel,
            title = route.moduleId,
            onTableRowSaved = TableRowSavedAction(viewModel, 1, route, navController),
            onBackPress = PopBackOrTaskSearchAction(navController, 0))
    }

}
