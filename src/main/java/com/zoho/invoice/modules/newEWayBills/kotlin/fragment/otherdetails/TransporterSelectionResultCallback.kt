/*
 * Relays a transporter chosen in a launched activity back to the parent fragment manager under
 * "transporter_results", then closes the list sheet.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.fragment.otherdetails

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.os.bundleOf

class TransporterSelectionResultCallback(
    private val fragment: TransporterListBottomSheetFragment
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // Any other result code, such as a cancel, leaves the sheet open and sends nothing.
        // Missing extras still produce a bundle, holding null strings.
        if (result.resultCode == Activity.RESULT_OK) {
            val transporterId = result.data?.extras?.getString("selected_transporter_id")
            val transporterName = result.data?.extras?.getString("selected_transporter_name")
            val bundle = bundleOf()
            bundle.putString("selected_transporter_id", transporterId)
            bundle.putString("selected_transporter_name", transporterName)
            fragment.parentFragmentManager.setFragmentResult("transporter_results", bundle)
            fragment.dismiss()
        }
    }
}
