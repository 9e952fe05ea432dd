package com.zoho.invoice.modules.currency.kotlin.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.zoho.invoice.compose.components.titleBar
import com.zoho.zsm.R

/** Top bar of the currency form: "edit" for an existing currency id, "new currency" otherwise. */
@Composable
fun CurrencyListTop(currencyId: String, onBackPress: () -> Unit) {
    titleBar(
        titleText = stringResource(if (currencyId.isNotEmpty()) R.string.zohoinvoice_android_currency_edit else R.string.zb_new_currency),
        modifier = Modifier,
        onBackPress = onBackPress,
        colorResId = R.color.zb_disabled_btn_color,
    )
}
