/*
 * Draws a Material 3 button that runs onClick and shows the given text in white on the app's dark
 * blue, inset by the 10dp dimension resource.
 */
package com.zoho.invoice.compose.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import com.zoho.zsm.R

/** The screen's full-width primary button showing [text]. */
@Composable
fun ZIButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // fillMaxWidth comes before padding, so the button takes the full width and the padding insets
    // it from the edges instead of adding width.
    Button(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth()
            .padding(dimensionResource(R.dimen.zb_dimen_10dp)),
        colors = ButtonDefaults.buttonColors(containerColor = colorResource(R.color.zi_dark_blue_color))
    ) {
        // The explicit colour overrides the button's default content colour for the label.
        Text(text = text, color = colorResource(R.color.zb_white))
    }
}
