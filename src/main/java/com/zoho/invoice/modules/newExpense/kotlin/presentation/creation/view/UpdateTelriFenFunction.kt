/*
 * Draws the selected reporting tags for a line item. An empty list shows the placeholder and hides
 * the flex box. Otherwise the flex box is rebuilt with one chip per tag, followed by an edit chip
 * that opens the tag bottom sheet.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import android.view.View
import com.zoho.invoice.modules.reportingTags.kotlin.data.network.model.SelectedReportingTag
import databinding.TagEditChipBinding
import telrifen.ReportingTagViewHelper

class UpdateTelriFenFunction(private val receiver: ExpenseLineItemFragment) : Function1<List<SelectedReportingTag>, Unit>  {
    override fun invoke(p0 : List<SelectedReportingTag>) {
        receiver.binding?.apply {
            val noTags = p0.isEmpty()
            telriFenPlaceholder.root.visibility =
                if (noTags) View.VISIBLE else View.GONE
            tagsFlexBox.visibility = if (noTags) View.GONE else View.VISIBLE
            if (!noTags) {
                // Clears earlier chips first, so repeated calls don't pile up duplicates.
                tagsFlexBox.removeAllViews()
                p0.forEach { tag ->
                    ReportingTagViewHelper.addTag(tagsFlexBox, receiver.mActivity, tag)
                }

                // The state is read once here, so the edit chip opens the sheet with the state as
                // it was when the tags were drawn, not at click time.
                val state = receiver.viewModel.uiState.value
                TagEditChipBinding.inflate(receiver.layoutInflater, tagsFlexBox).let { tagBinding ->
                    val view = tagBinding.root
                    view.setOnClickListener {
                        receiver.openTelriFenBottomSheet(state)
                    }

                    // Appended after the tag chips, so the edit chip comes last.
                    tagsFlexBox.addView(view)
                }
            }
        }
    }
}
