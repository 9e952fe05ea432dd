/*
 * Lays out the hint text for the voice-powered invoice setting: a small top gap, then
 * start-aligned text in the hint colour. Sizes come from dimension resources rather than literals.
 */
package com.zoho.invoice.ui.voiceInput.components.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.zoho.finance.core.ui.components.CustomText
import com.zoho.zsm.R
import dimens.DimensionResolver

/**
 * The column stacks its children from the top at the start edge, so the hint lines up with the
 * left of the caller's layout.
 */
@Composable
fun AnimatedVisibilityScopeVoiceDescriptionHintSection() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The 8dp spacer puts a gap above the hint text.
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.zf_size_8dp)))
        // Font size and line height are resolved as sp from dimension resources through
        // DimensionResolver, giving 13sp text on an 18sp line.
        CustomText(
            text = stringResource(R.string.zf_settings_voice_powered_invoice_desc),
            fontSize = DimensionResolver.sp(R.dimen.zf_size_13sp),
            lineHeight = DimensionResolver.sp(R.dimen.zf_size_18sp),
            textColor = colorResource(R.color.zf_voice_hint_text_color),
            textAlign = TextAlign.Start
        )
    }
}
