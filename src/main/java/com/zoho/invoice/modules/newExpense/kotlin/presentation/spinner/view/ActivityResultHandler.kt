/*
 * Handles results from activity-result launchers for two kinds of owner and casts the untyped
 * result according to the owner it was built with. For an ExpenseSpinnerFragment it expects an
 * ActivityResult carrying a chart-of-accounts selection, which it adds to the fragment's view
 * model as an expense account. For a NotificationBottomSheetHelper it expects a Boolean permission
 * grant and updates the sheet and navigation activity. Any other owner gets no handling.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.spinner.view

import android.Manifest
import android.app.Activity
import android.os.Build
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.app.ActivityCompat
import app.db.entity.ExpenseAccountEntity
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.invoice.modules.newChartOfAccounts.kotlin.clientapi.ChartOfAccountData
import app.notification.NotificationBottomSheetHelper

class ActivityResultHandler(private val owner: Any) : ActivityResultCallback<Any> {
    override fun onActivityResult(result: Any) {
        when (owner) {
            is ExpenseSpinnerFragment -> {
                (result as ActivityResult).apply {
                    // Cancelled results and results without an Intent are ignored. A missing or
                    // mistyped extra leaves account null, so nothing is added.
                    if (resultCode == Activity.RESULT_OK && data != null) {
                        // From API 33 the typed getSerializableExtra overload is used; earlier
                        // versions use the untyped one with a safe cast.
                        val account = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            data?.getSerializableExtra(
                                "create_account_selection_result",
                                ChartOfAccountData::class.java
                            )
                        } else {
                            data?.getSerializableExtra("create_account_selection_result") as? ChartOfAccountData
                        }
                        account?.let {
                            owner.viewModel.addExpenseAccount(
                                ExpenseAccountEntity(
                                    BaseAppDelegate.instance?.orgId.orEmpty(),
                                    it.accountID.orEmpty(),
                                    it.accountName.orEmpty(),
                                    it.accountType,
                                    it.accountTypeFormatted,
                                    it.disableTax,
                                    it.isMileage
                                )
                            )
                        }
                    }
                }
            }

            is NotificationBottomSheetHelper -> {
                // The cast assumes the launcher was registered with a contract whose result is a
                // Boolean; any other result type throws here.
                val isGranted = result as Boolean
                if (isGranted) {
                    owner.bottomSheet?.dismiss()
                    owner.navigationActivity?.onNotificationPermissionGranted()
                } else {
                    // When permission is denied, a rationale is shown if the system still allows
                    // one; otherwise the sheet is dismissed if it is showing.
                    val shouldShowRational = ActivityCompat.shouldShowRequestPermissionRationale(
                        owner.activity,
                        Manifest.permission.POST_NOTIFICATIONS
                    )

                    if (shouldShowRational) {
                        owner.navigationActivity?.showNotificationPermissionRationale()
                    } else {
                        if (owner.bottomSheet?.isShowing == true)
                            owner.dismissNotificationBottomSheet()
                    }
                }
                // The event name is built from two flags, and the dismissed flag is read after the
                // branches above have run. For example, granted with the sheet dismissed gives
                // notification_rational_permission_enabled, and denied with it not dismissed gives
                // notification_default_permission_dismissed.
                AnalyticsTracker.trackEvent(
                    when {
                        isGranted -> if (owner.isNotificationBottomSheetDismissed()) "notification_rational_permission_enabled" else "notification_default_permission_enabled"
                        else -> if (owner.isNotificationBottomSheetDismissed()) "notification_rational_permission_dismissed" else "notification_default_permission_dismissed"
                    },
                    "notification"
                )
            }
        }
    }
}
