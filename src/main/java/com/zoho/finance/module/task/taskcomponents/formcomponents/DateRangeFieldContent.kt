/*
 * Holds a date-range label, text and click and clear handlers. When invoked with a Composer, it
 * draws dateRangeField with them, using the stored changedFlags rather than the incoming changed
 * value.
 */
package com.zoho.finance.module.task.taskcomponents.formcomponents

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class DateRangeFieldContent(
    private val dateRangeLabel: String?,
    private val dateRangeText: String?,
    private val onDateRangeClick: () -> Unit,
    private val onClearDateRangeClick: () -> Unit,
    private val changedFlags: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // changedFlags or 1 marks the call as forced, so dateRangeField recomposes even when its
        // arguments compare equal.
        val field: @Composable () -> Unit = { dateRangeField(dateRangeLabel, dateRangeText, onDateRangeClick, onClearDateRangeClick) }
        (field as (Composer, Int) -> Unit).invoke(composer, updateChangedFlags(changedFlags or 1))
    }
}
