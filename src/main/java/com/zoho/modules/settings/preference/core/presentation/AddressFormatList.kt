/*
 * Shows a bottom sheet with a scrolling list in which each map entry adds its title as one item,
 * followed by one tappable row per model. Groups appear in the map's iteration order. A tap only
 * hands the placeholder token to onPlaceholderClick; closing the sheet is left to dismiss, which
 * the sheet's close action calls.
 */
package com.zoho.modules.settings.preference.core.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.product.address.AddressDataModel
import com.zoho.invoice.compose.components.BottomSheet
import com.zoho.invoice.compose.components.TextComponents
import com.zoho.zsm.R
import dimens.DimensionResolver

/**
 * Sheet of the address placeholders to insert, under their group titles; a tap hands the
 * placeholder's token to [onPlaceholderClick].
 */
@Composable
fun AddressFormatList(
    placeholders: Map<String, ArrayList<AddressDataModel>>,
    dismiss: () -> Unit,
    onPlaceholderClick: (String) -> Unit
) {
    // The sheet's close action is wired to dismiss; picking a row does not close the sheet.
    BottomSheet(
        headerTitle = stringResource(R.string.insert_placeholders),
        onCloseBottomSheet = dismiss
    ) {
        LazyColumn {
            // Each group adds a header item followed by its rows, so headers and rows share one
            // flat list.
            placeholders.forEach { (title, models) ->
                item {
                    // The group title is drawn in grey with extra top padding, setting it apart
                    // from the rows below it.
                    TextComponents.StyledText(
                        text = title,
                        modifier = Modifier.padding(
                            start = dimensionResource(R.dimen.zb_dimen_15dp),
                            top = dimensionResource(R.dimen.zb_dimen_15dp),
                            bottom = dimensionResource(R.dimen.zb_dimen_5dp)
                        ),
                        textAlign = TextAlign.Start,
                        color = colorResource(R.color.zb_grey_70),
                        fontSize = DimensionResolver.sp(R.dimen.zf_size_14sp)
                    )
                }
                // A row shows displayValue() and sends the raw placeholder, or "" when it is null.
                items(models) { model ->
                    TextComponents.StyledText(
                        text = model.displayValue(),
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { onPlaceholderClick(model.placeholder.orEmpty()) }
                            .padding(dimensionResource(R.dimen.zb_dimen_15dp)),
                        textAlign = TextAlign.Start,
                        fontSize = DimensionResolver.sp(R.dimen.zf_size_14sp)
                    )
                }
            }
        }
    }
}
