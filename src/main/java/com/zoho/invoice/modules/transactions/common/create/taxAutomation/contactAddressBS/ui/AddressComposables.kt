/*
 * Draws a bottom sheet where the user compares the address they entered with a list of validated
 * candidates and confirms one of them. renderAddressSheet stacks a close header, the original
 * address, a scrolling list of candidate cards and a confirm bar. The only shared state is the
 * selected index held by the sheet, which starts at -1, meaning nothing is chosen. Each card
 * writes its own index through a tap lambda, and the confirm bar stays disabled until an index is
 * set and no load is running. On confirm, the candidate at that index is passed to onSelected;
 * renderVerifiedBanner is a standalone heading that the sheet does not use.
 */
package com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.ui

import dimens.DimensionResolver
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.zoho.invoice.compose.components.IconComponents
import com.zoho.invoice.compose.components.TextComponents
import com.zoho.invoice.compose.components.VerticalSpacer
import com.zoho.invoice.compose.components.ComponentText
import com.zoho.invoice.model.settings.misc.Address
import com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.model.ValidatedAddress
import com.zoho.zsm.R
import loading.LoadingIndicator

import com.zoho.invoice.util.AddressFormatter

/**
 * Full-width confirm button kept above the bottom navigation bar inset. enabled controls both the
 * dimmed look and whether clicks reach onAddressSelected. isLoading only swaps the label for a
 * spinner, so callers must also fold it into enabled to block clicks while loading, as
 * renderAddressSheet does.
 */
@Composable
fun renderSelectAddressBar(
    enabled: Boolean, isLoading: Boolean, onAddressSelected: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(R.color.zb_org_creation_info_bg))
            .windowInsetsPadding(WindowInsets.navigationBars.only(WindowInsetsSides.Bottom))
            .padding(
                horizontal = dimensionResource(R.dimen.zb_dimen_16dp),
                vertical = dimensionResource(R.dimen.zb_dimen_16dp)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The disabled state keeps the same blue at 40% alpha, so the button looks faded rather
        // than changing colour.
        val buttonBackgroundColor = if (enabled) {
            colorResource(R.color.zb_color_blue)
        } else {
            colorResource(id = R.color.zb_color_blue).copy(alpha = 0.4f)
        }

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(R.dimen.dp_48))
                .background(
                    buttonBackgroundColor,
                    androidx.compose.foundation.shape.RoundedCornerShape(
                        dimensionResource(
                            R.dimen.zf_size_8dp
                        )
                    )
                )
                .clip(
                    androidx.compose.foundation.shape.RoundedCornerShape(
                        dimensionResource(
                            R.dimen.zf_size_8dp
                        )
                    )
                )
                .clickable(
                    enabled = enabled,
                    onClick = onAddressSelected
                ),
            contentAlignment = Alignment.Center
        ) {
            // The spinner replaces the text inside the fixed 48dp box, so the button keeps its
            // height while loading.
            if (isLoading) {
                LoadingIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = Color.White
                )
            } else {
                ComponentText(
                    text = stringResource(R.string.zb_use_selected_address),
                    color = Color.White,
                    textSize = DimensionResolver.sp(R.dimen.zf_size_15sp),
                    maxLines = 1,
                )
            }
        }
    }
}

/**
 * Shows a heading, an optional attention line and the formatted address on the given background
 * colour. A null address is passed straight to AddressFormatter.formatAddressWithLabels, which
 * decides what text it yields.
 */
@Composable
fun renderOriginalAddress(address: Address?, color: Color) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color)
            .padding(dimensionResource(R.dimen.zb_dimen_16dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TextComponents.TitleText(
            color = Color.Black,
            textSize = DimensionResolver.sp(R.dimen.zf_size_16sp),
            text = stringResource(R.string.zb_original_address)
        )

        VerticalSpacer(R.dimen.zf_size_8dp)

        // The attention line and its 5dp gap appear only when attention is non-null and not blank,
        // so a value such as "  " adds nothing.
        address?.attention?.let {
            if (it.isNotBlank()) {
                TextComponents.TitleText(
                    color = colorResource(R.color.zf_dark_gray),
                    textSize = DimensionResolver.sp(R.dimen.zf_size_15sp),
                    text = address.attention ?: ""
                )

                VerticalSpacer(R.dimen.zb_dimen_5dp)
            }
        }

        TextComponents.BodyText(
            text = AddressFormatter.formatAddressWithLabels(
                LocalContext.current,
                address
            ).toString(),
            textAlign = TextAlign.Start,
            color = colorResource(R.color.list_item_color),
            textSize = DimensionResolver.sp(R.dimen.zf_size_15sp),
        )
    }
}

