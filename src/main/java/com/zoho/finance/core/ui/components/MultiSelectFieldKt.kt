/*
 * Draws a bordered, clickable multi-select field that shows either a placeholder or the selected
 * items as outlined chips, each with a cross icon for removal, plus a trailing down arrow.
 * LabeledMultiSelectField wraps it with a label, an optional suffix and an optional error message,
 * and resolves the border color and text style before passing them down. The same error string is
 * used twice: MultiSelectField turns the border red when it is non-null, and the wrapper prints it
 * under the field.
 */
package com.zoho.finance.core.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import com.zoho.zsm.R

/**
 * Stateless: the caller owns selectedItems and must update it in onClick and onRemoveItem for the
 * field to change.
 */
@Composable
fun MultiSelectField(
    modifier: Modifier,
    placeholder: String,
    selectedItems: ArrayList<FilterItem>,
    shape: Shape,
    borderColor: Color,
    onClick: () -> Unit,
    onRemoveItem: (FilterItem) -> Unit,
    error: String?,
    values: PaddingValues,
    textStyle: TextStyle
){


    // An error switches the border to the negative-action red
    val finalBorderColor = if (error != null){
        colorResource(R.color.zf_core_negative_actions_red)
    } else borderColor

    // Modifier order matters here: clip comes before clickable so the ripple stays inside the
    // shape, and padding comes last so the whole padded area is tappable while the content is
    // inset from the border.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clip(shape)
            .border(BorderStroke(dimensionResource(R.dimen.zf_core_1dp), finalBorderColor), shape)
            .clickable{ onClick() }
            .padding(values),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ){
            // Weight 1 gives the chips all the width left over after the arrow, so the arrow keeps
            // its size at the trailing edge however many chips there are.
            Box(Modifier.weight(1F)) {
                // With no selection only the placeholder is drawn, in the placeholder color at
                // 16sp.
                if (selectedItems.isEmpty()) {
                    TextComposables.CustomText(
                        text = placeholder,
                        color = colorResource(R.color.zf_core_placeholder_text_color),
                        fontSize = SpResources.dimenToSp(R.dimen.zf_size_16sp),
                        textAlign = TextAlign.Start
                    )
                } else {
                    // FlowRow wraps the chips onto new lines when they don't fit, with an 8dp gap
                    // between chips and a 4dp gap between lines.
                    FlowRow(
                        Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.zf_core_4dp)),
                        horizontalArrangement = Arrangement.spacedBy(
                            dimensionResource(R.dimen.zf_core_8dp)
                        )
                    ) {
                        // Each selected item becomes one chip; a null title is shown as empty
                        // text.
                        selectedItems.forEach {
                            TextComposables.OutLinedText(
                                modifier = Modifier,
                                text = it.title ?: "",
                                style = textStyle,
                                textAlign = TextAlign.Center,
                                shape = RoundedCornerShape(dimensionResource(R.dimen.zf_core_16dp)),
                                onClick = null,
                                fontColor = colorResource(R.color.zf_core_primary_text_color),
                                enabled = true,
                                contentPadding = PaddingValues(vertical = dimensionResource(R.dimen.zf_core_2dp), horizontal = dimensionResource(R.dimen.zf_core_8dp)),
                                fillColor = colorResource(R.color.zf_core_white),
                                strokeColor = colorResource(R.color.zf_core_placeholder_text_color),
                                icon = {
                                    IconImage.Icon(R.drawable.ic_zf_cross, modifier = Modifier
                                        .size(dimensionResource(R.dimen.zf_core_12dp))
                                        .clickable(
                                            onClick = ActionClickHandler {
                                                // Only the 12dp cross icon removes an item, since
                                                // the chip's onClick is null; indication and
                                                // interactionSource are null, so tapping the cross
                                                // draws no ripple.
                                                onRemoveItem(it)
                                            },
                                            indication = null,
                                            interactionSource = null
                                        ),
                                        tint = colorResource(R.color.zf_core_secondary_text_color))
                                },
                                iconPadding = dimensionResource(R.dimen.zf_core_5dp)
                            )
                        }
                    }
                }
            }
            // The down arrow is decorative but carries a content description for accessibility.
            IconImage.Icon(
                R.drawable.ic_zf_pointer_down_arrow,
                modifier = Modifier.align(Alignment.CenterVertically),
                contentDescription = stringResource(R.string.zf_core_expand)
            )
        }



    }
}


/**
 * The defaults give 4dp rounded corners and 12dp horizontal by 8dp vertical padding inside the
 * border.
 */
@Composable
fun LabeledMultiSelectField(
    label: String,
    isEnabled: Boolean = true,
    placeholder: String,
    selectedItems: ArrayList<FilterItem>,
    shape: Shape = RoundedCornerShape(dimensionResource(R.dimen.zf_core_4dp)),
    onClick: () -> Unit,
    onRemoveItem: (FilterItem) -> Unit,
    error: String? = null,
    values: PaddingValues = PaddingValues(horizontal = dimensionResource(R.dimen.zf_core_12dp), vertical = dimensionResource(R.dimen.zf_core_8dp)),
    suffix: @Composable (() -> Unit)? = null
){

    // The border color is resolved here, and MultiSelectField overrides it with red whenever error
    // is non-null.
    val borderColor = colorResource(R.color.zf_core_outlined_input_box_border_color)
    val textStyle = MaterialTheme.typography.bodyMedium

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // When a suffix is given, it sits to the right of the label after a 5dp spacer and is
        // centered vertically with it.
        if( suffix!= null){
            Row(verticalAlignment = Alignment.CenterVertically) {
                TextComposables.labelText(
                    text = label,
                    enabled = isEnabled
                )
                SquareSpacer(dimen = R.dimen.zf_core_5dp)
                suffix()
            }
        }else{
            TextComposables.labelText(
                text = label,
                enabled = isEnabled
            )
        }

        SquareSpacer()
        // When disabled, no-op lambdas replace onClick and onRemoveItem, so the field is still
        // drawn and clickable but taps and removals do nothing; only the label receives the
        // enabled flag.
        MultiSelectField(
            Modifier.fillMaxWidth(),
            placeholder,
            selectedItems,
            shape,
            borderColor,
            if (isEnabled) onClick else { {} },
            if (isEnabled) onRemoveItem else { { _: FilterItem -> } },
            error,
            values,
            textStyle
        )

        // The error text goes under the field, matching the red border that the same non-null
        // error produces above.
        if (error != null){
            TextComposables.ErrorText(message = error)
        }
    }
}
