/*
 * Renders the voice-input setup walkthrough: a status message, a download or start button, a
 * progress bar and example chat bubbles, all driven by a ModelStatus and a DownloadState. Both
 * screens first reduce that pair to one VoiceSetupPhase through mapToVoiceSetupPhase, so the icon,
 * title, message and button always agree on the phase. VoiceSetupStatusRow chooses between
 * WalkthroughButton and DownloadProgressBar by phase, and shows WifiAlert only while the download
 * is pending off Wi-Fi. WindowEffect ties a window-level disposable effect to whichever window
 * hosts the composition.
 */
package com.zoho.invoice.ui.voiceInput.components.walkthrough

import android.content.ContextWrapper
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.tween
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogWindowProvider
import androidx.work.impl.a
import com.zoho.finance.core.ui.components.FinanceComposables
import com.zoho.finance.core.ui.components.IconImage
import com.zoho.finance.core.ui.components.SortApplyButton
import com.zoho.finance.core.ui.components.TextComposables
import com.zoho.invoice.genai.ModelStatus
import com.zoho.invoice.ui.voiceInput.DownloadState
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.zsm.R
import dimens.DimensionResolver
import theme.ComposeTheme

@Composable
fun WindowEffect() {
    // The window is resolved once per view, because remember is keyed on the view. Inside a dialog
    // it is the dialog's own window; otherwise it is the window of the activity unwrapped from the
    // view's context.
    val view = LocalView.current
    val window = remember(view) {
        (view.parent as? DialogWindowProvider)?.window
            ?: runCatching { InvoiceUtil.unwrapActivity(view.context as ContextWrapper)?.window }.getOrNull()
    } ?: return

    // When neither lookup yields a window, the early return above skips this effect entirely.
    // Keying it on the window restarts the effect, and its cleanup, if a different window is
    // resolved.
    DisposableEffect(window) {
        WindowDisposeEffect(
            window = window,
            view = view
        )
    }
}


/**
 * The parameter named modifier is a Shape, not a Modifier; it only sets the clip, so callers pass
 * a corner shape such as the rounded one built in VoiceSetupStatusRow.
 */
@Composable
fun WalkthroughButton(
    text: String,
    modifier: Shape,
    onClick: () -> Unit
) {
    val buttonModifier = Modifier
        .fillMaxWidth()
        .clip(modifier)

    val buttonColors = Color(0xFF0A82FF)

    SortApplyButton.Button(
        text = text,
        modifier = buttonModifier,
        colorBrush = buttonColors,
        textColor = colorResource(id = R.color.White),
        rippleColor = 0L,
        contentPadding = PaddingValues(
            horizontal = dimensionResource(id = R.dimen.zf_core_3dp),
            vertical = dimensionResource(id = R.dimen.zf_core_15dp)
        ),
        onClickListener = { onClick() }
    )
}

@Composable
fun VoiceSetupSheet(
    modifier: Modifier = Modifier,
    modelStatus: ModelStatus,
    download: DownloadState,
    isCompact: Boolean,
    isVisible: Boolean,
    onDownload: () -> Unit,
    onAccept: () -> Unit,
    onCancel: (() -> Unit)?,
    onDecline: (() -> Unit)?
) {
    // VoiceAssistantWalkthroughLambda returns something that is invoked immediately by the
    // trailing parentheses, inside the themed surface.
    ComposeTheme.SurfaceComponent(false) {
        // The two optional callbacks are wrapped with safe calls, so passing null makes the
        // matching click do nothing rather than throw.
        VoiceAssistantWalkthroughLambda(
            modifier = modifier,
            initiallyVisible = isVisible,
            modelStatus = modelStatus,
            voiceInputState = download,
            onContinueClick = { onCancel?.invoke() },
            onMaybeLaterClick = { onDecline?.invoke() },
            showWalkthrough = isCompact,
            customerSheetState = onDownload,
            onDismissSheet = onAccept
        )()
    }
}

/**
 * The parameter named modifier is again a Shape, used only to clip the 52dp track. The track
 * underneath is the primary colour at 30% alpha.
 */