/**
 * The Box overlays the close icon at the start edge and the title at the true centre, so the title
 * stays centred across the full width whatever the icon size. With a null onClose the icon is
 * still drawn, but tapping it does nothing.
 */
@Composable
fun renderVerifiedHeader(onClose: (() -> Unit)?) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = dimensionResource(R.dimen.zb_dimen_16dp),
                vertical = dimensionResource(R.dimen.zb_dimen_16dp)
            ),
        contentAlignment = Alignment.TopStart
    ) {
        IconComponents.iconButton(
            Modifier
                .size(dimensionResource(R.dimen.dimen_45dp))
                .align(Alignment.CenterStart), resource = R.drawable.ic_zb_close_circle,
            action = { onClose?.invoke() }
        )

        TextComponents.TitleText(
            modifier = Modifier.align(Alignment.Center),
            color = Color.Black,
            textSize = DimensionResolver.sp(R.dimen.zf_size_17sp),
            text = stringResource(R.string.zb_review_verified_addresses)
        )
    }
}

/**
 * Owns the selection state and routes the confirmed candidate to onSelected. A null onSelected or
 * onClose makes the matching action a no-op.
 */
@Composable
fun renderAddressSheet(
    originalAddress: Address?,
    validatedAddressList: List<ValidatedAddress>?,
    isLoading: Boolean,
    onSelected: ((ValidatedAddress) -> Unit)?,
    onClose: (() -> Unit)?,
) {
    // -1 marks "no selection". The state is remembered without a key, so it survives recomposition
    // even when a new list arrives; the getOrNull lookup at confirm time covers an index that no
    // longer fits.
    val selectedIndex = remember { mutableIntStateOf(-1) }

    // A fixed ARGB tint for the original-address panel, set apart from the white candidate cards.
    val sheetBackground = Color(0xFFFAFAFF)
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(
                colorResource(R.color.zb_org_creation_info_bg),
                shape = RoundedCornerShape(
                    topStart = dimensionResource(R.dimen.zb_dimen_15dp),
                    topEnd = dimensionResource(R.dimen.zb_dimen_15dp)
                )
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        renderVerifiedHeader(onClose)
        HorizontalDivider(
            thickness = dimensionResource(R.dimen.zb_size_1dp),
            color = colorResource(R.color.zb_divider_color)
        )
        renderOriginalAddress(originalAddress, sheetBackground)
        HorizontalDivider(
            thickness = dimensionResource(R.dimen.zb_size_1dp),
            color = colorResource(R.color.zb_divider_color)
        )
        // weight(1f) gives the list all leftover height, so the header, original address and
        // confirm bar stay in place and only the candidates scroll.
        LazyColumn(
            modifier = Modifier.weight(1f)
        ) {
            // A null list is treated as empty: no rows are shown, and the index stays -1, so the
            // confirm bar stays disabled.
            val addressList = validatedAddressList.orEmpty()
            // Rows are identified by position. isSelected compares positions, so only one card is
            // highlighted at a time. Tapping a second card moves the highlight, and tapping the
            // same card again keeps it.
            items(addressList.size) { index ->
                renderAddressItem(
                    modifier = Modifier,
                    validatedAddress = addressList[index],
                    isSelected = selectedIndex.intValue == index,
                    onItemSelect = {
                        selectedIndex.intValue = index
                    }
                )
            }
        }
        HorizontalDivider(
            thickness = dimensionResource(R.dimen.zb_size_1dp),
            color = colorResource(R.color.zb_divider_color)
        )
        // For example, index -1 gives disabled, and index 2 with isLoading false gives enabled.
        // While isLoading is true the button is disabled regardless of the selection, so clicks
        // are ignored until loading ends.
        renderSelectAddressBar(
            enabled = selectedIndex.intValue >= 0 && !isLoading,
            isLoading = isLoading,
            onAddressSelected = {
                validatedAddressList?.getOrNull(selectedIndex.intValue)?.let { onSelected?.invoke(it) }
            }
        )
    }
}

