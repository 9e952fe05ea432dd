// Stand-in for the Play install referrer library's referrer details (com.android.installreferrer,
// not served by the registries here): mOriginalBundle is the service's answer (install_referrer,
// click and install times ...).
package com.android.installreferrer.api

import android.os.Bundle

class ReferrerDetails(@JvmField val mOriginalBundle: Bundle)
