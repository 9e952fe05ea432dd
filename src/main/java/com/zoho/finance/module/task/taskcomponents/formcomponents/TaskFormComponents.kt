/*
 * Composable form fields for a task editor, with no state of their own: each field shows a value
 * passed in by the caller and reports taps, clear actions and text edits back through callbacks,
 * so the caller owns the state and recomposes with new values. Picker-style fields (date range,
 * assignee, creator, related contact, status) are built on ClickableTextField with a red close
 * icon in the trailing slot. Title and description are free-text fields on CustomEditText whose
 * error state is driven by a boolean parameter. The priority section draws a wrap-around row of
 * chips and may ask the caller to pick a default the first time it is composed.
 */
package com.zoho.finance.module.task.taskcomponents.formcomponents

import android.util.TypedValue
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import com.zoho.finance.core.ui.components.ClickableTextField
import com.zoho.finance.core.ui.components.CustomEditText
import com.zoho.finance.core.ui.components.CustomImage
import com.zoho.finance.core.ui.components.CustomText
import com.zoho.finance.core.ui.components.SquareSpacer
import com.zoho.invoice.util.InvoiceDateUtil
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.zsm.R
import task.model.TaskOption

/**
 * Shows a start and end date as one formatted range in a picker field. Tapping the field forwards
 * to onDateRangeClick. The trailing divider and close icon are always drawn here, even when no
 * range is set, while the other picker fields show the close icon only when they have a value.
 */
@Composable
fun dateRangeField(
    startDate: String?,
    endDate: String?,
    onDateRangeClick: () -> Unit,
    onClearDateRangeClick: () -> Unit
) {
    // The context is needed to read the user's preferred date format for both dates.
    val context = LocalContext.current
    
    // Convert both dates from yyyy-MM-dd to the user's date format and join them with " - "
    val formattedValue = if (!startDate.isNullOrEmpty() && !endDate.isNullOrEmpty()) {
        // This branch runs only when both dates are non-empty. If only one of the two is set, the
        // else branch runs and the field text is an empty string, so a half-set range is never
        // shown. Example: startDate "2024-01-05" with endDate null gives "".
        val startFormatted = InvoiceDateUtil.formatDate(
            startDate,
            PreferenceUtil.getDateFormat(context)
        )
        val endFormatted = InvoiceDateUtil.formatDate(
            endDate,
            PreferenceUtil.getDateFormat(context)
        )
        "$startFormatted - $endFormatted"
    } else {
        ""
    }
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.zf_core_16dp))
    ) {
        // The divider comes before the close icon here, which is the reverse of the order used in
        // assignToField and relatedContactField.
        ClickableTextField(
            label = stringResource(R.string.zb_task_date_range),
            enabled = false,
            text = formattedValue,
            hint = stringResource(R.string.zb_task_date_range_hint),
            shape = RoundedCornerShape(dimensionResource(id = R.dimen.zf_core_10dp)),
            onClick = { onDateRangeClick() },
            contentPadding = PaddingValues(
                start = dimensionResource(id = R.dimen.zf_size_3dp),
                top = dimensionResource(id = R.dimen.zf_size_12dp),
                end = dimensionResource(id = R.dimen.zf_size_12dp),
                bottom = dimensionResource(id = R.dimen.zf_size_12dp)
            ),
            trailing = {
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Divider
                    Box(
                        modifier = Modifier
                            .size(
                                width = dimensionResource(id = R.dimen.dp1),
                                height = dimensionResource(id = R.dimen.zf_size_20dp)
                            )
                            .background(colorResource(id = R.color.zb_edit_text_box_color))
                    )
                    // Cancel Button
                    CustomImage(
                        modifier = Modifier.scale(0.8f),
                        drawableRes = R.drawable.ic_zb_red_close_icon,
                        onClick = onClearDateRangeClick
                    )
                }
            }
        )
    }
}
/**
 * Picker field for the assignee. When hasError is true, the border turns red and an error message
 * is passed in. The enabled flag follows showClear, not hasError. The close icon and divider
 * appear only while assigneeName is non-empty.
 */
