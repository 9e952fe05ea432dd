/*
 * Turns each AutoCompleteUiState emitted to the bottom sheet into view changes. First it picks the
 * loading indicator: the full-screen loading layout on the first emission, and the search bar's
 * progress afterwards. Then it shows either the empty state or a freshly built list adapter. It
 * reads and clears the sheet's isFirstLoad flag.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.fragment.autocomplete

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import callbacks.AutoCompleteAdapter
import com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.AutoCompleteUiState
import com.zoho.zsm.R
import kotlinx.coroutines.flow.FlowCollector

class UpdateDisplayCollector(private val sheet: EWayBillAutoCompleteBottomSheet) : FlowCollector<AutoCompleteUiState> {

    override suspend fun emit(value: AutoCompleteUiState) {
        // The first emission counts as loading even when loadState says otherwise.
        val isLoading = value.loadState.isLoading || sheet.isFirstLoad
        // Only the first load uses the full-screen loading layout; later loads show progress in the search bar
        if (!sheet.isFirstLoad && sheet.binding?.loadingLayout?.root?.visibility != View.VISIBLE) {
            sheet.binding?.searchLayout?.setSearchLoading(isLoading)
        } else {
                if (isLoading) {
                    sheet.binding?.loadingLayout?.root?.visibility = View.VISIBLE
                    sheet.binding?.progressView?.visibility = View.GONE
                } else {
                    // Hiding is posted to the RecyclerView's queue, so it happens after this
                    // emission's adapter setup below.
                    sheet.binding?.recyclerView?.post {
                        sheet.binding?.loadingLayout?.root?.visibility = View.GONE
                        sheet.binding?.progressView?.visibility = View.VISIBLE
                    }
                }
                sheet.isFirstLoad = false
        }

        val namesList = value.result?.autoCompleteResults

        // Only a non-null empty list shows the empty state; a null result goes to the else branch
        // and leaves the RecyclerView with a null adapter.
        if (namesList?.isEmpty() == true) {
            sheet.binding?.recyclerView?.visibility = View.GONE
            sheet.binding?.emptyState?.root?.visibility = View.VISIBLE
            sheet.binding?.emptyState?.imageView?.setImageDrawable(ContextCompat.getDrawable(sheet.mActivity, R.drawable.ic_zb_common_empty_state))
            sheet.binding?.emptyState?.textView?.text = sheet.getString(R.string.no_result_found)
        } else {
            sheet.binding?.recyclerView?.apply {
                // Each emission builds a new layout manager and adapter, so the whole list is
                // rebuilt.
                layoutManager = LinearLayoutManager(sheet.requireContext())
                adapter = namesList?.let {
                    // The sheet is passed as the DetailsListener, so item taps reach
                    // onDetailsSelected.
                    AutoCompleteAdapter(
                        sheet.mActivity,
                        it,
                        sheet.entity ?: "",
                        sheet.searchQuery?: "",
                        sheet.contactId ?: "",
                        sheet.locationId?:"",
                        sheet
                    )
                }
                visibility = View.VISIBLE
            }
            sheet.binding?.emptyState?.root?.visibility = View.GONE
        }
    }
}
