/*
 * Attaches a ScreenTrackingObserver for the screen name to the current lifecycle while the
 * composable is in composition, and removes it on disposal.
 */
package com.zoho.finance.core.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.lifecycle.compose.LocalLifecycleOwner

import com.zoho.apptics.DebugLogger
import com.zoho.apptics.analytics.internal.di.ZAnalyticsGraph
import com.zoho.finance.common.BaseAppDelegate

@Composable
fun TrackScreen(screenName: String) {
    val lifecycleState = LocalLifecycleOwner.current.lifecycle
    // Keyed on the lifecycle, so a changed lifecycle disposes the old observer before a new one is
    // added.
    DisposableEffect(lifecycleState) {
        val observer = ScreenTrackingObserver(screenName)
        lifecycleState.addObserver(observer)
        onDispose {
            // Runs only when diagnostics are permitted; the observer is removed either way.
            if (BaseAppDelegate.getInstance()?.diagnosticsPermitted == true) {
                ZAnalyticsGraph.a().e(screenName)
                DebugLogger.a { "$screenName screen detached" }
            }
            lifecycleState.removeObserver(observer)
        }
    }
}
