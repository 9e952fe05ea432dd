/*
 * Shows a bottom sheet for editing the tax details of a customer or vendor on a transaction, with
 * a layout chosen by the organization's Version. onViewCreated reads the current values from the
 * arguments and, unless isTaxAutomationSupported is true, runs three passes in order: load lists
 * from DatabaseAccessor, build spinner and dropdown adapters from them, then show the matching
 * sections and select the current values. Treatment spinners put a prompt at position 0, so list
 * index i appears at position i + 1. State lives in public fields shared with the listeners that
 * are built with this fragment.
 */
package com.zoho.invoice.modules.transactions.common.create.handlers

import adapters.ColoredSpinnerAdapter
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.zoho.finance.util.CompanyUtil
import com.zoho.finance.util.Version
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.invoice.model.settings.misc.TaxTreatments
import com.zoho.invoice.model.settings.tax.AvalaraUseCode
import com.zoho.invoice.modules.taxes.model.Tax
import com.zoho.invoice.modules.taxes.model.TaxAuthority
import com.zoho.invoice.modules.taxes.model.TaxExemption
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils
import com.zoho.zsm.R
import database.DatabaseAccessor
import app.databinding.ContactTaxUpdateLayoutBinding

class CreateHandlerFragment : BaseBottomSheetFragment() {

    /**
     * Set from the is_taxable argument. In the us, canada and australia layout it chooses between
     * the taxable button with its rate spinner and the non-taxable button with the exemption
     * fields.
     */
    var isTaxable: Boolean = false
    var taxId: String? = null
    var taxExempt: String? = null
    /**
     * Loaded only for us, canada and australia without Avalara. It stays null when the query
     * result is not an ArrayList; then no rate spinner is built and the taxable branch of
     * onViewCreated stops early.
     */
    var taxes: ArrayList<Tax>? = null
    var databaseAccessor: DatabaseAccessor? = null
    var version: Version? = null
    var pendingTaxTreatment: String? = null
    /**
     * Holds the tax_authority argument and is written into cylaRelInput, whose dropdown lists tax
     * authority names.
     */
    var cylaRel: String? = null
    var isTaxNumberRequired: Boolean = false
    /**
     * Filled by the tax_treatments query and narrowed for post-Brexit UK organizations with
     * Northern Ireland enabled. Positions in the GST and VAT spinners are indices into this list
     * plus one.
     */
    var taxTreatments: ArrayList<TaxTreatments>? = null
    var taxTreatment: String? = null
    var taxNumber: String? = null
    var taxRegistrationNumber: String? = null
    var binding: ContactTaxUpdateLayoutBinding? = null
    /**
     * Subset of taxTreatments behind the Gulf treatment spinner, replaced each time
     * populateFilteredTaxTreatments runs. Positions in that spinner map to this list, not to
     * taxTreatments.
     */
    var filteredTaxTreatments: ArrayList<TaxTreatments>? = null
    var isAvalaraEnabled: Boolean = false
    var avalaraUseCodeId: String? = null
    var avalaraExemptionNumber: String? = null
    var isPostBrexit: Boolean = false
    /**
     * Defaults to true when the argument is absent, so the permanent-changes text names the
     * customer unless the arguments ask for the vendor.
     */
    var isSalesTransaction: Boolean = false
    /**
     * When true, all three setup passes in onViewCreated are skipped, leaving only the title,
     * labels and listeners set.
     */
    var isTaxAutomationSupported: Boolean = false

    /**
     * These getters read binding each time they are used, so a recreated view is reached through
     * its current binding.
     */
    val belreRaBinding
        get() = binding?.belreRaLayout

    val taxRateBinding
        get() = binding?.belreRaLayout?.taxRateLayout

    val avalaraExemptionBinding
        get() = binding?.belreRaLayout?.exemptionReasonLayout

    val cylaRelBinding
        get() = binding?.belreRaLayout?.cylaRelLayout

    val gstInfoBinding
        get() = binding?.gstInfoLayout

    /**
     * Cleared and refilled each time the view is set up, so repeated setup on this instance keeps
     * one copy of each code.
     */
    val taxExemptionCodes = ArrayList<String>()

