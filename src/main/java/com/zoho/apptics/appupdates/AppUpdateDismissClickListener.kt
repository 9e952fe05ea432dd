/*
 * Routes a dismiss-style click to one of four screens, picking the branch by kind and casting
 * target to the type that branch expects. Kind 0 closes the update alert and records an ignore.
 * Kind 1 hands the opening balance flag back through the parent fragment manager and closes the
 * sheet. Kind 2 shows the contact details sheet, and any other value discards a dashboard timer.
 * The caller must pair each kind with a matching target, because each `as` cast throws
 * ClassCastException on a mismatch.
 */
package com.zoho.apptics.appupdates

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.invoice.modules.contact.openingbalance.presentation.AddOpeningBalanceBottomSheetFragment
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment
import com.zoho.invoice.modules.transactions.common.create.handlers.ContactDetailsSheet
import modules.dashboard.presentation.DashboardProjectSummaryHolder

/**
 * target is kept as Any and only cast when clicked. For example, kind 2 with a
 * BaseTransactionsFragment target opens that fragment's contact details.
 */
class AppUpdateDismissClickListener(
    val target: Any,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            KIND_APP_UPDATE_DISMISS -> {
                val fragment = target as AppticsNativeAlertFragment
                fragment.dismiss()
                // The pop is inclusive, so the entry named "appUpdateAlert" and every entry above
                // it leave the back stack.
                fragment.requireActivity().supportFragmentManager.popBackStack(
                    "appUpdateAlert",
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
                // The update is marked ignored before the ignore stat is sent.
                AppticsInAppUpdates.ignoreUpdate()
                AppticsInAppUpdates.sendStats(
                    fragment.updateData.updateId,
                    AppticsInAppUpdates.AppticsInAppUpdateStats.IGNORE_CLICKED
                )
            }
            KIND_OPENING_BALANCE_DISMISS -> {
                val fragment = target as AddOpeningBalanceBottomSheetFragment
                // Tell the parent whether the opening balance was saved before closing
                fragment.parentFragmentManager.setFragmentResult(
                    "opening_balance_response",
                    Bundle().apply {
                        putBoolean("opening_balance_updated", fragment.getViewModel().isOpeningBalanceUpdated)
                    }
                )
                fragment.dismiss()
            }
            KIND_TRANSACTION_VIEW_CONTACT -> {
                val fragment = target as BaseTransactionsFragment
                ContactDetailsSheet(
                    fragment.mActivity,
                    fragment.presenter.contactDetails
                ).showContactDetails()
            }
            else -> {
                // Any kind other than 0, 1 or 2 lands here, so the target must then be a
                // DashboardProjectSummaryHolder.
                val holder = target as DashboardProjectSummaryHolder
                AnalyticsTracker.trackEvent("discard_timer", "new_dashboard")
                holder.isTimerRunning = true
                holder.vm.discardTimer()
            }
        }
    }

    /**
     * The kind constants are private, so callers outside this class pass the raw numbers 0, 1 or
     * 2.
     */
    companion object {
        private const val KIND_APP_UPDATE_DISMISS = 0
        private const val KIND_OPENING_BALANCE_DISMISS = 1
        private const val KIND_TRANSACTION_VIEW_CONTACT = 2
    }
}
