/*
 * Shows a modal confirmation dialog with an optional custom slot, a centred title, a message and a
 * row of two buttons. ConfirmDialog wraps everything in BasicAlertDialog, which calls
 * onDismissRequest when the user dismisses it from outside. Each button's click goes through a
 * remembered handler built from that button's callback together with onDismissRequest. Button
 * labels and colours default to app resources when the caller passes none. DialogButton extends
 * RowScope, so it can only be placed inside a Row, where it takes its width by weight.
 */
package com.zoho.finance.core.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zoho.zsm.R

/**
 * The color parameter tints only the title, while the message always uses the primary text colour
 * resource. The defaults for positiveText, negativeText and buttonStyle are read from resources
 * during composition, so they follow the current configuration, such as the locale.
 */
@Composable
internal fun ConfirmDialog(modifier: Modifier = Modifier,
                           color: Color = MaterialTheme.colorScheme.onPrimary,
                           title: String,
                           message: String,
                           content: @Composable (() -> Unit)? = null,
                           onDismissRequest: () -> Unit,
                           positiveText: String = stringResource(id = R.string.zohoinvoice_android_common_yes),
                           negativeText: String = stringResource(id = R.string.zohoinvoice_android_common_no),
                           onPositiveClick: () -> Unit,
                           onNegativeClick: () -> Unit,
                           buttonStyle: AlertDialogButtonStyle = AlertDialogButtonStyle(
                               positiveBtnBg = colorResource(
                                   id = R.color.zf_core_action_button_bg
                               ),
                               positiveBtnTextColor = colorResource(
                                   id = R.color.zf_core_white
                               ),
                               negativeBtnBg = colorResource(id = R.color.zf_grey_25),
                               negativeBtnTextColor = colorResource(
                                   id = R.color.zf_core_primary_text
                               ),
                           )) {
    // Dismissing from outside the dialog goes straight to onDismissRequest, while the buttons pass
    // it on to their handlers instead.
    BasicAlertDialog(modifier = modifier, onDismissRequest = onDismissRequest) {
        // One shape is shared by the background and the border, so the outline follows the same
        // rounded corners as the fill.
        val shape = RoundedCornerShape(dimensionResource(id = R.dimen.zf_core_10dp))
        Column(
            modifier = Modifier
                .background(color = colorResource(id = R.color.zf_core_common_bg),
                    shape = shape)
                .border(
                    width = dimensionResource(id = R.dimen.zf_core_1dp),
                    color = colorResource(id = R.color.zf_card_bg),
                    shape = shape
                )
                .fillMaxWidth()
                .padding(dimensionResource(id = R.dimen.zf_core_16dp)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A null content slot draws nothing, so the title becomes the first child.
            content?.invoke()
            HeaderText(
                text = title,
                textAlign = TextAlign.Center,
                color = color
            )
            BodyText(
                text = message,
                color = colorResource(id = R.color.zf_core_primary_text),
                fontSize = 20.sp,
                modifier = Modifier.padding(
                    vertical = dimensionResource(id = R.dimen.zf_size_13dp),
                    horizontal = 0.dp
                ),
            )
            // SpaceAround, combined with the equal weights on both buttons, lets the two buttons
            // share the row width evenly.
            Row(
                modifier = Modifier
                    .padding(
                        vertical = dimensionResource(id = R.dimen.zf_size_3dp),
                        horizontal = 0.dp
                    )
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceAround,
                verticalAlignment = Alignment.Top
            ) {
                // The negative button comes first, so in a left-to-right layout it sits to the
                // left of the positive one.
                DialogButton(color = buttonStyle.negativeBtnBg,
                    text = negativeText,
                    textColor = buttonStyle.negativeBtnTextColor,
                    onClick = remember(onNegativeClick, onDismissRequest) {
                        // Keying remember on both callbacks keeps the same handler object across
                        // recompositions. A new handler is built only when either callback
                        // changes, so the button does not receive a fresh lambda on every pass.
                        NegativeClickHandler(onNegativeClick, onDismissRequest)
                    })
                DialogButton(
                    color = buttonStyle.positiveBtnBg,
                    text = positiveText,
                    textColor = buttonStyle.positiveBtnTextColor,
                    onClick = remember(onPositiveClick, onDismissRequest) {
                        // Uses the same keying as the negative handler, but with the positive
                        // callback.
                        PositiveClickHandler(onPositiveClick, onDismissRequest)
                    }
                )

            }
        }
    }
}

/**
 * weight(0.1f, true) gives every DialogButton in the Row the same share. For example, two buttons
 * weighted 0.1 each, out of 0.2 in total, each get half the space left after unweighted children.
 * Because fill is true, they take all of that share.
 */
@Composable
internal fun RowScope.DialogButton(
    color: Color,
    text: String,
    textColor: Color,
    onClick: () -> Unit,
) {
    // The label is passed as SortApplyButton's button argument, and the colours and click handler
    // are passed through unchanged.
    SortApplyButton(
        button = text, modifier = Modifier
            .padding(
                horizontal = dimensionResource(
                    id =
                        R.dimen.zf_core_5dp
                ),
                vertical = 0.dp
            )
            .weight(0.1f, true),
        color = color,
        textColor = textColor,
        onClick = onClick
    )
}
