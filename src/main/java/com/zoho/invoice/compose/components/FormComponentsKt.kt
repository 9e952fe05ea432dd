/*
 * Builds two form composables on top of shared component helpers. ClearableTextField wraps
 * ComponentText.ClickableTextField and adds a trailing clear icon with a separator only when the
 * field has text; taps on the field and on the icon go to separate callbacks. SelectionList draws
 * a bordered, flat card whose content comes from SelectionListContent. The card shares remembered
 * state with that content: an alert-visibility flag, the selected item's text and a measured size.
 * Both read colors and dimensions from resources during composition.
 */
package com.zoho.invoice.compose.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import com.zoho.invoice.util.StringUtils
import com.zoho.zsm.R
import com.zoho.invoice.compose.components.LoadingIndicator
import com.zoho.invoice.compose.components.ComponentText
import com.zoho.invoice.compose.components.SelectionListContent

object FormComponentsKt {
    /**
     * Holds no text state: onClick fires for taps on the field and onClearButtonClick for the
     * icon, and the caller must change text itself for the icon to go away.
     */
    @Composable
    fun ClearableTextField(
        modifier: Modifier = Modifier,
        label: String,
        enabled: Boolean,
        text: String?,
        placeholder: String?,
        shape: Shape? = RoundedCornerShape(dimensionResource(R.dimen.zb_dimen_10dp)),
        suffix: String?,
        contentPadding: PaddingValues? = PaddingValues(
            dimensionResource(R.dimen.dp_3),
            dimensionResource(R.dimen.zf_size_12dp),
            dimensionResource(R.dimen.zf_size_12dp),
            dimensionResource(R.dimen.zf_size_12dp)
        ),
        backgroundColor: Color = colorResource(R.color.zb_edit_text_box_color), textStyle: TextStyle? = MaterialTheme.typography.bodyMedium,
        onClearButtonClick: () -> Unit,
        onClick: () -> Unit,
    ) {
        // Clear icon followed by a vertical separator, shown only when there is text
        val trailingContent: (@Composable () -> Unit)? = if (StringUtils.hasText(text)) {
            {
                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
                    // Scale 0.8 shrinks the drawn icon to 80 percent without changing the space it
                    // takes in the row.
                    IconComponents.ClickableIcon(
                        modifier = Modifier.scale(0.8f),
                        resource = R.drawable.ic_zb_red_close_icon,
                        onClick = onClearButtonClick
                    )
                    LoadingIndicator.HorizontalSpacer()
                    // Thin vertical separator sized from the dp1 and dimen_20dp resources, filled
                    // with the same color resource as the default field background.
                    Box(
                        modifier = Modifier
                            .size(
                                width = dimensionResource(R.dimen.dp1),
                                height = dimensionResource(R.dimen.dimen_20dp)
                            )
                            .background(color = colorResource(id = R.color.zb_edit_text_box_color))
                    )
                    LoadingIndicator.HorizontalSpacer()
                }
            }
        } else null
        // Arguments from modifier through backgroundColor are positional, so their order must
        // match ClickableTextField's parameter list.
        ComponentText.ClickableTextField(
            modifier, label, enabled, text, placeholder, shape, onClick, suffix, contentPadding, backgroundColor,
            textStyle = textStyle,
            trailingContent = trailingContent
        )
    }
    @Composable
    fun SelectionList(
        modifier: Modifier,
        items: List<String>,
        onItemSelected: (String) -> Unit,
        selectedIndex: Int
    ) {
        val color = colorResource(id = R.color.zb_white)
        val stroke = BorderStroke(dimensionResource(R.dimen.zb_dimen_0_5dp), Color.LightGray)
        val shape = MaterialTheme.shapes.medium
        val isAlertVisible = remember { mutableStateOf(false) }
        // Throws if items is empty or selectedIndex is out of range. Because remember has no key,
        // later changes to items or selectedIndex do not reset this value.
        val selectedItem = remember { mutableStateOf(items[selectedIndex]) }
        val size: MutableState<Size> = remember {
            mutableStateOf(Size.Zero)
        }
        if (isAlertVisible.value) {
            Unit
        }
        // Flat card with zero elevation, a white container and a light-gray stroke. Its content is
        // built by invoking SelectionListContent with the card's scope, the current composer and a
        // zero change mask, so it reads and writes the remembered states above.
        androidx.compose.material3.Card(
            modifier = modifier,
            shape = shape,
            colors = androidx.compose.material3.CardDefaults.cardColors(containerColor = color),
            elevation = androidx.compose.material3.CardDefaults.cardElevation(
                defaultElevation = dimensionResource(R.dimen.zb_dimen_0dp)
            ),
            border = stroke
        ) {
            // The card's content is drawn by SelectionListContent
            SelectionListContent(isAlertVisible, size, selectedIndex, selectedItem, items, onItemSelected)
                .invoke(this, currentComposer, 0)
        }
    }
}
