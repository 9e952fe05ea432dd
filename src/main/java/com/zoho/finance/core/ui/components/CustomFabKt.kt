/*
 * Builds two extended floating action buttons. animatedFab keeps a saved expanded flag, sets it
 * once from a launched effect and then reports completion; its text goes through an animated
 * horizontal visibility that reads that flag. extendedFab is a simpler variant whose expansion
 * follows enabled, with text and icon supplied by reusable lambda objects.
 */
@file:JvmName("CustomFabKt")

package com.zoho.finance.core.ui.components

import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.FloatingActionButtonElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import com.zoho.finance.module.custommodule.list.ui.ClickAction
import com.zoho.finance.module.custommodule.list.ui.DialogClickHandler
import kotlinx.coroutines.delay

@Composable
fun animatedFab(
    text: String,

    color: Color,
    visible: Boolean,
    onAnimationComplete: ClickAction,
    onFABClick: DialogClickHandler,
) {
    // rememberSaveable keeps the flag across recomposition and saved-state restore; its first
    // value is visible.
    val extended = rememberSaveable { mutableStateOf(visible) }
    // Run the expand animation once on first composition
    LaunchedEffect(Unit) {
        // Both branches leave the flag true: when visible is true the flag already started true
        // and only the delay differs, and when false the button expands at once.
        if (visible) {
            delay(40) // Small delay before starting the animation
            extended.value = true
        } else {
            extended.value = true
        }
        // Runs inside the effect's coroutine after the flag is set, once per entry into
        // composition.
        onAnimationComplete()
    }

    val elevation = FloatingActionButtonDefaults.loweredElevation()
    // The text slot receives the state object itself, so the visibility lambda reads its current
    // value when it composes.
    ExtendedFloatingActionButton(
        text = {
            AnimatedHorizontalVisibility(
                visible = extended,
                text=text
            )()
        },
        icon = {
            PlusIconLambda(text).invoke(currentComposer, 0)
        },
        onClick = { onFABClick() },
        expanded = extended.value,
        containerColor = color,
        elevation = elevation,
    )
}

/**
 * Here enabled only controls expansion, so passing false collapses the button to its icon.
 */
@JvmName("extendedFab")
@Composable
fun extendedFab(
    modifier: Modifier = Modifier,
    text: String,
    shape: Shape = FloatingActionButtonDefaults.extendedFabShape,
    enabled: Boolean = true,
    elevation: FloatingActionButtonElevation = FloatingActionButtonDefaults.elevation(),
    drawableRes: Int,
    color: Color,
    onFABButtonClick: () -> Unit,
) {

    // The text and icon lambda objects are invoked directly with the current composer and a zero
    // changed mask.
    ExtendedFloatingActionButton(
        text = {
            WhiteTextLambda(text).invoke(currentComposer, 0)
        },
        icon = {
            IconDrawableLambda(drawableRes, text).invoke(currentComposer, 0)
        },
        onClick = onFABButtonClick,
        modifier = modifier,
        expanded = enabled,
        shape = shape,
        containerColor = color,
        elevation = elevation
    )
}
