/*
 * Backs the subscription plan, addon, product and coupon edit forms. It reads which entity and
 * which record to edit from the argument bundle, and restores its cached lists from a saved-state
 * bundle. Lists such as taxes, units and revenue recognition rules are loaded on first use from
 * the local database, filtered by the stored org_id. Requests go through the API controller, which
 * calls this class back. notifySuccessResponse sorts answers by request code, stores the parsed
 * edit page or coupon, and signals the view with numeric codes. toBundle writes the same keys the
 * constructor reads, so state survives the view being recreated.
 */
package app.presenter

import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils

import api.deserializer.SubscriptionLineItemEditpageDeserializer

import com.google.gson.GsonBuilder
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.common.BaseAppDelegate
import org.json.JSONObject
import com.zoho.finance.model.AttachmentDetails
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.util.Version
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.database.CommonDatabaseAccessor
import com.zoho.invoice.handler.common.ResponseJsonExtractor
import com.zoho.invoice.model.common.Account
import com.zoho.invoice.model.common.Units
import com.zoho.invoice.model.items.RevenueRecognitionRule
import com.zoho.invoice.model.settings.tax.AvalaraTaxCode
import com.zoho.invoice.modules.taxes.model.Tax
import com.zoho.invoice.modules.taxes.model.TaxExemption
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.TransactionJsonBuilder

import database.DatabaseAccessor

import modules.product.model.CouponEditPage
import modules.product.model.PriceBracket
import modules.product.model.ProductDetails
import modules.product.model.ProductObj
import modules.product.model.SubscriptionLineItemEditpage
import modules.subscription.model.Addon
import modules.subscription.model.Plan


/**
 * mBundle holds the screen arguments and bundle holds optional saved state. The controller and
 * database accessor are handed to BasePresenter's fields in init, before any request can be sent.
 */
