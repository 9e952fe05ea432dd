/*
 * Draws a reminder form as a single column: a numeric remind-before field, an alert type dropdown,
 * and a row holding a cancel button and a set-reminder button. Each displayed value is read from
 * taskFormState first and falls back to the saved reminderDetails, so values in the form state win
 * over stored settings. Edits and clicks are handed to the constructor's callbacks and to small
 * action objects built here. The class keeps no mutable state of its own, and invoke must run
 * inside a composition because it is marked @Composable.
 */
package com.zoho.finance.module.task.creation.ui

import android.content.Context
import android.util.TypedValue
import androidx.compose.foundation.gestures.g2_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.input.internal.r2_2
import androidx.compose.foundation.text.input.internal.v2_2
import androidx.compose.material3.i8_2
import androidx.compose.material3.v8_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.window.layout.b_2
import com.stripe.android.paymentelement.embedded.content.i_2
import com.stripe.android.paymentsheet.ui.f0_2
import com.zoho.finance.core.ui.components.CustomEditText
import com.zoho.finance.core.ui.components.DimenSpacer
import com.zoho.finance.core.ui.components.DropdownTextField
import com.zoho.finance.core.ui.components.SortApplyButton
import com.zoho.finance.module.task.creation.model.TaskFormUiState
import com.zoho.finance.module.task.creation.viewmodel.RegionResolver
import com.zoho.zsm.R
import reminder.ReminderSettings

/**
 * Every dependency arrives through the constructor, so one instance carries a fixed set of
 * callbacks and state. A new instance is needed to show updated taskFormState or reminderDetails.
 */
