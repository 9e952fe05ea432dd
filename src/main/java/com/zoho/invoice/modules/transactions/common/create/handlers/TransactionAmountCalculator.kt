/*
 * Computes the money figures of a transaction-editing screen (line discounts, per-tax amounts, TDS
 * and TCS withholding, entity discount, shipping, adjustment, rounding and the grand total) and
 * writes them into the bound summary views. Tax, tax-group, TDS and TCS lists are loaded lazily
 * through the fragment's presenter and cached in fields. Results build up in shared mutable state:
 * per-item calls such as calculateItemTax and calculateItemTds add into taxesById and
 * tdsTaxSummary, and calculateTotals builds total from subtotal. updateSummaryViews then renders
 * those maps, applies the final rounding and refreshes the early-payment figures from the rounded
 * total. Because the maps only ever add, resetAmounts has to run between passes, or each pass adds
 * on top of the previous one.
 */
package com.zoho.invoice.modules.transactions.common.create.handlers

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.collection.ArrayMap
import bindings.FragmentBinding
import app.databinding.IndirectTdsBinding
import app.databinding.LineItemsBinding
import app.databinding.TaxListItemBinding
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.util.CompanyUtil
import com.zoho.finance.util.Version
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.model.items.LineItem
import com.zoho.invoice.modules.taxes.model.Tax
import com.zoho.invoice.modules.taxes.model.TaxGroupDetails
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment
import com.zoho.invoice.util.DecimalUtil
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils
import com.zoho.zsm.R
import dialog.BundleKeys
import models.RateOption
import okhttp3.internal.toNonNegativeInt
import app.tax.TaxRegistrationUtils
import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Holds the running totals for one transaction form. mContext is kept as a plain Context for
 * string, preference and inflater lookups. The binding may be null, and every view write is
 * null-guarded, so the arithmetic still runs without a layout.
 */
class TransactionAmountCalculator(mContext: BaseActivity, val binding: FragmentBinding?) {
    val context: Context = mContext
    var fragment: BaseTransactionsFragment? = null
    /**
     * Cache filled on first use by getTaxList. It stays null, and the lookup is retried, while the
     * presenter returns null.
     */
    private var taxList: ArrayList<Tax>? = null
    /**
     * Filled on first lookup of a "tds_taxes" rate in getTaxPercent, then reused.
     */
    var tdsTaxList: ArrayList<Tax>? = null
    var tcsTaxList: ArrayList<Tax>? = null
    /**
     * Group membership rows, loaded once by getTaxesForGroup. Each row links a group id to one
     * member tax id.
     */
    var taxGroups: ArrayList<TaxGroupDetails>? = null
    /**
     * Chooses between the before-discount and after-discount tax paths. It also decides which
     * summary section the tax rows go to.
     */
    var discountAfterTax: Boolean = false
    /**
     * Compared against "item_level", "entity_level", "multi_discount" and "no_discount". Null or
     * empty counts as none of these in recalculateTotal.
     */
    var discountType: String? = null
    /**
     * TDS rate options. getTdsEntries reloads them whenever this is null or empty.
     */
    private var tdsEntries: ArrayList<RateOption>? = null

    var subtotal: BigDecimal = BigDecimal.ZERO
    /**
     * One entry per tax id. Its tax_amount is the sum of every amount passed to addTaxSummary for
     * that id.
     */
    var taxesById: ArrayMap<String?, Tax> = ArrayMap()
    var total: BigDecimal = BigDecimal.ZERO
    var discountAmount: BigDecimal = BigDecimal.ZERO
    var totalTaxAmount: BigDecimal = BigDecimal.ZERO
    var tdsTaxTotal: BigDecimal = BigDecimal.ZERO
    var tcsTaxTotal: BigDecimal = BigDecimal.ZERO
    /**
     * The scale used for every rounded amount and for the text shown in the views.
     */
    var decimalPlaces: Int = PreferenceUtil.getDecimalPlaces(mContext)
    /**
     * When true, line amounts are treated as tax-exclusive and taxes are added on top. When false,
     * tax is extracted from amounts that already include it.
     */
    var isItemWiseTax: Boolean = true
    var lineItems: ArrayList<LineItem> = ArrayList()
    /**
     * Resolved only on first access, so a null binding yields null and the view updates are
     * skipped.
     */
    val mainBinding: LineItemsBinding? by lazy { binding?.lineItemsLayout }
    val tdsBinding: IndirectTdsBinding? by lazy { binding?.indirectTdsLayout }
    var shippingCharge: BigDecimal = BigDecimal.ZERO
    var adjustmentAmount: BigDecimal = BigDecimal.ZERO
    /**
     * One entry per TDS tax id with its accumulated withheld amount, filled by addTdsTax and shown
     * as negative rows.
     */
    var tdsTaxSummary: ArrayMap<String?, RateOption> = ArrayMap()
    /**
     * Subtracted from total instead of tdsTaxTotal when the fragment reports transaction-level
     * TDS.
     */
    var discountTax: BigDecimal = BigDecimal.ZERO
    /**
     * Subtracted from total in calculateTotals and shown in the indirect TDS section.
     */
    var indirectTdsTotal: BigDecimal = BigDecimal.ZERO

    companion object {
        // Sums the line item amounts above the given position, up to the previous subtotal row
        @JvmStatic
        fun sumItemsAboveSubtotal(index: Int, lineItems: ArrayList<LineItem>): BigDecimal {
            var sum = BigDecimal.ZERO
            // Walks upward so that each subtotal row covers only its own section. For example,
            // with rows [A=10, B=5, subtotal, C=3] and index 4, the walk adds C and then stops at
            // the subtotal, giving 3. Header rows and rows with a null amount add nothing.
            for (i in (index - 1) downTo 0) {
                if (lineItems[i].isSubtotal) break

                lineItems[i].amount?.let {
                    if (lineItems[i].isItemHeader.not()) {
                        sum += lineItems[i].amount ?: BigDecimal.ZERO
                    }
                }

            }
            return sum
        }
    }

    /**
     * Adds one item's withheld amount to tdsTaxSummary. With item-wise tax it is the TDS percent
     * of the amount used for tax (1000 at 2% gives 20). Otherwise getItemTaxAmount removes the
     * share that falls on the embedded tax. A NumberFormatException is reported as a non-fatal and
     * the item then adds nothing.
     */
    fun calculateItemTds(item: LineItem, relatedTaxId: String?) {
        try {
            // A null or invalid related id falls back to the item's own TDS tax id.
            val taxId = if (relatedTaxId == null || !StringUtils.isValidString(relatedTaxId)) item.tds_tax_id else relatedTaxId
            val pct = getTdsPercent(taxId)
            val tdsAmt = if (isItemWiseTax) {
                getAmountForTax(item.amount).multiply(pct).divide(BigDecimal(100))
            } else {
                getItemTaxAmount(item, pct)
            }
            addTdsTax(taxId, tdsAmt)
        } catch (e: NumberFormatException) {
            val appDelegate = BaseAppDelegate.instance
            if (appDelegate != null && appDelegate.diagnosticsPermitted) AppticsNonFatals.recordException(e, null)
        }
    }

