/*
 * Draws each TransporterUiState emitted by the view model into the views of
 * TransporterListBottomSheetFragment. An empty transporter list shows the empty-state image and
 * text. Any other state gets a new TransporterSpinnerAdapter, built with the fragment's selected
 * id and with the fragment as its listener. It reads the fragment's `binding` and
 * `selectedTransporterId` directly, which is why those members are internal.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.fragment.otherdetails

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import callbacks.TransporterSpinnerAdapter
import com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.TransporterUiState
import com.zoho.zsm.R
import kotlinx.coroutines.flow.FlowCollector

internal class TransporterDisplayCollector(
    private val fragment: TransporterListBottomSheetFragment
) : FlowCollector<TransporterUiState> {

    override suspend fun emit(state: TransporterUiState) {
        val list = state.detailObj?.transporterList
        // A null `detailObj` or null list is not treated as empty and goes to the adapter path
        // with a null list.
        if (list?.isEmpty() == true) {
            showEmptyView()
        } else {
            updateRecyclerViewUi(state)
        }
    }

    private fun updateRecyclerViewUi(state: TransporterUiState) {
        fragment.binding?.recyclerView?.run {
            layoutManager = LinearLayoutManager(fragment.requireContext())
            adapter = TransporterSpinnerAdapter(
                fragment.mActivity,
                state.detailObj?.transporterList,
                fragment.selectedTransporterId  ?: "",
                fragment
            )
            isVisible = true
        }
        fragment.binding?.emptyBinding?.rootLayout?.isVisible = false
    }

    private fun showEmptyView() {
        fragment.binding?.recyclerView?.isVisible = false
        fragment.binding?.emptyBinding?.rootLayout?.isVisible = true
        fragment.binding?.emptyBinding?.emptyImage?.setImageDrawable(
            ContextCompat.getDrawable(fragment.mActivity, R.drawable.ic_zb_common_empty_state)
        )
        fragment.binding?.emptyBinding?.emptyText?.text = fragment.getString(R.string.no_result_found)
    }
}
