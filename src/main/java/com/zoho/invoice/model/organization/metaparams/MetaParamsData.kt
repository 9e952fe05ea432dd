/*
 * Models the meta params payload as a tree of Serializable classes that Gson fills from JSON.
 * MetaParamsData holds one nullable property per section, and each section class holds the flags,
 * labels and lists for one feature area. Properties without an annotation are matched to keys by
 * their own names, while annotated ones take the key given in @SerializedName. Many flags are
 * private fields that only Gson sets, through reflection, and callers read them through a matching
 * function. Booleans start false and objects and lists start null, so a key missing from the
 * response leaves that default in place.
 */
package com.zoho.invoice.model.organization.metaparams

import com.google.gson.annotations.SerializedName
import com.zoho.finance.model.customfields.CustomField
import com.zoho.invoice.model.common.Account
import com.zoho.invoice.model.list.YodleeOBMeta
import com.zoho.invoice.model.organization.meta.CustomButton
import com.zoho.invoice.model.organization.metaparams.einvoice.EInvoiceLabelsMeta
import com.zoho.invoice.model.organization.metaparams.internal.ReverseChargeConfiguration
import com.zoho.invoice.model.settings.tax.TaxRegimeTaxFactor
import com.zoho.invoice.model.transaction.EntityFields
import java.io.Serializable

/**
 * The organization's meta params: which features, taxes, modules and integrations the edition and
 * plan support. Each section is null when the server leaves it out; its readers then keep what they
 * stored before.
 */
class MetaParamsData : Serializable {
    /**
     * Under Gson's default naming, unannotated properties like these are looked up by their own
     * snake_case names. Renaming one changes the key Gson reads and leaves the property at its
     * default.
     */
    var advanced_tracking_meta: AdvancedTrackingMeta? = null
    var so_cycle_meta: SoCycleMeta? = null
    var stock_preference_meta: StockPreferenceMeta? = null
    var shipping_preferences: ShippingPreferencesMeta? = null
    var warehouse_restriction: WarehouseRestrictionMeta? = null
    var transferorder_meta: TransferOrderMeta? = null

    /**
     * Gson fills telriFenMeta from the reporting_tag_meta key named in the annotation. The Kotlin
     * name can change, but changing the annotation value would leave the property null.
     */
    @SerializedName("reporting_tag_meta")
    var telriFenMeta: ReportingTagMeta? = null

    @SerializedName("salesreturn_meta")
    var salesreturnMeta: SalesReturnMeta? = null

    var einvoice: EInvoiceMeta? = null

    @SerializedName("ewaybill_meta")
    var eWayBillMeta: EWayBillMeta? = null

    var zsign_details: ZSignDetails? = null
    var sms_details: SmsDetails? = null

    @SerializedName("indirect_tds")
    var indirectTDS: IndirectTDSMeta? = null

    var branch_settings: BranchSettingsMeta? = null
    /**
     * invoices_meta and creditnotes_meta share one class, so each section carries every
     * TransactionNumberMeta flag. A flag the server sends in only one of them stays false in the
     * other.
     */
    var invoices_meta: TransactionNumberMeta? = null
    var creditnotes_meta: TransactionNumberMeta? = null

    @SerializedName("org_compliance_meta")
    var orgComplianceMeta: OrgComplianceMeta? = null

    @SerializedName("currency_meta")
    var currencyMeta: CurrencyMeta? = null

    @SerializedName("client_portal_meta")
    var clientPortalMeta: ClientPortalMeta? = null

    var customers_meta: CustomersMeta? = null
    /**
     * tax_meta and tax_rules are separate sections, each parsed on its own, so either may be null
     * while the other is present.
     */
    var tax_meta: TaxMeta? = null
    var tax_rules: TaxRulesMeta? = null
    var construction_tax_meta: ConstructionTaxMeta? = null

    @SerializedName("whatsapp_details")
    var whatsappDetails: WhatsAppDetails? = null

    /**
     * Top-level plan flags. Each is false when absent, so a response without them offers neither
     * option.
     */
    var can_switch_to_forever_freeplan: Boolean = false
    var can_show_free_plan_migration: Boolean = false

    /**
     * Private so that only Gson sets it, by writing the field through reflection. Callers read it
     * through isMsmePmtRuleSupported; the same pattern repeats in the section classes below.
     */
    @SerializedName("is_msme_pmt_rule_supported")
    private var msmePmtRuleSupported: Boolean = false
    fun isMsmePmtRuleSupported(): Boolean = msmePmtRuleSupported

    @SerializedName("yodlee_ob_meta")
    var yodleeObMeta: YodleeOBMeta? = null

    @SerializedName("custom_buttons")
    var customButtons: CustomButtonsMeta? = null

    var is_document_temp_flow_enabled: Boolean = false
    var preference_meta: PreferenceMeta? = null
    var tds: TdsMeta? = null
    var feature_enabled_details: FeatureEnabledDetails? = null
    var asset_price_meta: AssetPriceMeta? = null
    /**
     * A list of CustomModule, the same type that is stored in the custom_modules table. It is
     * separate from CustomButtonsMeta.customModules, which sits under a key of the same name one
     * level down.
     */
    var custom_modules: ArrayList<CustomModule>? = null
    var mobile_meta: MobileMeta? = null

