package app.base.fragments

import adapters.ColoredSpinnerAdapter
import android.view.View
import android.widget.TextView
import com.zoho.finance.util.Version
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.handler.dialog.DatePickerHelper
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.zsm.R
import app.databinding.ScrollFormBinding
import util.FeatureAccess

class TaxSettingsFragment: BaseFragment(), TaxSettingsView, DatePickerHelper.DatePickerCallback {

    lateinit var mPresenter: ContactPresenter

    var binding: ScrollFormBinding? = null

    /**
     * Re-applies field visibility for the presenter's version. Every view access goes through the
     * nullable binding, so a call made when the binding is null skips the view updates. Presenter
     * calls and the regime load still run. Versions without a branch leave the form unchanged.
     */
    fun updateTaxFieldVisibility() {
        // A missing settings object counts as not registered, so every registration-dependent
        // field below is hidden.
        val isTaxRegistered = mPresenter.settings?.isTaxRegistered() ?: false
        when (mPresenter.version()) {
            Version.india -> {
                binding?.indiaTaxDetails?.gstinLayout?.visibility = if(isTaxRegistered) View.VISIBLE else View.GONE
                binding?.indiaTaxDetails?.gstDetails?.layout?.visibility = if(isTaxRegistered) View.VISIBLE else View.GONE
                binding?.indiaTaxDetails?.registeredOnLayout?.visibility = if(isTaxRegistered) View.VISIBLE else View.GONE
                // Online filing needs both the feature access check and tax registration.
                binding?.indiaTaxDetails?.onlineFilingLayout?.visibility = if(FeatureAccess.canFileGstOnline(mActivity) && isTaxRegistered) View.VISIBLE else View.GONE
                updateTdsVisibility()
                mPresenter.accounts?.let { customerAccounts ->
                    val customerAccountNames: ArrayList<String> = ArrayList<String>().apply {
                        // The placeholder sits at position 0, so spinner position i maps to
                        // accounts[i - 1]. Null account names become empty strings rather than
                        // being dropped, which keeps that offset aligned.
                        add(getString(R.string.select_a_choice, getString(R.string.account)))
                        addAll(customerAccounts.map { it.account_name ?: "" })
                    }

                    val customerAccountadapter = ColoredSpinnerAdapter(mActivity, customerAccountNames)
                    binding?.indiaTaxDetails?.accountSpinner?.adapter = customerAccountadapter
                }

                setReportingPeriodAdapter(binding?.indiaTaxDetails?.reportingPeriodSpinner)

                binding?.indiaTaxDetails?.accountLayout?.visibility = if(!PreferenceUtil.isCustomerAccountOnly(mPresenter.mSharedPreference)) View.VISIBLE else View.GONE

                // Shown only when the app's package is the Inventory or Books one
                binding?.indiaTaxDetails?.appSpecificLayout?.visibility = if("com.zoho.zsm" == "com.zoho.inventory" || "com.zoho.zsm" == "com.zoho.books") View.VISIBLE else View.GONE
            }
            Version.us -> {
                // When failover options are off, none of the US layouts are touched and they keep
                // whatever visibility they already had.
                if(mPresenter.shouldShowFailoverOptions()) {
                    binding?.usTaxDetails?.cylaRelLayout?.visibility = if (mPresenter.hasUSCylaRel()) View.VISIBLE else View.GONE
                    // The reporting section is shown if either VAT reporting or the tax-rate-only
                    // option applies. The two layouts below then pick which inner part is visible.
                    binding?.usTaxDetails?.taxReportingLayout?.visibility = if (mPresenter.hasUSVATTaxReporting() || mPresenter.hasOnlyUSTaxRate()) View.VISIBLE else View.GONE
                    binding?.usTaxDetails?.vatReportingLayout?.visibility = if (mPresenter.hasUSVATTaxReporting()) View.VISIBLE else View.GONE
                    binding?.usTaxDetails?.taxRateLayout?.visibility = if (mPresenter.hasOnlyUSTaxRate()) View.VISIBLE else View.GONE
                }
            }
            Version.bahrain, Version.uae, Version.saudiarabia, Version.kenya, Version.southafrica -> {
                binding?.vatTaxDetails?.taxRegistrationLayout?.visibility = if (isTaxRegistered) View.VISIBLE else View.GONE
                binding?.vatTaxDetails?.registrationDetailsLayout?.visibility = if (isTaxRegistered) View.VISIBLE else View.GONE
                // Kenya and South Africa reuse the GCC form with a relabelled tax ID. GCC-only
                // fields are hidden, and the reporting period spinner is disabled, even though the
                // block below may still fill it.
                if (mPresenter.version() == Version.kenya) {
                    binding?.vatTaxDetails?.taxIdLabel?.text = getString(R.string.zb_vat_lable_pin)
                    binding?.vatTaxDetails?.gccOnlyLayout?.visibility = View.GONE
                    binding?.vatTaxDetails?.reportingPeriodSpinner?.isEnabled = false
                } else if (mPresenter.version() == Version.southafrica) {
                    binding?.vatTaxDetails?.taxIdLabel?.text = getString(R.string.zb_vat_lable_tin)
                    binding?.vatTaxDetails?.gccOnlyLayout?.visibility = View.GONE
                    binding?.vatTaxDetails?.reportingPeriodSpinner?.isEnabled = false
                }

                // In this branch the tax-return section depends only on the feature flag, not on
                // registration.
                if (FeatureAccess.hasTaxReturns()) {
                    binding?.vatTaxDetails?.taxReturnHeader?.layout?.visibility = View.VISIBLE
                    binding?.vatTaxDetails?.taxReturnsLayout?.visibility = View.VISIBLE
                    setReportingPeriodAdapter(binding?.vatTaxDetails?.reportingPeriodSpinner)
                } else {
                    binding?.vatTaxDetails?.taxReturnHeader?.layout?.visibility = View.GONE
                    binding?.vatTaxDetails?.taxReturnsLayout?.visibility = View.GONE
                }
            }
            Version.uk -> {
                binding?.euTaxDetails?.vatNumberLayout?.visibility = if(isTaxRegistered) View.VISIBLE else View.GONE
                binding?.euTaxDetails?.vatReturnDetails?.header?.layout?.visibility = if(isTaxRegistered) View.VISIBLE else View.GONE
                // Without tax returns, this layout's visibility is left unchanged rather than
                // hidden.
                if(FeatureAccess.hasTaxReturns()) {
                    binding?.euTaxDetails?.vatReturnDetails?.taxReturnsLayout?.visibility = if (isTaxRegistered) View.VISIBLE else View.GONE
                }
                binding?.euTaxDetails?.registeredOnLayout?.visibility = if(isTaxRegistered) View.VISIBLE else View.GONE
                // The scheme field also needs the VAT-scheme preference to be not hidden. The
                // Germany branch ignores that preference.
                binding?.euTaxDetails?.schemeLayout?.visibility = if(isTaxRegistered && !PreferenceUtil.isVatSchemeHidden(mPresenter.mSharedPreference)) View.VISIBLE else View.GONE
                binding?.euTaxDetails?.taxFilingOptions?.filingLayout?.visibility = if (isTaxRegistered && FeatureAccess.hasTaxReturns()) View.VISIBLE else View.GONE
                binding?.euTaxDetails?.vatReturnSettings?.autoPopulateLayout?.visibility = if (isTaxRegistered && mPresenter.isAutoPopulateLiability()) View.VISIBLE else View.GONE
                setReportingPeriodAdapter(binding?.euTaxDetails?.vatReturnSettings?.reportingPeriodSpinner)
                val vatPeriodAdapter = ColoredSpinnerAdapter(mActivity, resources.getStringArray(R.array.vat_period_group), false)
                binding?.euTaxDetails?.vatReturnSettings?.vatPeriodSpinner?.adapter = vatPeriodAdapter
            }
            // The EU branch only toggles these two fields; the other EU layouts keep their current
            // visibility.
            Version.eu -> {
                binding?.euTaxDetails?.vatNumberLayout?.visibility = if(isTaxRegistered) View.VISIBLE else View.GONE
                binding?.euTaxDetails?.registeredOnLayout?.visibility = if(isTaxRegistered) View.VISIBLE else View.GONE
            }
            Version.germany -> {
                if (isTaxRegistered) {
                    binding?.euTaxDetails?.vatNumberLayout?.visibility = View.VISIBLE
                    binding?.euTaxDetails?.vatReturnDetails?.header?.layout?.visibility = View.VISIBLE
                    binding?.euTaxDetails?.registeredOnLayout?.visibility = View.VISIBLE
                    binding?.euTaxDetails?.schemeLayout?.visibility = View.VISIBLE
                    binding?.euTaxDetails?.germanyTaxLayout?.visibility = View.VISIBLE
                } else {
                    binding?.euTaxDetails?.vatNumberLayout?.visibility = View.GONE
                    binding?.euTaxDetails?.vatReturnDetails?.header?.layout?.visibility = View.GONE
                    binding?.euTaxDetails?.registeredOnLayout?.visibility = View.GONE
                    binding?.euTaxDetails?.schemeLayout?.visibility = View.GONE
                    binding?.euTaxDetails?.germanyTaxLayout?.visibility = View.GONE
                }
            }
            Version.singapore, Version.australia -> {
                binding?.australiaTaxDetails?.taxNumberLayout?.visibility = if(isTaxRegistered) View.VISIBLE else View.GONE
                binding?.australiaTaxDetails?.taxReturnsLayout?.visibility = if (FeatureAccess.hasTaxReturns() && isTaxRegistered) View.VISIBLE else View.GONE
                setReportingPeriodAdapter(binding?.australiaTaxDetails?.reportingPeriodSpinner)
            }
            Version.mx -> {
                if(isTaxRegistered) {
                    binding?.mexicoTaxDetails?.taxIdLayout?.visibility = View.VISIBLE
                    binding?.mexicoTaxDetails?.regimeLayout?.visibility = View.VISIBLE
                    binding?.mexicoTaxDetails?.fiscalDetails?.layout?.visibility = View.VISIBLE
                    binding?.mexicoTaxDetails?.taxDetailsLayout?.visibility = View.VISIBLE
                } else {
                    binding?.mexicoTaxDetails?.taxIdLayout?.visibility = View.GONE
                    binding?.mexicoTaxDetails?.regimeLayout?.visibility = View.GONE
                    binding?.mexicoTaxDetails?.fiscalDetails?.layout?.visibility = View.GONE
                    binding?.mexicoTaxDetails?.taxDetailsLayout?.visibility = View.GONE
                }

                // CFDI needs both registration and the presenter's CFDI option.
                binding?.cfdiDetails?.layout?.visibility = if(isTaxRegistered && mPresenter.hasCFDIOption()) View.VISIBLE else View.GONE
                // Regimes are loaded for "individual" on every call, whether or not the contact is
                // registered.
                loadTaxRegimes("individual")
            }
            else -> {}
        }
    }

    /**
     * A picked date is written as-is only when the target is a TextView. Any other view is
     * ignored.
     */
    override fun onDatePicked(view: View?, date: String) {
        (view as? TextView)?.text = date
    }
}
