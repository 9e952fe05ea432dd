/*
 * Recomposition callback for BottomLayout. It calls BottomLayout again inside the captured box
 * scope with the success and enabled flags, the pay-click object and the action handler. The
 * supplied flags are ignored and the stored mask is used with bit 0 set to force recomposition.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zoho.invoice.modules.transactions.common.details.stripetaptopay.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.stripe.android.paymentsheet.paymentdatacollection.polling.di.a_2
import kotlin.jvm.functions.Function2

class BottomLayoutContent(
    val boxScope: BoxScope,
    val isSuccess: Boolean,
    val isEnabled: Boolean,
    val onPayClick: a_2,
    val onAction: (String) -> Unit,
    val changed: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, unusedFlags: Int) {
        val updatedFlags = updateChangedFlags(changed or 1)
        StripeTapToPayScreenKt.BottomLayout(boxScope, isSuccess, isEnabled, onPayClick, onAction, composer, updatedFlags)
    }
}
