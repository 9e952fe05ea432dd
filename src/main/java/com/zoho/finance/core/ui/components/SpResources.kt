package com.zoho.finance.core.ui.components

import androidx.annotation.DimenRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.TextUnit
import textsize.textSizeResource

/** Text sizes kept as dimension resources, read in sp for Compose text. */
object SpResources {
    @Composable
    fun dimenToSp(@DimenRes id: Int): TextUnit = textSizeResource(id)
}
