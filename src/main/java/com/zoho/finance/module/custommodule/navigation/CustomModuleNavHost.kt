/*
 * Builds the custom module navigation host from the launch bundle: it picks the first screen, sets
 * the slide transitions, and hands the bundle and the outer back action to CustomModuleNavGraph.
 */
package com.zoho.finance.module.custommodule.navigation

import android.os.Bundle
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController

@Composable
fun showNavHost(bundle: Bundle, onBackPress: NavigationAction) {
    val navController: NavHostController = rememberNavController()
    val fromNotification = bundle.getBoolean("from_notification", false)
    val moduleApiName = bundle.getString("custom_module_api_name")
    // A notification launch opens the record directly, and with from_notification true but no
    // record_id the RecordRoute gets an empty id; otherwise the list of the module in
    // custom_module_id opens first.
    val startDestination = if (fromNotification) (CustomModuleDestinations.RecordRoute(recordId = (bundle.getString("record_id") ?: ""),
        moduleApiName = moduleApiName, modulePluralName = (bundle.getString("custom_module_name")), openEditFormFirst = false)) else (CustomModuleDestinations.ModuleRoute(moduleId = (bundle.getString("custom_module_id")),
        moduleApiName = moduleApiName, moduleName = (bundle.getString("custom_module_name"))))
    // Forward moves and pop exits slide over 500 ms, forward moves to the left and pop exits to
    // the right.
    NavHost(navController = navController, startDestination = startDestination, enterTransition = { slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(500)) },
        exitTransition = { slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(500)) },
        popEnterTransition = SlideInTransition(),
        popExitTransition = { slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Right, tween(500)) },
        builder = CustomModuleNavGraph(navController, onBackPress, bundle))
}
