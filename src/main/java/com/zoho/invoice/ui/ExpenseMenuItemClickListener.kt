/*
 * Routes toolbar menu taps on an expense details screen to edit, clone, delete, convert-to-invoice
 * and task actions, taking all its data from the ExpenseDetailsFragment. In demo mode every tap is
 * intercepted and a signup bottom sheet is shown instead. Edit and clone pick one of two
 * ExpenseActivity launches: one carries only the expense id, the other carries the full expense
 * objects. The choice depends on InvoiceUtil.isSupportedVersion and on whether the expense is
 * mileage or client-side. Results return to the fragment under request code 1, except on the
 * legacy clone path, which starts without a result. Every path returns false.
 */
package com.zoho.invoice.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import com.zoho.invoice.modules.newExpense.kotlin.domain.constants.ExpenseAction
import com.zoho.invoice.modules.newExpense.kotlin.presentation.common.view.ExpenseActivity
import com.zoho.invoice.util.AlertDialogFactory
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.util.DemoDataUtil
import com.zoho.zsm.R
import demo.DemoSignupBottomSheet
import app.navigation.ModuleNavigator

class ExpenseMenuItemClickListener(private val fragment: ExpenseDetailsFragment) : Toolbar.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        val fragment = fragment
        val context = fragment.baseActivity
        // The demo mode flag is read from preferences once and then cached
        if (DemoDataUtil.demoModeCache == null) {
            DemoDataUtil.demoModeCache = context.getSharedPreferences("DemoPrefs", Context.MODE_PRIVATE)
                .getBoolean("is_demo_mode", false)
        }
        // While DemoDataUtil.demoModeCache holds a value, this method does not read the preference
        // again, so the first tap's value decides later taps.
        if (DemoDataUtil.demoModeCache!!) {
            val bundle = Bundle().apply {
                // The sheet opens with isFromUserAction set to false, and the tapped menu action
                // itself is skipped.
                putBoolean("isFromUserAction", false)
            }
            val fragmentManager = fragment.childFragmentManager
            DemoSignupBottomSheet().apply {
                arguments = bundle
                show(fragmentManager, "DemoSignupBottomSheet")
            }
            return false
        }
        // The item is asserted non-null, so a null item throws here.
        when (item!!.itemId) {
            R.id.edit -> {
                // The id-based edit is used only on a supported version, for a non-mileage
                // expense, with no clientExpense. For example, a mileage expense on a supported
                // version falls through to the else branch.
                if (InvoiceUtil.isSupportedVersion(fragment.baseActivity) && !fragment.isMileage() && fragment.clientExpense == null) {
                    val intent = Intent(fragment.baseActivity, ExpenseActivity::class.java)
                    intent.putExtra("expenseAction", ExpenseAction.EDIT.value)
                    intent.putExtra("expenseId", fragment.expense?.expense_id)
                    fragment.startActivityForResult(intent, 1)
                } else {
                    val intent = Intent(fragment.baseActivity, ExpenseActivity::class.java)
                    // Without a clientExpense, the server expense and its parsed mileage type are
                    // sent; otherwise only the clientExpense is sent.
                    if (fragment.clientExpense == null) {
                        intent.putExtra("expenseDetails", fragment.expense)
                        intent.putExtra("mileageType", InvoiceUtil.parseMileageType(fragment.expense?.mileage_type))
                    } else {
                        intent.putExtra("expense", fragment.clientExpense)
                    }
                    // Source and customer are forwarded only as a pair. A non-empty source with a
                    // null customer sends neither.
                    if (!TextUtils.isEmpty(fragment.source) && fragment.customer != null) {
                        intent.putExtra("source", fragment.source)
                        intent.putExtra("customer", fragment.customer)
                    }
                    intent.putExtra("isSearch", fragment.isSearch)
                    fragment.startActivityForResult(intent, 1)
                }
            }
            R.id.clone -> {
                // Unlike edit, clone ignores clientExpense when choosing the id-based path.
                if (InvoiceUtil.isSupportedVersion(fragment.baseActivity) && !fragment.isMileage()) {
                    val intent = Intent(fragment.baseActivity, ExpenseActivity::class.java)
                    intent.putExtra("expenseAction", ExpenseAction.CLONE.value)
                    intent.putExtra("expenseId", fragment.expense?.expense_id)
                    fragment.startActivityForResult(intent, 1)
                } else {
                    // This path uses fragment.activity rather than baseActivity and starts without
                    // a result, so the fragment gets no callback when the user returns.
                    val intent = Intent(fragment.activity, ExpenseActivity::class.java)
                    intent.putExtra("entity", "expense")
                    intent.putExtra("expense", fragment.clientExpense)
                    if (!TextUtils.isEmpty(fragment.source) && fragment.customer != null) {
                        intent.putExtra("source", fragment.source)
                        intent.putExtra("customer", fragment.customer)
                    }
                    if (fragment.isMileage()) {
                        intent.putExtra("mileageType", InvoiceUtil.parseMileageType(fragment.expense?.mileage_type))
                    }
                    intent.putExtra("expenseID", fragment.expense?.expense_id)
                    intent.putExtra("account_id", fragment.expense?.account_id)
                    intent.putExtra("distance", fragment.expense?.distance)
                    intent.putExtra("isClone", true)
                    intent.putExtra("isSearch", fragment.isSearch)
                    fragment.startActivity(intent)
                }
            }
            R.id.delete -> {
                // Deletion happens only through fragment.confirmListener, after the user confirms
                // the dialog.
                AlertDialogFactory.createDeleteConfirmDialog(fragment.baseActivity, R.string.zohoinvoice_android_expense_delete_title, fragment.confirmListener).show()
            }
            R.id.convert_to_inv, R.id.convert_to_bos -> {
                // Both conversions open the invoices module linked to this expense id; bill of
                // supply differs only by the added sub_module key.
                val bundle = bundleOf("parent_module" to "expenses")
                bundle.putString("parent_transaction_id", fragment.expense?.expense_id)
                if (item.itemId == R.id.convert_to_bos) {
                    bundle.putString("sub_module", "bill_of_supply")
                }
                ModuleNavigator.openModule(fragment, "invoices", bundle, null, null)
            }
            R.id.view_tasks -> {
                // The tasks sheet opens only for an expense that has an id. If taskMenuHelper
                // holds nothing, orElse(null) yields null and no sheet is shown.
                // fragment.setupTasks is passed as the trailing callback.
                if (fragment.expense != null && fragment.expense?.expense_id != null) {
                    val expenseId = fragment.expense?.expense_id
                    val expenseName = fragment.expense?.account_name
                    fragment.taskMenuHelper.orElse(null)?.show(
                        fragment.childFragmentManager, "expense",
                        expenseId, expenseName, null, null) { fragment.setupTasks() }
                }
            }
        }
        return false
    }
}
