/*
 * Fragment result listener whose handling is chosen by mode. Mode 0 treats owner as a
 * DetailsFragment and opens purchase order details when the result carries an id. Any other mode
 * treats owner as an AddressFragment and passes the result on to the phone fields of its address
 * sections.
 */
package com.zoho.invoice.modules.transactions.common.details

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentResultListener
import app.address3.AddressFragment
import app.navigation.ModuleNavigator
import com.zoho.invoice.base.BaseFragment

class FragmentResultAdapter(private val owner: BaseFragment, private val mode: Int) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (mode) {
            0 -> {
                val self = owner as DetailsFragment
                val soId = result.getString("purchase_order_id")
                // Without a purchase_order_id in the result, nothing is opened.
                if (soId != null) {
                    ModuleNavigator.openDetailsModuleWithDefaults(
                        self.mActivity,
                        "purchase_order",
                        bundleOf("entity_id" to soId),
                        48,
                        null,
                        36
                    )
                }
            }
            else -> {
                val self = owner as AddressFragment

                // Safe calls skip any section whose binding is null, so only inflated sections
                // receive the selected country code.
                self.billingBinding?.mobileNumberLayout?.onCountryCodeSelected(result)
                self.shippingBinding?.mobileNumberLayout?.onCountryCodeSelected(result)
                self.dispatcherBinding?.mobileNumberLayout?.onCountryCodeSelected(result)
            }
        }
    }
}
