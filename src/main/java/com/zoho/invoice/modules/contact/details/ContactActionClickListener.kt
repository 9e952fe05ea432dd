/*
 * Handles clicks for two screens, picked by itemType. For 0 it treats target as the contact
 * details fragment: it opens a maps app at the billing or shipping address, either as directions
 * from the user's location or as a place search, then logs which control was used. For any other
 * value it treats target as the privacy settings activity and opens a privacy policy page built
 * from a stored base domain. The caller must pair target with the matching itemType, because the
 * casts are only checked when a click arrives.
 */
package com.zoho.invoice.modules.contact.details

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import com.zoho.finance.activities.PrivacySettingsActivity
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.finance.util.CompanyUtil
import com.zoho.invoice.modules.settings.common.PrivacySecurityActivity
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.zsm.R

class ContactActionClickListener(val target: Any, val itemType: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (itemType) {
            // The cast sits outside the try, so a target of the wrong type throws
            // ClassCastException out of onClick instead of showing the toast.
            0 -> (target as ContactOtherDetailsFragment).apply {
                try {
                    // The clicked view picks the address and URI form; any view not matched,
                    // including billingAddressLocation, gets a geo query for the billing address.
                    val uri = when (view) {
                        // The direction views build a maps URL from the current location to the
                        // formatted address, while the location views use a geo query that
                        // searches for the address.
                        binding?.headerLayout?.billingAddressDirection -> {
                            "http://maps.google.com/maps?saddr=My+location&daddr=" + InvoiceUtil.formatAddress(mPresenter.contactDetails?.billing_address)
                        }
                        binding?.headerLayout?.shippingAddressDirection -> {
                            "http://maps.google.com/maps?saddr=My+location&daddr=" + InvoiceUtil.formatAddress(mPresenter.contactDetails?.shipping_address)
                        }
                        binding?.headerLayout?.shippingAddressLocation -> {
                            "geo:0,0?q=" + InvoiceUtil.formatAddress(mPresenter.contactDetails?.shipping_address)
                        }
                        else -> {
                            "geo:0,0?q=" + InvoiceUtil.formatAddress(mPresenter.contactDetails?.billing_address)
                        }
                    }

                    val intent =
                        Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                    // If no app handles the URI, the exception skips the tracking call below and
                    // ends in the catch, which shows the no-map-application toast.
                    startActivity(intent)
                    // The event name follows the same view matching as the URI, and it falls back
                    // to billing_address_location just as the URI falls back to the billing
                    // address.
                    AnalyticsTracker.trackEvent(
                        when (view) {
                            binding?.headerLayout?.billingAddressDirection -> "billing_address_direction"
                            binding?.headerLayout?.billingAddressLocation -> "billing_address_location"
                            binding?.headerLayout?.shippingAddressDirection -> "shipping_address_direction"
                            binding?.headerLayout?.shippingAddressLocation -> "shipping_address_location"
                            else -> "billing_address_location"
                        }, "open_maps_app"
                    )
                } catch (e: Exception) {
                    e.message
                    Toast.makeText(
                        mActivity,
                        getString(R.string.no_map_application_message),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
            else -> (target as PrivacySettingsActivity).apply {
                val sharedPreferences: SharedPreferences = getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
                // If the dc_basedomain key is missing, the empty default makes the code below use
                // the fixed vendor page.
                val uri = sharedPreferences.getString("dc_basedomain", "") as String
                // The privacy handler has to be the app's own settings screen
                getPrivacyHandler() as PrivacySecurityActivity
                val url = if ("com.zoho.zsm" == "com.zoho.vikra.seller") {
                    if (TextUtils.isEmpty(CompanyUtil.getCompanyDomain())) "https://www.vendor.example/policy/privacy-policy"
                    else "https://www." + CompanyUtil.getCompanyDomain() + "/policy/privacy-policy"
                } else {
                    val domain = if ("com.zoho.zsm" != "com.zoho.commerce") uri else ""
                    if (TextUtils.isEmpty(domain)) "https://www.vendor.example/privacy.html"
                    else "https://www.$domain/privacy.html"
                }
                // The activity itself is passed to openUrl as the context that opens the page.
                CompanyUtil.openUrl(this, url)
            }
        }
    }

}