/**
 * Card for one candidate. Selection is shown only through the border: a 2dp blue stroke when
 * selected, and a 1dp divider-coloured stroke otherwise.
 */
@Composable
fun renderAddressItem(
    modifier: Modifier,
    validatedAddress: ValidatedAddress,
    isSelected: Boolean,
    onItemSelect: () -> Unit
) {
    val borderColor =
        if (isSelected) colorResource(R.color.zb_color_blue) else colorResource(id = R.color.zb_divider_color)
    val strokeWidth =
        if (isSelected) dimensionResource(R.dimen.dimen_2dp) else dimensionResource(R.dimen.zb_size_1dp)
    val shape = RoundedCornerShape(dimensionResource(R.dimen.zf_size_8dp))

    // The interaction source is remembered, so press and ripple state persist across
    // recompositions instead of being recreated on each one.
    val interactionSource = remember { MutableInteractionSource() }
    // Modifier order matters. The border is drawn first, then the clip keeps the ripple and the
    // white background inside the rounded shape. The padding comes last, so it spaces only the
    // text from the card edge.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .border(
                width = strokeWidth,
                color = borderColor,
                shape = shape
            )
            .clip(shape)
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(bounded = true),
                onClick = onItemSelect
            )
            .background(Color.White)
            .padding(dimensionResource(R.dimen.zb_dimen_16dp)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Collects non-blank address lines in display order: street lines, then the combined city
        // line, then the country. Blank fields are dropped rather than leaving empty lines.
        val parts = mutableListOf<String>()
        if (validatedAddress.streetAddress1.isNotBlank()) parts.add(validatedAddress.streetAddress1)
        if (validatedAddress.streetAddress2.isNotBlank()) parts.add(validatedAddress.streetAddress2)

        // Separators are added only when text already precedes them. For example, city "Austin",
        // state "TX" and zip "78701" give "Austin, TX 78701". With a blank city the result is "TX
        // 78701", and with only a zip it is "78701".
        val cityLine = buildString {
            if (validatedAddress.city.isNotBlank()) append(validatedAddress.city)
            if (validatedAddress.state.isNotBlank()) {
                if (isNotBlank()) append(", ")
                append(validatedAddress.state)
            }
            if (validatedAddress.zip.isNotBlank()) {
                if (isNotBlank()) append(" ")
                append(validatedAddress.zip)
            }
        }

        if (cityLine.isNotBlank()) parts.add(cityLine)
        if (validatedAddress.country.isNotBlank()) parts.add(validatedAddress.country)


        // Lines are joined with newlines. For example, a blank streetAddress2 yields three lines:
        // street, city line and country. If every field is blank, the card shows empty text.
        TextComponents.BodyText(
            text = parts.joinToString("\n"),
            textAlign = TextAlign.Start,
            color = colorResource(R.color.list_item_color),
            textSize = DimensionResolver.sp(R.dimen.zf_size_15sp),
        )
    }
}

/**
 * A heading with a green tick icon beside it and a description paragraph below, indented 16dp on
 * both sides.
 */
@Composable
fun renderVerifiedBanner() {
    Column(
        modifier = Modifier.padding(
            horizontal = dimensionResource(R.dimen.zb_dimen_16dp)
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            TextComponents.TitleText(
                color = Color.Black,
                textSize = DimensionResolver.sp(R.dimen.zf_size_16sp),
                text = stringResource(R.string.zb_verified_addresses),
            )
            Spacer(Modifier.width(dimensionResource(R.dimen.zf_size_5dp)))
            IconComponents.icon(
                resource = R.drawable.tick_round_dark_green,
                modifier = Modifier.size(dimensionResource(R.dimen.zf_size_18dp))
            )
        }
        VerticalSpacer(R.dimen.zf_size_5dp)

        TextComponents.BodyText(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.zb_verified_addresses_description),
            textAlign = TextAlign.Start,
            color = colorResource(R.color.zb_tertiary_text),
            textSize = DimensionResolver.sp(R.dimen.zf_size_14sp),
        )
    }
}
