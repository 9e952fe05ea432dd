// Stand-in for the install referrer library's logger (com.android.installreferrer, not served by
// the registries here), under the short name the app's callers use: a warning in the log.
package l1

import android.util.Log

object a_2 {
    @JvmStatic
    fun a(message: String) {
        Log.w("InstallReferrerClient", message)
    }
}
