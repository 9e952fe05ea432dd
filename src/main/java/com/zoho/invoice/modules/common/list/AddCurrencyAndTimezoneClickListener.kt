/*
 * Routes a click to one of several host screens, chosen by the integer type given at construction:
 * 0 to 3 each expect a specific fragment class, and any other value treats the fragment as the
 * write-off sheet. Each branch casts fragment before use, so a type that doesn't match the
 * fragment's real class throws ClassCastException when the click happens.
 */
package com.zoho.invoice.modules.common.list

import android.content.Intent
import android.view.View

import androidx.fragment.app.Fragment

import writeoff.OpeningBalanceWriteOffSheet
import com.zoho.invoice.modules.currency.kotlin.CurrencyActivity
import com.zoho.invoice.modules.settings.organizationProfile.OrganizationProfileFragment
import com.zoho.modules.organization.creation.CreateOrganizationFragment
import modules.product.details.ProductDetailsFragment

class AddCurrencyAndTimezoneClickListener(val type: Int, val fragment: Fragment): View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                fragment as ListFragment
                fragment.onActionButtonClick()
            }
            1 -> {
                fragment as OrganizationProfileFragment
                val intent = android.content.Intent(fragment.mActivity, CurrencyActivity::class.java)
                intent.putExtra("open_add_currency_screen",true)
                intent.putExtra("is_from_organization_fragment",true)
                fragment.startActivity(intent)
            }
            2 -> {
                fragment as CreateOrganizationFragment
                fragment.openSpinner("timezones")
            }
            3 -> {
                fragment as ProductDetailsFragment
                fragment.mActivity.finish()
            }
            else -> {
                fragment as OpeningBalanceWriteOffSheet
                val c = fragment.binding?.scrollContainer
                // The sheet is dismissed only while its scroll container is visible; if binding is
                // null the safe call yields null, the comparison fails and the click does nothing.
                if(c?.visibility == View.VISIBLE) {
                    fragment.dismiss()
                }

            }
        }
    }
}
