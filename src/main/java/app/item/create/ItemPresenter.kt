/*
 * Drives an item create/edit screen. loadEditPage reads the screen arguments, records the module
 * endpoint, the clone flag and the organisation version, then sends request 101.
 * notifySuccessResponse parses each reply with Gson according to its request code, stores the item
 * and its default taxes, rebuilds the warehouse locations and passes results to the view. Lookup
 * lists such as accounts, taxes, units and classification codes are read from the local database
 * on first use and kept in fields for later calls. version is lateinit and is set only in
 * loadEditPage, so getVersion and the predicates built on it need loadEditPage to run first.
 */
package app.item.create

import com.google.gson.GsonBuilder
import com.stripe.android.LocationCheck
import android.os.Bundle
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.AttachmentDetails
import com.zoho.finance.model.customfields.CustomField
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.finance.util.Version
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.handler.common.ResponseJsonExtractor
import com.zoho.invoice.model.common.Account
import com.zoho.invoice.model.common.Country
import com.zoho.invoice.model.common.Units
import com.zoho.invoice.model.items.ItemClassificationCode
import com.zoho.invoice.model.items.ItemClassificationCodeValue
import com.zoho.invoice.model.items.ItemDetails
import com.zoho.invoice.model.items.ItemDetailsObj
import com.zoho.invoice.model.items.ItemEditPage
import com.zoho.invoice.model.items.ItemPackageDetails
import com.zoho.invoice.model.items.ItemTransactionExceptionsResponse
import com.zoho.invoice.model.items.PackageUnitCode
import com.zoho.invoice.model.items.RevenueRecognitionRule
import com.zoho.invoice.model.items.Warehouse
import com.zoho.invoice.model.items.WarehouseLocation
import com.zoho.invoice.model.organization.EntityFieldPermission
import com.zoho.invoice.model.organization.metaparams.LocationDetails
import com.zoho.invoice.model.settings.misc.AttachmentDetailsObj
import com.zoho.invoice.model.transaction.EntityFields
import com.zoho.invoice.modules.taxes.model.Tax
import com.zoho.invoice.util.ActivityPrefsUtil
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.LocationKeyHelper
import com.zoho.invoice.util.StringUtils
import app.response.dispatch.JsonParserFactory
import util.FeatureAccess

/**
 * Unchecked casts are suppressed because the database list results are cast to typed ArrayLists.
 */
@Suppress("UNCHECKED_CAST")
class ItemPresenter : BasePresenter<ItemCreateView>(), ApiResponseListener {
    private var pendingText: String = ""
    /**
     * Module name used as the JSON parser key, as the entity_fields filter and in the composite
     * checks. loadEditPage sets it to the "entity" argument, or to "items" when that argument is
     * missing or empty.
     */
    private var endpoint: String = ""
    private var itemType: String = ""
    private var itemLabel: String = ""
    private var customFields: ArrayList<CustomField>? = null
    private var salesAccounts: ArrayList<Account>? = null
    private var purchaseAccounts: ArrayList<Account>? = null
    private var taxes: ArrayList<Tax>? = null
    private var packageUnitCodes: ArrayList<PackageUnitCode>? = null
    private var revenueRecognitionRules: ArrayList<RevenueRecognitionRule>? = null
    /**
     * Replaced by the default taxes of every edit page response.
     */
    private var defaultTaxes: ArrayList<Tax>? = null
    private var entityFields: ArrayList<EntityFields>? = null
    var groupTaxes: ArrayList<Tax>? = null
    var compoundTaxes: ArrayList<Tax>? = null
    private var itemClassificationCodes: ArrayList<ItemClassificationCode>? = null
    private var units: ArrayList<Units>? = null
    private var fieldPermissions: ArrayList<EntityFieldPermission>? = null
    /**
     * Rebuilt by loadWarehouseLocations as new location objects whose fields are copied from the
     * item's locations.
     */
    var warehouseLocations: ArrayList<WarehouseLocation>? = null
    private var isOptionEnabled: Boolean = false
    private var isPendingFlag: Boolean = false
    var isPendingState: Boolean = false
    private var pendingCount: Int = 0
    var currentTag: String? = null
    var currentName: String? = null
    /**
     * Filled lazily by getItemCodeValues and read again from the database on response 695.
     */
    private var itemCodeValues: ArrayList<ItemClassificationCodeValue>? = null
    private var isFromTransaction: Boolean = false
    private lateinit var version: Version
    private var isFlagSet: Boolean = false
    private var pendingListener: ItemPreferences? = null
    /**
     * Set from the "isClone" argument in loadEditPage and read when the edit page arrives.
     */
    private var clearDocuments: Boolean = false
    /**
     * Replaced by the item in each edit page response.
     */
    var item: ItemDetails? = null
    /**
     * The JVM name avoids a signature clash: this getter would otherwise also compile to
     * getItemDetails(), the same as the function below.
     */
    @get:JvmName("itemDetailsValue")
    val itemDetails: ItemDetails? get() = item
    var isItemImagesUpdated: Boolean = false
    /**
     * Country code to country name, filled once by getCountryMap.
     */
    private var countries: HashMap<String, String> = HashMap()

