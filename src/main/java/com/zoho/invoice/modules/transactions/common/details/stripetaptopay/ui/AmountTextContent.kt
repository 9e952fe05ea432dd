/*
 * Recomposition callback that redraws AmountRow with the captured amount and currency strings. It
 * ignores the flags argument and passes the stored changed mask with its force bit set.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zoho.invoice.modules.transactions.common.details.stripetaptopay.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.functions.Function2

class AmountTextContent(
    val amount: String,
    val currency: String,
    val changed: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, unusedFlags: Int) {
        StripeTapToPayScreenKt.AmountRow(amount, currency, composer, updateChangedFlags(changed or 1))
    }
}
