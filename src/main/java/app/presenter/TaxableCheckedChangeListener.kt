/*
 * Toggles line-item tax-exemption controls when the taxable radio selection changes. The outcome
 * depends on the presenter's version, the stored tax-registration flag and whether tax exemption
 * is disabled. For Australia, or for US and Canada when tax-registered with exemption allowed,
 * choosing taxable hides the exemptions layout and any other choice shows it. For India, choosing
 * taxable shows the GST taxes block and hides exemptions, and any other choice does the reverse.
 * Other versions are unchanged.
 */
package app.presenter

import android.view.View
import android.widget.RadioGroup
import com.zoho.finance.util.Version
import com.zoho.zsm.R
import modules.product.create.BaseSubscriptionLineItemCreateActivity

class TaxableCheckedChangeListener(
    val activity: BaseSubscriptionLineItemCreateActivity,
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        val version = activity.presenter.version
        val isTaxRegistered = activity.presenter.mSharedPreference.getBoolean("is_tax_registered",false)
        if (checkedId == R.id.taxable) {
            if (version == Version.australia ||
                ((version == Version.us || version == Version.canada) && isTaxRegistered && !activity.presenter.isTaxExemptionDisabled())) {
                activity.lineItemTaxBinding?.taxExemptionsLayout?.visibility = View.GONE
            } else if(version == Version.india) {
                activity.lineItemTaxBinding?.gstTaxes?.root?.visibility = View.VISIBLE
                activity.lineItemTaxBinding?.taxExemptionsLayout?.visibility = View.GONE
            }
        } else {
            if (version == Version.australia || ((version == Version.us || version == Version.canada) && isTaxRegistered && !activity.presenter.isTaxExemptionDisabled())) {
                activity.lineItemTaxBinding?.taxExemptionsLayout?.visibility = View.VISIBLE
            } else if(version == Version.india) {
                activity.lineItemTaxBinding?.gstTaxes?.root?.visibility = View.GONE
                activity.lineItemTaxBinding?.taxExemptionsLayout?.visibility = View.VISIBLE
            }
        }
    }
}