    companion object {
        // Chooses the concrete location type: LocationDetails when the shared location flag is
        // true, otherwise Warehouse. The flag lives in LocationKeyHelper, so the first call
        // decides the result for every later call in the process.
        fun newWarehouseLocation(): WarehouseLocation {
            // The location flag is resolved once and cached
            if (LocationKeyHelper.locationEnabled == null) {
                LocationKeyHelper.locationEnabled = LocationCheck.isLocationEnabled(InvoiceUtil.context)
            }
            val locationPref = LocationKeyHelper.locationEnabled
            // A flag that is false or still null both give a Warehouse.
            return when (locationPref) {
                true -> LocationDetails()
                else -> Warehouse()
            }
        }
    }

    fun getItemDetails() = item
    val entity: String get() = endpoint
    fun newWarehouseLocation() = Companion.newWarehouseLocation()
    fun getCountries() = getCountryMap()
    fun getVersion() = version
    fun isEnabledInSettings() = ActivityPrefsUtil.isEnabledInSettings(mSharedPreference)
    /**
     * True only for the Kenya version when the stored e-invoice portal name is exactly "etims". A
     * missing preference reads as "", which gives false.
     */
    fun isEtimsEnabled() = getVersion() == Version.kenya &&
        mSharedPreference.getString("einvoice_portal_name", "") == "etims"
    fun isItemCategoryEnabled() = mSharedPreference.getBoolean("is_item_category_enabled", false)
    fun isMrpMandatory() = mSharedPreference.getBoolean("is_mrp_mandatory", false)
    fun isMxEnabled() = isAdvancedItemEnabled() && getVersion() == Version.mx
    fun isQboIntegrated() = mSharedPreference.getBoolean("is_qbo_integrated", false)
    fun isSkuMandatory() = mSharedPreference.getBoolean("is_sku_mandatory", false)
    fun isSerialNumberEnabled() = mSharedPreference.getBoolean("is_serial_number_enabled", false)
    fun isTransactionFeatureEnabled() = ActivityPrefsUtil.isTransactionFeatureEnabled(mSharedPreference)
    fun isAdvancedItemEnabled() = ActivityPrefsUtil.isAdvancedItemEnabled(mSharedPreference)
    /**
     * A Germany organisation counts as not GST-enabled even when the preference is set.
     */
    fun isGstEnabled() = ActivityPrefsUtil.isGstEnabled(mSharedPreference) && getVersion() != Version.germany
    /**
     * Example: a Germany organisation with the GST preference on gets false from isGstEnabled, so
     * this returns true.
     */
    fun isMossOrGlobalVersion() = !isGstEnabled() && (getVersion() == Version.global_moss || getVersion() == Version.global || getVersion() == Version.germany)

