package com.zoho.invoice.compose.components

import androidx.annotation.DimenRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.DividerDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/** The vertical gaps of a column in the forms the screens call them (VerticalSpacer.space ...), drawn by the VerticalSpacer functions. */
object VerticalSpacer {
    /** A gap of the dimension resource [id]. */
    @Composable
    fun space(@DimenRes id: Int) = VerticalSpacer(id)

    /** A gap [height] high. */
    @Composable
    fun spacer(height: Dp) = VerticalSpacer(height = height)

    /** A gap of the dimension resource [id]. */
    @Composable
    fun spacer(@DimenRes id: Int) = space(id)

    /** A full-width line [thickness] high in [color]. */
    @Composable
    fun divider(thickness: Dp, color: Color) = Spacer(modifier = Modifier.fillMaxWidth().height(thickness).background(color))

    /** A vertical line [thickness] wide in [color], in the room [modifier] gives it (plain JVM name, for the Java callers). */
    @JvmStatic
    @JvmName("VerticalDivider")
    @Composable
    fun VerticalDivider(modifier: Modifier, thickness: Dp, color: Color) =
        androidx.compose.material3.VerticalDivider(modifier, thickness, color)

    /** The line between two rows, [thickness] high in [color] (the Material divider's by default), as the tax summary's
     *  rows draw it (TaxSummaryContent's HorizontalDivider); plain JVM name for the Java callers. */
    @JvmStatic
    @JvmName("render\$default")
    @Composable
    fun render(thickness: Dp = DividerDefaults.Thickness, color: Color = DividerDefaults.color) =
        androidx.compose.material3.HorizontalDivider(thickness = thickness, color = color)

    /** A gap that takes what [modifier] gives it (such as the rest of the column). */
    @Composable
    fun fill(modifier: Modifier) = Spacer(modifier = modifier)
}
