/*
 * Renders each StatesViewState emission into the sheet's views, switching between an empty-result
 * placeholder and a list. It writes only through the sheet's nullable binding, so emissions after
 * the view is destroyed change nothing.
 */
package com.zoho.invoice.modules.states.java.fragment

import adapter.StateListAdapter
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.zoho.invoice.modules.states.java.viewmodel.StatesViewState
import com.zoho.zsm.R
import kotlinx.coroutines.flow.FlowCollector

internal class StateListCollector(
    private val sheet: StateListBottomSheet
) : FlowCollector<StatesViewState> {

    override suspend fun emit(value: StatesViewState) {

        // A null list fails this check and goes to the else branch, which passes null to the
        // adapter.
        if(value.states?.size == 0){

            sheet.binding?.autocompleteRecyclerView?.visibility = View.GONE
            sheet.binding?.emptyTextLayout?.root?.visibility = View.VISIBLE

            sheet.binding?.emptyTextLayout?.image?.setImageDrawable(
                ContextCompat.getDrawable(
                    sheet.getMActivity(),
                    R.drawable.ic_zb_common_empty_state
                )
            )
            sheet.binding?.emptyTextLayout?.text?.text = sheet.getString(R.string.no_result_found)
        }
        else{
            sheet.binding?.autocompleteRecyclerView?.visibility = View.VISIBLE

            sheet.binding?.autocompleteRecyclerView?.apply {
                // Every non-empty emission installs a new layout manager and adapter, so the list
                // is rebuilt rather than updated in place.
                layoutManager = LinearLayoutManager(sheet.requireContext())
                adapter = StateListAdapter(
                    sheet.getMActivity(),
                    value.states,
                    sheet.selectedFilter ?: "",
                    sheet
                )
            }
            // The placeholder is hidden after the adapter is set, which undoes an earlier
            // empty-result emission.
            sheet.binding?.emptyTextLayout?.root?.visibility = View.GONE

        }
    }
}
