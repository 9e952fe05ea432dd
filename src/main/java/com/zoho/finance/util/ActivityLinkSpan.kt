/*
 * Clickable text span that opens a link resource through an app chooser. If no app can handle the
 * link, it shows a toast and, when diagnostics are permitted, reports the exception as a
 * non-fatal.
 */
package com.zoho.finance.util

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.zsm.R

class ActivityLinkSpan(private val activity: AppCompatActivity): ClickableSpan() {
  override fun onClick(view: View) {
    val webURL = activity.getString(R.string.zf_rooted_device_link)
    try {
      // Wrapping the view intent in a chooser asks the user to pick an app rather than going
      // straight to a default handler.
      activity.startActivity(Intent.createChooser(Intent(Intent.ACTION_VIEW, Uri.parse(webURL)),
          activity.getString(R.string.choose_browser)))
    } catch (exception: ActivityNotFoundException) {
      Toast.makeText(activity, activity.getString(R.string.no_browser), Toast.LENGTH_LONG).show()
      if (BaseAppDelegate.getInstance()?.isDiagnosticsPermitted == true) {
        AppticsNonFatals.a(exception, null)
      }
    }
  }

  /**
   * The superclass is not called, so the span keeps the text's normal paint, with no underline and
   * no link color.
   */
  override fun updateDrawState(ds: TextPaint) {
    ds.isUnderlineText = false
  }
}
