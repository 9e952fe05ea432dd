/*
 * Builds the body of the launching dialog: a white, rounded, padded column with a black progress
 * spinner above centred launching text.
 */
package com.zoho.invoice.ui.voiceInput.components.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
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
import app.fields.ui.ComposeScopeUtils

@Composable
fun VoiceLaunchingContent() {
    // Modifier order matters here: the background follows the rounding helper and padding comes
    // last, so the 20dp inset lies inside the white area.
    Column(
        modifier = ComposeScopeUtils.roundedCorners(R.dimen.zf_size_16dp, Modifier)
            .background(colorResource(id = R.color.white))
            .padding(dimensionResource(R.dimen.zf_size_20dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The spinner is coloured black so it stands out against the white background.
        CircularProgressIndicator(color = colorResource(id = R.color.black))
        // Adds a 12dp gap between the spinner and the label.
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.zf_size_12dp)))
        // The text is centred to match the column's horizontal alignment, with 13sp size and 18sp
        // line height taken from resources.
        CustomText(
            text = stringResource(R.string.zf_voice_launching),
            textColor = colorResource(id = R.color.zf_voice_hint_text_color),
            fontSize = DimensionResolver.sp(R.dimen.zf_size_13sp),
            lineHeight = DimensionResolver.sp(R.dimen.zf_size_18sp),
            textAlign = TextAlign.Center
        )
    }
}
