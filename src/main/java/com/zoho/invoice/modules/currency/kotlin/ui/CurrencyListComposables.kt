/*
 * Holds reusable Compose fragments for the currency list: exchange-rate section headers, link
 * labels, icons and delete visuals. Each is created once as a lambda value in one object, so
 * callers pass it as a slot. None takes parameters: text, color, icon and spacing all come from
 * Android resources at composition time, so changing a resource changes every use.
 */
package com.zoho.invoice.modules.currency.kotlin.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.zoho.invoice.compose.components.IconComponents.Icon as ImageIcon
import com.zoho.invoice.compose.components.TextComponents.LabelText
import com.zoho.invoice.compose.components.TextComponents.LabelText as CurrencyLabel
import com.zoho.zsm.R

internal object CurrencyListComposables {
    /**
     * Sets no modifier, so its size and spacing are left to ImageIcon's defaults and the enclosing
     * container.
     */
    val warningDialogContent: @Composable () -> Unit = {
        ImageIcon(R.drawable.ic_zb_warning_dialog)
    }

    /**
     * The LazyItemScope receiver lets it be passed directly as a lazy list item's content. It
     * differs from automaticExchangeRateHeader only in its string resource. CurrencyLabel is
     * LabelText imported under another name.
     */
    val manualExchangeRateHeader: @Composable LazyItemScope.() -> Unit = {
        CurrencyLabel(
            text = stringResource(id = R.string.zb_manual_exchange_rate_currency),
            color = colorResource(id = R.color.zb_selected_text_color),
            modifier = Modifier.padding(
                start = dimensionResource(id = R.dimen.zf_size_10dp),
                top = dimensionResource(id = R.dimen.zf_size_25dp),
                bottom = dimensionResource(id = R.dimen.zf_size_6dp)
            )
        )
    }

    val automaticExchangeRateHeader: @Composable LazyItemScope.() -> Unit = {
        CurrencyLabel(
            text = stringResource(id = R.string.zb_automatic_exchange_rate_currency),
            color = colorResource(id = R.color.zb_selected_text_color),
            modifier = Modifier.padding(
                start = dimensionResource(id = R.dimen.zf_size_10dp),
                top = dimensionResource(id = R.dimen.zf_size_25dp),
                bottom = dimensionResource(id = R.dimen.zf_size_6dp)
            )
        )
    }

    /**
     * Text fragments carry 25dp end padding and icon fragments 5dp start padding. A label followed
     * by an icon in a row is therefore 30dp apart.
     */
    val manualExchangeRateViewLink: @Composable () -> Unit = {
        LabelText(
            text = stringResource(id = R.string.zb_manual_currency_view_exchange_rate),
            modifier = Modifier.padding(end = dimensionResource(id = R.dimen.zf_size_25dp))
        )
    }

    val viewExchangeRateIcon: @Composable () -> Unit = {
        ImageIcon(
            R.drawable.ic_zb_view_exchange_rate_icon,
            modifier = Modifier.padding(start = dimensionResource(id = R.dimen.zb_dimen_5dp))
        )
    }

    val editActionLabel: @Composable () -> Unit = {
        LabelText(
            text = stringResource(id = R.string.edit_action),
            modifier = Modifier.padding(end = dimensionResource(id = R.dimen.zf_size_25dp))
        )
    }

    val editActionIcon: @Composable () -> Unit = {
        ImageIcon(
            R.drawable.ic_reporting_tag_edit,
            modifier = Modifier.padding(start = dimensionResource(id = R.dimen.zb_dimen_5dp))
        )
    }

    /**
     * Unlike the other link labels, it sets an explicit delete_red color.
     */
    val itemsMessageText: @Composable () -> Unit = {
        LabelText(
            text = stringResource(id = R.string.zohoinvoice_android_common_items_msg),
            color = colorResource(id = R.color.delete_red),
            modifier = Modifier.padding(end = dimensionResource(id = R.dimen.zf_size_25dp))
        )
    }

    /**
     * Padding is applied before size, so the 16dp bounds the icon itself and the 5dp start padding
     * sits outside it, for a 21dp-wide slot.
     */
    val deleteIcon: @Composable () -> Unit = {
        ImageIcon(
            R.drawable.ic_zb_delete_icon,
            modifier = Modifier
                .padding(start = dimensionResource(id = R.dimen.zb_dimen_5dp))
                .size(dimensionResource(id = R.dimen.zb_dimen_16dp))
        )
    }

    /**
     * The vertical padding sits outside the 48dp box, and the circle is drawn over that whole box
     * in delete_red at 10% alpha. The final 7dp padding insets only the icon, leaving it 34dp (48
     * − 2×7).
     */
    val deleteBadgeContent: @Composable () -> Unit = {
        ImageIcon(
            R.drawable.ic_round_warning_text_field,
            modifier = Modifier
                .padding(vertical = dimensionResource(id = R.dimen.zf_size_13dp))
                .size(dimensionResource(id = R.dimen.dp48))
                .background(
                    color = colorResource(id = R.color.delete_red).copy(alpha = 0.1f),
                    shape = CircleShape
                )
                .padding(dimensionResource(id = R.dimen.dimens_7dp))
        )
    }
}
