/*
 * Renders a transaction's shipping party details inside the app's Compose surface theme and passes
 * the fragment on to the composable.
 */
package com.zoho.invoice.modules.transactions.common.create

import androidx.compose.runtime.Composable
import com.zoho.invoice.model.transaction.Details
import theme.ComposeTheme

class TransactionDetailsContent(
    private val details: Details,
    private val fragment: BaseTransactionsFragment
) {
    @Composable
    fun Content() {
        ComposeTheme.SurfaceComponent(false) {
            ShippingPartyInfoComposable(details = details, fragment)
        }
    }
}
