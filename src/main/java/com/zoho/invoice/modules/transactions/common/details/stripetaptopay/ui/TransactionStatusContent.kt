/*
 * Recomposition callback that re-renders the transaction status message through MultiLineText. It
 * uses the stored changed mask with its force bit set and ignores the incoming flags argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zoho.invoice.modules.transactions.common.details.stripetaptopay.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.functions.Function2

class TransactionStatusContent(
    val transactionStatusMessage: String,
    val changed: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, unusedFlags: Int) {
        StripeTapToPayScreenKt.MultiLineText(transactionStatusMessage, composer, updateChangedFlags(changed or 1))
    }
}
