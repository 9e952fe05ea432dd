/*
 * Asks for confirmation before a currency is deleted, in a titled dialog with a red title.
 */
package com.zoho.invoice.modules.currency.kotlin.ui

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.zoho.invoice.compose.components.TitledMessageDialog
import com.zoho.zsm.R

/** Asks before the currency [currencyName] is deleted: Delete runs [onConfirm]; Cancel or a tap outside runs [onDismiss]. */
@Composable
fun DeleteCurrencyDialog(context: Context, onDismiss: () -> Unit, onConfirm: () -> Unit, currencyName: String?) {
    // The message fills the common delete text with the lower-cased "currency" string. A null
    // currencyName gives an empty title. Delete hands control to onConfirm.
    TitledMessageDialog(
        titleColor = colorResource(R.color.delete_red),
        title = currencyName.orEmpty(),
        message = context.getString(R.string.common_delete_message, context.getString(R.string.currency).lowercase()),
        content = CurrencyListComposables.deleteBadgeContent,
        onDismiss = onDismiss,
        positiveText = context.getString(R.string.zohoinvoice_android_common_delete),
        negativeText = context.getString(R.string.zb_cancel),
        onPositiveClick = onConfirm,
        onNegativeClick = {},
    )
}
