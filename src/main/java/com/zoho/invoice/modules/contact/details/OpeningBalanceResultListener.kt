/*
 * Reacts to opening-balance results for the contact details fragment, checking three boolean flags
 * in a fixed order; only the first one that is true is acted on, and a result with none of them
 * does nothing.
 */
package com.zoho.invoice.modules.contact.details

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import androidx.core.os.bundleOf
import writeoff.OpeningBalanceWriteOffSheet

/**
 * Handles the opening balance results delivered to [ContactOtherDetailsFragment].
 */
class OpeningBalanceResultListener(val fragment: ContactOtherDetailsFragment) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        if(result.getBoolean("opening_balance_updated")){
            // An updated balance makes the view model reload the contact details.
            fragment.viewModel.dispatch("refresh_details","")
        } else if(result.getBoolean("opening_balance_write_off")){
            val bundle = bundleOf("entity_id" to result.getString("opening_balance_id"))
            // The write-off sheet gets the balance id plus the module taken from the presenter's
            // entity type.
            bundle.putString("module", fragment.mPresenter.entityType)

            val bottomSheet = OpeningBalanceWriteOffSheet()
            bottomSheet.arguments = bundle
            bottomSheet.show(fragment.childFragmentManager, "")
        }else if (result.getBoolean("view_opening_balance_bottom_sheet")) {
             // The refresh flag from the result is passed on to the sheet opener.
             fragment.openOpeningBalanceSheet(result.getBoolean("refresh_details"))
        }
    }
}
