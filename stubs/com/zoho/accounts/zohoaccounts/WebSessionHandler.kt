// Stand-in for the sign-in SDK's web session handler (com.zoho.accounts, not to be had): opens a
// web page as the signed-in local user (in the given WebView with the user's token header, else
// in the browser), and closes the local account.
package com.zoho.accounts.zohoaccounts

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebView

class WebSessionHandler private constructor() {

    /** Opens [url] as [user]; the callback gets the token, or no_user when the user isn't signed in. */
    fun d(context: Context, user: UserData, url: String, callback: IAMTokenCallback?, webView: WebView?) {
        val token = IAMOAuth2SDKImpl.getInstance(context).e(user)
        if (token.c != IAMErrorCodes.OK) {
            callback?.c(token.c)
            return
        }
        if (webView != null) {
            webView.loadUrl(url, token.a())
        } else {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
        callback?.b(token)
    }

    /** Closes the account of [user] on this machine; the callback is told when it is done. */
    fun c(activity: Activity, user: UserData, callback: IAMTokenCallback?) {
        if (activity.isFinishing) {
            callback?.c(IAMErrorCodes.activity_closing)
            return
        }
        val sdk = IAMOAuth2SDKImpl.getInstance(activity)
        val token = sdk.e(user)
        if (token.c != IAMErrorCodes.OK) {
            callback?.c(token.c)
            return
        }
        sdk.closeAccount(user)
        callback?.b(IAMToken(null, IAMErrorCodes.OK))
    }

    companion object {
        private val handler = WebSessionHandler()

        fun a(): WebSessionHandler = handler
    }
}
