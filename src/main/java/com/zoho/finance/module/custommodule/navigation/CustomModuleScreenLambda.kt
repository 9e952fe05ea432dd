/*
 * Wraps showNavHost in a no-argument composable function object that passes along its stored
 * bundle and back action.
 */
package com.zoho.finance.module.custommodule.navigation

import android.os.Bundle
import androidx.compose.runtime.Composable

class CustomModuleScreenLambda(
    val bundle: Bundle,
    val onBackPress: NavigationAction,
    val changedFlags: Int,
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        showNavHost(bundle, onBackPress)
    }
}
