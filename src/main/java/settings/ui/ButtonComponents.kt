/*
 * Provides small Compose helpers for settings screens. showButton wraps a Material3 Button, and
 * its default content is showText, which draws the label through LabelText. showClickableRow draws
 * a start-aligned, clickable text row.
 */
package settings.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import com.zoho.zsm.R
import components.LabelText

@Composable
fun showText(text: String, color: Color) {
    LabelText(
        label = text,
        textColor = color,
        customFontSize = null
    )
}

/**
 * contentColor reaches the label only through the default content lambda, because buttonColors
 * below is given containerColor alone. A caller passing its own content must colour it themselves.
 */
@Composable
fun showButton(
    text: String,
    modifier: Modifier = Modifier,
    containerColor: Color,
    contentColor: Color,
    borderColor: Color = Color.Transparent,
    contentPadding: PaddingValues = PaddingValues(dimensionResource(R.dimen.zf_size_13dp)),
    enabled: Boolean = true,
    shape: Shape = MaterialTheme.shapes.large,
    dimenRes: Int = R.dimen.zf_size_5dp,
    content: @Composable (() -> Unit) = { showText(text, contentColor) },
    onClick: () -> Unit,
) {
    // All three elevation states are set to the same zero dimension, so the button stays flat when
    // pressed or focused.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        colors = ButtonDefaults.buttonColors(
            containerColor = containerColor
        ),
        elevation = ButtonDefaults.buttonElevation(
            defaultElevation = dimensionResource(R.dimen.zb_size_0dp),
            pressedElevation = dimensionResource(R.dimen.zb_size_0dp),
            focusedElevation = dimensionResource(R.dimen.zb_size_0dp),
        ),
        border = BorderStroke(dimensionResource(R.dimen.zb_dimen_1dp), borderColor),
        contentPadding = contentPadding
    ) {
        content()
    }

}
/**
 * fontSize and textStyle are nullable and go straight to LabelText as its custom values.
 */
@Composable
fun showClickableRow(
    text: String, modifier: Modifier = Modifier,
    color: Color,fontSize : TextUnit? ,labelModifier: Modifier = Modifier,textStyle : TextStyle?, onClick: () -> Unit
) {
    Row(
        modifier = modifier.clickable { onClick() },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The label has its own clickable as well as the Row, so a tap on the text is handled by
        // the label's clickable and one on the rest of the row by the Row's. Both call the same
        // onClick.
        LabelText(
            label = text,
            textColor = color,
            modifier = Modifier.clickable { onClick() },
            customFontSize = fontSize,
            customTextStyle = textStyle
        )
    }
}
