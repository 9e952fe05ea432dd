/*
 * Text and button pieces for dialogs: a medium-weight title, centred message text, a filled
 * button, and full-width rows that push text buttons to the row's end. None of them holds state;
 * every action comes in as a callback and runs only when its button is tapped.
 */
package com.zoho.invoice.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit

/** A dialog's title: medium weight, in the given colour. */
@Composable
fun DialogTitleText(
    text: String,
    color: Color,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    fontSize: TextUnit = TextUnit.Unspecified
) {
    // A null textAlign and an unspecified fontSize leave the alignment and size to the surrounding
    // text style.
    Text(text = text, modifier = modifier, color = color, fontSize = fontSize, fontWeight = FontWeight.Medium, textAlign = textAlign)
}

/** A dialog's message text. */
@Composable
fun DialogTextComponent(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified
) {
    // The message is always centred; unlike the title there is no parameter to change its
    // alignment.
    Text(text = text, modifier = modifier, color = color, fontSize = fontSize, textAlign = TextAlign.Center)
}

/** A filled dialog button in the given colours. */
@Composable
fun DialogButton(
    text: String,
    modifier: Modifier = Modifier,
    textColor: Color,
    buttonColor: Color,
    onClick: () -> Unit
) {
    // containerColor fills the button with buttonColor, and contentColor is textColor, which the
    // inner Text also sets directly.
    Button(
        onClick = onClick,
        modifier = modifier,
        colors = ButtonDefaults.buttonColors(containerColor = buttonColor, contentColor = textColor)
    ) {
        Text(text = text, color = textColor)
    }
}

/** The negative and positive buttons of a two-button dialog, at its end. */
@Composable
fun DialogContent(
    positiveTextButton: String,
    negativeTextButton: String,
    positiveTextButtonClicked: () -> Unit,
    onNegativeClick: (() -> Unit)? = null
) {
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
        // A null onNegativeClick still draws the negative button; the ?.invoke makes a tap on it
        // do nothing.
        TextButton(onClick = { onNegativeClick?.invoke() }) {
            Text(text = negativeTextButton)
        }
        // Declared after the negative button, so with Arrangement.End the positive button sits at
        // the row's far end.
        TextButton(onClick = positiveTextButtonClicked) {
            Text(text = positiveTextButton)
        }
    }
}

/** The single button of a one-button dialog, at its end. */
@Composable
fun OneButtonContent(
    positiveTextButton: String,
    positiveTextButtonClicked: () -> Unit
) {
    // The same end-aligned, full-width row as DialogContent, holding only the positive button.
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
        TextButton(onClick = positiveTextButtonClicked) {
            Text(text = positiveTextButton)
        }
    }
}
