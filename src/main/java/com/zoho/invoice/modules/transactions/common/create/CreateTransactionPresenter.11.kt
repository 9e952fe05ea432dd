package com.zoho.invoice.modules.transactions.common.create

import analytics.ModuleAnalytics
import androidx.compose.foundation.b0_2
import com.google.gson.GsonBuilder
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.finance.util.Version
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.common.deserializer.TransactionListJsonDeserializer
import com.zoho.invoice.handler.common.ResponseJsonExtractor
import com.zoho.invoice.model.billsPms.PmsDetailsObj
import com.zoho.invoice.model.common.AutoCompleteBankAccountList
import com.zoho.invoice.model.common.BankAccount
import com.zoho.invoice.model.common.CommonDetails
import com.zoho.invoice.model.common.CurrencyList
import com.zoho.invoice.model.common.Emirates
import com.zoho.invoice.model.common.EuCountryObj
import com.zoho.invoice.model.common.ExchangeRateArrayList
import com.zoho.invoice.model.common.States
import com.zoho.invoice.model.contact.ContactDetails
import com.zoho.invoice.model.contact.ContactDetailsObj
import com.zoho.invoice.model.creditNote.SalesReturnItemObj
import com.zoho.invoice.model.indirectTds.IndirectTDS
import com.zoho.invoice.model.indirectTds.IndirectTDSDetails
import com.zoho.invoice.model.items.FIFOPriceList
import com.zoho.invoice.model.list.transaction.InvoiceList
import com.zoho.invoice.model.list.transaction.InvoiceListObject
import com.zoho.invoice.model.organization.metaparams.internal.ReverseChargeConfiguration
import com.zoho.invoice.model.priceList.ItemPriceLists
import com.zoho.invoice.model.settings.misc.Currency
import com.zoho.invoice.model.settings.misc.Merchant
import com.zoho.invoice.model.settings.misc.MerchantObj
import com.zoho.invoice.model.settings.misc.PaymentTermObject
import com.zoho.invoice.model.settings.misc.SalesPerson
import com.zoho.invoice.model.settings.misc.SalesPersonObj
import com.zoho.invoice.model.transaction.Details
import com.zoho.invoice.model.transaction.ItemTaxDetailsObj
import com.zoho.invoice.model.transaction.PurchaseOrderDetail
import com.zoho.invoice.model.transaction.RecurrenceDetails
import com.zoho.invoice.model.transaction.TransactionEditPage
import com.zoho.invoice.model.transaction.TransactionObj
import com.zoho.invoice.model.transaction.TransactionSettings
import com.zoho.invoice.model.transaction.UnBilledItems
import com.zoho.invoice.modules.taxInfo.TaxInfoAction
import com.zoho.invoice.modules.taxInfo.TaxInfoListResponse
import com.zoho.invoice.modules.taxes.model.Tax
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils
import app.response.dispatch.JsonParserFactory
import kotlinx.coroutines.launch
import util.FeatureAccess

/**
 * Presenter for the create/edit transaction screen. It keeps the data loaded for the form and
 * turns each API response, keyed by request code, into view updates.
 */
class CreateTransactionPresenter : BasePresenter<TransactionsCallbacks>(), ApiResponseListener {
    var transactionSettings: TransactionSettings? = null

    var taxes: ArrayList<Tax>? = null

    var emirates: ArrayList<Emirates>? = null
    var states: ArrayList<CommonDetails>? = null

    var invoiceList: ArrayList<InvoiceList>? = null

    var indirectTdsList: ArrayList<IndirectTDSDetails>? = null

    var salesPersons: ArrayList<SalesPerson>? = null

    var reverseChargeConfiguration: ReverseChargeConfiguration? = null

    var details: Details? = null
    var recurrenceDetails: ArrayList<RecurrenceDetails>? = null

    var transactionID: String? = null
    var module: String? = null
    var parentModule: String? = null
    var progressBillingValue: Double = 0.0
    var parentTransactionStatus: String? = null
    var currencies: ArrayList<Currency>? = null

    var cloneTransactionId: String? = null

    var bankAccounts: ArrayList<BankAccount>? = null

