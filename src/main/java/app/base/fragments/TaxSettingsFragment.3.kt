package app.base.fragments

import android.view.View
import app.databinding.ScrollFormBinding
import app.navigation.ModuleNavigator
import com.zoho.finance.util.Version
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.handler.dialog.DatePickerHelper
import com.zoho.invoice.util.DialogUtils
import com.zoho.zsm.R
import util.FeatureAccess

class TaxSettingsFragment : BaseFragment(), TaxSettingsView, DatePickerHelper.DatePickerCallback {

    lateinit var mPresenter: ContactPresenter

    var binding: ScrollFormBinding? = null

    override fun showAutoExchangeRateTaxAlert() {
        DialogUtils.showDialogWithPlaceholderDefaults(
            getMActivity(),
            getString(R.string.zohoinvoice_android_settings_tax),
            getString(R.string.zb_cannot_enable_tax_due_to_auto_exchange_rate),
            R.string.button_ok,
            DialogActionListener(this, 0),
            false,
        )
    }

    override fun handleNetworkError(statusCode: Int, errorMessage: String?) {
        getMActivity().handleNetworkError(statusCode, errorMessage)
    }

    fun openTaxSettings() {
        when {
            // Onboarding is checked first, so it closes the screen whatever the edition.
            mPresenter.transactionType == "user_onboarding" -> closeScreen()
            // These editions open the general settings until tax is configured
            mPresenter.getVersion() == Version.us || mPresenter.getVersion() == Version.canada || mPresenter.getVersion() == Version.germany || mPresenter.getVersion() == Version.southafrica -> {
                if (!mPresenter.isTaxConfigured()) {
                    ModuleNavigator.openModuleInPane(null, "settings", this)
                } else {
                    ModuleNavigator.openModuleInPane(null, "tax_preferences", this)
                }
            }
            else -> ModuleNavigator.openModuleInPane(null, "tax_preferences", this)
        }
    }

    fun showInfoForView(view: View) {
        val message = when (view) {
            // Branches compare by equality. With binding null every branch is null, so a non-null
            // view always falls to else and nothing shows.
            binding?.indiaTaxLayout?.gstinInfo -> R.string.zb_gstin_info_message
            binding?.indiaTaxLayout?.overseasTradingInfo -> R.string.zb_overseas_trading_info_message
            binding?.australiaTaxLayout?.abnInfo -> R.string.zb_australian_business_number_info
            binding?.vatLayout?.flatRateLayout?.accountingPeriodInfo -> R.string.info_flate_rate_accounting_period
            binding?.vatLayout?.taxNumberInfo -> R.string.zohoinvoice_android_settings_germany_tax_number_hint
            // Both EORI info icons share one message.
            binding?.vatLayout?.eoriInfo, binding?.customsLayout?.eoriInfo -> R.string.zb_eori_number_info
            binding?.vatLayout?.vatRegistrationNumberInfo -> R.string.zb_vat_registration_number_germany_info_text
            else -> ""
        }

        // The when mixes Int resource ids with the blank else value, so message is Any. Any id
        // prints as digits and shows the dialog, while an unmatched view skips it.
        if (message.toString().isNotBlank()) {
            DialogUtils.showMessageDialog(getMActivity(), message)
        }
    }

    fun setTaxViewsVisible(visible: Boolean) {
        binding?.vatLayout?.taxRegistrationFields?.visibility = if (visible) View.VISIBLE else View.GONE
        // Hiding always wins. Showing also needs the presenter's own condition.
        binding?.vatLayout?.secondaryTaxFields?.visibility =
            if (visible && mPresenter.showsSecondaryTaxFields()) View.VISIBLE else View.GONE
        binding?.vatLayout?.nonGermanTaxFields?.visibility =
            if (visible && mPresenter.getVersion() != Version.germany) View.VISIBLE else View.GONE
    }

    fun setCustomerVendorVisibility(visible: Boolean) {
        // The contact type toggles apply only when both features are present. Otherwise the views
        // keep their current visibility.
        if (FeatureAccess.hasFeature("customers") && FeatureAccess.hasFeature("vendors")) {
            binding?.contactTypeLayout?.contactTypeGroup?.visibility = if (visible) View.VISIBLE else View.GONE
            // When the presenter hides this option, its visibility is left untouched rather than
            // set to GONE.
            if (mPresenter.showsExtraContactTypeOption()) {
                binding?.contactTypeLayout?.extraContactTypeOption?.visibility = if (visible) View.VISIBLE else View.GONE
            }
        }
    }

}
