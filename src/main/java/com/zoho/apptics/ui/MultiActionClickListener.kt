/*
 * Runs one of three click actions chosen by caseId. Case 0 refreshes an AppticsWidget, case 1
 * copies a payment link's URL to the clipboard and confirms it with a toast, and any other value
 * dismisses an autocomplete fragment's bottom sheet if one exists.
 */
package com.zoho.apptics.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.view.View
import android.widget.Toast
import autocomplete3.AutocompleteFragment
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.zsm.R
import paymentlinks.PaymentLinkDetailsFragment

class MultiActionClickListener(private val target: Any, private val caseId: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (caseId) {
            0 -> {
                target as AppticsWidget
                target.updateState()
            }
            1 -> {
                target as PaymentLinkDetailsFragment
                // The copy is tracked before the clipboard is touched.
                AnalyticsTracker.trackEvent("copy_link", "Payment_Links")
                val context = target.requireContext()
                val linkText = target.binding?.linkUrl?.text.toString()
                // The string "clipboard" is the same service name as Context.CLIPBOARD_SERVICE.
                val clipboard = context.getSystemService("clipboard") as ClipboardManager
                // The clip has no label and holds only the link text.
                clipboard.setPrimaryClip(ClipData.newPlainText(null, linkText))
                Toast.makeText(context, R.string.zb_link_copied_to_clipboard, Toast.LENGTH_SHORT).show()
            }
            else -> {
                target as AutocompleteFragment
                // No bottom sheet means nothing happens.
                target.bottomSheet?.let {
                    it.dismiss()
                }
            }
        }
    }
}
