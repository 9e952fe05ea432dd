/*
 * Wraps the fragment's showItemDetails header composable as a plain (Composer, Int) function
 * object, so a caller can invoke it directly with a composer and changed flags.
 */
package com.zoho.invoice.modules.transactions.progressiveInvoice

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

class ItemDetailsRecomposeLambda(
    private val fragment: ProgressInvoiceFragment,
    private val changedFlags: Int
) : Function2<Composer?, Int, Unit> {
    private val content: @Composable () -> Unit = { with(fragment) {
        showItemDetails()
    } }

    @Suppress("UNCHECKED_CAST") // a composable lambda is compiled to a (Composer, Int) function
    override fun invoke(p1: Composer?, p2: Int) = (content as (Composer?, Int) -> Unit).invoke(p1, p2)
}
