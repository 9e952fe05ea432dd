/*
 * Renders a multi-line text input card for preference settings, with an action bar underneath for
 * inserting placeholders and, optionally, previewing, plus a warning line shown below the card on
 * error. PlaceholderTextFieldCard is the entry point: it stacks the text field, a divider and
 * InsertPlaceholderRow inside a bordered card, then adds ErrorMessage under the card when isError
 * is true. None of these composables hold state. The caller owns the TextFieldValue and must pass
 * each value received through onTextFieldValueChange back in as textFieldValue for edits to
 * appear. The click callbacks go straight through to the action bar.
 */
package com.zoho.modules.settings.preference.core.presentation

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import com.zoho.invoice.compose.components.IconComponents
import com.zoho.invoice.compose.components.TextComponents
import com.zoho.invoice.compose.components.VerticalSpacer
import com.zoho.zsm.R
import dimens.DimensionResolver
import com.zoho.finance.core.ui.components.Divider

/**
 * Draws a fixed-height grey bar. The Insert action is always shown at the start, and Preview is
 * shown only when showPreview is true. With SpaceBetween, Preview is pushed to the far end, and
 * when it is absent Insert simply stays at the start.
 */
@Composable
fun InsertPlaceholderRow(
    showPreview: Boolean,
    onPreviewClick: () -> Unit,
    onInsertClick: () -> Unit
){
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(R.color.zb_grey_20))
            .height(dimensionResource(R.dimen.dp50)),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // clickable is applied before padding, so the tap area covers the 15dp padding around the
        // icon and label, not just their drawn bounds.
        Row(
            modifier = Modifier
                .clickable { onInsertClick() }
                .padding(dimensionResource(R.dimen.zb_dimen_15dp)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconComponents.ResourceIcon(
                id = R.drawable.ic_insert_placeholder_plus,
                modifier = Modifier.padding(end = dimensionResource(R.dimen.zb_dimen_5dp))
            )
            TextComponents.LabelText(
                text = stringResource(R.string.insert_placeholders),
                fontSize = DimensionResolver.sp(R.dimen.zf_size_14sp)
            )
        }

        // When showPreview is false the whole preview row is left out of the composition, so
        // onPreviewClick cannot fire.
        if (showPreview) {
            Row(
                modifier = Modifier
                    .clickable { onPreviewClick() }
                    .padding(dimensionResource(R.dimen.zb_dimen_15dp)),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                IconComponents.ResourceIcon(
                    id = R.drawable.ic_organization_address_preview,
                    modifier = Modifier.padding(end = dimensionResource(R.dimen.zb_dimen_5dp))
                )
                TextComponents.LabelText(
                    text = stringResource(R.string.zb_common_preview),
                    textColor = colorResource(R.color.blue),
                    fontSize = DimensionResolver.sp(R.dimen.zf_size_14sp)
                )
            }
        }
    }
}

/**
 * Shows a warning icon followed by the message in error red. Whether it appears at all is decided
 * by the caller.
 */
@Composable
fun ErrorMessage(errorMessage: String){
    Row(
        modifier = Modifier.padding(top = dimensionResource(R.dimen.zb_dimen_5dp)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconComponents.ResourceIcon(
            id = R.drawable.ic_round_warning_text_field,
            modifier = Modifier
                .padding(
                    end = dimensionResource(R.dimen.dp_3),
                    bottom = dimensionResource(R.dimen.zb_dimen_5dp)
                )
                .graphicsLayer {
                    // Keeps the warning icon at its natural vertical scale, matching its layout
                    // size so it stays within the padding around it.
                    scaleY = 1F
                }
        )
        // The message is shown exactly as given, so an empty errorMessage still leaves the warning
        // icon visible on its own.
        TextComponents.MessageText(
            text = errorMessage,
            modifier = Modifier.padding(bottom = dimensionResource(R.dimen.zb_dimen_5dp)),
            textAlign = TextAlign.Start,
            textColor = colorResource(R.color.zb_error_red)
        )
    }
}

/**
 * The modifier parameter is applied only to the Card. The outer Column always uses its own 10dp
 * bottom padding, whatever the caller passes.
 */
@Composable
fun PlaceholderTextFieldCard(
    modifier: Modifier,
    textFieldValue: TextFieldValue?,
    isError: Boolean = false,
    errorMessage: String = "",
    showPreview: Boolean,
    onPreviewClick: () -> Unit = {},
    onInsertPlaceHolderClick: () -> Unit,
    onTextFieldValueChange: (TextFieldValue) -> Unit
){
    Column(
        modifier = Modifier.padding(bottom = dimensionResource(R.dimen.zb_dimen_10dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The border changes with isError: 1dp red on error, otherwise 0.5dp light grey. This
        // marks the error on the card edge as well as in the message below.
        Card(
            modifier = modifier
                .fillMaxWidth(),
            border = if (isError){
                BorderStroke(dimensionResource(R.dimen.dp1), colorResource(R.color.zb_error_red))
            } else {
                BorderStroke(dimensionResource(R.dimen.zb_dimen_0_5dp), colorResource(R.color.zb_light_grey_border))
            }
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colorResource(R.color.zb_white)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // A null textFieldValue falls back to a new empty TextFieldValue on each
                // recomposition, so typed text only persists once the caller supplies the value it
                // received. Setting minLines and maxLines both to 7 keeps the field a fixed seven
                // lines tall.
                TextField(
                    value = textFieldValue ?: TextFieldValue(),
                    onValueChange = { onTextFieldValueChange(it) },
                    textStyle = MaterialTheme.typography.bodyMedium.copy(
                        fontSize = DimensionResolver.sp(R.dimen.dimen_15sp),
                        lineHeight = DimensionResolver.sp(R.dimen.zb_dimen_23dp)
                    ),
                    maxLines = 7,
                    minLines = 7,
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedContainerColor = colorResource(R.color.zb_white),
                        unfocusedContainerColor = colorResource(R.color.zb_white),
                        focusedBorderColor = colorResource(R.color.zb_white),
                        unfocusedBorderColor = colorResource(R.color.zb_white)
                    )
                )
                // Separates the text field from the action bar inside the same white card.
                Divider(
                    color = colorResource(R.color.zb_light_grey_border)
                )
                // The arguments are positional and both lambdas are () -> Unit, so swapping
                // onPreviewClick and onInsertPlaceHolderClick would compile but swap what each
                // action does.
                InsertPlaceholderRow(showPreview, onPreviewClick, onInsertPlaceHolderClick)
            }
        }
        // Placed outside the Card, so the error line sits below the bordered area rather than
        // inside its white background.
        if (isError) {
            ErrorMessage(errorMessage)
        }
    }
}
