/*
 * Builds the Compose address panel for a transaction form's tax-automation contact step.
 * renderAddressSection turns the display type in ContactAddressUiState into an ordered list of
 * AddressViewSlot entries. It draws each entry through renderAddressItem and wraps the three
 * intent callbacks so each one reports the slot it came from. An item shows either the formatted
 * address with its verification status and a validate button, or, when the address is empty, a
 * link that adds or selects one. The status line can open a tooltip dialog, placed by
 * overlayPosition from the info icon's measured root position and the overlay's own size.
 */
package com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.ui

import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.round
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.zoho.invoice.compose.components.IconComponents
import com.zoho.invoice.compose.components.TextComponents
import com.zoho.invoice.compose.components.VerticalSpacer
import com.zoho.invoice.model.settings.misc.Address
import com.zoho.invoice.util.AddressFormatter
import com.zoho.invoice.util.StringUtils
import com.zoho.zsm.R
import uistate.ContactAddressUiState
import dimens.DimensionResolver
import loading.LoadingIndicator

/**
 * Draws one address row: a column with the label and address on the left, and at the right end an
 * optional validate button and forward icon. Which pieces appear depends on whether the address is
 * empty, on the verification status string, and on the can-verify and can-add flags.
 */
@Composable
fun renderAddressItem(
    address: Address,
    @StringRes label: Int,
    @DimenRes verticalPaddingRes: Int,
    canVerifyAddress: Boolean,
    isAddressValidationInProgress: Boolean,
    canAddAdditionalAddress: Boolean,
    addressTypeForDisplay: String?,
    onAddAddressIntent: () -> Unit,
    onSelectAddressIntent: () -> Unit,
    onVerifyAddressIntent: () -> Unit,
    checkForDemoOrgAndProceed: @Composable (@Composable () -> Unit) -> Unit,
) {
    // renderAddressSection builds only the dispatch slot with this type. It changes the
    // empty-state link and adds the company name line.
    val isAddressTypeDispatchAddress = addressTypeForDisplay == "dispatch_address"
    val addressVerificationStatus = address.addressVerificationStatus

    // Bottom alignment is chosen when a status line and validate button can appear, e.g.
    // canVerifyAddress true with status "not-verified". A "verified" or empty status keeps the row
    // centred.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = dimensionResource(verticalPaddingRes)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = if (canVerifyAddress && addressVerificationStatus != "verified" &&
            StringUtils.hasValue(addressVerificationStatus)) Alignment.Bottom else Alignment.CenterVertically
    ) {
        // Caps the text column at 60% of the row, so long addresses wrap before they reach the
        // trailing controls.
        Column(
            modifier = Modifier.fillMaxWidth(0.6f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            TextComponents.Text(
                text = stringResource(label),
                color = colorResource(R.color.zb_tertiary_text),
                fontSize = DimensionResolver.sp(R.dimen.zf_size_13sp),
            )
            // A non-empty address shows its text. An empty one goes to the else branch and shows a
            // blue link instead.
            if (!AddressFormatter.isAddressEmpty(address)) {
                VerticalSpacer(R.dimen.zf_size_8dp)
                // The company name appears only for the dispatch type, above the attention line
                // and the labelled address.
                if (isAddressTypeDispatchAddress && StringUtils.hasValue(address.companyName)) {
                    TextComponents.BodyText(
                        text = address.companyName ?: "",
                        color = colorResource(R.color.zf_dark_gray),
                        fontSize = DimensionResolver.sp(R.dimen.zf_size_15sp)
                    )
                    VerticalSpacer(R.dimen.zb_dimen_5dp)
                }
                if (address.attention != null && StringUtils.hasValue(address.attention)) {
                    TextComponents.BodyText(
                        text = address.attention ?: "",
                        color = colorResource(R.color.zf_dark_gray),
                        fontSize = DimensionResolver.sp(R.dimen.zf_size_15sp)
                    )
                    VerticalSpacer(R.dimen.zb_dimen_5dp)
                }
                // The full labelled address text comes from AddressFormatter using the current
                // context and is turned into a plain string for the Text component.
                TextComponents.Text(
                    text = AddressFormatter.formatAddressWithLabels(
                        context = LocalContext.current,
                        address = address
                    ).toString(),
                    textAlign = TextAlign.Start,
                    color = colorResource(R.color.list_item_color),
                    fontSize = DimensionResolver.sp(R.dimen.zf_size_15sp)
                )
                // The status line needs both a non-empty status and canVerifyAddress. The dispatch
                // slot passes false, so it never shows one.
                if (StringUtils.hasValue(addressVerificationStatus) && canVerifyAddress) {
                    renderVerificationStatus(addressVerificationStatus)
                }
            } else {
                // For dispatch, the link opens the list of existing addresses through
                // onSelectAddressIntent. Every other type opens the add-new flow, e.g. an empty
                // billing slot shows the add-new-address string.
                val (onClickAction, text) = if (isAddressTypeDispatchAddress) {
                    Pair(
                        onSelectAddressIntent,
                        stringResource(R.string.zb_select_dispatch_address)
                    )
                } else {
                    Pair(
                        onAddAddressIntent,
                        stringResource(R.string.zb_add_new_address)
                    )
                }
                // The click handler sits on the text itself, so only the link text is tappable,
                // with a ripple.
                TextComponents.BodyText(
                    color = colorResource(R.color.blue),
                    fontSize = DimensionResolver.sp(R.dimen.zf_size_15sp),
                    text = text,
                    modifier = Modifier
                        .padding(top = dimensionResource(R.dimen.zf_size_8dp))
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(),
                            onClick = onClickAction
                        )
                )
            }
        }

        // The weighted spacer takes whatever width is left and pushes the trailing row to the
        // row's end.
        Spacer(modifier = Modifier.weight(1f))

        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Uses the same status test as the row alignment plus a non-empty address. A
            // "not-verified" or "verification-failed" address therefore gets a validate-again
            // button, and an empty address never does.
            if (!AddressFormatter.isAddressEmpty(address) && StringUtils.hasValue(addressVerificationStatus)
                && (addressVerificationStatus != "verified") && canVerifyAddress) {
                renderValidateButton(isAddressValidationInProgress, onVerifyAddressIntent)
            }
            // The forward icon is composed inside the wrapper, so it appears only if
            // checkForDemoOrgAndProceed invokes the content it is given.
            checkForDemoOrgAndProceed {
                // The icon needs a non-empty address and canAddAdditionalAddress. It reuses
                // onSelectAddressIntent, the same intent as the dispatch empty-state link.
                if (!AddressFormatter.isAddressEmpty(address) && canAddAdditionalAddress) {
                    IconComponents.Icon(
                        drawableResId = R.drawable.ic_zb_item_forward,
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = ripple(),
                                onClick = onSelectAddressIntent
                            )
                    )
                }
            }
        }
    }

}

