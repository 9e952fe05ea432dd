package com.zoho.finance.module.custommodule.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.text.input.internal.v
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.zoho.finance.module.custommodule.details.ui.CustomModuleDetailScreen

internal class DetailsComposableDestination(val navController: NavHostController, val onBackPress: NavigationAction) {
    @Composable
    operator fun AnimatedContentScope.invoke(entry: NavBackStackEntry) {
        // Back from the detail screen goes through a shared action, while onNavigateBack falls
        // back to leaving the whole flow.
        CustomModuleDetailScreen(navController, onBack = (coil3.network.i_2(navController, 1)),
            onNavigateBack = {
                // Leave the flow when there is nothing left to pop
                if (!navController.popBackStack()) {
                    // popBackStack returns false when this destination is the only entry, so the
                    // caller's back action closes the flow instead.
                    onBackPress.invoke()
                }
            },
            onNavigateToRecord = { recordId, customModuleApiName, modulePluralName ->
                navController.navigate(CustomModuleDestinations.CustomModuleRoute(recordId, customModuleApiName,
                    modulePluralName, true))
            },
            onAlert = v(navController, 1))
    }

}