    /**
     * Returns early when preferences do not allow warehouses, leaving warehouseLocations as it
     * was. Otherwise it keeps the stocked locations, or the default one, and copies them into a
     * new list.
     */
    fun loadWarehouseLocations() {
        if (isInventoryDisabled()) {
            return
        }
        // The database list is used only when the item has no locations yet. When item is null,
        // nothing is loaded and the steps below do nothing.
        if (this.item?.locationList == null) {
            this.item?.locationList =
                mDataBaseAccessor.getList("all_active_warehouse_location") as ArrayList<WarehouseLocation>?
        }
        // The capacity is only a size hint; the new list starts empty in both branches.
        warehouseLocations = if (this.item?.locationList == null) {
            ArrayList()
        } else {
            ArrayList(this.item?.locationList?.size ?: 1)
        }
        // Keeps locations whose initial stock parses to more than zero. Example: stocks "5", "0"
        // and "" keep only the "5" location.
        item?.locationList?.filter { location ->
            StringUtils.parseDoubleOrZero(location.initialStock) > 0
        }?.let { listVal ->
            // Without opening stock anywhere, fall back to the user's default line item location
            if (listVal.isEmpty()) {
                // When no location is marked as the user default, find returns null and this
                // one-entry list holds null, so the copy below is made from null values.
                arrayListOf(item?.locationList?.find { it.isUserDefaultLineItemLocation })
            } else {
                listVal
            }
        }?.mapIndexed { index, warehouseLocation ->
            warehouseLocations?.also {
                it.add(index, newWarehouseLocation().also { location ->
                    location.setSerialNumbers(warehouseLocation?.getSerialNumbers())
                    location.setBatches(warehouseLocation?.getBatches())
                    location.setLocationId(warehouseLocation?.getLocationId())
                    location.setInitialStock(warehouseLocation?.getInitialStock())
                    location.setInitialStockRate(warehouseLocation?.getInitialStockRate())
                    // Comparing with true turns a null flag into false.
                    location.setStorageLocationEnabled(warehouseLocation?.isStorageLocationEnabled == true)
                    location.setStorages(warehouseLocation?.getStorages())
                    location.setLocationName(warehouseLocation?.getLocationName())
                })
            }
        }
    }

    fun isDecoupleItemType() = mSharedPreference.getBoolean("is_decouple_item_type_enabled", false)
    fun isInventoryDisabled() = !FeatureAccess.isWarehouseAllowedByPrefs(mSharedPreference)

    /**
     * Every failure stops the progress bar, disables inventory and save, and passes the error code
     * and message to the view. responseObj must be a ResponseHolder, or the cast throws.
     */
    override fun notifyErrorResponse(requestCode: Int?, responseObj: Any?, requestTag: String) {
        val responseErrorMsg = (responseObj as ResponseHolder).errorCode
        val responseErrorDesc = (responseObj).message
        mView?.showProgressBar(false)
        mView?.setInventoryEnabled(false)
        mView?.setSaveEnabled(false)
        mView?.handleNetworkError(responseErrorMsg, responseErrorDesc)
        // Only these two codes also reset a view list to null; other codes get just the shared
        // handling.
        when (requestCode) {
            489 -> mView?.setAttachments(null)
            694 -> mView?.setCustomFields(null)
        }
    }

