/*
 * Saves the transporter through the fragment's view model when invoked with no arguments.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.fragment.otherdetails

class TransporterFragmentCallback(private val fragment: AddOrEditTransporterFragment) : Function0<kotlin.Unit> {
    override fun invoke() {
        fragment.viewModel.saveTransporter()
    }
}
