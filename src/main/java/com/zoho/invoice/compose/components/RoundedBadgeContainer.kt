package com.zoho.invoice.compose.components

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** The modifier of a badge: [modifier] filled with [color]. */
fun RoundedBadgeContainer(color: Color, modifier: Modifier): Modifier = modifier.background(color)
