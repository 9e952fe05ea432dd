/*
 * Defers a product details fetch: invoking it returns getProductDetailsList() from target as
 * InAppSubscribeViewModel, whatever caseIndex holds.
 */
package androidx.compose.foundation.layout

import com.zoho.invoice.settings.subscription2.viewmodel.InAppSubscribeViewModel

/**
 * Any non-zero caseIndex loads product details.
 */
class ProductDetailsLoader(val target: Any, val caseIndex: Int) : () -> Any? {
    override fun invoke(): Any? {
        return (target as InAppSubscribeViewModel).getProductDetailsList()
    }
}
