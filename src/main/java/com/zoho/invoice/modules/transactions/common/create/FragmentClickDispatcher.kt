package com.zoho.invoice.modules.transactions.common.create

import android.view.View
import androidx.fragment.app.Fragment
import app.address2.RevenueRecognitionFragment

/**
 * Click listener shared by two fragments.
 *
 * kind codes:
 *   0 → (owner as BaseTransactionsFragment).showInfoForView(view)
 *   otherwise → (owner as RevenueRecognitionFragment).dismiss()
 */
class FragmentClickDispatcher(val kind: Int, val owner: Fragment?) : View.OnClickListener {
    /**
     * owner must match kind. Any kind other than 0 needs a RevenueRecognitionFragment, and a null
     * or mismatched owner throws on the cast.
     */
    override fun onClick(v: View) {
        when (kind) {
            0 -> (owner as BaseTransactionsFragment).showInfoForView(v)
            else -> (owner as RevenueRecognitionFragment).dismiss()
        }
    }
}
