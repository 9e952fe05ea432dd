package com.zoho.accounts.zohoaccounts

import android.view.View
import androidx.fragment.app.Fragment
import com.zoho.invoice.modules.contact.details.ContactOtherDetailsFragment

/** Kind 0 accepts the privacy policy; any other kind opens the opening balance sheet of the contact. */
class PrivacyAcceptOrOpeningBalanceClickListener(val kind: Int, val fragment: Fragment) : View.OnClickListener {
    override fun onClick(v: View) {
        when(kind) {
            // The fragment must be of the type matching kind, or the cast throws.
            0 -> PrivacyPolicyDialogFragment.acceptPrivacyPolicy(fragment as PrivacyPolicyDialogFragment)
            else -> (fragment as ContactOtherDetailsFragment).openOpeningBalanceSheet(false)
        }
    }
}
