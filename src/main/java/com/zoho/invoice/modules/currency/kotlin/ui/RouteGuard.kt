package com.zoho.invoice.modules.currency.kotlin.ui

import androidx.navigation.NavController

/**
 * Runs [action] unless the destination on top is already the route [routeName] (the simple name of
 * a typed route class), so a repeated tap does not open the same screen or sheet twice.
 */
fun invokeIfRouteInactive(navController: NavController, routeName: String, action: () -> Unit) {
    val currentRoute = navController.currentDestination?.route
        ?.substringBefore('?')
        ?.substringBefore('/')
        ?.substringAfterLast('.')
    if (currentRoute != routeName) action()
}