class TaskFormScreen(
    val taskFormState: TaskFormUiState,
    val reminderDetails: ReminderSettings?,
    val onRemindBeforeChange: v2_2,
    val keyboardController: SoftwareKeyboardController?,
    val focusManager: FocusManager,
    val themeState: v8_2,
    val taskViewModel: RegionResolver,
    val formActions: TemplateScreenStateMachine,
    val windowLayoutInfo: b_2,
    val onShowBottomSheet: i_2,
    val onCancelClick: r2_2,
    val context: Context,
    val onSetReminder: f0_2
) {
    /**
     * Lays out the form top to bottom: field, spacer, dropdown, a 40dp gap, then the button row.
     */
    @Composable
    operator fun invoke() {
        // The 20dp padding applies to all sides of the column, so every child is inset by the same
        // margin.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimensionResource(R.dimen.zf_core_20dp)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

                // The Box fills the width, so the text field and its trailing icons stretch across
                // the padded column.
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.TopStart
                ) {

                    // The value comes from the form state's remindBefore if it is non-null,
                    // otherwise from the saved reminder's remindBefore as text, otherwise "". For
                    // example, a null state with a saved value of 15 shows "15". An empty string
                    // in the state is shown as is, unlike the alert type below. The keyboard is
                    // numeric, and Done hides it and clears focus so editing ends. The trailing
                    // slot receives the same form state, reminder details and helpers as this
                    // screen.
                    CustomEditText(
                        modifier = Modifier.fillMaxWidth(),
                        value = taskFormState.reminderState.remindBefore ?: (reminderDetails?.reminder()?.remindBefore()?.toString() ?: ""),
                        hint = "",
                        label = stringResource(R.string.zb_task_remaind_before),
                        trailingIcons = {
                            AddressSlot(formActions = formActions, taskViewModel = taskViewModel, reminderDetails = reminderDetails, themeState = themeState, windowLayoutInfo = windowLayoutInfo, taskFormState = taskFormState)
                        },
                        isEnabled = true,
                        maxLines = 1,
                        singleLine = true,
                        keyboardType = KeyboardType.Number,
                        imeAction = ImeAction.Done,
                        keyboardActions = KeyboardActions(
                            onDone = {
                                keyboardController?.hide()
                                focusManager.clearFocus()
                            }
                        ),
                        contentPadding = PaddingValues(
                            start = dimensionResource(R.dimen.zf_core_12dp),
                            top = dimensionResource(R.dimen.zf_core_8dp),
                            end = dimensionResource(R.dimen.zf_core_6dp),
                            bottom = dimensionResource(R.dimen.zf_core_8dp)
                        ),
                        onValueChange = remember(onRemindBeforeChange) {
                            // Keyed on onRemindBeforeChange, this builds the change handler once
                            // for each callback instance rather than on every recomposition.
                            i8_2(onRemindBeforeChange, 2)
                        }
                    )
                }

            // DimenSpacer with no argument uses its default gap between the field and the
            // dropdown.
            DimenSpacer()

            // A null or empty alertType in the form state falls back to the name of the first
            // saved alert type, then to "". For example, a state value of "" with saved types
            // shows the first type's name. The dropdown is disabled, so its text cannot be typed.
            // Clicks go to a TaskAlertChangeCallback built from the keyboard controller, the focus
            // manager and onShowBottomSheet.
            DropdownTextField(
                value = taskFormState.reminderState.alertType?.takeIf { it.isNotEmpty() } ?: (reminderDetails?.reminder()?.alertTypes()?.get(0)?.name() ?: ""),
                label = stringResource(R.string.zb_alert_type),
                hint = stringResource(R.string.zb_alert_type),
                shape = RoundedCornerShape(dimensionResource(R.dimen.zf_core_10dp)),
                boxColor = colorResource(R.color.zb_edit_text_box_color),
                contentPadding = PaddingValues(
                    start = dimensionResource(R.dimen.zf_core_3dp),
                    top = dimensionResource(R.dimen.zf_core_12dp),
                    end = dimensionResource(R.dimen.zf_core_12dp),
                    bottom = dimensionResource(R.dimen.zf_core_12dp)
                ),
                enabled = false,
                leadingIcon = null,
                onClick = TaskAlertChangeCallback(
                    keyboardController = keyboardController,
                    focusManager = focusManager,
                    onShowBottomSheet = onShowBottomSheet
                )
            )

            // The larger 40dp gap separates the input fields from the action buttons.
            DimenSpacer(R.dimen.zf_core_40dp)

            // Both buttons use weight(1f), so they split the row's remaining width equally on
            // either side of the spacer.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = dimensionResource(R.dimen.zf_core_16dp)),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {

                // The cancel button has a white container, black text and a border, which sets it
                // apart from the filled set-reminder button.
                SortApplyButton(
                    buttonText = stringResource(R.string.zb_task_cancel),
                    modifier = Modifier.weight(1f),
                    container = colorResource(R.color.zf_core_white),
                    contentColor = colorResource(R.color.zf_core_black),
                    borderColor = colorResource(R.color.zb_task_text_field_border_color),
                    contentPadding = PaddingValues(vertical = dimensionResource(R.dimen.zf_core_15dp)),
                    shape = RoundedCornerShape(dimensionResource(R.dimen.zf_core_10dp)),
                    onClick = remember(onCancelClick) {
                        // Keyed on onCancelClick, the click handler is rebuilt only when that
                        // callback changes.
                        g2_2(onCancelClick, 3)
                    }
                )

                // Puts a gap between the two buttons. The weights divide what is left of the row
                // after this gap.
                DimenSpacer()

                // Resolve the theme's action button color
                val typedValue = TypedValue()
                // Passing true resolves references, so typedValue.resourceId holds the color
                // resource that the next button uses as its container.
                context.theme.resolveAttribute(R.attr.actionButtonColor, typedValue, true)

                // The container color comes from the theme's actionButtonColor attribute, so the
                // button follows the active theme.
                SortApplyButton(
                    buttonText = stringResource(R.string.zb_task_set_remainder),
                    modifier = Modifier.weight(1f),
                    container = colorResource(typedValue.resourceId),
                    contentColor = colorResource(R.color.zf_core_white),
                    contentPadding = PaddingValues(vertical = dimensionResource(R.dimen.zf_core_15dp)),
                    shape = RoundedCornerShape(dimensionResource(R.dimen.zf_core_10dp)),
                    onClick = remember(
                        onSetReminder,
                        onCancelClick
                    ) {
                        // The key covers both onSetReminder and onCancelClick, so the action is
                        // rebuilt when either callback changes. The action receives 0 and both
                        // callbacks.
                        SetReminderAction(0, onSetReminder, onCancelClick)
                    }
                )
            }
        }
    }

}
