/*
 * Packs the arguments of addressHeader with a stored flags value, so that a Composer can later run
 * the header as a plain two-argument function.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class AddressHeaderUpdate(
    val addressType: String?,
    val secondaryType: String?,
    val index: Int,
    val onDismiss: DismissHandler,
    val flags: Int
) : Function2<Composer, Int, Unit> {

    // The Compose compiler turns the composable lambda into a (Composer, Int) function.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // The changed value passed to invoke is not used. The stored flags, with the lowest bit
        // ORed in and passed through updateChangedFlags, go in its place.
        val header: @Composable () -> Unit = {
            addressHeader(addressType, secondaryType, index, onDismiss)
        }
        (header as (Composer, Int) -> Unit).invoke(composer, updateChangedFlags(flags.or(0x00000001)))
    }

}
