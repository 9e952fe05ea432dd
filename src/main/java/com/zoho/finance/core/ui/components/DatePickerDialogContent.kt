/*
 * Draws a Material 3 range picker bound to a DateRangePickerState that the caller creates and
 * keeps, so the caller can read the chosen range after the dialog closes. The headline reads the
 * same state, so it changes as the user taps days. Most accent colours come from
 * ThemeColorResolver for the given context. White is used for the container and for the text of
 * selected days.
 */
package com.zoho.finance.core.ui.components

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DateRangePicker
import androidx.compose.material3.DateRangePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import com.zoho.zsm.R
import theme.ThemeColorResolver

/**
 * Range picker body used inside the date range dialog, with header and headline supplied by
 * DatePickerTitle and DateRangeLabelContent.
 */
@OptIn(ExperimentalMaterial3Api::class)
class DatePickerDialogContent(private val context: Context, private val state: DateRangePickerState) {
    /**
     * Declared as a ColumnScope extension, so it can only be called with a column as receiver,
     * such as the content lambda of DatePickerDialog; callers enter it with with(instance) {
     * invoke() }.
     */
    @Composable
    operator fun ColumnScope.invoke() {
            // showModeToggle is false, so the picker cannot switch to text input, and the fixed
            // height gives it a bounded size inside the dialog. Days inside the chosen range use
            // the theme colour for their text and the same colour at 12% alpha as their
            // background.
            DateRangePicker(
                state = state,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(dimensionResource(id = R.dimen.zf_core_500dp))
                    .padding(vertical = dimensionResource(R.dimen.zf_size_16dp))
                    .padding(start = dimensionResource(R.dimen.zf_core_6dp), end = dimensionResource(R.dimen.zf_core_2dp)),
                title = { DatePickerTitle(context)() },
                headline = { DateRangeLabelContent(state)() },
                showModeToggle = false,
                colors = DatePickerDefaults.colors(
                    containerColor = colorResource(R.color.zf_core_white),
                    titleContentColor = colorResource(id = ThemeColorResolver.resolve(context)),
                    selectedDayContentColor = colorResource(R.color.zf_core_white),
                    selectedDayContainerColor = colorResource(id = ThemeColorResolver.resolve(context)),
                    todayContentColor = colorResource(id = ThemeColorResolver.resolve(context)),
                    todayDateBorderColor = colorResource(id = ThemeColorResolver.resolve(context)),
                    dayInSelectionRangeContentColor = colorResource(id = ThemeColorResolver.resolve(context)),
                    dayInSelectionRangeContainerColor = colorResource(id = ThemeColorResolver.resolve(context)).copy(alpha = 0.12f),
                )
            )
    }
}
