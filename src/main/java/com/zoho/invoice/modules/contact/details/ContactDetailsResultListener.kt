/*
 * Refreshes the contact details screen when a fragment result arrives with
 * refresh_and_show_details set to true; a missing key reads as false and does nothing.
 */
package com.zoho.invoice.modules.contact.details

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener

class ContactDetailsResultListener(val fragment: ContactDetailsFragment) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        if(bundle.getBoolean("refresh_and_show_details"))
        {
            fragment.refreshAndShowDetails()
        }
    }
}
