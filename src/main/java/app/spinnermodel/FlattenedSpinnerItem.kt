package app.spinnermodel

import com.zoho.invoice.modules.newExpense.kotlin.domain.model.spinner.SpinnerListItem

/** A spinner list item with the depth it sits at in the grouped list. */
data class FlattenedSpinnerItem(val item: SpinnerListItem, val depth: Int)
