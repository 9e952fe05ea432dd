/*
 * Lays out one horizontal row for a tap-to-pay setting: an outlined icon tile, a title with a
 * short description, and a toggle switch. The class holds only the flag and callback it was built
 * with, and its content can only be called from within a ColumnScope, such as a Card body. The
 * switch state comes entirely from the caller.
 */
package locationlist

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.zoho.invoice.compose.components.IconComponents
import com.zoho.invoice.compose.components.SwitchComponents
import com.zoho.invoice.compose.components.TextComponents
import com.zoho.invoice.compose.components.VerticalSpacer
import com.zoho.invoice.modules.transactions.common.create.TransactionActionFunction
import com.zoho.zsm.R
import od.DimensionResolver

/**
 * The switch shows the enabled value fixed at construction, so it changes only when the caller
 * recomposes with a new instance after onToggle has updated its own state.
 */
class TapToPayCardContent(
    private val enabled: Boolean,
    private val onToggle: TransactionActionFunction
) {

    /**
     * The ColumnScope receiver limits where this can be called; placement of the switch inside the
     * row comes from the Row's own RowScope.
     */
    @Composable
    fun ColumnScope.Content() {

        // Children are top-aligned and spaced evenly. In the icon's chain, offset pushes the tile
        // down, and border and background come before size so they cover the whole fixed box. The
        // inner padding then shrinks the black-tinted glyph inside that box.
        Row(
            modifier = Modifier
                .padding(dimensionResource(R.dimen.dp16)),
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp16)),
            verticalAlignment = Alignment.Top
        ) {

            // ICON
            IconComponents.TintedIcon(
                iconRes = R.drawable.ic_stripe_tap_to_pay,
                modifier = Modifier
                    .offset(y = dimensionResource(R.dimen.dimens_7dp))
                    .border(
                        width = dimensionResource(R.dimen.zb_size_1dp),
                        color = MaterialTheme.colorScheme.outline,
                        shape = MaterialTheme.shapes.medium
                    )
                    .background(
                        color = Color.White ,
                        shape = MaterialTheme.shapes.medium
                    )
                    .size(dimensionResource(R.dimen.dp40))
                    .padding(dimensionResource(R.dimen.dp8)),

                colorFilter = ColorFilter.tint(Color.Black)
            )

            // The column has no weight, so it is measured with the width the icon leaves.
            // Description at 0.7 of that width, for example 210 out of 300, leaves the rest for
            // the switch.
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // TITLE
                TextComponents.TitleText(
                    text = stringResource(R.string.zb_tap_to_pay),
                )

                // Adds a small fixed gap between the title and the description.
                VerticalSpacer.Spacer(R.dimen.zb_size_6dp)

                // DESCRIPTION
                TextComponents.BodyText(
                    text = stringResource(R.string.zb_configure_tap_to_pay_desc),
                    modifier = Modifier.fillMaxWidth(0.7f),
                    textAlign = TextAlign.Start,
                    color = MaterialTheme.colorScheme.onTertiary,
                    fontSize = DimensionResolver.textSize(R.dimen.zf_size_13sp)
                )
            }

            // SWITCH
            SwitchComponents.ToggleSwitch(
                checked = enabled,
                onToggle = onToggle,
                modifier = Modifier
                    .scale(1.2f)
                    .align(Alignment.CenterVertically)
            )
        }
    }
}
