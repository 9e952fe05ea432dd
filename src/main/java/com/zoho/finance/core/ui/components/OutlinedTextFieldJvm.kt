@file:JvmName("OutlinedTextFieldJvm")

package com.zoho.finance.core.ui.components

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

// Plain JVM names for the OutlinedTextFieldDefaults members that OutlinedTextFieldContainerLambda (Java) calls: Kotlin
// mangles the JVM names of members taking or giving value classes (Dp), which javac can't call. Each keeps the
// library's parameters and defaults, so the Java passes the same arguments (composer, changed and default masks).

@JvmName("unfocusedBorderThickness")
fun unfocusedBorderThickness(): Dp = OutlinedTextFieldDefaults.UnfocusedBorderThickness

@OptIn(ExperimentalMaterial3Api::class)
@JvmName("Container")
@Composable
fun Container(
    enabled: Boolean,
    isError: Boolean,
    interactionSource: InteractionSource,
    modifier: Modifier = Modifier,
    colors: TextFieldColors = OutlinedTextFieldDefaults.colors(),
    shape: Shape = OutlinedTextFieldDefaults.shape,
    focusedBorderThickness: Dp = OutlinedTextFieldDefaults.FocusedBorderThickness,
    unfocusedBorderThickness: Dp = OutlinedTextFieldDefaults.UnfocusedBorderThickness,
) = OutlinedTextFieldDefaults.Container(
    enabled, isError, interactionSource, modifier, colors, shape, focusedBorderThickness, unfocusedBorderThickness,
)
