/*
 * A bottom sheet for adding or editing a retainer line item's description, amount and, when
 * retainer tax is enabled, its tax. Everything comes from the fragment arguments in onViewCreated:
 * the existing line item, the add or edit mode, the default tax id and the tax treatment. The tax
 * list is loaded once through getTaxes and cached in taxes. Position 0 of the tax spinner is a
 * "select" placeholder, and each real tax sits one position after its index in that list. The save
 * button is handed to a FragmentClickListener of type 1.
 */
package com.zoho.invoice.modules.transactions.common.create.lineItem

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zoho.finance.util.Version
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.invoice.database.CommonDatabaseAccessor
import com.zoho.invoice.model.items.LineItem
import com.zoho.invoice.modules.contact.details.FragmentClickListener
import com.zoho.invoice.modules.taxes.model.Tax
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils
import com.zoho.zsm.R
import database.DatabaseAccessor
import databinding.AddRetainerDescriptionLayoutBinding
import dialog.BundleKeys
import adapters.ColoredSpinnerAdapter
import util.FeatureAccess
import java.util.ArrayList

class RetainerDescriptionFragment : BaseBottomSheetFragment() {
    var binding: AddRetainerDescriptionLayoutBinding? = null
    var lineItem: LineItem? = null
    /**
     * Defaults to add mode and is replaced by the "add_new_line_item" argument. A missing argument
     * or missing bundle keeps the value true.
     */
    var addNewLineItem = true
    private var taxes: ArrayList<Tax>? = null
    /**
     * Read once in onViewCreated. It decides whether the tax row is shown and whether the tax
     * spinner is filled.
     */
    var taxEnabled: Boolean = false
    private var version: Version? = null
    private var defaultTaxId: String? = null
    private var taxTreatment: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = AddRetainerDescriptionLayoutBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is cleared here so the fragment does not keep the destroyed view hierarchy.
        // Code that runs after this must go through the null-safe calls.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lineItem = arguments?.getSerializable(BundleKeys.LINE_ITEM) as? LineItem
        addNewLineItem = arguments?.getBoolean("add_new_line_item", true) ?: true
        defaultTaxId = arguments?.getString("default_tax_id")
        taxTreatment = arguments?.getString("transaction_tax_treatment")
        version = PreferenceUtil.getVersion(mActivity)
        taxEnabled = FeatureAccess.isRetainerTaxEnabled(PreferenceUtil.getBelreRa(mActivity))
        binding?.run {
            // The title reads "add" or "edit" depending on addNewLineItem, not on whether a line
            // item was passed.
            titleLayout.titleText.text = getString(
                if (addNewLineItem) R.string.zohoinvoice_android_retainer_invoice_add_description
                else R.string.zohoinvoice_android_retainer_invoice_edit_description
            )
        }
        binding?.taxLayout?.visibility = if (taxEnabled) View.VISIBLE else View.GONE
        // For the UK and Germany versions the tax label reads VAT, and the placeholder text below
        // follows the same rule.
        if(version == Version.uk || version == Version.germany) binding?.taxText?.text = getString(R.string.vat)
        binding?.titleLayout?.saveButton?.setOnClickListener(FragmentClickListener(1, this))
        if (taxEnabled) {
            // This first call fills the cache. The later getTaxes(null) calls inside the loop
            // return the same cached list.
            getTaxes(lineItem?.tax_id)?.let { taxes ->
                val customTaxesNameArray = ArrayList<String>(taxes.size + 1)
                if(version == Version.uk || version == Version.germany) customTaxesNameArray.add(getString(R.string.select_a_choice, getString(R.string.vat)))
                else  customTaxesNameArray.add(getString(R.string.select_a_choice, getString(R.string.tax)))
                // selection starts at the placeholder. Each matching tax overwrites it, so the
                // last match wins.
                var selection = 0
                taxes.forEachIndexed { index, tax ->
                    customTaxesNameArray.add(tax.tax_name + " [" + StringUtils.formatNumber(tax.tax_percentage) + "%]")
                    // A new line item picks its default from the tax treatment (Germany only) or
                    // from defaultTaxId. An existing line item selects its own tax_id.
                    if (lineItem == null) {
                        if(taxTreatment != null && version == Version.germany){
                            // These treatments preselect the "Zero Rate" tax
                            when(taxTreatment){
                                "eu_vat_registered" -> {
                                    if (tax.tax_id == getTaxes(null)?.find { it -> it.tax_name == "Zero Rate" }?.tax_id) {
                                        // The tax named "Zero Rate" is looked up in the cached
                                        // list, so a tax at index 2 gives selection 3. This is the
                                        // spinner position after the placeholder.
                                        selection = index + 1
                                    }
                                }
                                "eu_vat_not_registered" -> {
                                    // Position 1 is the first tax in the list, whatever its name.
                                    selection = 1
                                }
                                "home_country" -> {
                                    selection = 1
                                }
                                "overseas" -> {
                                    if (tax.tax_id == getTaxes(null)?.find { it -> it.tax_name == "Zero Rate" }?.tax_id) {
                                        selection = index + 1
                                    }
                                }
                            }
                        } else{
                            if (tax.tax_id == defaultTaxId) {
                                selection = index + 1
                            }
                        }
                    } else if (tax.tax_id == lineItem?.tax_id) {
                        selection = index + 1
                    }
                }
                binding?.taxSpinner?.adapter = ColoredSpinnerAdapter(
                    mActivity,
                    customTaxesNameArray
                )
                binding?.taxSpinner?.setSelection(selection)
            }
        }
        if (lineItem == null)
            // This runs after the tax selection, so the null check above still saw the state as
            // passed in the arguments. For an existing item, description and rate are copied into
            // the fields.
            lineItem = LineItem()
        else {
            binding?.description?.setText(lineItem!!.description)
            binding?.amount?.setText(lineItem?.rate?.toString())
        }
    }

    /**
     * The tax list is loaded from the "active_taxes" entity list only while taxes is null. Later
     * calls return the cached list whatever taxId they get, and a result that is not an
     * ArrayList<Tax> leaves the cache null.
     */
    fun getTaxes(taxId: String?): ArrayList<Tax>? {
        if (taxes == null) {
            val applicationContext = mActivity.applicationContext
            val list = CommonDatabaseAccessor.getEntityList(DatabaseAccessor(applicationContext), "active_taxes", entityId = taxId)
            taxes = list as? ArrayList<Tax>
        }
        return taxes
    }

    override val shouldApplyBottomSheetInsetsInRoot: Boolean get() {
        return false
    }
}