    @SerializedName("early_payment_discount_meta")
    var earlyPaymentDiscountMeta: EarlyPaymentDiscountMeta? = null

    @SerializedName("gateway_meta")
    var gatewayMeta: GatewayMeta? = null

    @SerializedName("base_currency_formatter")
    var baseCurrencyFormatter: BaseCurrencyFormatter? = null

    @SerializedName("partial_exemption_meta")
    var partialExemptionMeta: PartialExemptionMeta? = null

    var revenue_recognition_meta: RevenueRecognitionMeta? = null

    @SerializedName("progressive_invoice_meta")
    var progressiveInvoiceMeta: ProgressiveInvoiceMeta? = null

    @SerializedName("edi_formats")
    var ediFormats: EdiFormats? = null

    var items_meta: ItemsMeta? = null
    /**
     * A top-level flag rather than part of transferorder_meta; it reads false when absent.
     */
    var can_allow_new_batch_in_transfer_order: Boolean = false

    @SerializedName("banking_meta")
    var bankingMeta: BankingMeta? = null

    @SerializedName("sms_credits")
    var smsCredits: SmsCredits? = null

    @SerializedName("edition_dynamic_configurations")
    var editionDynamicConfigurations: EditionDynamicConfigurations? = null

    @SerializedName("accountant_meta")
    var accountantMeta: AccountantMeta? = null

    @SerializedName("promotion_meta")
    var promotionMeta: PromotionMeta? = null

    @SerializedName("invoice_books_promotion_meta")
    var invoiceBooksPromotionMeta: InvoiceBooksPromotionMeta? = null

    @SerializedName("discount_meta")
    var discountMeta: DiscountMeta? = null

    /**
     * Gson fills zenmeRaDetails from the vendor_portal_details key named in the annotation.
     */
    @SerializedName("vendor_portal_details")
    var zenmeRaDetails: VendorPortalDetails? = null
}

/**
 * The batch custom fields and entity fields arrive as lists that are null, not empty, when their
 * keys are absent, so a caller checks for null before iterating.
 */
class AdvancedTrackingMeta : Serializable {
    var batch_custom_fields: ArrayList<CustomField>? = null
    var batch_entity_fields: ArrayList<EntityFields>? = null
    var is_batch_automation_enabled: Boolean = false
    var is_serial_number_return_validation_enabled: Boolean = false
    var can_restrict_new_batch_in_return: Boolean = false
}

class SoCycleMeta : Serializable {
    var is_socycle_supported: Boolean = false
}

class StockPreferenceMeta : Serializable {
    var can_vendor_update_stock: Boolean = false
}

class ShippingPreferencesMeta : Serializable {
    var is_aftership_tracking_enabled: Boolean = false
    var is_zoho_tracking_enabled: Boolean = false
}

class WarehouseRestrictionMeta : Serializable {
    /**
     * Held as text, not as a Boolean. Gson's string adapter turns a JSON true or false into the
     * text "true" or "false", so a reader compares strings here.
     */
    var skip_transfer_order_restriction_enabled: String? = null
}

class TransferOrderMeta : Serializable {
    var is_inter_branch_to_allowed: Boolean = false
}

/** Reporting tags: the tag groups of the modules, and each tag by id. */
class ReportingTagMeta : Serializable {
    @SerializedName("reporting_tag_group_details")
    var reportingTagGroupDetails: ReportingTagGroupDetails? = null

    /**
     * A lookup for an id that is not in the map returns null, and the map itself is null when the
     * key is absent, so a reader checks both before using tagName or the flags.
     */
    @SerializedName("tag_details")
    var tagDetails: HashMap<String?, ReportingTagDetail>? = null
}

/**
 * A tag's name and two flags. Both flags read false when omitted, so a tag sent without is_active
 * appears inactive.
 */
class ReportingTagDetail : Serializable {
    @SerializedName("tag_name")
    var tagName: String? = null

    @SerializedName("is_active")
    var isActive: Boolean = false

    @SerializedName("is_tag_mandatory")
    var isTagMandatory: Boolean = false
}

class SalesReturnMeta : Serializable {
    @SerializedName("is_salesreturn_accepted_status_supported")
    var isSalesReturnAcceptedStatusSupported: Boolean = false
}

/**
 * entitiesNotCreatableUntilEInvoiceEnabled lists entity names as strings, so a membership test
 * with contains must use the exact text the server sends.
 */
class EInvoiceMeta : Serializable {
    var is_einvoice_connector_flow: Boolean = false
    var can_send_invoice_before_einv_push: Boolean = false

    @SerializedName("entities_not_creatable_until_einvoice_enabled")
    var entitiesNotCreatableUntilEInvoiceEnabled: ArrayList<String>? = null

    var is_cancel_new_flow_enabled: Boolean = false
    var is_einvoice_push_expiry_applicable: Boolean = false
    var is_einvoice_connected: Boolean = false
    var einvoice_portal_name: String? = null

    @SerializedName("einvoice_labels_meta")
    var eInvoiceLabelsMeta: EInvoiceLabelsMeta? = null
}

class EWayBillMeta : Serializable {
    @SerializedName("is_shipping_registration_supported")
    var isShippingRegistrationSupported: Boolean = false
}

