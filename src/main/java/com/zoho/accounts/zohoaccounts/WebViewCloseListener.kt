package com.zoho.accounts.zohoaccounts

import android.view.View

/** Closes the [WebViewActivity] after marking the web view as no longer active. */
class WebViewCloseListener(val activity: WebViewActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        // The flag is cleared before finishing so the shared config no longer reports an open web
        // view.
        IAMConfig.instance.isWebViewActive = false
        activity.finish()
    }
}
