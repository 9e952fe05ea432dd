/*
 * On save, writes the placed columns to the database on the IO dispatcher and records an analytics
 * event. It then posts a fragment result and dismisses the fragment. The result and dismiss happen
 * even when nothing was saved, and they do not wait for the database write to finish.
 */
package com.zoho.invoice.modules.common.list.customization

import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.invoice.util.StringUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ListCustomizationSaveClickListener(
    private val fragment: ListCustomizationFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        val viewModel = fragment.getViewModel()
        // Only columns placed in a slot are saved
        val columns = viewModel.mutableUiState.value.columns?.filter {
            StringUtils.isValidPosition(it.position)
        }
        if (StringUtils.hasColumns(columns)) {
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.mEntityListColumnRepo.mDatabaseAccessor.saveColumns(ArrayList(columns.orEmpty()))
            }
            // The analytics map goes from slot key to column value; if two columns share a
            // position, the later one overwrites the earlier.
            val eventProperties = columns.orEmpty().associateTo(HashMap()) {
                it.position.orEmpty() to it.value
            }
            AnalyticsTracker.trackEvent(
                "list_field_customization",
                viewModel.entityName,
                eventProperties
            )
        }
        fragment.parentFragmentManager.setFragmentResult(
            "list_column_customization_saved",
            bundleOf()
        )
        fragment.dismiss()
    }
}