/**
 * Signing requirements per document type. Every field is private and has a getter named after its
 * JSON key, so these values change only when a new response is parsed.
 */
class ZSignDetails : Serializable {
    @SerializedName("is_invoice_zsign_required")
    private var invoiceZsignRequired: Boolean = false

    @SerializedName("is_estimate_zsign_required")
    private var estimateZsignRequired: Boolean = false

    @SerializedName("is_estimate_client_zsign_required")
    private var estimateClientZsignRequired: Boolean = false

    @SerializedName("is_creditnote_zsign_required")
    private var creditnoteZsignRequired: Boolean = false

    @SerializedName("is_user_dsign_mandatory")
    private var userDsignMandatory: Boolean = false

    fun is_invoice_zsign_required(): Boolean = invoiceZsignRequired
    fun is_estimate_zsign_required(): Boolean = estimateZsignRequired
    fun is_estimate_client_zsign_required(): Boolean = estimateClientZsignRequired
    fun is_creditnote_zsign_required(): Boolean = creditnoteZsignRequired
    fun is_user_dsign_mandatory(): Boolean = userDsignMandatory
}

/**
 * invoice and paymentlinks carry no annotation, so Gson matches them to the keys invoice and
 * paymentlinks by name even though they are private. The two getters are the only way to read
 * them.
 */
class SmsDetails : Serializable {
    private var invoice: SmsNotification? = null
    private var paymentlinks: SmsNotification? = null

    @SerializedName("txn_lvl_cp_sms_pref_enabled")
    var txnLvlCpSmsPrefEnabled: Boolean = false

    @SerializedName("is_txn_lvl_sms_pref_mig_initiated")
    var txnLvlPrefMigInitiated: Boolean = false

    fun getInvoice(): SmsNotification? = invoice
    fun getPaymentlinks(): SmsNotification? = paymentlinks
}

/**
 * Two switches per entry. The getters keep the underscore form of the field names.
 */
class SmsNotification : Serializable {
    private var entity_notification: Boolean = false
    private var payment_link_notification: Boolean = false

    fun getEntity_notification(): Boolean = entity_notification
    fun getPayment_link_notification(): Boolean = payment_link_notification
}

class IndirectTDSMeta : Serializable {
    @SerializedName("indirect_tds_type")
    var indirectTDSType: String? = null

    @SerializedName("indirect_tds_label")
    var indirectTDSLabel: String? = null

    @SerializedName("is_indirect_tds_supported")
    var isIndirectTDSSupported: Boolean = false
}

/**
 * locations parse into LocationDetails, which Gson fills through its own annotated public fields,
 * and tax_settings parse into BranchTaxSettingsMeta. status is kept as the raw text the server
 * sends.
 */
class BranchSettingsMeta : Serializable {
    var status: String? = null
    var locations: ArrayList<LocationDetails>? = null
    var tax_settings: ArrayList<BranchTaxSettingsMeta>? = null
}

/**
 * The reverse charge and composite scheme flags of one tax settings entry, which is identified
 * only by tax_settings_id. The flags are private and read through the underscore getters.
 */
class BranchTaxSettingsMeta : Serializable {
    var tax_settings_id: String? = null

    @SerializedName("is_sales_reverse_charge_enabled")
    private var salesReverseChargeEnabled: Boolean = false

    @SerializedName("is_registered_for_composite_scheme")
    private var registeredForCompositeScheme: Boolean = false

    fun is_sales_reverse_charge_enabled(): Boolean = salesReverseChargeEnabled
    fun is_registered_for_composite_scheme(): Boolean = registeredForCompositeScheme
}

/** The number field and status names of invoices or credit notes. */
class TransactionNumberMeta : Serializable {
    var can_generate_packing_slip: Boolean = false
    var can_generate_delivery_note: Boolean = false
    var credit_note_payment_form_enabled: Boolean = false

    @SerializedName("disable_number_field")
    var disableNumberField: Boolean = false

    /**
     * invoiceLevelPaymentForm, sentRenamedToOpen and addonSupported are private, unlike the public
     * flags above, so callers can read them but only Gson sets them.
     */
    @SerializedName("is_invoice_level_payment_form")
    private var invoiceLevelPaymentForm: Boolean = false

    @SerializedName("is_sent_renamed_to_open")
    private var sentRenamedToOpen: Boolean = false

    @SerializedName("is_addon_supported")
    private var addonSupported: Boolean = false

    fun is_invoice_level_payment_form(): Boolean = invoiceLevelPaymentForm
    fun isSentRenamedToOpen(): Boolean = sentRenamedToOpen
    fun isAddonSupported(): Boolean = addonSupported
}

/**
 * Each entry describes one registration with its own fields, in JSON order. A null list means the
 * section had no registration_details key.
 */
class OrgComplianceMeta : Serializable {
    @SerializedName("registration_details")
    var registrationDetails: ArrayList<ComplianceRegistrationDetail>? = null
}

class CurrencyMeta : Serializable {
    @SerializedName("is_multi_currency_supported")
    private var multiCurrencySupported: Boolean = false

    @SerializedName("is_automatic_exchange_rate_supported")
    private var automaticExchangeRateSupported: Boolean = false

    fun isMultiCurrencySupported(): Boolean = multiCurrencySupported
    fun isAutomaticExchangeRateSupported(): Boolean = automaticExchangeRateSupported
}