class SubscriptionLineItemPresenter(
    sharedPrefs: SharedPreferences,
    mBundle: Bundle,
    bundle: Bundle?,
    mVersion: Version,
    apPIRequestController: ZIApiController,
    dbAccessor: DatabaseAccessor
) : BasePresenter<AddonView>(), ApiResponseListener {

    /**
     * Exposes the argument bundle as it was passed in; nothing here writes to it.
     */
    val arguments = mBundle
    var taxes: ArrayList<Tax>? = null
    var interTaxes: ArrayList<Tax>? = null
    var intraTaxes: ArrayList<Tax>? = null
    private var avalaraTaxCodes: ArrayList<AvalaraTaxCode>? = null
    private var taxExemptions: ArrayList<TaxExemption>? = null
    var accounts: ArrayList<Account>? = null
    var subscriptionPlans: ArrayList<Plan>? = null
    var subscriptionAddons: ArrayList<Addon>? = null
    private var units: ArrayList<Units>? = null
    /**
     * Never null. It starts empty and is replaced only by a restored list.
     */
    var priceBrackets: ArrayList<PriceBracket>
    /**
     * The JVM getter is renamed because the generated getRevenueRecognitionRules() would clash
     * with the explicit function of the same signature further down.
     */
    @get:JvmName("revenueRecognitionRulesValue")
    var revenueRecognitionRules: ArrayList<RevenueRecognitionRule>? = null
    var productDetails: ProductDetails? = null
    var coupon: CouponEditPage? = null
    val version = mVersion
    /**
     * Sent as the module of the edit page request. submitPlanOrAddon treats "plans" as plans and
     * any other value as addons.
     */
    var entity: String = "plans"
    /**
     * An empty id means a new record is being created.
     */
    var entityId: String = ""
    var lineItemEditPage: SubscriptionLineItemEditpage? = null
    /**
     * Fixed once in init. Changing entityId later still leaves POST or PUT chosen by the original
     * value.
     */
    val isEntityIdEmpty: Boolean
    var isTakePhoto: Boolean = false
    var imagePath: String? = null
    var attachmentCFId: String? = null
    /**
     * These attachment fields feed the 535 branch, which parses an uploaded attachment against
     * attachmentCFId and attachmentFlag.
     */
    var indexOfAttachmentField: Int = 0
    var attachmentFlag: Boolean = false
    var profilePicUri: Uri? = null
    var storeDescriptions: ArrayList<String>


    init {
        mAPIRequestController = apPIRequestController
        // Registers this presenter as the callback first, so that every later request reports to
        // notifySuccessResponse or notifyErrorResponse.
        mAPIRequestController.setNetworkCallback(this)
        mDataBaseAccessor = dbAccessor
        mSharedPreference = sharedPrefs
        priceBrackets = ArrayList()
        storeDescriptions = ArrayList()
        // Missing keys fall back to the given defaults, so a bare argument bundle opens a new
        // plan.
        entityId = mBundle.getString("entity_id", "")
        entity = mBundle.getString("entity", "plans")
        // Values from the arguments come first. A saved-state bundle then overwrites coupon and
        // productDetails, and sets them to null if it holds no such entry.
        mBundle.getSerializable("couponDetails")?.let {
            coupon = it as CouponEditPage
        }
        mBundle.getSerializable("productDetails")?.let {
            productDetails = it as ProductDetails
        }
        // Computed after entityId is read, so it reflects the argument value.
        isEntityIdEmpty = TextUtils.isEmpty(entityId)
        bundle?.let {
            // The safe casts leave a list null when its key is absent. The lazy getters then query
            // the database again instead of reusing stale data.
            taxes = it.getSerializable("taxes") as? ArrayList<Tax>
            interTaxes = it.getSerializable("inter_tax") as? ArrayList<Tax>
            intraTaxes = it.getSerializable("intra_tax") as? ArrayList<Tax>
            avalaraTaxCodes = it.getSerializable("avalara_tax_codes") as? ArrayList<AvalaraTaxCode>
            taxExemptions = it.getSerializable("taxExemptions") as? ArrayList<TaxExemption>
            accounts = it.getSerializable("accounts_list") as? ArrayList<Account>
            subscriptionPlans = it.getSerializable("subscription_plans") as? ArrayList<Plan>
            subscriptionAddons = it.getSerializable("subscription_addons") as? ArrayList<Addon>
            // This is a plain cast into a non-null property, as is storeDescriptions below. The
            // saved-state bundle must therefore be one written by toBundle, which always puts both
            // keys.
            priceBrackets =
                it.getSerializable("price_brackets") as ArrayList<PriceBracket>
            units = it.getSerializable("unitsList") as? ArrayList<Units>
            lineItemEditPage =
                it.getSerializable("subscriptionLineItemEditpage") as? SubscriptionLineItemEditpage
            productDetails =
                it.getSerializable("productDetails") as? ProductDetails
            coupon = it.getSerializable("couponDetails") as? CouponEditPage
            storeDescriptions =
                it.getSerializable("storeDescriptionList") as ArrayList<String>
            isTakePhoto = it.getBoolean("isTakePhoto", false)
            imagePath = it.getString("imagePath", "")
            attachmentCFId = it.getString("attachmentCFId", "")
            indexOfAttachmentField = it.getInt("indexOfAttachmentField", 0)
            // toBundle writes this key only for a non-null Uri, so an absent key keeps
            // profilePicUri null.
            if (it.getString("profilePicUri") != null) {
                profilePicUri = Uri.parse(it.getString("profilePicUri"))
            }

        }
    }

    /**
     * Checked by loadRevenueRecognitionRules before any rule lookup.
     */
    fun isSettingEnabled(): Boolean {
        return PreferenceUtil.isSettingEnabled(mSharedPreference)
    }

    /**
     * Stays empty until the 172 answer stores the edit page, or until a page is restored.
     */
    fun getIncomeAccounts(): ArrayList<Account> {
        return lineItemEditPage?.incomeAccountsList ?: ArrayList()
    }

    /**
     * Loads each tax list once and caches it. The inter list matches tax_specification "inter" or
     * "nil". The intra list matches tax_type_value "tax_group" or tax_specification "nil". Both
     * are limited to the current org_id. For example, a first call with isInter true queries
     * subscription_taxes, and later calls return that same list even if the table changes. A list
     * restored from saved state is never re-queried.
     */
    fun getInterOrIntraTaxes(isInter: Boolean): ArrayList<Tax> {
        if (isInter) {
            if (interTaxes == null) {
                val selection: String
                val selectionArgs: Array<String>
                selection = "companyID=? AND (tax_specification=? OR tax_specification=? )"
                selectionArgs = arrayOf(
                    mSharedPreference.getString(
                        "org_id",
                        ""
                    ) as String,
                    "inter",
                    "nil"
                )
                interTaxes =
                    CommonDatabaseAccessor.getList(
                        mDataBaseAccessor,
                        "subscription_taxes",
                        selection,
                        selectionArgs
                    ) as ArrayList<Tax>
            }
            return interTaxes!!
        }
        else {
            // The intra branch returns both from inside the load and after it, and both return the
            // same cached list.
            if (intraTaxes == null) {
                val selection: String
                val selectionArgs: Array<String>
                selection = "companyID=? AND (tax_type_value=? OR tax_specification=? )"
                selectionArgs = arrayOf(
                    mSharedPreference.getString(
                        "org_id",
                        ""
                    ) as String,
                    "tax_group",
                    "nil"
                )
                intraTaxes =
                    CommonDatabaseAccessor.getList(
                        mDataBaseAccessor,
                        "subscription_taxes",
                        selection,
                        selectionArgs
                    ) as ArrayList<Tax>
                return intraTaxes!!
            }

        }
        return intraTaxes!!
    }

    /**
     * Prefers the plans from the plan edit page, then those from the coupon edit page (175
     * answer), and otherwise returns an empty list.
     */
    fun getPlans(): ArrayList<Plan> {
        return lineItemEditPage?.plans ?: coupon?.plans ?: ArrayList()
    }

    /**
     * Unlike the other lazy getters, this one queries again while the cached list is empty as well
     * as null. A table that fills after the first read is therefore picked up later.
     */
    fun getRevenueRecognitionRules(): ArrayList<RevenueRecognitionRule>?{
        if (revenueRecognitionRules == null || revenueRecognitionRules?.isEmpty() == true){
            revenueRecognitionRules = CommonDatabaseAccessor.getList(mDataBaseAccessor, "revenue_recognition_rules") as ArrayList<RevenueRecognitionRule>?
        }
        return revenueRecognitionRules
     }

    /**
     * Asks for the entity's edit page (172: {entity}/{entityId}/editpage), which carries the units,
     * income accounts and taxes the form offers and, when editing, the plan or addon itself; its
     * answer arrives as view code 1, which fills the form.
     */
    fun getUnitsAccounts() {
        mAPIRequestController.sendGETRequest(172, entityId, module = entity)
    }

    /**
     * Nothing happens unless the setting is on. The database is read first, and the network
     * request 425 goes out only when that read finds no rules. View code 4 is sent straight after
     * the request, before any answer. The 425 branch stores nothing, so the list is still empty
     * and the next getRevenueRecognitionRules call reads the table again.
     */
    fun loadRevenueRecognitionRules() {
        if (isSettingEnabled()){
            if (getRevenueRecognitionRules().isNullOrEmpty()){
                mAPIRequestController.sendGETRequest(425)
                mView?.onPresenterResponse(4, null)
            }

        }
    }


    /**
     * Every failed request reports the same way whatever its code. The response is cast to
     * ResponseHolder even when no view is attached.
     */
    override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String) {
        val mProdData = response as ResponseHolder
        if (isViewAttached()) {
            mView?.onRequestFailed(
                mProdData.errorCode,
                mProdData.message
            )
        }
    }

    /**
     * The whole dispatch is skipped when no view is attached. In that case a 172 or 175 answer
     * arriving late is dropped, and neither lineItemEditPage nor coupon is updated.
     */
    override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
        if (isViewAttached()) {
            val mProdData = response as ResponseHolder
            when (requestCode) {
                // An attachment upload: view code 3 is sent, then code 7 with the parsed
                // attachment, which may be null.
                535 -> {
                    val attachmentJson =
                        mProdData.jsonString
                    val file: AttachmentDetails? =
                        TransactionJsonBuilder.parseAttachment(
                            attachmentJson,
                            attachmentCFId,
                            attachmentFlag
                        )
                    mView?.onPresenterResponse(
                        3,
                        null
                    )
                    if (mView != null) {
                        mView?.onPresenterResponse(
                            7,
                            file
                        )
                    }
                }
                // The edit page needs its own deserializer, so a dedicated Gson instance is built
                // here instead of the shared one. After storing the page, code 1 is sent (the form
                // reads the page) and then code 5.
                172 -> {
                    lineItemEditPage = GsonBuilder()
                        .registerTypeAdapter(
                            SubscriptionLineItemEditpage::class.java,
                            SubscriptionLineItemEditpageDeserializer()
                        ).create().fromJson(
                            mProdData.jsonString,
                            SubscriptionLineItemEditpage::class.java
                        )

                    mView?.onPresenterResponse(
                        1,
                        null
                    )
                    if (mView != null) {
                        mView?.onPresenterResponse(
                            5,
                            null
                        )
                    }
                }
                // A plan or addon was saved. Codes 5 and 8 (the server message) go out first. The
                // module is then read from the response's dataHash, falling back to "plans". Only
                // "plans" and "addons" lead to code 6. For example, module "addons" parses the
                // body as an edit page and sends its addon field.
                173 -> {
                    mView?.onPresenterResponse(5,
                        null)
                    mView?.onPresenterResponse(8, mProdData.message)
                    val module =
                        mProdData.dataHash?.get("module")
                            ?: "plans"

                    if (module == "plans"){
                        val planResponse = ResponseJsonExtractor.extractJson(
                            mProdData,
                            "json",
                            SubscriptionLineItemEditpage::class.java,
                            "classOfT",
                            "json"
                        )

                        val plan = BaseAppDelegate.gson.fromJson(
                            planResponse,
                            SubscriptionLineItemEditpage::class.java
                        ).plan

                        mView?.onPresenterResponse(6,
                            plan)
                    }else if (module == "addons"){
                        val addonResponse = ResponseJsonExtractor.extractJson(
                            mProdData,
                            "json",
                            SubscriptionLineItemEditpage::class.java,
                            "classOfT",
                            "json"
                        )

                        val addon = BaseAppDelegate.gson.fromJson(
                            addonResponse,
                            SubscriptionLineItemEditpage::class.java
                        ).addon

                        mView?.onPresenterResponse(6,
                            addon)
                    }

                }
                // A product was saved by makeCreateProductRequest. The body is parsed as
                // ProductObj, and its product field goes to the view as code 6, after code 3.
                203 -> {
                    val jsonString = ResponseJsonExtractor.extractJson(
                        mProdData,
                        "json",
                        ProductObj::class.java,
                        "classOfT",
                        "json"
                    )
                    val product: ProductDetails? = BaseAppDelegate.gson.fromJson(
                        jsonString,
                        ProductObj::class.java
                    ).product
                    mView?.onPresenterResponse(
                        3,
                        null
                    )
                    if (mView != null) {
                        mView?.onPresenterResponse(
                            6,
                            product
                        )
                    }
                }
                // A coupon edit page arrived. Storing it lets getPlans fall back to the coupon's
                // plans when no plan edit page is loaded.
                175 -> {
                    val jsonString = ResponseJsonExtractor.extractJson(
                        mProdData,
                        "json",
                        CouponEditPage::class.java,
                        "classOfT",
                        "json"
                    )

                    coupon = BaseAppDelegate.gson.fromJson(
                        jsonString,
                        CouponEditPage::class.java
                    )

                    mView?.onPresenterResponse(
                        1,
                        null
                    )
                    if (mView != null) {
                        mView?.onPresenterResponse(5, null)
                    }
                }
                // A coupon was saved. The local coupon shadows the property, so the stored coupon
                // edit page stays unchanged. The message goes out first, then 3 and 6.
                176 -> {
                    mView?.onPresenterResponse(8, mProdData.message)

                    val jsonString = ResponseJsonExtractor.extractJson(
                        mProdData,
                        "json",
                        CouponEditPage::class.java,
                        "classOfT",
                        "json"
                    )
                    val coupon =
                        BaseAppDelegate.gson.fromJson(jsonString, CouponEditPage::class.java)
                            .coupon

                    if (mView != null) {
                        mView?.onPresenterResponse(
                            3,
                            null
                        )

                        mView?.onPresenterResponse(
                            6,
                            coupon
                        )
                    }
                }
                // Answer to the rule request from loadRevenueRecognitionRules. Only code 5 is
                // sent, and the rules are not kept here.
                425 -> {
                    mView?.onPresenterResponse(5,  null)
                }
            }
        }
    }

    /**
     * Loads, once, the taxes of the current org whose is_deleted column is "0". Later calls return
     * the cached list.
     */
    fun getSubscriptionTaxes(): ArrayList<Tax> {
        if (taxes == null) {
            val selection =
                "companyID=? AND is_deleted=?"
            val selectionArgs = arrayOf(
                mSharedPreference.getString(
                    "org_id", ""
                ) as String,
                "0"
            )
            taxes = CommonDatabaseAccessor.getList(
                mDataBaseAccessor,
                "subscription_taxes",
                selection,
                selectionArgs
            ) as ArrayList<Tax>
        }
        return taxes!!

    }

    /** The Avalara tax codes, read from the cache (again while it gave none: the plan form reads them before its edit page stores them) unless restored from saved state. */
    fun getAvalaraTaxCodes(): ArrayList<AvalaraTaxCode> {
        if (avalaraTaxCodes.isNullOrEmpty()) {
            avalaraTaxCodes = CommonDatabaseAccessor.queryTable(mDataBaseAccessor, "avalara_tax_codes",
                    null, null, null, null, null, null) as ArrayList<AvalaraTaxCode>
        }
        return avalaraTaxCodes!!
    }

    /** The item tax exemptions, read from the cache (again while it gave none: the plan form reads them before its edit page stores them) unless restored from saved state. */
    fun getTaxExemptions(): ArrayList<TaxExemption> {
        if (taxExemptions.isNullOrEmpty()) {
            taxExemptions = CommonDatabaseAccessor.queryTable(mDataBaseAccessor, "item_tax_exemption",
                    null, null, null, null, null, null) as ArrayList<TaxExemption>
        }
        return taxExemptions!!
    }

    /**
     * Reloads only when null. Unlike the revenue rules, an empty result stays cached.
     */
    fun getUnits() : ArrayList<Units> {
        if (units == null) {
            units = CommonDatabaseAccessor.getList(mDataBaseAccessor, "item_units") as ArrayList<Units>
        }
        return units!!
    }

    fun isAdvancedTaxEnabled(): Boolean {
        return PreferenceUtil.isAdvancedTaxEnabled(mSharedPreference)
    }

    /**
     * US and Canada: with Avalara on, the tax code comes from Avalara and the item form has no tax
     * exemption (as the form's own tax section shows it).
     */
    fun isTaxExemptionDisabled(): Boolean = mSharedPreference.getBoolean("is_avalara_enabled", false)

    /**
     * Saves the product form held in productDetails: a new product is created (POST) and an
     * existing one updated (PUT). Only the fields the form edits are sent; the answer comes back
     * under request code 203.
     */
    fun makeCreateProductRequest() {
        // Returns without a request or any view callback when no product form is held.
        val product = productDetails ?: return
        val json = JSONObject().apply {
            put("name", product.name)
            put("description", product.description)
            put("email_ids", product.email_ids)
            put("redirect_url", product.redirectURL)
            put("autonumber_enabled", product.autonumber_enabled)
            // The prefix and next number are sent only with auto-numbering on. With it off, the
            // server receives neither field.
            if (product.autonumber_enabled) {
                put("prefix_string", product.prefix_string)
                put("next_number", product.next_number)
            }
        }
        // isEdit tells the answer's handler (ResponseDispatcher, 203) to update the product's list row, not add one.
        val dataHash = hashMapOf<String, Any>("json" to json.toString(), "isEdit" to !isEntityIdEmpty)
        if (isEntityIdEmpty) {
            mAPIRequestController.sendPOSTRequest(203, "", "&formatneeded=true", dataHash = dataHash)
        } else {
            mAPIRequestController.sendPUTRequest(203, entityId, "&formatneeded=true", dataHash = dataHash)
        }
    }

    /**
     * Requires lineItemEditPage to be loaded (172 answer or restored state) before it is called,
     * because it dereferences the page with !!. For example, entity "addons" with an empty
     * entityId sends POST 173 with module "addons" as both data and request tag. The 173 branch
     * then reads that module to pick the addon.
     */
    fun submitPlanOrAddon(){

        val module = if (entity == "plans") {
            "plans"
        } else {
            "addons"
        }

        val jsonBody = if (entity == "plans") {
            lineItemEditPage!!.getPlanResultJsonString(version, mSharedPreference)
        } else {
            lineItemEditPage!!.getAddonResultJsonString(version, mSharedPreference)
        }
        val dataHash = HashMap<String, Any>().apply {
            put("json", jsonBody)
            put("module", module)
        }

        if (isEntityIdEmpty) {
            mAPIRequestController.sendPOSTRequest(
                173,
                "", "&formatneeded=true",
                dataHash = dataHash,
                requestTag = module,
                module = module
            )
        } else {
            mAPIRequestController.sendPUTRequest(
                173,
                entityId, "&formatneeded=true",
                dataHash = dataHash,
                requestTag = module,
                module = module
            )
        }
    }

    /**
     * Mirrors the keys read in init, so passing the result back as the constructor's bundle
     * restores the same state. Lists not yet loaded are written as null, which makes the lazy
     * getters query again after restore. entity and entityId are not saved, because they come from
     * the arguments again.
     */
    fun toBundle(): Bundle {
        return Bundle().apply {
            putSerializable("taxes", taxes)
            putSerializable("inter_tax", interTaxes)
            putSerializable("intra_tax", intraTaxes)
            putSerializable("avalara_tax_codes", avalaraTaxCodes)
            putSerializable("taxExemptions", taxExemptions)
            putSerializable("accounts_list", accounts)
            putSerializable("subscription_plans", subscriptionPlans)
            putSerializable("subscription_addons", subscriptionAddons)
            putSerializable("price_brackets", priceBrackets)
            putSerializable("productDetails", productDetails)
            putSerializable("couponDetails", coupon)
            putSerializable(
                "subscriptionLineItemEditpage",
                lineItemEditPage
            )
            putSerializable("unitsList", units)
            putSerializable("storeDescriptionList", storeDescriptions)
            putBoolean("isTakePhoto", isTakePhoto)
            putString("imagePath", imagePath)
            putString("attachmentCFId", attachmentCFId)
            putInt("indexOfAttachmentField", indexOfAttachmentField)
            // Skipped for a null Uri, matching the null check in init.
            if (profilePicUri != null) {
                putString("profilePicUri", profilePicUri.toString())
            }
        }
    }
}
