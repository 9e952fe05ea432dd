/*
 * Answers a click by opening a month-year picker for the tax settings fragment or a retainer
 * percentage error dialog for the estimate fragment, chosen by kind.
 */
package app.base.fragments

import android.view.View
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.util.DialogUtils
import com.zoho.zsm.R
import app.estimate.create.EstimateCreateFragment

class TaxPercentageClickListener(private val target: BaseFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Kind 0 needs a TaxSettingsFragment and any other kind needs an EstimateCreateFragment, otherwise
        // the cast throws.
        when (this.kind) {
            0 -> {
                val t = target as TaxSettingsFragment
                // The picker starts from the items block label text, limits years to 2017 through
                // 2100, and passes the choice to TaxReturnStartDateSetter; a null binding gives
                // the text "null".
                DialogUtils.showMonthYearPicker(
                    t.mActivity, t.binding?.itemsBlock?.labelTwo?.text.toString(),
                    2017, 2100, false, TaxReturnStartDateSetter(t)
                )
            }
            else -> {
                DialogUtils.showMessageDialog((target as EstimateCreateFragment).mActivity, R.string.zohoinvoice_android_retainer_percentage_error)
            }
        }
    }
}