class ClientPortalMeta : Serializable {
    @SerializedName("is_portal_rebranding_enabled")
    private var portalRebrandingEnabled: Boolean = false

    fun isPortalRebrandingEnabled(): Boolean = portalRebrandingEnabled
}

class CustomersMeta : Serializable {
    var can_add_additional_address: Boolean = false

    /** How many contact persons a contact may have; null when the plan sets no limit. */
    var allowed_contact_persons: Int? = null

    var is_customer_number_enabled: Boolean = false
    var is_vendor_number_enabled: Boolean = false
    var can_enable_credit_limit: Boolean = false

    @SerializedName("can_show_business_location_code_in_contacts")
    var canShowBusinessLocationCodeInContacts: Boolean = false

    /**
     * A pattern string that a contact's tax registration number is checked against. It arrives as
     * plain text, so compiling it is left to the reader, and null means no pattern was sent.
     */
    @SerializedName("contact_tax_reg_no_regex")
    var contactTaxRegNoRegex: String? = null

    @SerializedName("billing_address_mandatory_fields")
    var billingAddressMandatoryFields: BillingAddressMandatoryFields? = null

    /**
     * A credit limit held as text, not as a number, so a reader parses it before comparing amounts
     * and must handle null.
     */
    @SerializedName("org_level_credit_limit")
    var orgLevelCreditLimit: String? = null

    @SerializedName("is_company_id_supported")
    private var companyIDSupported: Boolean = false

    @SerializedName("is_contact_registration_number_supported")
    private var contactRegistrationNumberSupported: Boolean = false

    @SerializedName("is_org_level_credit_limit_available")
    private var orgLevelCreditLimitAvailable: Boolean = false

    @SerializedName("is_contact_registration_number_label_supported")
    private var contactRegistrationNumberLabelSupported: Boolean = false

    fun isCompanyIDSupported(): Boolean = companyIDSupported
    fun isContactRegistrationNumberSupported(): Boolean = contactRegistrationNumberSupported
    fun isOrgLevelCreditLimitAvailable(): Boolean = orgLevelCreditLimitAvailable
    fun isContactRegistrationNumberLabelSupported(): Boolean = contactRegistrationNumberLabelSupported
}

/**
 * Wraps one nested object that sits under the key both.
 */
class BillingAddressMandatoryFields : Serializable {
    var both: AddressMandatoryFields? = null
}

/**
 * A nullable Boolean rather than a false default, so three states survive parsing: true, false,
 * and null when the key was absent.
 */
class AddressMandatoryFields : Serializable {
    var country: Boolean? = null
}

/**
 * The labels and regime list are public properties, while the support flags below are private with
 * is-getters; each flag is false when absent.
 */
class TaxMeta : Serializable {
    @SerializedName("tax_settings_label")
    var taxSettingsLabel: String? = null

    @SerializedName("tax_reg_no_desc")
    var taxRegNoDesc: String? = null

    /**
     * Each entry pairs a country code with its VAT date, both kept as raw strings; no date parsing
     * happens here.
     */
    var gcc_vat_implementing_date: ArrayList<GccVatImplementingDate>? = null
    var tax_regime: ArrayList<TaxRegimeTaxFactor>? = null

    @SerializedName("reverse_charge_configuration")
    var reverseChargeConfiguration: ArrayList<ReverseChargeConfiguration>? = null

    @SerializedName("can_apply_taxes_to_sales_txns")
    var canApplyTaxesToSalesTxns: Boolean = false

    @SerializedName("can_apply_taxes_to_purchase_txn")
    var canApplyTaxesToPurchaseTxn: Boolean = false

    @SerializedName("can_show_tax_in_purchases")
    var canShowTaxInPurchases: Boolean = false

    @SerializedName("sales_tax_type")
    var salesTaxtype: String? = null

    @SerializedName("tax_automation_address_preference")
    var taxAutomationAddressPreference: String? = null

    /**
     * Module names to which tax automation applies, as strings. The list is null when absent, so a
     * membership test needs a null check first.
     */
    @SerializedName("tax_automation_supported_modules")
    var taxAutomationSupportedModules: ArrayList<String>? = null

    @SerializedName("tax_registration_meta")
    var taxRegistrationMeta: TaxRegistrationMeta? = null

    @SerializedName("is_sales_tax_override_supported")
    private var salesTaxOverrideSupported: Boolean = false

    @SerializedName("is_purchase_tax_override_supported")
    private var purchaseTaxOverrideSupported: Boolean = false

    @SerializedName("is_itc_eligibility_supported")
    private var itcEligibilitySupported: Boolean = false

    @SerializedName("is_tax_group_supported")
    private var taxGroupSupported: Boolean = false

    @SerializedName("is_tax_specific_type_supported")
    private var taxSpecificTypeSupported: Boolean = false

    @SerializedName("is_tax_calculation_on_label_price_supported")
    private var taxCalculationOnLabelPriceSupported: Boolean = false

    @SerializedName("is_sales_tax_override_preference_supported")
    private var salesTaxOverridePreferenceSupported: Boolean = false

    @SerializedName("is_purchase_tax_override_preference_supported")
    private var purchaseTaxOverridePreferenceSupported: Boolean = false

