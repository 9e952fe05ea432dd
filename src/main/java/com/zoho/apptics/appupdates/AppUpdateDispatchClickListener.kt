/*
 * Handles the confirm or primary click for several screens, choosing the action by kind and
 * casting target to match. Kind 0 records an update click and starts the app update. Kind 1
 * validates the entered amount and builds an opening balance request for the view model. Kind 2
 * opens the auto-number dialog for a transaction and makes the fragment its callback, and any
 * other kind starts or pauses a dashboard timer. Each branch reads its state from the target at
 * click time, so the values sent reflect the screen as it is when tapped.
 */
package com.zoho.apptics.appupdates

import android.view.View
import androidx.fragment.app.FragmentManager
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.invoice.handler.dialog.TransactionNumberDialog
import com.zoho.invoice.model.contact.OpeningBalance
import com.zoho.invoice.modules.contact.openingbalance.network.model.OpeningBalanceDetails
import com.zoho.invoice.modules.contact.openingbalance.presentation.AddOpeningBalanceBottomSheetFragment
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment
import com.zoho.zsm.R
import modules.dashboard.presentation.DashboardProjectSummaryHolder

/**
 * Uses the same target and kind pairing as the other click listeners. A target that does not match
 * the kind's expected type makes the cast throw.
 */
class AppUpdateDispatchClickListener(
    val target: Any,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            KIND_APP_UPDATE_UPDATE -> {
                val fragment = target as AppticsNativeAlertFragment
                val updateId = fragment.updateData.updateId
                // The update click stat is sent before startUpdate is called, so it is already
                // recorded if starting the update fails.
                AppticsInAppUpdates.sendStats(
                    updateId,
                    AppticsInAppUpdates.AppticsInAppUpdateStats.UPDATE_CLICKED
                )
                AppticsInAppUpdates.startUpdate(fragment.requireActivity(), fragment.updateData)
                // When the loading mode is "3" the alert stays up after the click; otherwise it is
                // dismissed and its "appUpdateAlert" back stack entry is popped with it.
                if (fragment.updateData.loadingSpinner != "3") {
                    fragment.dismiss()
                    fragment.requireActivity().supportFragmentManager.popBackStack(
                        "appUpdateAlert",
                        FragmentManager.POP_BACK_STACK_INCLUSIVE
                    )
                }
            }
            KIND_OPENING_BALANCE_SUBMIT -> {
                val fragment = target as AddOpeningBalanceBottomSheetFragment
                val binding = fragment.binding
                // When binding is null the empty check is skipped, and the request is built with a
                // null amount.
                if (binding != null) {
                    // Only a truly empty string is rejected, so text of just spaces passes
                    // through; the early return keeps the save from running.
                    if (binding.openingBalance.text?.toString()?.isEmpty() == true) {
                        binding.openingBalance.requestFocus()
                        binding.openingBalance.error =
                            fragment.getString(R.string.zb_contact_enter_opening_balance)
                        return
                    }
                }
                // A single OpeningBalance goes into a one-element list, which is how
                // setOpeningBalances takes it.
                val obDetails = OpeningBalanceDetails().apply {
                    val obList = ArrayList<OpeningBalance>()
                    val ob = OpeningBalance().apply {
                        setOpeningBalanceAmount(binding?.openingBalance?.text?.toString())
                        if (binding != null) {
                            // Exchange rate and location are set only when their layouts are
                            // visible, so hidden fields leave those properties unset. An empty
                            // exchange rate is stored as "".
                            if (binding.exchangeRateLayout.visibility == View.VISIBLE) {
                                val exchangeRate = binding.exchangeRate.text?.toString()
                                setExchangeRate(
                                    if (exchangeRate.isNullOrEmpty().not()) binding.exchangeRate.text?.toString()
                                    else ""
                                )
                            }
                            if (binding.locationLayout.visibility == View.VISIBLE) {
                                val locations = fragment.getViewModel().getLocations()
                                // getOrNull keeps a null location list or an out-of-range spinner
                                // position from throwing, and the id is then null. For example,
                                // position 3 in a two-item list gives null.
                                setLocationID(locations?.getOrNull(binding.locationSpinner.selectedItemPosition)?.location_id)
                            }
                        }
                    }
                    obList.add(ob)
                    setOpeningBalances(obList)
                }
                // Saving is handed to the view model; this listener does not read the outcome.
                fragment.getViewModel().saveOpeningBalance(obDetails)
            }
            KIND_TRANSACTION_EDIT_AUTO_GENERATE -> {
                val fragment = target as BaseTransactionsFragment
                val transactionSettings = fragment.presenter.getTransactionSettings()
                val (autoPrefix, autoSuffix) = fragment.getAutoNumberPrefixAndNext()
                // canIgnore is true only when bulk entry is enabled and the module is "invoices"
                // or "credit_notes". For example, bulk entry on with "estimates" gives false, and
                // a null module is passed to the dialog as "".
                TransactionNumberDialog.showAutogenerateDialogWithDefaults(
                    fragment.mActivity,
                    isAutogenerate = transactionSettings?.auto_generate,
                    prefix = autoPrefix,
                    nextNumber = autoSuffix,
                    module = fragment.presenter.module ?: "",
                    documentType = fragment.presenter.entityType,
                    isIgnored = fragment.presenter.details?.isIgnoreAutoNumberGeneration() ?: false,
                    canIgnore = fragment.presenter
                        .isBulkEntryEnabled() && (fragment.presenter.module == "invoices" || fragment.presenter.module == "credit_notes")
                )
                // The callback is assigned on TransactionNumberDialog right after the dialog is
                // shown, so each later assignment replaces the fragment set here.
                TransactionNumberDialog.callback = fragment
            }
            else -> {
                val holder = target as DashboardProjectSummaryHolder
                // hasInitialized picks both the event and the call: true sends "resume_timer",
                // false sends "pause_timer", and the same flag goes to startOrPauseTimer with the
                // current project id.
                AnalyticsTracker.trackEvent(
                    if (holder.hasInitialized) "resume_timer" else "pause_timer",
                    "new_dashboard"
                )
                holder.vm.startOrPauseTimer(
                    holder.hasInitialized,
                    holder.currentProjectId
                )
            }
        }
    }

    /**
     * These kind values are private, so callers pass the raw numbers 0, 1 or 2.
     */
    companion object {
        private const val KIND_APP_UPDATE_UPDATE = 0
        private const val KIND_OPENING_BALANCE_SUBMIT = 1
        private const val KIND_TRANSACTION_EDIT_AUTO_GENERATE = 2
    }
}