    /**
     * Splits one item's tax id into its member taxes and adds each member's amount to taxesById
     * through addTaxSummary. The first branch handles discounts that apply before tax (or
     * item-level discounts). The second branch taxes the entity-discounted amount, and also takes
     * label-price items.
     */
    fun calculateItemTax(item: LineItem) {
        try {
            var lineAmt = item.amount ?: BigDecimal.ZERO
            var itemTaxTotal = BigDecimal.ZERO
            val taxes = getTaxesForGroup(item.tax_id)

            // Label-price items always go to the second branch, because their tax comes from
            // labelRate and not from the line amount.
            if (!isTaxOnLabelPrice(item) && (discountType == "item_level" || !discountAfterTax)) {
                var cumulativeRate = BigDecimal.ZERO

                for (tax in taxes) {

                    val calculatedTaxAmount: BigDecimal

                    if (isItemWiseTax) {
                        // Compound taxes sort last (see getTaxesForGroup), so itemTaxTotal already
                        // holds the other members. For example, 100 with 5% and compound 2% gives
                        // 5, then 2% of 105 = 2.1, for 7.1 in all.
                        lineAmt = if ("compound_tax" == tax.tax_type) {
                            lineAmt.add(itemTaxTotal)
                        } else {
                            // A plain tax is charged on the original amount, never on the running
                            // base.
                            item.amount ?: BigDecimal.ZERO
                        }
                        calculatedTaxAmount = roundTaxAmount(calculateTax(lineAmt, StringUtils.getBigDecimal(tax.tax_percentage), true))
                    } else {
                        // For tax-inclusive amounts, the tax inside the amount at the group rate
                        // is shared among members by rate. For example, a group of 10% (6% + 4%)
                        // on 110 embeds 10, split into 6 and 4.
                        val totalTaxRate = getTaxPercent(item.tax_id, "taxes")
                        var currentRate = tax.tax_percentage?.let { BigDecimal(it.toString()) }
                        // A compound tax takes the part of the group rate not covered by the other taxes
                        if (tax.tax_type == "compound_tax") {
                            // The compound member's rate becomes the group rate minus the plain
                            // rates that came before it. For example, a group of 7.1 with 5% gives
                            // the compound member 7.1 − 5 = 2.1.
                            val prevCompoundRate = totalTaxRate.subtract(cumulativeRate.add(currentRate))
                            currentRate = currentRate?.add(prevCompoundRate)
                        } else {
                            cumulativeRate = cumulativeRate.add(currentRate)
                        }
                        val taxOnAmount = calculateTax(lineAmt, totalTaxRate, false)
                        // A zero group rate would divide by zero, so the share is taken as zero.
                        calculatedTaxAmount = if (totalTaxRate.compareTo(BigDecimal.ZERO) != 0) {
                            roundTaxAmount(taxOnAmount.multiply(currentRate).divide(totalTaxRate, decimalPlaces, RoundingMode.HALF_UP))
                        } else {
                            BigDecimal.ZERO
                        }
                    }

                    itemTaxTotal = itemTaxTotal.add(calculatedTaxAmount)
                    addTaxSummary(tax.tax_id, tax.tax_name, calculatedTaxAmount)
                }

            } else {
                // Discount after tax
                var afterDiscount = getAmountAfterDiscount(lineAmt)
                var cumulativeRate = BigDecimal.ZERO

                for (tax in taxes) {
                    val calculatedTaxAmount: BigDecimal
                    // Item-wise, non-label items add percentages on top of the discounted amount,
                    // the same way as the first branch. All other items take the
                    // share-of-group-rate route.
                    if (isItemWiseTax && !isTaxOnLabelPrice(item)) {
                        if (tax.tax_type == "compound_tax") {
                            afterDiscount = afterDiscount.add(itemTaxTotal)
                        }
                        calculatedTaxAmount = roundTaxAmount(calculateTax(afterDiscount, StringUtils.getBigDecimal(tax.tax_percentage), true))
                    } else {
                        val totalTaxRate = getTaxPercent(item.tax_id, "taxes")
                        var currentRate = tax.tax_percentage?.let { BigDecimal(it.toString()) }
                        if (tax.tax_type == "compound_tax") {
                            val prevCompoundRate = totalTaxRate.subtract(cumulativeRate.add(currentRate))
                            currentRate = currentRate?.add(prevCompoundRate)
                        } else {
                            cumulativeRate = cumulativeRate.add(currentRate)
                        }
                        // Label-price items have their tax extracted from the parsed label rate
                        // rather than from the discounted amount.
                        val taxableAmount = if (isTaxOnLabelPrice(item)) {
                            StringUtils.parseBigDecimal(item.labelRate)
                        } else {
                            afterDiscount
                        }
                        val taxOnAmount = calculateTax(taxableAmount, totalTaxRate, false)
                        calculatedTaxAmount = if (totalTaxRate.compareTo(BigDecimal.ZERO) != 0) {
                            roundTaxAmount(taxOnAmount.multiply(currentRate).divide(totalTaxRate, decimalPlaces, RoundingMode.HALF_UP))
                        } else {
                            BigDecimal.ZERO
                        }
                    }

                    itemTaxTotal = itemTaxTotal.add(calculatedTaxAmount)
                    addTaxSummary(tax.tax_id, tax.tax_name, calculatedTaxAmount)
                }
            }
        } catch (e: NumberFormatException) {
            val appDelegate = BaseAppDelegate.instance
            if (appDelegate != null && appDelegate.diagnosticsPermitted) AppticsNonFatals.recordException(e, null)
        }
    }

    /**
     * Returns the amount that taxes and TDS are computed on. Only an entity-level or multi
     * discount applied after tax reduces it, through getAmountAfterDiscount. Otherwise the raw
     * amount is returned, with null read as zero.
     */
    fun getAmountForTax(decimal: BigDecimal?): BigDecimal {
        if (discountType != "item_level" && discountAfterTax) {
            return getAmountAfterDiscount(decimal)
        }
        return decimal ?: BigDecimal.ZERO
    }

