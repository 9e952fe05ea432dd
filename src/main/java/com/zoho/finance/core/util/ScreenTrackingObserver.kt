/*
 * Reacts to lifecycle events for one screen name, acting only on ON_CREATE and then only when the
 * app delegate exists and permits diagnostics.
 */
package com.zoho.finance.core.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.zoho.apptics.DebugLogger
import com.zoho.apptics.analytics.internal.di.ZAnalyticsGraph
import com.zoho.finance.common.BaseAppDelegate

class ScreenTrackingObserver(private val screenName: String) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Every other event is ignored, so later state changes do nothing.
        if (event == Lifecycle.Event.ON_CREATE) {
        if(BaseAppDelegate.getInstance()!=null){
        if(BaseAppDelegate.getInstance().diagnosticsPermitted) {
            DebugLogger.a { "$screenName is screen Activity started" }
            ZAnalyticsGraph.a().a(screenName)
        }
        }
        }
    }
}