@Composable
fun assignToField(
    assigneeName: String?,
    onAssignToClicked: () -> Unit,
    onClearAssignToClick: () -> Unit,
    showClear: Boolean,
    hasError: Boolean = false,
    modifier: Modifier = Modifier
) {
    // The keyboard controller can be null, which is why hide() is called with a safe call in
    // onClick.
    val keyboardController = LocalSoftwareKeyboardController.current
    // Focus is cleared on tap so that no text field (such as title or description) keeps focus
    // while the assignee picker is open.
    val focusManager = LocalFocusManager.current

    // A null error text means no message is shown; the border colour below switches on the same
    // flag.
    val errorText = if (hasError) stringResource(R.string.zb_task_assign_to_error) else null
    val borderColor = if (hasError)
        colorResource(R.color.zb_negative_actions_red)
    else
        colorResource(R.color.zb_edit_text_box_color)
    // A null assigneeName is shown as an empty string. The click handler hides the keyboard and
    // clears focus first, and only then calls onAssignToClicked.
    ClickableTextField(
        modifier = modifier,
        label = stringResource(R.string.tasks_sort_assigned_to),
        text = assigneeName ?: "",
        hint = stringResource(R.string.zb_task_assignee_placeholder),
        enabled = showClear,
        errorText = errorText,
        borderColor = borderColor,
        shape = RoundedCornerShape(dimensionResource(id = R.dimen.zf_core_10dp)),
        onClick = {
            keyboardController?.hide()
            focusManager.clearFocus()
            onAssignToClicked()
        },
        contentPadding = PaddingValues(
            start = dimensionResource(id = R.dimen.zf_size_3dp),
            top = dimensionResource(id = R.dimen.zf_size_12dp),
            end = dimensionResource(id = R.dimen.zf_size_12dp),
            bottom = dimensionResource(id = R.dimen.zf_size_12dp)
        ),
        trailing = {
            if (!assigneeName.isNullOrEmpty()) {
                // The order is close icon, spacer, divider, spacer. The divider separates the
                // clear action from whatever ClickableTextField draws after the trailing slot.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    CustomImage(
                        modifier = Modifier.scale(0.8f),
                        drawableRes = R.drawable.ic_zb_red_close_icon,
                        onClick = { onClearAssignToClick() }
                    )
                    SquareSpacer()
                    Box(
                        modifier = Modifier
                            .size(
                                width = dimensionResource(id = R.dimen.dp1),
                                height = dimensionResource(id = R.dimen.zf_size_20dp)
                            )
                            .background(colorResource(id = R.color.zb_edit_text_box_color))
                    )
                    SquareSpacer()
                }
            }
        }
    )
}


/**
 * Picker field for the task creator. It has a close icon only when createdByName is non-empty and
 * draws no divider. Unlike assignToField, it does not hide the keyboard or clear focus before
 * calling onCreatedByClick.
 */
@Composable
fun createdByField(
    createdByName: String?,
    onCreatedByClick: () -> Unit,
    onClearCreatedByClick: () -> Unit
) {
    // createdByName is passed through as a nullable value, while the other picker fields turn null
    // into "". It also reuses the assignee placeholder as its hint.
    ClickableTextField(
        modifier = Modifier.fillMaxWidth(),
        label = stringResource(R.string.zb_task_created_by),
        enabled = false,
        text = createdByName,
        hint = stringResource(R.string.zb_task_assignee_placeholder),
        shape = RoundedCornerShape(dimensionResource(id = R.dimen.zf_core_10dp)),
        onClick = { onCreatedByClick() },
        contentPadding = PaddingValues(
            start = dimensionResource(id = R.dimen.zf_size_3dp),
            top = dimensionResource(id = R.dimen.zf_size_12dp),
            end = dimensionResource(id = R.dimen.zf_size_12dp),
            bottom = dimensionResource(id = R.dimen.zf_size_12dp)
        ),
        trailing = {
            if (!createdByName.isNullOrEmpty()) {
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    CustomImage(
                        modifier = Modifier.scale(0.8f),
                        drawableRes = R.drawable.ic_zb_red_close_icon,
                        onClick = onClearCreatedByClick
                    )
                }
            }
        }
    )
}

/**
 * Multi-line description editor. The readOnly parameter does not stop editing: the field is always
 * given readOnly = false. Instead, readOnly switches on isError and the description error text.
 * Every edit is forwarded straight to onDescriptionChange.
 */
@Composable
fun descriptionField(
    modifier: Modifier = Modifier,
    description: String?,
    onDescriptionChange: (String) -> Unit,
    readOnly: Boolean = false
) {
    // The controller and focus manager are used only by the onDone action, which hides the
    // keyboard and drops focus.
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current

    // ensure fillMaxWidth applied
    val baseModifier = modifier.fillMaxWidth()

    // compute error text
    val errorText = if (readOnly) stringResource(R.string.zb_task_description_error) else null

    // The limit of Integer.MAX_VALUE lines lets the field grow with its content. A null
    // description is shown as "".
    CustomEditText(
        modifier = baseModifier,
        label = stringResource(R.string.zb_task_description),
        hint = stringResource(R.string.zb_task_description_placeholder),
        singleLine = false,
        readOnly = false,
        maxLines = Integer.MAX_VALUE,
        isError = readOnly,
        text = description ?: "",
        errorText = errorText,
        imeAction = ImeAction.Default,
        keyboardType = KeyboardType.Text,
        keyboardActions = KeyboardActions(
            onDone = {
                keyboardController?.hide()
                focusManager.clearFocus()
            }
        ),
        onValueChange = onDescriptionChange
    )
}

