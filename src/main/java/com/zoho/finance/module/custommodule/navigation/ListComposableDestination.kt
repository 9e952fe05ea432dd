package com.zoho.finance.module.custommodule.navigation

import android.os.Bundle
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.zoho.finance.module.custommodule.list.ui.CustomModuleListScreen

// Content of the custom module list destination passed to the NavHost DSL
internal class ListComposableDestination(private val navController: NavHostController, private val onBack: NavigationAction, private val bundle: Bundle) {
    @Composable
    operator fun AnimatedContentScope.invoke(entry: NavBackStackEntry) {
        // The create action reads the module API name and name from the launch bundle, not from
        // the current back stack entry.
        CustomModuleListScreen(navController, onBack, onListItemClick = (NavigateActionLambda(navController, 0)),
            onCreateRecordClick = ModuleNavActionLambda(0, navController, bundle))
    }
}
