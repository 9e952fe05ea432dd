package com.zoho.invoice.settings.subscription2.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.zoho.invoice.compose.components.ComponentText
import com.zoho.invoice.compose.components.ComponentTextAligned
import com.zoho.invoice.compose.components.VerticalSpacer
import com.zoho.zsm.R

// Cards shown on the subscription plan screens: the trial expired card
// and the free trial card.

@Composable
fun TrialExpiredCard() {
    // Outer padding keeps the card off the screen edges; fillMaxWidth inside then fills only the
    // padded width.
    Column(
        modifier = Modifier.padding(dimensionResource(id = R.dimen.zb_dimen_20dp)), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        // Padding on an empty Spacer gives it twice the size in each direction, so this adds 16dp
        // of space above the card, not 8dp.
        Spacer(modifier = Modifier.padding(dimensionResource(id = R.dimen.zf_size_8dp)))
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .border(
                    dimensionResource(id = R.dimen.dp1),
                    colorResource(id = R.color.getting_started_border_stroke_color),
                    shape = RoundedCornerShape(dimensionResource(id = R.dimen.zf_size_8dp))
                )
                .background(
                    brush = Brush.linearGradient(listOf(
                        colorResource(R.color.zb_subscriptions_currentplan_bg_gradient),
                        colorResource(R.color.white)))
                )
                .padding(dimensionResource(id = R.dimen.zb_dimen_15dp)),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
            ) {
                ComponentText(text = stringResource(R.string.zb_common_trial_expired), textColor = colorResource(
                    R.color.zb_subscriptions_freetouse_text_color), textFontSize = 20.sp, letterSpacing = 1.5.sp)
                VerticalSpacer(R.dimen.zb_dimen_10dp)
                ComponentTextAligned(text = stringResource(R.string.zb_trial_expired),
                    textAlignment = TextAlign.Start, textFontSize = 16.sp)
            }
        }
    }
}

/**
 * Same layout as TrialExpiredCard; only the title and body strings differ, so style changes must
 * be made in both.
 */
@Composable
fun FreeTrialCard(days: Int) {
    Column(
        modifier = Modifier.padding(dimensionResource(id = R.dimen.zb_dimen_20dp)), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.padding(dimensionResource(id = R.dimen.zf_size_8dp)))
        // Modifier order matters: border is drawn before background, so the gradient paints over
        // the inner stroke area, and padding comes last so it insets the text, not the border or
        // gradient.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .border(
                    dimensionResource(id = R.dimen.dp1),
                    colorResource(id = R.color.getting_started_border_stroke_color),
                    shape = RoundedCornerShape(dimensionResource(id = R.dimen.zf_size_8dp))
                )
                .background(
                    brush = Brush.linearGradient(listOf(
                        colorResource(R.color.zb_subscriptions_currentplan_bg_gradient),
                        colorResource(R.color.white)))
                )
                .padding(dimensionResource(id = R.dimen.zb_dimen_15dp)),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
            ) {
                // Title shares colour, size and letter spacing with the trial expired title so the
                // two cards look alike.
                ComponentText(text = stringResource(R.string.zb_free_to_use), textColor = colorResource(
                    R.color.zb_subscriptions_freetouse_text_color), textFontSize = 20.sp, letterSpacing = 1.5.sp)
                VerticalSpacer(R.dimen.zb_dimen_10dp)
                // days fills the format argument of zb_free_trial; the value is passed through
                // unchecked, so zero or negative counts show as given.
                ComponentTextAligned(text = stringResource(R.string.zb_free_trial, days),
                    textAlignment = TextAlign.Start, textFontSize = 16.sp)
            }
        }
    }
}
