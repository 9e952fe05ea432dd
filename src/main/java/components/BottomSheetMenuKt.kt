/*
 * Hosts a bottom sheet whose vertical offset lives in one saved float state. An animation effect,
 * a nested-scroll connection, a back handler and the content all share that offset. When the sheet
 * state's value changes, the effect animates the offset to the matching position, and the scroll
 * connection moves it during drags. While the sheet is not Hidden, back presses run a dismiss
 * action and AnimatedVisibility shows the content.
 */
package components

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity

/**
 * Reading this without a provider higher in the tree throws, so a caller must provide a sheet
 * state before any child reads it.
 */
val LocalSheetState: ProvidableCompositionLocal<BottomSheetState2> =
    compositionLocalOf { error("Bottom Sheet state not provided") }

@Composable
fun BottomSheetMenu(
    modifier: Modifier?,
    sheetState: BottomSheetState2,
    sheetShape: Long
) {
    val screenHeightDp = LocalConfiguration.current.screenHeightDp.toFloat()
    // The sheet initially peeks at a quarter of the screen height.
    val peekHeightPx = screenHeightDp * 0.25f

    // Saved across recreation, so the sheet keeps its position; it starts at the peek offset.
    val offsetY = rememberSaveable { mutableFloatStateOf(peekHeightPx) }
    val scope = rememberCoroutineScope()
    val density = LocalDensity.current.density

    // Keyed on the sheet value, so each change cancels any running animation and starts a new one
    // toward the new value.
    LaunchedEffect(sheetState.sheetValue.value) {
        animateToSheetValue(
                state = sheetState,
                screenHeightPx = screenHeightDp,
                halfHeightPx = peekHeightPx,
                minHeightPx = 0f,
                sheetOffset = offsetY
            )
    }
    // Remembered without keys, so the connection keeps the height, state, scope and density it was
    // built with for as long as this call stays in the composition.
    val nestedScrollConnection = remember {
        BottomSheetMenuNestedScrollConnection(
                sheetOffset = offsetY,
                maxOffsetPx = screenHeightDp,
                state = sheetState,
                halfHeightPx = peekHeightPx,
                scope = scope,
                density = density
            )
    }

    BackHandler(
        enabled = sheetState.sheetValue.value != SheetValue.Hidden,
        onBack = BottomSheetDismissAction(
                peekHeight = peekHeightPx,
                state = sheetState,
                scope = scope,
                sheetOffset = offsetY
            )
    )

    AnimatedVisibility(
            visible = sheetState.sheetValue.value != SheetValue.Hidden,
            modifier = (modifier ?: Modifier).fillMaxSize(),
        ) {

        // The result of BottomSheetContent is invoked with the AnimatedVisibility scope as its
        // argument.
        BottomSheetContent(
                state = sheetState,
                fullHeight = screenHeightDp,
                nestedScrollConnection = nestedScrollConnection,
                offsetY = offsetY,
                containerColor = Color.White
            )(this)
    }
}
