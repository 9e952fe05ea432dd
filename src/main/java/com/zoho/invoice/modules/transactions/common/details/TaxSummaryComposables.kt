/*
 * Renders a tax summary sheet with a rounded header holding a title and close button, a scrolling
 * list of per-tax rows, and a totals bar pinned over the bottom of the list. TaxSummaryContent
 * stacks the header and list in a Column inside a Box, so that TotalsBar, a BoxScope extension,
 * can align itself to the bottom of that same Box. Each list row and both totals use LabeledValue
 * for a label-over-value pair, with the row width split into two halves. The close callback is
 * only passed down to the header icon, and no state is kept here.
 */
package com.zoho.invoice.modules.transactions.common.details

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.material3.HorizontalDivider
import com.zoho.invoice.compose.components.IconComponents
import com.zoho.invoice.compose.components.TextComponents
import com.zoho.invoice.compose.components.VerticalSpacer
import com.zoho.invoice.model.transaction.TaxSummaryDetails
import com.zoho.zsm.R
import dimens.DimensionResolver

@Composable
fun TaxSummaryContent(items: List<TaxSummaryDetails>, taxableAmount: String, taxAmount: String, onClick: () -> Unit) {
    Box {
        // TotalsBar is a later child of the Box than this Column, so it is drawn on top of the
        // list rather than below it.
        Column {
            TaxSummaryHeader(onClick)

            // The bottom padding keeps the last items clear of the totals bar drawn over the list.
            LazyColumn(
                modifier = Modifier
                    .background(colorResource(R.color.white_screen_overlay)),
                contentPadding = PaddingValues(bottom = dimensionResource(R.dimen.zb_dimen_100dp))
            ) {
                // The index is used only to place dividers between rows. With three items,
                // dividers follow indices 0 and 1 but not 2. An empty list draws no rows and no
                // dividers.
                itemsIndexed(items) { index, item ->
                    TaxSummaryItem(item)
                    if (index < items.size - 1) {
                        HorizontalDivider()
                    }
                }
            }
        }

        // Totals stay pinned to the bottom of the sheet, over the list
        TotalsBar(taxableAmount = taxableAmount, taxAmount = taxAmount)
    }
}

@Composable
fun TaxSummaryHeader(onClick: () -> Unit) {
    // Only the top corners are rounded, so the header forms the top edge of the sheet. It uses the
    // same background colour as TotalsBar.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(R.color.zb_opening_balance_bottom_bar), RoundedCornerShape(
                topStart = dimensionResource(R.dimen.zb_dimen_15dp),
                topEnd = dimensionResource(R.dimen.zb_dimen_15dp)
            ))
            .padding(vertical = dimensionResource(R.dimen.zb_dimen_10dp))
    ) {
        TextComponents.ComponentText(
            modifier = Modifier
                .align(Alignment.Center),
            text = stringResource(R.string.tax_summary),
            fontSize = DimensionResolver.sp(R.dimen.zf_size_16sp)
        )

        // The title and the icon share one Box with separate alignments, so the title stays
        // centred whether or not the icon is there.
        IconComponents.CloseIcon(
            modifier = Modifier.align(Alignment.CenterEnd).padding(end = dimensionResource(R.dimen.zb_dimen_10dp)),
            onClick = onClick,
            iconRes = R.drawable.ic_close,
            tint = ColorFilter.tint(colorResource(R.color.zb_black_icon))
        )
    }
}

@Composable
fun TaxSummaryItem(details: TaxSummaryDetails) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(dimensionResource(R.dimen.zf_size_25dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TextComponents.ComponentText(
            text = details.taxName.toString(),
            fontSize = DimensionResolver.sp(R.dimen.zf_size_16sp),
            modifier = androidx.compose.ui.Modifier
                .fillMaxWidth()
        )
        VerticalSpacer()

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top
        ) {
            // fillMaxWidth(0.5f) takes half of the Row's width, and the next LabeledValue fills
            // whatever remains. A 300dp row therefore splits into 150dp and 150dp.
            LabeledValue(
                label = stringResource(R.string.taxable_amount_label),
                value = details.taxableAmountFormatted.toString(),
                modifier = Modifier.fillMaxWidth(0.5f)
            )
            LabeledValue(
                label = stringResource(R.string.tax_amount),
                value = details.taxAmountFormatted.toString(),
                modifier = Modifier.fillMaxWidth()
            )
        }

        // This adds 5dp of space at the bottom of each row, below the amounts and above the
        // divider.
        VerticalSpacer(padding = dimensionResource(R.dimen.zb_dimen_5dp))
    }
}

/**
 * The color parameter tints only the label, and the value is always drawn in onSecondary. The
 * caller's modifier decides the width, which is how the half-and-rest split is applied.
 */
@Composable
fun LabeledValue(
    label: String,
    value: String,
    modifier: Modifier,
    color: Color = MaterialTheme.colors.onSecondary
) {
    Column(
        modifier = modifier
    ) {
        TextComponents.LabelText(
            text = label,
            color = color,
            fontSize = DimensionResolver.sp(R.dimen.zf_size_14sp)
        )

        VerticalSpacer(padding = dimensionResource(R.dimen.zb_dimen_5dp))
        TextComponents.ComponentText(
            text = value,
            fontSize = DimensionResolver.sp(R.dimen.zf_size_16sp),
            color = MaterialTheme.colors.onSecondary
        )
    }
}

/**
 * The BoxScope receiver is what makes align(Alignment.BottomCenter) available, so this can only be
 * called inside a Box. Background comes before padding in the chain, so the padded area is
 * coloured too.
 */
@Composable
fun BoxScope.TotalsBar(
    taxableAmount: String,
    taxAmount: String
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(R.color.zb_opening_balance_bottom_bar))
            .padding(
                vertical = dimensionResource(R.dimen.zb_dimen_20dp),
                horizontal = dimensionResource(R.dimen.zf_size_25dp)
            )
            .align(Alignment.BottomCenter)
    ) {
        Row(verticalAlignment = Alignment.Top) {
            // This uses the same half-width split as TaxSummaryItem, so the totals line up under
            // the per-tax columns. It passes a dedicated label colour to set the totals apart.
            LabeledValue(
                label = stringResource(R.string.total_taxable_amount),
                value = taxableAmount,
                modifier = Modifier.fillMaxWidth(0.5f),
                color = colorResource(R.color.zb_details_total_label_color)
            )

            LabeledValue(
                label = stringResource(R.string.total_tax_amount),
                value = taxAmount,
                modifier = Modifier.fillMaxWidth(),
                color = colorResource(R.color.zb_details_total_label_color)
            )
        }
    }
}
