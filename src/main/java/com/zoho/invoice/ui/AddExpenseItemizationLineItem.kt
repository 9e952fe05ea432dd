/*
 * Lets the user add or edit one itemized expense line, then returns it on Save as a newly built
 * LineItem, along with the launch position, through setResult. onCreate reads the country version,
 * tax registration and default-tax preference, and binds the views. It then either restores state
 * from the saved bundle or reads the launch extras, calling populateFromLineItem for an existing
 * item and setupTaxSpinner for a new one. Both paths go through loadTaxOptions, which queries the
 * Taxes content provider and fills taxes, taxOptions and, for India, taxIds. The save handler maps
 * the spinner position back into those lists, so their order and leading placeholder entries must
 * stay in step. The radio-group and spinner listeners toggle layouts by country and tax treatment,
 * and the chosen expense account arrives in onActivityResult with request code 1.
 */
package com.zoho.invoice.ui

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView

import androidx.activity.enableEdgeToEdge
import androidx.appcompat.widget.Toolbar
import androidx.loader.content.CursorLoader

import com.zoho.finance.util.CompanyUtil
import com.zoho.finance.util.Version
import com.zoho.finance.views.RobotoRegularCheckBox
import com.zoho.invoice.model.items.LineItem
import com.zoho.invoice.modules.taxes.model.Tax
import com.zoho.invoice.modules.taxes.model.TaxExemption
import com.zoho.invoice.provider.ProviderContracts
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.getActionBarlessThemeRes
import com.zoho.zsm.R

import java.math.BigDecimal
import java.text.DecimalFormat

/**
 * Activity for the line-item form; the fields below are state shared by the lifecycle callbacks,
 * the two listeners and the Save handler.
 */
class AddExpenseItemizationLineItem : DefaultActivity() {
    private lateinit var spentOnView: TextView
    private lateinit var notesEdit: EditText
    private lateinit var taxSpinner: Spinner
    private lateinit var itcSpinner: Spinner
    private lateinit var amountEdit: EditText
    private lateinit var expenseTypeGroup: RadioGroup
    private lateinit var expenseTypeLabel: TextView
    private lateinit var taxTypeLabel: TextView
    private lateinit var exemptionCodeInput: AutoCompleteTextView
    private lateinit var hsnSacLabel: TextView
    private lateinit var hsnSacInput: EditText
    private lateinit var taxLayout: LinearLayout
    private lateinit var expenseTypeLayout: LinearLayout
    private lateinit var exemptionCodeLayout: LinearLayout
    private lateinit var hsnSacLayout: LinearLayout
    private lateinit var itcEligibilityLayout: LinearLayout
    private lateinit var capitalAssetLayout: LinearLayout
    private lateinit var capitalAssetCheckBox: RobotoRegularCheckBox

    /**
     * Intent captured in onCreate; it is read only there, when there is no saved bundle.
     */
    private var launchIntent: Intent? = null
    private lateinit var countryVersion: Version

    /**
     * Result of InvoiceUtil.isTaxRegistered; for India, Canada, Germany, Kenya and South Africa,
     * false hides the tax layout.
     */
    private var taxEnabled = false
    /**
     * Default-tax preference; when true, the India spinner listener hides the ITC and tax-type
     * views instead of showing ITC eligibility.
     */
    private var defaultTaxEnabled = false
    /**
     * Decides how many placeholder rows South Africa gets in taxOptions, and whether a saved tax
     * goes into the reverse_charge_* fields or the plain tax fields.
     */
    private var isReverseChargeEnabled = false
    /**
     * Compared both with literal codes such as "vat_registered" and with string resources; a new
     * item with no treatment passed in gets "" instead of null.
     */
    private var taxTreatment: String? = null
    private var lineItem: LineItem? = null
    /**
     * Spinner labels: one placeholder first (two in some South Africa cases), then tax names in
     * the order of taxes, except for India, whose filtered labels line up with taxIds instead.
     */
    private var taxOptions = ArrayList<String?>()
    /**
     * Tax rows in the provider's cursor order; positions in the Save handler index straight into
     * this list for every country except India.
     */
    private var taxes = ArrayList<Tax>()
    private var itemizationTypes = listOf<String>()
    /**
     * India only: taxIds[i] is the id of the tax shown at spinner position i + 1, because the
     * India label list is filtered.
     */
    private var taxIds = java.util.ArrayList<String>()
    private var taxExemptions: java.util.ArrayList<TaxExemption>? = null

    /**
     * Product type from the launch extras; EU/UK setup uses it to lock the spinner for overseas
     * goods.
     */
    private var productType: String? = null
    /**
     * Destination of supply, compared with stateCode in the India spinner listener to decide
     * whether ITC eligibility is locked.
     */
    private var destinationOfSupply: String? = null
    private var stateCode: String? = null

    private var accountId: String? = null
    private var lineItemId: String? = null
    /**
     * Row index supplied by the caller; it is returned unchanged with the result so the caller
     * knows which row to replace. It stays -1 when none was given.
     */
    private var position = -1
    /**
     * Tax name to preselect; for Kenya and South Africa it is matched against taxOptions when the
     * treatment is vat_registered.
     */
    private var defaultTax: String? = null
    /**
     * When true, the tax query in loadTaxOptions also returns deleted taxes, so a previously
     * chosen tax can still be found.
     */
    private var isEdit = false

