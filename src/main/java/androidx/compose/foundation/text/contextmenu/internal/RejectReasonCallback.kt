package androidx.compose.foundation.text.contextmenu.internal

import com.zoho.invoice.modules.transactions.common.details.DetailsFragment

/**
 * Callback of the details screen's reject dialog; kind 1 rejects the
 * document with the picked reason (its code and text).
 */
class RejectReasonCallback(private val target: Any, private val kind: Int) : (Pair<String, String>) -> Unit {
    override fun invoke(reason: Pair<String, String>) {
        when (kind) {
            1 -> (target as DetailsFragment).mPresenter.markAsRejected(reason.first, reason.second)
        }
    }
}
