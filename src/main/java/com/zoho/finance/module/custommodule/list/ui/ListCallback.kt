/*
 * Implements a single no-argument callback whose behaviour is chosen by caseIndex, with the two
 * untyped captures being cast to match the chosen case. Case 0 forwards a record's id to an
 * item-click handler. Every other index reconfigures a ListFragment for a new entity by rewriting
 * its arguments, resetting and reloading presenter state, rebuilding the list decorations, and
 * then either querying or installing a fresh adapter.
 */
package com.zoho.finance.module.custommodule.list.ui

import com.zoho.invoice.modules.common.list.ListFragment
import com.zoho.invoice.modules.common.list.ListFragmentAdapter

import dialog.BundleKeys
import records.ActionItemHolder
import entity.EntityUtils

// Shared callback: case 0 opens a record, any other case switches the list to a new entity.
class ListCallback(
    private val caseIndex: Int,
    private val firstCapture: Any,
    private val secondCapture: Any,
) : Function0<Unit> {

    override fun invoke() {
        when (caseIndex) {
            0 -> {
                // The captures must match caseIndex; pairing index 0 with a fragment and a string
                // throws ClassCastException at these casts.
                val onListItemClick = firstCapture as ItemClickHandler
                val record = secondCapture as ActionItemHolder

                onListItemClick(record.moduleRecordId)
            }

            else -> {
                val composeFragment = firstCapture as ListFragment
                val newEntity = secondCapture as String

                // Any existing selection is cleared first, so ids that were chosen under the old
                // entity are not carried over.
                if (composeFragment.mListPresenter.isSelectedIDsNotEmpty()) {
                    composeFragment.clearSelection()
                }

                // If the fragment has no arguments bundle, both edits are skipped and the
                // presenter later receives null.
                composeFragment.arguments?.putString("entity", newEntity)
                composeFragment.arguments?.remove(BundleKeys.ENTITY_SPECIFIC_ARGUMENT)

                // Filter and sort state is reset before the presenter reads the updated arguments,
                // and the saved state is restored only after the content URI has been updated for
                // the new entity.
                composeFragment.mListPresenter.resetFilterAndSortState()
                composeFragment.mListPresenter.getIntentValues(composeFragment.arguments)
                composeFragment.mListPresenter.updateContentUri()

                composeFragment.restoreFilterAndSortState()

                composeFragment.setupFilterHeader(true)
                composeFragment.updateEmptyView(false)

                composeFragment.binding?.recyclerView?.apply {
                    // Removing index 0 repeatedly until the count reaches zero empties the list of
                    // decorations. With three decorations this takes three removals, leaving only
                    // the decoration added for newEntity.
                    while (itemDecorationCount > 0) {
                        removeItemDecorationAt(0)
                    }
                }

                composeFragment.addListDecoration(newEntity)

                // When checkPageContext is true, the query is started, the progress bar is kept
                // visible, and the data is refreshed. Otherwise the cursor adapter is dropped, a
                // new adapter is installed, and the stored filter position is reapplied.
                if (composeFragment.mListPresenter.checkPageContext()) {
                    composeFragment.mListPresenter.startAsyncQuery()
                    composeFragment.mListPresenter.canHideProgressBar = false
                    composeFragment.refreshOrShowOffline()
                } else {
                    composeFragment.cursorAdapter = null
                    composeFragment.binding?.recyclerView?.adapter =
                        ListFragmentAdapter(composeFragment)
                    composeFragment.applyFilterPosition(composeFragment.mListPresenter.selectedFilterPosition)
                }

                // These calls run after both branches.
                composeFragment.setupTaxAutomation()
                EntityUtils.trackScreenView(newEntity)
            }
        }
    }
}
