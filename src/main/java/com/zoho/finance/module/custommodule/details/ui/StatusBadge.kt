package com.zoho.finance.module.custommodule.details.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.zoho.finance.core.custommodules.util.ColorUtils2

/** The record's status in a pill tinted with the status colour (a hex code such as "#1A9E64"). */
@Composable
fun StatusBadge(status: String, statusColor: String) {
    val color = ColorUtils2.parseColor(statusColor) ?: Color.Gray
    Text(
        text = status,
        color = color,
        modifier = Modifier
            .padding(12.dp)
            .background(color.copy(alpha = 0.12f), RoundedCornerShape(12.dp))
            .padding(horizontal = 10.dp, vertical = 4.dp),
    )
}

/** Shows the message of the last record action in the snackbar; nothing for no message. */
suspend fun showStatusSnackbar(snackbarHostState: SnackbarHostState, context: Context, message: String?) {
    if (message.isNullOrBlank()) return
    snackbarHostState.currentSnackbarData?.dismiss()
    snackbarHostState.showSnackbar(message)
}
