package com.zoho.finance.module.task.creation.ui

import androidx.annotation.DimenRes
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource

/** Clips the content to a rounded rectangle whose corner radius is the given dimension. */
@Composable
fun Modifier.clipWithRoundedCorners(@DimenRes radius: Int): Modifier =
    clip(RoundedCornerShape(dimensionResource(radius)))
