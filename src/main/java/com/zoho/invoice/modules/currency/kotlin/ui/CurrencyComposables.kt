/*
 * Holds reusable composable lambdas for the currency screens: text labels and icons for edit and
 * delete actions, and a warning icon. Each is a property holding a lambda, so callers can pass it
 * directly as a slot argument. Its strings, colours and dimensions are read from resources only
 * when it is composed.
 */
package com.zoho.invoice.modules.currency.kotlin.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.zoho.invoice.compose.components.IconComponents
import com.zoho.invoice.compose.components.TextComponents

object CurrencyComposables {
    val editActionButton: @Composable () -> Unit = {
        TextComponents.text(
            text = stringResource(com.zoho.zsm.R.string.edit_action),
            modifier = Modifier.padding(end = dimensionResource(com.zoho.zsm.R.dimen.zf_size_25dp))
        )
    }

    val editIcon: @Composable () -> Unit = {
        IconComponents.icon(
            iconRes = com.zoho.zsm.R.drawable.ic_reporting_tag_edit,
            modifier = Modifier.padding(start = dimensionResource(com.zoho.zsm.R.dimen.zb_dimen_5dp))
        )
    }

    /**
     * Shares the 25dp end padding of the edit label but adds the delete_red colour, so it pairs
     * with deleteIcon as a destructive action.
     */
    val deleteItemsMessage: @Composable () -> Unit = {
        TextComponents.text(
            text = stringResource(com.zoho.zsm.R.string.zohoinvoice_android_common_items_msg),
            color = colorResource(com.zoho.zsm.R.color.delete_red),
            modifier = Modifier.padding(end = dimensionResource(com.zoho.zsm.R.dimen.zf_size_25dp))
        )
    }

    val deleteIcon: @Composable () -> Unit = {
        IconComponents.icon(
            iconRes = com.zoho.zsm.R.drawable.ic_zb_delete_icon,
            modifier = Modifier.padding(start = dimensionResource(com.zoho.zsm.R.dimen.zb_dimen_5dp))
                .size(dimensionResource(com.zoho.zsm.R.dimen.zb_dimen_16dp))
        )
    }
    /**
     * Modifier order matters here: outer vertical padding, then a 48dp size, then the circular red
     * background at 10% alpha, then inner padding. The glyph therefore sits inset within a tinted
     * circle whose diameter is the full size.
     */
    val warningIcon: @Composable () -> Unit = {
        IconComponents.icon(
            iconRes = com.zoho.zsm.R.drawable.ic_round_warning_text_field,
            modifier = Modifier
                .padding(vertical = dimensionResource(id = com.zoho.zsm.R.dimen.zf_size_13dp))
                .size(dimensionResource(id = com.zoho.zsm.R.dimen.dp48))
                .background(
                    color = colorResource(id = com.zoho.zsm.R.color.delete_red).copy(alpha = 0.1f),
                    shape = CircleShape
                )
                .padding(dimensionResource(id = com.zoho.zsm.R.dimen.dimens_7dp))
        )
    }
}
