/*
 * Runs the scroll-to-bottom and balloon sequence on the main dispatcher, so background coroutines
 * can call it.
 */
package com.zoho.invoice.modules.transactions.common.create

import app.databinding.TaxOverrideViewHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun BaseTransactionsFragment.educateTaxOverrideOnMain(view: TaxOverrideViewHolder?) {
    withContext(Dispatchers.Main) {
        scrollToBottomAndShowInfo(view)
    }
}
