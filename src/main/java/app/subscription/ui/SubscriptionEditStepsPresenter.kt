/*
 * Holds the state of a screen that adds or edits a subscription: customer, plan, addons, coupon,
 * attachments and the lookup lists the form needs. The constructor restores fields from a saved
 * state and an arguments Bundle (the keys toBundle writes) and registers the presenter as the
 * controller's network callback. Requests are started by getData, fetchCustomer, fetchPlanDetails,
 * createContactFromJson, uploadAttachment, loadStates and updateExchangeRate. Every reply comes
 * back through notifySuccessResponse or notifyErrorResponse, which parse the payload, store it in
 * editPage, plans or selectedPlan, and pass the view an integer code with data through updateView.
 * Taxes, payment terms and sales persons are read from local tables on first use and then cached
 * in fields.
 */
package app.subscription.ui

import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils

import api.deserializer.PlanEditPageDeserializer
import api.deserializer.SubscriptionDetailsDeserializer
import api.deserializer.SubscriptionEditpageDeserializer

import app.response.dispatch.JsonParserFactory

import com.google.gson.GsonBuilder
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.util.CompanyUtil
import com.zoho.finance.util.DateUtil
import com.zoho.finance.util.Version
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.database.CommonDatabaseAccessor
import com.zoho.invoice.model.common.CommonDetails
import com.zoho.invoice.model.common.Emirates
import com.zoho.invoice.model.contact.ContactDetailsObj
import com.zoho.invoice.model.contact.ContactPerson
import com.zoho.invoice.model.payments.PaymentForm
import com.zoho.invoice.model.settings.misc.PaymentTerm
import com.zoho.invoice.model.settings.misc.SalesPerson
import com.zoho.invoice.model.settings.tax.AvalaraTaxCode
import com.zoho.invoice.model.transaction.PaymentMethods
import com.zoho.invoice.modules.taxes.model.Tax
import com.zoho.invoice.modules.taxes.model.TaxExemption
import com.zoho.invoice.util.APIUtil
import com.zoho.invoice.util.ActivityPrefsUtil
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.TransactionJsonBuilder

import database.DatabaseAccessor

import modules.product.model.ProductDetails
import modules.subscription.model.Addon
import modules.subscription.model.Coupon
import modules.subscription.model.Plan
import modules.subscription.model.PlanDetails
import modules.subscription.model.PlansListObj
import modules.subscription.model.SubscriptionEditpage
import modules.subscription.model.SubscriptionObj

/**
 * Depends on mView, mAPIRequestController, mDataBaseAccessor and mSharedPreference from
 * BasePresenter. The constructor sets all but mView, so every getter that reads preferences or
 * tables works before a view is attached.
 */
