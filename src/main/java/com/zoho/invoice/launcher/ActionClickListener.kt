/*
 * Handles clicks for several unrelated screens, where actionType chooses both the type that
 * instance is cast to and the action taken. 0 logs an event, opens a web app link in the browser
 * and dismisses the signup sheet. 1 toggles the other-details rows, 2 dismisses the e-way bill
 * autocomplete sheet and 3 forwards to line-item removal. 4 returns the selected contact persons
 * to the parent and closes the selector, and any other value dismisses a BottomSheetDialog.
 */
package com.zoho.invoice.launcher

import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.invoice.modules.contact.details.ContactOtherDetailsFragment
import com.zoho.invoice.modules.newEWayBills.kotlin.fragment.autocomplete.EWayBillAutoCompleteBottomSheet
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment
import com.zoho.invoice.util.FabAnimationUtil
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.zsm.R
import dialog.BundleKeys
import communication.ui.ContactPersonSelectorFragment

/**
 * The cast happens at click time, so an instance that does not match actionType fails with
 * ClassCastException on the first tap, not when the listener is built.
 */
class ActionClickListener(val instance: Any, val actionType: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (actionType) {
            1 -> {
                val fragment = instance as ContactOtherDetailsFragment
                val contactDetailsBinding = fragment.binding
                // Both views come from the nullable binding, so after the view is destroyed
                // toggleExpand receives nulls.
                val importLayout = contactDetailsBinding?.otherDetailsRowsLayout
                val addContactPerson = contactDetailsBinding?.printIcon
                val activity = fragment.mActivity
                FabAnimationUtil.toggleExpand(importLayout, addContactPerson, activity)
            }
            3 -> (instance as BaseTransactionsFragment).onRemoveLineItemClicked(view!!)
            2 -> (instance as EWayBillAutoCompleteBottomSheet).dismiss()
            0 -> {
                val signupBottomSheet = instance as SignupBottomSheet
                AnalyticsTracker.trackEvent("explore_further", "signup_bottomsheet")
                val packageName = "com.zoho.zsm"
                // The result picks which domain goes into the link, comparing the seller package
                // with the fixed packageName.
                val isVikraSeller = "com.zoho.vikra.seller" == packageName
                val vikra = "seller.example"
                // The chosen domain is passed as the format argument of zb_web_app_link.
                val extension = signupBottomSheet.getString(
                    R.string.zb_web_app_link,
                    if (isVikraSeller) vikra else "finance.example"
                )
                InvoiceUtil.openUrlInBrowser(signupBottomSheet.mContext, extension)
                signupBottomSheet.dismiss()
            }
            else -> {
                // Only 4 reaches the contact-person branch; every other unmatched value, negatives
                // included, is dismissed as a BottomSheetDialog and returns early.
                if (actionType != 4) {
                    (instance as BottomSheetDialog).dismiss()
                    return
                }
                val fragment = instance as ContactPersonSelectorFragment
                // Because the result goes through the parent fragment manager under this key, only
                // a listener registered there with the same key receives it.
                fragment.parentFragmentManager.setFragmentResult(
                    "contact_persons_selector_bottomsheet",
                    Bundle().apply {
                        putBoolean("is_save_and_apply", true)
                        // filterTo copies just the entries with isSelected into a new ArrayList,
                        // for example three contacts with only the second selected gives a
                        // one-item list; a null selectedContacts stores null.
                        putSerializable(
                            BundleKeys.source,
                            fragment.selectedContacts?.filterTo(ArrayList()) { it.isSelected }
                        )
                    }
                )
                fragment.dismiss()
            }
        }
    }
}
