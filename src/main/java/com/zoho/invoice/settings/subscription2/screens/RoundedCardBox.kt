package com.zoho.invoice.settings.subscription2.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource

/** A box with rounded corners of the radius [radiusRes] filled with the colour [colorRes] (resources), holding [content]. */
@Composable
fun RoundedCardBox(modifier: Modifier, radiusRes: Int, colorRes: Int, content: @Composable BoxScope.() -> Unit) {
    Box(
        modifier = modifier.background(colorResource(colorRes), RoundedCornerShape(dimensionResource(radiusRes))),
        content = content,
    )
}
