/*
 * Applies an address picked in another screen to the transaction being edited, delivered as a
 * fragment result whose bundle carries flags for which address changed plus the chosen address.
 * The target is cast to BaseTransactionsFragment, and all state lives on its presenter's details
 * and contactDetails. Delivery addresses are stored and the handler returns at once. Other
 * addresses are either stored directly or, when the presenter uses a tax address, routed through
 * tax automation, which only reruns if the address id or verification status really changed.
 */
package com.zoho.invoice.common.barcodeScan

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.zoho.finance.util.Version
import com.zoho.invoice.model.settings.misc.Address
import com.zoho.invoice.modules.taxInfo.ShippingPartyTaxInfo
import com.zoho.invoice.modules.transactions.common.create.AddressExtras
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment

class AddressResultListener(val target: Any) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        // The cast throws ClassCastException if the listener was built with any other object.
        val fragment = target as BaseTransactionsFragment
        fragment.apply {
            val presenter = this.presenter
            val modeShipping = bundle.getBoolean("is_shipping_address_change")
            // From Android 13 (TIRAMISU) the address is read through AddressExtras; older versions
            // read the "selected_address" key with getSerializable. Either way a missing or
            // wrongly typed value becomes null.
            val apiAddress: Address? = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                AddressExtras.getSelectedAddress(bundle) as? Address
            } else {
                bundle.getSerializable("selected_address") as? Address
            }
            val addressType = bundle.getString("address_type")
            // Delivery addresses never touch tax settings, so they skip every step below,
            // including the shipping party update.
            if (addressType == "deliver_to_organization_address") {
                presenter.details?.delivery_address = apiAddress
                return
            } else if (addressType == "deliver_to_customer_shipping_address") {
                presenter.details?.customerDeliveryAddress = apiAddress
                return
            }
            val modeBilling = bundle.getBoolean("is_billing_address_change")
            // Address held before this change, used below to detect what changed
            val address = when {
                modeBilling -> presenter.details?.billing_address
                modeShipping -> presenter.details?.shipping_address
                else -> presenter.details?.dispatchFromAddress
            }

            // Without tax automation the new address goes straight into the slot chosen by the
            // flags; billing wins if both flags are set, and neither flag means the dispatch-from
            // address.
            val automaticTaxNotApplicable = presenter.usesTaxAddress().not()
            if (automaticTaxNotApplicable) {
                when {
                    modeBilling -> {
                        presenter.details?.billing_address = apiAddress

                        // Clears the compound drawable on the tax address field once a billing
                        // address exists or the address field is shown and enabled.
                        if ((address_field_is_visible && address_field_is_enabled) || isBillingAddressMissing().not()) {
                            taxLayoutBinding?.addressField?.setCompoundDrawablesRelative(null, null, null, null)
                            taxLayoutBinding?.addressField?.compoundDrawablePadding = 0
                        }
                    }

                    modeShipping -> {
                        presenter.details?.shipping_address = apiAddress
                    }

                    else -> {
                        presenter.details?.dispatchFromAddress = apiAddress
                    }
                }
            }

            // With tax automation, the presenter's mode decides which address is stored, not the
            // change flags; contactDetails is updated too so both stay in step.
            if (presenter.usesTaxAddress()) {
                val taxAddressChanged = when {
                    presenter.isShippingAddressMode() -> {
                        if (is_country_field_hidden.not()) {
                            val countryName = address?.country
                            if (countryName.isNullOrEmpty()) {
                                taxLayoutBinding?.addressField?.setCompoundDrawablesRelative(null, null, null, null)
                                taxLayoutBinding?.addressField?.compoundDrawablePadding = 0
                            }
                        }
                        presenter.details?.shipping_address = apiAddress
                        presenter.contactDetails?.shipping_address = apiAddress
                        // Counts as a tax address change only when the edit was not a billing one,
                        // even though the shipping address was overwritten above.
                        modeBilling.not()
                    }

                    presenter.taxAutomationAddress == "billing" -> {
                        if (is_country_field_hidden.not()) {
                            val countryName = address?.country
                            if (countryName.isNullOrEmpty()) {
                                taxLayoutBinding?.addressField?.setCompoundDrawablesRelative(null, null, null, null)
                                taxLayoutBinding?.addressField?.compoundDrawablePadding = 0
                            }
                        }
                        presenter.details?.billing_address = apiAddress
                        presenter.contactDetails?.billing_address = apiAddress
                        // In billing automation mode only a billing edit counts as a change.
                        modeBilling
                    }

                    else -> {
                        false
                    }
                }

                if (taxAddressChanged) {
                    // Compares against the address captured before the change; picking the same
                    // address id with the same verification status avoids a tax refresh.
                    if (address?.address_id != apiAddress?.address_id || address?.addressVerificationStatus != apiAddress?.addressVerificationStatus) {
                        updateTaxAutomation()
                        updateReverseChargeVisibility(true)
                    }
                }
                // Runs on every change under tax automation, whether or not tax was recalculated.
                updateAddressVerificationStatus(modeBilling, true)
            } else if (presenter.isTaxSettingEnabled && presenter.reverseChargeConfiguration != Version.germany && presenter.isTaxAddressEligible()) {
                // A billing change only matters here when the shipping address has no country
                var refreshTax = false
                // Shipping and dispatch edits always qualify; a billing edit qualifies only while
                // the shipping address has no countryId.
                if (modeBilling.not() || presenter.details?.shipping_address?.countryId.isNullOrBlank()) {
                    // Nulls count as empty strings, so null to "" is no change, while keeping the
                    // country and changing stateCode from one code to another sets refreshTax.
                    refreshTax = (address?.countryId ?: "") != (apiAddress?.countryId ?: "") || (address?.stateCode ?: "") != (apiAddress?.stateCode ?: "")
                }

                if (refreshTax) {
                    presenter.refreshTaxDetails(true)
                }
            }

            // Every shipping change, including one to a null address, is passed on as the shipping
            // party's new address id.
            if (modeShipping) {
                presenter.updateShippingPartyTaxInfo(ShippingPartyTaxInfo.Update(apiAddress?.address_id))
            }
        }
    }
}
