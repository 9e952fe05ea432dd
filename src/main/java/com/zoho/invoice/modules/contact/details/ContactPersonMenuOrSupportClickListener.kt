/*
 * Serves two unrelated click paths chosen by type. Type 0 opens the more-actions popup for one
 * contact person. Any other value builds a plan summary from the license details and sends it to
 * support. What target and data must be depends on type, so a mismatched pair fails with
 * ClassCastException only at click time.
 */
package com.zoho.invoice.modules.contact.details

import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.camera.core.ContactPersonMenuClickListener
import com.zoho.invoice.model.contact.ContactPerson
import com.zoho.invoice.model.settings.subscription.LicenseDetails
import com.zoho.zsm.R
import subscription.SubscriptionFragment

class ContactPersonMenuOrSupportClickListener(
    private val type: Int, private val target: Any, private val data: Any
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val fragment = target as ContactOtherDetailsFragment
                val contactPerson = data as ContactPerson
                val popupMenu = PopupMenu(fragment.mActivity, view)
                popupMenu.menuInflater.inflate(R.menu.contact_person_more_actions, popupMenu.menu)
                // The popup is anchored to the clicked view, and its item clicks go to
                // ContactPersonMenuClickListener with the same fragment and person.
                popupMenu.setOnMenuItemClickListener(androidx.camera.core.ContactPersonMenuClickListener(fragment, contactPerson))
                popupMenu.show()
            }

            else -> {
                val licenseDetails = target as LicenseDetails
                val subscriptionFragment = data as SubscriptionFragment
                val message = "\nPurchase Data : \nPlan Name    : ${licenseDetails.planName}" +
                    "\nPlan code    : ${licenseDetails.planCode}" +
                    "\nPlan Status  : ${licenseDetails.status}"
                subscriptionFragment.contactSupport(message)
            }
        }
    }
}
