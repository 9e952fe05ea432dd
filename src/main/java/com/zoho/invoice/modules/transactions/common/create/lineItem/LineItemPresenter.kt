/*
 * Drives the screen for editing a single transaction line item. The init block reads the caller's
 * Bundle once into mostly read-only flags and computes taxIndexOffset from the organization
 * Version. The other methods then decide which tax, exemption, reverse charge, tracking, pricing
 * and location options apply, and they write the user's choices straight onto lineItem. Network
 * requests go through the API controller with this presenter as its callback.
 * notifySuccessResponse routes each reply by request id and pushes the result to mView. Several
 * lookups (taxes, price books, accounts, custom fields, TDS taxes, locations, reverse charge
 * configuration) are read from the database once and kept in nullable fields, so later calls reuse
 * the first result.
 */
package com.zoho.invoice.modules.transactions.common.create.lineItem

import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import com.google.gson.GsonBuilder
import com.zoho.core.database.CommonRoomDatabase
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.customfields.CustomField
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.util.CompanyUtil
import com.zoho.finance.util.Version
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.common.CustomHashMap
import com.zoho.invoice.database.CommonDatabaseAccessor
import com.zoho.invoice.model.common.Account
import com.zoho.invoice.model.common.UnitConversions
import com.zoho.invoice.model.items.FIFOPriceList
import com.zoho.invoice.model.items.ItemClassificationCodeValue
import com.zoho.invoice.model.items.ItemDetailsObj
import com.zoho.invoice.model.items.LineItem
import com.zoho.invoice.model.items.PriceBook
import com.zoho.invoice.model.items.TaxInformation
import com.zoho.invoice.model.items.WarehouseLocation
import com.zoho.invoice.model.items.inventoryTracking.BatchDetails
import com.zoho.invoice.model.items.inventoryTracking.BatchList
import com.zoho.invoice.model.items.inventoryTracking.SerialNumberDetails
import com.zoho.invoice.model.items.inventoryTracking.SerialNumberList
import com.zoho.invoice.model.items.inventoryTracking.StorageDetails
import com.zoho.invoice.model.organization.metaparams.internal.ReverseChargeConfiguration
import com.zoho.invoice.model.priceList.ItemPriceLists
import com.zoho.invoice.model.settings.misc.Address
import com.zoho.invoice.model.transaction.ItemTaxDetailsObj
import com.zoho.invoice.modules.reportingTags.kotlin.data.network.model.SelectedReportingTag
import com.zoho.invoice.modules.taxes.model.Tax
import com.zoho.invoice.modules.taxes.model.TaxExemption
import com.zoho.invoice.util.LocationUtils
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils
import com.zoho.modules.listFilters.kotlin.tax.category.network.ProductCategory
import constants.ZFSConstants
import database.DatabaseAccessor
import app.dialogs2.TrackingUtil
import app.response.dispatch.JsonParserFactory
import dialog.BundleKeys
import com.zoho.invoice.modules.transactions.common.create.handlers.discountAccount.DiscountAccountHandler
import app.tax.TaxRegistrationUtils
import app.tds.RateOption
import util.FeatureUtil
import java.util.ArrayList
import java.util.HashMap

/**
 * The API controller gets this presenter as its network callback in init. Every reply to a request
 * sent here therefore comes back through notifySuccessResponse or notifyErrorResponse.
 */
