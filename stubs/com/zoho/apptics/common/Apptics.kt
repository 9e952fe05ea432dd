// Stand-in for the analytics SDK's entry point (com.zoho.apptics, not to be had): b(application)
// starts it; nothing is sent anywhere, the other stand-ins record only once it has started.
package com.zoho.apptics.common

import android.app.Application

object Apptics {
    /** Set by the app before start-up; kept as given. */
    @JvmField
    var b: Boolean = false

    @Volatile
    var initialized: Boolean = false
        private set

    /** The application, once started. */
    @Volatile
    var context: Application? = null
        private set

    fun b(application: Application) {
        context = application
        initialized = true
    }
}
