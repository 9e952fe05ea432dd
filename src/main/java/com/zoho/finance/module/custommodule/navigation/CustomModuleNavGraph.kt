package com.zoho.finance.module.custommodule.navigation

import android.os.Bundle
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable

class CustomModuleNavGraph(
    val navController: NavHostController,
    val onBackPress: NavigationAction,
    val bundle: Bundle,
) : (NavGraphBuilder) -> Unit {
    /**
     * Maps each typed route to its screen. The list and field-creation screens get the launch
     * bundle; the detail screen gets only the back action, so its input has to come from its
     * route.
     */
    override fun invoke(builder: NavGraphBuilder) {
        builder.composable<CustomModuleDestinations.ModuleRoute> {
            ListComposableDestination(navController, onBackPress, bundle)
        }
        builder.composable<CustomModuleDestinations.RecordRoute> {
            DetailsComposableDestination(navController, onBackPress)
        }
        builder.composable<CustomModuleDestinations.CustomModuleRoute> {
            FieldCreationComposable(navController, bundle)
        }
        builder.composable<CustomModuleDestinations.FieldRoute> {
            CreationComposable(navController)
        }
    }
}