class LineItemPresenter(
    arguments: Bundle?,
    apiRequestController: ZIApiController,
    dataBaseAccessor: DatabaseAccessor,
    sharedPreferences: SharedPreferences,
    val roomDatabase: CommonRoomDatabase
) : BasePresenter<AddLineItemCallbacks>(), ApiResponseListener {

    /**
     * This is the row being edited, and it is changed in place by the tax, exemption, tracking and
     * tax-fetch methods. It stays null when the Bundle is missing or holds no LineItem. In that
     * case every update done through safe calls does nothing.
     */
    var lineItem: LineItem? = null
    val isContactSelected: Boolean
    /**
     * Filled by the first getTaxes call. After that the cached list is returned, so the queryParam
     * passed on later calls has no effect.
     */
    var taxes: ArrayList<Tax>? = null
    /**
     * This default only survives when no Bundle is given. With a Bundle it is replaced by the
     * "entity" value, or by an empty string when that key is absent.
     */
    var transactionType = "salesorder"
    /**
     * These are the other rows of the transaction. In this class they are only read by
     * hasGoodsItem.
     */
    var lineItems: ArrayList<LineItem>? = null
    var customFields: ArrayList<CustomField>? = null
    val contactTaxId: String?
    val discountType: String?
    val transactionCurrencySymbol: String?
    val exchangeRate: Double
    val taxTreatment: String?
    val selectedPricebookId: String?
    var addNewLineItem = true
    /**
     * Holds the currency-filtered result of getPriceBookList.
     */
    var priceBooks: ArrayList<PriceBook>? = null
    val selectedPricebookScheme: String?
    val taxSpecification: String?
    val warehouseId: String?
    var warehouseLocations: ArrayList<WarehouseLocation>? = null
    /**
     * Cached by getTdsTaxList. Whether deleted rows are included is decided by isEdit at the first
     * call only.
     */
    var tdsTaxes: ArrayList<RateOption>? = null
    /**
     * Recomputed in init from transactionType. It is false only for purchase_order, bills and
     * vendor_credits. It picks sales or purchase data in the price book, tax fetch, reverse charge
     * and discount account lookups.
     */
    var isSales = true
    val isTaxable: Boolean
    val isAvalaraEnabled: Boolean
    val isGoodsAvailable: Boolean
    val isReverseChargeApplied: Boolean
    val isReverseChargeAppliedAtEntityLevel: Boolean
    /**
     * Transaction currency id. getPriceBookList uses it, together with the base currency, to
     * decide which non-percentage price books to keep.
     */
    var currencyId = ""
    val transactionDate: String?
    var taxIndexOffset = 1
    var indexLabels: HashMap<Int, String>? = null
    var extraParams: CustomHashMap<String, String>? = null
    /**
     * Gate for isUnsupportedItemType. It stays true when the Bundle lacks the key, and also when
     * there is no Bundle at all.
     */
    var isSupportedItemTypesAvailable = true
    /**
     * Set outside this class. Request 529 only stores on-the-fly tax info when this is false, and
     * on failure it only resets isTaxFetchRequested when this is false.
     */
    var isDraft = false
    val subModule: String?
    val canShowCisOrCwt: Boolean
    val tdsTaxId: String?
    val isIneligibleForItc: Boolean
    val isPosSameAsOrgCountry: Boolean
    val taxRuleParams: String?
    val defaultTaxId: String?
    val branchId: String?
    val defaultPurchaseTaxId: String?
    val isMultiLevelTdsSupported: Boolean
    /**
     * Set by the serial number search reply (request 85). It is consumed and then set back to null
     * by handleScannedTrackingDetails. An error reply to request 1 also clears it.
     */
    var selectedSerialNumber: SerialNumberDetails? = null
    /**
     * Batch counterpart of selectedSerialNumber. It is set by request 514 and cleared in the same
     * places.
     */
    var selectedBatch: BatchDetails? = null
    val isEdit: Boolean
    val isPmsBillsItem: Boolean
    val isFlagged: Boolean
    val isProgressInvoiceEnabled: Boolean
    val progressBillingType: String?
    val canShowDiscountInAvalara: Boolean
    /**
     * Used as the treatment value in the reverse charge configuration query. It is an empty string
     * when not supplied.
     */
    var contactPreference = ""
    var pendingCount = 0
    val contactTelriFen: ArrayList<SelectedReportingTag>?
    val entityTelriFen: ArrayList<SelectedReportingTag>?
    val canShowLineItemIndirectTds: String?
    val taxMode: String?
    val isTaxAutomationModeVisible: Boolean
    /**
     * Starts as the tax info passed in by the caller. It is overwritten by each non-draft reply to
     * request 529, whether that reply succeeded or failed. fetchItemTaxDetails reuses it for rows
     * that have no item id.
     */
    var onTheFlyTaxInfo: TaxInformation? = null
    val address: Address?
    val taxRegistrationNo: String?
    val exceptions: ArrayList<String>?
    val isZohoTaxSyncFailed: Boolean
    val canShowTaxCategoryTooltip: Boolean
    /**
     * Lets an automatic tax fetch go out only once. A non-draft error on request 529 sets it back
     * to false so a later automatic fetch can try again.
     */
    var isTaxFetchRequested = false
    var productTaxCategory: ProductCategory? = null
    /**
     * Assigned in init before taxIndexOffset and isTaxInfoEnabled read it. Every Version-dependent
     * check below relies on that order.
     */
    lateinit var version: Version
    val taxItemClassificationCodes: ArrayList<ItemClassificationCodeValue>?
    val isTaxInfoEnabled: Boolean
    val isSerialOrBatchTrackingEnabled: Boolean
    val isExternalBarcodeScan: Boolean
    val lazyHolder = lazy { }

    /**
     * Declared as a var outside the block of values that must be assigned. It stays null when
     * there is no Bundle.
     */
    var defaultPurchaseTaxExemptCode: String? = null

    /**
     * Set to true when a scanned batch is applied to an inventory row that has a unit conversion
     * id. Nothing in this class sets it back to false.
     */
    var unitConversionApplied = false
    /**
     * Cache for getReverseChargeConfiguration. When no matching row exists it stays null, so each
     * later call runs the query again.
     */
    var reverseChargeConfig: ReverseChargeConfiguration? = null
    var accounts: ArrayList<Account>? = null

    /** The discount account the row's discount goes to (DiscountAccountCallback). */
    val discountAccountHandler: DiscountAccountHandler by lazy { DiscountAccountHandler(mSharedPreference, isSales) }

    /**
     * The base presenter fields must be assigned first, because getReverseChargeConfiguration,
     * getTaxExemptions and the preference checks later in init read them. isSales and version must
     * also be set before the taxIndexOffset block, because its branches call methods that depend
     * on both.
     */
    init {
        mDataBaseAccessor = dataBaseAccessor
        mSharedPreference = sharedPreferences
        mAPIRequestController = apiRequestController
        mAPIRequestController.setNetworkCallback(this)

        // Every val declared without an initializer must be definitely assigned in both branches.
        // That is why the no-Bundle branch lists each one again with a null or false value.
        if (arguments != null) {
            addNewLineItem = arguments.getBoolean("add_new_line_item", false)
            // On API 33 and later the type-checked getSerializable overload is used. Older
            // versions use the untyped call with a safe cast, so a value of the wrong type becomes
            // null instead of throwing.
            lineItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments.getSerializable(BundleKeys.LINE_ITEM, LineItem::class.java)
            } else {
                arguments.getSerializable(BundleKeys.LINE_ITEM) as? LineItem
            }

            isContactSelected = arguments.getBoolean("isContactSelected", false)
            contactTaxId = arguments.getString("contact_tax_id")
            discountType = arguments.getString("discount_type")
            transactionCurrencySymbol = arguments.getString("transaction_currency_symbol")
            taxTreatment = arguments.getString("transaction_tax_treatment")
            selectedPricebookId = arguments.getString("selected_pricebook_id")
            // A missing rate becomes 0.0, not 1.0.
            exchangeRate = arguments.getDouble("exchange_rate", 0.0)
            warehouseId = arguments.getString("warehouse_id")
            taxSpecification = arguments.getString("transaction_tax_specification")
            isAvalaraEnabled = arguments.getBoolean("is_avalara_enabled", false)
            isTaxable = arguments.getBoolean("is_taxable", false)
            // A missing "entity" gives an empty string. That does not match any purchase type, so
            // isSales becomes true.
            transactionType = arguments.getString("entity") ?: ""
            isGoodsAvailable = arguments.getBoolean("is_goods_available", false)
            isReverseChargeApplied = arguments.getBoolean("is_reverse_charge_applied", false)
            isReverseChargeAppliedAtEntityLevel = arguments.getBoolean("is_reverse_charge_applied_at_entity_level", false)
            isSupportedItemTypesAvailable = arguments.getBoolean("is_supported_item_types_available", true)
            currencyId = arguments.getString("transaction_currency_id") ?: ""
            selectedPricebookScheme = arguments.getString("selected_pricebook_scheme")
            transactionDate = arguments.getString("transaction_date")
            // A missing key gives an empty string here. Without any Bundle, though, subModule is
            // null.
            subModule = arguments.getString("sub_module") ?: ""
            canShowCisOrCwt = arguments.getBoolean("can_show_cis_or_cwt", false)
            tdsTaxId = arguments.getString("tds_tax_id")
            isIneligibleForItc = arguments.getBoolean("is_ineligible_for_itc", false)
            isPosSameAsOrgCountry = arguments.getBoolean("is_pos_same_as_org_country", false)
            taxRuleParams = arguments.getString("tax_rule_params")
            defaultTaxId = arguments.getString("default_tax_id")
            branchId = arguments.getString("branch_id")
            defaultPurchaseTaxExemptCode = arguments.getString("default_purchase_tax_exempt_code")
            defaultPurchaseTaxId = arguments.getString("default_purchase_tax_id")
            // The getBoolean overloads without a default return false when the key is absent.
            isMultiLevelTdsSupported = arguments.getBoolean("is_multi_level_line_item_tds_supported")
            isEdit = arguments.getBoolean("isEdit")
            isPmsBillsItem = arguments.getBoolean("pms_bills_item")
            isFlagged = arguments.getBoolean(ZFSConstants.IS_FLAGGED)
            isProgressInvoiceEnabled = arguments.getBoolean("is_progress_invoice_enabled")
            progressBillingType = arguments.getString("progress_billing_type")
            canShowDiscountInAvalara = arguments.getBoolean("canShowDiscountInAvalara")
            contactPreference = arguments.getString("contact_preference") ?: ""
            // Only the ArrayList type is checked. The cast to a list of SelectedReportingTag is
            // unchecked, so a list holding other element types would only fail when an element is
            // read.
            contactTelriFen = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments.getSerializable("contacts_reporting_tag", ArrayList::class.java)
            } else {
                arguments.getSerializable("contacts_reporting_tag") as? ArrayList<*>
            } as ArrayList<SelectedReportingTag>?
            entityTelriFen = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments.getSerializable("entity_level_reporting_tags", ArrayList::class.java)
            } else {
                arguments.getSerializable("entity_level_reporting_tags") as? ArrayList<*>
            } as ArrayList<SelectedReportingTag>?
            canShowLineItemIndirectTds = arguments.getString("can_show_line_item_indirect_tds")
            // A missing mode becomes an empty string. fetchItemTaxDetails only skips when the mode
            // is exactly "manual", so a missing mode still allows fetching.
            taxMode = arguments.getString("tax_mode") ?: ""
            isTaxAutomationModeVisible = arguments.getBoolean("tax_automation_mode_visibility")
            onTheFlyTaxInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments.getSerializable("on_the_fly_tax_information", TaxInformation::class.java)
            } else {
                arguments.getSerializable("on_the_fly_tax_information") as? TaxInformation
            }
            address = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments.getSerializable("address", Address::class.java)
            } else {
                arguments.getSerializable("address") as? Address
            }
            taxRegistrationNo = arguments.getString("tax_registration_no")
            // Same pattern as the reporting tag lists: the container type is checked and the
            // element type is cast without a check.
            exceptions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments.getSerializable("exceptions", ArrayList::class.java)
            } else {
                arguments.getSerializable("exceptions") as? ArrayList<*>
            } as ArrayList<String>?
            isZohoTaxSyncFailed = arguments.getBoolean("is_zoho_tax_sync_failed", false)
            canShowTaxCategoryTooltip = arguments.getBoolean("can_show_tax_category_tooltip", false)
        } else {
            // No Bundle was given. Each read-only field gets null or false, lineItem stays null
            // and addNewLineItem keeps its default of true.
            isContactSelected = false
            isTaxable = false
            contactTaxId = null
            discountType = null
            transactionCurrencySymbol = null
            taxTreatment = null
            selectedPricebookId = null
            exchangeRate = 0.0
            warehouseId = null
            taxSpecification = null
            isAvalaraEnabled = false
            isGoodsAvailable = false
            isReverseChargeApplied = false
            isReverseChargeAppliedAtEntityLevel = false
            selectedPricebookScheme = null
            transactionDate = null
            subModule = null
            canShowCisOrCwt = false
            tdsTaxId = null
            isIneligibleForItc = false
            isPosSameAsOrgCountry = false
            taxRuleParams = null
            defaultTaxId = null
            branchId = null
            defaultPurchaseTaxId = null
            isMultiLevelTdsSupported = false
            isEdit = false
            isPmsBillsItem = false
            isFlagged = false
            isProgressInvoiceEnabled = false
            progressBillingType = null
            canShowDiscountInAvalara = false
            contactTelriFen = null
            entityTelriFen = null
            canShowLineItemIndirectTds = null
            taxMode = null
            isTaxAutomationModeVisible = false
            address = null
            taxRegistrationNo = null
            exceptions = null
            isZohoTaxSyncFailed = false
            canShowTaxCategoryTooltip = false
        }
        // Anything that is not one of these three purchase types counts as sales, including an
        // empty or unknown entity.
        isSales = transactionType != "purchase_order"
                && transactionType != "bills"
                && transactionType != "vendor_credits"
        version = PreferenceUtil.getVersion(mSharedPreference)
        // For GCC versions, registration depends on the transaction date, and an empty date is
        // passed when none was supplied. Other versions use a single stored registration flag.
        isTaxInfoEnabled = if (TaxRegistrationUtils.isGccVersion(version))
            TaxRegistrationUtils.isRegisteredForDate(mSharedPreference, mDataBaseAccessor, transactionDate ?: "")
        else PreferenceUtil.isTaxRegistered(mSharedPreference)
        // Number of fixed entries shown before the tax list in the tax dropdown
        taxIndexOffset = when (version) {
            // These versions always reserve two fixed entries. For example, on australia position
            // 2 maps to taxes[0].
            Version.australia, Version.mx, Version.kenya, Version.germany, Version.singapore,
            Version.nigeria, Version.malaysia -> 2
            // Sales get two fixed entries and purchases get one. On a us bill, position 1 maps to
            // taxes[0].
            Version.canada, Version.us, Version.france -> if (isSales) 2 else 1
            // India reserves four entries except on delivery challans, which reserve two.
            Version.india -> if (transactionType == "delivery_challan") 2 else 4
            // isGccCountry is true for uae and bahrain, so they get 3. saudiarabia gets 3 only for
            // sales; on a purchase isGccCountry is false and the offset is 2.
            Version.uae, Version.saudiarabia, Version.bahrain -> if (isGccCountry()) 3 else 2
            // The three inequalities are joined by && and then combined with || isSales. A sale on
            // oman always gets 3, because isGccCountry is true for oman. A purchase whose
            // treatment is gcc_vat_registered, gcc_vat_not_registered or non_gcc gets 1. Any other
            // purchase treatment gets 3.
            Version.oman -> if (taxTreatment != "gcc_vat_registered" && taxTreatment != "gcc_vat_not_registered"
                && taxTreatment != "non_gcc" || isSales
            ) {
                if (isGccCountry()) 3 else 2
            } else 1
            // Each exemption code adds a fixed entry before the taxes. With three exemption codes
            // the offset is 4, so position 4 maps to taxes[0]. This reads the exemption table from
            // the database during construction.
            Version.uk -> if (isTaxExemptionApplicable()) getTaxExemptionCodes().size + 1 else 1
            // Two entries when South African tax applies, which means every sale, or a purchase
            // with treatment vat_registered and no reverse charge. Otherwise one.
            Version.southafrica -> if (canApplySouthAfricaTax()) 2 else 1
            else -> 1
        }
        // Loads the reverse charge configuration into its cache. isSales and contactPreference are
        // already set at this point, so the query uses the final contact type and treatment.
        getReverseChargeConfiguration()
        // The cast gives null if the accessor returns anything other than an ArrayList.
        taxItemClassificationCodes = CommonDatabaseAccessor.getList(mDataBaseAccessor, "item_code_values") as? ArrayList<ItemClassificationCodeValue>
        // Either serial number or batch tracking being enabled in preferences turns this on.
        isSerialOrBatchTrackingEnabled = mSharedPreference.getBoolean("is_serial_number_enabled", false)
                || mSharedPreference.getBoolean("is_batch_tracking_enabled", false)
        isExternalBarcodeScan = PreferenceUtil.getBarcodeScanType(mSharedPreference) == "external_barcode_scan"
    }

    /**
     * Looks up the active price book (item-level or transaction-level, see getPriceBookId) among
     * the filtered price books and returns its type. It returns an empty string when the list is
     * null or nothing matches. fetchPriceListRates uses the result to decide whether to send the
     * transaction date.
     */
    fun getSelectedPriceBookType(): String {
        val priceBookList = getPriceBookList()
        if (priceBookList != null) {
            val priceBook = priceBookList.firstOrNull { it.pricebook_id == getPriceBookId() }
            return priceBook?.pricebook_type ?: ""
        }
        return ""
    }

    /**
     * Finds the stored conversion that matches the row's base unit, unit group and conversion id.
     * Null ids are put into the parameter map as they are. It returns null when lineItem is null
     * or no row matches.
     */
    fun getUnitConversion(): UnitConversions? {
        val params = hashMapOf(
            "unit_id" to lineItem?.base_unit_id,
            "unit_group_id" to lineItem?.unit_group_id,
            "unit_conversion_id" to lineItem?.unit_conversion_id
        )
        return CommonDatabaseAccessor.getObject(
            mDataBaseAccessor, "item_unit_conversions", null, null, null, params
        ) as? UnitConversions
    }

    /**
     * Inventory items keep only those of their own locations that the branch-scoped id list
     * allows, plus whichever location the row already has. Other items get a database list, but
     * only when locations are enabled. The result is null when an inventory item has no locations,
     * when locations are disabled for non-inventory items, or when a query returns nothing.
     */
    fun getLocationsForItem(item: LineItem?): ArrayList<WarehouseLocation>? {
        if (item?.item_type == "inventory") {
            val locationIds: ArrayList<String>? = CommonDatabaseAccessor.getList(
                mDataBaseAccessor, "all_line_item_locations_ids", null, null, null, null, branchId
            ) as? ArrayList<String>
            // Because && binds tighter than ||, a location passes if the id list contains it or if
            // it is the row's current location. The row's selected location therefore stays in the
            // list even when the branch list leaves it out.
            val filteredLocations = item.locations?.filterTo(ArrayList<WarehouseLocation>()) { location ->
                locationIds != null && locationIds.contains(location.locationId)
                        || location.locationId == item.warehouseLocationID
            }
            if (filteredLocations != null) {
                return filteredLocations
            }
        } else {
            // isLocationsEnabled is a nullable Boolean, and null is treated as disabled.
            if (LocationUtils.isLocationsEnabled ?: false) {
                val locations: ArrayList<WarehouseLocation>? = CommonDatabaseAccessor.getList(
                    mDataBaseAccessor, "general_with_associated_line_item_only_location", null, null, null, null, null,
                    hashMapOf("location_id" to branchId, "item_level_location_id" to item?.warehouseLocationID)
                ) as? ArrayList<WarehouseLocation>
                if (locations != null) {
                    return locations
                }
            }
        }
        return null
    }

    /**
     * New transactions exclude TDS taxes marked deleted. Edits include them, because only the
     * company id is filtered. The list is cached, so the isEdit choice is fixed by the first call.
     */
    fun getTdsTaxList(): ArrayList<RateOption>? {
        if (tdsTaxes == null) {
            val (selection, selectionArgs) = if (!isEdit) {
                Pair("companyID=? AND is_deleted!=?", arrayOf(CompanyUtil.getCompanyID(), "1"))
            } else {
                Pair("companyID=?", arrayOf(CompanyUtil.getCompanyID()))
            }
            tdsTaxes = CommonDatabaseAccessor.getList(mDataBaseAccessor, "tds_taxes_autocomplete", selection, selectionArgs) as? ArrayList<RateOption>
        }
        return tdsTaxes
    }

    /**
     * The result has exactly one entry per exemption, and a null code becomes an empty string. It
     * is empty when there are no exemptions. Its size feeds the uk taxIndexOffset.
     */
    fun getTaxExemptionCodes(): ArrayList<String> {
        val codes = ArrayList<String>()
        getTaxExemptions()?.forEach { exemption ->
            codes.add(exemption.tax_exemption_code ?: "")
        }
        return codes
    }

    /**
     * Not cached: every call, including each one from updateTaxExemptionId and
     * onTaxExemptionSelected, queries the database again.
     */
    fun getTaxExemptions(): ArrayList<TaxExemption>? {
        return CommonDatabaseAccessor.getList(mDataBaseAccessor, "item_tax_exemption") as? ArrayList<TaxExemption>
    }

    /**
     * Matches on the exact tax name "Zero Rate" and returns null when there is no such tax. It
     * goes through the cached getTaxes list.
     */
    fun getZeroRateTaxId(): String? {
        return getTaxes("")?.firstOrNull { it.tax_name == "Zero Rate" }?.tax_id
    }

    /**
     * Loads active taxes once. For india it keeps only taxes whose specification matches the
     * transaction, plus "nil" taxes. Other versions get the full list. The cached list is the one
     * that dropdown positions index into after subtracting taxIndexOffset.
     */
    fun getTaxes(queryParam: String?): ArrayList<Tax>? {
        if (taxes == null) {
            val activeTaxes: ArrayList<Tax>? = CommonDatabaseAccessor.getList(
                mDataBaseAccessor, "active_taxes", null, null, null, null, queryParam
            ) as? ArrayList<Tax>
            taxes = if (version == Version.india) {
                if (taxSpecification == "intra") {
                    // && binds before ||. For "intra", only tax groups with the intra
                    // specification are kept, plus every "nil" tax. For example, a single intra
                    // tax that is not a group is dropped.
                    activeTaxes?.filterTo(ArrayList()) { tax ->
                        tax.tax_specification == taxSpecification && tax.tax_type == "tax_group"
                                || tax.tax_specification == "nil"
                    }
                } else {
                    // For any other specification, every tax with that same specification is kept,
                    // whether or not it is a group, plus "nil" taxes.
                    activeTaxes?.filterTo(ArrayList()) { tax ->
                        tax.tax_specification == taxSpecification || tax.tax_specification == "nil"
                    }
                }
            } else {
                activeTaxes
            }
        }
        return taxes
    }

    /**
     * Caches the locations of lineItem. handleScannedTrackingDetails reports positions in this
     * same list to the view, so the list must stay in the order the view shows.
     */
    fun getItemWarehouseLocations(): ArrayList<WarehouseLocation>? {
        if (warehouseLocations == null) {
            warehouseLocations = getLocationsForItem(lineItem)
        }
        return warehouseLocations
    }

    /**
     * Only the five tracking entities (the same set as isTrackingSupportedEntity) can require
     * serial selection. A null item falls back to the presenter's own lineItem.
     */
    fun isSerialNumberTrackingApplicable(item: LineItem?): Boolean {
        if (transactionType == "invoices" || transactionType == "bills" || transactionType == "credit_notes"
            || transactionType == "vendor_credits" || transactionType == "sales_receipt"
        ) {
            if (TrackingUtil.isSerialSelectionRequired(item ?: lineItem, transactionType, null)) {
                return true
            }
        }
        return false
    }

    /**
     * Only india with the composition flag set in preferences returns true.
     */
    fun isCompositionSchemeEnabled(): Boolean {
        if (version == Version.india) {
            if (mSharedPreference.getBoolean("is_composition_scheme_enabled", false)) {
                return true
            }
        }
        return false
    }

    /**
     * When tax info is off, or tax treatments are on, exemption depends on the treatment:
     * purchases need "uk", and sales accept "uk" or "non_eu". When tax info is on and treatments
     * are off, exemption always applies. Reverse charge then overrides everything. For example, a
     * sale with non_eu and no reverse charge returns true, while the same sale under reverse
     * charge returns false.
     */
    fun isTaxExemptionApplicable(): Boolean {
        val isApplicable = if (!isTaxInfoEnabled || isTaxTreatmentEnabled()) {
            if (!isSales) {
                taxTreatment == "uk"
            } else {
                taxTreatment == "uk" || taxTreatment == "non_eu"
            }
        } else {
            true
        }
        return isApplicable && !isReverseChargeApplied
    }

    /**
     * Sales always qualify. Purchases need a vat_registered treatment and no reverse charge.
     */
    fun canApplySouthAfricaTax(): Boolean {
        if (isSales) {
            return true
        }
        return !isReverseChargeApplied && taxTreatment == "vat_registered"
    }

    /**
     * True if the transaction is flagged as having goods, if the current row is goods, or if any
     * other row is goods. When lineItems is null and the first two checks fail, it returns false.
     */
    fun hasGoodsItem(): Boolean {
        if (!isGoodsAvailable) {
            if (lineItem?.product_type != "goods") {
                val goodsItem = lineItems?.firstOrNull { it.product_type == "goods" }
                if (goodsItem == null) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * Only bills and vendor credits can show ITC eligibility. With tax automation, a stored
     * preference decides. Otherwise a registered organization on mx or a GCC version qualifies,
     * and india qualifies unless it uses the composition scheme.
     */
    fun canShowItcEligibility(): Boolean {
        val isItcApplicable = if (isTaxAutomationSupported()) {
            mSharedPreference.getBoolean("is_itc_eligible", false)
        } else if (isTaxInfoEnabled) {
            when (version) {
                Version.mx, Version.uae, Version.saudiarabia, Version.bahrain, Version.oman -> true
                Version.india -> !isCompositionSchemeEnabled()
                else -> false
            }
        } else {
            false
        }
        if (isItcApplicable) {
            if (transactionType == "bills" || transactionType == "vendor_credits") {
                return true
            }
        }
        return false
    }

    fun isTaxTreatmentEnabled(): Boolean {
        return PreferenceUtil.isTaxTreatmentEnabled(mSharedPreference)
    }

    /**
     * The row's own price book is used when item-level price lists are enabled, or when the row
     * already carries a pricebook id. Both getPriceBookId and getPricingScheme depend on this
     * choice.
     */
    fun isItemLevelPriceList(): Boolean {
        if (!PreferenceUtil.isItemLevelPriceListEnabled(mSharedPreference)) {
            if (!StringUtils.isValidString(lineItem?.pricebook_id)) {
                return false
            }
        }
        return true
    }

    /**
     * Because && binds before ||, saudiarabia counts only for sales, while uae, bahrain and oman
     * count for both sales and purchases.
     */
    fun isGccCountry(): Boolean {
        return version == Version.uae || version == Version.saudiarabia && isSales
                || version == Version.bahrain || version == Version.oman
    }

    /**
     * Same entity gate as serial tracking. Whether batch selection is required is decided by
     * TrackingUtil.
     */
    fun isBatchTrackingApplicable(item: LineItem?): Boolean {
        if (transactionType == "invoices" || transactionType == "bills" || transactionType == "credit_notes"
            || transactionType == "vendor_credits" || transactionType == "sales_receipt"
        ) {
            if (TrackingUtil.isBatchSelectionRequired(item ?: lineItem, transactionType, null)) {
                return true
            }
        }
        return false
    }

    /**
     * Same entity gate again. Whether storage can be selected is decided by TrackingUtil.
     */
    fun isStorageTrackingApplicable(item: LineItem?): Boolean {
        if (transactionType == "invoices" || transactionType == "bills" || transactionType == "credit_notes"
            || transactionType == "vendor_credits" || transactionType == "sales_receipt"
        ) {
            if (TrackingUtil.isStorageSelectable(item ?: lineItem, transactionType, null)) {
                return true
            }
        }
        return false
    }

    /**
     * Sales only need tax automation to be supported. Purchases also check the reverse charge
     * configuration. If reverse charge is required, automation applies only when reverse charge is
     * not applied. If it is not required, automation applies only when reverse charge is applied.
     * With no configuration, automation applies.
     */
    fun isTaxAutomationApplicable(): Boolean {
        if (isTaxAutomationSupported()) {
            if (!isSales) {
                val isApplicable = when (getReverseChargeConfiguration()?.isReverseChargeRequired) {
                    true -> !isReverseChargeApplied
                    false -> isReverseChargeApplied
                    null -> true
                }
                if (!isApplicable) {
                    return false
                }
            }
            return true
        }
        return false
    }

    /**
     * Reads a stored flag, which is false when it was never written.
     */
    fun isTaxCategoryShimmerShown(): Boolean {
        return mSharedPreference.getBoolean("is_tax_category_shimmer_shown", false)
    }

    /**
     * With a stored configuration there are two modes. The default check needs
     * isReverseChargeRequired to be true and then uses either the entity-level flag (on edit) or
     * canApplyByDefault (on new). The non-default check passes only when isReverseChargeRequired
     * is exactly false and reverse charge is applied. Without a configuration the per-Version
     * rules below decide, and isDefaultCheck is ignored.
     */
    fun isReverseChargeApplicable(isDefaultCheck: Boolean): Boolean {
        if (getReverseChargeConfiguration() != null) {
            if (isDefaultCheck) {
                if (getReverseChargeConfiguration()?.isReverseChargeRequired != true) {
                    return false
                }
                val canApply = if (isEdit) {
                    isReverseChargeAppliedAtEntityLevel
                } else {
                    getReverseChargeConfiguration()?.canApplyByDefault == true
                }
                if (!canApply) {
                    return false
                }
            } else {
                // A null isReverseChargeRequired also fails here, because only an explicit false
                // passes.
                if (getReverseChargeConfiguration()?.isReverseChargeRequired != false || !isReverseChargeApplied) {
                    return false
                }
            }
        } else {
            when (version) {
                // us allows reverse charge only on purchases where it is already applied.
                Version.us -> if (isSales || !isReverseChargeApplied) return false
                // india returns the applied flag directly, for sales and purchases alike.
                Version.india -> return isReverseChargeApplied
                Version.uae, Version.saudiarabia, Version.bahrain, Version.oman ->
                    if (isSales || !isReverseChargeApplied) return false
                // When reverse charge is applied, execution falls through to true, including for
                // sales. When it is not applied, a purchase qualifies if it has a non-empty
                // treatment other than "uk" or "home_country".
                Version.uk, Version.eu -> if (!isReverseChargeApplied) {
                    if (isSales || !(StringUtils.isValidString(taxTreatment) && taxTreatment != "uk"
                                && taxTreatment != "home_country")
                    ) {
                        return false
                    }
                }
                // Applied reverse charge falls through to true. Otherwise only a purchase with the
                // home_country treatment qualifies.
                Version.germany -> if (!isReverseChargeApplied) {
                    if (isSales || !(StringUtils.isValidString(taxTreatment) && taxTreatment == "home_country")) {
                        return false
                    }
                }
                // True when reverse charge is applied on a vat_registered treatment, or for a
                // purchase with an overseas treatment while tax treatments are enabled.
                Version.southafrica -> if (!(isReverseChargeApplied && taxTreatment == "vat_registered"
                            || !isSales && isTaxTreatmentEnabled() && taxTreatment == "overseas")
                ) {
                    return false
                }
                else -> return false
            }
        }
        return true
    }

    fun isTrackingSupportedEntity(): Boolean {
        return transactionType == "invoices" || transactionType == "bills" || transactionType == "credit_notes"
                || transactionType == "vendor_credits" || transactionType == "sales_receipt"
    }

    /**
     * Volume pricing needs the active pricing scheme to be "volume" and the row to have at least
     * one price bracket.
     */
    fun isVolumePricing(): Boolean {
        if (getPricingScheme() == "volume") {
            if (StringUtils.isValidList(lineItem?.price_brackets)) {
                return true
            }
        }
        return false
    }

    /**
     * Position 0 is the "no tax" entry. Other positions are shifted by taxIndexOffset; with an
     * offset of 2, position 3 selects taxes[1]. A fixed entry such as position 1 with offset 2
     * gives -1, which clears the tax.
     */
    fun setTaxForPosition(position: Int) {
        if (position == 0) {
            updateTax(-1)
            return
        }
        updateTax(position - taxIndexOffset)
    }

    /**
     * Position 0 clears both the exemption and the tax. Position 1 is the exempt entry: it keeps
     * the row's existing code, or "EXEMPT" when that is blank, looks up the matching id, and
     * clears the tax. Later positions clear the exemption and select a tax by offset; with offset
     * 2, position 2 selects taxes[0].
     */
    fun onTaxExemptionSelected(position: Int) {
        if (position != 0) {
            if (position != 1) {
                lineItem?.tax_exemption_id = ""
                lineItem?.tax_exemption_code = ""
                updateTax(position - taxIndexOffset)
                return
            }
            val exemptionCode = lineItem?.tax_exemption_code?.takeIf { !it.isBlank() } ?: "EXEMPT"
            // If no exemption has that code, the id becomes null while the code is kept on the
            // row.
            val exemption = getTaxExemptions()?.firstOrNull { it.tax_exemption_code == exemptionCode }
            lineItem?.tax_exemption_id = exemption?.tax_exemption_id
            lineItem?.tax_exemption_code = exemption?.tax_exemption_code ?: exemptionCode
            updateTax(-1)
            return
        }
        lineItem?.tax_exemption_id = ""
        lineItem?.tax_exemption_code = ""
        updateTax(-1)
    }

    /**
     * Index -1 clears the tax fields, the treatment code and tempTaxId. Any other index copies the
     * id, name and type of that tax. An index outside the list, including negatives below -1,
     * yields a null tax, so those three fields become null rather than empty.
     */
    fun updateTax(index: Int) {
        if (index == -1) {
            lineItem?.tax_id = ""
            lineItem?.tax_name = ""
            lineItem?.tax_type = ""
            lineItem?.tax_treatment_code = ""
            lineItem?.tempTaxId = ""
        } else {
            val tax = getTaxes("")?.getOrNull(index)
            lineItem?.tax_id = tax?.tax_id
            lineItem?.tax_name = tax?.tax_name
            lineItem?.tax_type = tax?.tax_type
        }
    }

    /**
     * Used under reverse charge: the chosen tax is stored in tempTaxId while tax_id is left empty.
     * Name and type are still copied for display. Any position before the first tax clears
     * everything through updateTax(-1).
     */
    fun updateTempTax(position: Int) {
        val index = position - taxIndexOffset
        if (index < 0) {
            updateTax(-1)
            return
        }
        val tax = getTaxes("")?.getOrNull(index)
        lineItem?.tempTaxId = tax?.tax_id
        lineItem?.tax_id = ""
        lineItem?.tax_type = tax?.tax_type
        lineItem?.tax_name = tax?.tax_name
    }

    /**
     * An inventory row that has locations but no location yet takes the given location. Otherwise,
     * when locations are enabled, the given location overwrites the current one. An inventory row
     * that already has a location keeps it when locations are disabled. The same rule is applied
     * recursively to each mapped item.
     */
    fun updateWarehouseLocation(item: LineItem, locationId: String?) {
        if (item.item_type == "inventory" && StringUtils.isValidList(item.locations)
            && item.warehouseLocationID.isNullOrBlank()
        ) {
            item.warehouseLocationID = locationId
            item.warehouseLocationName = getLocationName(item, locationId)
        } else if (LocationUtils.isLocationsEnabled ?: false) {
            item.warehouseLocationID = locationId
            item.warehouseLocationName = getLocationName(item, locationId)
        }
        item.mapped_items?.forEach { mappedItem ->
            updateWarehouseLocation(mappedItem, locationId)
        }
    }

    /**
     * Picking a tax clears any exemption and treatment code first. When the non-default reverse
     * charge check passes, the choice goes into tempTaxId instead of tax_id.
     */
    fun onTaxSelected(position: Int) {
        lineItem?.tax_exemption_code = ""
        lineItem?.tax_treatment_code = ""
        if (isReverseChargeApplicable(false)) {
            updateTempTax(position)
            return
        }
        setTaxForPosition(position)
    }

    /**
     * Applies a scanned serial number or batch to the row. Serial numbers win when both are set,
     * and each one is used only if the row tracks that kind. The scan's warehouse location must be
     * in getItemWarehouseLocations; if it is not, the selection is dropped and an error is shown.
     * Otherwise the view's location selection is moved when needed, and the serial or batch is
     * written onto the row.
     */
    fun handleScannedTrackingDetails() {
        // Counts positions in the location list so the matching position can be sent to the view.
        var index = 0
        val isSerialNumber = selectedSerialNumber != null && lineItem?.track_serial_number == true
        val isBatch = selectedBatch != null && lineItem?.track_batch_number == true
        if (isSerialNumber || isBatch) {
            val warehouseLocationID = if (isSerialNumber) {
                selectedSerialNumber?.getWarehouseLocationID()
            } else {
                selectedBatch?.getWarehouseLocationID()
            }
            var locationIndex = -1
            val locations = getItemWarehouseLocations()
            if (locations != null) {
                for (location in locations) {
                    if (location.locationId == warehouseLocationID) {
                        locationIndex = index
                        break
                    }
                    index++
                }
            }
            // Also reached when the location list is null, or when the scan carries no location id
            // that matches.
            if (locationIndex < 0) {
                selectedSerialNumber = null
                selectedBatch = null
                mView?.showInvalidTrackingDetailsError(isSerialNumber)
            } else {
                if (warehouseLocationID != lineItem?.warehouseLocationID) {
                    mView?.updateWarehouseLocationSelection(locationIndex)
                }
                if (isSerialNumber) {
                    // Replaces any serial numbers already on the row with just this one. A null
                    // serial number becomes an empty string.
                    lineItem?.serial_numbers = arrayListOf(selectedSerialNumber?.serialnumber ?: "")
                    if (StringUtils.isValidString(selectedSerialNumber?.storage_id)) {
                        // A serial number stored in a specific storage also replaces the row's
                        // storages with a single entry that holds that serial list.
                        lineItem?.let { item ->
                            val storageDetails = StorageDetails()
                            storageDetails.storage_name = selectedSerialNumber?.storage_name
                            storageDetails.storage_id = selectedSerialNumber?.storage_id
                            storageDetails.serial_numbers = lineItem?.serial_numbers
                            item.storages = arrayListOf(storageDetails)
                        }
                    }
                } else {
                    // The scanned batch object itself gets an out quantity of 1 and becomes the
                    // row's only batch.
                    selectedBatch?.out_quantity = 1.0
                    lineItem?.batches = arrayListOf(selectedBatch ?: BatchDetails())
                    if (canShowUnitConversion()) {
                        if (StringUtils.isValidString(lineItem?.unit_conversion_id)) {
                            unitConversionApplied = true
                        }
                    }
                }
                val trackingNumber = if (isSerialNumber) {
                    selectedSerialNumber?.serialnumber
                } else {
                    selectedBatch?.batch_number
                }
                // Cleared before the view is notified, so calling this again without a new scan
                // does nothing.
                selectedSerialNumber = null
                selectedBatch = null
                mView?.onTextUpdated(trackingNumber, isSerialNumber)
            }
        }
    }

    /**
     * The stored module list is split on commas and must contain the exact token "sales" or
     * "purchase". For example, "sales,purchase" enables automation for both. The organization must
     * also be tax-registered.
     */
    fun isTaxAutomationSupported(): Boolean {
        val module = if (isSales) "sales" else "purchase"
        return PreferenceUtil.getTaxAutomationModules(mSharedPreference).split(",").contains(module) && isTaxInfoEnabled
    }

    fun isItemSettingEnabled(): Boolean {
        return PreferenceUtil.isItemSettingEnabled(mSharedPreference)
    }

    /**
     * Requires the feature flag and one of seven transaction types; sales orders, for example, are
     * excluded.
     */
    fun canShowLineItemFeature(): Boolean {
        return FeatureUtil.isLineItemFeatureEnabled() && (transactionType == "invoices" || transactionType == "bills"
                || transactionType == "purchase_order" || transactionType == "vendor_credits"
                || transactionType == "credit_notes" || transactionType == "recurring_invoices"
                || transactionType == "sales_receipt")
    }

    /**
     * FIFO price lookups are limited to credit notes with FIFO costing enabled. fetchFifoPrice
     * checks this before anything else.
     */
    fun canFetchFifoPrice(): Boolean {
        return transactionType == "credit_notes" && PreferenceUtil.isFifoCostingEnabled(mSharedPreference)
    }

    fun canShowSalesSetting(): Boolean {
        return PreferenceUtil.isSalesSettingEnabled(mSharedPreference) && (transactionType == "invoices"
                || transactionType == "credit_notes" || transactionType == "recurring_invoices"
                || transactionType == "debit_note")
    }

    /**
     * Needs unit conversion enabled, a row that is not serial-tracked, a non-empty unit and an
     * inventory item.
     */
    fun canShowUnitConversion(): Boolean {
        if (PreferenceUtil.isUnitConversionEnabled(mSharedPreference)) {
            val item = lineItem
            if (item != null && !item.track_serial_number) {
                if (StringUtils.isValidString(lineItem?.unit)) {
                    if (lineItem?.item_type == "inventory") {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Request 1 failing drops any pending scan selection. Request 529 failing outside draft mode
     * allows another automatic tax fetch. Every failure hides the progress bar and passes the
     * error code and message to the view. The response must be a ResponseHolder, otherwise the
     * cast throws.
     */
    override fun notifyErrorResponse(requestId: Int?, response: Any?, requestTag: String) {
        val holder = response as ResponseHolder
        if (requestId == 1) {
            selectedSerialNumber = null
            selectedBatch = null
        } else if (requestId == 529 && !isDraft) {
            isTaxFetchRequested = false
        }
        if (!isDraft) {
            mView?.showProgressBar(false)
        } else {
            mView?.showProgressBar(false)
        }
        mView?.handleNetworkError(holder.errorCode, holder.message)
    }

    /**
     * Routes each successful reply by request id. Ids without a branch are ignored, and for them
     * the progress bar is left as it is.
     */
    override fun notifySuccessResponse(requestId: Int?, response: Any?) {
        val holder = response as ResponseHolder
        when (requestId) {
            // The view receives the item first, the scanned tracking details are applied next, and
            // then a FIFO price request is made for the item id now on lineItem.
            1 -> {
                val item = JsonParserFactory.createGson("items", ItemDetailsObj::class.java, GsonBuilder(), ItemDetailsObj::class.java)
                    .fromJson(holder.jsonString, ItemDetailsObj::class.java).item
                if (item != null) {
                    mView?.onItemDetailsLoaded(item)
                    // Must run after onItemDetailsLoaded, so the tracking flags and locations of the
                    // newly loaded item are used when matching the scanned serial or batch.
                    handleScannedTrackingDetails()
                }
                mView?.showProgressBar(false)
                fetchFifoPrice(lineItem?.item_id)
            }
            // is_quantity_change comes back from the dataHash that fetchPriceListRates attached,
            // and it is passed on to the view. Only the first item's rates are used.
            174 -> {
                val items = BaseAppDelegate.gson.fromJson(holder.jsonString, ItemPriceLists::class.java).items
                val isQuantityChange = holder.dataHash?.get("is_quantity_change") as? Boolean ?: false
                if (StringUtils.isValidList(items) && items?.get(0) != null) {
                    mView?.updatePriceListRates(items[0], isQuantityChange)
                }
                mView?.showProgressBar(false)
            }
            // The FIFO price is only applied when it belongs to the current row's item. A late
            // reply for an earlier item is therefore ignored.
            501 -> {
                val items = JsonParserFactory.createGson("items", FIFOPriceList::class.java, GsonBuilder(), FIFOPriceList::class.java)
                    .fromJson(holder.jsonString, FIFOPriceList::class.java).items
                val priceDetails = items?.getOrNull(0)
                if (priceDetails?.item_id == lineItem?.item_id) {
                    mView?.onFifoPriceLoaded(priceDetails)
                }
                mView?.showProgressBar(false)
            }
            // When taxes come back, the first one's id, info, type, percentage and exemption are
            // copied onto the row. Outside draft mode the info is also cached in onTheFlyTaxInfo
            // for reuse. A failed fetch instead stores a TaxInformation flagged as failed, with
            // its messages. The tax control is re-enabled whatever the outcome.
            529 -> {
                val itemTaxesDetails = JsonParserFactory.createGson(
                    "items", ItemTaxDetailsObj::class.java, GsonBuilder(), ItemTaxDetailsObj::class.java
                ).fromJson(holder.jsonString, ItemTaxDetailsObj::class.java).item_taxes_details
                val itemTaxes = itemTaxesDetails?.item_taxes
                if (itemTaxesDetails != null && itemTaxes != null && !itemTaxes.isEmpty()) {
                    val itemDetails = itemTaxes[0]
                    lineItem?.tax_id = itemDetails.taxInformation?.id
                    lineItem?.taxInformation = itemDetails.taxInformation
                    lineItem?.tax_type = itemDetails.tax_type
                    lineItem?.tax_percentage = itemDetails.tax_percentage
                    lineItem?.tax_exemption_code = itemDetails.tax_exemption_code
                    lineItem?.tax_exemption_id = itemDetails.tax_exemption_id
                    if (!isDraft && itemDetails.taxInformation != null) {
                        lineItem?.oneTimeLineItemTaxInfo = itemDetails.taxInformation
                        onTheFlyTaxInfo = itemDetails.taxInformation
                    }
                } else if (itemTaxesDetails != null && !itemTaxesDetails.isTaxFetchSuccess) {
                    val taxInformation = TaxInformation()
                    taxInformation.isTaxFetchSuccess = false
                    taxInformation.taxFetchErrorMessages = itemTaxesDetails.taxFetchErrorMessages
                    lineItem?.taxInformation = taxInformation
                    if (!isDraft) {
                        lineItem?.oneTimeLineItemTaxInfo = taxInformation
                        onTheFlyTaxInfo = taxInformation
                    }
                }
                mView?.setTaxEnabled(true)
                if (!isDraft) {
                    mView?.showProgressBar(false)
                } else {
                    mView?.showProgressBar(false)
                }
            }
            // A returned category without a parent name borrows the parent name of the currently
            // selected category. The view is notified even when no category was returned.
            691 -> {
                val item = JsonParserFactory.createGson("items", ItemDetailsObj::class.java, GsonBuilder(), ItemDetailsObj::class.java)
                    .fromJson(holder.jsonString, ItemDetailsObj::class.java).item
                val taxCategory = item?.productTaxCategory
                if (taxCategory != null) {
                    if (taxCategory.parentProductCategoryName.isNullOrEmpty()) {
                        taxCategory.parentProductCategoryName = productTaxCategory?.parentProductCategoryName
                    }
                }
                mView?.onProductCategorySelected(taxCategory, true)
                mView?.showProgressBar(false)
            }
            // Only an exact match on the searched text is taken. With no match the selection is
            // null, so handleScannedTrackingDetails does nothing unless a batch is already
            // pending.
            85 -> {
                val results = BaseAppDelegate.gson.fromJson(holder.jsonString, SerialNumberList::class.java).results
                val searchText = holder.dataHash?.get("search_text") as? String
                selectedSerialNumber = results?.firstOrNull { it.serialnumber == searchText }
                handleScannedTrackingDetails()
                mView?.showProgressBar(false)
            }
            // Batch counterpart of the serial search: an exact batch number match is stored, then
            // the tracking details are applied.
            514 -> {
                val results = JsonParserFactory.createGson("batches", BatchList::class.java, GsonBuilder(), BatchList::class.java)
                    .fromJson(holder.jsonString, BatchList::class.java).results
                val searchText = holder.dataHash?.get("search_text") as? String
                selectedBatch = results?.firstOrNull { it.batch_number == searchText }
                handleScannedTrackingDetails()
                mView?.showProgressBar(false)
            }
        }
    }

    /**
     * Does nothing unless tax automation is supported and the mode is not "manual". There are
     * three outcomes: reuse the cached on-the-fly info on the row, send request 529, or, for an
     * automatic fetch that was already requested, do nothing.
     */
    fun fetchItemTaxDetails(isAutoFetch: Boolean) {
        if (isTaxAutomationSupported() && taxMode != "manual") {
            val itemId = lineItem?.item_id
            // Items entered without an item id reuse the tax information fetched earlier in this session
            val canUseOnTheFlyTaxInfo = itemId.isNullOrBlank()
                    && StringUtils.isValidString(lineItem?.description)
                    && (StringUtils.isValidString(onTheFlyTaxInfo?.id)
                    || onTheFlyTaxInfo != null && onTheFlyTaxInfo?.isTaxFetchSuccess == false)
                    && isAutoFetch
            // Manual requests are always allowed. An automatic one is allowed only until the first
            // automatic request has been sent.
            val canFetchTax = !(isAutoFetch && isTaxFetchRequested)
            if (canUseOnTheFlyTaxInfo) {
                val taxInformation = onTheFlyTaxInfo
                if (taxInformation != null) {
                    lineItem?.tax_id = taxInformation.id
                    lineItem?.taxInformation = taxInformation
                    lineItem?.tax_type = taxInformation.type
                    lineItem?.tax_percentage = taxInformation.percentage?.toDoubleOrNull()
                }
                mView?.setTaxEnabled(true)
            } else if (canFetchTax) {
                if (isAutoFetch) {
                    isTaxFetchRequested = true
                }
                // Rule parameters are added after the sales or purchase type, so a rule parameter
                // with the same key replaces it.
                val formData = hashMapOf<String, Any?>("sales_or_purchase_type" to if (isSales) "sales" else "purchases")
                val ruleParams = HashMap<String, String?>()
                val params = taxRuleParams
                if (!params.isNullOrEmpty()) {
                    // A query-style string is split into pairs. For example, "a=1&b=x=y" gives
                    // a→"1" and b→"x=y", because the limit of 2 keeps later '=' signs in the
                    // value. A segment without '=' maps its text to null.
                    for (param in params.split("&")) {
                        val keyValue = param.split("=", limit = 2)
                        ruleParams[keyValue[0]] = keyValue.getOrNull(1)
                    }
                }
                formData.putAll(ruleParams)
                lineItem?.productTaxCategory?.code?.let { code ->
                    formData["tax_category_code"] = code
                }
                // A null address is still put in the form data, under the key "address" with a
                // null value.
                formData["address"] = address?.constructAddressForValidationJson()
                val dataHash = HashMap<String, Any>()
                dataHash["form_data"] = formData
                mAPIRequestController.sendGETRequest(529, null, null, null, null, null, dataHash)
                if (!isDraft) {
                    mView?.showProgressBar(true)
                } else {
                    mView?.showProgressBar(true)
                }
            }
        }
    }

    /**
     * When the flag is on, any non-empty item type missing from the configuration's supported
     * types counts as unsupported. That includes the case where there is no configuration or no
     * list at all. An empty or null type never counts.
     */
    fun isUnsupportedItemType(itemType: String?): Boolean {
        if (isSupportedItemTypesAvailable) {
            val isUnsupported = if (StringUtils.isValidString(itemType)) {
                getReverseChargeConfiguration()?.supportedItemTypes?.contains(itemType) != true
            } else {
                false
            }
            if (isUnsupported) {
                return true
            }
        }
        return false
    }

    /**
     * Loads accounts once. A null result is not cached, so the next call queries again.
     */
    fun getAccountList(): ArrayList<Account>? {
        if (accounts == null) {
            accounts = CommonDatabaseAccessor.getList(mDataBaseAccessor, "accounts") as? ArrayList<Account>
        }
        return accounts
    }

    /**
     * Inventory rows, judged by the presenter's own lineItem, search the passed item's locations.
     * Others search getLocationsForItem. It returns null when nothing matches.
     */
    fun getLocationName(item: LineItem?, locationId: String?): String? {
        val locations = if (lineItem?.item_type == "inventory") {
            item?.locations
        } else {
            getLocationsForItem(item)
        }
        return locations?.firstOrNull { it.locationId == locationId }?.locationName
    }

    /**
     * For an inventory item with an id, it sends request 501. For example, item 42 on branch 7
     * with no date gives "&item_ids=42&location_id=7&formatneeded=true". A non-inventory row
     * instead makes the view receive a null price. An inventory row without an id sends nothing.
     */
    fun fetchFifoPrice(itemId: String?) {
        if (canFetchFifoPrice()) {
            if (lineItem?.item_type == "inventory") {
                if (StringUtils.isValidString(itemId)) {
                    val builder = StringBuilder("&item_ids=")
                    builder.append(itemId)
                    if (StringUtils.isValidString(transactionDate)) {
                        builder.append("&date=")
                        builder.append(transactionDate)
                    }
                    if (StringUtils.isValidString(branchId)) {
                        builder.append("&location_id=")
                        builder.append(branchId)
                    }
                    val params = builder.append("&formatneeded=true").toString()
                    mAPIRequestController.sendRequest(501, null, params)
                    mView?.showProgressBar(true)
                }
            } else {
                mView?.onFifoPriceLoaded(null)
            }
        }
    }

    /**
     * Loads the custom fields for "line_item" once. A null result is queried again on the next
     * call.
     */
    fun getLineItemCustomFields(): ArrayList<CustomField>? {
        if (customFields == null) {
            customFields = CommonDatabaseAccessor.getList(
                mDataBaseAccessor, "custom_fields", null, null, null, null, "line_item"
            ) as? ArrayList<CustomField>
        }
        return customFields
    }

    /**
     * Returns the stored code, or an empty string when none is stored.
     */
    fun getPartialExemptionCode(): String {
        return mSharedPreference.getString("partial_exemption_code", "") as String
    }

    /**
     * The row's own price book is used when item-level price lists apply; otherwise the one chosen
     * for the transaction.
     */
    fun getPriceBookId(): String? {
        if (isItemLevelPriceList()) {
            return lineItem?.pricebook_id
        }
        return selectedPricebookId
    }

    /**
     * Without an item id nothing is sent. The transaction date is added only for price books of
     * type per_item_with_multiple_date. is_quantity_change travels in the dataHash so that the
     * reply to request 174 can return it.
     */
    fun fetchPriceListRates(isQuantityChange: Boolean) {
        if (lineItem?.item_id != null) {
            val dataHash = HashMap<String, Any>()
            dataHash["is_quantity_change"] = isQuantityChange
            val priceBookId = getPriceBookId()
            val itemId = lineItem?.item_id
            val salesOrPurchaseType = if (isSales) "sales" else "purchases"
            val params = "&pricebook_id=$priceBookId&item_ids=$itemId&sales_or_purchase_type=$salesOrPurchaseType&formatneeded=true"
            val requestParams = if (getSelectedPriceBookType() == "per_item_with_multiple_date") {
                "$params&date=$transactionDate"
            } else {
                params
            }
            mAPIRequestController.sendGETRequest(174, null, requestParams, null, null, null, dataHash)
            mView?.showProgressBar(true)
        }
    }

    /**
     * Follows the same item-level versus transaction-level choice as getPriceBookId.
     */
    fun getPricingScheme(): String? {
        if (isItemLevelPriceList()) {
            return lineItem?.pricing_scheme
        }
        return selectedPricebookScheme
    }

    /**
     * Loads sales or purchase price books once. Fixed-percentage books are always kept. Other
     * books are kept only when their currency is the base currency or the transaction currency.
     * For example, with base "1" and transaction "2", a book in currency "3" is dropped. A null
     * query result leaves the cache null, so the next call queries again.
     */
    fun getPriceBookList(): ArrayList<PriceBook>? {
        if (priceBooks == null) {
            val entity = if (isSales) "sales_price_books" else "purchase_price_books"
            val allPriceBooks: ArrayList<PriceBook>? = CommonDatabaseAccessor.getList(
                mDataBaseAccessor, entity, null, null, null, null, lineItem?.pricebook_id
            ) as? ArrayList<PriceBook>
            val baseCurrencyId = PreferenceUtil.getBaseCurrencyId(mSharedPreference)
            if (allPriceBooks != null) {
                priceBooks = ArrayList()
                for (priceBook in allPriceBooks) {
                    if (priceBook.pricebook_type == "fixed_percentage") {
                        priceBooks?.add(priceBook)
                        continue
                    }
                    if (priceBook.currency_id != baseCurrencyId && priceBook.currency_id != currencyId) {
                        continue
                    }
                    priceBooks?.add(priceBook)
                }
            }
        }
        return priceBooks
    }

    /**
     * Looks up the configuration for this company, contact type (customer for sales, vendor for
     * purchases) and contactPreference as the treatment. A found configuration is cached. No match
     * returns null.
     */
    fun getReverseChargeConfiguration(): ReverseChargeConfiguration? {
        if (reverseChargeConfig == null) {
            val selectionArgs = arrayOf(CompanyUtil.getCompanyID(), if (isSales) "customer" else "vendor", contactPreference)
            val (selection, args) = Pair("companyID =? AND contact_type =? AND treatment =?", selectionArgs)
            reverseChargeConfig = CommonDatabaseAccessor.getObject(
                mDataBaseAccessor, "reverse_charge_configuration", selection, args
            ) as? ReverseChargeConfiguration
        }
        return reverseChargeConfig
    }

    /**
     * Static helper for callers that hold a presenter instance. Position 0, or an applicable
     * non-default reverse charge, clears the exemption id. Any other position selects exemption
     * position-1. For example, position 2 selects the second exemption, and an index out of range
     * stores null.
     */
    companion object {
        @JvmStatic
        fun updateTaxExemptionId(presenter: LineItemPresenter, position: Int) {
            val item = presenter.lineItem
            if (item != null) {
                var exemptionId: String? = ""
                if (position != 0 && !presenter.isReverseChargeApplicable(false)) {
                    exemptionId = presenter.getTaxExemptions()?.getOrNull(position - 1)?.tax_exemption_id
                }
                item.tax_exemption_id = exemptionId
            }
        }
    }
}
