/*
 * Reacts to the e-way bill switch: turning it on shows progress and sends a POST tagged 106 with
 * the enable action, while turning it off first asks for confirmation in a message dialog.
 */
package com.zoho.invoice.ui

import android.widget.CompoundButton
import com.zoho.invoice.util.AlertDialogFactory
import com.zoho.zsm.R

class EwayBillToggleListener(private val activity: EwayBillsSettingsActivity) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        with(activity){
            if (isChecked) {
                showProgress()
                mAPIRequestController.sendPOSTRequest(
                    106,
                    action = "enable"
                )
            } else {
                // The default text gives way to a stronger warning when the current settings are
                // active; with no settings loaded the default text is kept.
                var message = getString(R.string.bankbiz_disable_ewaybill_msg)
                ewayBillSettings?.run {
                    if (isActive) {
                        message = getString(R.string.bankbiz_disable_ewaybill_and_setup_msg)
                    }
                }
                AlertDialogFactory.createMessageDialog(
                    this,
                    message,
                    R.string.bankbiz_disable_text,
                    EwayBillDisableClickListener(this), MultiActionClickListener(this, 0)
                ).show()
            }
        }
    }
}
