/*
 * Picks a field out of an untyped item by kind. Kind 0 returns an AutoCompleteEntity's name, and
 * any other kind passes the item as a Country to PhoneNumberController.c. An item of the wrong
 * type makes the cast throw.
 */
package com.finance.commentsandhistory.richtext

import com.finance.commentsandhistory.richtext.viewmodel.AutoCompleteEntity
import com.stripe.android.core.model.Country
import com.stripe.android.uicore.elements.PhoneNumberController

internal class ItemFieldSelector(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        return when (kind) {
            0 -> (item as AutoCompleteEntity).name
            else -> PhoneNumberController.c(item as Country)
        }
    }
}
