/*
 * Draws the autoscan sheet from the view model's state. The checkbox writes termsAccepted, the
 * enable button calls enableAutoscan, and the view model's loading, saved and error states drive
 * what is shown. Two effects react to state changes: one calls onEnabled once the preference is
 * saved, and the other shows any error.
 */
package com.zoho.invoice.ui.autoscan

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.zoho.invoice.ui.autoscan.presentation.EnableAutoscanViewModel
import com.zoho.zsm.R

/**
 * The autoscan sheet: the terms to accept (the link opens [termsUrl]) and the enable button. Once
 * the preference is saved [onEnabled] runs; an error is shown in a dialog.
 */
@Composable
fun EnableAutoScanSheetContent(
    termsUrl: String,
    viewModel: EnableAutoscanViewModel,
    onEnabled: () -> Unit,
    onCloseRequested: () -> Unit
) {
    val context = LocalContext.current
    // This is the State object itself, not its value, and it is what showAutoScanError receives.
    // The lifecycle-aware value on the next line is the one used for drawing.
    val uiState = viewModel.uiState.collectAsState()
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    val accepted by viewModel.termsAccepted.collectAsStateWithLifecycle()
    val fallbackError = stringResource(R.string.zf_common_error_try_again_message)

    // Keyed on the saved flag, so onEnabled runs once when the flag turns true rather than on
    // every recomposition.
    LaunchedEffect(state.isDetailsSavedOrDeleted) {
        if (state.isDetailsSavedOrDeleted) onEnabled()
    }
    // Runs on first composition and again each time errorState changes; after clearError sets the
    // error to null, the effect runs again with no error.
    LaunchedEffect(state.errorState) {
        showAutoScanError(uiState, context, fallbackError, viewModel)
    }

    val agree = stringResource(R.string.i_agree_tothe)
    val terms = stringResource(R.string.terms_and_condition)
    val termsText = buildAnnotatedString {
        append("$agree ")
        pushStringAnnotation(tag = "autoscan_terms_link", annotation = termsUrl)
        withStyle(SpanStyle(color = MaterialTheme.colorScheme.primary, textDecoration = TextDecoration.Underline)) {
            append(terms)
        }
        // Closes the annotation pushed above; withStyle already removes its own style.
        pop()
    }

    Column(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(text = stringResource(R.string.autoscan_preference), style = MaterialTheme.typography.titleMedium)
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The checkbox writes straight into the view model's termsAccepted and is locked while
            // a request runs.
            Checkbox(checked = accepted, onCheckedChange = { viewModel.termsAccepted.value = it }, enabled = !state.isLoading)
            ClickableText(text = termsText, onClick = TermsLinkClickHandler(termsText, context, termsUrl))
        }
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = onCloseRequested, enabled = !state.isLoading) {
                Text(stringResource(R.string.zohoinvoice_android_common_cancel))
            }
            // While the request runs, a spinner replaces the enable button, so it cannot be tapped
            // twice; enableAutoscan also returns early when loading is already set.
            if (state.isLoading) {
                CircularProgressIndicator(modifier = Modifier.padding(horizontal = 16.dp))
            } else {
                // Enabled only after the terms are accepted; enableAutoscan checks this again
                // before sending.
                Button(onClick = { viewModel.enableAutoscan() }, enabled = accepted) {
                    Text(stringResource(R.string.autoscan_enable))
                }
            }
        }
    }
}