    /**
     * Computes TDS on a tax-inclusive line without the tax part. It starts with TDS on the whole
     * amount, then subtracts TDS on each embedded tax component. For example, 118 with a single
     * 18% tax and 1% TDS: 1.18 − 1% of 18 = 1.00, the same as 1% of the 100 base.
     */
    fun getItemTaxAmount(item: LineItem, tdsPct: BigDecimal): BigDecimal {
        val taxType = getTaxType(item.tax_id)
        var tdsAmount: BigDecimal? = getAmountForTax(item.amount).multiply(tdsPct).divide(BigDecimal(100))

        val taxPct = getTaxPercent(item.tax_id, "taxes")
        val fullAmount = calculateTax(getAmountForTax(item.amount), taxPct, false)

        // Any type other than "tax" or "compound_tax" is treated as a group, and so is a null type
        // for an unknown id. A group with no members returns the starting figure unchanged.
        if (taxType != "tax" && taxType != "compound_tax") {
            // Group taxes
            val taxes = getTaxesForGroup(item.tax_id)
            var compoundRate = BigDecimal.ZERO
            for (tax in taxes) {
                var rate = getTaxPercent(tax.tax_id, "taxes")

                if (tax.tax_type == "compound_tax") {
                    // Same rate derivation as in calculateItemTax: a compound member gets the
                    // group rate left over after the plain members.
                    val extra = taxPct.subtract(compoundRate.add(rate))
                    rate = rate.add(extra)
                } else {
                    compoundRate = compoundRate.add(rate)
                }

                // compute tax component
                val component = if (taxPct.compareTo(BigDecimal.ZERO) != 0) {
                    // This member's part of the embedded tax is its rate over the group rate. It
                    // is scaled to decimalPlaces before the TDS share is taken.
                    fullAmount.multiply(rate).divide(taxPct, decimalPlaces, RoundingMode.HALF_UP)
                } else {
                    BigDecimal.ZERO
                }

                // subtract TDS portion
                val partTds = roundTaxAmount(component).multiply(tdsPct).divide(BigDecimal(100))
                tdsAmount = tdsAmount?.subtract(partTds) ?: BigDecimal.ZERO
            }
            return tdsAmount ?: BigDecimal.ZERO
        }

        // Single tax: TDS on the tax-exclusive amount
        val component = if (taxPct.compareTo(BigDecimal.ZERO) != 0) {
            // For a single tax the component is the whole embedded tax, rescaled to decimalPlaces.
            fullAmount.multiply(taxPct).divide(taxPct, decimalPlaces, RoundingMode.HALF_UP)
        } else {
            BigDecimal.ZERO
        }
        val tdsOnTax = roundTaxAmount(component).multiply(tdsPct).divide(BigDecimal(100))
        return tdsAmount?.subtract(tdsOnTax) ?: BigDecimal.ZERO
    }

    /**
     * Returns null when the id is not in the tax list.
     */
    fun getTaxType(taxId: String?): String? {
        return getTaxList()?.firstOrNull { it.tax_id == taxId }?.tax_type
    }

    fun getTaxList(): ArrayList<Tax>? {
        if (taxList == null)
            // Loaded through the presenter with a null argument and kept for later calls.
            taxList = fragment?.presenter?.getTaxes(null)
        return taxList
    }

    /**
     * Strips tax from the discounted line amount after removing its non-taxable part. For example,
     * 236 at 18% gives 23600 / 118 = 200.00. A rate of −100 would make the divisor zero, and the
     * result is then zero.
     */
    fun getAmountExcludingTax(lineItem: LineItem): BigDecimal {
        val amount = calculateLineItemDiscount(lineItem).subtract(StringUtils.getBigDecimal(lineItem.nonTaxableAmount))
        val scaledAmount = amount.multiply(BigDecimal(100))
        val divisor = BigDecimal(100).add(StringUtils.getBigDecimal(lineItem.tax_percentage))
        if (divisor.compareTo(BigDecimal.ZERO) == 0) {
            return BigDecimal.ZERO
        }
        return scaledAmount.divide(divisor, decimalPlaces, RoundingMode.HALF_UP)
    }

    fun getTdsPercent(taxId: String?): BigDecimal {
        // Looks up the percentage of the TDS entry whose taxId matches. The raw value is converted
        // by StringUtils.getBigDecimal.
        return StringUtils.getBigDecimal(getTdsEntries()?.firstOrNull { it.taxId == taxId }?.taxPercentage)
    }

    /**
     * Adds an amount to the TDS summary under its id. An existing entry is replaced by a new
     * RateOption holding the summed amount, with the percentage read again from the entries.
     */
    fun addTdsTax(id: String?, amount: BigDecimal) {
        // Find the tax name using helper
        var taxName: String? = ""
        if (!StringUtils.isValidString("")) {
            taxName = getTdsEntries()?.firstOrNull { it.taxId == id }?.taxName
        }

        // Now accumulate/update summary
        if (tdsTaxSummary.containsKey(id)) {
            val existingAmount = tdsTaxSummary[id]?.amount
            val summaryObj = RateOption().apply {
                this.taxName = taxName
                this.amount = amount.add(existingAmount)
                updateTaxPercentage(getTdsPercent(id).toDouble())
            }
            tdsTaxSummary[id] = summaryObj
            return
        }
        val summaryObj = RateOption().apply {
            this.taxName = taxName
            this.amount = amount
            updateTaxPercentage(getTdsPercent(id).toDouble())
        }
        tdsTaxSummary[id] = summaryObj
    }

    /**
     * Entries come from the presenter's shared listItems cache, so the database query runs only
     * while that cache is null. The local cache is then refreshed on every call until it holds at
     * least one entry.
     */
    fun getTdsEntries(): ArrayList<RateOption>? {
        val entries = tdsEntries
        if (entries == null || entries.size == 0) {
            val fragment = fragment
            var list: ArrayList<RateOption>? = null
            if (fragment != null) {
                val presenter = fragment.presenter
                if (presenter.listItems == null) {
                    // Deleted TDS taxes stay selectable while editing
                    val (selection, selectionArgs) = if (!presenter.isEditMode) {
                        Pair("companyID=? AND is_deleted!=?", arrayOf(CompanyUtil.getCompanyId(), "1"))
                    } else {
                        Pair("companyID=?", arrayOf(CompanyUtil.getCompanyId()))
                    }
                    // Both filters are scoped to the current company id.
                    presenter.listItems = presenter.getMDataBaseAccessor().getList("tds_taxes_autocomplete", selection, selectionArgs)
                }
                list = presenter.listItems
            }
            tdsEntries = list
        }
        return tdsEntries
    }

    /**
     * Collects the taxes whose ids belong to the given group, in the order of the group rows.
     * Member ids missing from the tax list are dropped. An id with no matching group rows yields
     * an empty list.
     */
    fun getTaxesForGroup(taxGroupId: String?): ArrayList<Tax> {
        val taxes = ArrayList<Tax>()
        val allTaxes = getTaxList()

        // Load tax group details once
        if (taxGroups == null) {
            taxGroups = fragment?.presenter?.getMDataBaseAccessor()?.getList("tax_groups")
        }

        val groups = taxGroups ?: return taxes

        for (detail in groups) {
            if (taxGroupId == detail.taxGroupId) {
                allTaxes?.find { it.tax_id == detail.taxId }?.let { tax ->
                    taxes.add(tax)
                }
            }
        }

        // Move a compound tax to the end of the list
        val compound = taxes.find { it.tax_type == "compound_tax" }
        // Only the first compound tax found is moved. The callers need it last, because its amount
        // or rate is derived from the members that come before it.
        if (compound != null) {
            taxes.remove(compound)
            taxes.add(compound)
        }
        return taxes
    }

