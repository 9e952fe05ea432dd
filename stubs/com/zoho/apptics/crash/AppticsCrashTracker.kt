// Stand-in for the crash SDK's tracker (com.zoho.apptics, not to be had): the crash-report consent
// prompt's state. Its preferences ("apptics_crash") keep the user's answers; the consent handler
// records that the prompt was dismissed.
package com.zoho.apptics.crash

import android.content.Context
import android.content.SharedPreferences
import com.zoho.apptics.common.Apptics

object AppticsCrashTracker {
    class ConsentHandler internal constructor() {
        @Volatile
        var popupShowing: Boolean = false
            private set

        fun onPopupDismissed() {
            popupShowing = false
        }
    }

    private val consentHandler = ConsentHandler()

    fun getConsentHandler(): ConsentHandler = consentHandler

    /** Needs Apptics.b(application) to have run. */
    fun getPreferences(): SharedPreferences =
        Apptics.context!!.getSharedPreferences("apptics_crash", Context.MODE_PRIVATE)
}
