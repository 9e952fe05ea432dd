/*
 * Opens a sales person picker as a bottom sheet: names are filtered, sorted and passed in a bundle
 * together with the current selection, and the chosen value comes back through
 * SalesPersonSelectionCallback.
 */
package com.zoho.invoice.modules.transactions.common.create

import android.os.Bundle
import android.view.View
import com.zoho.invoice.handler.spinner.CommonSpinnerBottomSheetHandler
import com.zoho.invoice.model.settings.misc.SalesPerson
import com.zoho.invoice.util.StringUtils
import com.zoho.zsm.R
import dialog.BundleKeys

class SalesPersonClickListener(private val fragment: BaseTransactionsFragment, private val salesPersons: ArrayList<SalesPerson>) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Persons without a name value are dropped before sorting, so the list holds names only.
        val spinnerData = salesPersons.filter {
            StringUtils.hasValue(it.salesperson_name)
        }.sortedWith(SalesPersonNameComparator<SalesPerson>()).map { it.salesperson_name }.toCollection(ArrayList())
        // A missing binding or text gives the string "null" here, since toString on a null
        // receiver returns that string.
        val selectedData = fragment.footerBinding?.initSelection?.text.toString()
        val bundle = Bundle().apply {
            putString("title", fragment.getString(R.string.zb_salespersons))
            putString("selectedFilter", selectedData)
            putStringArrayList(BundleKeys.SPINNER_LIST, spinnerData)
            putString("entity", "sales_person")
        }
        val spinnerHandler = CommonSpinnerBottomSheetHandler(SalesPersonSelectionCallback(fragment)).apply {
            arguments = bundle
        }
        // The handler is stored on the fragment before show, so the fragment keeps a reference to
        // the open sheet.
        fragment.spinnerHandler = spinnerHandler

        spinnerHandler.show(fragment.parentFragmentManager, "common_spinner_bottomsheet")
    }
}
