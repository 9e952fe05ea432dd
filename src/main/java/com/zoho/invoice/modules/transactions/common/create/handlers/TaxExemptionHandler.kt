/*
 * Holds the tax-or-exemption choice of one transaction form and fills it from the form's views.
 * updateExemptionState reads either the exemption reason and number, or the tax picked on the
 * spinner, looked up in availableTaxes. availableTaxes loads the active taxes once and, for India,
 * narrows them by taxSpecification. isExemptionApplicable, driven by version and
 * supportsExemption, decides both whether taxes load and whether the reason becomes an empty
 * string or null. taxExemptionBinding must be set before either derived binding is first read.
 */
package com.zoho.invoice.modules.transactions.common.create.handlers

import android.content.Context
import android.os.Bundle
import com.zoho.finance.util.Version
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.database.CommonDatabaseAccessor
import com.zoho.invoice.modules.taxes.model.Tax
import com.zoho.invoice.modules.taxes.model.TaxExemption
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment
import app.databinding.ExemptionReasonBinding
import app.databinding.ItemFormBinding
import databinding.TaxSpinnerBinding
import database.DatabaseAccessor

class TaxExemptionHandler(
    context: BaseActivity, bundle: Bundle
) {
    val context: Context = context

    var taxes: ArrayList<Tax>? = null

    var version: Version? = null

    var isEdit: Boolean = false
    var savedExemption: String? = null
    var taxSpecification: String? = null

    // Selected tax details
    var taxId: String? = null
    var taxLabel: String? = null
    var exemptionReason: String? = null
    var exemptionNumber: String? = null
    var exemptionCode: String? = null

    var supportsExemption = false
    var taxExemptionBinding: ItemFormBinding? = null
    var listener: BaseTransactionsFragment.TaxDetailsListener? = null

    /**
     * Each lazy binds once, to whatever root it finds on first read; if it is read while
     * taxExemptionBinding is still null, it keeps null for good.
     */
    val exemptionLayoutLazy = lazy { taxExemptionBinding?.root?.let { ExemptionReasonBinding.bind(it) } }
    val taxSpinnerLazy = lazy { taxExemptionBinding?.root?.let { TaxSpinnerBinding.bind(it) } }

    /**
     * Subtracted from the spinner position to get an index into availableTaxes: with 1, position 0
     * gives index -1, for which getOrNull returns no tax.
     */
    var itemOffset = 1 // spinner index offset

    val spinnerListener = TaxExemptionSpinnerListener(this)

    val exemptionBinding: ExemptionReasonBinding?
        get() = exemptionLayoutLazy.value

    val taxSpinnerBinding: TaxSpinnerBinding?
        get() = taxSpinnerLazy.value

    // Returns list of tax exemption codes
    val exemptionCodes: ArrayList<String>
        get() {
            // The table is queried again on every read; a failed cast leaves an empty list, and a
            // null code is added as an empty string.
            val accessor = DatabaseAccessor(context.applicationContext)
            @Suppress("UNCHECKED_CAST")
            val entityList = CommonDatabaseAccessor.getDataList(
                accessor, "item_tax_exemption",
                null, null, null, null, null, null
            ) as? ArrayList<TaxExemption>
            return ArrayList<String>().apply {
                entityList?.forEach { item ->
                    add(item.tax_exemption_code.orEmpty())
                }
            }
        }

    val availableTaxes: ArrayList<Tax>?
        get() {
            // Taxes load only while taxes is null, and only when exemption is not applicable or
            // the record is being edited; otherwise the cached value, which may still be null, is
            // returned.
            if (taxes == null && (!isExemptionApplicable() || isEdit)) {
                val accessor = DatabaseAccessor(context.applicationContext)

                @Suppress("UNCHECKED_CAST")
                val allTaxes = CommonDatabaseAccessor.getDataList(
                    accessor, "active_taxes", null, null, null, null, null, null
                ) as? ArrayList<Tax>
                val isMatchingGroup = taxSpecification == "intra"

                // For India, the intra specification keeps only tax groups of that specification,
                // while any other specification keeps every tax of it; both also keep taxes whose
                // specification is "nil". For other versions all active taxes are kept.
                taxes = if (version == Version.india) {
                    if (isMatchingGroup) {
                        allTaxes?.filterTo(ArrayList()) { item ->
                            (item.tax_specification == taxSpecification && item.tax_type == "tax_group") ||
                                item.tax_specification == "nil"
                        }
                    } else {
                        allTaxes?.filterTo(ArrayList()) { item ->
                            item.tax_specification == taxSpecification || item.tax_specification == "nil"
                        }
                    }
                } else allTaxes
            }
            return taxes
        }

    fun updateExemptionState(exempt: Boolean) {
        if (exempt) {
            // When exempt, the tax id and label become empty strings rather than null, and the
            // reason is read from the exemption layout.
            taxId = ""
            taxLabel = ""
            exemptionReason = exemptionBinding?.exemptionReasonInput?.text?.toString()
            // The number is read from the same quantity input in both branches.
            exemptionNumber = taxExemptionBinding?.quantityInput?.text?.toString()
        } else {
            val availableTaxes = availableTaxes
            val tax: Tax? = availableTaxes?.getOrNull(
                (taxSpinnerBinding?.taxSpinner?.selectedItemPosition ?: 0) - itemOffset
            )
            taxId = tax?.tax_id
            // The label has the form "name (percentage%)". With no tax, the label is null.
            taxLabel = tax?.let { "${it.tax_name} (${it.tax_percentage}%)" }
            exemptionReason = if (isExemptionApplicable()) "" else null
            exemptionNumber = taxExemptionBinding?.quantityInput?.text?.toString()
        }
    }

    // Returns true if exemption is allowed for the current version
    fun isExemptionApplicable(): Boolean {
        // India and Australia allow exemption outright; the US, Canada and Singapore allow it only
        // with supportsExemption set; any other version, or null, never does.
        return version == Version.india || version == Version.australia || (supportsExemption && version in listOf(Version.us, Version.canada, Version.singapore))
    }
}