    var merchants: ArrayList<Merchant>? = null

    var customerId: String? = null

    var isEstimateConverted: Boolean = false

    var source: String? = null

    var pmsDetails: PmsDetailsObj? = null
    var priceBookId: String? = null
    var contactDetails: ContactDetails? = null
    var purchaseOrderDetails: ArrayList<PurchaseOrderDetail> = ArrayList()

    var taxMode: String? = null
    var hideSuccessMessage: Boolean = false
    var isVoiceInput: Boolean = false
    var voiceInputMode: String? = null
    var isEditMode: Boolean = false

    // Routes each server response code to the matching view update and stores the parsed data.
    override fun notifySuccessResponse(requestCode: Int?, result: Any?) {
        val responseHolder = result as ResponseHolder
        when (requestCode) {
            413, 15 -> {
                // With sales returns disabled, the response is parsed as a normal edit page. The
                // sales-return parse is never tried.
                if (!isSalesReturnEnabled()) {
                    parseTransactionEditPage(responseHolder.jsonString)
                    return
                }
                val response = ResponseJsonExtractor.extractJson(responseHolder, "json", SalesReturnItemObj::class.java, "classOfT", "json")
                val salesReturnItems = BaseAppDelegate.gson.fromJson(response, SalesReturnItemObj::class.java).salesreturn_items
                    ?.filterTo(ArrayList()) { StringUtils.isValidList(it.invoice_line_items) }
                // If filtering leaves nothing, or the field is absent, this falls back to the
                // edit-page parse so the screen still loads.
                if (salesReturnItems.isNullOrEmpty()) {
                    parseTransactionEditPage(responseHolder.jsonString)
                    return
                }
                mView?.showSalesReturnItems(salesReturnItems)
            }

            414 -> {
                val response = ResponseJsonExtractor.extractJson(responseHolder, "json", TransactionEditPage::class.java, "classOfT", "json")
                setTransactionEditPage(
                    JsonParserFactory.getModuleGson(module, TransactionEditPage::class.java, b0_2.a(TransactionEditPage::class.java, "classOfT"), TransactionEditPage::class.java)
                        .fromJson(response, TransactionEditPage::class.java),
                    false
                )
                mView?.showTransactionDetails()
                mView?.setupViews()
            }

            695 -> mView?.setActionsVisible(false, true)

            147 -> {
                val response = ResponseJsonExtractor.extractJson(responseHolder, "json", ExchangeRateArrayList::class.java, "classOfT", "json")
                val exchangeRates = BaseAppDelegate.gson.fromJson(response, ExchangeRateArrayList::class.java).exchangeRates
                // Only the first exchange rate is used. An empty list makes get(0) throw, and a
                // null list yields a null rate for the view.
                val exchangeRate = exchangeRates?.get(0)
                // Missing flags default so that item rates are recalculated and the change is
                // treated as automatic rather than manual.
                val shouldRecalculateItemRates = responseHolder.dataHash?.get("should_recalculate_item_rates") as? Boolean ?: true
                val isCurrencyChangedManually = responseHolder.dataHash?.get("is_currency_changed_manually") as? Boolean ?: false
                mView?.onExchangeRateLoaded(exchangeRate, shouldRecalculateItemRates, isCurrencyChangedManually)
                mView?.setActionsVisible(false, true)
            }

            50, 559 -> {
                onTransactionDataLoaded()
                mView?.onSettingsRefreshed()
                // Recurring invoices skip the date field refresh after settings load.
                if (module != "recurring_invoices") {
                    mView?.updateDateFields()
                }
                mView?.setActionsVisible(false, true)
            }

            386 -> {
                val response = ResponseJsonExtractor.extractJson(responseHolder, "json", States::class.java, "classOfT", "json")
                val stateList = BaseAppDelegate.gson.fromJson(response, States::class.java).states
                // A null state list leaves the previous states and the region list untouched. The
                // action bar is still restored.
                if (stateList != null) {
                    states = stateList
                    mView?.updateRegionList(responseHolder.dataHash)
                }
                mView?.setActionsVisible(false, true)
            }

            267 -> {
                val response = ResponseJsonExtractor.extractJson(responseHolder, "json", EuCountryObj::class.java, "classOfT", "json")
                emirates = BaseAppDelegate.gson.fromJson(response, EuCountryObj::class.java).results
                mView?.updateRegionList()
                mView?.setActionsVisible(false, true)
            }

            558 -> {
                val jsonString = responseHolder.jsonString
                // The invoice list needs a dedicated Gson with TransactionListJsonDeserializer
                // that reads the "invoices" array. The shared Gson instance is not used here.
                invoiceList = GsonBuilder()
                    .registerTypeAdapter(InvoiceListObject::class.java, TransactionListJsonDeserializer(InvoiceListObject::class.java, "invoices"))
                    .create().fromJson(jsonString, InvoiceListObject::class.java).invoices
                mView?.updateInvoiceList()
            }

            324, 482, 481, 480 -> {
                // The download result is read only while a view is attached. Path and URI may each
                // be null when absent from the data hash.
                mView?.let { view ->
                    val filePath = responseHolder.dataHash?.get("filePath") as? String
                    val fileUri = responseHolder.dataHash?.get("fileUri") as? String
                    view.onFileDownloaded(filePath, fileUri)
                }
            }

            174 -> {
                val response = ResponseJsonExtractor.extractJson(responseHolder, "json", ItemPriceLists::class.java, "classOfT", "json")
                val items = BaseAppDelegate.gson.fromJson(response, ItemPriceLists::class.java).items
                // Only an explicit true marks the price lookup as caused by a date change. Absent
                // or non-Boolean values count as false.
                val isDateChangeRequest = (responseHolder.dataHash?.get("is_date_change_request") as? Boolean) == true
                if (items != null) {
                    mView?.updateItemPrices(items, isDateChangeRequest)
                }
                mView?.setActionsVisible(false, true)
            }

            441 -> {
                val response = ResponseJsonExtractor.extractJson(responseHolder, "json", ContactDetailsObj::class.java, "classOfT", "json")
                val contact = JsonParserFactory.getModuleGson("customers", ContactDetailsObj::class.java, b0_2.a(ContactDetailsObj::class.java, "classOfT"), ContactDetailsObj::class.java)
                    .fromJson(response, ContactDetailsObj::class.java).contact
                // The parsed shipping address is read but neither stored nor passed to the view.
                contact?.shipping_address
            }

            560 -> {
                // The package-name comparisons are string literals, so the rating-dialog block
                // always runs in this build. The limit below evaluates to 2.
                if ("com.zoho.zsm" == "com.zoho.invoice" || "com.zoho.zsm" == "com.zoho.zsm") {
                    if (responseHolder.dataHash?.get("module") == "invoices" &&
                        mSharedPreference.getInt("invoice_creation_count_for_rating_dialog", 0) != -1
                    ) {
                        val creationCount = mSharedPreference.getInt("invoice_creation_count_for_rating_dialog", 0)
                        // The count is incremented only while below the limit, so it never exceeds
                        // 2 here.
                        if (creationCount < (if ("com.zoho.zsm" == "com.zoho.invoice") 1 else 2)) {
                            mSharedPreference.edit().putInt("invoice_creation_count_for_rating_dialog", creationCount + 1).apply()
                        }
                    }
                }
                val attributes = HashMap<String, String>()
                // Source and parent module are added to analytics only when they are valid
                // strings.
                if (StringUtils.isValidString(source)) {
                    attributes["source"] = source ?: ""
                }
                if (StringUtils.isValidString(parentModule)) {
                    attributes["parent_module"] = parentModule ?: ""
                }
                if (isTaxAutomationSupported()) {
                    // The tax mode is sent as an empty string when unset, so the attribute key is
                    // always present under tax automation.
                    attributes["tax_mode"] = taxMode ?: ""
                    attributes["country_code"] = PreferenceUtil.getCountryCode(mSharedPreference)
                    if (PreferenceUtil.isAddressVerificationEnabled(mSharedPreference) && isTaxAutomationSupported()) {
                        // The address checked for verification status follows the same
                        // shipping-versus-billing choice as the transaction.
                        val address = if (shouldUseShippingAddress()) details?.shipping_address else details?.billing_address
                        attributes["address_verification"] = address?.addressVerificationStatus ?: ""
                    }
                }
                // The event name reflects edit versus create, grouped by the module's analytics
                // event group.
                AnalyticsTracker.trackEventWithAttributes(if (isEditMode) "edit" else "create", ModuleAnalytics.getEventGroup(module), attributes)
                if (!isEditMode && isVoiceInput) {
                    // Voice creation is tracked only for new transactions. An unset mode is
                    // reported as "full_invoice".
                    AnalyticsTracker.trackEventWithAttributes("voice_invoice_created", "voice_input", hashMapOf("mode" to (voiceInputMode ?: "full_invoice")))
                }
                // This condition compares two different literals, so the user-engagement event is
                // never tracked in this build.
                if ("com.zoho.zsm" == "com.zoho.invoice" && module == "invoices" && source != null &&
                    source == "from_user_engagement_notification"
                ) {
                    AnalyticsTracker.trackEvent("create_invoice", "user_engagement_notification")
                }
                val response = ResponseJsonExtractor.extractJson(responseHolder, "json", TransactionObj::class.java, "classOfT", "json")
                val transactionObj = JsonParserFactory.getModuleGson(module, TransactionObj::class.java, b0_2.a(TransactionObj::class.java, "classOfT"), TransactionObj::class.java)
                    .fromJson(response, TransactionObj::class.java)
                // The success message can be suppressed, but onTransactionSaved is always called
                // with the parsed transaction.
                if (!hideSuccessMessage) {
                    mView?.showMessage(responseHolder.message)
                }
                mView?.onTransactionSaved(transactionObj.transaction)
            }

            111 -> {
                val response = ResponseJsonExtractor.extractJson(responseHolder, "json", PaymentTermObject::class.java, "classOfT", "json")
                val paymentTerms = BaseAppDelegate.gson.fromJson(response, PaymentTermObject::class.java).payment_terms
                val paymentTermsLabel = paymentTerms?.payment_terms_label
                // Payment terms are refreshed before the view gets the new label from the
                // response.
                updatePaymentTerms()
                mView?.setPaymentTermsLabel(paymentTermsLabel)
                mView?.setActionsVisible(false, true)
                mView?.showMessage(responseHolder.message)
            }

            329 -> {
                val response = ResponseJsonExtractor.extractJson(responseHolder, "json", SalesPersonObj::class.java, "classOfT", "json")
                val salesPerson = BaseAppDelegate.gson.fromJson(response, SalesPersonObj::class.java).salespersons
                if (salesPerson != null) {
                    // The newly created salesperson becomes the current selection, then the list
                    // is reloaded from the local database.
                    details?.let {
                        it.salesperson_id = salesPerson.salesperson_id
                        it.salesperson_name = salesPerson.salesperson_name
                    }
                }
                salesPersons = mDataBaseAccessor.getDataList("sales_persons")
                mView?.updateSalesPersons()
                mView?.setActionsVisible(false, true)
                mView?.showMessage(responseHolder.message)
            }

            638 -> {
                val response = ResponseJsonExtractor.extractJson(responseHolder, "json", IndirectTDS::class.java, "classOfT", "json")
                indirectTdsList = BaseAppDelegate.gson.fromJson(response, IndirectTDS::class.java).results
                mView?.updateIndirectTdsList()
            }

            399 -> {
                // The new merchant is applied only when details exist. The merchant list is
                // reloaded in either case.
                details?.let {
                    val response = ResponseJsonExtractor.extractJson(responseHolder, "json", MerchantObj::class.java, "classOfT", "json")
                    val merchant = BaseAppDelegate.gson.fromJson(response, MerchantObj::class.java).merchant
                    it.merchant_id = merchant?.merchant_id
                }
                merchants = mDataBaseAccessor.getDataList("merchants")
                mView?.updateMerchants()
                mView?.setActionsVisible(false, true)
                mView?.showMessage(responseHolder.message)
            }

            561 -> {
                val response = ResponseJsonExtractor.extractJson(responseHolder, "json", TransactionEditPage::class.java, "classOfT", "json")
                val invoice = JsonParserFactory.getModuleGson(module, TransactionEditPage::class.java, b0_2.a(TransactionEditPage::class.java, "classOfT"), TransactionEditPage::class.java)
                    .fromJson(response, TransactionEditPage::class.java).invoice
                val lineItems = invoice?.line_items
                if (lineItems != null) {
                    // The line item list is created if missing so the fetched items can be
                    // appended rather than replacing existing ones.
                    if (details?.line_items == null) {
                        details?.line_items = ArrayList()
                    }
                    details?.line_items?.addAll(lineItems)
                    mView?.onLineItemsAdded()
                    val entity = responseHolder.dataHash?.get("entity") as? String
                    val selectedEntityIds = responseHolder.dataHash?.get("selected_entity_ids") as? ArrayList<String>
                    // After items are added from the chosen source entities, their IDs are removed
                    // from the matching pending list. This keeps the same entities from being
                    // offered again.
                    when (entity) {
                        "pms_applied_bills" -> {
                            selectedEntityIds?.forEach { getAppliedPmsBillIds()?.remove(it) }
                            mView?.updatePmsAppliedBills()
                        }

                        "contact_unbilled_bills" -> {
                            selectedEntityIds?.forEach { getUnbilledBillIds()?.remove(it) }
                            mView?.updateUnbilledBills()
                        }

                        "contact_unbilled_expenses" -> {
                            selectedEntityIds?.forEach { contactDetails?.unbilled_expense_ids?.remove(it) }
                            mView?.updateUnbilledExpenses()
                        }

                        "contact_unbilled_projects" -> {
                            selectedEntityIds?.forEach { projectId ->
                                contactDetails?.unbilled_projects?.removeAll { it.project_id == projectId }
                            }
                            mView?.updateUnbilledProjects()
                        }
                    }
                }
                mView?.setActionsVisible(false, true)
            }

            529 -> {
                val response = ResponseJsonExtractor.extractJson(responseHolder, "json", ItemTaxDetailsObj::class.java, "classOfT", "json")
                val itemTaxDetails = JsonParserFactory.getModuleGson("items", ItemTaxDetailsObj::class.java, b0_2.a(ItemTaxDetailsObj::class.java, "classOfT"), ItemTaxDetailsObj::class.java)
                    .fromJson(response, ItemTaxDetailsObj::class.java).item_taxes_details
                val canUpdateLineItemTax = responseHolder.dataHash?.get("can_update_line_item_tax") as? Boolean ?: false
                val isReverseChargeApplied = responseHolder.dataHash?.get("is_reverse_charge_applied") as? Boolean ?: false
                val isReverseChargeChanged = responseHolder.dataHash?.get("is_reverse_charge_changed") as? Boolean ?: false
                val isShippingChargeTaxApplicable = responseHolder.dataHash?.get("is_shipping_charge_tax_applicable") as? Boolean ?: false
                val isShippingChargeTaxDetailsRequired = responseHolder.dataHash?.get("is_shipping_charge_tax_details_required") as? Boolean ?: false
                // A shipping-charge tax response applies only the shipping tax and skips the
                // line-item tax update. That flow ends with onShippingChargeTaxApplied instead of
                // restoring actions.
                if (isShippingChargeTaxApplicable) {
                    applyShippingChargeTax(
                        itemTaxDetails?.shippingChargeTaxId,
                        itemTaxDetails?.shippingChargeTaxName,
                        itemTaxDetails?.shippingChargeTaxExemptionCode
                    )
                } else if (itemTaxDetails != null) {
                    updateItemTaxDetails(itemTaxDetails, canUpdateLineItemTax, isReverseChargeApplied, isReverseChargeChanged, isShippingChargeTaxDetailsRequired)
                }
                // Tax authorities are passed on only for Canadian organizations.
                if (getOrgVersion() == Version.canada) {
                    mView?.setTaxAuthorities(itemTaxDetails?.tax_authorities)
                }
                if (isShippingChargeTaxApplicable) {
                    mView?.onShippingChargeTaxApplied(false)
                } else {
                    mView?.setActionsVisible(false, true)
                }
            }

            8 -> {
                val response = ResponseJsonExtractor.extractJson(responseHolder, "json", CurrencyList::class.java, "classOfT", "json")
                currencies = BaseAppDelegate.gson.fromJson(response, CurrencyList::class.java).currencies
                // Currencies are always stored, but the view is told only when multi-currency is
                // enabled.
                if (FeatureAccess.isMultiCurrencyEnabled(mSharedPreference)) {
                    mView?.onCurrenciesLoaded()
                }
                mView?.setActionsVisible(false, true)
            }

            266 -> {
                // Unbilled projects are stored only when contact details exist. The view refresh
                // runs either way.
                contactDetails?.let {
                    val response = ResponseJsonExtractor.extractJson(responseHolder, "json", UnBilledItems::class.java, "classOfT", "json")
                    it.unbilled_projects = BaseAppDelegate.gson.fromJson(response, UnBilledItems::class.java).unbilled_projects
                }
                mView?.updateUnbilledProjects()
            }

            445 -> {
                val response = ResponseJsonExtractor.extractJson(responseHolder, "json", ContactDetailsObj::class.java, "classOfT", "json")
                val contact = BaseAppDelegate.gson.fromJson(response, ContactDetailsObj::class.java).contact
                mView?.updateTaxTreatment(contact?.tax_treatment, contact?.tax_reg_no)
                mView?.setActionsVisible(false, true)
            }

            501 -> {
                val response = ResponseJsonExtractor.extractJson(responseHolder, "json", FIFOPriceList::class.java, "classOfT", "json")
                val selectedFifoDetails = JsonParserFactory.getModuleGson("items", FIFOPriceList::class.java, b0_2.a(FIFOPriceList::class.java, "classOfT"), FIFOPriceList::class.java)
                    .fromJson(response, FIFOPriceList::class.java).items
                // Only an exact true counts as a branch or date change.
                val fifoOnBranchDateChange = responseHolder.dataHash?.get("is_branch_or_date_change") == true
                mView?.setFifoPriceDetails(selectedFifoDetails, fifoOnBranchDateChange)
            }

            552, 293 -> mView?.onPriceUpdateCompleted()

            416, 666 -> mView?.setActionsVisible(false, true)

            134 -> {
                val response = ResponseJsonExtractor.extractJson(responseHolder, "json", PmsDetailsObj::class.java, "classOfT", "json")
                pmsDetails = JsonParserFactory.getModuleGson("bills", PmsDetailsObj::class.java, b0_2.a(PmsDetailsObj::class.java, "classOfT"), PmsDetailsObj::class.java)
                    .fromJson(response, PmsDetailsObj::class.java)
                // The form is set tax inclusive exactly when the PMS response contains a valid
                // list of bills.
                mView?.setTaxInclusive(StringUtils.isValidList(pmsDetails?.bills))
            }

            270 -> {
                val response = ResponseJsonExtractor.extractJson(responseHolder, "json", AutoCompleteBankAccountList::class.java, "classOfT", "json")
                bankAccounts = BaseAppDelegate.gson.fromJson(response, AutoCompleteBankAccountList::class.java).bankAccounts
                mView?.updateBankAccounts(true)
            }

            362 -> {
                val response = ResponseJsonExtractor.extractJson(responseHolder, "json", TaxInfoListResponse::class.java, "classOfT", "json")
                val taxInfoList = BaseAppDelegate.gson.fromJson(response, TaxInfoListResponse::class.java).taxInfoList
                if (taxInfoList != null) {
                    // The tax info list is saved in the handler's coroutine scope.
                    // onTaxInfoUpdated runs only after the save finishes.
                    taxInfoHandler.coroutineScope.launch {
                        taxInfoHandler.saveTaxInfoList(taxInfoList)
                        val shouldUpdateAddress = responseHolder.dataHash?.get("update_shipping_address") as? Boolean
                        // An explicit true requests a shipping address update for index 0.
                        // Otherwise no action is passed.
                        onTaxInfoUpdated(if (shouldUpdateAddress == true) TaxInfoAction.UpdateShippingAddress(0) else null)
                    }
                }
            }
        }
    }
}
