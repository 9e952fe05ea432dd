package androidx.compose.foundation.layout

import com.zoho.invoice.settings.subscription2.viewmodel.InAppSubscribeViewModel

/**
 * Any non-zero caseIndex loads product details.
 */
class x0_2(val target: Any, val caseIndex: Int) : () -> Any? {
    override fun invoke(): Any? {
        return (target as InAppSubscribeViewModel).getProductDetailsList()
    }
}
