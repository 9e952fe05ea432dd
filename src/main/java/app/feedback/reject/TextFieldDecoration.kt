package app.feedback.reject

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.zoho.zsm.R

// Gives the reject reason input a fixed height, with the text anchored at the top start.
val textFieldDecorationLambda:
        @Composable (innerTextField: @Composable () -> Unit) -> Unit = { innerTextField ->
    Box(
        modifier = Modifier.height(dimensionResource(id = R.dimen.dp80)),
        contentAlignment = Alignment.TopStart,
        content = {
            innerTextField()
        },
    )
}