class SubscriptionEditStepsPresenter(
    sharedPreferences: SharedPreferences,
    savedInstanceState: Bundle?,
    bundle: Bundle?,
    version: Version,
    apiRequestController: ZIApiController,
    dataBaseAccessor: DatabaseAccessor
) : BasePresenter<SubscriptionEditView>(), ApiResponseListener {

    var selectedEmails: ArrayList<String>? = null
    /**
     * An empty id puts the presenter in add mode (see the end of init). It is also the id sent
     * with request 91 by getData.
     */
    var entityId: String = ""
    var emailList: ArrayList<String>? = null
    var contactIdList: ArrayList<ContactPerson>? = null
    /**
     * Whatever the Bundle holds for this flag, init overwrites it from entityId, so it always
     * mirrors whether entityId is empty.
     */
    var isAddMode = false

    /** An existing subscription is edited (not a new one added). */
    fun isEdit(): Boolean = !isAddMode
    var customerId: String?  = null
    var isFromCustomerDetails = false
    var isCustomerSelected = false
    var isCouponSelected = false
    var isPlanSelected = false
    var selectedPlan: Plan? = null
    private var plans: ArrayList<Plan>? = null
    var productId: String? = null
    var isLoading = false

    /**
     * Only the addon_id of each entry is used here, joined into the coupon search URL.
     */
    var lineItemList = ArrayList<Addon>()
    /**
     * Is not rebuilt here. It is carried through the Bundle and handed on unchanged in the bundle
     * built for a 99 reply.
     */
    var resultEditPage: SubscriptionEditpage = SubscriptionEditpage()
    /**
     * Defaults to true for a fresh presenter. A Bundle without the key restores it as false, since
     * getBoolean defaults to false.
     */
    var paymentMethodSelected = true

    /**
     * Null means not loaded yet. Once getTaxes fills it, it stays fixed for the presenter's life,
     * even if the place of supply changes later.
     */
    private var taxes: ArrayList<Tax>? = null
    var taxExemptions: ArrayList<TaxExemption>? = null
    private var paymentTerms: ArrayList<PaymentTerm>? = null
    private var avalaraTaxCodes: ArrayList<AvalaraTaxCode>? = null
    /**
     * Set once in init, with global_moss mapped to global. Every country branch in this class
     * compares against this value, not the constructor argument.
     */
    var appVersion: Version
    var states: ArrayList<CommonDetails>? = null
    /**
     * Null until a 91 or 92 reply arrives or a saved copy is restored. getData requests the page
     * only while it is null, and each 91 or 92 reply replaces the whole object.
     */
    var editPage: SubscriptionEditpage? = null

    var isTakePhoto = false
    var attachmentFieldId: String? = null
    var attachmentFieldIndex = 0
    /**
     * Chosen in uploadAttachment and kept so the 535 reply is parsed with the same
     * file-or-document choice the upload used.
     */
    var useFileKey = false

    var imagePath: String? = null

    var coupon: Coupon? = null
    var profilePicUri: Uri? = null
    val isFeatureEnabled: Boolean
    private var salesPersons: ArrayList<SalesPerson>? = null

    /**
     * The non-null assertions hold because each read passes a non-null default.
     */
    val currencyCode get() = mSharedPreference.getString("currency_code", "")!!

    val stateCode get() = mSharedPreference.getString("state_code", "")!!

    val dateFormat: String get() = mSharedPreference.getString("date_format", "MM/dd/yyyy")!!

    /** With the organisation's default tax off, an addon's tax is not preselected. */
    val isDefaultTaxDisabled: Boolean get() = !PreferenceUtil.isDefaultTaxEnabled(mSharedPreference)

    companion object {

        // Returns the tax_id of the first tax whose tax_specification equals taxSpecification. It
        // returns an empty string when none match, and itemTax must not be null because of the
        // assertion.
        fun getTaxIdBySpecification(taxSpecification: String, itemTax: java.util.ArrayList<Tax>?): String? {
            itemTax!!.forEach {
                if (it.tax_specification == taxSpecification) {
                    return it.tax_id
                }
            }

            return ""
        }

        // Looks up the selected plan's item tax preferences. With no selected plan, null reaches
        // getTaxIdBySpecification and its assertion throws.
        fun getPlanTaxId(me: SubscriptionEditStepsPresenter, specification: String): String? {
            return getTaxIdBySpecification(
                specification,
                me.selectedPlan?.item_tax_preferences
            )
        }

        // A null or unlisted gateway name gives false. Only the eight exact lowercase names return
        // true.
        fun isSupportedPaymentGateway(gateway: String?): Boolean{
            return gateway == "payments_pro" ||
                    gateway == "paypal" ||
                    gateway == "stripe" ||
                    gateway == "braintree" ||
                    gateway == "2checkout" ||
                    gateway == "worldpay" ||
                    gateway == "test_gateway" ||
                    gateway == "gocardless"
        }
    }

    fun createContactFromJson(jsonString: String) {
        // Code 3 goes to the view before each request this class starts, except those from
        // getData, loadStates and updateExchangeRate.
        mView?.updateView(3, null)
        // The JSON travels in the form data under the key json. The reply arrives as request 661
        // and ends with the new contact's id sent as view code 13.
        ApiRequestHelper.sendRequest(mAPIRequestController, 661, editPage?.customer?.customer_id ?: "", "&formatneeded=true&showchild=true", dataHash = hashMapOf(Pair("json", jsonString)))
    }

    init {
        if (version == Version.global_moss) {
            this.appVersion = Version.global
        } else {
            this.appVersion = version
        }

        // The callback must be registered before any request is sent, or the replies would not
        // reach notifySuccessResponse.
        mAPIRequestController = apiRequestController
        mAPIRequestController!!.setNetworkCallback(this)
        mDataBaseAccessor = dataBaseAccessor
        mSharedPreference = sharedPreferences

        // Restored first, so a Bundle supplied as well overrides these four values under the same
        // keys.
        if (savedInstanceState != null) {
            entityId = savedInstanceState.getString("entity_id", "")
            isFromCustomerDetails = savedInstanceState.getBoolean("isFromCustomerDetails")
            customerId = savedInstanceState.getString("&customer_id=", "")
            editPage = savedInstanceState.getSerializable("editpage") as? SubscriptionEditpage
        }

        if (bundle != null) {
            // With a Bundle, entity_id, isAddMode, isCustomerSelected, isFromCustomerDetails,
            // isPlanSelected, resultObject and line_item_list must all be present. They use hard
            // casts, and a missing key throws.
            entityId = bundle.get("entity_id") as String
            customerId = bundle.get("&customer_id=") as? String
            productId = bundle.get("product_id") as? String
            isAddMode = bundle.get("isAddMode") as Boolean
            isCustomerSelected = bundle.get("isCustomerSelected") as Boolean
            isFromCustomerDetails = bundle.get("isFromCustomerDetails") as Boolean
            isPlanSelected = bundle.get("isPlanSelected") as Boolean
            resultEditPage = bundle.get("resultObject") as SubscriptionEditpage
            editPage = bundle.get("editpage") as? SubscriptionEditpage
            selectedPlan = bundle.get("planEditPage") as? Plan
            taxes = bundle.get("taxes") as? ArrayList<Tax>
            taxExemptions = bundle.get("taxExemptions") as? ArrayList<TaxExemption>
            paymentTerms = bundle.get("payment_terms") as? ArrayList<PaymentTerm>
            states = bundle.get("states") as? ArrayList<CommonDetails>
            avalaraTaxCodes = bundle.get("avalara_tax_codes") as? ArrayList<AvalaraTaxCode>
            lineItemList = bundle.get("line_item_list") as ArrayList<Addon>
            selectedEmails = bundle.get("selectedEmails") as? ArrayList<String>
            emailList = bundle.get("emailList") as? ArrayList<String>
            contactIdList = bundle.get("contactIDList") as? ArrayList<ContactPerson>
            isTakePhoto = bundle.getBoolean("isTakePhoto")
            imagePath = bundle.getString("imagePath", "")
            attachmentFieldId = bundle.getString("attachmentCFId", "")
            attachmentFieldIndex = bundle.getInt("indexOfAttachmentField")
            coupon = bundle.getSerializable("couponDetails") as? Coupon
            // The Uri is stored as its string form by toBundle and parsed back here.
            if (bundle.getString("profilePicUri") != null) profilePicUri = Uri.parse(bundle.getString("profilePicUri"))
            paymentMethodSelected = bundle.getBoolean("payment_method_selected_value_code")
        }

        // Without an entity id a new subscription is being created
        isAddMode = !TextUtils.isEmpty(entityId).not()
        // Read only once, so a change to the preference later does not reach this presenter.
        isFeatureEnabled = ActivityPrefsUtil.isFeatureEnabled(mSharedPreference)
    }

    fun uploadAttachment(path: String) {
        mView?.updateView(3, null)
        val context = InvoiceUtil.getAppContext()
        // The file-key support check decides both the form key the document is uploaded under and,
        // through useFileKey, how the reply is parsed.
        useFileKey = DateUtil.isFileKeySupported(context)
        val hashMap = HashMap<String, Any>()
        val arrayList = ArrayList<String>()
        arrayList.add(path)
        hashMap["docPath"] = arrayList
        val readFromKey = if (useFileKey) "file" else "document"
        hashMap["keyToUploadDocument"] = readFromKey
        // Request 535 uses the attachment custom field id as its entity id, so attachmentFieldId
        // must be set before this call, or the assertion throws.
        ApiRequestHelper.sendRequest(mAPIRequestController, 535, attachmentFieldId!!, null, null, null, null, hashMap, null)
    }

    /**
     * Every failed request, whatever its id, ends here. The response must be a ResponseHolder, and
     * its code and message go straight to the view.
     */
    override fun notifyErrorResponse(requestId: Int?, response: Any?, requestTag: String) {
        val holder = response as ResponseHolder
        mView?.showError(holder.errorCode, holder.message)
    }

    override fun notifySuccessResponse(requestId: Int?, response: Any?) {

        val holder = response as ResponseHolder

        // Success replies are told apart by request id. Ids this class sends but does not list
        // here, 173, 427 and 386's sibling calls aside, produce no view update on success.
        when (requestId){
            661 -> {

                val json = holder.jsonString

                // The contact is parsed with the customers deserializer into ContactDetailsObj.
                // Code 4 comes before code 13 and its contact id.
                val created = JsonParserFactory.createGson("customers", ContactDetailsObj::class.java, GsonBuilder(), ContactDetailsObj::class.java)
                    .fromJson(json, ContactDetailsObj::class.java)

                mView?.updateView(4,null)
                mView?.updateView(13,created.contact?.contact_id)
            }
            // Requests 118 and 94 are not sent in this class, but their replies are still mapped
            // to view codes 14 and 11 with the server message.
            118 -> {
                mView?.updateView(4, null)
                mView?.updateView(14, holder.message)
            }
            535 -> {
                val jsonString = holder.jsonString
                // Parsed with the same attachmentFieldId and useFileKey that uploadAttachment set.
                // The result goes to the view as code 12.
                val attachmentDetails = TransactionJsonBuilder.parseAttachment(jsonString, attachmentFieldId, useFileKey)
                mView?.updateView(4, null)
                mView?.updateView(12, attachmentDetails)
            }
            94 -> {
                mView?.updateView(4, null)
                mView?.updateView(11, holder.message)
            }
            99 -> {

                val subscription = GsonBuilder().registerTypeAdapter(SubscriptionObj::class.java, SubscriptionDetailsDeserializer())
                        .create().fromJson(holder.jsonString, SubscriptionObj::class.java).subscription

                mView?.updateView(4,null)
                // The saved subscription, the entity id and resultEditPage are packed into one
                // Bundle and handed to the view as code 7.
                val bundle = Bundle()
                bundle.putSerializable("detailsObj", subscription)
                bundle.putString("entity_id", entityId)
                bundle.putSerializable("resultObject", resultEditPage)
                mView?.updateView(7, bundle)
            }
            93 -> {

                val json = holder.jsonString

                val plansListObj = BaseAppDelegate.gson.fromJson(json, PlansListObj::class.java)

                // Stored both in the plans cache and in editPage.fetchedPlans, so getPlans returns
                // this list from now on. Code 8 is sent before code 4 here, the reverse of the
                // other branches.
                plans = plansListObj.plans
                editPage?.fetchedPlans = plans
                mView?.updateView(8, plans)

                mView?.updateView(4, null)
            }

            92, 91 -> {

                // A fresh edit page replaces the old one entirely, so fetchedPlans set by an
                // earlier 93 reply is not carried over. The plans cache field is kept.
                editPage = (GsonBuilder().registerTypeAdapter(SubscriptionEditpage::class.java, SubscriptionEditpageDeserializer())
                    .create()).fromJson(holder.jsonString, SubscriptionEditpage::class.java)
                // These lists are emptied rather than set to null. The presenter's own getters
                // take taxes, payment terms, payment forms and sales persons from local tables
                // instead, and toBundle serializes the lighter page.
                editPage?.taxes?.clear()
                editPage?.taxExemptions?.clear()
                editPage?.telriFen?.clear()
                editPage?.avataxUseCodes?.clear()
                editPage?.avataxTaxCodes?.clear()
                editPage?.payment_terms?.clear()
                editPage?.payment_forms?.clear()
                editPage?.payment_method?.clear()
                editPage?.salespersons?.clear()

                val isIndia = appVersion == Version.india

                // For India with tax registration the view update is left to loadStates, which may
                // first need a 386 request for the state list.
                if (isIndia && isTaxRegisteredSetting()) {
                    loadStates()
                } else {
                    // For a 91 reply (initial load) the view gets 6 then 2. For a 92 reply
                    // (customer fetched) it gets 4 then 10.
                    if (requestId == 91) {
                        mView?.updateView(6, null)
                        mView?.updateView(2, null)
                    } else {
                        mView?.updateView(4, null)
                        mView?.updateView(10, null)
                    }
                }
            }

            386 -> {
                // loadStates queries the states table again. If the table is still empty it sends
                // 386 again; otherwise it stores the list and updates the view.
                loadStates()
            }

            100 -> {

                val planDetails = GsonBuilder().registerTypeAdapter(PlanDetails::class.java, PlanEditPageDeserializer())
                    .create().fromJson(holder.jsonString, PlanDetails::class.java)
                // Replaces selectedPlan with the server's plan details, including its
                // item_tax_preferences used by getPlanTaxId.
                selectedPlan = planDetails.plan
                mView?.updateView(9, selectedPlan)
            }

        }
    }

    /**
     * The codes sent depend on isAddMode, not on which request led here. A 92 reply in edit mode
     * therefore ends with 6 and 2.
     */
    fun loadStates() {
        if (states == null) {
            val list = CommonDatabaseAccessor.queryTable(
                mDataBaseAccessor, "states", null, null, null, null,
                "India", null
            ) as ArrayList<CommonDetails>

            // An empty table triggers request 386 for the India state list. The early return sends
            // no view update until that reply comes back.
            if (list.isEmpty()) {
                val params = hashMapOf<String?, String?>(
                    Pair(
                        "country",
                        "India"
                    )
                )
                ApiRequestHelper.sendRequest(
                    mAPIRequestController,
                    386,
                    "",
                    "&country_code=India&formatneeded=true",
                    null,
                    null,
                    null,
                    params,
                    null,
                    0
                )
                return
            }
            states = list
        }

        if (isAddMode) {
            mView?.updateView(4, null)
            mView?.updateView(10, null)
        } else {
            mView?.updateView(6, null)
            mView?.updateView(2, null)
        }
    }

    fun getData() {

        // With an edit page already restored from a saved state or Bundle, no request is sent and
        // no view code is emitted.
        if (editPage == null) {
            mView?.updateView(5, null)
            ApiRequestHelper.sendRequest(mAPIRequestController, 91, entityId, "&formatneeded=true", null, null, null, null, null, 0)
        }
    }

    /**
     * Writes the keys init reads back, so a presenter rebuilt from this Bundle gets the same
     * state. The profile picture key is left out when there is no picture.
     */
    fun toBundle(): Bundle {
        val bundle = Bundle()
        bundle.putString("entity_id", entityId)
        bundle.putString("&customer_id=", customerId)
        bundle.putString("product_id", productId)
        bundle.putBoolean("isAddMode", isAddMode)
        bundle.putBoolean("isFromCustomerDetails", isFromCustomerDetails)
        bundle.putBoolean("isCustomerSelected", isCustomerSelected)
        bundle.putBoolean("isCouponSelected", isCouponSelected)
        bundle.putBoolean("isPlanSelected", isPlanSelected)
        bundle.putSerializable("editpage", editPage)
        bundle.putSerializable("taxes", taxes)
        bundle.putSerializable("taxExemptions", taxExemptions)
        bundle.putSerializable("payment_terms", paymentTerms)
        bundle.putSerializable("avalara_tax_codes", avalaraTaxCodes)
        bundle.putSerializable("states", states)
        bundle.putSerializable("planEditPage", selectedPlan)
        bundle.putSerializable("line_item_list", lineItemList)
        bundle.putSerializable("resultObject", resultEditPage)
        bundle.putSerializable("contactIDList", contactIdList)
        bundle.putSerializable("emailList", emailList)
        bundle.putSerializable("selectedEmails", selectedEmails)
        bundle.putBoolean("payment_method_selected_value_code", paymentMethodSelected)
        bundle.putBoolean("isTakePhoto", isTakePhoto)
        bundle.putString("imagePath", imagePath)
        bundle.putString("attachmentCFId", attachmentFieldId)
        bundle.putInt("indexOfAttachmentField", attachmentFieldIndex)
        if (profilePicUri != null) bundle.putString("profilePicUri", profilePicUri.toString())
        bundle.putSerializable("couponDetails", coupon)
        return bundle
    }

    /**
     * Marks a plan selected exactly when its code equals code, and clears all others.
     * isPlanSelected becomes true even when no plan matches.
     */
    fun selectPlan(code: String?) {
        getPlans()
            .forEach {
            it.isSelected = it.code == code
        }

        isPlanSelected = true
    }

    /**
     * Prefers editPage.plans, then editPage.fetchedPlans, else an empty list. Once cached, a later
     * edit-page load does not change it; only a 93 reply replaces it.
     */
    fun getPlans(): ArrayList<Plan> {
        if (plans == null) {
            plans = if (editPage?.plans != null) editPage?.plans else editPage?.fetchedPlans

            if (plans == null) plans = ArrayList()
        }
        return plans!!
    }

    /**
     * Not cached: each call queries the payment_form table again, and the result may be null.
     */
    fun getPaymentForms(): ArrayList<PaymentForm>? {
        return CommonDatabaseAccessor.queryTable(
                mDataBaseAccessor, "payment_form", null, null, null, null,
                null, null) as ArrayList<PaymentForm>?
    }

    fun getPaymentMethods(): ArrayList<PaymentMethods>? {
        return CommonDatabaseAccessor.queryTable(
                mDataBaseAccessor, "payment_methods", null, null, null, null,
                null, null) as ArrayList<PaymentMethods>?
    }

    fun getSalesPersons(): ArrayList<SalesPerson> {
        if (salesPersons == null) {
            salesPersons = CommonDatabaseAccessor.queryTable(
                mDataBaseAccessor, "sales_persons", null, null, null, null,
                null, null) as ArrayList<SalesPerson>
        }
        return salesPersons!!
    }

    /**
     * Throws if editPage or its products list is null, so it may only be read after an edit page
     * has loaded.
     */
    val products: ArrayList<ProductDetails> get() = editPage?.products as ArrayList<ProductDetails>

     /**
      * For UAE, a customer whose tax treatment is gcc_vat_registered or gcc_vat_not_registered
      * gets the GCC countries, and any other customer gets the emirates. Saudi Arabia and Bahrain
      * always get GCC countries. Every other version gets the cached India state list from the
      * local table.
      */
     fun getStatesOrEmirates(): ArrayList<*> {
         val taxTreatment = editPage?.customer?.tax_treatment
         val isGccTreatment = taxTreatment == "gcc_vat_not_registered" || taxTreatment == "gcc_vat_registered"

         when(appVersion){
             Version.uae -> return if(isGccTreatment) editPage?.gccCountries as ArrayList<Emirates> else editPage?.uaeEmirates as ArrayList<Emirates>
             Version.saudiarabia, Version.bahrain -> return editPage?.gccCountries as ArrayList<Emirates>
             else -> {
                 if (states == null)
                     states = CommonDatabaseAccessor.queryTable(
                         mDataBaseAccessor, "states", null, null, null,
                         null, "India", null
                     ) as ArrayList<CommonDetails>?

                 return states as ArrayList<CommonDetails>
             }
         }
     }

    /**
     * Without India tax registration, all the organisation's non-deleted subscription taxes are
     * returned. With it, say the organisation's state_code is TN: a place of supply of TN selects
     * rows whose tax_type_value is tax_group, and any other value selects rows whose
     * tax_specification is inter.
     */
    fun getTaxes(): ArrayList<Tax> {
        if (taxes == null) {

            val isIndia = appVersion == Version.india
            val placeOfSupply = editPage?.customer?.place_of_contact
            val defaultTaxGroup = "tax_group"
            val defaultIntraValue = "0"
            val defaultTaxIntraSpecification = "inter"
            var selection = "companyID=? AND is_deleted=?"
            var selectionArgs = arrayOf(mSharedPreference.getString("org_id", "")!!, "0")

            if (isIndia && isTaxRegisteredSetting()) {
                // In add mode the customer's place_of_contact is used. When editing, the
                // subscription's own place_of_supply wins if it is non-empty, else the customer's
                // value is used.
                val scp = if (isAddMode) placeOfSupply else if (!TextUtils.isEmpty(editPage?.subscription?.place_of_supply)) editPage?.subscription?.place_of_supply else placeOfSupply

                // Supplies within the organisation's own state use tax groups, others use inter-state taxes
                if (scp == mSharedPreference.getString("state_code", "")!!) {
                    selectionArgs = arrayOf(mSharedPreference.getString("org_id", "")!!, defaultTaxGroup, defaultIntraValue)
                    selection = "companyID=? AND tax_type_value=? AND is_deleted=?"
                } else {
                    selectionArgs = arrayOf(mSharedPreference.getString("org_id", "")!!, defaultTaxIntraSpecification, defaultIntraValue)
                    selection = "companyID=? AND tax_specification=? AND is_deleted=?"
                }
            }
            // The chosen selection and its arguments run against subscription_taxes. The result is
            // cached, so the filter is decided only on the first call.
            taxes = CommonDatabaseAccessor.queryTable(mDataBaseAccessor, "subscription_taxes", selection, selectionArgs, null,
                    null, null, null) as ArrayList<Tax>
        }

        return taxes!!
    }

    fun isRevenueAllocationEnabled() = mSharedPreference.getBoolean("is_revenue_allocation_mode_enabled", false)
    fun getAvalaraTaxCodes(): ArrayList<AvalaraTaxCode> {
        if (avalaraTaxCodes == null) {
            avalaraTaxCodes = CommonDatabaseAccessor.queryTable(mDataBaseAccessor, "avalara_tax_codes",
                    null, null, null, null, null, null) as ArrayList<AvalaraTaxCode>
        }
        return avalaraTaxCodes!!
    }
    fun isAvalaraEnabled() = mSharedPreference.getBoolean("is_avalara_enabled", false)

    fun getPaymentTerms(): ArrayList<PaymentTerm> {
        if (paymentTerms == null) paymentTerms = CommonDatabaseAccessor.queryTable(
                mDataBaseAccessor, "payment_terms", null, null, null, null, null, null
        ) as ArrayList<PaymentTerm>
        return paymentTerms!!
    }

    fun isExchangeRateFeedsEnabled() = mSharedPreference.getBoolean("is_exrate_feeds_enabled", false)
    fun isTaxRegistered() = mSharedPreference.getBoolean("is_tax_registered", false)
    fun isEcReportingEnabled() = mSharedPreference.getBoolean("is_ec_reporting_enabled", false)
    fun isCompositionSchemeEnabled() = mSharedPreference.getBoolean("is_composition_scheme_enabled", false)

    /**
     * Caches the exemption rows, but the string list is rebuilt on each call. A null code appears
     * in it as the text null.
     */
    fun getTaxExemptionCodes(): ArrayList<String> {
        if (taxExemptions == null) taxExemptions = CommonDatabaseAccessor.queryTable(
                mDataBaseAccessor, "item_tax_exemption", null, null, null, null, null, null
        ) as ArrayList<TaxExemption>
        val exemptionCodes = ArrayList<String>()
        for (taxExemption in taxExemptions!!) {
            exemptionCodes.add(taxExemption.tax_exemption_code.toString())
        }

        return exemptionCodes
    }

    /* Build api request for coupon search. */
    fun buildCouponSearchUrl(): String {
        val urlParams = StringBuilder()
        urlParams.append("&formatneeded=true")
        if (!TextUtils.isEmpty(productId)) urlParams.append("&product_id=").append(productId)
        if (selectedPlan != null) urlParams.append("&plan_id=").append(selectedPlan?.plan_id)

        // For addons with ids a1 and a2, the loop builds a1,a2: a comma follows every id except
        // the last.
        if (lineItemList.size > 0) {
            var addonIds = ""
            for (i in lineItemList.indices) {
                addonIds += lineItemList[i].addon_id
                if (i != lineItemList.size - 1) addonIds += ","
            }
            if (!TextUtils.isEmpty(addonIds)) urlParams.append(CompanyUtil.buildParam("&addon_ids=", addonIds))
        }
        // The URL is built for request id 122 on the coupon autocomplete module, with product,
        // plan and addon filters appended only when present.
        return APIUtil.buildApiUrl(122, "autocomplete/coupons", null, urlParams.toString())
    }

    /**
     * Saves [exchangeRate] as the rate of the customer's currency (the "save as default" box of the
     * exchange-rate dialog): a rate without an id is added, one with an id is changed.
     */
    fun updateExchangeRate(exchangeRate: com.zoho.invoice.model.common.ExchangeRate) {
        // Without a customer currency nothing is sent. Replies to 173 and 427 have no success
        // branch, so only a failure reaches the view.
        val currencyId = editPage?.customer?.currency_id ?: return
        val data = hashMapOf("JSONString" to com.google.gson.Gson().toJson(exchangeRate))
        val module = "settings/currencies/$currencyId/exchangerates"
        if (exchangeRate.exchange_rate_id.isNullOrEmpty()) {
            mAPIRequestController?.sendPOSTRequest(173, "", dataHash = data, module = module)
        } else {
            mAPIRequestController?.sendPUTRequest(427, exchangeRate.exchange_rate_id, dataHash = data, module = module)
        }
    }

    fun fetchCustomer(customerID: String) {
        mView?.updateView(3, null)
        // The reply, request 92, replaces editPage with the page built for this customer.
        ApiRequestHelper.sendRequest(mAPIRequestController, 92, "", "&formatneeded=true&customer_id=$customerID", null, null, null, null, null, 0)
    }

    fun fetchPlanDetails(planCode: String) {
        // The from_date and subscription_id parameters are added only when the edit page has them.
        // The reply, request 100, sets selectedPlan and sends it to the view as code 9.
        var urlParams = "&formatneeded=true&customer_id=" + editPage?.customer?.customer_id + "&plan_code=" + planCode
        if (!TextUtils.isEmpty(editPage?.todayDate)) urlParams += "&from_date=" + editPage?.todayDate

        if (!TextUtils.isEmpty(editPage?.subscription?.subscription_id))
            urlParams += "&subscription_id=" + editPage?.subscription?.subscription_id

        mView?.updateView(3, null)
        ApiRequestHelper.sendRequest(mAPIRequestController, 100, "", urlParams, null, null, null, null, null, 0)
    }

    /**
     * Reads the same preference key as isTaxRegistered. This is the one used by the 91 and 92
     * handling and by getTaxes.
     */
    fun isTaxRegisteredSetting() = mSharedPreference.getBoolean("is_tax_registered", false)

    fun isUnbilledEnabled() = mSharedPreference.getBoolean("is_unbilled_enabled", false)

}
