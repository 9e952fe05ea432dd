/*
 * Lays out a two-part voice assistant walkthrough: a dark upper panel showing
 * VoiceOnboardingContent and a white lower panel that switches between an intro (privacy note and
 * buttons) and a setup status row. One Boolean state, seeded from initiallyVisible, drives a
 * cross-fade in both panels. The same state is handed as a MutableState to
 * WalkthroughBottomSection, which reads it when Continue is tapped. Callers build the class with
 * all inputs and then call it like a composable function.
 */
package com.zoho.invoice.ui.voiceInput.components.walkthrough

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import com.zoho.invoice.genai.ModelStatus
import com.zoho.invoice.ui.voiceInput.DownloadState
import com.zoho.zsm.R

/**
 * Captures the walkthrough's inputs; invoke() renders them and forwards the callbacks and status
 * values unchanged to the lower panel.
 */
class VoiceAssistantWalkthroughLambda(
    val initiallyVisible: Boolean,
    val modelStatus: ModelStatus,
    val voiceInputState: DownloadState,
    val modifier: Modifier,
    val onContinueClick: () -> Unit,
    val onMaybeLaterClick: () -> Unit,
    val showWalkthrough: Boolean,
    val customerSheetState: () -> Unit,
    val onDismissSheet: () -> Unit
) {
    @Composable
    operator fun invoke() {
        WindowEffect()
        // remember keeps this state across recompositions, so initiallyVisible is read only once
        // here; later changes to it would be ignored without the effect below.
        val visibilityState = remember { mutableStateOf(initiallyVisible) }
        var visible by visibilityState
        // Re-runs whenever initiallyVisible changes and copies it into the state, e.g. a parent
        // switching it from false to true flips both panels to their visible content.
        LaunchedEffect(initiallyVisible) {
            visible = initiallyVisible
        }
        // The upper panel takes the height left over after the bottom panel is measured, and its
        // content is pinned to the bottom edge so it sits directly above the actions.
        Column(
            modifier = Modifier.wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // --- SECTION 1: The Top Section ---
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .background(Color(0xFF030C21)),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Fades over 400 ms, the same duration as the lower panel, so both halves change
                // together.
                Crossfade(targetState = visible, animationSpec = tween(400), label = "walkthroughTop") { isVisible ->
                    Column(modifier = modifier) { VoiceOnboardingContent(modelStatus = modelStatus, download = voiceInputState) }
                }
            }

            // --- SECTION 2: The Bottom Actions Section ---
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White, shape = RoundedCornerShape(dimensionResource(R.dimen.zf_size_8dp)))
                    .padding(horizontal = dimensionResource(R.dimen.zf_core_20dp))
                    .padding(bottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // isVisible is the fade's target value, not the live state: while a fade runs, the
                // outgoing content is still composed with the old value, which is why the lower
                // panel also receives visibilityState to check the current one.
                Crossfade(targetState = visible, animationSpec = tween(400), label = "walkthroughBottom") { isVisible ->
                    WalkthroughBottomSection(
                        onContinueClick,
                        onMaybeLaterClick,
                        modelStatus,
                        voiceInputState,
                        showWalkthrough,
                        customerSheetState,
                        onDismissSheet,
                        visibilityState = visibilityState
                    ).invoke(isVisible)
                }
            }
        }
    }
}
