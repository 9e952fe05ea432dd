package com.zoho.invoice.address.fragment

import android.app.Activity
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.runtime.Composable
import com.zoho.invoice.address.viewmodel.AddressViewModel
import com.zoho.invoice.util.InvoiceUtil
import database.DatabaseAccessor
import dialog.BundleKeys

/** Whether the soft keyboard is showing; read in composition, so the form updates as it opens and closes. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun Activity.isKeyboardVisible(): Boolean = WindowInsets.isImeVisible

/** The states the state picker offers, read from the local store. */
object AddressRepoHelper {
    /** The organisation's stored states, or null when none are stored (the picker is not opened then). */
    fun getStateListFromCache(country: String?): List<*>? =
        DatabaseAccessor(InvoiceUtil.appContext).getListFromDatabase(BundleKeys.STATES)?.takeIf { it.isNotEmpty() }
}

val AddressViewModel.repoHelper: AddressRepoHelper
    get() = AddressRepoHelper
