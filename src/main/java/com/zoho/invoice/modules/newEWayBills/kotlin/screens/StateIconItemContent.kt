/*
 * Draws one selectable tile of the lazy list: an icon above a centred label, inside a rounded
 * border that is coloured only for the selected index. The string at the tile's index goes to the
 * click handler, and for the selected tile it is also reported to the view model. Items, icons and
 * labels share the same positions. Selection lives in the shared selectedIndex state, which
 * ItemClickAction receives together with this tile's index.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.screens

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import com.zoho.invoice.compose.components.TextComponents.StyledText
import com.zoho.invoice.compose.components.VerticalSpacer
import com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.EWayBillViewModel
import com.zoho.zsm.R
import dimens.DimensionResolver
import events.EWayBillEvent
import theme.PrimaryColorMapper

public class StateIconItemContent(
    private val items: ArrayList<String>,
    private val selectedIndex: MutableState<Int?>,
    private val viewModel: EWayBillViewModel,
    private val icons: List<Any>,
    private val labels: List<String?>?
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {  // implements kotlin.jvm.functions.Function4

    public override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, flags: Int) {
        // The index comes from a list whose count is items.size, so it is in range here. icons and
        // a non-null labels must each hold at least that many entries, or their lookups below
        // throw.
        val item = items[index]

        // This check runs during composition, so the selected tile sends ItemSelected each time it
        // recomposes, not only once per click.
        if (selectedIndex.value == index) {
            viewModel.showError(EWayBillEvent.ItemSelected(item))
        }

        val padding = androidx.work.impl.a_2.a(
            Modifier.padding(
                horizontal = dimensionResource(R.dimen.zf_size_2dp),
                vertical = dimensionResource(R.dimen.zf_size_8dp)
            ),
            R.dimen.zf_size_12dp,
            composer,
            0
        )

        // A null selection matches no index, so with nothing selected every tile gets a
        // transparent border. The border width stays the same, and tiles keep the same size
        // whether selected or not.
        val borderColor = if (selectedIndex.value == index) {
            PrimaryColorMapper.selectionColor(MaterialTheme.colorScheme, composer)
        } else {
            Color.Transparent
        }

        // Because clickable comes after border, the click target covers the whole bordered tile,
        // while the padding added on the Box afterwards only insets the content.
        val clickModifier = padding
            .border(
                border = BorderStroke(dimensionResource(R.dimen.zb_dimen_1_5dp), borderColor),
                shape = RoundedCornerShape(dimensionResource(R.dimen.zf_size_12dp))
            )
            .clickable(onClick = ItemClickAction(viewModel, item, selectedIndex, index))

        Box(
            modifier = clickModifier
                .padding(
                    horizontal = dimensionResource(R.dimen.zb_dimen_15dp),
                    vertical = dimensionResource(R.dimen.zb_dimen_15dp)
                ),
            contentAlignment = Alignment.Center
        ) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // icons holds Any, so each entry is cast here, and an entry that is not a Painter
                // throws ClassCastException when the tile is drawn.
                Image(
                    painter = icons[index] as Painter,
                    contentDescription = ""
                )
                VerticalSpacer(dimensionResource(R.dimen.zf_size_8dp))
                // A null labels list or a null entry both fall back to empty text, so the tile
                // still shows its icon.
                StyledText(
                    text = labels?.get(index) ?: "",
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    textAlign = TextAlign.Center,
                    fontSize = DimensionResolver.resolveSp(composer, R.dimen.zf_size_16sp),
                    letterSpacing = DimensionResolver.resolveSp(composer, R.dimen.zb_dimen_0_5sp)
                )
            }
        }
    }
}
