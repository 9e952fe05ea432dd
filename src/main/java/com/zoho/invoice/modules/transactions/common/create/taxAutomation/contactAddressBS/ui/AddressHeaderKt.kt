/*
 * Draws an address header: a title chosen from the address type, the secondary type and the index,
 * centred in a full-width padded box, with a close icon at the right edge whose tap calls
 * onDismiss. The title is settled in one when block before any layout runs.
 */
package com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.zoho.invoice.compose.components.IconComponents
import com.zoho.invoice.compose.components.TextComponents
import com.zoho.zsm.R
import dimens.DimensionResolver

@Composable
fun addressHeader(
    addressType: String?,
    secondaryType: String?,
    index: Int,
    onDismiss: DismissHandler
) {
    // Branches are tried from top to bottom, so their order decides the title. For example,
    // dispatch_address at index 0 gets an empty title before the index-0 branch can give the
    // generic address label, while shipping_address at index 2 reaches its own branch and gets the
    // shipping label. secondaryType is read only when addressType matches none of the three known
    // values, and anything else ends in an empty string.
    val title = when {
        (addressType == "dispatch_address") && (index == 0) -> {
            ""
        }

        (index == 0) -> {
            stringResource(id = R.string.zohoinvoice_android_common_customers_address)
        }

        addressType == "billing_address" -> {
            stringResource(id = R.string.zohoinvoice_android_common_customer_billingaddress)
        }

        addressType == "shipping_address" -> {
            stringResource(
                id = R.string.zohoinvoice_android_common_customer_shippingaddress
            )
        }

        addressType == "dispatch_address" -> {
            stringResource(id = R.string.dispatch_from_label)
        }

        secondaryType == "deliver_to_organization_address" -> {
            stringResource(id = R.string.zb_delivery_address)
        }

        else -> ""
    }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                top = dimensionResource(R.dimen.zb_dimen_16dp),
                bottom = dimensionResource(R.dimen.zb_dimen_5dp)
            )
    ) {
        TextComponents.TitleText(
            text = title,
            textSize = DimensionResolver.sp(R.dimen.zf_size_17sp),
            modifier = Modifier.align(Alignment.Center),
            textColor = Color.Black
        )

        // Shares the Box with the title and is aligned to the end, so it overlaps the title area
        // instead of pushing the title off centre.
        IconComponents.ClickableIcon(
            icon = R.drawable.ic_zb_close_circle,
            modifier = Modifier
                .align(alignment = Alignment.CenterEnd)
                .size(size = dimensionResource(id = R.dimen.dimen_45dp)),
            onClick = { onDismiss() }
        )
    }
}
