/*
 * Renders the lower walkthrough panel in one of two forms, chosen by the visible argument. When
 * visible is false it shows a privacy note whose trailing phrase opens a web page on tap, followed
 * by a Continue button and a Maybe later text. When visible is true it shows VoiceSetupStatusRow,
 * fed with the model status, download state and two callbacks. A tap on the note is resolved
 * through the latest text layout held in a remembered state. Continue consults the shared
 * visibilityState at click time before calling onContinueClick.
 */
package com.zoho.invoice.ui.voiceInput.components.walkthrough

import android.content.ActivityNotFoundException
import android.content.Intent
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.core.net.toUri
import androidx.work.impl.a
import dimens.DimensionResolver
import com.zoho.finance.core.ui.components.SortApplyButton
import com.zoho.finance.core.ui.components.CustomText
import com.zoho.finance.core.ui.components.SquareSpacer
import com.zoho.invoice.genai.ModelStatus
import com.zoho.invoice.ui.voiceInput.DownloadState
import com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.ui.ContactAddressMeasureHandler
import com.zoho.zsm.R

/**
 * visibilityState is created and owned by the caller; this class only reads it.
 */
class WalkthroughBottomSection(
    val onContinueClick: () -> Unit,
    val onMaybeLaterClick: () -> Unit,
    val modelStatus: ModelStatus,
    val voiceInputState: DownloadState,
    val showWalkthrough: Boolean,
    val customerSheetState: () -> Unit,
    val onDismissSheet: () -> Unit,
    val visibilityState: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(visible: Boolean) {
        // Animates height changes over 400 ms, so switching between the two layouts resizes
        // smoothly instead of jumping.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .animateContentSize(tween(400)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The intro layout is shown while visible is false; the setup status replaces it once
            // visible is true.
            if (!visible) {
                SquareSpacer(R.dimen.zf_size_50dp)
                Row(
                    modifier = Modifier.a(R.dimen.zf_size_8dp).background(Color(0xFFEAF3FF))
                        .padding(
                            horizontal = dimensionResource(R.dimen.zf_core_16dp),
                            vertical = dimensionResource(R.dimen.zf_core_12dp)
                        ),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    val context = LocalContext.current
                    // Latest layout of the privacy text, used to map taps to character offsets
                    val textLayoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }
                    // Joins label, space, description, space and link phrase; only the link phrase
                    // gets the link colour and the URL annotation.
                    val privacyText = buildAnnotatedString {
                        withStyle(SpanStyle(color = colorResource(R.color.zf_voice_hint_text_color))) {
                            append(stringResource(R.string.zf_voice_privacy_label))
                        }
                        append(" ")
                        withStyle(SpanStyle(color = colorResource(R.color.zf_voice_hint_text_color))) {
                            append(stringResource(R.string.zf_voice_privacy_desc))
                        }
                        append(" ")
                        // Offset where the link phrase begins. E.g. with a 7-character label and a
                        // 20-character description, start is 7 + 1 + 20 + 1 = 29, and end becomes
                        // 29 plus the phrase length.
                        val start = length
                        withStyle(SpanStyle(color = colorResource(R.color.zb_link_blue))) {
                            append(stringResource(R.string.zf_voice_learn_more))
                        }
                        // Tags the phrase's character range with "URL", which the tap handler
                        // looks up by offset.
                        addStringAnnotation(
                            tag = "URL",
                            annotation = "https://www.invoicing.example/genai/terms/",
                            start = start,
                            end = length
                        )
                    }

                    val walkthrouhgBottomSectionText =
                        TextStyle(
                            fontSize = DimensionResolver.sp(R.dimen.zf_size_13sp),
                            lineHeight = DimensionResolver.sp(R.dimen.zf_size_18sp),
                            textAlign = TextAlign.Start
                        )

                    // remember keeps one handler instance across recompositions instead of
                    // creating a new one each time.
                    val onTextLayout = remember { ContactAddressMeasureHandler(textLayoutResult, 1)}

                    // pointerInput is keyed on privacyText, so the tap detector restarts with the
                    // current string whenever it changes.
                    Text(
                        text = privacyText,
                        modifier = Modifier.pointerInput(privacyText) {
                            // Taps that arrive before any layout has been stored are ignored,
                            // because the character offset cannot be computed without it.
                            detectTapGestures { offset ->
                                val layout = textLayoutResult.value ?: return@detectTapGestures
                                // Converts the tap point to the nearest character offset in the
                                // laid-out text.
                                val position = layout.getOffsetForPosition(offset)
                                // Querying a single offset returns only annotations whose range
                                // covers it, so taps on the label or description find nothing and
                                // do nothing.
                                privacyText.getStringAnnotations("URL", position, position)
                                    .firstOrNull()?.let { annotation ->
                                        try {
                                            // Starting the activity fails when no installed app
                                            // handles the link; the catch swallows that failure,
                                            // so the tap does nothing instead of crashing.
                                            context.startActivity(
                                                Intent(Intent.ACTION_VIEW, annotation.item.toUri()).apply {
                                                    // Needed when context is not an Activity, because
                                                    // Android rejects starting an activity from a
                                                    // non-Activity context unless a new task is
                                                    // requested.
                                                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                                }
                                            )
                                        } catch (e: ActivityNotFoundException) {
                                            // No app can open the link
                                        }
                                    }
                            }
                        },
                        style = walkthrouhgBottomSectionText,
                        onTextLayout = { onTextLayout(it) }
                    )
                }
                SquareSpacer(R.dimen.zf_size_40dp)
                val cont = stringResource(R.string.common_continue)
                // Keyed on onContinueClick, so a new callback from the caller replaces the
                // wrapper; visibilityState is read when the click happens, not captured at
                // creation.
                val newOnContinueClick: () -> Unit = remember(onContinueClick) {
                    onClick@{
                        // During a fade to the status row, this layout is still on screen with
                        // visible false while the shared state is already true; the early return
                        // keeps Continue from firing in that window.
                        if (visibilityState.value)
                            return@onClick
                        onContinueClick()
                    }
                }
                // Full-width Continue button; its click goes through the guarded wrapper rather
                // than calling onContinueClick directly.
                SortApplyButton(
                    modifier = Modifier.fillMaxWidth().a(R.dimen.zf_size_8dp),
                    text = cont,
                    containerColor = Color(0xFF0A82FF),
                    contentColor = colorResource(R.color.White),
                    contentPadding = PaddingValues(
                        horizontal = dimensionResource(R.dimen.zf_core_3dp),
                        vertical = dimensionResource(R.dimen.zf_core_15dp)
                    ),
                    onClick = newOnContinueClick
                )
                SquareSpacer(R.dimen.zf_core_20dp)
                val maybe = stringResource(R.string.zb_maybe_later)
                // Maybe later calls onMaybeLaterClick directly, with no visibilityState check,
                // unlike Continue.
                CustomText(
                    modifier = Modifier
                        .a(R.dimen.zf_core_10dp)
                        .clickable(onClick = onMaybeLaterClick)
                        .padding(horizontal = 10.dp, vertical = 5.dp),
                    color = Color(0xFF001630),
                    text = maybe,
                )
            } else {
                // showWalkthrough is passed as isOnWifi, customerSheetState as onDownload and
                // onDismissSheet as onAccept, each unchanged.
                VoiceSetupStatusRow(
                    modelStatus = modelStatus,
                    download = voiceInputState,
                    isOnWifi = showWalkthrough,
                    onDownload = customerSheetState,
                    onAccept = onDismissSheet
                )
            }
        }
    }
}
