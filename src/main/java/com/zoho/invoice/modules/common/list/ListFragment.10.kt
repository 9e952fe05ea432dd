package com.zoho.invoice.modules.common.list

import android.os.Bundle
import attachments2.AttachmentHandler
import attachments2.AttachmentHelper
import com.google.android.material.snackbar.Snackbar
import com.zoho.invoice.modules.transactions.common.create.taxAutomation.exception.handler.InvalidEntitiesHandler
import dagger.hilt.android.AndroidEntryPoint
import databinding.ListFragmentBinding
import dialog.BundleKeys
import tooltip.ToolTipHandler
import app.transactions.InvalidTransactionAction

@AndroidEntryPoint
class ListFragment : ListFragmentBase(), ListScreenView, ListCursorAdapter.CursorAdapterListener, AttachmentHandler.AttachmentUploaderListener, ListCursorAdapter.CursorAdapterSelectionListener, ListCursorAdapter.CursorAdapterClickListener, ToolTipHandler.ActionListener, AttachmentHelper.AttachmentCallback, ListCursorAdapter.CursorAdapterSortListener {

    lateinit var mListPresenter: ListPresenter

    var cursorAdapter: ListCursorAdapter? = null

    var activityResultHandler: AttachmentHandler? = null

    var binding: ListFragmentBinding? = null

    var snackbar: Snackbar? = null

    var taxAutomationHandler: InvalidEntitiesHandler? = null

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // 42 and 43 are the permission requests raised by the attachment handler
        if (requestCode == 42 || requestCode == 43)
            activityResultHandler?.handlePermissionResult(requestCode, binding?.root)
        // The superclass still gets every result, including the two handled above.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        // A null adapter means the list was never set up, so there is nothing to refresh or reload
        // on resume.
        if (cursorAdapter != null) {
            // Invalid transactions are requested again before the list reloads, using the query
            // parameters of the handler's own entity type.
            taxAutomationHandler?.let {
                it.viewModel.handleAction(
                    InvalidTransactionAction.FetchInvalidTransactions(
                        it.entityType.getQueryParams()
                    )
                )
            }
            reloadList()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // mListPresenter is lateinit, so state can be saved before it is set; in that case nothing
        // of the list is saved, not even the attachment handler state.
        if (::mListPresenter.isInitialized) {
            mListPresenter.apply {
                outState.putSerializable(BundleKeys.search_param,
                    mSearchParam
                )
                // apply runs even when sortDetails or the column is null, so a null is stored
                // under the key and the previous entry is overwritten.
                sortDetails?.sortColumn.apply {
                    outState.putSerializable("sort_column", this)
                }
                sortDetails?.sortColumnName.apply {
                    outState.putSerializable("sort_column_name", this)
                }
                sortDetails?.sortOrder.apply {
                    outState.putSerializable("sort_order", this)
                }
                outState.putSerializable("eWayBillFilterDetails",
                    eWayBillsFilterValues
                )
                // A missing count is saved as an empty string rather than left out, so the key is
                // always written.
                outState.putString("no_of_items_need_to_count",
                    noOfItemsNeedToCount ?: ""
                )
                outState.putStringArrayList("selected_id",
                    selectedIDs
                )
                outState.putString("entity", entity)
                activityResultHandler?.saveState(outState)
            }
        }
    }
}
