/*
 * Shows a loading dialog, then starts Google sign-in, signup or login according to the
 * demo_login_action extra.
 */
package com.zoho.invoice.launcher

import com.zoho.invoice.util.DialogUtils

internal fun GSFragmentActivity.handleDemoLoginAction() {
    DialogUtils.showLoadingDialog(this, isShowing = true)

    // A missing extra becomes "" and falls to startLogin(true).
    when (intent.getStringExtra("demo_login_action") ?: "") {
        "glogin_account" -> startGoogleSignIn()
        "signup_account" -> startSignup()
        else -> startLogin(true)
    }
}