    /**
     * Dispatches on the request code; codes not listed are ignored.
     */
    override fun notifySuccessResponse(requestCode: Int?, responseObj: Any?) {
        val responseHolder = (responseObj as ResponseHolder)
        val resString: String
        when (requestCode) {
            // A saved item goes to setItemDetails when the screen was opened from a transaction,
            // otherwise to the preview.
            17, 555 -> {
                if (endpoint == "composite_items") {
                    AnalyticsTracker.trackEvent("create", "composite_item")
                } else {
                    // The transaction flag is sent as the string "true" or "false".
                    AnalyticsTracker.trackEventWithParams("create", "items",
                        HashMap<String, String>().apply {
                            put("is_from_transaction", isFromTransaction.toString())
                        })
                }
                resString = ResponseJsonExtractor.extractJson(responseHolder, "json",
                    ItemDetailsObj::class.java, "classOfT", "json")
                // The parser is chosen by the current endpoint, so items and composite items can
                // be parsed differently.
                val responseObjj = JsonParserFactory.getParser(endpoint, ItemDetailsObj::class.java,
                    GsonBuilder(), ItemDetailsObj::class.java)
                    .fromJson(resString, ItemDetailsObj::class.java)
                mView?.showMessage(responseHolder.message)
                if (isFromTransaction) {
                    mView?.setItemDetails(responseObjj.item)
                } else {
                    mView?.setItemDetailsPreview(responseObjj.item)
                }
            }
            // These codes all load the edit page: they replace item and defaultTaxes, then refresh
            // the locations and package units.
            101, 557, 556 -> {
                resString = ResponseJsonExtractor.extractJson(responseHolder, "json",
                    ItemEditPage::class.java, "classOfT", "json")
                val itemRespObj = JsonParserFactory.getParser(endpoint, ItemEditPage::class.java,
                    GsonBuilder(), ItemEditPage::class.java)
                    .fromJson(resString, ItemEditPage::class.java)
                item = itemRespObj.getItem()
                defaultTaxes = itemRespObj.getDefault_taxes()
                item?.constructAttributesData()
                itemRespObj.getInventory_valuation_methods()
                // When clearDocuments is set, documents from the server copy are dropped, so the
                // new item starts without attachments (and without the copy's id, so it is saved as new).
                if (clearDocuments) {
                    item?.documents = null
                    item?.item_id = null
                }
                // Component and service items are copied only for composite items.
                if (endpoint == "composite_items") {
                    item?.composite_component_items = itemRespObj.getComposite_component_items()
                    item?.composite_service_items = itemRespObj.getComposite_service_items()
                }
                // loadWarehouseLocations reads item, so it is skipped when the page has none.
                if (item != null) {
                    loadWarehouseLocations()
                }
                // The package units come from the page response even when item is null.
                mView?.setPackageDetails(ItemPackageDetails().also {
                    it.setDimension_unit(itemRespObj.getDimension_unit())
                    it.setWeight_unit(itemRespObj.getWeight_unit())
                })
                mView?.showProgressBar(false)
            }
            // Keeps only exceptions with a count above zero, and a null count counts as zero.
            // Example: counts 3, 0 and null keep only the first. A null data object passes null to
            // the view.
            694 -> {
                mView?.showProgressBar(false)
                val resString = ResponseJsonExtractor.extractJson(responseHolder, "json",
                    ItemTransactionExceptionsResponse::class.java, "classOfT", "json")
                val responseObjj = JsonParserFactory.getParser(endpoint, ItemTransactionExceptionsResponse::class.java,
                    GsonBuilder(), ItemTransactionExceptionsResponse::class.java)
                    .fromJson(resString, ItemTransactionExceptionsResponse::class.java)
                val data = responseObjj.getData()
                val transactionExceptions = data?.getExceptions()?.filterTo(ArrayList()) { (it.getExceptionCount() ?: 0) > 0 }
                mView?.setCustomFields(transactionExceptions)
            }
            // This branch parses with the fixed "items" key, not the endpoint, and passes the item
            // only when it is non-null.
            1 -> {
                resString = ResponseJsonExtractor.extractJson(responseHolder, "json",
                    ItemDetailsObj::class.java, "classOfT", "json")
                val responseObjj = JsonParserFactory.getParser("items", ItemDetailsObj::class.java,
                    GsonBuilder(), ItemDetailsObj::class.java)
                    .fromJson(resString, ItemDetailsObj::class.java)
                responseObjj.getItem()?.also {
                    mView?.setItemDetails(it)
                }
            }
            425 -> mView?.showProgressBar(false)
            // Replaces the cached code values with a fresh database read, then clears the form.
            695 -> {
                itemCodeValues = mDataBaseAccessor.getList("item_code_values") as ArrayList<ItemClassificationCodeValue>?
                mView?.clearFields()
                mView?.showProgressBar(false)
            }
            // The non-null casts on filePath and fileUri throw if either key is absent from
            // dataHash; the same holds for 490.
            485 -> {
                AnalyticsTracker.trackEvent("download_image", "items")
                mView?.updateField(responseHolder.dataHash?.get("filePath") as String, responseHolder.dataHash?.get("fileUri") as String)
            }
            490 -> {
                AnalyticsTracker.trackEvent("preview_image", "items")
                mView?.updateField(responseHolder.dataHash?.get("filePath") as String, responseHolder.dataHash?.get("fileUri") as String)
            }
            // Prefers the documents in the reply JSON and falls back to the "item_image" list in
            // dataHash when the reply has none.
            489 -> {
                AnalyticsTracker.trackEvent("upload_image", "items")
                isItemImagesUpdated = true
                val attachmentDetailsObj = BaseAppDelegate.gson.fromJson(responseHolder.jsonString, AttachmentDetailsObj::class.java)
                mView?.apply {
                    when (attachmentDetailsObj.getDocuments()) {
                        null -> setAttachments(responseHolder.dataHash?.get("item_image") as? ArrayList<AttachmentDetails>)
                        else -> setAttachments(attachmentDetailsObj.getDocuments())
                    }
                    setInventoryEnabled(false)
                }
            }
            // The deleted document's id, if any, is passed to showError.
            488 -> {
                AnalyticsTracker.trackEvent("delete_image", "items")
                isItemImagesUpdated = true
                mView?.showError(responseHolder.dataHash?.get("document_id") as? String)
                mView?.setInventoryEnabled(false)
            }
            487 -> {
                AnalyticsTracker.trackEvent("mark_as_primary", "items")
                isItemImagesUpdated = true
                // The image position is taken from dataHash; a missing or non-Int value passes
                // null.
                mView?.setSelectedIndex(responseHolder.dataHash?.get("image_position") as? Int)
                mView?.setInventoryEnabled(false)
            }
            387 -> mView?.setCustomFieldsVisible(false)
        }
    }

