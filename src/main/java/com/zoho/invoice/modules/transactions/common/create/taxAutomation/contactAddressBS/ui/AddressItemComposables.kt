/*
 * Renders the pieces of a contact-address picker: a tappable card for one address, a searchable
 * list with an optional add button, and an empty state with a create action. AddressSearchContent
 * reads ContactAddressUiState and hands list rendering to AddressListColumn, passing the same
 * state and selection callback along. Each AddressItem reports its own Address when tapped and
 * never tracks selection itself, so the caller decides which card gets isSelected.
 * EmptyAddressState only reports taps through onCreateNewAddress.
 */
package com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.zoho.invoice.compose.components.VerticalSpacer
import com.zoho.invoice.compose.components.SearchHeader
import com.zoho.invoice.compose.components.TextComponents
import com.zoho.invoice.model.settings.misc.Address
import com.zoho.invoice.util.AddressFormatter
import com.zoho.invoice.util.StringUtils
import com.zoho.zsm.R
import dimens.DimensionResolver
import uistate.ContactAddressUiState
import kotlin.Triple

/**
 * Shows company name, attention and formatted address for one Address, stacked top to bottom. A
 * tap passes that same Address to onAddressSelected, and isSelected only adds a highlight border.
 */
@Composable
internal fun AddressItem(
    address: Address,
    isSelected: Boolean,
    showCompanyName: Boolean,
    onAddressSelected: (Address) -> Unit
) {
    val horizontalPadding = dimensionResource(R.dimen.zf_core_16dp)
    val verticalPadding = dimensionResource(R.dimen.zf_size_10dp)
    val shape = MaterialTheme.shapes.small
    val backgroundColor = colorResource(R.color.white)

    // Modifier order matters here: clip comes before background and clickable so the fill and
    // ripple stay inside the rounded shape, and padding comes after clickable so the whole padded
    // card is tappable.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(shape)
            .then(
                if (isSelected) {
                    // The border uses the same shape as the clip, so it traces the rounded corners
                    // instead of drawing a square outline.
                    Modifier
                        .background(backgroundColor)
                        .border(
                            width = dimensionResource(R.dimen.zf_core_1dp),
                            color = colorResource(R.color.zb_ic_org_creation_info),
                            shape = shape
                        )
                } else {
                    Modifier.background(backgroundColor)
                }
            )
            .background(backgroundColor, shape)
            .clickable { onAddressSelected(address) }
            .padding(horizontal = horizontalPadding, vertical = verticalPadding)
    ) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // The company line appears only when the caller asks for it and StringUtils.hasValue
            // accepts the name; the elvis fallback just satisfies the non-null text parameter.
            if (showCompanyName && StringUtils.hasValue(address.companyName)) {
                TextComponents.LabelText(
                    color = colorResource(R.color.zf_dark_gray),
                    fontSize = DimensionResolver.sp(R.dimen.zf_size_15sp),
                    text = address.companyName ?: ""
                )

                VerticalSpacer(R.dimen.zb_dimen_5dp)
            }

            // takeIf turns an attention value that hasValue rejects into null, so the label and
            // its spacer are skipped together, the same as for a null attention.
            address.attention?.takeIf { StringUtils.hasValue(it) }?.let {
                TextComponents.LabelText(
                    color = colorResource(R.color.zf_dark_gray),
                    fontSize = DimensionResolver.sp(R.dimen.zf_size_15sp),
                    text = it
                )
                VerticalSpacer(R.dimen.zb_dimen_5dp)
            }
            val context = LocalContext.current
            // The formatter takes a Context, so it is read from the composition; its result is
            // shown as plain text through toString.
            val addressString = AddressFormatter.formatAddressWithLabels(context, address)
            TextComponents.BodyText(
                text = addressString.toString(),
                textAlign = TextAlign.Start,
                color = colorResource(R.color.zf_core_primary_text),
                fontSize = DimensionResolver.sp(R.dimen.zf_size_15sp)
            )
        }
    }
}
@Composable
internal fun AddressSearchContent(
    uiState: ContactAddressUiState,
    onSearchTextChange: (String) -> Unit,
    onAddressSelected: (Address) -> Unit,
    onAddNewAddress: () -> Unit,
    ) {
    // No add button is offered for the organization's own address
    val button = if (uiState.addressType != "deliver_to_organization_address") {
        // For every addressType except the organization one, the header gets a Triple of true, the
        // add icon and onAddNewAddress; for "deliver_to_organization_address" the button is null.
        Triple(true, R.drawable.ic_add_black_24dp, onAddNewAddress)
    } else null

    // A null addressQuery is shown as an empty search field, and typing goes straight to
    // onSearchTextChange, so filtering is left to the caller's state.
    SearchHeader.SearchableList(searchText = uiState.addressQuery ?: "",
        button = button,
        onQueryChange = onSearchTextChange,
        placeholderTextId = stringResource(R.string.zohoinvoice_android_search_text),
        searchTextNotBlank = uiState.addresses,
        listColumnContent = {
            AddressListColumn(uiState, onAddressSelected)
        })
}

