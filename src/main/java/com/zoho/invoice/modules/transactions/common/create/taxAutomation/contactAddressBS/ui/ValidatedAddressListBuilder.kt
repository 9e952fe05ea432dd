/*
 * Fills a lazy list with a header, one row per address and a footer. The rows share
 * [selectedIndex], so picking one row changes which row is marked.
 */
package com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import com.zoho.invoice.model.settings.misc.Address

class ValidatedAddressListBuilder(
    private val addresses: List<Address?>?,
    private val selectedIndex: MutableIntState
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item(content = AddressListItems.listHeaderItem)
        // A null list gives zero rows, so only the header and footer show.
        val list = addresses ?: emptyList<Address>()
        scope.items(
            count = list.size,
            key = null,
            contentType = ListIndexAction(list),
            itemContent = ValidatedAddressItemsContent(list, addresses, selectedIndex)
        )
        scope.item(content = AddressListItems.listFooterItem)
    }
}
