// Stand-in for the install referrer library's logger (com.android.installreferrer, not served by
// the registries here): a warning in the log.
package com.android.installreferrer.commons

import android.util.Log

object InstallReferrerCommons {
    @JvmStatic
    fun logWarn(message: String) {
        Log.w("InstallReferrerClient", message)
    }
}
