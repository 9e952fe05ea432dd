package com.zoho.finance.module.task.list.ui.list

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.tasks.constants.TaskLabels
import app.user.TaskList
import com.zoho.zsm.R

/**
 * The statuses a task can be moved to, in TaskLabels order; the task's current one is ticked. A tap reports the
 * status value that is sent to the server ("open", "ongoing", "completed").
 */
@Composable
fun TaskStatusOptions(task: TaskList, onStatusSelected: (String) -> Unit) = TaskStatusOptions(task.status, onStatusSelected)

/** The same list for a task known only by its current status. */
@Composable
fun TaskStatusOptions(currentStatus: String?, onStatusSelected: (String) -> Unit) {
    Column(modifier = Modifier.fillMaxWidth()) {
        TaskLabels.statusLabels.forEach { (labelRes, value) ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onStatusSelected(value) }
                    .padding(dimensionResource(R.dimen.zf_core_15dp)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(text = stringResource(labelRes), modifier = Modifier.weight(1f))
                if (currentStatus == value) {
                    Icon(imageVector = Icons.Filled.Check, contentDescription = null)
                }
            }
        }
    }
}