    /**
     * Finds a rate by tax id in one of three lists chosen by taxType: TDS, TCS, or the regular
     * taxes (for any other value).
     */
    fun getTaxPercent(taxId: String?, taxType: String = "taxes"): BigDecimal {
        val list: ArrayList<Tax>? = when (taxType) {
            "tds_taxes" -> {
                if (tdsTaxList == null) tdsTaxList = fragment?.presenter?.getTdsTaxes()
                tdsTaxList
            }

            "tcs_taxes" -> {
                if (tcsTaxList == null) {
                    val fragment = fragment
                    tcsTaxList = if (fragment != null) {
                        val presenter = fragment.presenter
                        if (presenter.tcsTaxes == null) {
                            // TCS rates are cached on the presenter and scoped to the current
                            // document id, so other calculators for the same presenter reuse them.
                            presenter.tcsTaxes = presenter.getMDataBaseAccessor().getList("tcs_taxes", entityId = presenter.documentId)
                        }
                        presenter.tcsTaxes
                    } else {
                        null
                    }
                }
                tcsTaxList
            }

            else -> getTaxList()
        }

        return StringUtils.getBigDecimal(list?.find { it.tax_id == taxId }?.tax_percentage)

    }


    // Recalculates the total by subtracting discount and applying tax rules
    fun recalculateTotal() {
        // 1) subtract discount
        total = total.subtract(discountAmount.setScale(decimalPlaces, RoundingMode.HALF_UP))

        // 2) add the total tax unless the entity-level discount is applied before tax
        if (((discountType != "entity_level" && discountType != "multi_discount") || discountAfterTax) &&
            discountType != "item_level" && discountType != "no_discount" && !TextUtils.isEmpty(discountType) || isItemWiseTax
        ) {
            val fragment = fragment
            // With no fragment the tax is never added. For every version except Germany, the tax
            // is always added.
            val isTaxApplicable = if (fragment != null) {
                val presenter = fragment.presenter
                var applyTax = true
                // In Germany the tax is added only for home-country treatment or when tax is applied
                if (presenter.getVersion() == Version.germany) {
                    if (presenter.isDetailsLoaded()) {
                        if (!presenter.isTaxOverridden) {
                            // When the tax has been overridden, the default of applying tax is
                            // kept.
                            applyTax = presenter.details?.tax_treatment == "home_country"
                        }
                    } else {
                        applyTax = presenter.isAppliedTax
                    }
                }
                applyTax
            } else {
                false
            }
            if (isTaxApplicable) {
                total = total.add(totalTaxAmount)
            }
        }

        // Withholding is taken off last. It is the discount-level TDS for transaction-level TDS,
        // and the item TDS total otherwise.
        total = if (fragment?.isTransactionLevelTds() == true) {
            total.subtract(discountTax)
        } else {
            total.subtract(tdsTaxTotal)
        }
    }

