// Stand-in for the sign-in SDK's log utility (com.zoho.accounts, not to be had): writes to logcat
// under the tag "IAM".
package com.zoho.accounts.zohoaccounts

import android.util.Log

object LogUtil {
    fun a(throwable: Throwable) {
        Log.w("IAM", throwable)
    }

    fun e(tag: String, message: String) {
        Log.e("IAM", "$tag: $message")
    }

    fun logException(throwable: Throwable) {
        Log.w("IAM", throwable)
    }
}
