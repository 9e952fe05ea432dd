/*
 * Lays out a confirmation dialog's body as a padded card holding the message above DialogContent.
 * DialogContent receives both button labels, with the action wired to its positive button and the
 * dismiss callback to its negative one. The composable holds no state, so closing the dialog is
 * left to the callbacks.
 */
package com.zoho.invoice.compose.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.zoho.invoice.compose.components.DialogContent
import com.zoho.zsm.R

/**
 * The body of [confirmationDialog]: a card with [dialogText] over the dismiss and action buttons; the
 * action button runs [actionButtonUnit], the dismiss button [onDismissRequest].
 */
@Composable
internal fun PaymentLinksComposable(
    dialogText: String,
    actionButtonText: String,
    actionButtonUnit: () -> Unit,
    dismissButtonText: String,
    onDismissRequest: () -> Unit,
) {
    // The same dimension resource is used twice: on the card it pads the card from its
    // surroundings, and on the inner column it keeps the text and buttons off the card's edges.
    Card(modifier = Modifier.fillMaxWidth().padding(dimensionResource(R.dimen.zf_size_18dp))) {
        Column(modifier = Modifier.padding(dimensionResource(R.dimen.zf_size_18dp))) {
            Text(text = dialogText, style = MaterialTheme.typography.bodyMedium)
            DialogContent(
                positiveTextButton = actionButtonText,
                negativeTextButton = dismissButtonText,
                positiveTextButtonClicked = actionButtonUnit,
                onNegativeClick = onDismissRequest,
            )
        }
    }
}
