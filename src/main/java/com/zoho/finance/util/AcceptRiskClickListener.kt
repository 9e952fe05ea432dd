/*
 * Click handler that runs the accept-and-continue callback, logs an analytics event for the rooted
 * dialog, and then dismisses the dialog.
 */
package com.zoho.finance.util

import android.view.View
import androidx.appcompat.app.AlertDialog

class AcceptRiskClickListener(val onAcceptAndContinueClick: () -> Unit, private val alertDialog: AlertDialog): View.OnClickListener {
  override fun onClick(v: View) {
    onAcceptAndContinueClick()
    AnalyticsTracker.trackEvent("accept_risk_and_continue", "rooted_dialog")
    alertDialog.dismiss()
  }
}