    @SerializedName("is_use_tax_supported")
    private var useTaxSupported: Boolean = false

    @SerializedName("is_purchase_reverse_charge_preference_supported")
    private var purchaseReverseChargePreferenceSupported: Boolean = false

    @SerializedName("is_purchase_reverse_charge_enabled")
    private var purchaseReverseChargeEnabled: Boolean = false

    @SerializedName("is_partial_exemption_supported")
    private var partialExemptionSupported: Boolean = false

    @SerializedName("is_expense_tax_override_supported")
    private var expenseTaxOverrideSupported: Boolean = false

    fun isSalesTaxOverrideSupported(): Boolean = salesTaxOverrideSupported
    fun isPurchaseTaxOverrideSupported(): Boolean = purchaseTaxOverrideSupported
    fun isITCEligibilitySupported(): Boolean = itcEligibilitySupported
    fun isTaxGroupSupported(): Boolean = taxGroupSupported
    fun isTaxSpecificTypeSupported(): Boolean = taxSpecificTypeSupported
    fun isTaxCalculationOnLabelPriceSupported(): Boolean = taxCalculationOnLabelPriceSupported
    fun isSalesTaxOverridePreferenceSupported(): Boolean = salesTaxOverridePreferenceSupported
    fun isPurchaseTaxOverridePreferenceSupported(): Boolean = purchaseTaxOverridePreferenceSupported
    fun isUseTaxSupported(): Boolean = useTaxSupported
    fun isPurchaseReverseChargePreferenceSupported(): Boolean = purchaseReverseChargePreferenceSupported
    fun isPurchaseReverseChargeEnabled(): Boolean = purchaseReverseChargeEnabled
    fun isPartialExemptionSupported(): Boolean = partialExemptionSupported
    /**
     * Unlike the other getters in this class, this one keeps the underscore form of its JSON key.
     */
    fun is_expense_tax_override_supported(): Boolean = expenseTaxOverrideSupported
}

class GccVatImplementingDate : Serializable {
    var country_code: String? = null
    var vat_implementing_date: String? = null
}

class TaxRulesMeta : Serializable {
    var is_tax_rules_enabled: Boolean = false
    var can_show_tax_rules: Boolean = false

    @SerializedName("is_contact_tax_on_taxrule_supported")
    private var contactTaxOnTaxruleSupported: Boolean = false

    fun is_contact_tax_on_taxrule_supported(): Boolean = contactTaxOnTaxruleSupported
}

/**
 * constructionTaxRole is kept as the text the server sends. The enabled and supported flags are
 * parsed independently, so any combination of the two can reach a caller.
 */
class ConstructionTaxMeta : Serializable {
    @SerializedName("construction_tax_role")
    var constructionTaxRole: String? = null

    @SerializedName("is_construction_tax_enabled")
    private var constructionTaxEnabled: Boolean = false

    @SerializedName("is_construction_tax_supported")
    private var constructionTaxSupported: Boolean = false

    fun isConstructionTaxEnabled(): Boolean = constructionTaxEnabled
    fun isConstructionTaxSupported(): Boolean = constructionTaxSupported
}

/**
 * isIntegrationEnabled and isIntegrationActive read two separate keys, so they can differ.
 * notificationList is null when the response leaves it out.
 */
class WhatsAppDetails : Serializable {
    @SerializedName("is_integration_enabled")
    private var integrationEnabled: Boolean = false

    @SerializedName("is_integration_active")
    private var integrationActive: Boolean = false

    @SerializedName("notification_list")
    var notificationList: WhatsAppNotificationList? = null

    fun isIntegrationEnabled(): Boolean = integrationEnabled
    fun isIntegrationActive(): Boolean = integrationActive
}

/** The WhatsApp notification setting of each module that can send one. */
class WhatsAppNotificationList : Serializable {
    /**
     * Each module has its own list, which is null when its key is absent. creditNote,
     * customerPayment, rendaRo, salesOrder and salesReceipt take the key in their annotation
     * rather than their own name.
     */
    var invoice: ArrayList<WhatsAppEntityDetail>? = null
    var contact: ArrayList<WhatsAppEntityDetail>? = null
    var estimate: ArrayList<WhatsAppEntityDetail>? = null

    @SerializedName("creditnote")
    var creditNote: ArrayList<WhatsAppEntityDetail>? = null

    @SerializedName("customer_payment")
    var customerPayment: ArrayList<WhatsAppEntityDetail>? = null

    @SerializedName("retainer_invoice")
    var rendaRo: ArrayList<WhatsAppEntityDetail>? = null

    @SerializedName("salesorder")
    var salesOrder: ArrayList<WhatsAppEntityDetail>? = null

    @SerializedName("sales_receipt")
    var salesReceipt: ArrayList<WhatsAppEntityDetail>? = null
}

/** The custom buttons of each module. */
class CustomButtonsMeta : Serializable {
    /**
     * One list per module, matched by property name unless annotated. A module missing from the
     * response leaves its list null, not empty, so callers check for null before counting buttons.
     */
    var invoice: ArrayList<CustomButton>? = null
    var subscriptions: ArrayList<CustomButton>? = null
    var customer: ArrayList<CustomButton>? = null
    var vendor: ArrayList<CustomButton>? = null
    var creditnote: ArrayList<CustomButton>? = null
    var estimate: ArrayList<CustomButton>? = null

