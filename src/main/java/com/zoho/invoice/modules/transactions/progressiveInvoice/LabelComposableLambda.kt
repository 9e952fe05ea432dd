/*
 * Binds a label and an amount to the fragment, so that its AmountRow can be passed around as a
 * composable lambda and drawn later.
 */
package com.zoho.invoice.modules.transactions.progressiveInvoice

import androidx.compose.runtime.Composable

internal class LabelComposableLambda(
    private val fragment: ConvertToProgressInvFragment,
    private val label: String,
    private val value: Double,
): @Composable () -> Unit {

    @Composable
    override fun invoke() {
        fragment.AmountRow(label, value)
    }

}
