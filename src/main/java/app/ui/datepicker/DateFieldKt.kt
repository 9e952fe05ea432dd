/*
 * Renders a labelled date-and-time input: a bordered row split into a date half and a time half,
 * each drawn by DateSelector as its value or a placeholder, plus a clear icon when it has a value.
 * Tapping the date half goes through DateFieldTapAction with the saveable openDatePicker flag, and
 * while that flag is true a SingleDatePickerDialog is composed with the current date parsed to UTC
 * millis. Tapping the time half goes to onTimeFieldClick instead. DateField keeps no date or time
 * of its own, so shown values change only through params after the caller handles onDateSelected
 * or the clear callbacks.
 */
package app.ui.datepicker

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import com.finance.attachments.ui.SubmissionResultConsumer
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.core.ui.components.IconImage
import com.zoho.finance.core.ui.components.SingleDatePickerDialog
import com.zoho.finance.core.ui.components.SpResources
import com.zoho.finance.core.ui.components.SquareSpacer
import com.zoho.finance.core.ui.components.TextComposables
import com.zoho.zsm.R
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * isError turns the border red and, together with a non-null errorMessage, adds error text under
 * the box; onDateClear and onTimeClear may be null, which leaves their clear icons doing nothing.
 */
@Composable
fun DateField(
    params: DateFieldParams,
    timeZone: String?,
    onDateSelected: (String, String) -> Unit,
    onTimeFieldClick: () -> Unit,
    onDateClear: (() -> Unit)?,
    onTimeClear: (() -> Unit)?
) {
    // Destructuring binds by position through the componentN functions of params, so these seven
    // names must stay in the same order as the properties they receive.
    val (label, dateValue, timeValue, isMandatory, isError, errorMessage, topEndContent) = params
    // rememberSaveable keeps the open flag across activity recreation, so a picker that was open
    // before a rotation is shown again afterwards.
    val openDatePicker = rememberSaveable { mutableStateOf(false) }

    // These locals are read here during composition because the tap actions run later in click
    // handlers, where CompositionLocal values cannot be read.
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    val context = LocalContext.current

    val borderWidth: Dp = dimensionResource(R.dimen.zf_core_1dp)
    val cornerRadius: Dp = dimensionResource(R.dimen.zf_core_10dp)
    val strokeColor = if (isError) {
        colorResource(R.color.zf_core_negative_actions_red)
    } else {
        colorResource(R.color.zf_core_outlined_input_box_border_color)
    }
    val shape: Shape = RoundedCornerShape(cornerRadius)

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top
    ) {
        // With topEndContent, the label and that content share one vertically centred row with a
        // spacer between them; otherwise the label stands alone.
        if (topEndContent != null) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                TextComposables.FieldLabel(label, isMandatory)
                SquareSpacer(R.dimen.zf_core_5dp,0)
                topEndContent()
            }
        } else {
            TextComposables.FieldLabel(label, isMandatory)
        }
        SquareSpacer(R.dimen.zf_core_13dp,0)
        // clip comes before border and uses the same shape, so the press ripples of both halves
        // are cut to the rounded corners the border draws.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(shape)
                .border(
                    width = borderWidth,
                    color = strokeColor,
                    shape = shape
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            DateSelector(
                modifier = Modifier.weight(1f),
                value = dateValue,
                placeholder = stringResource(R.string.zf_core_select_date),
                isSecondPart = false,
                onClick = DateFieldTapAction(
                    keyboardController = keyboardController,
                    focusManager = focusManager,
                    showDatePickerDialog = openDatePicker
                ),
                onClear = onDateClear
            )

            // A fixed-size divider in the normal border colour separates the halves; unlike the
            // outer border, it does not turn red on error.
            Box(
                modifier = Modifier
                    .size(
                        width = dimensionResource(R.dimen.zf_core_1dp),
                        height = dimensionResource(R.dimen.zf_core_48dp)
                    )
                    .background(
                        colorResource(R.color.zf_core_outlined_input_box_border_color)
                    )
            )

            // The time half never sets openDatePicker; its tap goes to onTimeFieldClick through
            // TimeFieldTapAction, and isSecondPart adds the down arrow.
            DateSelector(
                modifier = Modifier.weight(1f),
                value = timeValue,
                placeholder = stringResource(R.string.zf_core_select_time),
                isSecondPart = true,
                onClick = TimeFieldTapAction(
                    keyboardController = keyboardController,
                    focusManager = focusManager,
                    onTimeFieldClick = onTimeFieldClick
                ),
                onClear = onTimeClear
            )
        }

        if (isError && errorMessage != null) {
            TextComposables.ErrorText(errorMessage)
        }
    }

    // The dialog sits outside the Column, so it is composed only while the flag is true and leaves
    // composition once onDismissRequest resets it.
    if (openDatePicker.value) {
        // The stored date is a yyyy-MM-dd string read as UTC midnight for the picker
        val utcDateMillis = dateValue.takeIf { it.isNotEmpty() }?.let { timeStamp ->
            try {
                // A new formatter is built on every composition while the dialog is open; with the
                // UTC zone a yyyy-MM-dd value maps to the same millis on any device offset.
                val inputSdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                inputSdf.timeZone = TimeZone.getTimeZone("UTC")
                inputSdf.parse(timeStamp)?.time
            } catch (e: Exception) {
                // A failure is reported only when the app delegate exists and non-fatal reporting
                // is on; in every case the result is null, so the picker opens with no preselected
                // date. An empty dateValue reaches the same null through takeIf, without any
                // parsing.
                val app = BaseAppDelegate.instance
                if (app != null && app.isNonFatalReportingEnabled) {
                    SubmissionResultConsumer.recordNonFatal(AppticsNonFatals, e, "throwable", e, null)
                }
                null
            }
        }

        val dialogArgs = DatePickerDialogArgs(
            onDateSelected = onDateSelected,
            context = context,
            onTimeFieldClick = onTimeFieldClick,
            showDatePickerDialog = openDatePicker
        )
        // The key is the state object, which rememberSaveable keeps the same, so the dismiss
        // lambda keeps one identity across recompositions and does not force the dialog to
        // recompose.
        val onDismissRequest = remember(openDatePicker) { { openDatePicker.value = false } }

        SingleDatePickerDialog(
            dialogArgs = dialogArgs,
            onDismissRequest = onDismissRequest,
            utcDateMillis = utcDateMillis
        )
    }
}