    @SerializedName("salesorder")
    var salesOrder: ArrayList<CustomButton>? = null

    @SerializedName("retainerinvoice")
    var rendaRo: ArrayList<CustomButton>? = null

    var bill: ArrayList<CustomButton>? = null

    @SerializedName("purchaseorder")
    var purchaseOrder: ArrayList<CustomButton>? = null

    @SerializedName("purchase_request")
    var purchaseRequest: ArrayList<CustomButton>? = null

    var packages: ArrayList<CustomButton>? = null

    @SerializedName("shipment_order")
    var shipmentOrder: ArrayList<CustomButton>? = null

    /**
     * Gson keeps this list apart from MetaParamsData.custom_modules because the two keys sit in
     * different JSON objects.
     */
    @SerializedName("custom_modules")
    var customModules: ArrayList<CustomButton>? = null
}

class PreferenceMeta : Serializable {
    @SerializedName("can_enable_tax_inclusive_discount_pref")
    var canEnableTaxInclusiveDiscountPref: Boolean = false

    @SerializedName("is_ksa_einvoice_enabled")
    private var ksaEinvoiceEnabled: Boolean = false

    @SerializedName("is_shipping_charge_supported")
    private var shippingChargeSupported: Boolean = false

    @SerializedName("is_customfield_allowed")
    private var customfieldAllowed: Boolean = false

    @SerializedName("is_rounding_increment_supported")
    private var roundingIncrementSupported: Boolean = false

    fun is_ksa_einvoice_enabled(): Boolean = ksaEinvoiceEnabled
    fun is_shipping_charge_supported(): Boolean = shippingChargeSupported
    fun is_customfield_allowed(): Boolean = customfieldAllowed
    fun isRoundingIncrementSupported(): Boolean = roundingIncrementSupported
}

/**
 * tds_type is free text. The enabled, supported and rounding-type flags are private and read
 * through getters, while canShowTDSPreference and can_open_tds_advance_revamp_flow stay public and
 * writable.
 */
class TdsMeta : Serializable {
    var can_open_tds_advance_revamp_flow: Boolean = false
    var tds_type: String? = null

    @SerializedName("can_show_tds_preference")
    var canShowTDSPreference: Boolean = false

    @SerializedName("is_tds_enabled")
    private var tdsEnabled: Boolean = false

    @SerializedName("is_tds_supported")
    private var tdsSupported: Boolean = false

    @SerializedName("is_tds_rounding_type_supported")
    private var tdsRoundingTypeSupported: Boolean = false

    fun is_tds_enabled(): Boolean = tdsEnabled
    fun is_tds_supported(): Boolean = tdsSupported
    fun isTDSRoundingTypeSupported(): Boolean = tdsRoundingTypeSupported
}

/**
 * can_show_revenue_recognition and canOpenAdditionalLineItem are public and writable; the five
 * flags after them are private and can only be read through their getters.
 */
class FeatureEnabledDetails : Serializable {
    var can_show_revenue_recognition: Boolean = false

    @SerializedName("can_open_additional_line_item")
    var canOpenAdditionalLineItem: Boolean = false

    @SerializedName("is_late_fee_available")
    private var lateFeeAvailable: Boolean = false

    @SerializedName("is_retainer_drawn_status_supported")
    private var retainerDrawnStatusSupported: Boolean = false

    @SerializedName("is_line_item_discount_account_supported")
    private var lineItemDiscountAccountSupported: Boolean = false

    @SerializedName("is_customer_payment_status_enabled")
    private var customerPaymentStatusEnabled: Boolean = false

    @SerializedName("is_vendor_payment_status_enabled")
    private var vendorPaymentStatusEnabled: Boolean = false

    fun isLateFeeAvailable(): Boolean = lateFeeAvailable
    fun is_retainer_drawn_status_supported(): Boolean = retainerDrawnStatusSupported
    fun isLineItemDiscountAccountSupported(): Boolean = lineItemDiscountAccountSupported
    fun isCustomerPaymentStatusEnabled(): Boolean = customerPaymentStatusEnabled
    fun isVendorPaymentStatusEnabled(): Boolean = vendorPaymentStatusEnabled
}

class AssetPriceMeta : Serializable {
    var show_in_transferorder: Boolean = false
    var show_in_creditnote: Boolean = false
}

/**
 * This flag and MetaParamsData.customButtons are parsed independently, so buttons can be present
 * while the flag reads false.
 */
class MobileMeta : Serializable {
    @SerializedName("is_custom_button_enabled_in_mobile")
    private var customButtonEnabledInMobile: Boolean = false

    fun is_custom_button_enabled_in_mobile(): Boolean = customButtonEnabledInMobile
}

class EarlyPaymentDiscountMeta : Serializable {
    @SerializedName("is_early_pmt_discount_enabled")
    private var earlyPmtDiscountEnabled: Boolean = false

    fun isEarlyPmtDiscountEnabled(): Boolean = earlyPmtDiscountEnabled
}

/**
 * gatewaysConfigured lists gateway names as strings. The other two values are stored as sent, and
 * stripeInitializerKey is null when absent.
 */
