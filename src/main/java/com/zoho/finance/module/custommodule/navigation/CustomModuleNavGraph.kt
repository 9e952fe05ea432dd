/*
 * Registers four typed routes on a navigation graph builder, each mapped to a composable screen
 * that receives the shared nav controller. ModuleRoute's screen also gets the back action and the
 * launch bundle, RecordRoute's gets the back action, CustomModuleRoute's gets the bundle, and
 * FieldRoute's gets only the controller.
 */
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
    override fun invoke(builder: NavGraphBuilder) {
        builder.composable<CustomModuleDestinations.ModuleRoute> { entry ->
            ListComposableDestination(navController, onBackPress, bundle).run { invoke(entry) }
        }
        builder.composable<CustomModuleDestinations.RecordRoute> { entry ->
            DetailsComposableDestination(navController, onBackPress).run { invoke(entry) }
        }
        builder.composable<CustomModuleDestinations.CustomModuleRoute> { entry ->
            FieldCreationComposable(navController, bundle).run { invoke(entry) }
        }
        builder.composable<CustomModuleDestinations.FieldRoute> { entry ->
            CreationComposable(navController).run { invoke(entry) }
        }
    }
}
