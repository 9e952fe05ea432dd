// Stand-in for the Play install referrer library's state listener (com.android.installreferrer,
// not served by the registries here): told the connection's answer code (0: connected).
package com.android.installreferrer.api

fun interface InstallReferrerStateListener {
    fun onInstallReferrerSetupFinished(responseCode: Int)
}