    /**
     * result refers to the same map as countries, so entries added in the loop appear in the
     * returned map. If the database gives null or no rows, the map stays empty and the next call
     * queries again.
     */
    fun getCountryMap(): HashMap<String, String> {
        val result = countries
        if (result.isEmpty()) {
            val countryList: ArrayList<Country>? = mDataBaseAccessor.getList("countries") as ArrayList<Country>?
            for (country in countryList ?: emptyList()) {
                countries[country.getCountry_code()] = country.getCountry()
            }
        }
        return result
    }

    /**
     * The lazy getters here read their table once and keep it. A null result is not kept, so the
     * next call queries the database again.
     */
    fun getItemClassificationCodes(): ArrayList<ItemClassificationCode>? {
        if (itemClassificationCodes == null) {
            itemClassificationCodes = mDataBaseAccessor.getList("item_classification_codes") as ArrayList<ItemClassificationCode>?
        }
        return itemClassificationCodes
    }

    fun getPackageUnitCodes(): ArrayList<PackageUnitCode>? {
        if (packageUnitCodes == null) {
            packageUnitCodes = mDataBaseAccessor.getList("package_unit_codes") as ArrayList<PackageUnitCode>?
        }
        return packageUnitCodes
    }

    fun getItemCode() = ActivityPrefsUtil.getItemCode(mSharedPreference)
    fun getItemCodeValues(): ArrayList<ItemClassificationCodeValue>? {
        if (itemCodeValues == null) {
            itemCodeValues = mDataBaseAccessor.getList("item_code_values") as ArrayList<ItemClassificationCodeValue>?
        }
        return itemCodeValues
    }

    fun getPurchaseAccounts(): ArrayList<Account>? {
        if (purchaseAccounts == null) {
            purchaseAccounts = mDataBaseAccessor.getList("purchase_accounts") as ArrayList<Account>?
        }
        return purchaseAccounts
    }

    fun getRevenueRecognitionRules(): ArrayList<RevenueRecognitionRule>? {
        // Unlike the other getters, this one also reloads when the cached list is empty.
        if (revenueRecognitionRules == null || revenueRecognitionRules!!.isEmpty()) {
            revenueRecognitionRules = mDataBaseAccessor.getList("revenue_recognition_rules") as ArrayList<RevenueRecognitionRule>?
        }
        return revenueRecognitionRules
    }