/**
 * One clickable half of the field: a calendar icon, then the value or the placeholder filling the
 * remaining width, then a clear icon when there is a value, and a down arrow for the second part.
 */
@Composable
fun DateSelector(
    modifier: Modifier,
    value: String,
    placeholder: String,
    isSecondPart: Boolean,
    onClick: () -> Unit,
    onClear: (() -> Unit)?
) {
    // clickable comes before padding, so the padded area is part of the touch target.
    Row(
        modifier = modifier
            .clickable { onClick() }
            .padding(
                start = dimensionResource(R.dimen.zf_core_12dp),
                top = dimensionResource(R.dimen.zf_core_12dp),
                end = dimensionResource(R.dimen.zf_core_8dp),
                bottom = dimensionResource(R.dimen.zf_core_12dp)
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconImage.ResourceImage(
            image = R.drawable.ic_zf_core_calender,
            modifier = Modifier.size(dimensionResource(R.dimen.zf_core_20dp)),
            contentDescription = stringResource(R.string.zf_core_calendar)
        )
        SquareSpacer(R.dimen.zf_size_5dp,0)
        // Both branches take weight(1f), so the text fills the gap and the trailing icons stay at
        // the end; a value is cut to one line.
        if (value.isNotEmpty()) {
            TextComposables.ValueText(
                maxLines = 1,
                text = value,
                color = MaterialTheme.colorScheme.onSecondary,
                modifier = Modifier
                    .weight(1f)
                    .align(Alignment.CenterVertically),
                textAlign = TextAlign.Start,
                fontSize = SpResources.dimenToSp(R.dimen.zf_size_16sp)
            )
        } else {
            TextComposables.PlaceholderText(
                value = placeholder,
                color = colorResource(R.color.zf_core_placeholder_text_color),
                modifier = Modifier
                    .weight(1f)
                    .align(Alignment.CenterVertically),
                fontSize = SpResources.dimenToSp(R.dimen.zf_size_16sp),
                textAlign = TextAlign.Start
            )
        }
        // The clear icon appears for any non-empty value even when onClear is null, and tapping it
        // then does nothing; the lambda is remembered per onClear instance.
        if (value.isNotEmpty()) {
            IconImage.ClickableIcon(
                modifier = Modifier.size(dimensionResource(R.dimen.zf_core_20dp)),
                resource = R.drawable.ic_zf_red_close_icon,
                padding = PaddingValues(dimensionResource(R.dimen.zf_core_2dp)),
                onClick = remember(onClear) { { if (onClear != null) onClear() } }
            )
        }
        // Only the time half passes isSecondPart as true, so the down arrow shows on that half
        // alone.
        if (isSecondPart) {
            IconImage.ResourceImage(
                image = R.drawable.ic_zf_pointer_down_arrow,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(start = dimensionResource(R.dimen.zf_core_2dp)),
                contentDescription = stringResource(R.string.zf_core_expand)
            )
        }
    }
}
