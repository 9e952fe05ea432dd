/*
 * Click callback that hands its captured context, possibly null address cache and address string
 * to showAddressBottomSheet on every invocation, unchanged.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.screens

import android.content.Context
import com.zoho.invoice.address.dataclass.AddressCache

public class ShowAddressCacheDialogAction(
    private val context: Context,
    private val addressCache: AddressCache?,
    private val address: String?
) : Function0<Unit> {  // implements kotlin.jvm.functions.Function0

    public override fun invoke() {
        showAddressBottomSheet(context, addressCache, address)
    }
}
