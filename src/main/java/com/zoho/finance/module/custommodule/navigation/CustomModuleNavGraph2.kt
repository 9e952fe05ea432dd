package com.zoho.finance.module.custommodule.navigation

import android.os.Bundle
import androidx.compose.foundation.gestures.b0_2
import androidx.compose.foundation.text.input.internal.k_2
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.stripe.android.view.n0_2

@Composable
fun showNavHost(bundle: Bundle, onBackPress: NavigationAction) {
    val navController: NavHostController = rememberNavController()
    // A notification launch starts directly on the record, so there is no module list beneath it
    // to return to.
    val fromNotification = bundle.getBoolean("from_notification", false)
    val moduleApiName = bundle.getString("custom_module_api_name")
    // A missing record id becomes an empty string; the edit form is not opened first for
    // notification launches.
    val startDestination = if (fromNotification) (AttachmentDetails2.RecordRoute(recordId = (bundle.getString("record_id") ?: ""),
        moduleApiName = moduleApiName, modulePluralName = (bundle.getString("custom_module_name")), openEditFormFirst = false)) else (AttachmentDetails2.ModuleRoute(moduleId = (bundle.getString("custom_module_id")),
        moduleApiName = moduleApiName, moduleName = (bundle.getString("custom_module_name"))))
    // Only the pop-enter transition uses its own spec; the other three come from shared factories.
    NavHost(navController = navController, startDestination = startDestination, enterTransition = k_2(1),
        exitTransition = b0_2(1), popEnterTransition = PopEnterTransitionSpec(), popExitTransition = n0_2(1),
        builder = CustomModuleNavGraph(navController, onBackPress, bundle))
}
