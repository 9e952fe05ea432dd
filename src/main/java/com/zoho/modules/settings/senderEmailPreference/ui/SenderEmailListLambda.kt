/*
 * Fills a lazy list with a top spacer followed by one SenderEmailItemsLambda row per user, passing
 * every row the same selected email and callbacks.
 */
package com.zoho.modules.settings.senderEmailPreference.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.zoho.zsm.R
import senderdata.SenderEmailUser

class SenderEmailListLambda(private val domains: List<SenderEmailUser>, private val selectedEmail: String, private val onListItemSelected: Function1<String?, Unit>, private val onBottomSheetClose: Function0<Unit>) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope): Unit = with(lazyListScope) {
        item {
            Spacer(Modifier.height(dimensionResource(R.dimen.zb_dimen_20dp)))
        }
        // A new SenderEmailItemsLambda is built for each index; an empty domains list leaves only
        // the spacer.
        items(count = domains.size) { index ->
            SenderEmailItemsLambda(domains, selectedEmail, onListItemSelected, onBottomSheetClose).invoke(index)
        }
    }

}
