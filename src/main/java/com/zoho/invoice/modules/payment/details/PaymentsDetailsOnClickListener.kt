/*
 * Dispatches one click by the type given at construction. Type 0 opens the attachments panel on
 * the payment details screen, type 1 opens bill preferences or a demo signup sheet, type 2 asks to
 * confirm deleting a payment gateway, and any other type opens the customers module. target is
 * cast to the class each type expects, so a mismatched pair throws ClassCastException on click.
 */
package com.zoho.invoice.modules.payment.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.zoho.invoice.ui.preferences.BillPreferencesActivity
import com.zoho.invoice.ui.preferences.GeneralPreferenceActivity
import com.zoho.util.DemoDataUtil
import com.zoho.zsm.R
import app.navigation.ModuleNavigator
import app.paymentgateway.ui.PaymentGatewayEditFragment
import app.subscription.ui.SelectCustomerFragment
import ui.AuthorizeSetUpFragment

// Click handler shared by several screens; type selects which target's action runs.
class PaymentsDetailsOnClickListener(
    val target: Any,
    val type: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> (target as PaymentsDetailsFragment)
                .run {
                    // The keyboard is hidden before the attachments panel is shown, so it is not
                    // left open over the panel.
                    mActivity.hideKeyboard()
                    setAttachmentsVisible(true)
                }

            1 -> (target as GeneralPreferenceActivity)
                .run {
                    // The demo mode flag is read from preferences once and cached
                    if (DemoDataUtil.demoModeCache == null) {
                        // The flag is read from DemoPrefs only while the shared cache is null.
                        // After that, every click here and in other listeners reuses the cached
                        // value without reading the preference again.
                        DemoDataUtil.demoModeCache = getSharedPreferences("DemoPrefs", Context.MODE_PRIVATE)
                            .getBoolean("is_demo_mode", false)
                    }
                    // A false flag opens bill preferences, and a true flag shows the signup sheet
                    // instead.
                    if (!DemoDataUtil.demoModeCache!!) {
                        startActivity(Intent(this, BillPreferencesActivity::class.java))
                    } else {
                        showDemoSignupBottomSheet()
                    }
                }

            2 -> (target as AuthorizeSetUpFragment)
                .run {
                    val confirmationDialog =
                        getString(R.string.zb_delete_pg_confirmation_text)
                    showConfirmDialog(
                        confirmationDialog
                    )
                }

            else -> (target as SelectCustomerFragment).run {
                val bundle = Bundle()
                bundle.putBoolean("is_from_transaction", true)
                bundle.putString("source", "from_subscription")
                // The bundle passes is_from_transaction and source to the customers module, which
                // is opened together with the value 32.
                ModuleNavigator.openModuleWithDefaults(this, "customers", bundle, 32)
            }
        }
    }
}
