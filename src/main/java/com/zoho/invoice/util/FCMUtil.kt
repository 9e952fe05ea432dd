package com.zoho.invoice.util

import android.content.Context
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging

/**
 * Push registration of this device: the Firebase token is fetched and kept in the GCM preferences
 * ("GCMRegistrationID"), marked registered ("isGCMTokenRegistered"), and dropped on sign-out. A
 * build without a Firebase project (no FirebaseApp) has no token, so registration ends unsuccessful.
 */
class FCMUtil(val context: Context) {

    /** Told how a registration change ended: [onFailure] with the message, or [onSuccess]. */
    interface ErrorListener {
        fun onFailure(errorMessage: String)

        fun onSuccess(isISP: Boolean)
    }

    /** The outcome of a token fetch. */
    interface TokenCallback {
        fun onFailure()

        fun onSuccess(fcmToken: String)
    }

    /** Silent sign-in verification with (or without) the device's push token. */
    interface FcmTokenCallback {
        fun verifySilently()

        fun verifySilentlyWithToken(fcmToken: String)
    }

    var errorListener: ErrorListener? = null

    /** Whether the last registration has ended, and whether it went through. */
    var isComplete = false
        private set
    var isSuccess = false
        private set

    fun updateState(complete: Boolean, success: Boolean) {
        isComplete = complete
        isSuccess = success
    }

    /** Fetches the device's token and registers it. */
    fun register() {
        updateState(complete = false, success = false)
        if (FirebaseApp.getApps(context).isEmpty()) {
            updateState(complete = true, success = false)
            return
        }
        FirebaseMessaging.getInstance().token.addOnCompleteListener(
            FcmTokenCompleteListener(FcmTokenCallback(this, "GCMRegistrationID"))
        )
    }

    /** Registers the token kept in the GCM preferences, when there is one. */
    fun registerToken() {
        val prefs = ActivityPrefsUtil.getGcmPreferences(context)
        val registered = !prefs.getString("GCMRegistrationID", null).isNullOrEmpty()
        prefs.edit().putBoolean("isGCMTokenRegistered", registered).apply()
        updateState(complete = true, success = registered)
    }

    /** Drops this device's registration (on sign-out). */
    fun unregister() {
        ActivityPrefsUtil.getGcmPreferences(context).edit()
            .remove("GCMRegistrationID")
            .remove("isGCMTokenRegistered")
            .apply()
        if (FirebaseApp.getApps(context).isNotEmpty()) {
            FirebaseMessaging.getInstance().deleteToken()
        }
        updateState(complete = true, success = true)
        errorListener?.onSuccess(false)
    }

    companion object {
        /** Keeps [fcmToken] under [key] and registers it. */
        @JvmStatic
        fun saveFcmToken(fcmUtil: FCMUtil, key: String, fcmToken: String) {
            ActivityPrefsUtil.getGcmPreferences(fcmUtil.context).edit().putString(key, fcmToken).apply()
            fcmUtil.registerToken()
        }
    }
}