@Composable
fun DownloadProgressBar(
    download: DownloadState,
    isOnWifi: Boolean,
    modifier: Shape
) {
    val primaryColor = Color(0xFF0A82FF)

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(52.dp)
            .clip(modifier)
            .background(primaryColor.copy(alpha = 0.3f)),
        contentAlignment = Alignment.Center
    ) {
        when {
            // The Wi-Fi check comes first, so the shimmer also replaces a Downloading state
            // whenever isOnWifi is false.
            !isOnWifi || download is DownloadState.WaitingForWifi -> {
                // waiting for wifi → shimmer fill animation
                val infiniteTransition = rememberInfiniteTransition(label = "wifiShimmer")
                // The shimmer position restarts at 0 every 1200 ms and climbs to 900. The gradient
                // below spans from shimmerX minus 400 to shimmerX. At 450, for example, the bright
                // centre sits at 250 between dim edges at 50 and 450. Outside that span, the
                // clamped gradient keeps the dim edge colour, so a 400-pixel highlight sweeps
                // across the bar.
                val shimmerX by infiniteTransition.animateFloat(
                    initialValue = 0f,
                    targetValue = 900f,
                    animationSpec = infiniteRepeatable(
                        animation = tween(durationMillis = 1200),
                        repeatMode = RepeatMode.Restart
                    ),
                    label = "shimmerTranslate"
                )

                Box(
                    modifier = Modifier
                        .matchParentSize()
                        .background(
                            brush = Brush.linearGradient(
                                colors = listOf(
                                    primaryColor.copy(alpha = 0.3f),
                                    primaryColor,
                                    primaryColor.copy(alpha = 0.3f)
                                ),
                                start = Offset(shimmerX - 400f, 0f),
                                end = Offset(shimmerX, 0f)
                            )
                        )
                )
                TextComposables.Text(
                    text = stringResource(R.string.zf_voice_action_waiting_wifi),
                    color = colorResource(id = R.color.White)
                )
            }
            download is DownloadState.Downloading -> {
                // If the total size is unknown or zero, the fill is 0, which avoids a division by
                // zero. The ratio is clamped to 0..1, so an overshooting byte count cannot
                // overfill the bar. With 30 of 120 bytes, for example, the fill is 0.25.
                val progressFill = if (download.totalBytes > 0L) {
                    (download.downloadedBytes.toFloat() / download.totalBytes.toFloat()).coerceIn(0f, 1f)
                } else {
                    0f
                }
                // Only the bar width is animated over 400 ms. The percentage label below uses the
                // raw progressFill, so 0.25 shows "25" at once while the bar catches up.
                val animatedProgress by animateFloatAsState(
                    targetValue = progressFill,
                    animationSpec = tween(durationMillis = 400),
                    label = "downloadFill"
                )
                // Fill bar
                Box(
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .fillMaxHeight()
                        .fillMaxWidth(animatedProgress)
                        .background(primaryColor)
                )
                // Label on top
                TextComposables.Text(
                    text = stringResource(
                        R.string.zf_voice_action_downloading_pct,
                        (progressFill * 100).toInt()
                    ),
                    color = colorResource(id = R.color.White)
                )
            }
            else -> {
                // no byte progress yet → indeterminate spinner
                Box(
                    modifier = Modifier
                        .matchParentSize()
                        .background(primaryColor)
                )
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(18.dp),
                        color = colorResource(id = R.color.White),
                        strokeWidth = 2.dp
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    TextComposables.Text(
                        text = stringResource(R.string.zf_voice_action_downloading),
                        color = colorResource(id = R.color.White)
                    )
                }
            }
        }
    }
}

/**
 * Shows one example chat bubble at 85% of the row width. AI-side bubbles are pushed to the end of
 * the row, and the rest start at the leading edge.
 */