    /**
     * Passed to showExitConfirmationDialog from the home button; it finishes without calling
     * setResult, so the caller gets the default cancelled result.
     */
    val cancelListener: DialogInterface.OnClickListener =
        DialogInterface.OnClickListener { _, _ -> finish() }

    /**
     * Runs on every goods/service change, including the check() calls in populateFromLineItem and
     * onActivityResult, so those calls also reconfigure the tax views.
     */
    private val checkedChangeListener: RadioGroup.OnCheckedChangeListener =
        RadioGroup.OnCheckedChangeListener { group, _ ->
            val checkedId = group.checkedRadioButtonId
            // Only India, UK and EU react to the expense type; every other country version leaves
            // the views unchanged.
            when (countryVersion) {
                Version.india -> {
                    // For India, any type change hides the expense-type summary label and shows
                    // the HSN/SAC field; goods selects the HSN label, anything else the SAC label.
                    expenseTypeLabel.visibility = View.GONE
                    hsnSacLayout.visibility = View.VISIBLE
                    if (checkedId == R.id.goods) {
                        hsnSacLabel.text = getString(R.string.hsn_code)
                        if (taxTreatment != "business_registered_composition" || taxTreatment == "non_gst_supply" || taxTreatment == "out_of_scope") {
                            taxSpinner.isEnabled = true
                        }
                    } else {
                        hsnSacLabel.text = getString(R.string.sac_code)
                    }
                }
                Version.uk, Version.eu -> {
                    // With a null treatment the UK/EU views stay exactly as setupTaxSpinner left
                    // them.
                    if (taxTreatment != null) {
                        if (checkedId == R.id.goods) {
                            when (taxTreatment) {
                                // These branches compare the treatment with localized resource
                                // text, so they match only when the stored treatment equals that
                                // text exactly.
                                getString(R.string.vat_registered), getString(R.string.non_vat_registered) -> {
                                    taxTypeLabel.text =
                                        getString(R.string.zohoinvoice_android_acquisition_vat)
                                    taxSpinner.isEnabled = true
                                    taxTypeLabel.visibility = View.VISIBLE
                                }

                                // Disabling the spinner makes the Save handler skip the whole tax
                                // block, because it requires taxSpinner.isEnabled.
                                getString(R.string.overseas) -> {
                                    taxSpinner.isEnabled = false
                                    taxTypeLabel.visibility = View.GONE
                                }

                                else -> {
                                    taxSpinner.isEnabled = true
                                    taxTypeLabel.visibility = View.GONE
                                }
                            }
                        } else {
                            when (taxTreatment) {
                                getString(R.string.unitedkingdom), getString(R.string.home_country) -> {
                                    taxTypeLabel.visibility = View.GONE
                                }

                                else -> {
                                    // This uses the checked radio button, not the productType
                                    // passed in at launch.
                                    if (checkedId == R.id.goods) {
                                        if (taxTreatment == getString(R.string.overseas)) {
                                            taxSpinner.isEnabled = false
                                        } else {
                                            taxSpinner.isEnabled = true
                                            taxTypeLabel.text =
                                                getString(R.string.zohoinvoice_android_acquisition_vat)
                                            taxTypeLabel.visibility = View.VISIBLE
                                        }
                                    } else {
                                        // A service bought under any other treatment shows the
                                        // reverse-charge label and keeps the tax spinner usable.
                                        taxSpinner.isEnabled = true
                                        taxTypeLabel.text =
                                            getString(R.string.zohoinvoice_android_reverse_charge)
                                        taxTypeLabel.visibility = View.VISIBLE
                                    }
                                }
                            }
                        }
                    }
                }
                else -> {}
            }
        }

    /**
     * Reacts only while the spinner is enabled; the position indexes taxOptions, so the adapter
     * must have been built from that same list.
     */
    private val itemSelectedListener: AdapterView.OnItemSelectedListener =
        object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                if (taxSpinner.isEnabled) {
                    val selectedItem = taxOptions[position]
                    when (countryVersion) {
                        Version.australia -> {
                            // For Australia, the non-taxable entry reveals the exemption-code
                            // field, whose suggestions setupTaxSpinner filled from taxExemptions.
                            if (selectedItem == getString(R.string.non_taxable)) {
                                exemptionCodeLayout.visibility = View.VISIBLE
                            } else {
                                exemptionCodeLayout.visibility = View.GONE
                            }
                        }
                        Version.india -> {
                            if (selectedItem == getString(R.string.non_taxable)) {
                                exemptionCodeLayout.visibility = View.VISIBLE
                                itcEligibilityLayout.visibility = View.GONE
                            } else {
                                exemptionCodeLayout.visibility = View.GONE
                                if (!defaultTaxEnabled) {
                                    itcEligibilityLayout.visibility = View.VISIBLE
                                    // If the destination is set and differs from the home state
                                    // code, for example "A" against "B", ITC is forced to entry 2
                                    // and locked. An empty destination leaves ITC editable.
                                    if (!TextUtils.isEmpty(destinationOfSupply) && destinationOfSupply != stateCode) {
                                        itcSpinner.setSelection(2)
                                        itcSpinner.isEnabled = false
                                    } else {
                                        itcSpinner.isEnabled = true
                                    }
                                } else {
                                    itcEligibilityLayout.visibility = View.GONE
                                    taxTypeLabel.visibility = View.GONE
                                }
                            }
                        }
                        else -> {}
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // No implementation needed
            }
        }