/**
 * A full-width column at least R.dimen.dp_400 tall that centres an image, a title, a subtitle and
 * a pill-shaped create button on a tinted background.
 */
@Composable
internal fun EmptyAddressState(
    modifier: Modifier, onCreateNewAddress: () -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = dimensionResource(R.dimen.dp_400))
            .background(colorResource(R.color.zb_org_creation_info_bg))
            .padding(horizontal = dimensionResource(R.dimen.zf_core_24dp)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null contentDescription marks the image as decorative, so accessibility services skip
        // it.
        Image(
            painterResource(R.drawable.dispatchemptystate), contentDescription = null
        )
        VerticalSpacer(R.dimen.zf_core_24dp)
        TextComponents.LabelText(
            color = colorResource(R.color.zf_core_primary_text),
            fontSize = DimensionResolver.sp(R.dimen.zf_size_17sp),
            textAlign = TextAlign.Center,
            text = stringResource(R.string.zb_no_dispatch_address_title)
        )
        VerticalSpacer(R.dimen.zb_dimen_20dp)
        TextComponents.BodyText(
            stringResource(R.string.zb_no_dispatch_address_subtitle),
            color = colorResource(R.color.zf_dark_gray),
            fontSize = DimensionResolver.sp(R.dimen.zf_size_15sp),
            textAlign = TextAlign.Center
        )

        VerticalSpacer(R.dimen.zf_core_24dp)
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            // The button takes 55% of the row width and is centred by the outer Box. As with the
            // address card, clip comes before background and clickable, and padding comes after
            // clickable, so the fill, ripple and tap area all match the pill.
            Box(
                modifier = Modifier
                    .fillMaxWidth(0.55f)
                    .clip(RoundedCornerShape(dimensionResource(R.dimen.zf_core_24dp)))
                    .background(
                        color = colorResource(R.color.blue)
                    )
                    .clickable {
                        // This is the only action the empty state offers. It does not create
                        // anything itself; the creation flow is left to the caller.
                        onCreateNewAddress()
                    }
                    .padding(vertical = dimensionResource(R.dimen.zf_core_15dp)),
                contentAlignment = Alignment.TopStart
            ) {
                TextComponents.LabelText(
                    color = colorResource(id = R.color.white),
                    fontSize = DimensionResolver.sp(id = R.dimen.zf_size_15sp),
                    modifier = Modifier.align(Alignment.Center),
                    textAlign = TextAlign.Center,
                    text = stringResource(id = R.string.zb_create_new_dispatch_address)
                )
            }
        }

        // Adds space below the button so it does not sit on the bottom edge of the column.
        VerticalSpacer(R.dimen.zf_size_30dp)
    }
}
