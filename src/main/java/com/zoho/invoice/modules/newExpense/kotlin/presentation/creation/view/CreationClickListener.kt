/*
 * Handles a click by casting target to the screen that mode selects and running that screen's
 * action: deleting selected expense line items, starting a Stripe tap-to-pay payment for an
 * invoice, posting an advance-payment result, opening a sort sheet, showing an addon pricing help
 * dialog, or opening delivery challans from the dashboard. The tap-to-pay path runs a fixed chain
 * of checks: location permission, then location services, then NFC. Only when all three pass does
 * it build a StripeTransactionDetail and launch StripeTapToPayActivity. No state is kept between
 * clicks beyond the two constructor values.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.nfc.NfcManager
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import androidx.core.os.bundleOf
import com.finance.attachments.ui.SubmissionResultConsumer
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.invoice.modules.common.list.SortBottomSheetFragment
import com.zoho.invoice.modules.paymentgateways.model.StripeTerminalLocation
import com.zoho.invoice.modules.transactions.common.details.DetailsFragment
import com.zoho.invoice.modules.transactions.common.details.StripeTapToPayConfigViewModel
import com.zoho.invoice.modules.transactions.common.details.stripetaptopay.ui.StripeTapToPayActivity
import com.zoho.invoice.modules.transactions.common.details.stripetaptopay.ui.state.StripeTransactionDetail
import com.zoho.invoice.ui.DialogOptionClickListener
import com.zoho.invoice.util.DialogUtils
import com.zoho.zsm.R
import app.banner.BusinessDashboardFragment
import app.dialogs.SaveClickListener
import com.stripe.android.view.DismissDialogButtonListener
import expense.ExpenseAction
import modules.product.create.CreateAddonActivity
import modules.subscription.actions.advPayment.RecordAdvancePaymentFragment
import app.navigation.ModuleNavigator
import search.SearchFragment

/**
 * Dispatches on mode, and target must match the type cast for that mode; any value other than 0, 1,
 * 2, 4 and 5 is treated as a BusinessDashboardFragment.
 */
