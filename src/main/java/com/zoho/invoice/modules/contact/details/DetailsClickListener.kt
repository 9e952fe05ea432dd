/*
 * Handles taps for two screens, chosen by kind: kind 0 opens an attach-form dialog over a contact
 * details fragment, and any other kind opens an estimate-acceptance help page in a browser
 * chooser. The fragment is cast to the type its branch expects, so kind and fragment must match.
 */
package com.zoho.invoice.modules.contact.details

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.invoice.modules.transactions.common.details.CustomerPortalPromotionFragment
import com.zoho.zsm.R
import milenex.MileNexDialog

class DetailsClickListener(val kind: Int, val fragment: Fragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val f = fragment as ContactOtherDetailsFragment
                val atatchFormW9Fragment = MileNexDialog()
                // Using the child fragment manager ties the dialog to this fragment rather than to
                // the activity.
                atatchFormW9Fragment.show(f.childFragmentManager, "attach_form_w9_fragment")
            }
            else -> {
                val f = fragment as CustomerPortalPromotionFragment
                try {
                    AnalyticsTracker.trackEvent("open_accept_estimate_help_doc", "estimates")
                    val uri = Uri.parse("https://docs.example/invoice/help/estimate/estimate-accept.html")
                    // A chooser is shown, so the user picks which app opens the link.
                    f.startActivity(Intent.createChooser(Intent(Intent.ACTION_VIEW, uri), f.getString(R.string.choose_browser)))
                } catch (ex: ActivityNotFoundException) {
                    val delegate = BaseAppDelegate.instance
                    // When no app can open the link, the failure is reported as a non-fatal only
                    // if diagnostics are allowed, and the user always sees a toast.
                    if (delegate != null && delegate.diagnosticsPermitted) AppticsNonFatals.a(ex, null)
                    Toast.makeText(f.mActivity, f.getString(R.string.no_browser), Toast.LENGTH_LONG).show()
                }
            }
        }
    }
}
