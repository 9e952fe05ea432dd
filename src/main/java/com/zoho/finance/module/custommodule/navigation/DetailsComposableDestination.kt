package com.zoho.finance.module.custommodule.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import com.zoho.finance.module.custommodule.details.ui.CustomModuleDetailScreen

internal class DetailsComposableDestination(val navController: NavHostController, val onBackPress: NavigationAction) {
    @Composable
    operator fun AnimatedContentScope.invoke(entry: NavBackStackEntry) {
        // Back from the detail screen pops this record, and leaves the whole flow when nothing is
        // left to pop; edit and clone open the record's form.
        val route = entry.toRoute<CustomModuleDestinations.RecordRoute>()
        // A deleted record is gone from the list below it, which loads again as after a saved record.
        CustomModuleDetailScreen(navController, onRecordDeleted = { navController.previousBackStackEntry?.savedStateHandle?.set("cm_record_saved_key", true); navController.popBackStack() },
            onBackPress = {
                // Leave the flow when there is nothing left to pop
                if (!navController.popBackStack()) {
                    // popBackStack returns false when this destination is the only entry, so the
                    // caller's back action closes the flow instead.
                    onBackPress.invoke()
                }
            },
            onEditClicked = { recordId ->
                navController.navigate(CustomModuleDestinations.CustomModuleRoute(recordId, route.moduleApiName,
                    route.modulePluralName, true))
            },
            onCloneClicked = { recordId ->
                navController.navigate(CustomModuleDestinations.CustomModuleRoute(recordId, route.moduleApiName,
                    route.modulePluralName, false))
            })
    }

}