class CreationClickListener(val target: Any, val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val fragment = target as ExpenseFragment
                val selectedIds = fragment.getViewModel().uiState.value.selectedLineItemIds

                // DeleteLineItems is dispatched only when at least one line item is selected, but
                // the analytics event below is tracked on every click, even with an empty
                // selection.
                if (selectedIds.isNotEmpty()) {
                    fragment.getViewModel().dispatch(ExpenseAction.DeleteLineItems(selectedIds))
                }
                AnalyticsTracker.trackEvent("delete_line_item", "expense_creation")
            }
            1 -> {
                val it = target as DetailsFragment
                // A loading dialog is shown before the checks, and every exit path below calls
                // showLoadingDialog with false, whether it ends in a permission request, a
                // settings redirect, an info dialog or the activity launch.
                DialogUtils.showLoadingDialog(it.mActivity, true, 2)
                if (ContextCompat.checkSelfPermission(
                        it.requireContext(),
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    // A true rationale result means the user has declined before, so the error
                    // message is shown and the app's settings page is opened instead of asking
                    // again.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(
                            it.mActivity,
                            Manifest.permission.ACCESS_FINE_LOCATION
                        )
                    ) {
                        val msg: String = it.getString(R.string.location_permission_not_granted)
                        it.showErrorMessage(msg)
                        goToSettingsPage(it.mActivity)
                    } else {
                        // Request code 1201 is what the permission result callback receives to
                        // match this request.
                        ActivityCompat.requestPermissions(
                            it.requireActivity(), arrayOf(
                                Manifest.permission.ACCESS_FINE_LOCATION
                            ), 1201
                        )
                    }
                    DialogUtils.showLoadingDialog(it.mActivity, false, 6)
                } else {
                    val locationManager =
                        ContextCompat.getSystemService(it.requireContext(), LocationManager::class.java)
                    // A missing LocationManager is treated the same as location being switched
                    // off.
                    if (locationManager != null && LocationManagerCompat.isLocationEnabled(locationManager)) {
                        // The safe cast and the nullable adapter send devices without NFC hardware
                        // to the same enable-NFC dialog as devices with NFC turned off.
                        val nfcManager = it.requireContext().getSystemService(Context.NFC_SERVICE) as? NfcManager
                        val nfcAdapter = nfcManager?.defaultAdapter

                        if (nfcAdapter != null && nfcAdapter.isEnabled) {
                            val intent = Intent(
                                it.mActivity,
                                StripeTapToPayActivity::class.java
                            )
                            val invoiceDetail = it.mPresenter.details
                            // The amount is the invoice balance as text, falling back to 0.0 when
                            // the details or the balance are null; a balance of 150.5 is sent as
                            // 150.5.
                            val fmt = invoiceDetail?.balance?.toString() ?: "0.0"
                            val config =
                                it.detailsViewModel.value as StripeTapToPayConfigViewModel
                            // Nullable invoice fields pass through as null, and the terminal
                            // location is read from the config map under
                            // stripe_terminal_location_value, so it is null when that key is
                            // absent.
                            val transactionDetail = StripeTransactionDetail(
                                transactionNumber = invoiceDetail?.transactionNumber,
                                transactionId = it.mPresenter.entityId,
                                amount = fmt,
                                currencySymbol = invoiceDetail?.currency_symbol,
                                module = "invoice",
                                location = config.paymentConfigDetails.get(
                                    "stripe_terminal_location_value"
                                ) as StripeTerminalLocation?,
                                customerName = invoiceDetail?.contact_name,
                            )
                            val bundle = Bundle()
                            // The detail travels as a Serializable under
                            // stripe_transaction_detail, which is the key the tap-to-pay screen
                            // must read back.
                            bundle.putSerializable(
                                "stripe_transaction_detail",
                                transactionDetail
                            )
                            intent.putExtras(bundle)

                            DialogUtils.showLoadingDialog(
                                it.requireActivity(),
                                false,
                                6
                            )
                            // Launching through the fragment's activityLauncher delivers the
                            // payment result to that launcher's callback.
                            it.activityLauncher.launch(intent)
                        } else {
                            // NFC is off or absent, so an OK-only dialog asks the user to enable
                            // it, with SaveClickListener handling the button.
                            DialogUtils.showDialogWithPlaceholder(
                                it.requireContext(), "",
                                it.getString(R.string.zb_enable_nfc_on_device_desc),
                                R.string.zohoinvoice_android_common_ok, SaveClickListener(), false, "", null
                            )
                            DialogUtils.showLoadingDialog(it.mActivity, false, 6)
                        }
                    } else {
                        DialogUtils.showDialogWithPlaceholder(
                            it.requireContext(), "",
                            it.getString(R.string.zb_turn_on_location_tap_to_pay),
                            R.string.zohoinvoice_android_common_ok,
                            SaveClickListener(), false, "", null
                        )
                        DialogUtils.showLoadingDialog(it.mActivity, false, 6)
                    }
                }
            }
            2 -> {
                val it = target as RecordAdvancePaymentFragment
                // The result reaches whichever listener the parent fragment manager holds for
                // advPmtKey, carrying 4002 under advPmtOptionResult, and the sheet dismisses
                // itself right after posting it.
                it.parentFragmentManager.setFragmentResult("advPmtKey", bundleOf("advPmtOptionResult" to 4002))
                it.dismiss()
            }
            4 -> {
                val it = target as SearchFragment
                SortBottomSheetFragment()
                // Sort column and order fall back to empty strings when no sort details exist, and
                // a null sub-entity is passed as an empty string.
                val entity = it.mSearchPresenter.subEntity
                val listSortDetails = it.mSearchPresenter.sortDetails
                val sortColumn = listSortDetails?.sortColumn ?: ""
                val orderBy = listSortDetails?.sortOrder ?: ""
                SortBottomSheetFragment.newInstance(entity.orEmpty(), sortColumn, orderBy)
                    .show(it.childFragmentManager, "bottomSheetTag")
            }
            5 -> {
                val it = target as CreateAddonActivity
                val message = it.getString(R.string.zsm_addons_pricing_interval_help)
                // Learn more is wired to DialogOptionClickListener with the activity and 1, and
                // Close is wired to DismissDialogButtonListener(1).
                DialogUtils.showConfirmationDialog(
                    it, "", message,
                    R.string.zsm_android_settings_learn_more,
                    R.string.zsm_android_common_close,
                    DialogOptionClickListener(it, 1),
                    com.stripe.android.view.DismissDialogButtonListener(1),
                    false, 384
                )
            }
            else -> {
                val it = target as BusinessDashboardFragment
                // The delivery challan flag is read again from ServicePrefs on every click and
                // defaults to false.
                val prefs = it.mActivity.getSharedPreferences(
                    "ServicePrefs", Context.MODE_PRIVATE
                )
                // When the flag is set, the module opens in a pane at once; otherwise a progress
                // indicator is shown and updateFeatureToggle is called for delivery_challan, which
                // leaves any navigation to that call.
                if (prefs.getBoolean("is_deliverychallan_enabled", false)) {
                    ModuleNavigator.openModuleInPane(
                        null,
                        "delivery_challan",
                        it
                    )
                } else {
                    it.setProgressVisible(true)
                    it.updateFeatureToggle("delivery_challan")
                }

            }
        }
    }

    // Opens the app's system settings page so the user can grant the permission manually
    private fun goToSettingsPage(mActivity: Context) {
        // startActivity can throw, for example when no activity handles the settings intent, and
        // the catch keeps the click from crashing.
        try {
            val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
            intent.data = Uri.fromParts("package", mActivity.packageName, null)
            mActivity.startActivity(intent)
        } catch (e: Exception) {
            val appDelegate = BaseAppDelegate.instance
            // The non-fatal is reported only when an app delegate exists with Apptics enabled, but
            // the retry toast is shown either way.
            if (appDelegate != null && appDelegate.isAppticsEnabled) {
                SubmissionResultConsumer.recordNonFatal(AppticsNonFatals, e, "throwable", e, null)
            }
            Toast.makeText(
                mActivity,
                mActivity.getString(R.string.zf_common_error_try_again_message),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
