/*
 * Builds the range picker's headline from the state's current start and end selections as one line
 * of the form "start - end", with each date as MM/dd/yyyy. An end that is not yet selected, or
 * whose formatting throws, shows a localized placeholder instead, so both halves always have text.
 * The state is read during composition, so the headline is drawn again whenever the selection
 * changes.
 */
package com.zoho.finance.core.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DateRangePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.finance.attachments.ui.SubmissionResultConsumer
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.zsm.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

@OptIn(ExperimentalMaterial3Api::class)
class DateRangeLabelContent(private val state: DateRangePickerState) {
    @Composable
    operator fun invoke() {
        // Both placeholders are resolved up front, so the let and catch branches below only return
        // plain strings.
        val defaultStartDate = stringResource(R.string.zf_core_start_date)
        val defaultEndDate = stringResource(R.string.zf_core_end_date)
        
        val startDateLabel = state.selectedStartDateMillis?.let { millis ->
            try {
                // The formatter uses UTC because the picker's millis mark UTC midnight of the
                // chosen day. In a zone at UTC-5 that instant would fall at 19:00 on the previous
                // day and show the wrong date.
                SimpleDateFormat("MM/dd/yyyy", Locale.getDefault())
                    .apply { timeZone = TimeZone.getTimeZone("UTC") }
                    .format(Date(millis))
            } catch (e: Exception) {
                // Reports the failure only when non-fatal logging is switched on, then falls back to the label
                val appDelegate = BaseAppDelegate.instance
                // When BaseAppDelegate.instance is null, nothing is reported and only the
                // placeholder is returned.
                if (appDelegate != null && appDelegate.isNonFatalLoggingEnabled) {
                    SubmissionResultConsumer.recordNonFatal(AppticsNonFatals, e, "throwable", e, null)
                }
                defaultStartDate
            }
        } ?: defaultStartDate

        // The end date gets the same formatting and fallback as the start. Until the user picks an
        // end date, this half shows the end placeholder.
        val endDateLabel = state.selectedEndDateMillis?.let { millis ->
            try {
                SimpleDateFormat("MM/dd/yyyy", Locale.getDefault())
                    .apply { timeZone = TimeZone.getTimeZone("UTC") }
                    .format(Date(millis))
            } catch (e: Exception) {
                val appDelegate = BaseAppDelegate.instance
                if (appDelegate != null && appDelegate.isNonFatalLoggingEnabled) {
                    SubmissionResultConsumer.recordNonFatal(AppticsNonFatals, e, "throwable", e, null)
                }
                defaultEndDate
            }
        } ?: defaultEndDate

        Column(
            modifier = Modifier.padding(start = dimensionResource(R.dimen.zf_core_24dp),
                top = dimensionResource(R.dimen.zf_core_2dp),
                end = dimensionResource(R.dimen.zf_core_12dp),
                bottom = dimensionResource(R.dimen.zf_core_12dp)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Example: with only a start picked, the line reads the formatted start, a dash, and
            // then the end-date placeholder.
            Text(
                text = "${startDateLabel} - ${endDateLabel}",
                color = colorResource(R.color.zf_core_primary_text))
        }
    }
}
