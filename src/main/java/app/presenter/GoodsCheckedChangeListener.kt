/*
 * Adjusts line-item tax fields when the goods radio selection changes, based on the presenter's
 * version and stored preference flags. For UK or global with VAT MOSS on, or for Bahrain, Saudi
 * Arabia or UAE with international trade on, choosing goods hides the digital-services field and
 * any other choice shows it. For India, it sets the code label to HSN for goods and to SAC
 * otherwise. Other versions are left untouched.
 */
package app.presenter

import android.view.View
import android.widget.RadioGroup
import com.zoho.finance.util.Version
import com.zoho.zsm.R
import modules.product.create.BaseSubscriptionLineItemCreateActivity

class GoodsCheckedChangeListener(
    val activity: BaseSubscriptionLineItemCreateActivity,

) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        val isVatMossEnabled = activity.presenter.mSharedPreference.getBoolean("is_vat_moss_enabled", false)
        val version = activity.presenter.version
        if (checkedId == R.id.goods) {
            // && binds tighter than ||, so each preference flag applies only to its own group of
            // versions.
            if ((version == Version.uk || version == Version.global) && isVatMossEnabled
                || (version == Version.bahrain || version == Version.saudiarabia || version == Version.uae) && activity.presenter.mSharedPreference.getBoolean("is_international_trade_enabled", false)) {
                activity.lineItemTaxBinding?.digitalServices?.visibility = View.GONE
            } else if (version == Version.india) {
                activity.lineItemTaxBinding?.hsnSacLabel?.text = activity.getString(R.string.hsn_code)
            }
        } else {
            if ((version == Version.uk || version == Version.global) && isVatMossEnabled
                || (version == Version.bahrain || version == Version.saudiarabia || version == Version.uae) && activity.presenter.mSharedPreference.getBoolean("is_international_trade_enabled", false)) {
                activity.lineItemTaxBinding?.digitalServices?.visibility = View.VISIBLE
            } else if (version == Version.india) {
                activity.lineItemTaxBinding?.hsnSacLabel?.text = activity.getString(R.string.sac_code)
            }
        }
    }
}
