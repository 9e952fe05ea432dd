/*
 * Manages a TDS or TCS tax list inside a bottom sheet. It reads taxes from the local table chosen
 * by isTds into a RecyclerView and switches between the progress view and the content view. It
 * reloads the list after API responses. As the tax dialog's listener, it passes a newly created
 * tax id to the fragment. Its fields are assigned after construction, and the null-safe calls turn
 * each step into a no-op while a field is unset.
 */
package com.zoho.invoice.modules.transactions.common.create.handlers

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.database.CommonDatabaseAccessor
import com.zoho.invoice.modules.taxes.model.Tax
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment
import com.zoho.zsm.R
import app.databinding.TaxListBinding
import database.DatabaseAccessor

class TdsTcsTaxHandler(
    context: BaseActivity
) : TdsTcsTaxDialogHandler.TaxDialogListener, ApiResponseListener {

    val context: Context = context
    var tdsTcsTaxBinding: TaxListBinding? = null
    var taxDialog: BottomSheetDialog? = null
    var apiController: ZIApiController? = null
    var isTds: Boolean = false
    var taxFragment: BaseTransactionsFragment? = null

    /**
     * The progress view and the content view are always shown in opposition, so exactly one of the
     * two is visible.
     */
    fun setProgressVisible(visible: Boolean) {
        if (visible) {
            tdsTcsTaxBinding?.progressLayout?.progressView?.visibility = View.VISIBLE
            tdsTcsTaxBinding?.contentView?.visibility = View.GONE
        } else {
            tdsTcsTaxBinding?.progressLayout?.progressView?.visibility = View.GONE
            tdsTcsTaxBinding?.contentView?.visibility = View.VISIBLE
        }
    }

    fun loadTaxList() {
        val accessor = DatabaseAccessor(context.applicationContext)
        // The table is "tds_taxes" when isTds is true and "tcs_taxes" otherwise. If the result is
        // not an ArrayList, the safe cast gives null and the current adapter is kept.
        val allTaxes = CommonDatabaseAccessor.getDataList(
            accessor,
            if (isTds) "tds_taxes" else "tcs_taxes",
            null, null, null, null, null, null
        ) as? ArrayList<*>
        allTaxes?.let { data ->
            @Suppress("UNCHECKED_CAST")
            val taxes = data as ArrayList<Tax>
            tdsTcsTaxBinding?.taxRecyclerView?.adapter = TaxListAdapter(taxes)
        }
    }

    override fun handleNetworkError(errorCode: Int, errorMessage: String?) {
        taxFragment?.handleNetworkError(errorCode, errorMessage)
    }

    override fun notifyErrorResponse(
        requestId: Int?,
        response: Any?,
        requestTag: String
    ) {
        // The response must be a ResponseHolder, or this cast throws a ClassCastException; the
        // progress view is hidden after the fragment reports the error.
        val holder = response as ResponseHolder
        taxFragment?.handleNetworkError(holder.errorCode, holder.message)
        setProgressVisible(false)
    }

    override fun notifySuccessResponse(requestedAPI: Int?, response: Any?) {
        val holder = response as ResponseHolder
        // Request 505 only reloads the list. Request 46 also asks the fragment to reload taxes
        // with a null id. For any other id, the progress view is left as it is.
        if (requestedAPI == 505) {
            loadTaxList()
            setProgressVisible(false)
        } else if (requestedAPI == 46) {
            loadTaxList()
            taxFragment?.setTaxIdAndLoadTaxes(null, isTds)
            setProgressVisible(false)
        }
    }

    /**
     * The new tax's id is handed to the fragment before the dialog closes.
     */
    override fun onTaxCreated(taxId: String?) {
        taxFragment?.setTaxIdAndLoadTaxes(taxId, isTds)
        taxDialog?.dismiss()
    }

    /**
     * As an inner class, the adapter can reach the enclosing handler, which each row's menu
     * listener receives.
     */
    inner class TaxListAdapter(
        val taxList: ArrayList<Tax>
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        inner class TaxViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val taxNameView: TextView = view.findViewById(R.id.tax_name)
            val taxPercentageView: TextView = view.findViewById(R.id.tax_percentage)
            val taxSpecificTypeView: TextView = view.findViewById(R.id.tax_specific_type)
            val moreOptionView: ImageView = view.findViewById(R.id.more_option)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val itemView = inflater.inflate(R.layout.tds_tcs_tax_list_item, parent, false)
            return TaxViewHolder(itemView)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val viewHolder = holder as TaxViewHolder
            val tax = taxList[position]
            // The percentage is followed by a space and a percent sign; for example, a value of 5
            // shows as "5 %".
            val percentage = "${tax.tax_percentage} %"

            viewHolder.taxNameView.text = tax.tax_name
            viewHolder.taxPercentageView.text = percentage
            viewHolder.taxSpecificTypeView.text = tax.tax_specific_type_formatted
            // A new listener is attached on every bind, so a recycled row always acts on the tax
            // it currently shows.
            viewHolder.moreOptionView.setOnClickListener(TaxPopupMenuListener(this@TdsTcsTaxHandler, tax))
        }

        override fun getItemCount() = taxList.size
    }
}
