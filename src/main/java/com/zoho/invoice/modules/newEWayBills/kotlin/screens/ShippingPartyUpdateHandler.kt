/*
 * Returns a handler that passes the updated shipping party information to onUpdated, then sets
 * isShippingGSTBottomSheetOpened to false.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.screens

import androidx.compose.runtime.MutableState
import com.zoho.invoice.modules.transactions.common.create.handlers.ShippingPartyInformationUI

fun ShippingPartyUpdateHandler(
    onUpdated: (ShippingPartyInformationUI) -> Unit,
    isShippingGSTBottomSheetOpened: MutableState<Boolean>,
): Function1<ShippingPartyInformationUI, Unit> = { ui ->
    onUpdated.invoke(ui)
    isShippingGSTBottomSheetOpened.value = false
}
