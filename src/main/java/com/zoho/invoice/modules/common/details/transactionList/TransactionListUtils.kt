/*
 * Static helpers for transaction list details, callable from Java through JvmStatic.
 */
package com.zoho.invoice.modules.common.details.transactionList

import android.content.Context

import androidx.annotation.StringRes

import com.zoho.invoice.model.common.TransactionListDetails

object TransactionListUtils {
    /**
     * Returns only the character count of text; the other arguments play no part.
     */
    @JvmStatic
    fun measureLength(
        text: CharSequence,
        textName: String,
        function: Function1<*, *>,
        functionName: String
    ): Int = text.length

    /**
     * Fills a details entry in place, with the title taken from the string resource and the value
     * stored unchanged.
     */
    @JvmStatic
    fun bindDetails(
        context: Context,
        @StringRes titleResId: Int,
        titleDetails: TransactionListDetails,
        value: String
    ) {
        titleDetails.title = context.getString(titleResId)
        titleDetails.value = value
    }
}
