/*
 * Handles toolbar actions on the tax edit screen and fragment results delivered to a line-item
 * create activity. On save it hides the keyboard and runs a chain of field checks against the
 * fragment's binding and presenter. The chain stops at the first failure, so only one error is
 * shown. It then either shows a warning dialog, when an existing tax's name, rate or German
 * country changed, or saves directly. Delete opens a confirmation whose positive button is
 * TaxDeleteClickListener. Bottom-sheet results update a revenue recognition rule or a tax category
 * on the host activity.
 */
package app.tax.settings

import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentResultListener
import com.zoho.finance.util.Version
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils
import com.zoho.modules.listFilters.kotlin.tax.category.network.ProductCategory
import com.zoho.zsm.R
import dialogs.DismissibleDialogFragment
import modules.product.create.BaseSubscriptionLineItemCreateActivity

/**
 * host is untyped: menu clicks cast it to CreateTaxFragment and fragment results cast it to
 * BaseSubscriptionLineItemCreateActivity, so a host of the wrong type throws ClassCastException at
 * that cast.
 */
class TaxEditMenuHandler(val host: Any) :
    Toolbar.OnMenuItemClickListener,
    FragmentResultListener {

    // Handles menu item clicks inside CreateTaxFragment
    override fun onMenuItemClick(menuItem: MenuItem?): Boolean {
        val owner = host as CreateTaxFragment
        // menuItem must be non-null. Any id other than the two handled ones returns false, so the
        // toolbar treats the click as unhandled.
        when (menuItem!!.itemId) {
            // Save
            0 -> {
                // The let/run block yields the validation result. Each failing check sets a field
                // error or shows a dialog and returns false from run, so later checks are skipped.
                // hintId is the tracking hint message that the Germany checks show.
                val isValid = R.string.zb_track_vat_hint.let { hintId ->
                    run {
                        // The keyboard is hidden even when validation then fails.
                        owner.mActivity.hideKeyboard()

                        val b = owner.binding

                        // Name validation
                        val nameEmpty = TextUtils.isEmpty(b?.taxBasicDetails?.editTextOne?.text.toString())
                        // TextUtils.isEmpty only tests for zero length, so a name made only of
                        // spaces passes.
                        if (nameEmpty) {
                            b?.taxBasicDetails?.editTextOne?.apply {
                                requestFocus()
                                error = owner.getString(R.string.zohoinvoice_android_tax_errormsg_name)
                            }
                            return@run false
                        }

                        val p = owner.mPresenter

                        var isCessTax = false
                        // In India mode, a tax whose selected type maps to the key "cess" skips
                        // the plus or minus 100 range check below.
                        if (p.version == Version.india) {
                            val map = p.getTaxSpecificMap()
                            val selected = b?.taxBasicDetails?.spinnerFour?.selectedItem as? String
                            val norm = map?.getKey(selected)
                            isCessTax = norm == "cess"
                        }
                        // The rate must parse as a decimal and, unless it is cess, lie within -100
                        // to 100 inclusive. compareTo != 1 means at most 100 and != -1 means at
                        // least -100. For example, 100 and -100 pass, 100.5 fails, and 150 passes
                        // only for cess.
                        val isTaxValid =
                            StringUtils.isValidDecimal(b?.taxBasicDetails?.editTextTwo?.text.toString(), false) &&
                                (isCessTax ||
                                    (b?.taxBasicDetails?.editTextTwo?.text.toString().toBigDecimal()
                                        .compareTo("100".toBigDecimal()) != 1 &&
                                        b?.taxBasicDetails?.editTextTwo?.text.toString().toBigDecimal()
                                            .compareTo("-100".toBigDecimal()) != -1))
                        if (!isTaxValid) {
                            b?.taxBasicDetails?.editTextTwo?.apply {
                                requestFocus()
                                error = owner.getString(R.string.zohoinvoice_android_tax_errormsg_percent)
                            }

                            return@run false
                        }

                        // US and Canada require cylaRelField to be filled; the error names a tax
                        // authority for US and a tax agency for Canada.
                        val isUsOrCanada = p.version == Version.us || p.version == Version.canada
                        if (isUsOrCanada &&
                            TextUtils.isEmpty(
                                b?.taxBasicDetails?.contactInfo?.cylaRelField?.text.toString()
                            )
                        ) {
                            b?.taxBasicDetails?.contactInfo?.cylaRelField?.apply {
                                requestFocus()
                                error = owner.getString(
                                    if (p.version == Version.us) {
                                        R.string.zb_tax_authority_mandatory_message
                                    } else {
                                        R.string.zb_tax_agency_mandatory_message
                                    }
                                )
                            }

                            return@run false
                        }

                        // EU member state is mandatory when its field is shown
                        if (p.isEuMode() &&
                            b?.taxBasicDetails?.customerNameLayout?.visibility == View.VISIBLE &&
                            b?.taxBasicDetails?.currencySpinner?.selectedItemPosition == 0
                        ) {
                            // currencySpinner position 0 counts as no member state chosen; this
                            // applies only while customerNameLayout is shown.
                            DialogUtils.showMessageDialog(owner.mActivity, R.string.zb_eu_member_state_mandatory_message)
                            return@run false
                        }

                        // Global MOSS: the entered country must be a known one
                        if (p.version == Version.global_moss &&
                            b?.taxBasicDetails?.checkBoxThree?.isChecked == true
                        ) {
                            // The typed country is trimmed before matching, so leading or trailing
                            // spaces do not make it fail.
                            val input = b?.taxBasicDetails?.customerNameInput?.text.toString().trim()
                            // Country names match whatever their case; a null country
                            // list fails the check.
                            val isCountryAvailable = p.countries?.any { it.country.equals(input, ignoreCase = true) } ?: false
                            if (!isCountryAvailable) {
                                b?.taxBasicDetails?.customerNameInput?.apply {
                                    requestFocus()
                                    error = owner.getString(R.string.zb_country_validation_message)
                                }

                                return@run false
                            }
                        }

                        // Mexico: tax type and tax factor are mandatory
                        if (p.version == Version.mx &&
                            PreferenceUtil.xPercentCompatibility(p.mSharedPreference)
                        ) {
                            // With Mexico mode and xPercentCompatibility on, position 0 of a
                            // spinner means nothing was picked; tax type is checked before tax
                            // factor.
                            if (b?.taxBasicDetails?.spinnerFour?.selectedItemPosition == 0) {
                                DialogUtils.showMessageDialog(owner.mActivity, R.string.zb_select_tax_type)
                                return@run false
                            }

                            if (b?.taxBasicDetails?.spinnerThree?.selectedItemPosition == 0) {
                                DialogUtils.showMessageDialog(owner.mActivity, R.string.zb_select_tax_factor)
                                return@run false
                            }
                        }

                        // Germany: visible selections are mandatory
                        if (p.version == Version.germany) {
                            // This check needs checkBoxTwo checked and paymentTermsLayout visible;
                            // paymentTermsSpinner left at position 0 then fails.
                            if (b?.taxBasicDetails?.checkBoxTwo?.isChecked == true &&
                                b?.taxBasicDetails?.paymentTermsLayout?.visibility == View.VISIBLE
                            ) {
                                if (b?.taxBasicDetails?.paymentTermsSpinner?.selectedItemPosition == 0) {
                                    DialogUtils.showMessageDialog(owner.mActivity, hintId)
                                    return@run false
                                }
                            }

                            if (b?.germanyTrackingPreferenceLayout?.visibility == View.VISIBLE) {
                                val emiratesIndex = b?.taxTrackingDetailsLayout?.firstSpinner?.selectedItemPosition
                                val geermanStatesIndex = b?.taxTrackingDetailsLayout?.secondSpinner?.selectedItemPosition
                                // Either tracking spinner left at position 0 fails; a null index,
                                // from a missing binding, does not equal 0 and passes.
                                if (emiratesIndex == 0 || geermanStatesIndex == 0) {
                                    DialogUtils.showMessageDialog(owner.mActivity, hintId)
                                    return@run false
                                }
                            }
                        }

                        // Reached only when every applicable check passed.
                        true
                    }
                }

                if (isValid) {
                    // The rate is parsed from the same text so it can be compared with the loaded
                    // tax_percentage.
                    val rate = StringUtils.parseDecimal(
                        owner.binding?.taxBasicDetails?.editTextTwo?.text.toString()
                    )

                    // Only edit mode can count as changed: a name or rate different from the
                    // loaded tax does, and so does a different country in Germany mode while
                    // customerNameLayout is visible. New taxes always go straight to saving.
                    val isTaxEdited = if (owner.mPresenter.isEditMode) {
                        if (owner.mPresenter.tax?.tax_name != owner.binding?.taxBasicDetails?.editTextOne?.text.toString() ||
                            owner.mPresenter.tax?.tax_percentage != rate
                        ) {
                            true
                        } else {
                            if (owner.mPresenter.version == Version.germany &&
                                owner.binding?.taxBasicDetails?.customerNameLayout?.visibility == View.VISIBLE
                            ) {
                                // currencySpinner positions run one ahead of getEmiratesList, with
                                // position 0 as the empty choice, so position 3 reads list index
                                // 2.
                                val country = owner.mPresenter.getEmiratesList()
                                    ?.get((owner.binding?.taxBasicDetails?.currencySpinner?.selectedItemPosition ?: 0) - 1)
                                    ?.country
                                country != owner.mPresenter.tax?.country
                            } else {
                                false
                            }
                        }
                    } else {
                        false
                    }

                    if (isTaxEdited) {
                        // A changed tax gets a warning dialog tagged edit_tax_warning_fragment
                        // instead of being saved at once.
                        DismissibleDialogFragment()
                            .show(owner.childFragmentManager, "edit_tax_warning_fragment")
                    } else {
                        // Unchanged and new taxes are saved at once, with both flags false.
                        owner.saveTax(false, false)
                    }
                }
            }

            // Delete
            1 -> {
                // The confirmation has an empty title and a message built from the formatted tax
                // label. Confirming runs TaxDeleteClickListener; the cancel button has no
                // listener.
                DialogUtils.showAlertDialogWithResIds(
                    owner.mActivity,
                    "",
                    owner.getString(
                        R.string.common_delete_message,
                        StringUtils.formatLabel(owner.getString(R.string.tax))
                    ),
                    R.string.zohoinvoice_android_common_delete,
                    R.string.zohoinvoice_android_common_cancel,
                    TaxDeleteClickListener(owner),
                    null,
                    true
                )
            }

            else -> return false
        }
        // Save and delete both consume the click, even when validation failed.
        return true
    }

    /**
     * Only the common_spinner_bottomsheet key is handled; other keys and unknown entity values are
     * ignored.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val owner = host as BaseSubscriptionLineItemCreateActivity
        when (requestKey) {
            "common_spinner_bottomsheet" -> {
                val request = result.getString("entity")
                when (request) {
                    "revenue_recognition_rules" -> {
                        val selectedValue = result.getString("value")
                        owner.revenueRecognitionBinding?.revenueRecognitionRule?.setText(selectedValue)

                        // The rule id is found by matching the display name, so no match or a null
                        // rule list sets it to null. Plans and addons store it on different
                        // objects; for any other entity only the text field changes.
                        if (owner.presenter.entity == "plans") {
                            owner.presenter.lineItemEditPage?.plan?.revenue_recognition_rule_id =
                                owner.presenter.getRevenueRecognitionRules()?.find {
                                    it.name == selectedValue
                                }?.rule_id
                        }

                        if (owner.presenter.entity == "addons") {
                            owner.presenter.lineItemEditPage?.addon?.revenue_recognition_rule_id =
                                owner.presenter.getRevenueRecognitionRules()?.find {
                                    it.name == selectedValue
                                }?.rule_id
                        }
                    }
                    "tax_category_filter_type" -> {
                        // API 33 and above use the typed getSerializable overload and older
                        // versions the untyped one. The as? cast turns a missing or different
                        // value into null, which updateTaxCategory then receives.
                        val category = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            result.getSerializable(
                                "product_tax_category",
                                ProductCategory::class.java
                            )
                        } else {
                            result.getSerializable(
                                "product_tax_category"
                            )
                        } as? ProductCategory

                        owner.updateTaxCategory(category)
                    }
                }
            }
        }
    }
}
