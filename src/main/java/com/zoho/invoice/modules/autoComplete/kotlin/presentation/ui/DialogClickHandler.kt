/*
 * Builds dialog button listeners from lambdas: one dismisses the autocomplete fragment, one opens
 * the home module in a pane for the subscription screen, and one opens the bank-account editor for
 * the ICICI payment screen and logs an analytics event. Each factory holds on to the screen it is
 * given and acts on it only when the button is clicked.
 */
package com.zoho.invoice.modules.autoComplete.kotlin.presentation.ui

import android.content.DialogInterface
import android.content.Intent
import app.navigation.ModuleNavigator
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.invoice.modules.common.create.LineItemActivity
import com.zoho.invoice.ui.bills.PayViaICICIActivity
import subscription.SubscriptionFragment

/**
 * [DialogInterface.OnClickListener] instances used by the autocomplete, subscription and ICICI payment screens.
 */
fun interface DialogClickHandler : DialogInterface.OnClickListener {
    companion object {
        fun create(fragment: AutoCompleteFragment) = DialogClickHandler { di, _ ->
            fragment.dismiss()
        }

        fun openHome(fragment: SubscriptionFragment) = DialogClickHandler { di, _ ->
            ModuleNavigator.openModuleInPane(null, "home", fragment)
        }

        fun createBankAccount(activity: PayViaICICIActivity) = DialogClickHandler { di, _ ->
            val intent = Intent(activity, LineItemActivity::class.java).apply {
                putExtra("action", "add_edit_bank_account")
                // For vendor payments the id comes from the edit-page contact, and otherwise from
                // the bundle's contact_id. Either source can be null, and then the extra is null.
                putExtra(
                    "entity_id",
                    if (activity.mPstr.isVendorPayment)
                        activity.mPstr.editpageData?.contact?.contact_id
                    else
                        activity.mPstr.mBundle.getString("contact_id")
                )
            }
            // Launching through the activity's result launcher means the activity's registered
            // callback gets the outcome.
            activity.activityResultLauncher.launch(intent)
            // The event is logged on every click, right after launch, whether or not an account is
            // saved later.
            AnalyticsTracker.trackEvent("add_vendor_bank_account", "ICICI_Vendor_Payment")
        }
    }
}
