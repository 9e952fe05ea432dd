// Stand-in for the Play install referrer library's referrer details (com.android.installreferrer,
// not served by the registries here): the service's answer (install_referrer, click and install
// times ...), of which the app reads the referrer.
package com.android.installreferrer.api

import android.os.Bundle

class ReferrerDetails(private val mOriginalBundle: Bundle) {
    val installReferrer: String?
        get() = mOriginalBundle.getString("install_referrer")
}
