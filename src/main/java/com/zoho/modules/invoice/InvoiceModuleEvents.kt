package com.zoho.modules.invoice

import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.zoho.modules.invoice.viewmodel.MultiSelectEntityState
import com.zoho.modules.invoice.viewmodel.MultiSelectViewModel
import com.zoho.modules.invoice.viewmodel.UIState

/**
 * The bulk action bar of a list in selection mode. It is built for the current selection, shows its
 * actions in [insetLayout] and reports what they did back to the list.
 */
class InvoiceModuleEvents(
    val activity: AppCompatActivity,
    insetLayout: LinearLayout?,
    val selectedIds: ArrayList<String>,
    val viewModel: MultiSelectViewModel,
    private val onActionCompleted: (String, ArrayList<String>) -> Unit,
    private val onActionFailed: (String) -> Unit,
    val availableActions: ArrayList<String>,
    private val onApprovalAction: (String) -> Unit,
    private val clearSelection: () -> Unit,
) {

    /** The bar and the row its buttons are added to (the inset layout is both). */
    class Bar(val rootLayout: LinearLayout, val content: LinearLayout)

    val binding: Bar? = insetLayout?.let { Bar(it, it) }

    val analytics: InvoiceModuleStability? = InvoiceModuleStability()

    init {
        // The selection goes to the view model, whose state the bar is built from and its actions send.
        viewModel.entityState.value = MultiSelectEntityState("invoices")
        viewModel.selectedMonth.value = (viewModel.selectedMonth.value ?: UIState()).copy(
            module = "invoices", entityIdKey = "invoice_id", selectedIDs = ArrayList(selectedIds))
        observerActions()
    }

    /** While an action runs, the bar's buttons take no taps. */
    fun setLoading(loading: Boolean) {
        val content = binding?.content ?: return
        for (i in 0 until content.childCount) content.getChildAt(i).isEnabled = !loading
    }

    /** After [action], only [remainingIds] stay selected; an empty selection ends selection mode. */
    fun onSelectionUpdated(action: String, remainingIds: ArrayList<String>) {
        onActionCompleted(action, remainingIds)
        if (remainingIds.isEmpty()) clearSelection()
    }

    fun onMessage(message: String) = onActionFailed(message)

    /** An approval button ("submit" or "approve") was tapped: the bar waits while the list runs it. */
    fun onApprovalActionClicked(action: String) {
        setLoading(true)
        onApprovalAction(action)
    }

    /** Invoice numbers of [ids] are not held by the bar; rows fall back to the entity id. */
    fun resolveInvoiceNumbers(ids: List<String>): Map<String, String> = emptyMap()
}
