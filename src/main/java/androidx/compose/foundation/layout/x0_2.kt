package androidx.compose.foundation.layout

import com.zoho.invoice.settings.subscription2.viewmodel.InAppSubscribeViewModel

/**
 * Any non-zero caseIndex loads product details; only 0 reads the flow column overflow scope.
 */
class x0_2(val target: Any, val caseIndex: Int) : () -> Any? {
    override fun invoke(): Any? {
        return if (caseIndex != 0) {
            (target as InAppSubscribeViewModel).getProductDetailsList()
        } else {
            FlowColumnOverflowScopeImpl.b(target as FlowColumnOverflowScopeImpl)
        }
    }
}
