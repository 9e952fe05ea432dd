/*
 * Turns the item create/edit form into a save request when the toolbar's save entry (id 0) is
 * tapped. The handler checks the form with the fragment, then copies each visible field onto the
 * presenter's item object. The fragment's view bindings and helpers supply the input, and the
 * presenter's preference and feature checks decide which fields count. Regional tax settings are
 * applied next. The item then builds its own JSON, which is tagged with edit and source markers
 * and passed to ApiRequestHelper with the presenter's request controller.
 */
package app.item.create

import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.finance.util.Version
import com.zoho.invoice.model.items.ItemPackageDetails
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment
import com.zoho.invoice.modules.taxes.model.Tax
import com.zoho.invoice.util.ActivityPrefsUtil
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils
import kotlin.text.toDoubleOrNull
import util.FeatureAccess

/**
 * Collects the item form into the item details, builds the item payload
 * and sends the save request.
 */
class ItemSaveClickListener(private val fragment: ItemCreateFragment) :
    Toolbar.OnMenuItemClickListener {

    /**
     * Returns true only for menu id 0, so the toolbar treats the save as consumed. Any other id
     * returns false and is left for other handling.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val presenter = fragment.getPresenter()
        when (item.itemId) {
            0 -> {
                fragment.mActivity.hideKeyboard()
                // A progress layout left visible from an earlier attempt is hidden before
                // validation runs, so a failed validation does not leave the form behind a
                // spinner.
                if (fragment.binding?.progressLayout?.rootView?.visibility == View.VISIBLE) {
                    fragment.setProgressVisible(false)
                }
                // When validation fails, no field is copied and no request is sent, but the click
                // still counts as handled.
                if (fragment.validateItemForm()) {
                    // When the presenter has no item, this whole copy block is skipped.
                    // constructItemJson then yields null, so no request goes out.
                    presenter.item?.let { details ->
                        details.name = fragment.amountInputBinding()?.itemName?.text?.toString()

                        // Product type radio resolution
                        details.product_type = when {
                            // Branch order decides the type. With goods checked, excise beats
                            // capital, and capital beats raw material. A goods item with the
                            // excise box hidden but the capital box visible and checked becomes
                            // "capital_goods". When goods is not checked, every state counts as a
                            // service, and a visible, checked excise box gives "digital_service".
                            // Each box counts only while its container is visible.
                            fragment.itemTypeBinding()?.goodsRadioButton?.isChecked == true && fragment.binding?.exciseDigitalLayout?.container?.visibility == View.VISIBLE && fragment.binding?.exciseDigitalLayout?.checkBox?.isChecked == true -> "excise_goods"
                            fragment.itemTypeBinding()?.goodsRadioButton?.isChecked == true && fragment.binding?.capitalLayout?.container?.visibility == View.VISIBLE && fragment.binding?.capitalLayout?.checkBox?.isChecked == true -> "capital_goods"
                            fragment.itemTypeBinding()?.goodsRadioButton?.isChecked == true && fragment.binding?.rawMaterialLayout?.container?.visibility == View.VISIBLE && fragment.binding?.rawMaterialLayout?.checkBox?.isChecked == true -> "raw_material"
                            fragment.itemTypeBinding()?.goodsRadioButton?.isChecked == true -> "goods"
                            fragment.binding?.exciseDigitalLayout?.container?.visibility == View.VISIBLE && fragment.binding?.exciseDigitalLayout?.checkBox?.isChecked == true -> "digital_service"
                            fragment.binding?.capitalLayout?.container?.visibility == View.VISIBLE && fragment.binding?.capitalLayout?.checkBox?.isChecked == true -> "capital_service"
                            else -> "service"
                        }
                        // SKU, and alias name below, are written only when their feature is on;
                        // otherwise any earlier value on the item is left as it was.
                        if (ActivityPrefsUtil.isSkuEnabled(presenter.mSharedPreference)) {
                            details.sku = fragment.amountInputBinding()?.sku?.text?.toString()
                        }
                        if (presenter.isAliasNameActive()) {
                            details.aliasName = fragment.amountInputBinding()?.aliasName?.text?.toString()
                        }
                        details.unit = fragment.amountInputBinding()?.unit?.text?.toString()
                        // Unlike SKU, HSN/SAC and the two key codes are set to null when their
                        // feature is off, which clears any stale values.
                        details.hsn_or_sac = if (ActivityPrefsUtil.isHsnOrSacEnabled(presenter.mSharedPreference)) fragment.amountInputBinding()?.hsnOrSac?.text?.toString() else null
                        details.sat_item_key_code = if (presenter.isMxEnabled()) fragment.amountInputBinding()?.satItemKeyCode?.text?.toString() else null
                        details.unit_key_code = if (presenter.isMxEnabled()) fragment.amountInputBinding()?.unitKeyCode?.text?.toString() else null
                        // Returnable needs both a visible layout and a checked box, so a checked
                        // box inside a hidden layout still gives false.
                        details.is_returnable = fragment.amountInputBinding()?.returnableLayout?.visibility == View.VISIBLE && fragment.amountInputBinding()?.returnableCheckbox?.isChecked == true

                        // Item type mappings
                        if (presenter.isGstEnabled()) {
                            // With GST on, sold, purchased and tracked are sent as three separate
                            // flags instead of one combined item_type string.
                            details.can_be_sold = fragment.getItemFormBinding()?.salesCheckbox?.isChecked == true
                            details.can_be_purchased = fragment.getDialogHelper()?.purchaseCheckbox?.isChecked == true
                            details.track_inventory = fragment.filterFormBinding()?.trackInventoryCheckbox?.isChecked == true
                        } else {
                            // Inventory tracking takes precedence: tracking plus sales gives
                            // "inventory", not "sales". With nothing checked, the type is an empty
                            // string.
                            details.item_type = when {
                                fragment.filterFormBinding()?.trackInventoryCheckbox?.isChecked == true -> "inventory"
                                fragment.getItemFormBinding()?.salesCheckbox?.isChecked == true && fragment.getDialogHelper()?.purchaseCheckbox?.isChecked == true -> "sales_and_purchases"
                                fragment.getItemFormBinding()?.salesCheckbox?.isChecked == true -> "sales"
                                fragment.getDialogHelper()?.purchaseCheckbox?.isChecked == true -> "purchases"
                                else -> ""
                            }
                        }
                        details.custom_fields = fragment.customFieldsHelper?.collectFieldValues()

                        // Sales-side fields under can_be_sold
                        if (fragment.getItemFormBinding()?.salesCheckbox?.isChecked == true) {
                            if (FeatureAccess.hasItemSalesInfo()) {
                                if (presenter.getFieldPermission("rate") != "none") {
                                    details.rate = fragment.getItemFormBinding()?.sellingPrice?.text?.toString()?.toDoubleOrNull()
                                }
                                if (ActivityPrefsUtil.isLabelRateEnabled(presenter.mSharedPreference)) {
                                    details.label_rate = fragment.getItemFormBinding()?.labelRate?.text?.toString()
                                    // Tax-on-label-price is read only inside the label-rate
                                    // branch, so it is never set while label rate is off.
                                    if (ActivityPrefsUtil.isTaxOnLabelPriceEnabled(presenter.mSharedPreference)) {
                                        details.isTaxCalculationOnLabelPrice = fragment.getItemFormBinding()?.taxOnLabelPriceCheckbox?.isChecked == true
                                    }
                                }
                                // A spinner reports -1 when nothing is selected, and that case
                                // skips the account. A missing binding falls back to 0. The
                                // position indexes getSalesAccounts() directly, so the spinner's
                                // entries must follow that list's order.
                                val accountSelection = fragment.getItemFormBinding()?.salesAccountSpinner?.selectedItemPosition ?: 0
                                if (accountSelection != -1 &&
                                    (FeatureAccess.hasAccount() || presenter.canSelectSalesAccount())) {
                                    details.account_id = presenter.getSalesAccounts()?.get(accountSelection)?.account_id
                                }
                                details.description = fragment.getItemFormBinding()?.salesDescription?.text?.toString()
                            }
                        }

                        // Purchase-side fields under can_be_purchased
                        if (fragment.getDialogHelper()?.purchaseCheckbox?.isChecked == true) {
                            if (FeatureAccess.hasItemPurchaseInfo()) {
                                if (presenter.getFieldPermission("purchase_rate") != "none") {
                                    details.purchase_rate = fragment.getDialogHelper()?.purchaseRate?.text?.toString()?.toDoubleOrNull()
                                }
                                val purchaseAccountSelection = fragment.getDialogHelper()?.purchaseAccountSpinner?.selectedItemPosition ?: 0
                                // Unlike the sales account, the purchase account depends on
                                // hasAccount() alone.
                                if (purchaseAccountSelection != -1 && FeatureAccess.hasAccount()) {
                                    details.purchase_account_id = presenter.getPurchaseAccounts()?.get(purchaseAccountSelection)?.account_id
                                }
                                details.purchase_description = fragment.getDialogHelper()?.purchaseDescription?.text?.toString()
                                // Receivable follows the returnable rule: the layout must be
                                // visible and the box checked.
                                details.is_receivable = fragment.getDialogHelper()?.receivableLayout?.visibility == View.VISIBLE && fragment.getDialogHelper()?.receivableCheckbox?.isChecked == true
                            }
                        }

                        // Inventory tracking dependent fields
                        if (fragment.filterFormBinding()?.trackInventoryCheckbox?.isChecked == true) {
                            // Inventory details are saved by the fragment and only while tracking
                            // is checked.
                            fragment.saveInventoryDetails()
                        }
                        // Advanced inventory fields are copied whenever the feature is on, whether
                        // or not tracking is checked.
                        if (FeatureAccess.hasAdvancedInventory()) {
                            details.manufacturer = fragment.advancedInventoryBinding()?.manufacturer?.text?.toString()
                            details.brand = fragment.advancedInventoryBinding()?.brand?.text?.toString()
                            details.upc = fragment.advancedInventoryBinding()?.upc?.text?.toString()
                            details.part_number = fragment.advancedInventoryBinding()?.partNumber?.text?.toString()
                            details.ean = fragment.advancedInventoryBinding()?.ean?.text?.toString()
                            details.isbn = fragment.advancedInventoryBinding()?.isbn?.text?.toString()

                            // Package details are created only when absent; an existing object is
                            // reused and updated in place, so its other fields are kept.
                            if (details.package_details == null) {
                                details.package_details = ItemPackageDetails()
                            }
                            details.package_details?.apply {
                                dimension_unit = fragment.advancedInventoryBinding()?.dimensionUnitSpinner?.selectedItem?.toString()
                                weight_unit = fragment.advancedInventoryBinding()?.weightUnitSpinner?.selectedItem?.toString()
                                // Each dimension and the weight are stored formatted only when the
                                // text passes isValidNumber; empty or invalid text is stored as
                                // "".
                                length = if (StringUtils.isValidNumber(fragment.advancedInventoryBinding()?.length?.text?.toString(), false)) StringUtils.formatNumber(fragment.advancedInventoryBinding()?.length?.text?.toString()) else ""
                                width = if (StringUtils.isValidNumber(fragment.advancedInventoryBinding()?.width?.text?.toString(), false)) StringUtils.formatNumber(fragment.advancedInventoryBinding()?.width?.text?.toString()) else ""
                                height = if (StringUtils.isValidNumber(fragment.advancedInventoryBinding()?.height?.text?.toString(), false)) StringUtils.formatNumber(fragment.advancedInventoryBinding()?.height?.text?.toString()) else ""
                                weight = if (StringUtils.isValidNumber(fragment.advancedInventoryBinding()?.weight?.text?.toString(), false)) StringUtils.formatNumber(fragment.advancedInventoryBinding()?.weight?.text?.toString()) else ""
                            }
                        }

                        // Called after all plain fields are copied and before the tax handling
                        // below.
                        fragment.updateItemState()

                        // Tax preferences and exemptions by region
                        if (presenter.isTaxEnabled()) {
                            // Tax data is written only when tax is enabled, and the country
                            // version picks the handling. Versions not listed write nothing.
                            when (presenter.getVersion()) {
                                // For these versions, saving the chosen tax ids is left entirely
                                // to the fragment.
                                Version.uk,
                                Version.eu,
                                Version.uae,
                                Version.global_moss,
                                Version.global,
                                Version.saudiarabia,
                                Version.bahrain,
                                Version.oman -> {
                                    fragment.saveSelectedTaxIds()
                                }
                                Version.germany -> {
                                    // In the German version, small businesses save no tax ids.
                                    if (!presenter.isSmallBusiness()) {
                                        fragment.saveSelectedTaxIds()
                                    }
                                }
                                Version.australia,
                                Version.canada,
                                Version.us -> {
                                    // With isAvalaraEnabled(), only the tax code text is stored,
                                    // and the taxable and exemption fields are left alone.
                                    if (presenter.isAvalaraEnabled()) {
                                        presenter.item?.avatax_tax_code = fragment.getItemFormBinding()?.avataxLayout?.taxCode?.text?.toString()
                                    } else {
                                        // The selling radio marks the item taxable. Any other
                                        // state marks it non-taxable and stores the exemption
                                        // text.
                                        if (fragment.sellingRadioButton?.isChecked == true) {
                                            presenter.item?.is_taxable = true
                                        } else {
                                            // Exempted: not taxable, keep the exemption code
                                            presenter.item?.is_taxable = false
                                            presenter.item?.tax_exemption_code = fragment.autocompleteView?.text?.toString()
                                        }
                                    }
                                }
                                Version.india -> {
                                    // India taxability and tax preference handling
                                    if (fragment.binding?.taxabilityLayout?.spinner?.visibility == View.VISIBLE) {
                                        val selectedPos = fragment.binding?.taxabilityLayout?.spinner?.selectedItemPosition ?: 0
                                        // Position 0 means taxable and position 1 non-taxable,
                                        // both with type "none". Position 2 is out of scope and
                                        // position 3 is non-GST supply, both taxable. Any other
                                        // position gives taxable with a null type.
                                        val (isTaxable, taxabilityType) = when (selectedPos) {
                                            0 -> Pair(true, "none")
                                            1 -> Pair(false, "none")
                                            2 -> Pair(true, "out_of_scope")
                                            3 -> Pair(true, "non_gst_supply")
                                            else -> Pair(true, null)
                                        }
                                        presenter.item?.is_taxable = isTaxable
                                        presenter.item?.taxabilityType = taxabilityType

                                        // Tax preferences or an exemption code are written only
                                        // for the "none" type. Out-of-scope and non-GST items get
                                        // neither.
                                        if (taxabilityType == "none") {
                                            if (isTaxable) {
                                                // Both spinners use position 0 for "no tax".
                                                // Position n maps to list entry n-1, so intra
                                                // position 3 takes groupTaxes[2].
                                                val selectedGroupTaxPosition = fragment.binding?.belreRaLayout?.intraTaxSpinner?.selectedItemPosition ?: 0
                                                val selectedSingleTaxPosition = fragment.binding?.belreRaLayout?.interTaxSpinner?.selectedItemPosition ?: 0
                                                // The list always holds one intra and one inter
                                                // entry, and an unselected side carries an empty tax
                                                // id.
                                                val taxList = ArrayList<Tax>()
                                                taxList.add(Tax().apply {
                                                    tax_specification = "intra"
                                                    tax_id = if (selectedGroupTaxPosition < 1) "" else presenter.groupTaxes?.get(selectedGroupTaxPosition - 1)?.tax_id
                                                })
                                                taxList.add(Tax().apply {
                                                    tax_specification = "inter"
                                                    tax_id = if (selectedSingleTaxPosition < 1) "" else presenter.compoundTaxes?.get(selectedSingleTaxPosition - 1)?.tax_id
                                                })
                                                // The new list replaces any earlier preferences on
                                                // the item.
                                                presenter.item?.item_tax_preferences = taxList
                                            } else {
                                                // A non-taxable item stores the exemption text
                                                // instead of tax preferences.
                                                presenter.item?.tax_exemption_code = fragment.autocompleteView?.text?.toString()
                                            }
                                        }
                                    }
                                }
                                else -> {}
                            }
                        }

                        // Attribute options are saved after the tax handling and, like everything
                        // in this block, only when the presenter has an item.
                        fragment.saveAttributeOptions()

                        // Revenue recognition rule extraction
                        if (ActivityPrefsUtil.isRevenueRecognitionEnabled(presenter.mSharedPreference)) {
                            // The rule is looked up by its displayed name, and the first rule with
                            // that name wins. Blank text or a name with no match stores a null
                            // rule id.
                            val selectedRuleName = fragment.binding?.revenueRecognitionLayout?.ruleName?.text?.toString()
                            details.revenue_recognition_rule_id = fragment.getPresenter().getRevenueRecognitionRules()?.find {
                                it.name == selectedRuleName
                            }?.rule_id
                        }
                    }

                    // Construct item JSON payload and send API request
                    val item_obj = presenter.item?.constructItemJson(
                        presenter.getVersion(),
                        presenter.isTaxEnabled(),
                        isSerialNumberEnabled = ActivityPrefsUtil.isSerialNumberEnabled(presenter.mSharedPreference),
                        isBatchTrackingEnabled = ActivityPrefsUtil.isBatchTrackingEnabled(presenter.mSharedPreference),
                        isAvalaraEnabled = presenter.isAvalaraEnabled(),
                        isCompositeItem = "composite_items" == presenter.entity,
                        isItemLevelOpeningStock = presenter.isInventoryDisabled(),
                        isTaxRulesEnabled = presenter.mSharedPreference.getBoolean("is_tax_rules_enabled", false),
                        isItemCategoryEnabled = presenter.isItemCategoryEnabled(),
                        isStorageLocationEnabled = PreferenceUtil.isLocationReportsEnabled(presenter.mSharedPreference),
                        isKenyaEtimsEnabled = presenter.isEtimsEnabled(),
                        canShowRevenueRecognition = ActivityPrefsUtil.isRevenueRecognitionEnabled(presenter.mSharedPreference),
                        isMrpEnabled = ActivityPrefsUtil.isLabelRateEnabled(presenter.mSharedPreference),
                        canDecoupleItemType = presenter.isGstEnabled(),
                        isTaxAutomationEnabled = ActivityPrefsUtil.isTaxAutomationEnabled(presenter.mSharedPreference),
                        isKitItemSupported = presenter.mSharedPreference.getBoolean("is_kit_item_supported", false),
                        isPhysicalValuationEnabled = presenter.mSharedPreference.getBoolean("is_physical_valuation_enabled", false),
                        canCalculateTaxOnMrp = ActivityPrefsUtil.isTaxOnLabelPriceEnabled(presenter.mSharedPreference),
                        canShowUnitConversion = PreferenceUtil.isUnitConversionEnabled(presenter.mSharedPreference),
                        isAliasNameEnabled = presenter.isAliasNameActive(),
                        taxCategoryNodeValue = "",
                        hasSellingPriceFieldAccess = presenter.getFieldPermission("rate") != "none",
                        hasPurchasePriceFieldAccess = presenter.getFieldPermission("purchase_rate") != "none"
                    )

                    // Null here means the presenter had no item, so nothing is sent.
                    if (item_obj != null) {
                        // The request counts as an edit only in edit mode and only when the item
                        // already has an id. Edit mode without an id is sent as a create.
                        val isEdit = if (presenter.isEditMode) {
                            StringUtils.hasValue(presenter.item?.item_id)
                        } else {
                            false
                        }
                        item_obj.put("isEdit", isEdit)
                        // A missing tag or name is sent as an empty string, not left out.
                        item_obj.put("source", presenter.currentTag ?: "")
                        item_obj.put("sub_source", presenter.currentName ?: "")

                        // The same "composite_items" test used for isCompositeItem picks one of
                        // two request codes. A missing item id is passed as an empty string.
                        ApiRequestHelper.sendRequest(presenter.mAPIRequestController, if ("composite_items" == presenter.entity) 555 else 17, presenter.item?.item_id ?: "", "&formatneeded=true", dataHash = item_obj)
                        // The progress bar is shown only after the request has been handed to the
                        // controller.
                        presenter.mView?.showProgressBar(true)
                    }
                }
                return true
            }
        }
        return false
    }
}
