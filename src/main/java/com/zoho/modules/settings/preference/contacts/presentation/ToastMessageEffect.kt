/*
 * Shows a toast with the state's current text on each call where it is non-null, and does nothing
 * when it is null; the state is never reset here.
 */
package com.zoho.modules.settings.preference.contacts.presentation

import android.content.Context
import androidx.compose.runtime.State
import com.zoho.invoice.util.InvoiceUtil

fun showToastMessage(
    toastMessage: State<String?>,
    context: Context
) {
    if (toastMessage.value != null) {
        InvoiceUtil.showToast(
            context,
            toastMessage.value ?: ""
        )
    }
}
