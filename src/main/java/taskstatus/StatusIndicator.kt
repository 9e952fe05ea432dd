package taskstatus

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import colors.color
import androidx.compose.ui.res.dimensionResource
import com.zoho.zsm.R

/** A dot in the colour of a task's status ("open", "ongoing", "completed"); other values are grey. */
@Composable
fun StatusIndicator(status: String?, modifier: Modifier = Modifier) {
    val color = status.color()
    Box(
        modifier = modifier
            .size(dimensionResource(R.dimen.zf_core_8dp))
            .background(color = color, shape = CircleShape)
    )
}