    override val shouldApplyBottomSheetInsetsInRoot: Boolean
        get() = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ContactTaxUpdateLayoutBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this the binding getters return null, and every use of them in this class is
        // null-checked.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no arguments bundle, every field keeps its current value.
        arguments?.let {
            isTaxable = it.getBoolean("is_taxable", false)
            taxId = it.getString("tax_id")
            taxExempt = it.getString("tax_exempt")
            cylaRel = it.getString("tax_authority")
            taxTreatment = it.getString("tax_treatment")
            taxRegistrationNumber = it.getString("tax_registration_no")
            avalaraUseCodeId = it.getString("avalara_use_code_id")
            avalaraExemptionNumber = it.getString("avalara_exemption_number")
            isAvalaraEnabled = it.getBoolean("is_avalara_enabled", false)
            isPostBrexit = it.getBoolean("is_post_brexit", false)
            isSalesTransaction = it.getBoolean("is_sales_transaction", true)
            isTaxAutomationSupported = it.getBoolean("is_tax_automation_supported", false)
        }

        databaseAccessor = DatabaseAccessor(mActivity.applicationContext)
        version = PreferenceUtil.getVersion(mActivity)

        // The title names the treatment kind for the version: VAT treatment for uk, eu, kenya and
        // southafrica, GST treatment for india, and a plain tax label for any version not listed.
        binding?.titleLayout?.titleText?.text = if (binding != null) {
            when (version) {
                Version.uk, Version.eu, Version.kenya, Version.southafrica -> getString(R.string.zb_vat_treatment)
                Version.india -> getString(R.string.gst_treatment)
                Version.uae, Version.saudiarabia, Version.bahrain, Version.mx, Version.oman -> getString(R.string.tax_treatment)
                Version.global_moss -> getString(R.string.zb_digital_service_tracking)
                else -> getString(R.string.tax)
            }
        } else null

        binding?.titleLayout?.saveButton?.text = getString(R.string.zb_banking_Update)
        binding?.permanentChangesCheckbox?.text = getString(
            R.string.zb_tax_preference_settings_permanent_changes,
            StringUtils.formatEntityName(if (isSalesTransaction) getString(R.string.customer) else getString(R.string.vendor_title))
        )
        taxRateBinding?.taxText?.text = CompanyUtil.getLabel(mActivity, getString(R.string.tax_rate))

        // Each listener is given this fragment, so it can reach the public fields and bindings
        // here.
        belreRaBinding?.belreRaGroup?.setOnCheckedChangeListener(TaxableCheckedChangeListener(this))
        binding?.titleLayout?.saveButton?.setOnClickListener(SaveClickListener(0, this))
        gstInfoBinding?.gstSettingsLink?.setOnClickListener(EwayBillSwitchClickListener(this, 0))

        // First pass: load the lists each version needs before any adapter is built from them.
        if (!isTaxAutomationSupported) {
            when (version) {
                Version.us, Version.canada, Version.australia -> {
                    if (!isAvalaraEnabled) {
                        taxes = databaseAccessor?.query("active_taxes", id = taxId) as? ArrayList<Tax>
                    }
                }
                Version.uk, Version.eu, Version.kenya, Version.southafrica, Version.india, Version.uae, Version.saudiarabia, Version.bahrain, Version.mx, Version.oman, Version.germany -> {
                    taxTreatments = databaseAccessor?.query("tax_treatments") as? ArrayList<TaxTreatments>
                    if (version == Version.uk && isPostBrexit) {
                        val organization = PreferenceUtil.getOrganization(mActivity)
                        if (PreferenceUtil.isNorthernIrelandEnabled(organization)) {
                            // For Northern Ireland, eu_vat_registered is kept and relabelled when
                            // it is the current treatment or EU VAT is enabled, and
                            // eu_vat_not_registered is kept only when it is the current treatment.
                            // Every other treatment is kept. For example, with EU VAT off and
                            // current treatment vat_registered, both EU entries are dropped.
                            val treatments = ArrayList<TaxTreatments>()
                            taxTreatments?.forEach {
                                when (it.value) {
                                    "eu_vat_registered" -> {
                                        if (taxTreatment == "eu_vat_registered" || (version == Version.uk && PreferenceUtil.isEuVatEnabled(PreferenceUtil.getOrganization(mActivity)))) {
                                            it.value_formatted = getString(R.string.zb_eu_vat_treatment_ni_name)
                                            treatments.add(it)
                                        }
                                    }
                                    "eu_vat_not_registered" -> {
                                        if (taxTreatment == "eu_vat_not_registered") {
                                            treatments.add(it)
                                        }
                                    }
                                    else -> treatments.add(it)
                                }
                            }
                            // Replacing the list here changes the indices that the spinner built
                            // in the second pass and selectVatTreatment use, so it must happen
                            // before that pass.
                            taxTreatments = treatments
                        }
                    }
                }
                else -> {}
            }
        }