class GatewayMeta : Serializable {
    @SerializedName("gateways_configured")
    var gatewaysConfigured: ArrayList<String>? = null

    @SerializedName("can_show_stripe_tap_to_pay")
    var canShowStripeTapToPay: Boolean = false

    @SerializedName("stripe_initializer_key")
    var stripeInitializerKey: String? = null
}

/**
 * Only the decimal separator of the base currency is carried, as a string that is null when
 * absent.
 */
class BaseCurrencyFormatter : Serializable {
    @SerializedName("decimal_separator")
    var decimalSeparator: String? = null
}

/**
 * Sets drop duplicates while parsing: a JSON array ["bill", "bill", "vendor_credit"] gives a set
 * of two, and contains runs in constant time on average. In restrictedEntityTaxTreatments, an
 * entity that is not in the map returns null rather than an empty set.
 */
class PartialExemptionMeta : Serializable {
    @SerializedName("partial_exemption_code")
    var partialExemptionCode: String? = null

    @SerializedName("supported_entities")
    var supportedEntities: HashSet<String>? = null

    @SerializedName("supported_product_types")
    var supportedProductTypes: HashSet<String>? = null

    /** The tax treatments each entity (bill, vendor_credit ...) may not use. */
    @SerializedName("restricted_entity_tax_treatments")
    var restrictedEntityTaxTreatments: HashMap<String, HashSet<String>>? = null

    @SerializedName("is_partial_exemption_enabled")
    private var partialExemptionEnabled: Boolean = false

    fun isPartialExemptionEnabled(): Boolean = partialExemptionEnabled
}

class RevenueRecognitionMeta : Serializable {
    @SerializedName("is_revenue_recognition_enabled")
    private var revenueRecognitionEnabled: Boolean = false

    @SerializedName("is_revenue_allocation_enabled")
    private var revenueAllocationEnabled: Boolean = false

    fun is_revenue_recognition_enabled(): Boolean = revenueRecognitionEnabled
    fun is_revenue_allocation_enabled(): Boolean = revenueAllocationEnabled
}

class ProgressiveInvoiceMeta : Serializable {
    @SerializedName("is_progress_invoice_enabled")
    private var progressInvoiceEnabled: Boolean = false

    fun isProgressInvoiceEnabled(): Boolean = progressInvoiceEnabled
}

/**
 * Export flags for two electronic invoice formats; each reads false when absent.
 */
class EdiFormats : Serializable {
    @SerializedName("can_export_xrechnung")
    var canExportXRechnung: Boolean = false

    @SerializedName("can_export_facturx")
    var canExportFacturX: Boolean = false
}

/**
 * itemCode is a list, so an edition can describe more than one code field, each with its own
 * rules.
 */
class ItemsMeta : Serializable {
    @SerializedName("can_show_product_code_for_goods")
    var canShowProductCodeForGoods: Boolean = false

    @SerializedName("can_show_product_code_for_services")
    var canShowProductCodeForServices: Boolean = false

    @SerializedName("default_inventory_valuation_method")
    var defaultInventoryValuationMethod: String? = null

    @SerializedName("item_code")
    var itemCode: ArrayList<ItemCodeMeta>? = null

    @SerializedName("is_kit_item_supported")
    private var kitItemSupported: Boolean = false

    @SerializedName("is_physical_valuation_enabled")
    private var physicalValuationEnabled: Boolean = false

    @SerializedName("is_uqc_supported")
    private var uqcSupported: Boolean = false

    fun is_kit_item_supported(): Boolean = kitItemSupported
    fun isPhysicalValuationEnabled(): Boolean = physicalValuationEnabled
    fun isUqcSupported(): Boolean = uqcSupported
}

/** How the edition's item code (such as a product classification code) is entered and checked. */
class ItemCodeMeta : Serializable {
    /**
     * valueNode, contentNode and fieldName are strings as the server sends them. regex arrives as
     * a plain string and is null when no pattern is sent.
     */
    @SerializedName("value_node")
    var valueNode: String? = null

    @SerializedName("content_node")
    var contentNode: String? = null

    @SerializedName("field_name")
    var fieldName: String? = null

    var description: String? = null
    var regex: String? = null

    @SerializedName("can_allow_creation")
    var canAllowCreation: Boolean = false

    /**
     * The line item rules sit in a nested FieldProperties object, so its is_supported and
     * is_mandatory are read separately from the same keys at this level. Both sets default to
     * false.
     */
    @SerializedName("line_item_level_properties")
    var lineItemLevelProperties: FieldProperties? = null

    @SerializedName("is_supported")
    private var supported: Boolean = false

    @SerializedName("is_mandatory")
    private var mandatory: Boolean = false

    fun isSupported(): Boolean = supported
    fun isMandatory(): Boolean = mandatory
}

class FieldProperties : Serializable {
    @SerializedName("is_supported")
    private var supported: Boolean = false

    @SerializedName("is_editable")
    private var editable: Boolean = false

    @SerializedName("is_mandatory")
    private var mandatory: Boolean = false

    fun isSupported(): Boolean = supported
    fun isEditable(): Boolean = editable
    fun isMandatory(): Boolean = mandatory
}

class BankingMeta : Serializable {
    @SerializedName("is_simplified_banking")
    private var simplifiedBanking: Boolean = false

