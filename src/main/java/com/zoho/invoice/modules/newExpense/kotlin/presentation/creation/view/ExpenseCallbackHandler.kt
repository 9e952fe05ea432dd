package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import com.zoho.finance.imageLoader.ImageLoadResult
import com.zoho.invoice.ui.ExpenseDetailsFragment

/**
 * Image-load results of the expense details screen. Mode 1 is the receipt thumbnail: whatever the
 * result, the loading spinner gives way to the thumbnail (and its document count badge).
 */
class ExpenseCallbackHandler(private val fragment: ExpenseDetailsFragment, private val mode: Int) : (ImageLoadResult) -> Unit {

    override fun invoke(result: ImageLoadResult) {
        when (mode) {
            1 -> if (fragment.isAdded) fragment.setAttachmentThumbnailLoading(false)
        }
    }
}