/**
 * Priority chip selector. A chip is drawn as selected when its displayName equals
 * selectedPriority. Tapping a chip reports both option.name and option.displayName, so the caller
 * must store the displayName for the highlight to follow. If two options share a displayName, both
 * are highlighted.
 */
@Composable
fun TaskPrioritySection(
    priorities: List<TaskOption>?,
    selectedPriority: String?,
    onPrioritySelected: (String?, String?) -> Unit,
    shouldAutoSelectFirstPriority: Boolean = true,
    initializeDefaultTaskPrioritySelection: () -> Unit = {}
) {
    // The context is used to resolve the themed actionButtonColor attribute for selected chips.
    val context = LocalContext.current

    // side effect when component enters composition
    LaunchedEffect(Unit) {
        // Because the effect is keyed on Unit, this check runs once each time the section enters
        // composition. Later changes to selectedPriority or to the flag do not run it again.
        if (shouldAutoSelectFirstPriority && (selectedPriority.isNullOrEmpty())) {
            // The caller is expected to write a default priority into its state here. Until then,
            // the first chip is only drawn as selected by the index check below.
            initializeDefaultTaskPrioritySelection()
        }
    }

    // Title
    CustomText(
        label = stringResource(R.string.tasks_filter_priority),
        textAlign = TextAlign.Start
    )

    // Adds vertical space between the section title and the chip row.
    SquareSpacer(R.dimen.zf_core_12dp)

    // Priority Options
    FlowRow(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.zf_core_15dp)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.zf_core_8dp))
    ) {
        // With auto-select on and no selection yet, index 0 is shown as selected. Example: with
        // [High, Medium, Low] and selectedPriority null, High is highlighted. Once the caller sets
        // "Medium", only Medium is highlighted. A null priorities list draws no chips.
        priorities?.forEachIndexed { index, option ->
            val isSelected = option.displayName == selectedPriority ||
                    (shouldAutoSelectFirstPriority && selectedPriority.isNullOrEmpty() && index == 0)

            // The clip comes before clickable so the touch feedback stays inside the rounded
            // shape. The border is 1.5dp when selected and 1dp otherwise.
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(dimensionResource(R.dimen.zf_core_15dp)))
                    .clickable { onPrioritySelected(option.name, option.displayName) }
                    .border(
                        width = if (isSelected) dimensionResource(R.dimen.zf_core_1_5dp) else dimensionResource(R.dimen.zf_core_1dp),
                        color = if (isSelected) {
                            // The theme attribute is resolved each time a selected chip
                            // recomposes. With resolveRefs set to true, typedValue holds the final
                            // colour resource id.
                            val typedValue = TypedValue()
                            context.theme.resolveAttribute(
                                R.attr.actionButtonColor,
                                typedValue,
                                true
                            )
                            // colorResource loads the colour behind the resolved resource id, so
                            // the accent follows the current theme.
                            colorResource(typedValue.resourceId)
                        } else colorResource(R.color.zb_task_text_field_border_color),
                        shape = RoundedCornerShape(dimensionResource(R.dimen.zf_core_15dp))
                    )
                    .padding(
                        horizontal = dimensionResource(id = R.dimen.zf_core_16dp),
                        vertical = dimensionResource(id = R.dimen.zf_core_8dp)
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                // A selected chip's label uses the same theme accent as its border and the larger
                // bodyLarge style. An unselected chip uses black text and bodyMedium. A null
                // displayName is shown as "".
                CustomText(
                    label = option.displayName ?: "",
                    color = if (isSelected) {
                        val typedValue = TypedValue()
                        context.theme.resolveAttribute(R.attr.actionButtonColor, typedValue, true)
                        colorResource(typedValue.resourceId)
                    } else colorResource(R.color.zf_core_black),
                    style = if (isSelected) MaterialTheme.typography.bodyLarge else MaterialTheme.typography.bodyMedium,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

/**
 * Picker field for a related contact. It takes a required modifier from the caller. hasClearIcon
 * controls both the tap action and the clear icon, so with false the field only displays the name.
 */
@Composable
fun relatedContactField(
    modifier: Modifier,
    relatedContactName: String?,
    onRelatedContactClick: () -> Unit,
    onClearRelatedContactClick: () -> Unit,
    hasClearIcon: Boolean = true
) {
    // Used only in onClick, which runs solely when hasClearIcon is true.
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current

    ClickableTextField(
        modifier = modifier,
        label = stringResource(R.string.zb_task_related_contact),
        enabled = false,
        text = relatedContactName ?: "",
        hint = stringResource(R.string.zb_task_contact_placeholder),
        shape = RoundedCornerShape(dimensionResource(id = R.dimen.zf_core_10dp)),
        onClick = {
            if (hasClearIcon) {
                // Taps are ignored when hasClearIcon is false. Otherwise the keyboard is hidden
                // and focus cleared before the contact picker callback runs.
                keyboardController?.hide()
                focusManager.clearFocus()
                onRelatedContactClick()
            }
        },
        contentPadding = PaddingValues(
            start = dimensionResource(id = R.dimen.zf_core_3dp),
            top = dimensionResource(id = R.dimen.zf_core_12dp),
            end = dimensionResource(id = R.dimen.zf_core_12dp),
            bottom = dimensionResource(id = R.dimen.zf_core_12dp)
        ),
        trailing = {
            if (!relatedContactName.isNullOrEmpty() && hasClearIcon) {
                // Same close-icon, spacer, divider, spacer layout as assignToField. It appears
                // only when a name exists and clearing is allowed.
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Cancel Button
                    CustomImage(
                        modifier = Modifier.scale(0.8f),
                        drawableRes = R.drawable.ic_zb_red_close_icon,
                        onClick = { onClearRelatedContactClick() }
                    )

                    // The spacer keeps the close icon from touching the divider.
                    SquareSpacer()

                    // Divider
                    Box(
                        modifier = Modifier
                            .size(
                                width = dimensionResource(id = R.dimen.zf_core_1dp),
                                height = dimensionResource(id = R.dimen.zf_core_20dp)
                            )
                            .background(colorResource(id = R.color.zb_edit_text_box_color))
                    )

                    // This spacer pads the divider from the end of the trailing slot.
                    SquareSpacer()
                }
            }
        }
    )
}

/**
 * Picker field for the task status. It shows a close icon only when statusText is non-empty and
 * passes statusText through as nullable. Tapping forwards straight to onStatusClick without
 * touching focus or the keyboard.
 */
@Composable
fun statusField(
    statusText: String?,
    onStatusClick: () -> Unit,
    onClearStatusClick: () -> Unit
) {
    ClickableTextField(
        modifier = Modifier.fillMaxWidth(),
        label = stringResource(R.string.zb_task_status),
        enabled = false,
        text = statusText,
        hint = stringResource(R.string.zb_task_select_status),
        shape = RoundedCornerShape(dimensionResource(id = R.dimen.zf_core_10dp)),
        onClick = { onStatusClick() },
        contentPadding = PaddingValues(
            start = dimensionResource(id = R.dimen.zf_size_3dp),
            top = dimensionResource(id = R.dimen.zf_size_12dp),
            end = dimensionResource(id = R.dimen.zf_size_12dp),
            bottom = dimensionResource(id = R.dimen.zf_size_12dp)
        ),
        trailing = {
            if (!statusText.isNullOrEmpty()) {
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    CustomImage(
                        modifier = Modifier.scale(0.8f),
                        drawableRes = R.drawable.ic_zb_red_close_icon,
                        onClick = onClearStatusClick
                    )
                }
            }
        }
    )
}

/**
 * Single-line title editor. The enabled parameter does not enable or disable the field: it
 * switches on isError and the title error text. isReadOnly feeds singleLine, and maxLines stays
 * fixed at 1. With the defaults, no error is shown and the field is single-line.
 */
@Composable
fun titleField(
    modifier: Modifier = Modifier,
    title: String?,
    onTitleChange: (String) -> Unit,
    enabled: Boolean = false,
    isReadOnly: Boolean = true
) {
    // Only the focus manager is read here. Unlike descriptionField, the Done action clears focus
    // without calling the keyboard controller.
    val focusManager = LocalFocusManager.current

    // ensure fillMaxWidth applied
    val baseModifier = modifier.fillMaxWidth()

    // compute error text
    val errorText = if (enabled) stringResource(R.string.zb_task_title_error) else null

    // The Done IME action ends editing by clearing focus, and every text change goes straight to
    // onTitleChange. A null title is shown as "".
    CustomEditText(
        modifier = baseModifier,
        label = stringResource(R.string.tasks_sort_title),
        hint = stringResource(R.string.zb_task_title_placeholder),
        singleLine = isReadOnly,
        maxLines = 1,
        isError = enabled,
        text = title ?: "",
        errorText = errorText,
        contentPadding = PaddingValues(
            horizontal = dimensionResource(id = R.dimen.zf_core_12dp),
            vertical = dimensionResource(id = R.dimen.zf_core_10dp)
        ),

        // Keyboard options for title field
        imeAction = ImeAction.Done,
        keyboardType = KeyboardType.Text,
        keyboardActions = KeyboardActions(
            onDone = {
                focusManager.clearFocus()
            }
        ),

        // Text change callback
        onValueChange = onTitleChange
    )
}
