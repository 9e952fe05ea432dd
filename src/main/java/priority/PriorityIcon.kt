package priority

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import com.zoho.zsm.R

/**
 * The mark of a task's priority: an up arrow for high and highest, a dash for normal, a down arrow
 * for low, lowest and anything else (the same grouping as the priority colours of the task).
 */
@Composable
fun PriorityIcon(modifier: Modifier = Modifier, priority: String?) {
    val icon = when (priority?.lowercase()) {
        "high", "highest" -> Icons.Filled.KeyboardArrowUp
        "normal" -> Icons.Filled.Remove
        else -> Icons.Filled.KeyboardArrowDown
    }
    Icon(
        imageVector = icon,
        contentDescription = priority,
        tint = colorResource(R.color.zf_core_black),
        modifier = modifier.size(dimensionResource(R.dimen.zf_size_15dp))
    )
}