    fun isSimplifiedBanking(): Boolean = simplifiedBanking
}

/**
 * Two independent flags about SMS credits, both false when absent.
 */
class SmsCredits : Serializable {
    @SerializedName("is_free_credits_availed")
    private var freeCreditsAvailed: Boolean = false

    @SerializedName("is_purchased_credits_once")
    private var purchasedCreditsOnce: Boolean = false

    fun isFreeCreditsAvailed(): Boolean = freeCreditsAvailed
    fun isPurchasedCreditsOnce(): Boolean = purchasedCreditsOnce
}

/**
 * This tax_meta is a different object from MetaParamsData.tax_meta. Gson resolves keys per object,
 * so the same key at two levels maps to two unrelated types.
 */
class EditionDynamicConfigurations : Serializable {
    @SerializedName("tax_meta")
    var taxMeta: DynamicTaxMeta? = null
}

class DynamicTaxMeta : Serializable {
    @SerializedName("tax_basis_supported_entities")
    var taxBasisSupportedEntities: ArrayList<String>? = null

    @SerializedName("tax_automation_meta")
    var taxAutomationMeta: TaxAutomationMeta? = null
}

/**
 * taxAutomationEnabled and taxAutomationSuspended come from separate keys, so both can be true at
 * once; the parser does not reconcile them.
 */
class TaxAutomationMeta : Serializable {
    @SerializedName("tax_automation_modes")
    var taxAutomationModes: ArrayList<String>? = null

    @SerializedName("tax_category")
    var taxCategory: TaxCategoryMeta? = null

    @SerializedName("is_tax_automation_enabled")
    private var taxAutomationEnabled: Boolean = false

    @SerializedName("is_tax_automation_suspended")
    private var taxAutomationSuspended: Boolean = false

    @SerializedName("is_manual_address_verification_supported")
    private var manualAddressVerificationSupported: Boolean = false

    fun isTaxAutomationEnabled(): Boolean = taxAutomationEnabled
    fun isTaxAutomationSuspended(): Boolean = taxAutomationSuspended
    fun isManualAddressVerificationSupported(): Boolean = manualAddressVerificationSupported
}

/**
 * The shipping charge's tax category code and name come as strings, null when absent. isMandatory
 * reads the is_mandatory key of this object only.
 */
class TaxCategoryMeta : Serializable {
    @SerializedName("can_show_code")
    var canShowCode: Boolean = false

    @SerializedName("node_value")
    var nodeValue: String? = null

    @SerializedName("shipping_charge_tax_category_code")
    var shippingChargeTaxCategoryCode: String? = null

    @SerializedName("shipping_charge_tax_category_name")
    var shippingChargeTaxCategoryName: String? = null

    @SerializedName("is_mandatory")
    private var mandatory: Boolean = false

    fun isMandatory(): Boolean = mandatory
}

class AccountantMeta : Serializable {
    @SerializedName("is_period_end_journal_enabled")
    private var periodEndJournalEnabled: Boolean = false

    @SerializedName("is_journal_approval_enabled")
    private var journalApprovalEnabled: Boolean = false

    fun isPeriodEndJournalEnabled(): Boolean = periodEndJournalEnabled
    fun isJournalApprovalEnabled(): Boolean = journalApprovalEnabled
}

/**
 * Two of these getters use a get prefix and one uses an is prefix; each returns its private field
 * unchanged.
 */
class PromotionMeta : Serializable {
    @SerializedName("is_org_paid_in_billing")
    private var orgPaidInBilling: Boolean = false

    @SerializedName("can_hide_inv_to_billing_banner")
    private var canHideInvToBillingBanner: Boolean = false

    @SerializedName("can_allow_recinv_migration")
    private var canAllowRecInvMigration: Boolean = false

    fun isOrgPaidInBilling(): Boolean = orgPaidInBilling
    fun getCanHideInvToBillingBanner(): Boolean = canHideInvToBillingBanner
    fun getCanAllowRecInvMigration(): Boolean = canAllowRecInvMigration
}

class InvoiceBooksPromotionMeta : Serializable {
    @SerializedName("is_upgraded_to_books")
    private var upgradedToBooks: Boolean = false

    fun isUpgradedToBooks(): Boolean = upgradedToBooks
}

/**
 * The getters return the same ArrayList instances Gson built, so a caller that edits a returned
 * list edits this object's data. Both lists are null when their keys are absent.
 */
class DiscountMeta : Serializable {
    @SerializedName("sales_discount_account_list")
    private var salesDiscountAccountList: ArrayList<Account>? = null

    @SerializedName("purchase_discount_account_list")
    private var purchaseDiscountAccountList: ArrayList<Account>? = null

    fun getSalesDiscountAccountList(): ArrayList<Account>? = salesDiscountAccountList
    fun getPurchaseDiscountAccountList(): ArrayList<Account>? = purchaseDiscountAccountList
}

/**
 * A single flag, false when absent, read through isEnhancedVendorOnboardingEnabled.
 */
class VendorPortalDetails : Serializable {
    @SerializedName("is_enhanced_vendor_onboarding_enabled")
    private var enhancedVendorOnboardingEnabled: Boolean = false

    fun isEnhancedVendorOnboardingEnabled(): Boolean = enhancedVendorOnboardingEnabled
}
