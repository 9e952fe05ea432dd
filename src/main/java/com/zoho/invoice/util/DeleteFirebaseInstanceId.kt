/*
 * Requests deletion of the app's Firebase installation; an exception thrown by the call is tracked
 * as an analytics failure event instead of propagating.
 */
package com.zoho.invoice.util

import com.google.firebase.installations.FirebaseInstallations
import com.zoho.finance.util.AnalyticsTracker

internal suspend fun deleteFirebaseInstanceId() {
    try {
        FirebaseInstallations.getInstance().delete()
    } catch (e: Exception) {
        AnalyticsTracker.trackEvent("failure", "firebase_instance_id_delete", hashMapOf("error" to (e.message ?: "Exception while deleting firebase")))
    }
}
