/*
 * Handles settings clicks, with i selecting the owner type and the action. 1 validates the QR
 * setup sheet, builds a QRCodeDetails and posts its JSON through the sheet's presenter. 0 starts
 * Google sign-in, and 2 either shows the demo signup sheet or opens invoice preferences. In the QR
 * path validation must pass before any request is made, and each failed check returns early with
 * its error and focus on the field at fault.
 */
package com.zoho.invoice.launcher

import android.content.Intent
import android.view.View
import com.zoho.invoice.model.transaction.QRCodeDetails
import com.zoho.invoice.ui.preferences.GeneralPreferenceActivity
import com.zoho.invoice.ui.preferences.InvoicePreferencesActivity
import com.zoho.util.DemoDataUtil
import com.zoho.zsm.R
import androidx.fragment.app.DialogFragment
import app.barcode.ui.QrCodeBottomSheet

/**
 * Each value of i expects a specific owner type; any value other than 0 to 2 is treated as a
 * sheet (a DialogFragment) to dismiss.
 */
class SettingsClickListener(val fragmentActivity: Any, val i: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (i) {
            1 -> {
                val upiQrSetupFragment = fragmentActivity as QrCodeBottomSheet
                val fragmentUpiQrBinding = upiQrSetupFragment.binding
                val selectedItemPosition = fragmentUpiQrBinding?.qrCodeTypeSpinner?.selectedItemPosition
                // Spinner position 2 is the one the code maps to the UPI source, so only then is
                // the UPI id checked.
                if (selectedItemPosition == 2) {
                    val textViewUtil = upiQrSetupFragment.binding?.upiId?.text?.toString() ?: ""
                    val confirmText = upiQrSetupFragment.binding?.confirmUpiId?.text?.toString() ?: ""
                    
                    // isBlank treats a whitespace-only id as empty, and because this check runs
                    // first, a blank id reports this error rather than a mismatch.
                    if (textViewUtil.isBlank()) {
                        val binding = upiQrSetupFragment.binding
                        binding?.upiId?.error = upiQrSetupFragment.getString(R.string.zohoinvoice_android_enter_valid_upi_id)
                        binding?.upiId?.requestFocus()
                        return
                    }
                    // The comparison is exact, so "x@upi" against "X@upi" or "x@upi " counts as a
                    // mismatch.
                    if (textViewUtil != confirmText) {
                        val binding2 = upiQrSetupFragment.binding
                        binding2?.confirmUpiId?.error = upiQrSetupFragment.getString(R.string.zohoinvoice_android_upi_id_mismatch)
                        binding2?.confirmUpiId?.requestFocus()
                        return
                    }
                }

                // Comparing with true turns a null binding or switch into false, which selects the
                // invoice_url source.
                val qrEnabled = upiQrSetupFragment.binding?.qrChoice?.isChecked == true
                val position = upiQrSetupFragment.binding?.qrCodeTypeSpinner?.selectedItemPosition

                // Mapping: disabled gives invoice_url; enabled at position 2 gives upi_id with the
                // typed id as value; enabled at any other position gives invoice_url. The
                // description is set in every case, the value only for UPI.
                val qrCodeDetails = QRCodeDetails().apply {
                    setQREnabled(qrEnabled)
                    setQrDescription(upiQrSetupFragment.binding?.qrDescription?.text?.toString())
                    if (!qrEnabled) {
                        setQrSource("invoice_url")
                    } else {
                        if (position != null && position == 2) {
                            setQrSource("upi_id")
                            setQrValue(upiQrSetupFragment.binding?.upiId?.text?.toString())
                        } else {
                            setQrSource("invoice_url")
                        }
                    }
                }

                // With no presenter nothing is sent; otherwise loading is shown before the POST is
                // queued.
                upiQrSetupFragment.presenter?.also { presenter ->
                    presenter.mView?.setLoading(true)
                    val json = qrCodeDetails.constructUPIQRSetupJson()
                    val map = HashMap<String, String>().apply {
                        put("json", json)
                    }
                    presenter.mAPIRequestController.sendPOSTRequest(157, dataHash = map)
                }
            }
            0 -> {
                val gSFragmentActivity = fragmentActivity as GSFragmentActivity
                gSFragmentActivity.startGoogleSignIn()
            }
            2 -> {
                val generalPreferenceActivity = fragmentActivity as GeneralPreferenceActivity
                when {
                    // In demo mode the user is offered signup instead of reaching the preferences
                    // screen.
                    DemoDataUtil.isDemoMode(generalPreferenceActivity) -> {
                        generalPreferenceActivity.showDemoSignupBottomSheet()
                    }
                    else -> {
                        generalPreferenceActivity.startActivity(Intent(generalPreferenceActivity, InvoicePreferencesActivity::class.java))
                    }
                }
            }
            else -> {
                val settingsBottomSheet = fragmentActivity as DialogFragment
                settingsBottomSheet.dismiss()
            }
        }
    }
}
