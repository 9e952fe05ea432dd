package com.zoho.invoice.modules.contact.details

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener

/**
 * The card sheet opened from a card's edit menu closed: when it saved the card
 * ("refresh_and_show_details"), the contact details are loaded again.
 */
class CardSheetDismissListener(private val fragment: ContactOtherDetailsFragment) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        if (bundle.getBoolean("refresh_and_show_details")) {
            fragment.viewModel.dispatch("refresh_details", "")
        }
    }
}
