package app.base.fragments

import android.content.Intent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import com.zoho.finance.util.CompanyUtil
import com.zoho.finance.util.Version
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.handler.dialog.DatePickerHelper
import com.zoho.invoice.launcher.GSFragmentActivity
import com.zoho.invoice.util.InvoiceDateUtil
import com.zoho.invoice.util.hasText
import com.zoho.zsm.R
import adapters.ColoredSpinnerAdapter
import app.databinding.ScrollFormBinding
import util.FeatureAccess

class TaxSettingsFragment : BaseFragment(), TaxSettingsView, DatePickerHelper.DatePickerCallback {

    lateinit var mPresenter: ContactPresenter

    var binding: ScrollFormBinding? = null

    fun updateTaxRegistered(isRegistered: Boolean) {
        // With no tax settings the flag is dropped, but field visibility is still refreshed.
        mPresenter.taxSettings?.isTaxRegistered = isRegistered
        updateTaxFieldVisibility()
    }

    fun updateSaveMenu() {
        val menu = binding?.toolbarBlock?.toolbar?.menu ?: return
        // Clearing first stops repeated calls from adding a second Save item.
        menu.clear()

        // Save is offered for eligible US organisations and for every version other than US and Canada
        if (binding?.scrollContainer?.visibility == View.VISIBLE && (mPresenter.getVersion() == Version.us
                    && mPresenter.isEligibleVersion() || mPresenter.getVersion() != Version.us && mPresenter.getVersion() != Version.canada)
        ) {
            menu.add(Menu.NONE, 0, Menu.NONE, getString(R.string.zohoinvoice_android_common_save)).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }
    }

    fun setDateText(view: View?, date: String?) {
        // A null or empty date leaves the view's current text untouched.
        if (date.hasText()) {
            val convertedDate = InvoiceDateUtil.convertDateFormat(date
                    ?: "", mPresenter.dateFormat
                    ?: "")
            if (view is TextView) {
                view.text = convertedDate
            }
        }
    }

    fun setReportingPeriodAdapter(spinner: Spinner?) {
        val reportPeriodList: Array<String> = when (mPresenter.getVersion()) {
            Version.india, Version.uk -> resources.getStringArray(R.array.reporting_period)
            Version.bahrain, Version.saudiarabia, Version.kenya -> resources.getStringArray(R.array.reporting_period_bahrain)
            Version.uae -> resources.getStringArray(R.array.reporting_period_uae)
            Version.australia, Version.singapore -> resources.getStringArray(R.array.reporting_period_australia)
            else -> resources.getStringArray(R.array.reporting_period)
        }

        val adapter = ColoredSpinnerAdapter(mActivity, reportPeriodList, false)
        spinner?.adapter = adapter
    }

    override fun showProgressBar(show: Boolean) {
        if (show) {
            binding?.previewPanel?.progress?.visibility = View.VISIBLE
            binding?.scrollContainer?.visibility = View.GONE
        } else {
            binding?.previewPanel?.progress?.visibility = View.GONE
            binding?.scrollContainer?.visibility = View.VISIBLE
        }
        // The Save rule depends on scrollContainer visibility, so the menu is rebuilt after every
        // toggle.
        updateSaveMenu()
    }

    fun updateTdsVisibility() {
        // A null composition flag hides both the VAT and composition rows, because neither
        // comparison matches null.
        binding?.itemsBlock?.vatRow?.visibility = if (mPresenter.taxSettings?.isCompositionScheme == false) View.VISIBLE else View.GONE
        binding?.itemsBlock?.compositionRow?.visibility = if (mPresenter.taxSettings?.isCompositionScheme == true) View.VISIBLE else View.GONE
        binding?.itemsBlock?.taxRegisteredRow?.visibility = if (FeatureAccess.canFileGstOnline(mActivity) && mPresenter.taxSettings?.isCompositionScheme == false && mPresenter.taxSettings?.isTaxRegistered == true) View.VISIBLE else View.GONE
    }

    fun populateTdsFields() {
        val taxSettings = mPresenter.taxSettings ?: return
        with(binding?.settingsPanel) {
            if (mPresenter.isTdsAvailable()) {
                this?.tdsCheckBox?.isChecked = taxSettings.isTdsEnabled == true

                if (mPresenter.hasTdsSubCategories()) {
                    // An unknown or null tdsType falls back to position 0 (customer), which
                    // matches what saving writes back for position 0.
                    this?.tdsTypeSpinner?.setSelection(
                            when (taxSettings.tdsType) {
                                "customer" -> 0
                                "vendor" -> 1
                                "both" -> 2
                                else -> 0
                            }
                    )

                    if (mPresenter.isRoundingAvailable()) {
                        this?.roundingSpinner?.setSelection(
                                when (taxSettings.tdsRoundingType) {
                                    "entity_level" -> 1
                                    "item_level" -> 0
                                    else -> 0
                                }
                        )
                    }
                }
            }
        }
    }

    override fun switchOrganization() {
        val `in` = Intent(mActivity, GSFragmentActivity::class.java)
        `in`.putExtra("org_to_be_switched", CompanyUtil.getCompanyId())
        `in`.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(`in`)
        // The new task starts first, then this task's activities close, so Back cannot return to
        // screens of the previous organisation.
        mActivity.finishAffinity()
    }

    fun saveTdsFields() {
        val taxSettings = mPresenter.taxSettings ?: return
        taxSettings.isTdsEnabled = binding?.settingsPanel?.tdsCheckBox?.isChecked == true

        if (taxSettings.isTdsEnabled == true) {
            if (binding?.settingsPanel?.tdsSection?.visibility == View.VISIBLE) {
                // Positions must stay in step with the mapping in populateTdsFields: 0 customer, 1
                // vendor, 2 both. Any other position stores an empty string.
                taxSettings.tdsType = when (binding?.settingsPanel?.tdsTypeSpinner?.selectedItemPosition ?: 0) {
                    0 -> "customer"
                    1 -> "vendor"
                    2 -> "both"
                    else -> ""
                }
            } else {
                if (FeatureAccess.packageHasFeature("customers")) {
                    taxSettings.tdsType = "customer"
                } else if (FeatureAccess.packageHasFeature("vendors")) {
                    taxSettings.tdsType = "vendor"
                }
            }

            if (mPresenter.isRoundingAvailable()) {
                if (binding?.settingsPanel?.roundingSection?.visibility == View.VISIBLE) {
                    // Position 0 is item_level and 1 is entity_level, the same mapping
                    // populateTdsFields uses when reading.
                    taxSettings.tdsRoundingType = when (binding?.settingsPanel?.roundingSpinner?.selectedItemPosition ?: 0) {
                        0 -> "item_level"
                        1 -> "entity_level"
                        else -> ""
                    }
                }
            } else {
                // Rounding is cleared only while TDS is enabled. Unticking TDS leaves the stored
                // type and rounding as they were.
                taxSettings.tdsRoundingType = null
            }
        }
    }

}
