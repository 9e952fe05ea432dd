@file:JvmName("AppNavHostKt")

package app.navigation2

import androidx.compose.foundation.u1_2
import androidx.compose.material.ja_2
import androidx.compose.material3.zf_2
import androidx.compose.runtime.Composable
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController

/**
 * onAction may be null and is passed to the graph builder unchanged.
 */
@Composable
fun AppNavHost(
    onBackPress: () -> Unit,
    startDestination: Any,
    onAction: (() -> Unit)?
) {
    // The controller is remembered across recompositions, so the back stack persists for as long
    // as this composable stays in composition.
    val navController = rememberNavController()
    NavHost(
        navController = navController, 
        startDestination = startDestination,
        enterTransition = NavTransitionLambda(0),
        exitTransition = ja_2(1),
        popEnterTransition = zf_2(1),
        popExitTransition = u1_2(1),
        builder = AppNavGraph(navController, onBackPress, onAction = onAction))
}
