/*
 * Handles a view click in one of two ways chosen by action. 0 sends show_signature to an
 * OtherDetailsFragment's view model. Any other value opens the e-way bill help page through a
 * browser chooser started from an EwayBillsSettingsActivity. If no activity can handle the view
 * intent, a long toast shows the no_browser message instead.
 */
package com.zoho.invoice.modules.transactions.common.details

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import com.zoho.invoice.ui.EwayBillsSettingsActivity
import com.zoho.zsm.R

class SignatureHelpClickListener(private val target: Any, private val action: Int) : View.OnClickListener {
    override fun onClick(p0: View?) {
        when (action) {
            0 -> (target as OtherDetailsFragment).viewModel.handleAction("show_signature", "")
            // Opens the e-way bill help page in a browser
            else -> try {
                val uri =
                    Uri.parse("https://help.vendor.example/e-way-bill/#generate")
                (target as EwayBillsSettingsActivity).startActivity(
                    Intent.createChooser(
                        Intent(Intent.ACTION_VIEW, uri),
                        target.getString(R.string.choose_browser)
                    )
                )
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(
                    (target as EwayBillsSettingsActivity), target.getString(R.string.no_browser),
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }
}
