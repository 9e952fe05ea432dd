/*
 * Wraps the Material 3 date pickers in dialogs, one for a single date and one for a range. Each
 * creates its picker state in composition and passes that state to a confirm-button lambda class
 * together with the selection and dismiss callbacks. The dismiss button gets only onDismiss. The
 * single-date dialog takes its accent colour from a theme attribute, while the range dialog uses
 * the Material primary colour and leaves the picker body to DatePickerDialogContent.
 */
package com.zoho.finance.core.ui.components

import android.util.TypedValue
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.material3.rememberDateRangePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import com.zoho.zsm.R
import java.util.TimeZone

/**
 * Single-date dialog; with no initial value the current local date is preselected, so confirming without
 * a tap still yields today.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SingleDatePickerDialog(
    onDateSelected: (Long?) -> Unit,
    onDismiss: () -> Unit,
    initialMillis: Long?
) {

    // The current instant is moved by the local zone offset so it falls on the local calendar day
    // in the picker's UTC-based millis. Example: at UTC+5:30 the offset is 19,800,000 ms, so 20:00
    // UTC becomes 01:30 on the next day, which matches the local date.
    val state = rememberDatePickerState(
        initialSelectedDateMillis = initialMillis ?: System.currentTimeMillis().let { it + TimeZone.getDefault().getOffset(it) }
    )
    val context = LocalContext.current
    // Colour resource the current theme assigns to action buttons
    val typedValue = TypedValue()
    // resolveRefs is true, so typedValue.resourceId holds the colour resource that the attribute
    // points to, and colorResource below loads it by that id.
    context.theme.resolveAttribute(R.attr.actionButtonColor, typedValue, true)

    val pickerColors = DatePickerDefaults.colors(
        containerColor = colorResource(id = R.color.zf_core_white),
        titleContentColor = colorResource(id = typedValue.resourceId),
        selectedDayContainerColor = colorResource(id = typedValue.resourceId),
    )

    // Both button lambdas are called directly with the current composer and a changed-flags value
    // of 0.
    DatePickerDialog(
        onDismissRequest = onDismiss,
        confirmButton = { DatePickerDialogButtonLambda(onDateSelected, state, onDismiss, context)(currentComposer, 0) },
        dismissButton = { TextButtonLambda(onDismiss, context)(currentComposer, 0) },
        colors = pickerColors
    ) {
        // The dialog and the picker receive the same pickerColors, so their container and title
        // colours match.
        DatePicker(state = state, colors = pickerColors)
    }
}
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DateRangePickerDialog(
    onDismiss: () -> Unit,
    onDateRangeSelected: (Pair<Long?, Long?>) -> Unit,
    startMillis: Long?,
    endMillis: Long?
) {
    // A null start or end leaves that end of the range unselected when the dialog first appears.
    val state = rememberDateRangePickerState(
       initialSelectedStartDateMillis = startMillis,
        initialSelectedEndDateMillis = endMillis,
    )

    val context = LocalContext.current
    val colorVal = colorResource(id = R.color.white)
    // The primary colour is used both as the title colour and as the text colour of selected days.
    val actionColor = MaterialTheme.colorScheme.primary

    DatePickerDialog(
        onDismissRequest = onDismiss,
        confirmButton = { DateRangePickerButtonLambda(onDateRangeSelected, state, onDismiss, context)(currentComposer, 0) },
        dismissButton = { ContextTextButtonLambda(onDismiss, context)(currentComposer, 0) },
        colors = DatePickerDefaults.colors(containerColor = colorVal, titleContentColor = MaterialTheme.colorScheme.primary, selectedDayContentColor = actionColor)) {
            // with() makes the dialog's column the receiver of the extension invoke. The content
            // shares this state with the confirm button and applies its own picker colours.
            with(DatePickerDialogContent(context, state)) { invoke() }

    }
}