    fun getSalesAccounts(): ArrayList<Account>? {
        if (salesAccounts == null) {
            salesAccounts = mDataBaseAccessor.getList("sales_accounts") as ArrayList<Account>?
        }
        return salesAccounts
    }

    fun getTaxes(): ArrayList<Tax>? {
        if (taxes == null) {
            taxes = mDataBaseAccessor.getList("taxes") as ArrayList<Tax>?
        }
        return taxes
    }

    /** The items' tax exemptions and the Avalara tax codes, as the edit page stored them (the tax fields offer them). */
    fun getTaxExemptions() = mDataBaseAccessor.getList("item_tax_exemption") as ArrayList<com.zoho.invoice.modules.taxes.model.TaxExemption>?
    fun getAvalaraTaxCodes() = mDataBaseAccessor.getList("avalara_tax_codes") as ArrayList<com.zoho.invoice.model.settings.tax.AvalaraTaxCode>?

    fun getFieldPermission(fieldId: String): String {
        // Permissions are loaded once, filtered to the "items" entity.
        if (fieldPermissions == null) {
            fieldPermissions = mDataBaseAccessor.getList("field_permissions", null, null, null, null, "items") as ArrayList<EntityFieldPermission>?
        }
        // Falls back to "write" when no entry matches the field name or its permission is null.
        return fieldPermissions?.find {
            (it as? EntityFieldPermission)?.let { item ->
                item.getField_name() == fieldId
            } ?: false
        }?.permission ?: "write"
    }

    /**
     * doRefresh forces a fresh read, for example after units change.
     */
    fun getItemUnits(doRefresh: Boolean): ArrayList<Units>? {
        if (units == null || doRefresh) {
            units = mDataBaseAccessor.getList("item_units") as ArrayList<Units>?
        }
        return units
    }

    /**
     * The list is cached after the first call, so the endpoint at that moment decides which
     * module's fields are checked. Returns false when alias_name is absent.
     */
    fun isAliasNameActive(): Boolean {
        if (entityFields == null) {
            entityFields = mDataBaseAccessor.getList("entity_fields", null, null, null, null, endpoint) as ArrayList<EntityFields>?
        }
        return entityFields?.find { it.getField_name() == "alias_name" }?.is_active ?: false
    }

    /** True while an existing item (the screen's "entity_id") is edited. */
    var isEditMode: Boolean = false

    /**
     * Takes the module and the edited item (the details' "item_details") from the screen's arguments
     * and loads the edit page (101), the item itself when one is edited or cloned ("isClone": its
     * copy, without its documents, is saved as a new item).
     */
    fun loadEditPage(arguments: Bundle?) {
        endpoint = arguments?.getString("entity")?.takeIf { it.isNotEmpty() } ?: "items"
        val itemId = (arguments?.getSerializable("item_details") as? ItemDetails)?.item_id
        clearDocuments = arguments?.getBoolean("isClone") == true
        // Example: item id "42" with isClone true gives false, because the clone is saved as a new
        // item.
        isEditMode = !itemId.isNullOrEmpty() && !clearDocuments
        version = ActivityPrefsUtil.getVersion(mSharedPreference)
        mView?.showProgressBar(true)
        // The item_id parameter is added only for a non-empty id. Example: "&item_id=42"; a new
        // item sends an empty string.
        mAPIRequestController.sendRequest(101, "", if (!itemId.isNullOrEmpty()) "&item_id=$itemId" else "")
    }

    fun isTaxEnabled() = ActivityPrefsUtil.isTaxRegistered(mSharedPreference)
    // A German small business is one that is not registered for VAT.
    fun isSmallBusiness() = !ActivityPrefsUtil.isVatRegistered(mSharedPreference)
    /**
     * Sales account selection is offered only when the database has at least one sales account.
     */
    fun canSelectSalesAccount() = !getSalesAccounts().isNullOrEmpty()
    fun isAvalaraEnabled() = mSharedPreference.getBoolean("is_avalara_enabled", false)
    fun isBatchTrackingEnabled() = mSharedPreference.getBoolean("is_batch_tracking_enabled", false)
}
