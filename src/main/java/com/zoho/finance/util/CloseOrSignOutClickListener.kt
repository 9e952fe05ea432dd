/*
 * Click handler that runs the close-or-sign-out callback, then logs a sign-out event or a close
 * event for the rooted dialog depending on showSignOut.
 */
package com.zoho.finance.util

import android.view.View

class CloseOrSignOutClickListener(val onCloseOrSignOutClick: () -> Unit, val showSignOut: Boolean): View.OnClickListener {
  override fun onClick(v: View) {
    onCloseOrSignOutClick()
    if(showSignOut) AnalyticsTracker.trackEvent("sign_out_click", "rooted_dialog")
    else AnalyticsTracker.trackEvent("close_button_click", "rooted_dialog")
  }
}