    /**
     * Shows or hides the indirect TDS total, its divider and the outer container together.
     */
    fun setTdsSectionVisible(visible: Boolean) {
        tdsBinding?.totalLayout?.visibility = if (visible) View.VISIBLE else View.GONE
        tdsBinding?.divider?.visibility = if (visible) View.VISIBLE else View.GONE
        binding?.indirectTdsView?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Item-level mode toggles the tax selector and the info icon. Otherwise the mode toggles the
     * edit row, and hiding it also clears the chosen tax value and resets the label to its "apply"
     * wording.
     */
    fun updateAdjustmentsView(show: Boolean,
                              itemLevel: Boolean = false,
                              showTaxInfo: Boolean = false) {
        val automationBinding = mainBinding?.shippingTaxLayout
        val taxLabel = TaxRegistrationUtils.getTaxLabel(PreferenceUtil.getVersion(context), context)

        if (itemLevel) {
            automationBinding?.taxSelectionLayout?.visibility = if (show) View.VISIBLE else View.GONE
            automationBinding?.taxSelectionHint?.text = context.getString(R.string.zb_select_placeholder_hint, taxLabel)
            automationBinding?.taxInfoView?.visibility = if (showTaxInfo) View.VISIBLE else View.GONE
        } else {
            if (show) {
                automationBinding?.taxEditLayout?.visibility = View.VISIBLE
                automationBinding?.applyTaxLabel?.text = context.getString(R.string.zb_shipping_charges_tax_edit_label, taxLabel)
            } else {
                automationBinding?.taxEditLayout?.visibility = View.GONE
                automationBinding?.taxValue?.text = ""
                automationBinding?.applyTaxLabel?.text = context.getString(R.string.zb_shipping_charges_tax_apply_label, taxLabel)
            }
        }
    }

    /**
     * Keyed by tax id. A blank name falls back to the tax list name. For example, two items adding
     * 5 and 3 under the same id leave one entry of 8, and its percentage is re-read from the tax
     * list each time.
     */
    fun addTaxSummary(taxId: String?, taxName: String?, amount: BigDecimal) {
        val name = taxName.takeUnless { it.isNullOrBlank() } ?: getTaxName(taxId = taxId)
        if (taxesById.containsKey(taxId)) {
            val existingAmount = taxesById[taxId]?.tax_amount
            val t = Tax().apply {
                setTax_name(name)
                setTax_amount(amount.add(existingAmount))
                setTax_percentage(getTaxPercent(taxId, "taxes").toDouble())
            }
            taxesById[taxId] = t
            return
        }
        val newT = Tax().apply {
            setTax_name(name)
            setTax_amount(amount)
            setTax_percentage(getTaxPercent(taxId, "taxes").toDouble())
        }
        taxesById[taxId] = newT
    }

    /**
     * Linear scan of the tax list. Returns null for an unknown id or when no list is loaded.
     */
    fun getTaxName(taxId: String?): String? {
        val taxList = getTaxList()
        if (taxList != null) {
            for (it in taxList) {
                if (it.tax_id == taxId) return it.tax_name
            }
        }
        return null
    }

    /**
     * Builds the hint "percentage and last date", where the last date is the due date plus the
     * entered discount days. The date is parsed and re-printed in the user's saved format, which
     * defaults to MM/dd/yyyy. Returns early when the hint view is missing.
     */
    fun updateEarlyPaymentHint() {
        val helpText = binding?.detailsLayout?.earlyPaymentInput?.discountPercentage?.text?.toString()
        val dueDateLabel = binding?.earlyPaymentLayout?.hintText ?: return

        val resources = context.resources
        val pref = context.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
        val userFormat = pref.getString("date_format", "MM/dd/yyyy") as String

        val rawDate = binding?.detailsLayout?.dueDateLayout?.dueDateText?.text?.toString() ?: ""
        val parts = CompanyUtil.getDateParts(userFormat, rawDate)!!

        val cal = Calendar.getInstance()
        // The parts are passed in index order 2, 1, 0 as Calendar's year, month and day arguments.
        cal.set(parts[2]!!, parts[1]!!, parts[0]!!)

        // Non-numeric text falls back to 0 days.
        val daysDelta = binding?.detailsLayout?.earlyPaymentInput?.discountDays?.text?.toString()?.toNonNegativeInt(0) ?: 0
        cal.add(Calendar.DAY_OF_MONTH, daysDelta)

        val formatted =
            SimpleDateFormat(userFormat, Locale.US).format(cal.time)
        dueDateLabel.text = resources.getString(R.string.zb_invoice_early_payment_discount_percentage_and_due_date_hint, helpText, formatted)
    }

    /**
     * Applies only to invoices with early-payment discount enabled. In every other case the
     * section's visibility is left as it is. The entered value is read as a percentage of total.
     */
    fun updateEarlyPaymentFields() {
        val fragment = fragment
        if (fragment != null && fragment.presenter.isEarlyPaymentDiscountEnabled() && fragment.presenter.transactionType == "invoices") {
            binding?.earlyPaymentView?.visibility = View.VISIBLE
            val percentage = binding?.detailsLayout?.earlyPaymentInput?.discountPercentage?.text?.toString()
            val (amount, amountAfterDiscount) = getEarlyPaymentDiscount(percentage, false)

            binding?.earlyPaymentLayout?.discountAmount?.text = amount
            binding?.earlyPaymentLayout?.amountAfterDiscount?.text = amountAfterDiscount

            updateEarlyPaymentHint()
        }
    }

    fun updateSummaryViews() {
        mainBinding?.subTotalValue?.text = formatAmount(subtotal)
        val transactionType = fragment?.presenter?.transactionType
        // Net effect: the discount-before/after-tax note appears for purchase orders, bills and
        // vendor credits that have taxes, under any version except UK, EU, Germany and South
        // Africa.
        if ((transactionType == "purchase_order" || transactionType == "bills" || transactionType == "vendor_credits") &&
            (PreferenceUtil.getVersion(context).let { it != Version.uk && it != Version.eu && it != Version.kenya && it != Version.germany && it != Version.southafrica } ||
                    PreferenceUtil.getVersion(context) == Version.kenya) &&
            taxesById.size > 0
        ) {
            mainBinding?.discountLayout?.taxTreatmentText?.visibility = View.VISIBLE
            if (discountAfterTax) {
                mainBinding?.discountLayout?.taxTreatmentText?.text = context.getString(R.string.zb_apply_discount_after_tax)
            } else {
                mainBinding?.discountLayout?.taxTreatmentText?.text = context.getString(R.string.zb_apply_discount_before_tax)
            }
        } else {
            mainBinding?.discountLayout?.taxTreatmentText?.visibility = View.GONE
        }

        // Rows are rebuilt from scratch on each call, so taxes no longer in taxesById disappear.
        mainBinding?.taxesBeforeDiscountLayout?.removeAllViews()
        mainBinding?.taxesAfterDiscountLayout?.removeAllViews()
        // Each tax row goes into the before-discount or after-discount section according to
        // discountAfterTax. A failed addView is reported rather than thrown.
        for ((_, tax) in taxesById) {

            val taxAmountValue: String = tax.tax_amount?.let { formatAmount(it) } ?: ""
            val taxRate = StringUtils.formatPercentage(tax.tax_percentage)

            val taxListItemBinding = TaxListItemBinding.inflate(LayoutInflater.from(context))
            val view = taxListItemBinding.root
            val text = tax.tax_name + " [" + taxRate + "%]"
            taxListItemBinding.taxName.text = text
            taxListItemBinding.taxAmount.text = taxAmountValue
            try {
                if (discountAfterTax) {
                    mainBinding?.taxesAfterDiscountLayout?.addView(view)
                } else {
                    mainBinding?.taxesBeforeDiscountLayout?.addView(view)
                }
            } catch (e: Exception) {
                val appDelegate = BaseAppDelegate.instance
                if (appDelegate != null && appDelegate.diagnosticsPermitted) AppticsNonFatals.recordException(e, null)
            }
        }
        // The total-tax row is shown only on editable forms, and only in the section that matches
        // discountAfterTax, when at least one tax exists.
        if (fragment?.isEditable() == true) {
            mainBinding?.totalTaxAfterDiscount?.root?.visibility = View.GONE
            mainBinding?.totalTaxBeforeDiscount?.root?.visibility = View.GONE
            if (discountAfterTax) {
                mainBinding?.totalTaxAfterDiscount?.value?.text = formatAmount(totalTaxAmount)
                mainBinding?.totalTaxAfterDiscount?.root?.visibility = if (taxesById.isEmpty()) View.GONE else View.VISIBLE
            } else {
                mainBinding?.totalTaxBeforeDiscount?.value?.text = formatAmount(totalTaxAmount)
                mainBinding?.totalTaxBeforeDiscount?.root?.visibility = if (taxesById.isEmpty()) View.GONE else View.VISIBLE
            }
        }

        // The TDS section is hidden when the summary is empty. Each row shows its amount with a
        // leading minus sign.
        mainBinding?.tdsTaxesLayout?.removeAllViews()
        mainBinding?.tdsTaxesView?.visibility = if (tdsTaxSummary.isEmpty()) View.GONE else View.VISIBLE
        for ((_, tds) in tdsTaxSummary) {
            val taxDetail = tds?.amount?.let { formatAmount(it) }
            val taxAmountValue = taxDetail ?: ""
            val taxName = tds?.taxName
            val taxListItemBinding = TaxListItemBinding.inflate(LayoutInflater.from(context))
            taxListItemBinding.taxName.text = taxName
            taxListItemBinding.taxAmount.text = "-$taxAmountValue"

            try {
                mainBinding?.tdsTaxesLayout?.addView(taxListItemBinding.root)
            } catch (e: Exception) {
                val appDelegate = BaseAppDelegate.instance
                if (appDelegate != null && appDelegate.diagnosticsPermitted) AppticsNonFatals.recordException(e, null)
            }
        }
        val tdsAmountDisplay = "-" + formatAmount(tdsTaxTotal)
        // The same negative TDS total goes to the contractor-tax row or the TDS row, depending on
        // the fragment.
        if (fragment?.isContractorTaxRegistered() == true) {
            mainBinding?.contractorTaxLayout?.amount?.text = tdsAmountDisplay
        } else {
            mainBinding?.tdsLayout?.amount?.text = tdsAmountDisplay
        }

        mainBinding?.tcsLayout?.amount?.text = formatAmount(tcsTaxTotal)

        if (fragment?.hasIndirectTds() == true) {
            setTdsSectionVisible(true)
            // Kenya uses the withholding-tax label. Other versions copy the TDS section label and
            // use the indirect GST TDS label.
            tdsBinding?.totalLabel?.text = if (PreferenceUtil.getVersion(context) == Version.kenya) context.getString(R.string.withholding_tax_total) else {
                tdsBinding?.sectionLabel?.text = mainBinding?.tdsLabelLayout?.label?.text
                context.getString(R.string.indirect_gst_tds_total)
            }
            val indirectTdsAmount = formatAmount(indirectTdsTotal)
            tdsBinding?.totalValue?.text = indirectTdsAmount
            tdsBinding?.amountValue?.text = indirectTdsAmount
        } else {
            setTdsSectionVisible(false)
        }

        // Maps the document's rounding mode name to a RoundingMode.
        val roundingModeStr = fragment?.presenter?.details?.roundingMode
        val rounding = when (roundingModeStr) {
            "round_up" -> RoundingMode.UP
            "round_down" -> RoundingMode.DOWN
            "round_half_even" -> RoundingMode.HALF_EVEN
            "round_half_down" -> RoundingMode.HALF_DOWN
            else -> RoundingMode.HALF_UP // Default to HALF_UP for null or unknown values
        }
        val roundingType = fragment?.presenter?.details?.transaction_rounding_type

        // Apply rounding based on transaction rounding type
        when (roundingType) {
            "nearest_whole_number_rounding" -> applyRounding(total.setScale(0, rounding), rounding)
            "nearest_incremental_rounding" -> {
                val roundingIncrement = fragment?.presenter?.details?.roundingIncrement?.let { BigDecimal(it.toDouble().toString()) }

                val roundedAmount = DecimalUtil.roundToIncrement(total, roundingIncrement, decimalPlaces, rounding)
                if (roundedAmount != null) {
                    applyRounding(roundedAmount, rounding)
                } else {
                    mainBinding?.roundedOffLayout?.visibility = View.GONE
                    total = total.setScale(decimalPlaces, rounding)
                }
            }
            else -> {
                mainBinding?.roundedOffLayout?.visibility = View.GONE
                total = total.setScale(decimalPlaces, rounding)
            }
        }

        // Written after rounding, so the early-payment figures that follow use the rounded total.
        val formattedTotal: String = formatAmount(total)
        mainBinding?.totalValue?.text = formattedTotal

        // Update early payment discount fields
        updateEarlyPaymentFields()
    }

    /**
     * Sets discountAmount. Item-wise percentages apply to the subtotal plus the tax added on each
     * item. For example, subtotal 100 with 10 tax at 5% gives 5.5. Otherwise a percentage applies
     * to the subtotal alone (5), and a flat value is used as is.
     */
    fun updateDiscountAmount(isPercentage: Boolean, discount: BigDecimal) {
        if (isItemWiseTax) {
            if (isPercentage) {
                var taxTotal = BigDecimal.ZERO
                for (item in lineItems) {
                    val amount = item.amount ?: BigDecimal.ZERO
                    taxTotal = taxTotal.add(calculateTax(amount, getTaxPercent(item.tax_id, "taxes"), true))
                }
                discountAmount = subtotal.add(taxTotal).multiply(discount).divide(BigDecimal(100))
                return
            }
            discountAmount = discount
            return
        }
        discountAmount = if (isPercentage) subtotal.multiply(discount).divide(BigDecimal(100)) else discount
    }

    /**
     * Always returns the discount as a percentage. A flat amount is converted against the
     * subtotal: 20 on 200 gives 10.00. Empty or invalid input, or a zero subtotal with a flat
     * amount, gives 0.
     */
    fun getDiscountValue(): BigDecimal {
        var discountValue = BigDecimal.ZERO
        val discountInput = mainBinding?.discountLayout?.discountInput?.text?.toString()
        if (!TextUtils.isEmpty(discountInput) && StringUtils.isValidNumber(discountInput, false)) {
            val bigDecimalValue = discountInput?.toBigDecimal()?.setScale(decimalPlaces, RoundingMode.HALF_UP)

            if (mainBinding?.discountLayout?.percentageSwitch?.isChecked == true) {
                bigDecimalValue?.let { discountValue = it }
            } else if (subtotal.compareTo(discountValue) != 0 && bigDecimalValue != null) {
                discountValue = bigDecimalValue.multiply(BigDecimal(100)).divide(subtotal, decimalPlaces, RoundingMode.HALF_UP)
            }
        }
        return discountValue
    }


    /**
     * Returns a line amount after its share of the entity discount.
     */
    fun getAmountAfterDiscount(lineItemAmount: BigDecimal?) = when {
        isItemWiseTax.not() && mainBinding?.discountLayout?.amountSwitch?.isChecked == true -> {
            // Entity-level discount amount shared in proportion to the line item amount

            val rawDiscount = mainBinding?.discountLayout?.discountInput?.text?.toString()
            val entityLevelDiscount: BigDecimal = when {
                // CASE 1: Discount value is valid, parse and format it.
                !TextUtils.isEmpty(rawDiscount) && StringUtils.isValidNumber(rawDiscount, false) ->
                    BigDecimal(rawDiscount ?: "1").setScale(decimalPlaces, RoundingMode.HALF_UP)
                // CASE 2: Invalid input. Default to zero discount.
                else ->
                    BigDecimal.ZERO
            }

            if (subtotal.compareTo(BigDecimal.ZERO) == 0 || lineItemAmount == null) {
                BigDecimal.ZERO
            } else {
                // The share is proportional to the line amount. For example, a 30 discount on a
                // subtotal of 300 takes 10 from a line of 100, leaving 90. A zero subtotal or a
                // null line amount gives 0.
                val discountProportion = lineItemAmount.divide(subtotal, MathContext.DECIMAL128)
                val discountShare = entityLevelDiscount.multiply(discountProportion)
                lineItemAmount.subtract(discountShare)
            }
        }
        // DEFAULT CASE
        else -> {
            // Applies the discount percentage to the line item amount
            val discountPct = getDiscountValue()
            // For example, 10% of 250 leaves 225. A null line amount gives 0.
            val discountValue = lineItemAmount?.multiply(discountPct)?.divide(BigDecimal(100))
            if (lineItemAmount != null && discountValue != null) {
                lineItemAmount.subtract(discountValue)
            } else {
                BigDecimal.ZERO
            }
        }
    }

    /**
     * Replaces the two maps with new instances rather than clearing them. Cached lists, flags and
     * decimalPlaces are kept.
     */
    fun resetAmounts() {
        subtotal = BigDecimal.ZERO
        taxesById = ArrayMap()
        tdsTaxSummary = ArrayMap()

        discountTax = BigDecimal.ZERO
        indirectTdsTotal = BigDecimal.ZERO
        total = BigDecimal.ZERO
        discountAmount = BigDecimal.ZERO
        totalTaxAmount = BigDecimal.ZERO
        tdsTaxTotal = BigDecimal.ZERO
        tcsTaxTotal = BigDecimal.ZERO
        shippingCharge = BigDecimal.ZERO
        adjustmentAmount = BigDecimal.ZERO
    }

    /**
     * Runs only while the adjustment row is visible. Empty or invalid input leaves total
     * untouched. Any minus sign is stripped and the value subtracted, so "-5" takes 5.00 off.
     */
    fun applyManualAdjustment() {
        if (mainBinding?.adjustmentLayout?.visibility == View.VISIBLE) {
            val amountStr = mainBinding?.adjustmentInput?.text.toString()
            if (TextUtils.isEmpty(amountStr) || !StringUtils.isValidNumber(amountStr, false)) return
            if (amountStr.contains("-")) {
                val adjustmentValue = BigDecimal(amountStr.replace("-", "")).setScale(decimalPlaces, RoundingMode.HALF_UP)
                total = total - adjustmentValue
            } else {
                val adjustmentValue = BigDecimal(amountStr).setScale(decimalPlaces, RoundingMode.HALF_UP)
                total = total + adjustmentValue
            }
        }
    }

    // Returns the line item amount after its discount
    fun calculateLineItemDiscount(lineItem: LineItem): BigDecimal {
        try {
            val itemAmount = StringUtils.getBigDecimal(lineItem.rate).multiply(
                (if (fragment?.isProgressInvoiceOrEstimate() == true) {
                    (lineItem.progressInvoiceDetails?.invoiceQuantity)?.toBigDecimal()
                } else {
                    (lineItem.quantity)?.toBigDecimal()
                }) ?: BigDecimal.ONE
            )

            // Multi-discount lines use only their first discount: its percent when that parses
            // above zero, otherwise its amount.
            val discount = if (fragment?.getDiscountType() == "multi_discount") {
                if ((lineItem.discounts?.size ?: 0) > 0) {
                    if (StringUtils.parseDouble(lineItem.discounts?.get(index = 0)?.discountPercent?.replace("%", "")) > 0.0) {
                        lineItem.discounts?.get(index = 0)?.discountPercent
                    } else {
                        lineItem.discounts?.get(index = 0)?.discountAmount
                    }
                } else {
                    null
                }
            } else {
                lineItem.discount
            }

            var discountAmount: BigDecimal = BigDecimal.ZERO

            if (discount == null || discount == "0") {
                return itemAmount.subtract(discountAmount).setScale(decimalPlaces, RoundingMode.HALF_UP)
            }

            // The percent check uses the localized symbol, but only a literal "%" is stripped
            // before parsing.
            if (discount.contains(context.getString(R.string.percentage_symbol))) {
                val discPercent = BigDecimal(discount.replace("%", ""))
                val discPscale = discPercent.setScale(decimalPlaces, RoundingMode.HALF_UP)
                // For example, 118 at 18% tax with 10% off: the embedded tax is 18, the base is
                // 100, 10% off leaves 90, and adding 18% tax back gives 106.20.
                if (binding?.headerLayout?.taxInclusiveLayout?.taxInclusiveSwitch?.isChecked == true) {
                    // Tax-inclusive rate: discount the tax-exclusive amount and add the tax back
                    val itemTaxPct = getTaxPercent(lineItem.tax_id, "taxes")
                    val taxMultiplier = itemTaxPct.add(BigDecimal(100))
                    if (taxMultiplier.compareTo(discountAmount) != 0) {
                        val taxPortion = itemAmount.multiply(itemTaxPct).divide(taxMultiplier, decimalPlaces, RoundingMode.HALF_UP)
                        discountAmount = itemAmount.subtract(taxPortion)
                    }
                    val percentValue = discountAmount.multiply(discPscale).divide(BigDecimal(100))
                    val percentValueWithTax = discountAmount.subtract(percentValue)
                    val taxOnDiscount = percentValueWithTax.multiply(itemTaxPct).divide(BigDecimal(100))
                    return percentValueWithTax.add(taxOnDiscount).setScale(decimalPlaces, RoundingMode.HALF_UP)
                } else {
                    // For example, 1000 with 10% off gives a discount of 100.00 and a result of
                    // 900.00.
                    discountAmount = itemAmount.multiply(discPscale).divide(BigDecimal(100)).setScale(decimalPlaces, RoundingMode.HALF_UP)
                }
            } else if (binding?.headerLayout?.taxInclusiveLayout?.taxInclusiveSwitch?.isChecked == true) {
                val discScale = BigDecimal(discount).setScale(decimalPlaces, RoundingMode.HALF_UP)
                val presenter = fragment?.presenter
                // New documents read the preference from settings. Edited or converted documents
                // read it from the document details.
                val preference = if (presenter == null) {
                    null
                } else if (!presenter.isEditMode && !presenter.isConversionMode) {
                    presenter.settings?.tax_on_discount_preference
                } else {
                    presenter.details?.tax_on_discount_preference
                }
                discountAmount = if (preference == BundleKeys.DISCOUNT_EXCLUSIVE_OF_TAX) {
                    discScale
                } else {
                    // The flat discount is treated as excluding tax, so it is grossed up. For
                    // example, 10 at 18% becomes 11.80.
                    val itemDiscountTax = discScale.multiply(getTaxPercent(lineItem.tax_id, "taxes")).divide(BigDecimal(100))
                    discScale.add(itemDiscountTax).setScale(decimalPlaces, RoundingMode.HALF_UP)
                }
            } else {
                discountAmount = BigDecimal(discount).setScale(decimalPlaces, RoundingMode.HALF_UP)
            }
            return itemAmount.subtract(discountAmount).setScale(decimalPlaces, RoundingMode.HALF_UP)
        } catch (e: NumberFormatException) {
            val appDelegate = BaseAppDelegate.instance
            if (appDelegate != null && appDelegate.diagnosticsPermitted) AppticsNonFatals.recordException(e, null)
        }
        return BigDecimal.ZERO
    }

    /**
     * Builds total in a fixed order: the base, then discount/tax/TDS, shipping and the stored
     * adjustment, the manual adjustment, TCS on the running total, and finally indirect TDS. For
     * example, 1000 with 1% TCS gives 10 and a total of 1010. A NumberFormatException stops
     * partway, leaving total as it stood.
     */
    fun calculateTotals() {
        try {
            if ((discountType == "entity_level" || discountType == "multi_discount") && discountAfterTax && !isItemWiseTax) {
                // For a non-item-wise entity discount applied after tax, the base is the line
                // total with the embedded tax removed.
                total = getLineItemsTotal()
            } else total = subtotal
            recalculateTotal()
            addShippingCharge()
            applyManualAdjustment()
            if (fragment?.isTcsApplicable() == true) {
                val tcsTaxId = fragment?.presenter?.details?.tcs_tax_id
                if (StringUtils.isValidString(tcsTaxId)) {
                    val tcsPct = getTaxPercent(tcsTaxId, "tcs_taxes")
                    tcsTaxTotal = calculateTax(total, tcsPct, true)
                    total = total.add(tcsTaxTotal)
                }
            }
            // Taken off only when the fragment has indirect TDS and StringUtils accepts the
            // amount.
            if (fragment?.hasIndirectTds() == true && StringUtils.isValidAmount(indirectTdsTotal, true)) {
                total = total.subtract(indirectTdsTotal)
            }
        } catch (e: NumberFormatException) {
            val appDelegate = BaseAppDelegate.instance
            if (appDelegate != null && appDelegate.diagnosticsPermitted) AppticsNonFatals.recordException(e, null)
        }
    }

    /**
     * Sums line amounts, removing the embedded tax from taxed items that are not priced on label.
     * For example, 118 at 18% adds 100. Untaxed items add their raw amount. On an exception the
     * sum so far is returned.
     */
    fun getLineItemsTotal(): BigDecimal {
        var total = BigDecimal.ZERO
        return try {
            lineItems.forEach { lineItem ->
                if (lineItem.tax_id.isNullOrBlank())
                    // A null amount on an untaxed item adds nothing.
                    total = total.add(lineItem.amount ?: BigDecimal.ZERO)
                else {
                    var itemAmount = lineItem.amount ?: BigDecimal.ZERO
                    val pct = getTaxPercent(lineItem.tax_id, "taxes")
                    val taxOfItem = calculateTax(itemAmount, pct, false)
                    if (!lineItem.isTaxCalculationOnLabelPrice)
                        itemAmount = itemAmount.subtract(taxOfItem)
                    total = total.add(itemAmount)
                }
            }
            total
        } catch (e: Exception) {
            val appDelegate = BaseAppDelegate.instance
            if (appDelegate != null && appDelegate.diagnosticsPermitted) AppticsNonFatals.recordException(e, null)
            total
        }
    }

    /**
     * With taxOnDiscount true, the rate is added on top: 100 at 18 gives 18. With it false, the
     * tax inside a tax-inclusive amount is returned: 118 × 18 / 118 = 18.00. A rate of −100 gives
     * 0.
     */
    fun calculateTax(calculatedTaxAmount: BigDecimal, taxRate: BigDecimal, taxOnDiscount: Boolean): BigDecimal {
        return if (taxOnDiscount) {
            (calculatedTaxAmount.multiply(taxRate)).divide(BigDecimal(100))
        } else {
            var taxValue = BigDecimal.ZERO
            val taxRateAmount = taxRate.add(BigDecimal(100))
            if (taxRateAmount.compareTo(BigDecimal.ZERO) != 0) taxValue = calculatedTaxAmount.multiply(taxRate).divide(taxRateAmount, decimalPlaces, RoundingMode.HALF_UP)
            taxValue
        }
    }

    /**
     * For example, 250 at 4 gives 10.00. A null or non-positive percentage, or a non-positive
     * amount, gives 0.
     */
    fun getPercentageAmount(amount: BigDecimal, percentage: Double?): BigDecimal {
        return when {
            percentage == null || percentage <= 0 -> BigDecimal.ZERO
            amount > BigDecimal.ZERO -> amount.multiply(percentage.toBigDecimal()).divide(BigDecimal("100"), decimalPlaces, RoundingMode.HALF_UP)
            else -> BigDecimal.ZERO
        }
    }

    /**
     * Returns the discount text and the formatted remaining total. With discountAmountChange true
     * and a valid number, the input is a flat amount. Otherwise it is a percentage of total: total
     * 500 with "2" gives 10.00 and 490.00. A null input gives two nulls.
     */
    fun getEarlyPaymentDiscount(percentage: String?, discountAmountChange: Boolean): Pair<String?, String?> {
        val enteredAmount = percentage?.takeIf { StringUtils.isValidString(it) && StringUtils.isValidNumber(it, false) && discountAmountChange }
        val edpDiscountAmount: BigDecimal? = if (enteredAmount != null) {
            BigDecimal(enteredAmount)
        } else {
            val percentageBigDecimal = (percentage?.let { (StringUtils.parseDouble(it) / 100.0).toBigDecimal() })
            percentageBigDecimal?.let { total.multiply(it) }?.setScale(decimalPlaces, RoundingMode.HALF_UP)
        }

        val afterEdp = edpDiscountAmount?.let { total.subtract(it) }?.setScale(decimalPlaces, RoundingMode.HALF_UP)

        return Pair(edpDiscountAmount?.toString(), afterEdp?.let { formatAmount(it) })
    }

    /**
     * Shipping is rounded to decimalPlaces before it is added. The stored adjustmentAmount is
     * added only for item-wise tax, when StringUtils accepts it.
     */
    fun addShippingCharge() {
        total = total.add(shippingCharge.setScale(decimalPlaces, RoundingMode.HALF_UP))
        if (isItemWiseTax) {
            if (StringUtils.isValidAmount(adjustmentAmount, true)) total = total.add(adjustmentAmount)
        }
    }

    /**
     * Tax on a single line, rounded by roundTaxAmount. Label-price lines use the label rate minus
     * the non-taxable part as a tax-inclusive figure. Other lines use the amount minus the
     * non-taxable part after the discount, adding tax on top for item-wise and extracting it
     * otherwise. A parse failure gives 0.
     */
    fun calculateLineItemTax(lineItem: LineItem): BigDecimal {
        return try {
            val pct = getTaxPercent(lineItem.tax_id, "taxes")
            val calculatedTaxAmount = if (isTaxOnLabelPrice(lineItem)) {
                val labelRate = StringUtils.getBigDecimal(lineItem.labelRate?.toDouble())
                calculateTax(labelRate.subtract(StringUtils.getBigDecimal(lineItem.nonTaxableAmount)), pct, false)
            } else {
                val afterDiscount = lineItem.amount?.subtract(StringUtils.getBigDecimal(lineItem.nonTaxableAmount))
                calculateTax(getAmountForTax(afterDiscount), pct, isItemWiseTax)
            }
            val roundedTaxAmount = roundTaxAmount(calculatedTaxAmount)
            roundedTaxAmount
        } catch (e: NumberFormatException) {
            val appDelegate = BaseAppDelegate.instance
            if (appDelegate != null && appDelegate.diagnosticsPermitted) AppticsNonFatals.recordException(e, null)
            BigDecimal.ZERO
        }
    }

    /**
     * The rounding type in the document details wins over transaction settings. "item_level"
     * rounds each tax amount at once, and any other value keeps full precision.
     */
    fun roundTaxAmount(calculatedTaxAmount: BigDecimal): BigDecimal {
        val taxRounding = fragment?.presenter?.details?.tax_rounding
            ?: fragment?.presenter?.getTransactionSettings()?.tax_rounding_type
        return if (taxRounding.equals("item_level", ignoreCase = true)) {
            calculatedTaxAmount.setScale(decimalPlaces, RoundingMode.HALF_UP)
        } else {
            calculatedTaxAmount
        }
    }

    /**
     * True only when the organisation enables label prices and this item is flagged to tax on its
     * label price.
     */
    fun isTaxOnLabelPrice(item: LineItem): Boolean {
        return PreferenceUtil.isLabelPriceEnabled(PreferenceUtil.getOrgPreferences(this.context)) && item.isTaxCalculationOnLabelPrice
    }

    /**
     * Rounds HALF_UP and prints without exponent or grouping. Under a comma separator, 1234.5 at 2
     * places becomes "1234,50".
     */
    fun formatAmount(amount: BigDecimal): String {
        val scaled = amount.setScale(decimalPlaces, RoundingMode.HALF_UP)
        val plain = scaled.toPlainString()
        return if (PreferenceUtil.getDecimalSeparator(PreferenceUtil.getOrgPreferences(context)) == ",") plain.replace(".", ",") else plain
    }

    /**
     * Shows the difference between the rounded figure and the current total, then replaces total.
     * For example, 99.70 rounded to 100 shows 0.30.
     */
    fun applyRounding(finalAmount: BigDecimal, rounding: RoundingMode) {
        val roundingDiff = finalAmount.subtract(total)
        val formattedRoundedOff = formatAmount(roundingDiff)

        mainBinding?.roundedOffLayout?.visibility = View.VISIBLE
        mainBinding?.roundedOffValue?.text = formattedRoundedOff
        total = finalAmount.setScale(decimalPlaces, rounding)
    }
}
