/*
 * Handles clicks for five screens, with kind choosing the branch and target cast to the type that
 * branch needs. Kind 1 builds a bottom sheet listing a customer's unpaid invoices and puts an
 * InvoiceListHandler on the fragment to manage that list. The sheet then shows the presenter's
 * cached invoices or requests them. The other branches open a date picker, ask for exit
 * confirmation, forward a to-date click or run a plain lambda.
 */
package com.zoho.invoice.modules.common.list

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.address2.RevenueRecognitionFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zoho.invoice.handler.common.CancelActionClickListener
import com.zoho.invoice.handler.dialog.DatePickerHelper
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment
import com.zoho.invoice.modules.transactions.common.create.handlers.InvoiceListHandler
import com.zoho.invoice.ui.AddMileageRate
import com.zoho.invoice.util.BottomSheetShowListener
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.getBottomSheetThemeRes
import com.zoho.zsm.R

// Runs the click action selected by kind on the wrapped target.
class UnpaidInvoicesClickListener(val target: Any, val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val dialog = target as ActivityDialogHandler
                DatePickerHelper.showDatePicker(v, dialog.activity)
                // As in the other listeners, this assignment replaces whatever callback
                // DatePickerHelper held before.
                DatePickerHelper.callback = dialog
            }
            1 -> {
                val transactionsFragment = target as BaseTransactionsFragment
                val activity = transactionsFragment.getMActivity()
                val customerName = transactionsFragment.presenter.contactDetails?.contact_name
                val handler = InvoiceListHandler(activity, customerName)
                // The handler is put on the fragment before any data arrives, so it is already
                // there when the list is filled from the cache or from request 558.
                transactionsFragment.itemHandler = handler
                val dialog = BottomSheetDialog(activity, activity.getBottomSheetThemeRes())
                dialog.setOnShowListener(BottomSheetShowListener(dialog, activity))
                // With a null parent, layout_ attributes on the root of unpaid_invoices_layout are
                // not applied.
                val rootView = LayoutInflater.from(activity).inflate(R.layout.unpaid_invoices_layout, null)
                // recyclerView takes the whole inflated root, not the RecyclerView looked up
                // below.
                handler.recyclerView = rootView
                rootView?.let {
                    dialog.setContentView(rootView)
                }
                rootView?.findViewById<TextView>(R.id.customer_name)?.text = customerName
                rootView?.findViewById<TextView>(R.id.title)?.text = activity.getString(R.string.unpaid_invoices)
                rootView?.findViewById<RecyclerView>(R.id.unpaid_invoices_list)?.apply {
                    setHasFixedSize(true)
                    layoutManager = LinearLayoutManager(context)
                    addItemDecoration(DividerItemDecoration(context, 0, 28, false))
                }
                val closeBtn = rootView?.findViewById<View>(R.id.close)
                closeBtn?.setOnClickListener(CancelActionClickListener(dialog, 1))
                dialog.show()
                // A null list and an empty list are treated alike and both lead to a new request.
                // Only a non-empty cached list is shown directly.
                if (transactionsFragment.presenter.invoiceList?.isNotEmpty() == true) {
                    transactionsFragment.updateUnpaidInvoicesList()
                } else {
                    val presenter = transactionsFragment.presenter
                    // If contactDetails is null, customer_id carries the literal text null.
                    val queryParams = "&customer_id=${presenter.contactDetails?.contact_id}&status=unpaid&formatneeded=true"
                    presenter.getMAPIRequestController().sendRequest(558, additionalParams = queryParams)
                }
            }
            2 -> {
                val rate = target as AddMileageRate
                // The dialog has an empty title, and the rate screen's actionClickListener is
                // passed to it.
                DialogUtils.showAlertDialogWithResIds(rate, "", rate.getString(
                        R.string.zb_exit_confirmation_message), R.string.zb_leave, R.string.zb_stay, rate.actionClickListener, null)
            }
            // v is asserted non-null, so onClick(null) throws here.
            3 -> {
                (target as RevenueRecognitionFragment).onToDateClicked(v!!)
            }
            else->{
                // Any kind outside 0 to 3 expects target to be a function with no arguments.
                // Because of type erasure, only the function type is checked, not its return type.
                val action = target as () -> Unit?
                action.invoke()
            }
        }

    }

}
