/*
 * Draws a rounded, clickable chip that shows the current reminder type label and a down arrow, and
 * places SpinnerDialog next to it in the same Box. The label comes from the form UI state when it
 * has a non-empty type label; otherwise it is looked up among the reminder state's options. The
 * chip's click handler and the spinner's two callbacks are built from constructor values and
 * wrapped in remember keyed on those values. The same lambda instance is therefore reused across
 * recompositions until its key changes.
 */
package com.zoho.finance.module.task.creation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.j2_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.k3_2
import androidx.compose.material3.v8_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.window.embedding.q1_2
import androidx.window.layout.b_2
import com.zoho.finance.core.ui.components.CustomText
import com.zoho.finance.core.ui.components.IconImage
import com.zoho.finance.module.task.creation.model.TaskFormUiState
import com.zoho.finance.module.task.creation.viewmodel.SpinnerState
import com.zoho.zsm.R
import reminder.TaskReminderState

/**
 * Reminder type chip of the task form, together with the reminder type spinner.
 */
class TaskReminderTypeContent(
    val sheetState: v8_2,
    val viewModel: SpinnerState,
    val reminderState: TaskReminderState?,
    val typeSelectedAction: ReminderTypeSelectedAction,
    val dismissHandler: b_2,
    val uiState: TaskFormUiState,
) {
    @Composable
    operator fun invoke() {
        // Falls back to the name of the currently selected reminder type option.
        val selectedType =
            uiState.reminderDetails.typeLabel?.takeIf { it.isNotEmpty() } ?: (
                    reminderState?.typeSettings()?.options()
                        ?.firstOrNull { it.id() == reminderState.typeSettings().selectedTypeId() }
                        ?.name()
                        ?: ""
                    )


        Box(modifier = Modifier) {
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .padding(
                        start = dimensionResource(R.dimen.zf_core_6dp),
                        end = dimensionResource(R.dimen.zf_core_6dp)
                    )
                    .clip(
                        RoundedCornerShape(
                            dimensionResource(R.dimen.zf_size_20dp)
                        )
                    )
                    .clickable(
                        onClick = remember(sheetState) { q1_2(sheetState, 1) }
                    )
                    .background(colorResource(R.color.zb_task_reminder_type_bg))
                    .padding(
                        vertical = dimensionResource(R.dimen.zf_core_6dp),
                        horizontal = dimensionResource(R.dimen.zf_size_7dp)
                    )
            ) {
                // The text's own 4dp horizontal padding adds to the chip's 7dp inner padding, so
                // the label sits 11dp from the chip's start edge.
                CustomText(
                    text = selectedType,
                    modifier = Modifier.padding(
                        horizontal = dimensionResource(R.dimen.zf_core_4dp)
                    ),
                    color = colorResource(R.color.zb_task_placeholder_text_color),
                    textAlign = TextAlign.Center
                )

                IconImage(
                    image = R.drawable.ic_zb_down_arrow,
                    contentDescription = stringResource(R.string.zf_core_expand)
                )
            }

            // SpinnerDialog is a sibling of the Row inside the Box and receives reminderState even
            // when it is null. Its callbacks are remembered per typeSelectedAction and
            // dismissHandler.
            SpinnerDialog(
                viewModel = viewModel, cardState = reminderState,
                onItemSelected = remember(typeSelectedAction) { j2_2(typeSelectedAction, 3) },
                onDismissRequest = remember(dismissHandler) { k3_2(dismissHandler, 1) }
            )
        }
    }
}
