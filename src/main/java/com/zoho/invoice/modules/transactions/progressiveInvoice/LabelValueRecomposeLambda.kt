/*
 * Wraps one showLabelValueRow call as a (Composer, Int) function object; the label and value are
 * fixed at construction, so each instance draws the same row every time it runs.
 */
package com.zoho.invoice.modules.transactions.progressiveInvoice

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

class LabelValueRecomposeLambda(
    private val fragment: ProgressInvoiceFragment,
    private val label: String,
    private val value: String,
    private val changedFlags: Int
) : Function2<Composer?, Int, Unit> {
    private val content: @Composable () -> Unit = { with(fragment) {
        showLabelValueRow(label = label, value = value)
    } }

    @Suppress("UNCHECKED_CAST") // a composable lambda is compiled to a (Composer, Int) function
    override fun invoke(p1: Composer?, p2: Int) = (content as (Composer?, Int) -> Unit).invoke(p1, p2)
}
