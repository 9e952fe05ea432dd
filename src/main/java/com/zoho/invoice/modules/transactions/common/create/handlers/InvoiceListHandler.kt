/*
 * Provides a RecyclerView adapter that shows one row per invoice, with its number, total, date and
 * a status label coloured by status. The adapter is an inner class because it resolves status
 * colours against the outer handler's context. It can therefore be created only from a handler
 * instance. recyclerView is a holder field that nothing here assigns.
 */
package com.zoho.invoice.modules.transactions.common.create.handlers

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.model.list.transaction.InvoiceList
import com.zoho.zsm.R
import entity.EntityUtils

class InvoiceListHandler(context: BaseActivity, tag: String?) {

    val context: Context = context

    var recyclerView: View? = null

    /**
     * The list is used as given, so changes made to it later appear only after a notify call on
     * this adapter.
     */
    inner class InvoiceListAdapter(val invoices: ArrayList<InvoiceList>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        inner class InvoiceViewHolder(view: View) :
            RecyclerView.ViewHolder(view) {
            val invoiceNumberView: TextView = view.findViewById(R.id.invoice_number)
            val amountView: TextView = view.findViewById(R.id.amount)
            val dateView: TextView = view.findViewById(R.id.invoice_date)
            val statusView: TextView = view.findViewById(R.id.invoice_status)
        }

        override fun getItemCount(): Int = invoices.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The cast relies on this adapter having a single view type, with every holder created
            // by onCreateViewHolder below.
            with(holder as InvoiceViewHolder) {
                val invoice = invoices[position]
                invoiceNumberView.text = invoice.invoice_number
                amountView.text = invoice.total_formatted
                dateView.text = invoice.date_formatted
                statusView.apply {
                    text = invoice.status_formatted
                    // The status lookup result is passed to ContextCompat.getColor as a colour
                    // resource id and resolved against the handler's context, not the row's
                    // context.
                    setTextColor(
                        ContextCompat.getColor(
                            this@InvoiceListHandler.context, EntityUtils.getStatusColorFor(invoice.status, null)
                        )
                    )
                }
            }
        }

        /**
         * Inflating against the parent with attach set to false gives the row the parent's layout
         * params while leaving attachment to RecyclerView.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.unpaid_invoice_line_item, parent, false)
            return InvoiceViewHolder(view)
        }
    }
}