/**
 * Entry point for the panel. Each of the three callbacks receives the AddressViewSlot of the row
 * that raised the intent, so the caller can tell billing, shipping, delivery and dispatch apart.
 */
@Composable
fun renderAddressSection(
    uiState: ContactAddressUiState,
    modifier: Modifier?,
    onInitiateAddressList: (AddressViewSlot) -> Unit,
    onAddNewAddress: (AddressViewSlot) -> Unit,
    onValidateAddress: (AddressViewSlot) -> Unit,
    checkForDemoOrgAndProceed: @Composable (@Composable () -> Unit) -> Unit
) {
    // Each known display type maps to a fixed ordered list, e.g.
    // "billing_and_shipping_and_dispatch_address" gives billing, then shipping, then dispatch. An
    // unknown or null type gives an empty list, and only the bottom spacer is drawn. The delivery
    // and dispatch slots are built here rather than through AddressSections, and the dispatch slot
    // turns verification off.
    val sections = when (uiState.addressTypeForDisplay) {
        "deliver_to_customer_shipping_address" -> listOf(AddressSections.toShippingSection(uiState))
        "deliver_to_organization_address" -> listOf(
            AddressViewSlot(
                address = uiState.deliveryAddress,
                labelRes = R.string.zb_delivery_address,
                verticalPaddingRes = R.dimen.zb_dimen_16dp,
                canVerifyAddress = uiState.canVerifyAddress,
                isAddressValidationInProgress = uiState.isAddressValidationInProgress,
                canAddAdditionalAddress = uiState.canAddAdditionalAddress,
                addressTypeForDisplay = "deliver_to_organization_address",
                ignorePreferredAddressType = true
            )
        )

        "only_billing_address" -> listOf(AddressSections.toBillingSection(uiState))
        "billing_and_shipping_address" -> listOf(
            AddressSections.toBillingSection(uiState), AddressSections.toShippingSection(uiState)
        )
        "only_shipping_address" -> listOf(AddressSections.toShippingSection(uiState))
        "billing_and_shipping_and_dispatch_address" -> listOf(
            AddressSections.toBillingSection(uiState),
            AddressSections.toShippingSection(uiState),
            AddressViewSlot(
                address = uiState.dispatchAddress,
                labelRes = R.string.dispatch_from_label,
                verticalPaddingRes = R.dimen.zb_dimen_16dp,
                canVerifyAddress = false,
                isAddressValidationInProgress = false,
                canAddAdditionalAddress = uiState.canAddAdditionalAddress,
                addressTypeForDisplay = "dispatch_address"
            )
        )

        else -> emptyList()
    }

    Column(
        modifier = modifier!!
            .background(colorResource(R.color.zb_org_creation_info_bg)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A null slot address is replaced with a new Address() so the item still renders;
        // AddressFormatter.isAddressEmpty decides whether it shows as empty. The lambdas capture
        // the slot s, so tapping validate on the shipping row calls onValidateAddress with the
        // shipping slot.
        sections.forEach { s ->
            renderAddressItem(
                address = s.address ?: Address(),
                label = s.labelRes,
                verticalPaddingRes = s.verticalPaddingRes,
                canVerifyAddress = s.canVerifyAddress,
                isAddressValidationInProgress = s.isAddressValidationInProgress,
                canAddAdditionalAddress = s.canAddAdditionalAddress,
                addressTypeForDisplay = s.addressTypeForDisplay,
                onAddAddressIntent = { onAddNewAddress(s) },
                onSelectAddressIntent = { onInitiateAddressList(s) },
                onVerifyAddressIntent = { onValidateAddress(s) },
                checkForDemoOrgAndProceed = checkForDemoOrgAndProceed
            )
        }
        // Adds bottom space under the last row, and is the only content when the list is empty.
        VerticalSpacer(R.dimen.zf_size_30dp)
    }
}

/**
 * Shows the verification status as coloured text, with a tick before "verified" and an info icon
 * after the two unverified states.
 */
@Composable
fun renderVerificationStatus(addressVerificationStatus: String?) {
    Row(
        modifier = Modifier
            .padding(top = dimensionResource(R.dimen.zf_size_7dp)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (addressVerificationStatus == "verified") {
            IconComponents.Icon(
                drawableResId = R.drawable.tick_round_dark_green,
                modifier = Modifier.size(dimensionResource(R.dimen.zf_size_15dp))
            )
            Spacer(Modifier.size(dimensionResource(R.dimen.zf_size_5dp)))
        }
        // "not-verified" and "verification-failed" get their own text and colour. Any other value,
        // including "verified", falls through to the verified text and colour.
        val (statusTextRes, colorRes) = when (addressVerificationStatus) {
            "not-verified" -> Pair(R.string.zb_not_verified, R.color.zb_address_yet_to_be_verified)
            "verification-failed" -> Pair(R.string.zb_verified_failed, R.color.red_label)
            else -> Pair(R.string.zb_verified, R.color.zb_address_verified_color)
        }
        TextComponents.BodyText(
            color = colorResource(colorRes),
            fontSize = DimensionResolver.sp(R.dimen.zf_size_13sp),
            text = stringResource(statusTextRes),
        )
        // Only the two unverified states get the tooltip about verifying the address.
        if (addressVerificationStatus == "not-verified" ||
            addressVerificationStatus == "verification-failed") {
            Spacer(Modifier.size(dimensionResource(R.dimen.zf_size_5dp)))
            renderVerifyTooltip(stringResource(R.string.zb_verify_address_tooltip))
        }
    }
}

/**
 * Shows an info icon that opens a tooltip dialog when tapped. The icon records its size and root
 * position each time it is placed, and together with the overlay's size these feed
 * overlayPosition. The dialog closes on an outside tap or through the dismiss callback given to
 * the overlay.
 */
@Composable
fun renderVerifyTooltip(text: String) {
    // True while the tooltip is open. Tapping the icon sets it, and isDismiss clears it.
    var isSelected by remember { mutableStateOf(false) }

    // With indication null, a tap on the small icon gives no ripple.
    val iconModifier = Modifier
        .size(dimensionResource(R.dimen.zf_size_15dp))
        .clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            onClick = { isSelected = true }
        )

    // Remembered so the dialog and the overlay get the same dismiss lambda on every recomposition.
    val isDismiss: () -> Unit = remember { { isSelected = false } }

    val configuration = LocalConfiguration.current
    val density = LocalDensity.current
    // The screen width is converted to pixels once, when this call first composes, and
    // overlayPosition uses it as the right-hand limit.
    val screenWidthPx: Int = remember {
        with(density) { configuration.screenWidthDp.dp.roundToPx() }
    }
    // These stay zero until onPlaced first runs, so a zero size means the icon has not been laid
    // out yet.
    var iconOffset by remember { mutableStateOf(IntOffset.Zero) }
    var iconSize by remember { mutableStateOf(IntSize.Zero) }
    // Kept as a MutableState object rather than read through a delegate, so the state holder
    // itself can be handed to the overlay content.
    val overlaySize = remember { mutableStateOf(IntSize.Zero) }
    // Keyed on all three inputs, so a new icon placement or a new overlay size rebuilds the
    // derived position. The overlay receives this derived state as its offset.
    val position = remember(iconOffset, iconSize, overlaySize.value) {
        derivedStateOf {
            overlayPosition(screenWidthPx, iconOffset, iconSize, overlaySize.value)
        }
    }
    // The tooltip is shown only once the icon has been placed and measured
    if (isSelected && iconSize.width != 0 && iconSize.height != 0) {
        // The dialog closes on an outside tap. With the platform default width turned off, its
        // content is not held to the standard dialog width.
        Dialog(
            onDismissRequest = isDismiss,
            properties = DialogProperties(
                dismissOnClickOutside = true,
                usePlatformDefaultWidth = false,
                decorFitsSystemWindows = false
            )
        ) {
            // The overlay receives the position and size states themselves, along with the tooltip
            // text.
            ContactAddressOverlayContent(
                onDismiss = isDismiss,
                offset = position,
                size = overlaySize,
                label = text
            ).invoke(currentComposer, 0)
        }
    }
    // Remembered so onPlaced gets one stable callback. Each placement writes the icon's size and
    // its top-left corner in root coordinates, rounded to whole pixels.
    val sizeTracker = remember {
        { coordinates: LayoutCoordinates ->
            iconSize = coordinates.size
            iconOffset = coordinates.positionInRoot().round()
        }
    }
    // The icon is declared after the dialog. The dialog can only be drawn on a later composition,
    // once this icon's onPlaced has filled iconSize.
    IconComponents.Icon(
        drawableResId = R.drawable.ic_zb_information,
        modifier = iconModifier.onPlaced(sizeTracker)
    )
}

/**
 * A fixed-size pill button that starts address validation. While validation runs, it is disabled
 * and shows a spinner instead of its text.
 */
@Composable
fun renderValidateButton(
    isAddressValidationInProgress: Boolean,
    onVerifyAddressIntent: () -> Unit
) {
    // The tinted background, then 2 dp of horizontal padding, then a white background of the same
    // shape leave a thin tinted rim on the left and right only, since vertical padding is zero.
    // Clickable comes after the padding, so the tap area is the inner white part.
    Box(
        modifier = Modifier
            .size(
                dimensionResource(R.dimen.zb_dimen_110dp),
                dimensionResource(R.dimen.zb_dimen_38dp)
            )
            .background(
                colorResource(R.color.zb_tax_split_up_bottom_bar_color),
                RoundedCornerShape(dimensionResource(R.dimen.zb_dimen_20dp)))
            .padding(horizontal = dimensionResource(R.dimen.zf_size_2dp), vertical = 0.dp)
            .background(colorResource(R.color.zf_white), RoundedCornerShape(dimensionResource(R.dimen.zb_dimen_20dp)))
            .clickable(
                enabled = !isAddressValidationInProgress,
                onClick = onVerifyAddressIntent
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // While validation is in progress, the centred loading indicator replaces the text.
        if (isAddressValidationInProgress) {
            LoadingIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = colorResource(R.color.zb_color_blue)
            )
        } else {
            TextComponents.ButtonText(
                text = stringResource(R.string.zb_validate_again),
                modifier = Modifier.align(Alignment.Center),
                color = colorResource(R.color.zb_color_blue),
                fontSize = DimensionResolver.sp(R.dimen.text_size_small),
                maxLines = 1
            )
        }
    }
}

// Where the tooltip goes: centred over the icon and just above it, kept inside the screen's width.
private fun overlayPosition(screenWidthPx: Int, iconOffset: IntOffset, iconSize: IntSize, overlaySize: IntSize): IntOffset {
    // Worked example: an icon at x 300 that is 40 px wide, with an overlay 200 px wide, gives 300
    // + 20 - 100 = 220.
    val centredX = iconOffset.x + iconSize.width / 2 - overlaySize.width / 2
    // The value is clamped to the range from 0 to screen width minus overlay width. On a 1080 px
    // screen, 220 stays 220, while an icon at x 10 gives -70, which clamps to 0. The upper bound
    // is floored at 0 because coerceIn throws when the maximum is below the minimum, which an
    // overlay wider than the screen would cause.
    val x = centredX.coerceIn(0, (screenWidthPx - overlaySize.width).coerceAtLeast(0))
    // The overlay's bottom edge meets the icon's top edge, e.g. an icon at y 500 with an overlay
    // 60 px tall gives y 440. y is not clamped, so it goes negative for an icon nearer the top
    // than the overlay's height.
    return IntOffset(x, iconOffset.y - overlaySize.height)
}
