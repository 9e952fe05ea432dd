/*
 * Wraps one paged lookup record and its column headers as a composable lambda that draws the
 * record as a row through LookupItemRow.
 */
package com.zoho.finance.module.custommodule.creation.ui

import androidx.compose.runtime.Composable
import app.lookup.LookupHeader
import com.zoho.finance.module.custommodule.common.paging.FieldOptionPagingItem

internal class RecordRowLambda(
    private val record: FieldOptionPagingItem,
    private val headers: List<LookupHeader>,
    private val changed: Int
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        LookupItemRow(record, headers)
    }
}
