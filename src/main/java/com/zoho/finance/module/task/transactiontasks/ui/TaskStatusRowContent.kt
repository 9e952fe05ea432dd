/*
 * Renders a task's status line in a flow row: the upper-cased status label coloured by status,
 * then, for a positive completion value, a divider icon and the completion percentage. The task is
 * fixed at construction, and Content reads it again on each composition.
 */
package com.zoho.finance.module.task.transactiontasks.ui

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.zoho.finance.core.ui.components.IconImage
import com.zoho.finance.core.ui.components.SpResources
import com.zoho.finance.core.ui.components.TextComposables
import app.user.TaskList
import theme.TaskStatusColors
import java.util.Locale

internal class TaskStatusRowContent(
    private val task: TaskList
) {
    /**
     * As a FlowRowScope extension, Content can only be called inside a FlowRow, which supplies the
     * align modifier used for the icon.
     */
    @Composable
    fun FlowRowScope.Content() {
        // A null formatted status gives an empty label. Locale.ROOT keeps the upper-casing
        // independent of the device language.
        val status = task.getStatusFormatted()?.uppercase(Locale.ROOT).orEmpty()

        // The colour is chosen from the raw status via getStatus, not from the formatted text.
        TextComposables.Text(
            text = status,
            fontSize = SpResources.dimenToSp(
                com.zoho.zsm.R.dimen.zf_core_text_13sp
            ),
            color = TaskStatusColors.statusColor(task.getStatus())
        )

        // A null percentage counts as 0.0, so the icon and percentage show only for values
        // strictly above zero, and a task at 0 shows its status alone.
        if ((task.getCompletionPercentage()?.toDouble() ?: 0.0) > 0.0) {
            // The divider drawable is centred vertically so that it lines up with the text on
            // either side.
            IconImage.DrawableIcon(
                drawableResId = com.zoho.zsm.R.drawable.ic_zf_list_item_divider,
                modifier = Modifier.Companion
                    .padding(start = dimensionResource(com.zoho.zsm.R.dimen.zf_core_6dp))
                    .align(Alignment.Companion.CenterVertically),
                contentDescription = ""
            )

            // Whole percentages are shown without the trailing ".0"
            val completionText = task.getCompletionPercentage()?.let { percentage ->
                stringResource(
                    com.zoho.zsm.R.string.zb_task_completion_percentage,
                    if (percentage.toString().endsWith(".0")) percentage.toInt().toString() else percentage.toString()
                )
            }.orEmpty()

            // A value printed as 50.0 is passed as 50 to the zb_task_completion_percentage format,
            // while 37.5 is passed unchanged.
            TextComposables.BodyText(
                text = completionText,
                fontSize = SpResources.dimenToSp(
                    com.zoho.zsm.R.dimen.zf_core_text_13sp
                ),
                color = colorResource(com.zoho.zsm.R.color.zb_task_file_upload_text),
                modifier = Modifier.Companion.padding(
                    start = dimensionResource(
                        com.zoho.zsm.R.dimen.zf_core_6dp
                    )
                )
            )
        }
    }
}