    /**
     * Reloads the tax options, installs a new adapter, then sets visibility, enabled state and
     * preselection per country. populateFromLineItem and the new-item path in onCreate both call
     * it.
     */
    private fun setupTaxSpinner() {
        loadTaxOptions()
        // Kenya with tax registration and a non-empty treatment other than vat_registered gets a
        // single out-of-scope entry. Position 0 then reaches the Save handler's Kenya block, which
        // stores an exemption code instead of a tax.
        val adapter = if (countryVersion == Version.kenya && taxEnabled && taxTreatment != null && !(taxTreatment == "vat_registered" || taxTreatment == "")) {
            ArrayAdapter(this, android.R.layout.simple_spinner_item, arrayOf(resources.getString(R.string.outof_scope)))
        } else {
            ArrayAdapter(this, android.R.layout.simple_spinner_item, taxOptions)
        }
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        taxSpinner.adapter = adapter

        when (countryVersion) {
            Version.india -> {
                if (taxEnabled) {
                    taxLayout.visibility = View.VISIBLE
                    // These India treatments hide the tax, ITC and exemption layouts; the Save
                    // handler's visibility checks then skip ITC and exemption codes.
                    if (taxTreatment == "business_registered_composition" || taxTreatment == "non_gst_supply" || taxTreatment == "out_of_scope") {
                        taxLayout.visibility = View.GONE
                        itcEligibilityLayout.visibility = View.GONE
                        exemptionCodeLayout.visibility = View.GONE
                    } else {
                        taxSpinner.isEnabled = true
                    }
                } else {
                    taxLayout.visibility = View.GONE
                }
            }
            Version.us -> {
                taxLayout.visibility = View.GONE
            }
            Version.australia -> {
                // Handle tax exemptions
                taxExemptions?.let { exemptions ->
                    if (exemptions.isNotEmpty()) {
                        // Australia turns the exemption codes received at launch into autocomplete
                        // suggestions; with a null or empty list the field gets no adapter.
                        val exemptionCodes = exemptions.map { it.tax_exemption_code }.toTypedArray()
                        val exemptionAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, exemptionCodes)
                        exemptionCodeInput.setAdapter(exemptionAdapter)
                    }
                }
            }
            Version.eu, Version.uk -> {
                // EU and UK relabel the tax row as VAT.
                findViewById<TextView>(R.id.tax_label).text = getString(R.string.vat)
                if (taxTreatment != null && productType != null && taxTreatment == getString(R.string.overseas) && productType == "goods") {
                    taxSpinner.setSelection(-1)
                    taxSpinner.isEnabled = false
                } else {
                    taxSpinner.isEnabled = true
                }
            }
            Version.canada -> {
                if (taxEnabled) {
                    taxLayout.visibility = View.VISIBLE
                } else {
                    taxLayout.visibility = View.GONE
                }
            }
            Version.germany -> {
                if (taxEnabled) {
                    taxLayout.visibility = View.VISIBLE
                    expenseTypeLayout.visibility = View.VISIBLE
                } else {
                    taxLayout.visibility = View.GONE
                }
            }
            Version.kenya, Version.southafrica -> {
                if (taxEnabled) {
                    // Any non-empty treatment other than vat_registered locks the spinner on entry
                    // 0. For vat_registered with a default tax, options ["Exempt", "Standard"] and
                    // defaultTax "Standard" select index 1.
                    if (taxTreatment != null && taxTreatment != "" && taxTreatment != "vat_registered") {
                        taxSpinner.setSelection(0)
                        taxSpinner.isEnabled = false
                    } else if (taxTreatment != null && defaultTax != null && defaultTax != "" && taxTreatment == "vat_registered") {
                        var index = 0
                        for (taxOption in taxOptions) {
                            if (taxOption == defaultTax) {
                                break
                            }
                            index++
                        }
                        // If defaultTax is not in the list, the loop ends at taxOptions.size,
                        // which is one past the last entry, so the first entry is used instead.
                        taxSpinner.setSelection(if (index < taxOptions.size) index else 0)
                    } else {
                        taxSpinner.setSelection(0)
                    }
                    findViewById<TextView>(R.id.tax_label).text = getString(R.string.vat)
                    expenseTypeLayout.visibility = View.GONE
                    exemptionCodeLayout.visibility = View.GONE
                } else {
                    taxLayout.visibility = View.GONE
                }
            }
            else -> {}
        }

