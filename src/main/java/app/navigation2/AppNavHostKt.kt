/*
 * Builds the app's navigation host: a single remembered controller drives a graph built by
 * AppNavGraph, which also receives the back handler and action callback.
 */
@file:JvmName("AppNavHostKt")

package app.navigation2

import androidx.compose.foundation.SlideOutRightTransition
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController

@Composable
fun AppNavHost(
    onBackPress: () -> Unit,
    startDestination: Any,
    onAction: (() -> Unit)?
) {
    val navController = rememberNavController()
    // A null onAction becomes an empty lambda; transition results are cast, so a wrong type throws
    // ClassCastException.
    NavHost(
        navController = navController, 
        startDestination = startDestination,
        enterTransition = { NavTransitionLambda(0)(this) as EnterTransition },
        popExitTransition = { SlideOutRightTransition(1)(this) as ExitTransition },
        builder = AppNavGraph(navController, onBackPress, onAction = onAction ?: {}))
}
