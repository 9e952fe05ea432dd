/*
 * Shows a full-size loading screen where a square canvas turns once per second behind a still,
 * centred app logo. One colour list and one remembered integer state are passed both to
 * LoadingViewAnimation, run in a composition-scoped coroutine, and to SpinnerDrawScope, which
 * draws on the turning canvas.
 */
package com.zoho.finance.core.ui.components

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource

import com.zoho.zsm.R

@Composable
fun LoadingView(modifier: Modifier = Modifier, backgroundColor: Color) {
    val spinnerColors = listOf(
        Color(0xFFD0322D),
        Color(0xFF1B6DED),
        Color(0xFF01884B),
        Color(0xFFD09100)
    )

    // Remembered so it keeps its value across recompositions; it starts at 0 and the same state
    // object goes to LoadingViewAnimation and SpinnerDrawScope.
    val currentCutoutState = remember { mutableStateOf(0) }

    val transition = rememberInfiniteTransition()
    // Linear easing with Restart gives a constant speed: at 250 ms the angle is 90, and at 1000 ms
    // it jumps from 360 back to 0, which looks seamless because both are the same orientation.
    val rotation by transition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1000, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        )
    )

    // Keyed on Unit, so it starts once when the view enters composition, is not restarted by
    // recomposition and is cancelled when the view leaves.
    LaunchedEffect(Unit) {
        LoadingViewAnimation(spinnerColors, currentCutoutState)
    }

    Box(
        modifier = modifier
            .fillMaxSize()
            .background(backgroundColor)
            .clickable(enabled = false) { },
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.zf_size_20dp)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The rotate modifier sits on the canvas only, so the logo drawn over it stays still.
            Box(contentAlignment = Alignment.Center) {
                Canvas(
                    modifier = Modifier
                        .size(dimensionResource(R.dimen.zf_core_85dp))
                        .rotate(rotation)
                ) {
                    SpinnerDrawScope(spinnerColors, currentCutoutState)
                }
                Image(
                    painter = painterResource(R.drawable.ic_app_logo),
                    contentDescription = null,
                    modifier = Modifier.size(dimensionResource(R.dimen.zf_core_24dp)),
                    contentScale = ContentScale.Fit,
                )
            }
        }
    }
}
