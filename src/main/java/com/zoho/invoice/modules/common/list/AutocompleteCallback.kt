package com.zoho.invoice.modules.common.list

import com.zoho.finance.model.autocomplete.AutocompleteObject
import com.zoho.invoice.handler.common.AutocompleteField
import dialog.BundleKeys

class AutocompleteCallback(val filter: ListFilter, val handler: ActivityDialogHandler) :
    AutocompleteField.AutocompleteListener {
    override fun onReset() {
    }

    /**
     * Clearing empties the filter value, while onReset leaves it unchanged.
     */
    override fun onCleared() {
        filter.filterValue = ""
    }

    override fun onItemSelected(autocompleteObject: AutocompleteObject) {
        val dialogHandler = handler
        val listPresenter = dialogHandler.listDataPresenter
        // The inbox vendor filter stores the display text, and every other filter stores the id.
        filter.filterValue = if (listPresenter.entity == "inbox" && filter.viewId.equals("inbox_vendor_autocomplete")) autocompleteObject.text else autocompleteObject.id
        if (listPresenter.entity == "time_entries" &&
            (filter.viewId.equals("project_autocomplete"))
        ) {
            // The task list is reloaded for the chosen project only when a task_name field exists.
            // A null project id is sent as an empty string.
            var index = dialogHandler.getIndexOf("task_name")
            if (index != null) {
                val projectId = autocompleteObject.id
                val additionalParams = hashMapOf<String, Any?>()
                additionalParams[BundleKeys.TASK_ID] = index

                listPresenter.mAPIRequestController.sendRequest(
                    114,
                    projectId ?: "", additionalParams = additionalParams
                )
                dialogHandler.updateSelection(index, true, false)
            }
        }
    }
}
