/*
 * Shows an info icon that opens a tooltip with the given help text when tapped. A remembered
 * visibility flag is shared between the icon's click handler and AnchoredTooltip. The tooltip is
 * placed below the icon, centred on it. The text is white on the primary text colour, limited to
 * 250dp wide and padded by 8dp.
 */
package ui.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.zoho.finance.core.ui.components.ResourceIcon
import com.zoho.finance.core.ui.components.TextComposables.StyledText
import com.zoho.finance.core.ui.components.tooltip.TooltipAlignment
import com.zoho.zsm.R
import tooltip.AnchoredTooltip

/**
 * helpText is shown as it is given, so an empty string gives a tooltip with no text.
 */
@Composable
fun HelpTooltip(helpText: String) {
    // remember keeps the flag across recompositions, and the flag starts false so the tooltip is
    // hidden at first. This code only ever sets it to true.
    val isToolTipVisible = remember { mutableStateOf(false) }
    // The icon's modifier chain starts from requesterModifier, which AnchoredTooltip supplies for
    // its anchor. The tooltip is placed with zero margin and offset by 5dp.
    AnchoredTooltip(
        content = { requesterModifier ->

            ResourceIcon(
                modifier = requesterModifier
                    .size(dimensionResource(R.dimen.zf_core_16dp))
                    .clip(CircleShape)
                    .clickable(
                        onClick = { isToolTipVisible.value = true }
                    ),
                painter = R.drawable.ic_zf_core_info,
                contentDescription = stringResource(R.string.zf_core_info)
            )
        },
        tooltipContent = {
            StyledText(
                text = helpText,
                modifier = Modifier
                    .widthIn(max = dimensionResource(R.dimen.zf_core_250dp))
                    .padding(dimensionResource(R.dimen.zf_core_8dp)),
                fontSize = MaterialTheme.typography.bodySmall.fontSize,
                color = colorResource(R.color.zf_core_white)
            )
        },
        tooltipVisibility = isToolTipVisible,
        tooltipMargin = 0,
        tooltipColor = colorResource(R.color.zf_core_primary_text),
        tooltipOffset = dimensionResource(R.dimen.zf_core_5dp),
        tooltipAlignment = TooltipAlignment.BottomCenter
    )
}
