package com.zoho.finance.core.ui.components

import androidx.compose.ui.graphics.Color

/** [AlertDialogButtonStyle] from the confirm and cancel buttons' colours, for callers that name them so. */
fun AlertDialogButtonStyle(
    confirmBackgroundColor: Color,
    confirmTextColor: Color,
    cancelBackgroundColor: Color,
    cancelTextColor: Color,
): AlertDialogButtonStyle = AlertDialogButtonStyle(
    confirmBackgroundColor.value.toLong(),
    confirmTextColor.value.toLong(),
    cancelBackgroundColor.value.toLong(),
    cancelTextColor.value.toLong(),
)
