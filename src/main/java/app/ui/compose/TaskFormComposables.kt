/*
 * Builds the pieces of a task form: an alert type radio list, a list of attachment rows with
 * delete buttons, a clickable due date field and an email notification checkbox. None of these
 * composables keeps its own state. Each one draws from the values it is given and reports user
 * actions through the caller's callbacks. The caller updates its state in response and recomposes
 * with the new values. For the due date click and the checkbox change, the callback is wrapped in
 * a handler object together with a platform object read from a composition local.
 */
package app.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.zoho.finance.core.ui.components.IconImage
import com.zoho.finance.core.ui.components.LabeledCheckbox
import com.zoho.finance.core.ui.components.SquareSpacer
import com.zoho.finance.core.ui.components.TextComposables
import com.zoho.finance.model.AttachmentDetails
import com.zoho.finance.module.task.taskcomponents.bottomsheet.AlertTypeRadioItem
import com.zoho.zsm.R
import taskmodel.ReminderSpinnerData

@Composable
fun showAlertTypes(
    alertTypes: List<ReminderSpinnerData>,
    initiallySelectedAlertType: String?,
    onAlertTypeSelected: Function2<*, *, *>
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(dimensionResource(id = R.dimen.zf_size_15dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Selection rule: when initiallySelectedAlertType is null or empty, only index 0 is
        // selected. Otherwise every item whose label equals it is selected. For labels ["Email",
        // "Push"], null selects "Email" and "Push" selects the second item. A value that matches
        // no label leaves nothing selected.
        alertTypes.forEachIndexed { index, alertType ->
            val isSelected = if (initiallySelectedAlertType.isNullOrEmpty()) {
                index == 0
            } else {
                alertType.label == initiallySelectedAlertType
            }

            // A null label is shown as blank text. Null value or label fields reach the callback
            // as empty strings.
            AlertTypeRadioItem(
                text = alertType.label ?: "",
                isSelected = isSelected,
                // Passes this alert type (value, label) on to onAlertTypeSelected
                onSelect = { @Suppress("UNCHECKED_CAST") (onAlertTypeSelected as (String, String) -> Unit)(alertType.value.orEmpty(), alertType.label.orEmpty()) }
            )

            // Spacers go only between items, so three alert types get two spacers and none follows
            // the last one.
            if (index < alertTypes.size - 1) {
                SquareSpacer()
            }
        }
    }
}

@Composable
fun showAttachments(uploadedFiles: List<AttachmentDetails>, onFileRemove: (AttachmentDetails) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(dimensionResource(id = R.dimen.zf_core_20dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // One row per attachment, in list order. An empty list draws only the padded, empty
        // column.
        uploadedFiles.forEach { file ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(dimensionResource(id = R.dimen.zf_core_12dp)),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                IconImage(
                    icon = R.drawable.ic_zb_empty_image_outline,
                    modifier = Modifier
                        .padding(end = dimensionResource(id = R.dimen.zf_core_10dp)),
                    contentDescription = stringResource(id = R.string.zf_core_attachment)
                )
                // weight(1f) lets the name take all remaining width, which pushes the delete icon
                // to the row's end. A null document name shows as empty text.
                TextComposables.PlainText(
                    text = file.documentName ?: "",
                    modifier = Modifier.weight(1f),
                    textAlign = TextAlign.Start
                )
                // The click hands this row's AttachmentDetails to onFileRemove. The row disappears
                // only when the caller recomposes with a list that no longer holds it.
                IconImage(
                    icon = R.drawable.ic_zf_delete,
                    modifier = Modifier
                        .padding(start = dimensionResource(id = R.dimen.zf_core_8dp))
                        .clickable(onClick = { onFileRemove(file) }),
                    contentDescription = stringResource(id = R.string.zf_core_delete)
                )
            }
        }
    }
}

@Composable
fun showDueDateField(
    modifier: Modifier,
    dueDate: String?,
    onDueDateClick: () -> Unit,
    dueDateClearClick: () -> Unit
) {
    // The keyboard controller and focus manager are read from composition locals here. They are
    // passed, with onDueDateClick, into the DueDateClickHandler used as the field's click action.
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    TextComposables.ClickableTextField(
        modifier = modifier,
        label = stringResource(R.string.tasks_sort_due_date),
        isMandatory = false,
        tvText = dueDate,
        hint = stringResource(id = R.string.zb_task_due_date_placeholder),
        cornerShape = RoundedCornerShape(dimensionResource(id = R.dimen.zf_core_10dp)),
        onClick = DueDateClickHandler(
            keyboardController = keyboardController,
            focusManager = focusManager,
            onDueDateClick = onDueDateClick
        ),
        drawableEnd = null,
        endIconClick = {
            if (!dueDate.isNullOrEmpty()) {
                // The clear icon is drawn only while a non-empty due date is shown. Tapping it
                // calls dueDateClearClick, and the caller is then expected to pass a null or empty
                // dueDate so the icon goes away.
                IconImage(
                    icon = R.drawable.ic_cancel,
                    modifier = Modifier.clickable(onClick = dueDateClearClick),
                    contentDescription = null
                )
            }
        },
        isError = false,
        endMarginPadding = PaddingValues(
            start = dimensionResource(id = R.dimen.zf_core_3dp),
            top = dimensionResource(id = R.dimen.zf_core_12dp),
            end = dimensionResource(id = R.dimen.zf_core_12dp),
            bottom = dimensionResource(id = R.dimen.zf_core_12dp)
        )
    )
}

@Composable
fun showNotifyViaEmailToggle(notifyEmailState: Boolean, onNotifyViaEmailChange: (Boolean) -> Unit) {
    // The current view from LocalView is passed, together with the caller's callback, to
    // EmailToggleHandler, which receives each checked change.
    val rootView = LocalView.current
    LabeledCheckbox(
        modifier = Modifier.fillMaxWidth(),
        checked = notifyEmailState,
        text = stringResource(R.string.zb_notify_via_email),
        onCheckedChange = EmailToggleHandler(rootView, onNotifyViaEmailChange)
    )
}
