/*
 * Applies a sort chosen in another fragment to the transaction list. The result's ListSortDetails
 * sets the presenter's sort and becomes the default of the selected filter, and only then does the
 * list reload and the sort icon update.
 */
package com.zoho.invoice.modules.common.details.transactionList

import android.os.Build
import android.os.Bundle

import androidx.fragment.app.FragmentResultListener

import com.zoho.invoice.modules.common.list.ListSortDetails

import java.io.Serializable

class TransactionSortResultListener(private val fragment: TransactionListFragment) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        if (result.containsKey("list_sort_detials")) {
            // API 33 and above use the typed getSerializable; older versions cast the untyped
            // value, so a value of another type yields null.
            val serializable: Serializable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                result.getSerializable("list_sort_detials", ListSortDetails::class.java)
            } else {
                result.getSerializable("list_sort_detials") as? ListSortDetails
            }
            val listSortDetails: ListSortDetails? = serializable as? ListSortDetails
            // A missing or unreadable entry sets both sort fields to null, and that null is also
            // stored as the filter's default.
            fragment.mPresenter.sortOrder = listSortDetails?.sortOrder
            fragment.mPresenter.sortColumn = listSortDetails?.sortColumn
            // Store the chosen sort as the default for the currently selected transaction type
            val position = fragment.mPresenter.selectedIndex
            fragment.mPresenter.filters?.get(position)?.defaultSortColumn = fragment.mPresenter.sortColumn
            fragment.mPresenter.filters?.get(position)?.defaultSortOrder = fragment.mPresenter.sortOrder
            fragment.mPresenter.reload()
            fragment.updateSortIcon()
        }
    }
}
