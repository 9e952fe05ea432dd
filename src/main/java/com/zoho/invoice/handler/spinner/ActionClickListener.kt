/*
 * One click listener serves several screens: the integer given at construction picks the branch,
 * and the untyped target is cast to the type that branch expects, so target and id must be paired
 * correctly. Branch 0 posts the selected filters as a fragment result and closes the sheet, 1
 * starts a camera barcode scan and logs an analytics event, 2 opens estimate preferences or a demo
 * signup sheet, 3 shows a delete confirmation, and any other id cancels the customer email dialog.
 */
package com.zoho.invoice.handler.spinner

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.barcode.ui.QrCodeBottomSheet
import app.subscription.ui.SelectCustomerFragment
import app.paymentgateway.ui.PaymentGatewayEditFragment
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.invoice.ui.preferences.EstimatePreferencesActivity
import com.zoho.invoice.ui.preferences.GeneralPreferenceActivity
import com.zoho.util.DemoDataUtil
import com.zoho.zsm.R
import ui.DeleteConfirmFragment

class ActionClickListener(
    private val target: Any?,
    private val actionId: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (actionId) {
            0 -> {
                // Return the selected values
                val handler = target as CommonSpinnerBottomSheetHandler
                // If selectedFilters is null, nothing is posted and the sheet stays open.
                handler.selectedFilters?.let {
                    val bundle = Bundle().apply {
                        putStringArrayList("value", it)
                        putString("entity", handler.entity)
                    }
                    // The receiver reads the list under "value" and the entity under "entity" from
                    // the result stored under this key.
                    handler.mActivity.supportFragmentManager.setFragmentResult("common_spinner_bottomsheet", bundle)
                    handler.dismiss()
                }
            }
            1 -> {
                // Scan with Camera
                val bottomSheet = target as QrCodeBottomSheet
                // The entity name is set before startBarcodeScan so it is in place when the scan
                // starts; both calls are skipped if barcodeScanner is null.
                bottomSheet.barcodeScanner?.entityName = "invoice_preference"
                bottomSheet.barcodeScanner?.startBarcodeScan()
                AnalyticsTracker.trackEvent("scan_upi_qr_with_camera","invoices")
            }
            2 -> {
                // Open estimate preferences unless in demo mode
                val activity = target as GeneralPreferenceActivity
                if (DemoDataUtil.isDemoMode(activity)) {
                    activity.showDemoSignupBottomSheet()
                } else {
                    activity.startActivity(Intent(activity, EstimatePreferencesActivity::class.java))
                }
            }
            3 -> {
                // Delete Confirmation
                val fragment = target as DeleteConfirmFragment
                val message = fragment.getString(R.string.zb_delete_pg_confirmation_text)
                PaymentGatewayEditFragment.showConfirmDialog(fragment, message)
            }
            else -> {
                // Cancel the dialog
                val fragment = target as SelectCustomerFragment
                // emailDialog must already exist when this fires, because the !! throws on null.
                fragment.emailDialog!!.cancel()
            }
        }
    }
}
