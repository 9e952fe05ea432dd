/*
 * Compose buttons for the foot of a form, all drawn full width with the app's 16dp padding. When
 * no text is given, each falls back to the common save label. SubmitButton is a single Material
 * button, and BottomActionButtons lays an outlined secondary button and a filled primary one side
 * by side in a row.
 */
package buttons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.zoho.zsm.R

/** The save button at the foot of a form; it does nothing while [enabled] is false. */
@Composable
fun SubmitButton(
    modifier: Modifier = Modifier,
    text: String? = null,
    enabled: Boolean = true,
    colors: ButtonColors? = null,
    onClick: () -> Unit,
    contentPadding: PaddingValues? = null,
) {
    // Null colors or padding fall back to the Material defaults, so callers pass only what they
    // change.
    Button(
        onClick = onClick,
        enabled = enabled,
        colors = colors ?: ButtonDefaults.buttonColors(),
        contentPadding = contentPadding ?: ButtonDefaults.ContentPadding,
        modifier = modifier
            .fillMaxWidth()
            .padding(dimensionResource(R.dimen.zf_core_16dp))
    ) {
        Text(text = text ?: stringResource(R.string.zohoinvoice_android_common_save))
    }
}

/**
 * The buttons at the foot of a form: save, and beside it the second action ([secondaryText],
 * such as save and submit) when there is one.
 */
@Composable
fun BottomActionButtons(
    modifier: Modifier = Modifier,
    secondaryText: String?,
    enabled: Boolean,
    primaryText: String? = null,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: (() -> Unit)?,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(dimensionResource(R.dimen.zf_core_16dp)),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.zf_core_8dp))
    ) {
        // Both the label and its handler are needed; with either one null only the primary button
        // shows, and its weight then gives it the whole row.
        if (secondaryText != null && onSecondaryClick != null) {
            OutlinedButton(onClick = onSecondaryClick, enabled = enabled, modifier = Modifier.weight(1f)) {
                Text(text = secondaryText)
            }
        }
        // Placed after the secondary button, so it sits at the row's end; the shared enabled flag
        // turns both buttons on and off together.
        Button(onClick = onPrimaryClick, enabled = enabled, modifier = Modifier.weight(1f)) {
            Text(text = primaryText ?: stringResource(R.string.zohoinvoice_android_common_save))
        }
    }
}
