package widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import priority.PriorityIcon

/** A task's priority mark (PriorityIcon) for the rows that draw it as TaskStatusColors.label. */
object TaskStatusColors {
    @Composable
    fun label(modifier: Modifier = Modifier, priority: String?) = PriorityIcon(modifier, priority)
}
