/*
 * Passes the outcome of the Google native sign-in callback to GSFragmentActivity. Each of the
 * three overrides first calls DialogUtils.showProgressDialog with the loading message and false
 * flags, then hands off. b passes the token to handleAuthSuccess tagged "google_login", c passes
 * the error code to handleIamError with the same tag, and d calls showProgress(true) on the
 * activity.
 */
package com.zoho.invoice.launcher

import com.zoho.accounts.zohoaccounts.IAMErrorCodes
import com.zoho.accounts.zohoaccounts.IAMToken
import com.zoho.accounts.zohoaccounts.listener.GoogleNativeSignInCallback
import com.zoho.invoice.util.DialogUtils
import com.zoho.zsm.R

class GoogleSignInHandler(private val activity: GSFragmentActivity) : GoogleNativeSignInCallback() {

    override fun b(iamToken: IAMToken) {
        DialogUtils.showProgressDialog(
            activity,
            false,
            R.string.zohoinvoice_android_common_loding_message,
            false
        )

        activity.handleAuthSuccess(iamToken, "google_login", false)
    }

    override fun c(error: IAMErrorCodes) {
        DialogUtils.showProgressDialog(
            activity,
            false,
            R.string.zohoinvoice_android_common_loding_message,
            false
        )
        activity.handleIamError(error, "google_login")
    }

    override fun d() {
        DialogUtils.showProgressDialog(
            activity,
            false,
            R.string.zohoinvoice_android_common_loding_message,
            false
        )
        activity.showProgress(true)
    }

}
