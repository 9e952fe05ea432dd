/*
 * Wraps ExploreFeaturesSection as composable content bound to one NavHostController, so the
 * section always navigates with the controller given at construction.
 */
package com.zoho.invoice.settings.subscription2.screens

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

class NavHostLambda(
    val navController: NavHostController,
    // Changed flags of the enclosing recompose scope
    val changedFlags: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ExploreFeaturesSection(navController = navController)
    }
}
