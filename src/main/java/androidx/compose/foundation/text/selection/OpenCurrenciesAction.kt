package androidx.compose.foundation.text.selection

import android.content.Intent
import com.zoho.invoice.modules.currency.kotlin.CurrencyActivity
import com.zoho.invoice.modules.settings.common.SettingsFragment

/**
 * One no-argument callback; kind picks the behaviour on target. Kind 5: the settings screen's
 * currencies row opens the organisation's currencies (CurrencyActivity).
 */
class OpenCurrenciesAction(private val target: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            5 -> {
                val fragment = target as SettingsFragment
                fragment.startActivity(Intent(fragment.mActivity, CurrencyActivity::class.java))
            }
        }
    }
}
