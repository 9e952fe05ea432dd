/*
 * Draws a full-screen error state, with an error icon, a centered message and a retry button
 * stacked in the middle of a white, padded column. The caller supplies the message and the retry
 * action, and the button label falls back to a string resource.
 */
package com.zoho.invoice.modules.taxRegistration.components.kotlin.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.zoho.invoice.compose.components.IconComponents
import com.zoho.invoice.compose.components.VerticalSpacer
import com.zoho.invoice.compose.components.ActionButton
import com.zoho.invoice.compose.components.TextComponents
import com.zoho.zsm.R

/**
 * When the caller omits retryLabel, its default is resolved through stringResource, which is
 * allowed because this function is itself composable. The parameter is nullable, so a caller may
 * also pass null explicitly.
 */
@Composable
fun ErrorWithRetry(message: String, onRetry: () -> Unit, modifier: Modifier = Modifier, retryLabel: String? = stringResource(R.string.creation_retry)) {
    // The caller's modifier comes first in the chain, so its sizing and placement apply before
    // fillMaxSize, the white background and the 24dp inner padding.
    Column(modifier.fillMaxSize().background(colorResource(R.color.white)).padding(24.dp), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {

        IconComponents.icon(drawableRes = R.drawable.ic_zb_error, modifier = Modifier.size(48.dp))
        VerticalSpacer.space(R.dimen.zb_dimen_16dp)
        TextComponents.ComponentText(
            text = message,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            color = colorResource(R.color.zb_primary_text),
            fontSize = MaterialTheme.typography.bodyMedium.fontSize,
        )
        VerticalSpacer.space(R.dimen.zb_dimen_20dp)
        ActionButton(text = retryLabel, onClick = onRetry, modifier = Modifier.fillMaxWidth(0.6f))
    }
}