@Composable
fun ExampleText(
    text: String,
    isAISide: Boolean
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = if (isAISide) Arrangement.End else Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        TextComposables.StyledText(
            text = text,
            modifier = Modifier
                .fillMaxWidth(0.85f)
                .a(radius = R.dimen.zf_size_8dp)
                .background(Color(0x1AFFFFFF))
                .padding(dimensionResource(id = R.dimen.zf_core_12dp)),
            textAlign = TextAlign.Start,
            color = Color(0xFFB9C0CC),
            lineHeight = DimensionResolver.sp(R.dimen.zf_size_18sp),
            letterSpacing = 0.5.sp
        )
    }
}

/**
 * Emits its children with no enclosing layout, so the caller's Column stacks the spacer, message,
 * optional alert and button in that order.
 */
@Composable
fun VoiceSetupStatusRow(
    modelStatus: ModelStatus,
    download: DownloadState,
    isOnWifi: Boolean,
    onDownload: () -> Unit,
    onAccept: () -> Unit
) {
    val phase = mapToVoiceSetupPhase(modelStatus, download)

    FinanceComposables.SquareSpacer(R.dimen.zf_size_30dp)
    Row(
        modifier = Modifier.a(radius = R.dimen.zf_size_8dp).background(
                Color(0xFFEAF3FF)
            ).padding(
            horizontal = dimensionResource(R.dimen.zf_core_16dp),
            vertical = dimensionResource(R.dimen.zf_core_12dp)
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        val messageText = when (phase) {
            VoiceSetupPhase.Downloading -> stringResource(R.string.zf_voice_status_downloading_note)
            // The pending note has two wordings, chosen by whether the device is currently on
            // Wi-Fi.
            VoiceSetupPhase.Pending -> if (isOnWifi) stringResource(R.string.zf_voice_status_download_pending_note_wifi)
            else stringResource(R.string.zf_voice_status_download_pending_note)
            VoiceSetupPhase.Ready -> stringResource(R.string.zf_voice_setup_completed_note)
        }
        TextComposables.StyledText(text = messageText,
            color = colorResource(R.color.zf_voice_hint_text_color),
            fontSize = DimensionResolver.sp(R.dimen.zf_size_13sp),
            lineHeight = DimensionResolver.sp(R.dimen.zf_size_17sp),
            textAlign = TextAlign.Start
        )
    }

    FinanceComposables.SquareSpacer(R.dimen.zf_size_40dp)

    // The Wi-Fi warning appears only while nothing is downloading yet and the device is off Wi-Fi.
    // During a download, the same condition is shown inside the progress bar instead.
    if (phase == VoiceSetupPhase.Pending && !isOnWifi) {
        WifiAlert()
        FinanceComposables.SquareSpacer(R.dimen.zf_core_12dp)
    }

    val buttonShape = RoundedCornerShape(dimensionResource(R.dimen.zf_size_8dp))

    // Main interaction button
    AnimatedContent(
        targetState = phase,
        modifier = Modifier.fillMaxWidth(),
        label = "voiceActionButton",
        transitionSpec = {
            androidx.compose.animation.slideInVertically { it } + androidx.compose.animation.fadeIn() togetherWith
                    androidx.compose.animation.fadeOut()
        }
    ) { currentPhase ->
        when (currentPhase) {
            // Pending offers a download action that calls onDownload, Downloading shows the
            // progress bar, and Ready offers a get-started action that calls onAccept.
            VoiceSetupPhase.Pending -> {
                WalkthroughButton(
                    text = stringResource(R.string.zf_voice_action_download),
                    modifier = buttonShape,
                    onClick = onDownload
                )
            }
            VoiceSetupPhase.Downloading -> {
                DownloadProgressBar(
                    download = download,
                    isOnWifi = isOnWifi,
                    modifier = buttonShape
                )
            }
            VoiceSetupPhase.Ready -> {
                WalkthroughButton(
                    text = stringResource(R.string.zf_voice_setup_let_get_started),
                    modifier = buttonShape,
                    onClick = onAccept
                )
            }
        }
    }
}

/**
 * Declared on ColumnScope so it can use weight spacers. It must therefore be called inside a
 * Column that has free vertical space to distribute.
 */
@Composable
fun ColumnScope.VoiceOnboardingContent(
    modelStatus: ModelStatus,
    download: DownloadState
) {
    val phase = mapToVoiceSetupPhase(modelStatus, download)

    // This weight-1 spacer and the weight-0.5 spacer further down share the leftover height 2:1.
    // The icon and title therefore sit above the middle of the free space.
    Spacer(modifier = Modifier.weight(1f))

    Crossfade(
        targetState = phase == VoiceSetupPhase.Ready,
        label = "voiceStatusIcon"
    ) {
        IconImage(R.drawable.vector_purple_ai_icon)
    }

    FinanceComposables.SquareSpacer(R.dimen.zb_dimen_20dp)

    // The crossfade is keyed on the string resource id, so the title animates only when the phase
    // maps to a different title.
    Crossfade(
        targetState = when (phase) {
            VoiceSetupPhase.Downloading -> R.string.zf_voice_status_downloading
            VoiceSetupPhase.Pending -> R.string.zf_voice_status_download_pending
            VoiceSetupPhase.Ready -> R.string.zf_voice_setup_completed_title
        },
        label = "voiceStatusTitle"
    ) { titleRes ->
        TextComposables.StyledText(
            text = stringResource(titleRes),
            color = colorResource(R.color.white)
        )
    }

    Spacer(modifier = Modifier.weight(0.5f))

    TextComposables.StyledText(
        text = stringResource(R.string.zf_voice_setup_completed_subtitle),
        color = colorResource(R.color.white),
        fontSize = DimensionResolver.sp(R.dimen.zf_size_14sp),
    )

    FinanceComposables.SquareSpacer(R.dimen.zf_size_20dp)

    // The background image uses matchParentSize, so it does not enlarge the Box. The box takes the
    // size of the bubble column, and the image is cropped to fill it.
    Box(
        contentAlignment = Alignment.TopStart
    ) {
        IconImage(
            id = R.drawable.zf_voice_onboarding_background,
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.Crop
        )

        Column(
            modifier = Modifier.padding(
                horizontal = dimensionResource(id = R.dimen.zf_core_20dp)
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Bubbles
            ExampleText(text = stringResource(R.string.zf_voice_example_1), isAISide = false)
            FinanceComposables.SquareSpacer(R.dimen.zf_core_35dp)
            ExampleText(text = stringResource(R.string.zf_voice_example_2), isAISide = true)
            FinanceComposables.SquareSpacer(R.dimen.zf_core_35dp)
            ExampleText(text = stringResource(R.string.zf_voice_example_3), isAISide = false)
            FinanceComposables.SquareSpacer(R.dimen.zf_core_50dp)
        }
    }
}

@Composable
fun WifiAlert() {
    val warningColor = Color(0xFFB35900)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .a(radius = R.dimen.zf_size_8dp)
            .background(Color(0x1AFF9500))
            .padding(
                horizontal = dimensionResource(R.dimen.zf_core_12dp),
                vertical = dimensionResource(R.dimen.zf_core_12dp)
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        IconImage(
            id = R.drawable.ic_zb_warning_orange,
            modifier = Modifier.size(18.dp)
        )
        Spacer(modifier = Modifier.width(8.dp))
        TextComposables.StyledText(
            text = stringResource(R.string.zf_voice_wifi_alert),
            color = warningColor,
            fontSize = DimensionResolver.sp(R.dimen.zf_size_13sp),
            lineHeight = DimensionResolver.sp(R.dimen.zf_size_17sp),
            textAlign = TextAlign.Start
        )
    }
}

/**
 * Helper to map [ModelStatus] to [VoiceSetupPhase].
 */
internal fun mapToVoiceSetupPhase(
    status: ModelStatus,
    downloadState: DownloadState
): VoiceSetupPhase {
    return when {
        downloadState is DownloadState.Downloading ||
                downloadState is DownloadState.WaitingForWifi ||
                status == ModelStatus.Downloading -> VoiceSetupPhase.Downloading

        status == ModelStatus.Available ||
                downloadState is DownloadState.Completed -> VoiceSetupPhase.Ready

        else -> VoiceSetupPhase.Pending
    }
}
