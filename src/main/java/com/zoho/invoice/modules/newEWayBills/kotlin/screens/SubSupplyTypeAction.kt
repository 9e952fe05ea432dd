/*
 * Returns a click action that opens the common spinner bottom sheet for entity, passing a sub
 * supply type.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.screens

import android.content.Context
import com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.EWayBillUiState
import com.zoho.zsm.R

fun SubSupplyTypeAction(
    context: Context,
    entity: String,
    uiState: EWayBillUiState,
): Function0<Unit> {

    return {
        // Takes the ewaybill's own value first, then the supply info's, then the string resource.
        // The value is read on each click, not when the action is built.
        val subSupplyType =
            uiState.ewayBillDetailObj?.ewaybill?.subSupplyType
                ?: uiState.supplyInfo?.subSupplyType
                ?: context.getString(R.string.transaction_sub_type_supply_key)

        showCommonSpinnerBottomSheet(
            context,
            entity,
            subSupplyType
        )
    }
}
