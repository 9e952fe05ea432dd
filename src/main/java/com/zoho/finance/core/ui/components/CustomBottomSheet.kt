package com.zoho.finance.core.ui.components

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Modal bottom sheet with a title row above [content]; [onDismissRequest] runs when the user
 * dismisses it. [win] is the window insets the sheet's content is laid out within; [containerColor] its background.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CustomBottomSheet(
    title: String,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    win: WindowInsets? = null,
    containerColor: Color = BottomSheetDefaults.ContainerColor,
    content: @Composable () -> Unit
) {
    val defaultInsets = BottomSheetDefaults.windowInsets
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        modifier = modifier,
        containerColor = containerColor,
        contentWindowInsets = { win ?: defaultInsets }
    ) {
        Text(
            text = title,
            style = MaterialTheme.typography.titleMedium,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp)
        )
        content()
    }
}

/** The same sheet, in [containerColor], for callers that reach it as CustomBottomSheet.sheet. */
object CustomBottomSheet {
    @Composable
    fun sheet(title: String?, onDismiss: () -> Unit, containerColor: Color, content: @Composable () -> Unit) =
        com.zoho.finance.core.ui.components.CustomBottomSheet(title.orEmpty(), onDismiss, containerColor = containerColor, content = content)
}