        // Second pass: build the adapters from the lists loaded above.
        if (!isTaxAutomationSupported) {
            when (version) {
                Version.us, Version.canada, Version.australia -> {
                    if (isAvalaraEnabled) {
                        (databaseAccessor?.query("avalara_use_codes") as? ArrayList<AvalaraUseCode>)?.let { avalaraUseCodes ->
                            val adapter = ArrayAdapter(mActivity, R.layout.zf_spinner_dropdown_item, avalaraUseCodes.map { it.use_code }.toTypedArray())
                            binding?.avalaraUseCodeLayout?.avalaraUseCodes?.setAdapter(adapter)
                        }
                    } else {
                        taxes?.let {
                            // For example, three taxes give four entries: the prompt at 0, then
                            // each tax as its name with the formatted percentage in brackets at
                            // positions 1 to 3.
                            val array = arrayOfNulls<String>(it.size + 1)
                            array[0] = getString(R.string.select_a_choice, getString(R.string.tax))
                            it.forEachIndexed { i, tax ->
                                array[i + 1] = "${tax.tax_name} [${StringUtils.formatPercentage(tax.tax_percentage)}%]"
                            }
                            taxRateBinding?.taxSpinner?.adapter = ColoredSpinnerAdapter(mActivity, array)
                            taxRateBinding?.taxSpinner?.setSelection(0)
                        }

                        (databaseAccessor?.query("customer_tax_exemption") as? ArrayList<TaxExemption>)?.let { exemptions ->
                            taxExemptionCodes.clear()
                            // Exemptions with a null code are skipped, so dropdown positions need
                            // not match the query's order.
                            exemptions.forEach {
                                it.tax_exemption_code?.let { code -> taxExemptionCodes.add(code) }
                            }
                            val adapter = ArrayAdapter<String>(mActivity, R.layout.zf_spinner_dropdown_item, taxExemptionCodes)
                            avalaraExemptionBinding?.exemptionReasonInput?.setAdapter(adapter)
                        }

                        (databaseAccessor?.query("tax_authority") as? ArrayList<TaxAuthority>)?.let { taxAuthorities ->
                            val adapter = ArrayAdapter(mActivity, R.layout.zf_spinner_dropdown_item, taxAuthorities.map { it.tax_authority_name }.toTypedArray())
                            cylaRelBinding?.cylaRelInput?.setAdapter(adapter)
                        }
                    }
                }
                Version.uk, Version.eu, Version.mx, Version.germany -> {
                    // Copied to a local so the null check can smart-cast the mutable field.
                    val treatments = taxTreatments
                    binding?.taxTreatmentSpinner?.apply {
                        if (treatments != null) {
                            val items = arrayOfNulls<String>(treatments.size + 1)
                            items[0] = getString(R.string.select_a_choice, getString(R.string.zb_vat_treatment))
                            treatments.forEachIndexed { i, it ->
                                items[i + 1] = it.value_formatted
                            }
                            adapter = ColoredSpinnerAdapter(mActivity, items)
                            setSelection(0)
                        }
                    }
                }
                // These versions use the spinner inside the GST info layout. Its listener shows or
                // hides the registration number field and the checkbox.
                Version.kenya, Version.southafrica, Version.india -> {
                    populateGstTreatments()
                }
                // Gulf versions build the spinner from a filtered subset rather than the full
                // list.
                Version.uae, Version.saudiarabia, Version.bahrain, Version.oman -> {
                    populateFilteredTaxTreatments()
                }
                else -> {}
            }
        }

