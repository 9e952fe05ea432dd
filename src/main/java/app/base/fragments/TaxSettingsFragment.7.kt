package app.base.fragments

import android.text.TextUtils
import android.view.View
import com.zoho.finance.util.Version
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.handler.dialog.DatePickerHelper
import com.zoho.invoice.util.DialogUtils
import com.zoho.zsm.R
import app.databinding.ScrollFormBinding
import java.util.regex.Pattern
import util.FeatureAccess

/**
 * Form validation for a region's tax registration fields. Which checks run depends on the version
 * reported by mPresenter.
 */
class TaxSettingsFragment : BaseFragment(), TaxSettingsView, DatePickerHelper.DatePickerCallback {

    lateinit var mPresenter : ContactPresenter
    var binding: ScrollFormBinding? = null

    /**
     * Checks the tax fields of the selected region, marks the first invalid entry
     * and returns whether all entries are valid.
     */
    fun validateTaxFields(): Boolean {
        mActivity.hideKeyboard()
        // Every branch returns false at the first failed check, so the order of checks decides
        // which field gets focus or which dialog is shown.
        when (mPresenter.getVersion()) {
            Version.canada, Version.bahrain, Version.mx -> {
                // The VAT number is required only while the registered switch is on. The text is
                // not trimmed here, so a value of only spaces passes this check.
                if (binding?.vatSection?.vatRegisteredSwitch?.isChecked == true && TextUtils.isEmpty(binding?.vatSection?.vatNumberField?.text.toString())) {
                    binding?.vatSection?.vatNumberField?.requestFocus()
                    binding?.vatSection?.vatNumberField?.error = getString(R.string.zb_error_vat_registration_number)
                    return false
                }

                val idPattern = Pattern.compile("[0-9]{9}")
                if (binding?.vatSection?.vatRegisteredSwitch?.isChecked == true && binding?.vatSection?.vatNumberField?.text?.toString()?.trim()?.let { !idPattern.matcher(it).matches() } == true && mPresenter.getVersion() == Version.germany) {
                    binding?.vatSection?.vatNumberField?.requestFocus()
                    binding?.vatSection?.vatNumberField?.error = getString(R.string.enter_a_vat_reg_no_error_msg)
                    return false
                }

                // The registration date is required only when its date container is visible. If
                // the picker is hidden, this check is skipped.
                if (binding?.vatSection?.vatRegisteredSwitch?.isChecked == true && binding?.vatSection?.registrationDateSection?.datePicker?.dateContainer?.visibility == View.VISIBLE && binding?.vatSection?.registrationDateSection?.datePicker?.dateText?.text?.length == 0) {
                    DialogUtils.showMessageDialog(mActivity, getString(R.string.zohoinvoice_android_signup_date_vat_warning_label))
                    return false
                }
                // The trimmed tax ID must be 1 to 13 letters, digits or slashes. For example,
                // "12/345/67890" passes and "12-345" fails.
                val pattern = Pattern.compile("^[a-zA-Z0-9/]{1,13}$")
                // An empty tax ID is accepted. The format is checked only when the field is
                // visible, the switch is on and some text is present.
                if (binding?.vatSection?.taxIdLayout?.visibility == View.VISIBLE && binding?.vatSection?.vatRegisteredSwitch?.isChecked == true && binding?.vatSection?.taxIdField?.text?.isNotEmpty() == true && !pattern.matcher(binding?.vatSection?.taxIdField?.text.toString().trim())
                        .matches() ) {
                    binding?.vatSection?.taxIdField?.requestFocus()
                    binding?.vatSection?.taxIdField?.error = getString(R.string.zohoinvoice_android_settings_germany_enter_valid_tax_number)
                    return false
                }
            }

            Version.uk, Version.global_moss, Version.eu, Version.australia, Version.qatar -> {
                // Every check in this branch applies only while the TRN switch is on. An
                // unregistered entry always passes.
                if (binding?.trnSection?.trnRegisteredSwitch?.isChecked == true) {
                    val taxNumber = binding?.trnSection?.trnField?.text?.toString()?.trim()
                    if (mPresenter.getVersion() == Version.kenya) {
                        if (taxNumber == null || !Pattern.compile("[A|P|a|p]{1}[0-9]{9}[a-zA-Z]{1}").matcher(taxNumber)
                                .matches() || taxNumber.length != 11
                        ) {
                            binding?.trnSection?.trnField?.requestFocus()
                            binding?.trnSection?.trnField?.error = getString(R.string.enter_a_vat_reg_no_error_msg)
                            return false
                        }
                    } else if (mPresenter.getVersion() == Version.southafrica) {
                        if (taxNumber == null || !Pattern.compile("^4\\d{9}+$").matcher(taxNumber)
                                .matches() || taxNumber.length != 10
                        ) {
                            binding?.trnSection?.trnField?.requestFocus()
                            binding?.trnSection?.trnField?.error = getString(R.string.enter_a_vat_reg_no_error_msg)
                            return false
                        }
                    } else if (TextUtils.isEmpty(taxNumber) || taxNumber?.length != 15) {
                        binding?.trnSection?.trnField?.requestFocus()
                        binding?.trnSection?.trnField?.error = getString(R.string.zohoinvoice_android_signup_uae_trn_warning_label)
                        return false
                    }
                    if (TextUtils.isEmpty(binding?.trnSection?.vatRegisteredDate?.dateText?.text)) {
                        DialogUtils.showMessageDialog(mActivity, getString(R.string.zohoinvoice_android_signup_date_vat_warning_label))
                        return false
                    }
                    // The tax return date is required only when FeatureAccess reports tax returns.
                    // The registration date above is always required.
                    if (FeatureAccess.hasTaxReturns() && TextUtils.isEmpty(binding?.trnSection?.taxReturnDate?.dateText?.text)) {
                        DialogUtils.showMessageDialog(mActivity, getString(R.string.zb_generate_tax_return_date_error))
                        return false
                    }
                }
            }
            Version.saudiarabia -> {
                if (binding?.gstinSection?.gstRegisteredSwitch?.isChecked == true) {
                    // The trimmed GSTIN only needs a length of 15, and its characters are not
                    // checked. When all checks pass, the method returns true here directly.
                    if (!TextUtils.isEmpty(binding?.gstinSection?.gstinField?.text.toString().trim()) && binding?.gstinSection?.gstinField?.text.toString().trim().length == 15) {
                        // checkedRadioButtonId is -1 when no radio button in the group is chosen.
                        if(binding?.gstinSection?.compositionSchemeSwitch?.isChecked == true && binding?.gstinSection?.compositionPercentageGroup?.checkedRadioButtonId == -1) {
                            DialogUtils.showMessage(mActivity, R.string.zb_composition_scheme_tax_percentage_mandatory_message)
                            return false
                        }
                        // Position 0 counts as no selection. A missing spinner falls back to 0 and
                        // also fails.
                        if(binding?.gstinSection?.overseasTradingSwitch?.isChecked == true &&  (binding?.gstinSection?.overseasTradingSpinner?.selectedItemPosition ?: 0) < 1) {
                            DialogUtils.showMessage(mActivity, R.string.gst_overseas_trading_error)
                            return false
                        }
                        return true
                    } else {
                        binding?.gstinSection?.gstinField?.requestFocus()
                        binding?.gstinSection?.gstinField?.error = getString(R.string.zb_gstin_value_mandatory_message)
                        return false
                    }
                }
            }
            Version.oman -> {
                if (binding?.taxNumberSection?.taxRegisteredSwitch?.isChecked == true) {
                    // The number is not trimmed, so a blank value of spaces is accepted.
                    if (TextUtils.isEmpty(binding?.taxNumberSection?.taxNumberField?.text.toString())) {
                        binding?.taxNumberSection?.taxNumberField?.requestFocus()
                        binding?.taxNumberSection?.taxNumberField?.error = getString(R.string.zb_android_gst_number_empty_warning)
                        return false
                    }
                    if (FeatureAccess.hasTaxReturns() && TextUtils.isEmpty(binding?.taxNumberSection?.taxReturnStartDate?.dateText?.text)) {
                        DialogUtils.showMessageDialog(mActivity, getString(R.string.zb_android_error_tax_return_start_date))
                        return false
                    }
                }
            }
            Version.global -> {
                if (binding?.taxNumberSection?.taxRegisteredSwitch?.isChecked == true && TextUtils.isEmpty(binding?.taxNumberSection?.taxNumberField?.text.toString())) {
                    binding?.taxNumberSection?.taxNumberField?.requestFocus()
                    binding?.taxNumberSection?.taxNumberField?.error = getString(R.string.zohoinoice_signup_abn_empty_warning)
                    return false
                }
                // The start date is required only when the switch is on and tax returns are
                // enabled. It is checked after the number.
                if (binding?.taxNumberSection?.taxRegisteredSwitch?.isChecked == true && FeatureAccess.hasTaxReturns() && TextUtils.isEmpty(binding?.taxNumberSection?.taxReturnStartDate?.dateText?.text)) {
                    DialogUtils.showMessageDialog(mActivity, getString(R.string.zb_au_error_in_bas_start_date))
                    return false
                }
            }
            Version.singapore -> {
                if (binding?.gstSection?.gstRegistrationSwitch?.isChecked == true) {
                    val gstin = binding?.gstSection?.gstNumberField?.text?.toString()?.trim()
                    if (!gstin.isNullOrBlank()) {
                        // 12 or 13 character GST registration number
                        val gstPattern = Regex("[a-zA-Z]{3,4}[0-9]{6}[a-zA-Z0-9]{3}")
                        // The pattern itself limits the length to 12 characters (three leading
                        // letters) or 13 (four leading letters), as in "ABC123456XYZ".
                        val isGstinValid = gstin.matches(gstPattern) && (gstin.length == 12 || gstin.length == 13)

                        if (!isGstinValid) {
                            binding?.gstSection?.gstNumberField?.requestFocus()
                            binding?.gstSection?.gstNumberField?.error = getString(R.string.enter_a_vat_reg_no_error_msg)
                            return false
                        }
                    } else {
                        binding?.gstSection?.gstNumberField?.requestFocus()
                        binding?.gstSection?.gstNumberField?.error = getString(R.string.zb_error_vat_registration_number)
                        return false
                    }
                    // The legal name is not trimmed, so any non-empty text passes.
                    if (TextUtils.isEmpty(binding?.gstSection?.legalNameField?.text)) {
                        binding?.gstSection?.legalNameField?.requestFocus()
                        binding?.gstSection?.legalNameField?.error = getString(R.string.zb_legal_name_empty_error_message)
                        return false
                    }
                    if (TextUtils.isEmpty(binding?.gstSection?.gstRegisteredDate?.dateText?.text)) {
                        DialogUtils.showMessageDialog(mActivity, getString(R.string.zohoinvoice_android_signup_date_vat_warning_label))
                        return false
                    }
                    // Position 0 counts as no tax regime chosen.
                    if ((binding?.gstSection?.taxRegimeSpinner?.selectedItemPosition ?: 0) < 1) {
                        DialogUtils.showMessageDialog(mActivity, getString(R.string.zb_select_tax_regime))
                        return false
                    }
                }
            }
            else -> {
            }
        }
        return true
    }

}
