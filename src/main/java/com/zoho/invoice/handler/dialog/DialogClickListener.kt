/*
 * Routes a view click to one of five behaviours, picked by the action code given at construction.
 * The target is cast to the type that behaviour needs, so each code must come with a target of the
 * matching type or the cast throws. Code 0 sends a dialog to the store listing, 1 opens a contact
 * picker or asks for the permission, 2 opens the expenses module, 3 stacks a card creation sheet,
 * and any other code opens a subscription editor's tax exemption dialog.
 */
package com.zoho.invoice.handler.dialog

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import app.ui.view.CardCreationBottomSheet as CardCreationBottomSheetFragment
import cards.CardBottomSheetFragment
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.finance.util.showFragmentPermissionDialog
import com.zoho.invoice.modules.contact.create.contactPerson.AddContactPersonBottomSheetFragment
import com.zoho.zsm.R
import modules.dashboard.topexpenses.DashboardTopExpensesChart
import app.navigation.ModuleNavigator.openModuleWithDefaults
import app.subscription.ui.SubscriptionEditFragment

class DialogClickListener(private val target: Any, private val action: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val dialog = target as UnsupportedApkDialogFragment
                // If no activity handles the market: scheme, startActivity throws before dismiss
                // and finish run, so the dialog and activity stay open and only the toast appears.
                try {
                    AnalyticsTracker.trackEvent("store_redirection", "aab_failure")
                    val intent = Intent(Intent.ACTION_VIEW).apply { data = Uri.parse("market://details?id=com.example.billing") }
                    dialog.startActivity(intent)
                    dialog.dismiss()
                    dialog.requireActivity().finish()
                } catch (e: ActivityNotFoundException) {
                    BaseAppDelegate.instance?.let {
                        if (it.isDiagnosticsPermitted) AppticsNonFatals.a(e, null)
                    }
                    Toast.makeText(
                        dialog.requireActivity(), dialog.getString(R.string.no_market_expception),
                        Toast.LENGTH_SHORT
                    ).show()
                }

            }
            1 -> {
                val fragment = target as AddContactPersonBottomSheetFragment

                // Requires the fragment's mActivity to be set; the non-null assertion throws
                // otherwise.
                val mActivity = fragment.mActivity!!
                when {
                    ContextCompat.checkSelfPermission(
                        mActivity,
                        android.Manifest.permission.READ_CONTACTS
                    ) == PackageManager.PERMISSION_GRANTED -> {
                        fragment.openContactPicker()
                    }

                    else -> {
                        // Without the grant, the permission flow starts with request code 1
                        // instead of opening the picker.
                        showFragmentPermissionDialog(
                            1,
                            fragment
                        )
                    }
                }
            }
            2 -> {
                val dashboardTopExpensesChart = target as DashboardTopExpensesChart
                AnalyticsTracker.trackEvent(
                    "new_expense",
                    "new_dashboard"
                )
                openModuleWithDefaults(dashboardTopExpensesChart.fragment, "expenses")
            }
            3 -> {
                val fragment = target as CardBottomSheetFragment
                val arguments = fragment.arguments
                val cardCreationSheet = CardCreationBottomSheetFragment()
                // The new sheet receives the same arguments Bundle as the card sheet that launched
                // it.
                cardCreationSheet.arguments = arguments
                cardCreationSheet.show(fragment.childFragmentManager, null)
                // With the card sheet as lifecycle owner, the callback fires only while it is
                // alive; setFragmentResult then passes the bundle, under the same key, up to the
                // card sheet's parent manager before the card sheet is dismissed.
                fragment.childFragmentManager.setFragmentResultListener(
                    "is_card_creation_bottom_sheet_dismissed",
                    fragment
                ) { _, bundle ->
                    fragment.setFragmentResult(
                        "is_card_creation_bottom_sheet_dismissed",
                        bundle
                    )
                    (fragment as DialogFragment).dismiss()
                }
            }
            else -> {
                // This bare cast smart-casts target for the lines below and throws for any other
                // type.
                target as SubscriptionEditFragment
                target.showTaxExemptionDialog(
                    if (!TextUtils.isEmpty(target.getEditState().plan?.setup_fee_tax_exemption_code)) {
                        target.getEditState().plan?.setup_fee_tax_exemption_code
                    } else {
                        target.getEditState().plan?.tax_exemption_code
                    }, false
                )
            }
        }
    }

}
