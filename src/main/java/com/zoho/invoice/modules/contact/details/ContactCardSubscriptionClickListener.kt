/*
 * Handles a click in one of two roles chosen by type. With type 0 it shows a popup of credit card
 * actions for a contact's card; with any other type it opens the store page where a subscription
 * plan is managed. The fragment and data arguments must match the type, since each branch casts
 * them and a wrong pairing throws ClassCastException. Store links open through a VIEW intent, and
 * if one fails to start, a short toast reports it instead of letting the exception escape.
 */
package com.zoho.invoice.modules.contact.details

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.PopupMenu
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.clientapi.invoices.CreditCard
import com.zoho.invoice.model.settings.subscription.LicenseDetails
import com.zoho.zsm.R
import subscription.SubscriptionFragment

class ContactCardSubscriptionClickListener(val fragment: BaseFragment, val data: Any, val type: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (this.type) {
            0 -> {
                val contactOtherDetailsFragment = this.fragment as ContactOtherDetailsFragment
                val card = this.data as CreditCard
                val popupMenu2 = PopupMenu(contactOtherDetailsFragment.mActivity, view)
                popupMenu2.menuInflater.inflate(R.menu.contact_card_more_actions, popupMenu2.menu)
                // Menu item clicks go to CreditCardMenuListener together with the card that was
                // clicked.
                popupMenu2.setOnMenuItemClickListener(CreditCardMenuListener(contactOtherDetailsFragment, card))
                popupMenu2.show()
            }
            else -> {
                val subscriptionFragment = this.fragment as SubscriptionFragment
                val licenseDetails = this.data as LicenseDetails
                val platform = licenseDetails.platform
                val planCode = licenseDetails.planCode
                // The platform field picks the link: "PLAYSTORE" and "APPSTORE" each get their own
                // URL, and every other value, including null, falls back to the
                // zoho_store_subscription_url string.
                if (platform == "PLAYSTORE") {
                    try {
                        // The Play Store URL string is formatted with this app's package name and
                        // the plan code, so the link targets that plan's subscription for this
                        // app.
                        subscriptionFragment.startActivity(Intent("android.intent.action.VIEW", Uri.parse(subscriptionFragment.getString(R.string.playstore_subscription_url, subscriptionFragment.mActivity.packageName, planCode))))
                    } catch (unused: Exception) {
                        Toast.makeText(subscriptionFragment.mActivity, subscriptionFragment.getString(R.string.open_playstore_error_msg), Toast.LENGTH_SHORT).show()
                    }
                } else if (platform == "APPSTORE") {
                    try {
                        subscriptionFragment.startActivity(Intent("android.intent.action.VIEW", Uri.parse(subscriptionFragment.getString(R.string.appstore_subscription_url))))
                    } catch (unused2: Exception) {
                        Toast.makeText(subscriptionFragment.mActivity, subscriptionFragment.getString(R.string.open_appstore_error_msg), Toast.LENGTH_SHORT).show()
                    }
                } else {
                    try {
                        subscriptionFragment.startActivity(Intent("android.intent.action.VIEW", Uri.parse(subscriptionFragment.getString(R.string.zoho_store_subscription_url))))
                    } catch (unused3: Exception) {
                        Toast.makeText(subscriptionFragment.mActivity, subscriptionFragment.getString(R.string.no_market_expception), Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }
}
