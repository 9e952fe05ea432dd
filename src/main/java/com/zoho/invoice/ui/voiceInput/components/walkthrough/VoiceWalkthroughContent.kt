/*
 * Draws the voice-invoicing walkthrough, with all content pushed to the bottom of the available
 * space. When onboarding is done it shows only WalkthroughAssistantInput, forwarding the model
 * status and callbacks. Otherwise it shows an onboarding block: a looping Lottie animation, a
 * title with a gradient beta badge, and a cropped background image behind a centred title, a
 * width-limited subtitle and two icon-and-label tiles. Which branch appears is decided only by the
 * onboardingDone argument, so the caller must change it to move past onboarding.
 */
package com.zoho.invoice.ui.voiceInput.components.walkthrough

import dimens.DimensionResolver
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCancellationBehavior
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.zoho.finance.core.ui.components.IconImage
import com.zoho.invoice.compose.components.TextComponents.LabelText
import com.zoho.finance.core.ui.components.RichTextCompose
import com.zoho.finance.core.ui.components.SquareSpacer
import com.zoho.invoice.genai.ModelStatus
import com.zoho.invoice.ui.voiceInput.VoiceInputCallbacks
import com.zoho.zsm.R


/**
 * The caller's modifier is applied to the outer Column only, before fillMaxSize, so any size
 * limits the caller sets still bound the full-size column.
 */
@Composable
fun VoiceWalkthroughContent(
    onboardingDone: Boolean,
    modelStatus: ModelStatus,
    voiceInputCallbacks: VoiceInputCallbacks,
    modifier: Modifier = Modifier
) {
    // Arrangement.Bottom stacks the children at the bottom, so when the content is shorter than
    // the screen the empty space ends up above it.
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Switching onboardingDone swaps branches on recomposition; leaving the onboarding branch
        // drops its remembered Lottie composition and progress.
        if (onboardingDone) {
            WalkthroughAssistantInput(modelStatus, voiceInputCallbacks)
        } else {
            SquareSpacer(com.zoho.zsm.R.dimen.zb_dimen_50dp)
            // The raw resource is loaded asynchronously; composition stays null until parsing
            // finishes, and LottieAnimation draws nothing in the meantime.
            val composition by rememberLottieComposition(
                spec = LottieCompositionSpec.RawRes(R.raw.voice_invoicing_walkthrough)
            )

            // IterateForever loops endlessly; OnIterationFinish lets the current loop play to its
            // end when the animation is cancelled instead of cutting it off mid-frame.
            val progress by animateLottieCompositionAsState(
                composition,
                iterations = LottieConstants.IterateForever,
                cancellationBehavior = LottieCancellationBehavior.OnIterationFinish
            )

            // Progress is passed as a lambda so the value, which changes every frame, is read at
            // draw time instead of recomposing this function on each frame.
            LottieAnimation(
                composition = composition,
                progress = { progress },
                modifier = Modifier.size(200.dp)
            )

            SquareSpacer(com.zoho.zsm.R.dimen.zb_dimen_20dp)
            // Centring vertically lines up the smaller beta badge with the larger title text
            // beside it.
            Row(verticalAlignment = Alignment.CenterVertically) {
                RichTextCompose(
                    stringResource(R.string.zf_voice_walkthrough_assistance_title),
                    color = colorResource(id = R.color.white),
                    size = DimensionResolver.sp(R.dimen.zf_size_20sp)
                )
                // Modifier order matters: the first padding puts the gap to the title outside the
                // clip, clip and gradient background then cover only the badge, and the last
                // padding insets the text inside the coloured area.
                RichTextCompose(
                    stringResource(R.string.zf_list_voice_command_banner_beta_tag),
                    color = colorResource(id = R.color.white),
                    size = DimensionResolver.sp(R.dimen.zf_size_12sp),
                    modifier = Modifier
                        .padding(start = dimensionResource(id = R.dimen.zf_core_5dp))
                        .wrapContentSize()
                        .clip(RoundedCornerShape(2.dp))
                        .background(
                            brush = Brush.linearGradient(listOf(Color(0xFF0657FF), Color(0xFFA54CFF), Color(0xFFD74595), Color(0xFFE64375)))
                        )
                        .padding(horizontal = 10.dp, vertical = 2.dp)
                )
            }
            // The Box size comes from the inner Column alone, because matchParentSize measures the
            // image after its siblings without changing the Box size.
            Box {
                // Crop fills that area and trims any overflow instead of leaving empty bars; a
                // null content description keeps the image out of accessibility services.
                IconImage(
                    R.drawable.zf_voice_onboarding_background,
                    Modifier.matchParentSize(),
                    ContentScale.Crop,
                    contentDescription = null
                )
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // This top spacer and the one at the end set the vertical margin the
                    // background image shows around the text, since they add to the Column height
                    // that sizes the Box.
                    SquareSpacer(R.dimen.zf_size_50dp)
                    RichTextCompose(
                        stringResource(R.string.zf_voice_invoice_walkthrough_title),
                        color = colorResource(id = R.color.white),
                        size = DimensionResolver.sp(R.dimen.zf_size_16sp)
                    )
                    SquareSpacer()
                    // On a 360dp-wide screen this gives 360 / 1.2 = 300dp; dividing the Int by a
                    // Double yields a Double, which .dp converts.
                    LabelText(
                        // Subtitle is limited to a fraction of the screen width
                        modifier = Modifier.width((LocalConfiguration.current.screenWidthDp / 1.2).dp),
                        letterSpacing = 0.5.sp,
                        lineHeight = DimensionResolver.sp(R.dimen.zf_size_18sp),
                        text = stringResource(R.string.zf_voice_invoice_walkthrough_sub_title),
                        color = colorResource(id = R.color.white),
                        fontSize = DimensionResolver.sp(R.dimen.zf_size_12sp)
                    )
                    SquareSpacer(R.dimen.zf_size_40dp)
                    // The two tiles, for customers and items, use the same tint on their icons and
                    // white labels.
                    Row {
                        Column(horizontalAlignment = Alignment.CenterHorizontally) {
                            IconImage(
                                R.drawable.ic_nav_customer,
                                colorFilter = ColorFilter.tint(Color(0xFF0086FF)),
                                contentDescription = null
                            )
                            SquareSpacer()
                            LabelText(
                                text = stringResource(R.string.customer),
                                color = colorResource(id = R.color.white)
                            )
                        }
                        // Fixed gap between the tiles; the Row sets no width, so it wraps the
                        // tiles and the parent Column centres it.
                        Spacer(Modifier.width(dimensionResource(id = R.dimen.zf_size_20dp)))
                        Column(horizontalAlignment = Alignment.CenterHorizontally) {
                            IconImage(
                                R.drawable.ic_dash_qc_item,
                                colorFilter = ColorFilter.tint(Color(0xFF0086FF)),
                                contentDescription = null
                            )
                            SquareSpacer()
                            LabelText(
                                text = stringResource(R.string.zohoinvoice_android_common_items),
                                color = colorResource(id = R.color.white)
                            )
                        }
                    }
                    // Bottom margin matching the top spacer, keeping the text block inside the
                    // background image.
                    SquareSpacer(R.dimen.zf_size_50dp)
                }
            }
        }
    }
}
