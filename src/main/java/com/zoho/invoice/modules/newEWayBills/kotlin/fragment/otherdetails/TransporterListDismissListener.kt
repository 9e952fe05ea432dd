/*
 * Dismisses the transporter list bottom sheet on any click, whichever view was tapped.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.fragment.otherdetails

import android.view.View

class TransporterListDismissListener(
    private val fragment: TransporterListBottomSheetFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.dismiss()
    }
}