        // Third pass: show the sections for the version and select the current values. It relies
        // on the adapters set in the second pass.
        if (!isTaxAutomationSupported) {
            when (version) {
                Version.us, Version.canada, Version.australia -> {
                    if (isAvalaraEnabled) {
                        binding?.permanentChangesCheckbox?.visibility = View.GONE
                        binding?.avalaraUseCodeLayout?.exemptionLayout?.visibility = View.VISIBLE
                        if (!TextUtils.isEmpty(avalaraUseCodeId)) {
                            binding?.avalaraUseCodeLayout?.avalaraUseCodes?.setText(avalaraUseCodeId)
                        }
                        if (!TextUtils.isEmpty(avalaraExemptionNumber)) {
                            binding?.avalaraUseCodeLayout?.exemptionNumber?.setText(avalaraExemptionNumber)
                        }
                        // With Avalara enabled, only the use code and the exemption number are
                        // shown, and setup ends here.
                        return
                    }

                    binding?.taxTreatmentLayout?.visibility = View.GONE
                    belreRaBinding?.taxableLayout?.visibility = View.VISIBLE
                    if (isTaxable) {
                        belreRaBinding?.taxableButton?.isChecked = true
                        taxRateBinding?.taxRateContainer?.visibility = View.VISIBLE
                        avalaraExemptionBinding?.containerLayout?.visibility = View.GONE
                        val taxId = taxId
                        // If no taxes were loaded, nothing is selected and setup ends.
                        val taxes = taxes ?: return

                        // An empty taxId leaves the prompt selected. An id that is not found gives
                        // indexOfFirst -1 and so position 0. A match at index 2 selects position
                        // 3.
                        if (TextUtils.isEmpty(taxId)) {
                            taxRateBinding?.taxSpinner?.setSelection(0)
                        } else {
                            // The first spinner entry is the "select a choice" prompt
                            val index = taxes.indexOfFirst { it.tax_id == taxId }
                            taxRateBinding?.taxSpinner?.setSelection(index + 1)
                        }
                    } else {
                        belreRaBinding?.nonTaxableButton?.isChecked = true
                        taxRateBinding?.taxRateContainer?.visibility = View.GONE
                        avalaraExemptionBinding?.containerLayout?.visibility = View.VISIBLE
                        // The cylaRel container is shown only for us and canada; australia gets
                        // the exemption fields alone.
                        if (version == Version.us || version == Version.canada) {
                            cylaRelBinding?.cylaRelContainer?.visibility = View.VISIBLE
                        }
                        avalaraExemptionBinding?.exemptionReasonInput?.setText(taxExempt)
                        cylaRelBinding?.cylaRelInput?.setText(cylaRel)
                    }
                }
                Version.uk, Version.eu -> {
                    binding?.taxTreatmentLayout?.visibility = View.VISIBLE
                    belreRaBinding?.taxableLayout?.visibility = View.GONE
                    selectVatTreatment(taxTreatment)
                }
                Version.mx -> {
                    binding?.taxTreatmentLayout?.visibility = View.VISIBLE
                    belreRaBinding?.taxableLayout?.visibility = View.GONE
                    binding?.permanentChangesCheckbox?.visibility = View.GONE
                    selectVatTreatment(taxTreatment)
                }
                Version.germany -> {
                    binding?.taxTreatmentLayout?.visibility = View.VISIBLE
                    belreRaBinding?.taxableLayout?.visibility = View.GONE
                    selectVatTreatment(taxTreatment)
                    binding?.apply {
                        // For germany the checkbox is shown, checked and disabled, so the change
                        // is always marked permanent.
                        permanentChangesCheckbox.visibility = View.VISIBLE
                        permanentChangesCheckbox.isChecked = true
                        permanentChangesCheckbox.isEnabled = false
                    }
                }
                Version.kenya, Version.southafrica -> {
                    gstInfoBinding?.apply {
                        root.visibility = View.VISIBLE
                        treatmentLabel.text = getString(R.string.zb_vat_treatment)
                        vatNumberLabel.text = getString(R.string.zb_sett_vatnum)
                        vatNumberInput.setText(taxRegistrationNumber)
                    }
                    binding?.apply {
                        // For kenya and southafrica the checkbox is checked and cannot be changed.
                        // treatmentSelectedListener still decides whether it is visible.
                        permanentChangesCheckbox.isEnabled = false
                        permanentChangesCheckbox.isChecked = true
                    }
                    selectGstTreatment(taxTreatment)
                }
                Version.india -> {
                    gstInfoBinding?.apply {
                        root.visibility = View.VISIBLE
                        gstSettingsLink.visibility = View.VISIBLE
                        vatNumberInput.setText(taxRegistrationNumber)
                    }
                    selectGstTreatment(taxTreatment)
                }
                Version.uae, Version.saudiarabia, Version.bahrain, Version.oman -> {
                    binding?.apply {
                        taxTreatmentLayout.visibility = View.VISIBLE
                        permanentChangesCheckbox.visibility = View.GONE
                    }
                    // Goes through selectFilteredTreatment so the listener is detached while the
                    // initial selection is set.
                    selectFilteredTreatment(taxTreatment)
                }
                Version.global_moss -> {
                    binding?.apply {
                        trackDigitalServiceLayout.trackDigitalLayout.visibility = View.VISIBLE
                        // Checked exactly when the current treatment is eu_vat_not_registered.
                        trackDigitalServiceLayout.trackDigitalCheckbox.isChecked = taxTreatment == "eu_vat_not_registered"
                        permanentChangesCheckbox.visibility = View.GONE
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Builds the treatment spinner from the full taxTreatments list, with a prompt naming GST for
     * india and VAT otherwise. Does nothing when no treatments were loaded.
     */
    fun populateGstTreatments() {
        val treatments = taxTreatments ?: return
        val items = arrayOfNulls<String>(treatments.size + 1)
        items[0] = getString(R.string.select_a_choice, getString(if (version == Version.india) R.string.gst_treatment else R.string.zb_vat_treatment))
        treatments.forEachIndexed { i, it ->
            items[i + 1] = it.value_formatted
        }
        gstInfoBinding?.treatmentSpinner?.adapter = ColoredSpinnerAdapter(mActivity, items)
        gstInfoBinding?.treatmentSpinner?.setSelection(0)
        gstInfoBinding?.treatmentSpinner?.onItemSelectedListener = treatmentSelectedListener
    }

    /**
     * Positions map to taxTreatments minus one, matching populateGstTreatments. Position 0, the
     * prompt, hides both the registration number field and the permanent-changes checkbox.
     */
    val treatmentSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
            if (position == 0) {
                gstInfoBinding?.gstNumberLayout?.visibility = View.GONE
                binding?.permanentChangesCheckbox?.visibility = View.GONE
                return
            }

            // A position beyond the list gives null, which falls through to hiding the number
            // field and showing the checkbox.
            val treatment = taxTreatments?.getOrNull(position - 1)?.value
            if (treatment == "business_gst" || treatment == "business_registered_composition" || treatment == "business_sez" || treatment == "deemed_export" || treatment == "tax_deductor" || treatment == "sez_developer") {
                gstInfoBinding?.gstNumberLayout?.visibility = View.VISIBLE
            } else if (treatment == "vat_registered" && (version == Version.kenya || version == Version.southafrica)) {
                gstInfoBinding?.gstNumberLayout?.visibility = View.VISIBLE
            } else {
                gstInfoBinding?.gstNumberLayout?.visibility = View.GONE
            }

            // out_of_scope and non_gst_supply hide the checkbox except for kenya, and every other
            // choice shows it. For example, out_of_scope hides it for india but shows it for
            // kenya.
            if ((treatment == "out_of_scope" || treatment == "non_gst_supply") && version != Version.kenya) {
                binding?.permanentChangesCheckbox?.visibility = View.GONE
            } else {
                binding?.permanentChangesCheckbox?.visibility = View.VISIBLE
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>) {}
    }

    /**
     * Selects the stored value, or the prompt when the value is null, not found, or the list was
     * not loaded; the resulting -1 becomes position 0.
     */
    fun selectGstTreatment(taxTreatmentValue: String?) {
        val index = taxTreatments?.indexOfFirst { it.value == taxTreatmentValue } ?: -1
        gstInfoBinding?.treatmentSpinner?.setSelection(index + 1)
    }

    /**
     * Rebuilds filteredTaxTreatments from taxTreatments according to the group of the current
     * taxTreatment. It then refills the spinner, resets it to the prompt and attaches
     * filteredTreatmentSelectedListener.
     */
    fun populateFilteredTaxTreatments() {
        val treatments = taxTreatments
        // A new list is assigned before it is filled, so the listener and selectFilteredTreatment
        // read the same list that backs the spinner.
        val filteredTreatments = ArrayList<TaxTreatments>().also { filteredTaxTreatments = it }

        // The current treatment decides which group of treatments can be chosen next
        val filterKind = when (taxTreatment) {
            "vat_not_registered", "vat_registered", "dz_vat_not_registered", "dz_vat_registered" -> 1
            "gcc_vat_registered", "gcc_vat_not_registered" -> 2
            "out_of_scope", "non_gcc" -> 3
            else -> 0
        }

        // For example, current gcc_vat_registered gives kind 2, which drops vat_registered,
        // vat_not_registered and both dz_ values. Current non_gcc gives kind 3, which keeps only
        // vat_not_registered, non_gcc and out_of_scope. A null or unlisted treatment gives kind 0,
        // which keeps everything.
        if (filterKind == 0) {
            treatments?.forEach {
                filteredTreatments.add(it)
            }
        } else {
            treatments?.forEach {
                // A null value becomes empty, so it is kept under kinds 1 and 2 and dropped under
                // kind 3.
                val treatment = it.value ?: ""
                when (filterKind) {
                    1 -> {
                        if (treatment != "gcc_vat_not_registered" && treatment != "gcc_vat_registered") {
                            filteredTreatments.add(it)
                        }
                    }
                    2 -> {
                        if (treatment != "vat_registered" && treatment != "vat_not_registered" && treatment != "dz_vat_registered" && treatment != "dz_vat_not_registered") {
                            filteredTreatments.add(it)
                        }
                    }
                    3 -> {
                        if (treatment == "vat_not_registered" || treatment == "non_gcc" || treatment == "out_of_scope") {
                            filteredTreatments.add(it)
                        }
                    }
                }
            }
        }
        filteredTreatments.let {
            val items = arrayOfNulls<String>(it.size + 1)
            items[0] = getString(R.string.select_a_choice, getString(R.string.tax_treatment))
            it.forEachIndexed { i, treatment ->
                items[i + 1] = treatment.value_formatted
            }
            binding?.taxTreatmentSpinner?.adapter = ColoredSpinnerAdapter(mActivity, items)
            // Resets the selection to the prompt. Callers that want the current treatment shown
            // call selectFilteredTreatment afterwards, as the listener below does.
            binding?.taxTreatmentSpinner?.setSelection(0)
            binding?.taxTreatmentSpinner?.onItemSelectedListener = filteredTreatmentSelectedListener
        }
    }

    /**
     * Used by the uk, eu, mx and germany layouts. It indexes the full taxTreatments list, and -1
     * for no match selects the prompt.
     */
    fun selectVatTreatment(taxTreatmentValue: String?) {
        val index = taxTreatments?.indexOfFirst { it.value == taxTreatmentValue } ?: -1
        binding?.taxTreatmentSpinner?.setSelection(index + 1)
    }

    /**
     * Choosing a treatment regroups the list: taxTreatment is updated, the filtered list and
     * spinner are rebuilt, and the choice is selected again in the new list. Picking the prompt
     * leaves taxTreatment unchanged.
     */
    val filteredTreatmentSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
            if (position > 0) {
                taxTreatment = filteredTaxTreatments?.getOrNull(position - 1)?.value
                populateFilteredTaxTreatments()
                selectFilteredTreatment(taxTreatment)
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>) {}
    }

    fun selectFilteredTreatment(taxTreatmentValue: String?) {
        // Detached first so that this programmatic selection does not reach
        // filteredTreatmentSelectedListener, which would rebuild the list and select again.
        binding?.taxTreatmentSpinner?.onItemSelectedListener = null
        val index = filteredTaxTreatments?.indexOfFirst { it.value == taxTreatmentValue }
        // A null list gives null and a missing value gives -1; both end at position 0. The
        // selection is set without animation.
        binding?.taxTreatmentSpinner?.setSelection((index?.plus(1) ?: 0), false)
        // Reattach the listener only after the programmatic selection has been applied
        binding?.taxTreatmentSpinner?.post {
            binding?.taxTreatmentSpinner?.onItemSelectedListener = filteredTreatmentSelectedListener
        }
        // For oman, the registration number field follows the taxTreatment field, which both
        // callers pass in as the argument. It is shown and filled with taxRegistrationNumber for
        // vat_registered and gcc_vat_registered.
        if (version == Version.oman) {
            val isVatRegistration = taxTreatment == "vat_registered" || taxTreatment == "gcc_vat_registered"
            binding?.taxRegNumberLayout?.visibility = if (isVatRegistration) View.VISIBLE else View.GONE
            if (isVatRegistration) binding?.taxRegNumberValue?.setText(taxRegistrationNumber)
        }
    }
}
