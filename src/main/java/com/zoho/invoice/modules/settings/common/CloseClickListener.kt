/*
 * Routes a close or action click to a fragment, with the integer type given at construction
 * choosing the branch. Each branch casts the stored fragment to the class it expects, so a
 * mismatched type and fragment pair throws ClassCastException on click. Types 0 to 3 have their
 * own branches, and any other value dismisses a LocationListBottomSheet.
 */
package com.zoho.invoice.modules.settings.common

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import app.navigation.ModuleNavigator
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment
import com.zoho.invoice.modules.transactions.common.details.DetailsFragment
import com.zoho.invoice.settings.preferences.SignatureActivity
import com.zoho.invoice.settings.template.SignatureBottomSheet
import com.zoho.zsm.R
import locationlist.LocationListBottomSheet

class CloseClickListener(val type: Int, val fragment: Fragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                ModuleNavigator.openModuleInPane(null, module = "organization_profile", instance = (fragment as SettingsFragment).mActivity)
            }
            1 -> {
                (fragment as BaseTransactionsFragment).showInfoForView(view!!)
            }
            2 -> {
                (fragment as DetailsFragment).apply {
                    // The tag of the current pager page picks the menu action; with no binding or
                    // pager it falls back to page 0, and tags not listed do nothing.
                    when (mViewPagerAdapter.fragmentTags[binding?.viewPager?.currentItem ?: 0]) {
                        "purchase_receives" -> {
                            handleMenuAction(R.id.receive)
                        }
                        "vendor_payments", "payments" -> {
                            handleMenuAction(R.id.record_payment)
                        }
                        "bills" -> onConvertToBillClicked()
                        "invoices" -> handleMenuAction(R.id.convert_to_invoice)
                        "packages" -> handleMenuAction(R.id.create_package)
                    }
                }
            }
            3 -> {
                (fragment as SignatureBottomSheet).apply {
                    // The selection is cleared before the signature screen opens; if
                    // imagePickerLauncher is null nothing launches, yet the analytics event below
                    // is still logged.
                    viewModel.selectedSignature = null
                    val intent = Intent(mActivity, SignatureActivity::class.java)
                    imagePickerLauncher?.launch(intent)
                    AnalyticsTracker.logAnalyticsEvent("launch_signature_activity", "template_customisation")
                }
            }
            else -> { (fragment as LocationListBottomSheet).dismiss() }
        }
    }
}
