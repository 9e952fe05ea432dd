/*
 * Handles fragment results for two hosts chosen by kind. For the contact form, every bundle first
 * goes to the billing and shipping address couplers. An entity of the form "meta_field::<id>" then
 * updates that custom field's stored value and its text. For tax preferences, only the "tax_name"
 * request key refreshes sales tax visibility.
 */
package com.zoho.invoice.modules.contact.create.contact

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.zoho.finance.views.RobotoRegularEditText
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.modules.common.metafields.ExpenseLineItemViewModel
import app.base.fragments.TaxPreferencesFragment

class FormResultListener(
    val host: BaseFragment,
    val kind: Int
) : FragmentResultListener {

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        when (kind) {
            0 -> {
                val f = host as ContactCreateFragment
                f.contactAddressBinding?.billingAddressCoupler?.handleResult(bundle)
                f.contactAddressBinding?.shippingAddressCoupler?.handleResult(bundle)
                val entity = bundle.getString("entity")
                var pair: Pair<String, String>? = null
                // Given entity "meta_field::42" and value "Yes", the field id becomes "42" and the
                // pair is ("42", "Yes"). A missing value becomes "".
                if (entity != null && entity.startsWith("meta_field::")) {
                    val fieldId = entity.removePrefix("meta_field::")
                    val value = bundle.getString("value")
                    pair = Pair(fieldId, value ?: "")
                }
                if (pair != null) {
                    val fieldId = pair.first
                    val value = pair.second
                    val metafieldHost = f.metafieldHost
                    if (metafieldHost != null) {
                        // A field id with no registered view is ignored, so no value is stored for
                        // it.
                        val viewObj = metafieldHost.fieldViews[fieldId] as RobotoRegularEditText?
                        if (viewObj != null) {
                            // The raw value is stored, but the text shown is derived from that
                            // value and the field's option list, using an empty list when the
                            // field has none.
                            metafieldHost.fieldValues[fieldId] = value
                            val list = metafieldHost.fieldOptions[fieldId]
                            viewObj.setText(
                                ExpenseLineItemViewModel.getDisplayText(
                                    value, list ?: emptyList()
                                )
                            )
                            // The fragment refreshes its meta fields after each value change.
                            metafieldHost.fragment?.refreshMetaFields()
                        }
                    }
                }
            }
            else -> {
                val f = host as TaxPreferencesFragment
                // The hash match is followed by an exact string comparison, so only the key
                // "tax_name" updates visibility. Any other key does nothing.
                when (requestKey.hashCode()) {
                    -277313889 -> {
                        if (requestKey == "tax_name") {
                            f.updateSalesTaxVisibility()
                        }
                    }
                }
            }
        }
    }
}