        // Runs after the when block and overrides it for South Africa: it shows the expense-type
        // and capital-asset layouts and re-enables the spinner. Of the treatments locked above,
        // only vat_not_registered ends up locked again.
        if (countryVersion == Version.southafrica) {
            if (taxEnabled) {
                taxLayout.visibility = View.VISIBLE
                expenseTypeLayout.visibility = View.VISIBLE
                capitalAssetLayout.visibility = View.VISIBLE
                taxSpinner.isEnabled = true

                if (taxTreatment == "vat_not_registered") {
                    taxSpinner.setSelection(0)
                    taxSpinner.isEnabled = false
                } else if (taxTreatment == "overseas") {
                    // Overseas is reset to the placeholder but stays editable.
                    taxSpinner.setSelection(0)
                }
            } else {
                taxLayout.visibility = View.GONE
            }
        }
    }

    /**
     * setupTaxSpinner runs before any field is copied, so the adapter exists for the setSelection
     * calls below. The South Africa capital-asset check also relies on the visibility it sets.
     */
    private fun populateFromLineItem() {
        loadTaxOptions()
        setupTaxSpinner()
        lineItem?.let {
            // Account name, id and line item id are copied only when a name is present, so a
            // missing name leaves all three at their current values.
            if (it.account_name != null) {
                spentOnView.text = it.account_name
                accountId = it.account_id
                lineItemId = it.line_item_id
            }
            if (it.description != null) {
                notesEdit.setText(it.description)
            }
            // Percentages are formatted the same way loadTaxOptions formats India labels; for
            // example 18.0 becomes "18", so the built label can match exactly.
            val formatter = DecimalFormat().apply { isDecimalSeparatorAlwaysShown = false }
            var presetTaxName: String? = null
            var presetTaxPercent: String? = null

            // Checks acquisition VAT first, then reverse-charge VAT, then reverse-charge tax, then
            // the plain tax; the first with both a name and a percentage wins.
            if (!TextUtils.isEmpty(it.acquisition_vat_name) && it.acquisition_vat_percentage != null) {
                presetTaxName = it.acquisition_vat_name
                presetTaxPercent = formatter.format(it.acquisition_vat_percentage!!.toDouble())
            } else if (!TextUtils.isEmpty(it.reverse_charge_vat_name) && it.reverse_charge_vat_percentage != null) {
                presetTaxName = it.reverse_charge_vat_name
                presetTaxPercent = formatter.format(it.reverse_charge_vat_percentage!!.toDouble())
            } else if (!TextUtils.isEmpty(it.reverse_charge_tax_name) && it.reverse_charge_tax_percentage != null) {
                presetTaxName = it.reverse_charge_tax_name
                presetTaxPercent = formatter.format(it.reverse_charge_tax_percentage!!.toDouble())
            } else if (!TextUtils.isEmpty(it.tax_name) && it.tax_percentage != null) {
                presetTaxName = it.tax_name
                presetTaxPercent = formatter.format(it.tax_percentage!!)
            }

            if (countryVersion == Version.india) {
                // For India a tax named "GST" at 18.0 is searched as "GST [18%]"; other countries
                // search by bare name. indexOf returns -1 when nothing matches.
                taxSpinner.setSelection(taxOptions.indexOf("$presetTaxName [$presetTaxPercent%]"))
            } else {
                taxSpinner.setSelection(taxOptions.indexOf(presetTaxName))
            }
            if (it.amount != null) {
                amountEdit.setText(it.amount.toString())
            }
            if (it.hsn_or_sac != null) {
                hsnSacInput.setText(it.hsn_or_sac)
            }
            // Kenya and South Africa never show the exemption-code field here, even when the item
            // carries a code.
            if (!TextUtils.isEmpty(it.tax_exemption_code) && countryVersion != Version.kenya && countryVersion != Version.southafrica) {
                exemptionCodeLayout.visibility = View.VISIBLE
                exemptionCodeInput.setText(it.tax_exemption_code)
            } else {
                exemptionCodeLayout.visibility = View.GONE
            }

            // Checking a radio button fires checkedChangeListener, so the tax views change again
            // according to the restored type.
            if (it.product_type != null && taxTreatment != null && countryVersion != Version.kenya) {
                if (it.product_type == "service") {
                    expenseTypeGroup.check(R.id.service)
                } else {
                    expenseTypeGroup.check(R.id.goods)
                }
                expenseTypeLayout.visibility = View.VISIBLE
                if (countryVersion == Version.india) {
                    if (it.hsn_or_sac != null) {
                        // The HSN or SAC prefix is chosen by comparing with the service_type
                        // resource, not with the literal "service" used above.
                        if (it.product_type == getString(R.string.service_type)) {
                            expenseTypeLabel.text = "SAC ${it.hsn_or_sac}"
                        } else {
                            expenseTypeLabel.text = "HSN ${it.hsn_or_sac}"
                        }
                    }
                    if (it.itc_eligibility != null) {
                        // Maps the stored ITC text to spinner entries 0, 1 or 2, the inverse of
                        // the mapping in the Save handler.
                        when (it.itc_eligibility) {
                            getString(R.string.expense_eligible_for_itc) -> itcSpinner.setSelection(0)
                            getString(R.string.expense_ineligible_as_per_section_17) -> itcSpinner.setSelection(1)
                            else -> itcSpinner.setSelection(2)
                        }
                        taxTypeLabel.visibility = View.VISIBLE
                    }
                }
                if (countryVersion == Version.southafrica) {
                    // Capital product types are restored only when setupTaxSpinner has shown the
                    // capital-asset layout, which it does for South Africa with tax enabled.
                    if (capitalAssetLayout.visibility == View.VISIBLE) {
                        if (it.product_type == "capital_goods") {
                            expenseTypeGroup.check(R.id.goods)
                            capitalAssetCheckBox.isChecked = true
                        } else if (it.product_type == "capital_service") {
                            expenseTypeGroup.check(R.id.service)
                            capitalAssetCheckBox.isChecked = true
                        }
                    }
                    taxSpinner.isEnabled = true
                    if (taxTreatment == "vat_registered") {
                        // Entry 1 is the Exempt row that loadTaxOptions inserts for vat_registered
                        // without reverse charge.
                        if (!TextUtils.isEmpty(it.tax_exemption_id) && !isReverseChargeEnabled) {
                            taxSpinner.setSelection(1)
                        }
                    } else {
                        // Every other treatment goes back to the placeholder, and
                        // vat_not_registered is also locked.
                        taxSpinner.setSelection(0)
                        if (taxTreatment == "vat_not_registered") {
                            taxSpinner.isEnabled = false
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs the tax query through CursorLoader.loadInBackground on the calling thread, so it blocks
     * until the rows are read. It then rebuilds taxes and taxOptions from scratch.
     */
    private fun loadTaxOptions() {
        val selection: String
        val selectionArgs: Array<String>

        // Editing includes deleted taxes; a new line item sees only taxes whose is_deleted is not
        // "1".
        if (isEdit) {
            selection = "companyID=?"
            selectionArgs = arrayOf(CompanyUtil.getCompanyId())
        } else {
            selection = "companyID=? AND is_deleted!=?"
            selectionArgs = arrayOf(CompanyUtil.getCompanyId(), "1")
        }

        val cursor = CursorLoader(
            applicationContext,
            ProviderContracts.Taxes.CONTENT_URI,
            null,
            selection,
            selectionArgs,
            null
        ).loadInBackground()!!

        // The list is cleared first, so repeated calls from populateFromLineItem and
        // setupTaxSpinner do not duplicate rows.
        taxes.clear()
        while (cursor.moveToNext()) {
            taxes.add(Tax(cursor))
        }
        cursor.close()

        // index is the first slot for tax names; the array holds one placeholder plus every tax.
        var index = 1
        var options = Array<String?>(taxes.size + index) { null }

        when (countryVersion) {
            Version.australia -> options[0] = resources.getString(R.string.non_taxable)
            Version.kenya, Version.germany -> options[0] = resources.getString(R.string.exempt)
            Version.southafrica -> {
                if (taxTreatment != null) {
                    if (taxTreatment == "vat_registered") {
                        if (isReverseChargeEnabled) {
                            options[0] = resources.getString(R.string.zb_select_a_vat)
                        } else {
                            // South Africa vat_registered without reverse charge gets two
                            // placeholders, "select a VAT" and Exempt. With 3 taxes the array has
                            // 5 slots, and the block below bumps index so the names land at
                            // positions 2 to 4.
                            options = Array<String?>(taxes.size + 2) { null }
                            options[0] = resources.getString(R.string.zb_select_a_vat)
                            options[1] = resources.getString(R.string.exempt)
                        }
                    } else {
                        options[0] = resources.getString(R.string.zb_select_a_vat)
                    }
                } else {
                    options = Array<String?>(taxes.size + 2) { null }
                    options[0] = resources.getString(R.string.zb_select_a_vat)
                    options[1] = resources.getString(R.string.exempt)
                }
            }
            else -> options[0] = resources.getString(R.string.zohoinvoice_android_item_none)
        }

        // South Africa lists an extra "exempt" entry ahead of the taxes in these cases
        if (countryVersion == Version.southafrica) {
            if (taxTreatment == null || (taxTreatment == "vat_registered" && !isReverseChargeEnabled)) {
                index++
            }
        }

        // For India, only taxes with specification "inter" or "nil", or "intra" with a type other
        // than "tax", are kept. Each is labelled "name [pct%]", and its id goes into taxIds at the
        // same position.
        if (countryVersion == Version.india && taxEnabled) {
            val taxNames = java.util.ArrayList<String>()
            taxIds.clear()
            val formatter = DecimalFormat().apply { isDecimalSeparatorAlwaysShown = false }

            for (tax in taxes) {
                if (!TextUtils.isEmpty(tax.tax_specification) &&
                    ((tax.tax_specification == "intra" && tax.tax_type != "tax") ||
                            tax.tax_specification == "inter" ||
                            tax.tax_specification == "nil")) {
                    val percentage = formatter.format(tax.tax_percentage)
                    taxNames.add(tax.tax_name + " [$percentage%]")
                    taxIds.add(tax.tax_id)
                }
            }

            // Rebuild array for India
            options = Array<String?>(taxNames.size + 1) { null }
            options[0] = resources.getString(R.string.non_taxable)
            index = 1
            for (i in taxNames.indices) {
                options[index++] = taxNames[i]
            }
        } else {
            // All other countries list every tax name in cursor order after the placeholders.
            for (tax in taxes) {
                options[index++] = tax.tax_name
            }
        }
        // A new list is assigned rather than mutating the old one, so an adapter built earlier
        // keeps its old labels until setupTaxSpinner installs a new adapter.
        taxOptions = ArrayList(options.toList())
    }


    /**
     * Request code 1 is the category picker started by onSpentClick; its "name" and "id" extras
     * become the item's account.
     */
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 1 && resultCode == RESULT_OK) {
            lineItem?.account_name = data?.getStringExtra("name")
            accountId = data?.getStringExtra("id")
            lineItem?.account_id = accountId
            spentOnView.text = data?.getStringExtra("name")

            // Shows the expense type, defaulting to service, when a treatment is set and the
            // country is not Kenya, and either the treatment is not uk, home country or "" or the
            // country is Germany. A new item with treatment "" keeps the layout hidden outside
            // Germany.
            if (taxTreatment != null &&
                (countryVersion != Version.kenya) &&
                ((taxTreatment != getString(R.string.uk) &&
                        taxTreatment != getString(R.string.home_country) &&
                        taxTreatment != "") || countryVersion == Version.germany)
            ) {
                expenseTypeLayout.visibility = View.VISIBLE
                expenseTypeGroup.check(R.id.service)
            } else {
                expenseTypeLayout.visibility = View.GONE
            }
        }
    }

    @Suppress("DEPRECATION")
    public override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate and setContentView, so the inflated views use it.
        setTheme(getActionBarlessThemeRes(this@AddExpenseItemizationLineItem))
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_expense_itemization_line_item)
        launchIntent = intent

        // Setup toolbar
        val toolbar = findViewById<Toolbar>(R.id.tool_bar)
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(false)
        }
        findViewById<TextView>(R.id.label).setText(R.string.zohoinvoice_android_customer_menu_recordexpense)

        // Country and tax settings are read before either population path, because setupTaxSpinner
        // and the listeners depend on them.
        countryVersion = InvoiceUtil.getCountryVersion(this)
        taxEnabled = InvoiceUtil.isTaxRegistered(this)
        val prefs = PreferenceUtil.getPreferences(this)
        defaultTaxEnabled = PreferenceUtil.isDefaultTaxEnabled(prefs)
        // The state code defaults to "" and is compared with destinationOfSupply in the India
        // spinner listener.
        stateCode = getSharedPreferences("ServicePrefs", MODE_PRIVATE).getString("state_code", "")

        // Initialize views
        spentOnView = findViewById(R.id.spent_on_btn)
        notesEdit = findViewById(R.id.notes_value)
        taxSpinner = findViewById(R.id.tax_spinner)
        itcSpinner = findViewById(R.id.itc_eligible_spinner)
        amountEdit = findViewById(R.id.amount_value)
        expenseTypeGroup = findViewById(R.id.expense_type)
        expenseTypeLabel = findViewById<TextView>(R.id.itemization_expense_type_label)
        taxTypeLabel = findViewById<TextView>(R.id.tax_type_label)

        exemptionCodeInput = findViewById(R.id.exemption_code)
        hsnSacLabel = findViewById(R.id.hsn_sac_code_label)
        hsnSacInput = findViewById(R.id.hsn_sac_code)

        taxLayout = findViewById(R.id.tax_layout)
        expenseTypeLayout = findViewById(R.id.expense_type_layout)
        exemptionCodeLayout = findViewById(R.id.exemption_code_layout)
        hsnSacLayout = findViewById(R.id.hsn_sac_layout)
        itcEligibilityLayout = findViewById(R.id.itc_eligibility_layout)
        capitalAssetLayout = findViewById(R.id.capital_asset_layout)
        capitalAssetCheckBox = findViewById(R.id.capital_asset_checkbox)

        // Listeners are attached before population, so the selections and radio checks made while
        // populating also run them.
        taxSpinner.onItemSelectedListener = itemSelectedListener
        expenseTypeGroup.setOnCheckedChangeListener(checkedChangeListener)

        // Restoring from a bundle always goes through populateFromLineItem. If the restored item
        // is null, it only sets up the spinner.
        if (savedInstanceState != null) {
            // Restore from bundle
            taxTreatment = savedInstanceState.getString("taxTreatment")
            accountId = savedInstanceState.getString("accountId")
            lineItemId = savedInstanceState.getString("lineitemId")
            lineItem = savedInstanceState.getSerializable("expenseLineItem") as LineItem?
            destinationOfSupply = savedInstanceState.getString("destinationOfSupply")
            position = savedInstanceState.getInt("position", position)
            productType = savedInstanceState.getString("productType")
            defaultTax = savedInstanceState.getString("defaultTax")
            isEdit = savedInstanceState.getBoolean("isEdit")
            // taxExemptions and isReverseChargeEnabled are read back from the bundle as well.
            isReverseChargeEnabled = savedInstanceState.getBoolean("isReverseChargeEnabled")
            taxExemptions = savedInstanceState.getSerializable("taxExemptions") as java.util.ArrayList<TaxExemption>?
            populateFromLineItem()
        } else if (launchIntent != null) {
            val intent = launchIntent!!
            itemizationTypes = resources.getStringArray(R.array.expense_itemization_type).toList()
            lineItem = intent.getSerializableExtra("expenseLineItem") as LineItem?
            intent.getStringExtra("serviceOrGoodsVATText")
            taxTreatment = intent.getStringExtra("taxTreatment")
            productType = intent.getStringExtra("productType")
            position = intent.getIntExtra("position", -1)
            isEdit = intent.getBooleanExtra("isEdit", false)
            taxExemptions = intent.getSerializableExtra("taxExemptions") as java.util.ArrayList<TaxExemption>?
            destinationOfSupply = intent.getStringExtra("destinationSupply")
            isReverseChargeEnabled = intent.getBooleanExtra("isReverseChargeEnabled", false)
            defaultTax = intent.getStringExtra("defaultTax")

            if (lineItem != null) {
                populateFromLineItem()
            } else {
                // A new item with no treatment gets "", which passes the != null checks while
                // matching none of the named treatments; for example, the Kenya single-entry
                // adapter is skipped for "".
                lineItem = LineItem(true)
                if (taxTreatment == null) {
                    taxTreatment = ""
                }
                setupTaxSpinner()
            }
        }
        onBackPressedDispatcher.addCallback(this, BackPressedCallback(this))
    }

    /**
     * Adds one Save action whose item id is Menu.NONE; onOptionsItemSelected recognises Save by
     * that id.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.add(android.view.Menu.NONE, android.view.Menu.NONE, android.view.Menu.NONE, resources.getString(R.string.zohoinvoice_android_common_save))
            .setShowAsAction(android.view.MenuItem.SHOW_AS_ACTION_ALWAYS)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: android.view.MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The home button asks for confirmation, and cancelListener finishes the activity
                // if the user confirms.
                showExitConfirmationDialog(cancelListener)
                return true
            }
            android.view.Menu.NONE -> {
                // Hide keyboard
                currentFocus?.let {
                    (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager)
                        .hideSoftInputFromWindow(it.windowToken, 0)
                }

                // Every save starts from a new LineItem, so only values read from the form below
                // reach the result; the item loaded at launch is discarded.
                lineItem = LineItem(true)

                // Save account data
                if (spentOnView.text.toString().isNotEmpty() && !TextUtils.isEmpty(accountId)) {
                    lineItem?.account_name = spentOnView.text.toString()
                    lineItem?.account_id = accountId
                    lineItem?.line_item_id = lineItemId
                }

                // Save notes
                if (notesEdit.text.toString().isNotEmpty()) {
                    lineItem?.description = notesEdit.text.toString()
                }

                // Save expense type
                if (expenseTypeLayout.visibility == View.VISIBLE) {
                    if (expenseTypeGroup.checkedRadioButtonId == R.id.goods) {
                        lineItem?.product_type = "goods"
                    } else {
                        lineItem?.product_type = "service"
                    }

                    if (capitalAssetLayout.visibility == View.VISIBLE && capitalAssetCheckBox.isChecked) {
                        if (expenseTypeGroup.checkedRadioButtonId == R.id.goods) {
                            lineItem?.product_type = "capital_goods"
                        } else {
                            lineItem?.product_type = "capital_service"
                        }
                    }
                }

                // Save amount
                if (amountEdit.text.toString().toBigDecimalOrNull() != null) {
                    lineItem?.amount = BigDecimal(amountEdit.text.toString())
                } else {
                    amountEdit.error = getString(R.string.zohoinvoice_android_expense_errormsg_amount)
                    return super.onOptionsItemSelected(item)
                }

                // Save tax data
                if (taxSpinner.isEnabled && taxSpinner.selectedItemPosition != -1) {
                    // Outside South Africa one placeholder precedes the taxes, so position 3 maps
                    // to index 2 and position 0 to -1, meaning no tax. South Africa computes its
                    // own offset below.
                    val taxIndex = if (countryVersion != Version.southafrica) taxSpinner.selectedItemPosition - 1 else 0
                    var selectedTax: Tax? = null

                    when {
                        // India-specific tax handling
                        countryVersion == Version.india && taxEnabled && taxIndex > -1 -> {
                            // India positions refer to the filtered label list, so the id from
                            // taxIds is looked up again in taxes.
                            val taxIdIndex = taxes.indexOfFirst { it.tax_id == taxIds[taxIndex] }
                            selectedTax = taxes[taxIdIndex]
                        }

                        // South Africa-specific tax handling
                        countryVersion == Version.southafrica -> {
                            // The offset equals the number of placeholders from loadTaxOptions.
                            // For vat_registered without reverse charge, position 3 gives
                            // taxes[1], and position 1 gives -1, which is handled as Exempt.
                            val offset = if (taxTreatment != null &&
                                (isReverseChargeEnabled ||
                                taxTreatment != "vat_registered")) 1 else 2

                            val exemptionIndex = taxSpinner.selectedItemPosition - offset

                            // Handle tax selection from spinner
                            if (exemptionIndex > -1) {
                                selectedTax = taxes[exemptionIndex]
                            }

                            // Handle EXEMPT selection
                            if (taxTreatment == "vat_registered" &&
                                taxSpinner.selectedItemPosition == 1) {
                                // Exempt stores the id of the exemption whose code is "EXEMPT", or
                                // "" if none is found, and clears the tax id.
                                val exemptId = taxExemptions?.firstOrNull {
                                    it.tax_exemption_code == "EXEMPT"
                                }?.tax_exemption_id ?: ""
                                lineItem?.tax_exemption_id = exemptId
                                lineItem?.tax_id = ""
                            }
                            // Handle normal tax
                            else if (selectedTax != null) {
                                lineItem?.tax_id = selectedTax.tax_id
                                lineItem?.tax_exemption_id = ""
                            }
                        }

                        // Default tax handling for other versions
                        taxIndex > -1 -> {
                            selectedTax = taxes[taxIndex]
                        }
                    }

                    // Common tax property setting
                    selectedTax?.let { tax ->
                        if (isReverseChargeEnabled) {
                            lineItem?.apply {
                                reverse_charge_tax_id = tax.tax_id
                                reverse_charge_tax_name = tax.tax_name
                                reverse_charge_tax_percentage = tax.tax_percentage.toString()
                                tax_type = tax.tax_type
                                tax_percentage_formatted = tax.tax_percentage_formatted
                                tax_exemption_code = ""
                            }
                        } else {
                            lineItem?.apply {
                                tax_name = tax.tax_name
                                tax_id = tax.tax_id
                                tax_percentage = tax.tax_percentage
                                tax_percentage_formatted = tax.tax_percentage_formatted
                                tax_type = tax.tax_type
                                if (countryVersion != Version.southafrica) {
                                    tax_exemption_code = ""
                                }
                            }
                        }
                    }
                }

                // Handle Kenya-specific tax selection
                if (countryVersion == Version.kenya && taxEnabled) {
                    if (taxSpinner.selectedItemPosition != 0) {
                        val selectedTax = taxes.firstOrNull {
                            it.tax_name == taxSpinner.selectedItem.toString()
                        }

                        selectedTax?.let { tax -> lineItem?.apply {
                            tax_name = tax.tax_name
                            tax_id = tax.tax_id
                            tax_percentage = tax.tax_percentage
                            tax_percentage_formatted = tax.tax_percentage_formatted
                            tax_type = tax.tax_type
                            tax_exemption_code = ""
                        } }

                    } else {
                        if (taxSpinner.selectedItem.toString().equals(resources.getString(R.string.exempt), ignoreCase = true)) {
                            lineItem?.tax_exemption_code = "EXEMPT"
                        } else {
                            lineItem?.tax_exemption_code = "OUTOFSCOPE"
                        }

                        lineItem?.apply {
                            tax_name = ""
                            tax_id = ""
                            tax_percentage_formatted = ""
                            tax_percentage = 0.0
                        }
                    }
                }

                // Save exemption code
                if (exemptionCodeLayout.visibility == View.VISIBLE && exemptionCodeInput.text.toString().isNotEmpty()) {
                    lineItem?.tax_exemption_code = exemptionCodeInput.text.toString()
                }

                if (hsnSacLayout.visibility == View.VISIBLE && hsnSacInput.text.toString().isNotEmpty()) {
                    lineItem?.hsn_or_sac = hsnSacInput.text.toString()
                }

                if (itcEligibilityLayout.visibility == View.VISIBLE) {
                    // A locked ITC spinner holds the forced entry 2, which is stored as well.
                    if (itcSpinner.isEnabled || itcSpinner.selectedItemPosition == 2) {
                        val itcValue = itcSpinner.selectedItem.toString()
                        // The displayed ITC label is stored as its expense-side text; anything
                        // other than the two named labels becomes "ineligible others".
                        when (itcValue) {
                            getString(R.string.eligible_for_itc) -> lineItem?.itc_eligibility = getString(R.string.expense_eligible_for_itc)
                            getString(R.string.ineligible_as_per_section_17) -> lineItem?.itc_eligibility = getString(R.string.expense_ineligible_as_per_section_17)
                            else -> lineItem?.itc_eligibility = getString(R.string.expense_ineligible_others)
                        }
                    }
                }

                // The caller reads the item and the position from the result extras.
                val returnIntent = Intent().apply {
                    putExtra("expenseLineItem", lineItem)
                    putExtra("position", position)
                }
                setResult(RESULT_OK, returnIntent)
                finish()
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * These keys must match the keys read in onCreate; for example, "lineitemId" is spelled the
     * same way in both places.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Save state
        with(outState) {
            putString("taxTreatment", taxTreatment)
            putString("accountId", accountId)
            putString("lineitemId", lineItemId)
            putSerializable("expenseLineItem", lineItem)
            putString("destinationOfSupply", destinationOfSupply)
            putInt("position", position)
            putString("productType", productType)
            putString("defaultTax", defaultTax)
            putBoolean("isEdit", isEdit)
            putBoolean("isReverseChargeEnabled", isReverseChargeEnabled)
            putSerializable("taxExemptions", taxExemptions)
        }
    }

    /**
     * Opens the category list with request code 1, and the pick returns through onActivityResult.
     * The second "selection" extra replaces the first, pairing with the two selectionArgs.
     */
    fun onSpentClick(view: View) {
        view.requestFocusFromTouch()
        (view as TextView).error = null
        val intent = Intent(this, BaseListActivity::class.java).apply {
            putExtra("selection", "companyID=?")
            putExtra("selection", "companyID=? AND is_mileage=?")
            putExtra("selectionArgs", arrayOf(CompanyUtil.getCompanyId(), "0"))
            putExtra("entity", 6)
            putExtra("orderby", "category_name COLLATE NOCASE;")
            putExtra("title", R.string.zb_common_category)
            putExtra("emptytext", resources.getString(R.string.zohoinvoice_android_expense_category_empty))
            putExtra("taptext", R.string.zohoinvoice_android_empty_newcategory)
            putExtra("fromdashboard", false)
        }
        startActivityForResult(intent, 1)
    }
}
