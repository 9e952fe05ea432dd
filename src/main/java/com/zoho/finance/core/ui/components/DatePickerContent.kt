/*
 * Supplies a composable body for a column scope that draws a Material 3 DatePicker bound to the
 * given state, with the input mode toggle hidden and the picker scrollable vertically. The
 * container and selected-day text are white, while the title, selected-day fill, today's border
 * and today's text all use the color resource that ThemeColorResolver picks for the context.
 */
package com.zoho.finance.core.ui.components

import android.content.Context
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.zoho.zsm.R
import theme.ThemeColorResolver

class DatePickerContent(
    private val context: Context,
    private val datePickerState: DatePickerState
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(p1: ColumnScope) {
        DatePicker(
            state = datePickerState,
            modifier = Modifier.verticalScroll(rememberScrollState()),
            colors = DatePickerDefaults.colors(
                containerColor = colorResource(R.color.zf_core_white),
                titleContentColor = colorResource(ThemeColorResolver.resolve(context)),
                selectedDayContentColor = colorResource(R.color.zf_core_white),
                selectedDayContainerColor = colorResource(ThemeColorResolver.resolve(context)),
                todayDateBorderColor =  colorResource(ThemeColorResolver.resolve(context)),
                todayContentColor =  colorResource(ThemeColorResolver.resolve(context))
            ),
            showModeToggle = false
        )
    }
}
