/*
 * Runs one screen action per click, chosen by clickType. The actions are opening inventory
 * counting, opening expense reconciliation, showing a PAN number sheet, dismissing a dialog,
 * mailing support from getting started, or opening bills. Each branch casts target to its own
 * class, so target and clickType must be passed as a matching pair.
 */
package com.zoho.invoice.modules.common.list

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.banner.BusinessDashboardFragment
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.invoice.modules.common.create.CreateTransactionActivity
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view.ExpenseFragment
import com.zoho.zsm.R
import expense.ExpenseAction
import app.navigation.ModuleNavigator
import ui.sheet.PanNumberBottomSheet
import payment.CreatePaymentFragment
import com.zoho.invoice.util.InvoiceUtil
import modules.gettingstarted.GettingStartedFragment

internal class ListActionClickListener(
    private val target: Any,
    private val clickType: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (clickType) {
            0 -> {
                val fragment = target as ListFragment
                val intent = Intent(fragment.mActivity, CreateTransactionActivity::class.java)
                // The entity and sub_module extras select what CreateTransactionActivity opens,
                // and the fragment's activityLauncher starts it.
                intent.putExtra("entity", "inventory_counting")
                intent.putExtra("sub_module", "counting_in_progress_items")
                fragment.activityLauncher.launch(intent)
                AnalyticsTracker.trackEvent("pending_items_to_be_counted_header_click", "inventory_counting")
            }
            1 -> {
                val fragment = target as ExpenseFragment
                fragment.getExpenseViewModel().dispatchAction(ExpenseAction.OpenReconcileExpenseScreen("itemizedExpenseSelection", false))
            }
            3 -> {
                val fragment = target as CreatePaymentFragment
                val data = Bundle()
                // A missing contact puts null for both keys in the bundle.
                data.putString("pan_number", fragment.mPresenter.contact?.pan_no)
                data.putString("contact_id", fragment.mPresenter.contact?.contact_id)
                val fragment1 = fragment.childFragmentManager.findFragmentByTag("add_pan_dialog_fragment")
                // A new sheet is shown only when none with this tag exists or the existing one is
                // not visible, so repeated taps don't stack visible sheets.
                if (fragment1 == null || !fragment1.isVisible) {
                    val panNumberBottomSheet = PanNumberBottomSheet()
                    panNumberBottomSheet.arguments = data
                    panNumberBottomSheet.show(fragment.childFragmentManager, "add_pan_dialog_fragment")
                }
            }
            4 -> {
                val dialog = target as Dialog
                dialog.dismiss()
            }
            6 -> {
                // Getting started's help row: a support mail whose subject names the screen.
                val fragment = target as GettingStartedFragment
                InvoiceUtil.contactSupport(fragment.mActivity, fragment.getString(R.string.zsm_getting_started_title))
            }
            else -> {
                val fragment = target as BusinessDashboardFragment
                // Values without their own branch, such as 2 and 5, land here and open bills with
                // fixed arguments.
                ModuleNavigator.openModuleWithDefaults(fragment, "bills", Bundle(), 67, null, 16)
            }
        }
    }
}
