/*
 * Opens the common spinner bottom sheet keyed doc_type, preselecting the supply info's document
 * type, or the invoice entity string when that is null.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.screens

import android.content.Context
import com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.EWayBillUiState
import com.zoho.zsm.R

class DocTypeLambda(
    private val context: Context,
    private val uiState: EWayBillUiState
) : Function0<Unit> {
    override fun invoke() {
        showCommonSpinnerBottomSheet(context, "doc_type", uiState.supplyInfo?.documentType ?: context.getString(R.string.constant_entity_invoice))
    }
}
