/*
 * Maps the organization meta response onto a tree of Serializable classes that Gson fills by
 * reflection, with MetaOrganizationData as the root and one nested class per JSON object. A field
 * with @SerializedName reads the key it names, whatever the property is called; the others read
 * the key spelled as the property. Every non-nullable Boolean starts false and most Int fields
 * start 0, so an omitted key reads as false or zero; the two nullable Booleans keep null to tell a
 * missing key from false. Beyond three read-only accessors there is no logic, and callers read the
 * fields directly.
 */
package com.zoho.invoice.model.organization

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The organization meta: the organization's settings and preferences, the user's permissions and
 * details, the names the edition gives its modules, and the edition's configurations.
 */
class MetaOrganizationData : Serializable {
    /**
     * Nullable and null until the response carries the key, unlike user below.
     */
    var organization: MetaOrganization? = null
    var permission: MetaPermission? = null
    /**
     * Starts as an empty MetaUser, so a response without a user key still gives an object whose
     * strings read null and whose flags read false.
     */
    var user: MetaUser = MetaUser()
    var entity_display_names: EntityDisplayNames? = null

    /**
     * Read from edition_static_configurations; it holds only the entity metadata flags further
     * down.
     */
    @SerializedName("edition_static_configurations")
    var editionStaticConfigurations: EditionStaticConfigurations? = null

    @SerializedName("tax_meta_data")
    var taxMetaData: TaxMetaData? = null

    /**
     * Only item field permissions are modelled, as a list of field-name and permission pairs.
     */
    var field_permissions: FieldPermissions? = null
}

/** The organization of the meta: plan, edition, currency, tax registration and feature flags. */
class MetaOrganization : Serializable {
    var edition: String? = null
    /**
     * A set, so each feature name is tested by membership, and a name repeated in the JSON array
     * is kept once.
     */
    var features: HashSet<String>? = null
    var mode: String? = null
    var plan_name: String? = null
    /**
     * Numeric codes kept as sent; an omitted key leaves 0, which callers cannot tell apart from a
     * sent 0.
     */
    var plan_type: Int = 0
    var account_status: Int = 0
    var trial_period: Int = 0
    var price_precision: Int = 0
    var custom_field_type: Int = 0
    var currency_code: String? = null
    var currency_symbol: String? = null
    var currency_id: String? = null
    var language_code: String? = null
    var date_format: String? = null
    var portal_name: String? = null
    var icici_status: String? = null
    /**
     * Dates are kept as the server's strings and are not parsed here, so their format is whatever
     * the response uses.
     */
    var brexit_date: String? = null
    var org_creation_date: String? = null
    var tax_registered_date: String? = null
    var tax_deregistered_date: String? = null
    var branching_status: String? = null
    var bankbiz_subscription_updated_time: String? = null
    /**
     * The _formatted field is the display text sent beside the raw time above; neither is derived
     * from the other here.
     */
    var bankbiz_subscription_updated_time_formatted: String? = null
    var bankbiz_trial_period: Int = 0
    var zf_apps_list: ArrayList<String>? = null

    /**
     * Each flag below reads the key spelled as its property, so renaming one silently leaves it
     * false.
     */
    var can_show_tags: Boolean = false
    var can_show_markup: Boolean = false
    var can_show_document_tab: Boolean = false
    var can_show_ewaybill_tab: Boolean = false
    var can_show_inapp_subscription: Boolean = false
    var can_show_unbilled_bills: Boolean = false
    var can_enable_free_plan: Boolean = false
    var can_request_contact_payment_info: Boolean = false
    var einvoice_enabled: Boolean = false
    var is_dsign_required: Boolean = false
    var is_invoice_pmt_tds_allowed: Boolean = false
    var is_international_trade_enabled: Boolean = false
    var is_shipping_charge_new_flow: Boolean = false
    var require_alternate_primary_email: Boolean = false
    var is_avalara_tax_settings: Boolean = false
    var is_registered_for_composite_scheme: Boolean = false
    var is_sales_reverse_charge_enabled: Boolean = false
    var is_domestic_reverse_charge_enabled: Boolean = false
    var is_digital_service_enabled: Boolean = false
    var is_trial_period_extended: Boolean = false
    var is_brexit_applicable: Boolean = false
    var is_ni_protocol_applicable: Boolean = false
    var is_zom_pos_feature: Boolean = false
    var is_previous_plan_paid_expired: Boolean = false
    var is_books_free_plan: Boolean = false
    var org_in_read_only_mode: Boolean = false
    var is_income_tcs_enabled: Boolean = false
    var is_vendor_portal_enabled: Boolean = false
    var is_user_dsign_mandatory: Boolean = false
    var is_qbo_integrated: Boolean = false
    var is_free: Boolean = false
    var is_retainer_tax_supported: Boolean = false
    var is_wave_auto_downgraded_to_free: Boolean = false
    var is_income_tds_enabled_in_invoice: Boolean = false
    var is_exrate_feeds_enabled: Boolean = false
    var pr_quantity_mapping_enabled: Boolean = false
    var is_logo_uploaded: Boolean = false
    var is_tax_registered: Boolean = false
    var is_ukoreu_vat_reg: Boolean = false
    var is_registered_for_sales_tax: Boolean = false

    /**
     * The three private fields are written only by Gson's reflection; callers read them through
     * the is_ functions below and cannot set them.
     */
    @SerializedName("is_portal_created")
    private var portalCreated: Boolean = false

    @SerializedName("is_tax_deregistered")
    private var taxDeregistered: Boolean = false

    @SerializedName("is_scan_preference_enabled")
    private var scanPreferenceEnabled: Boolean = false

    /**
     * The function names keep the response's key spelling, while the backing fields use camel
     * case.
     */
    fun is_portal_created(): Boolean = portalCreated
    fun is_tax_deregistered(): Boolean = taxDeregistered
    fun is_scan_preference_enabled(): Boolean = scanPreferenceEnabled

    /**
     * Each annotated field below reads the snake_case key its annotation names into a camel-case
     * property.
     */
    @SerializedName("alternate_primary_email_reason")
    var alternatePrimaryEmailReason: String? = null

    @SerializedName("is_multi_discount_early_access_enabled")
    var isMultiDiscountEarlyAccessEnabled: Boolean = false

    @SerializedName("is_invoice_free_lite_plan")
    var isInvoiceFreeLitePlan: Boolean = false

    @SerializedName("is_multi_series_enabled")
    var isMultiSeriesEnabled: Boolean = false

    @SerializedName("can_show_mobile_verification_banner")
    var canShowMobileVerificationBanner: Boolean = false

    @SerializedName("is_customer_segmentation_enabled")
    var isCustomerSegmentationEnabled: Boolean = false

    @SerializedName("can_show_expected_payment_mode")
    var canShowExpectedPaymentMode: Boolean = false

    @SerializedName("can_show_bank_account_field")
    var canShowBankAccountField: Boolean = false

    @SerializedName("is_bill_reconciliation_enabled")
    var isBillReconciliationEnabled: Boolean = false

    @SerializedName("can_show_po_against_bill_upload")
    var canShowPOAgainstBillUpload: Boolean = false

    /**
     * Read from is_vendor_portal_receipt_enabled; the property's name does not follow its key.
     */
    @SerializedName("is_vendor_portal_receipt_enabled")
    var isZenmeRaReceiptEnabled: Boolean = false

    @SerializedName("is_user_mobile_field_enabled")
    var isUserMobileFieldEnabled: Boolean = false

    @SerializedName("is_metered_billing")
    var isMeteredBilling: Boolean = false

    @SerializedName("can_show_pause_feature")
    var canShowPauseFeature: Boolean = false

    @SerializedName("is_advance_invoice_enabled")
    var isAdvanceInvoiceEnabled: Boolean = false

    @SerializedName("is_razorpay_and_ab_gtw_configured")
    var isRazorpayAndAbGatewayConfigured: Boolean = false

    /**
     * Nullable, so null means the key was absent, as distinct from a sent false.
     */
    @SerializedName("is_new_approval_flow_enabled")
    var isNewApprovalFlowEnabled: Boolean? = null

    /**
     * These nested objects start null and stay null when their keys are absent.
     */
    var hsn_preferences: HsnPreferences? = null
    var crminfo: CrmInfo? = null

    @SerializedName("mail_meta")
    var mailMeta: MailMeta? = null

    var setup_states: SetupStates? = null
    /**
     * Unlike its neighbours, preferences starts as an empty OrgPreferences, so a missing key gives
     * an object whose flags are false rather than a null reference.
     */
    var preferences: OrgPreferences = OrgPreferences()
    var address: OrgAddress? = null
    var cis_details: CisDetails? = null

    @SerializedName("approval_preference")
    var approvalPreference: ApprovalPreferences? = null

    /**
     * Each entry pairs a uqc code with its display name; the list is null when the key is absent.
     */
    var uqc_list: ArrayList<UqcDetails>? = null
}

/**
 * Every nested class implements Serializable because Java serialization of the root reaches each
 * field, and a member that did not would throw NotSerializableException.
 */
class HsnPreferences : Serializable {
    /**
     * Nullable, so an absent key stays null rather than false.
     */
    var is_small_taxpayer: Boolean? = null
    var hsn_sac_effective_date: String? = null
}

class CrmInfo : Serializable {
    var is_crm_active: Boolean = false
    var is_crm_enabled: Boolean = false
    var is_new_crm: Boolean = false
    var valid_crm_credentials: Boolean = false
    var crm_contact_sync_type: String? = null
    /**
     * Read by name like the fields above; only isBiginEnabled uses an annotation.
     */
    var can_show_standalone_contacts_changes: Boolean = false

    @SerializedName("is_bigin_enabled")
    var isBiginEnabled: Boolean = false
}

class MailMeta : Serializable {
    /**
     * An omitted key leaves 1 here, not 0 as the other Int fields do; an absent mail_meta object
     * leaves mailMeta itself null.
     */
    @SerializedName("public_domain_email_flow")
    var publicDomainEmailFlow: Int = 1
}

class SetupStates : Serializable {
    var org_settings: Boolean = false
    var payment_gateway: Boolean = false
}

/**
 * Every part is a nullable string; state_code and country_code are carried beside the state and
 * country names.
 */
class OrgAddress : Serializable {
    var street_address1: String? = null
    var street_address2: String? = null
    var city: String? = null
    var state: String? = null
    var state_code: String? = null
    var zip: String? = null
    var country: String? = null
    var country_code: String? = null
    var phone: String? = null
}

class CisDetails : Serializable {
    var is_cis_supported: Boolean = false
    var is_cis_enabled: Boolean = false
    /**
     * cis_role is kept as the server's string; the two flags default to false.
     */
    var cis_role: String? = null
}

class UqcDetails : Serializable {
    var uqc: String? = null

    @SerializedName("uqc_display_name")
    var uqcDisplayName: String? = null
}

/** The modules and approvals the organization has turned on. */
class OrgPreferences : Serializable {
    var is_purchase_approval_enabled: Boolean = false
    var is_sales_approval_enabled: Boolean = false
    var is_lineitem_outofscope_enabled: Boolean = false
    var is_zoho_inventory_enabled: Boolean = false
    var is_customer_creditlimit_enabled: Boolean = false
    var can_show_customer_creditlimit_error: Boolean = false
    var is_customer_creditlimit_for_salesorders_enabled: Boolean = false
    /**
     * The approval types are plain strings as sent, not an enum, so an unknown type passes through
     * unchecked.
     */
    var purchase_approval_type: String? = null
    var sales_approval_type: String? = null
    var inventory_approval_type: String? = null
    var is_sku_enabled: Boolean = false
    var is_sku_mandatory: Boolean = false
    var is_mrp_enabled: Boolean = false
    var is_mrp_mandatory: Boolean = false
    var is_purchaseorder_enabled: Boolean = false
    var is_purchase_request_enabled: Boolean = false
    var is_salesorder_enabled: Boolean = false
    var is_inventory_enabled: Boolean = false
    var is_customer_debit_note_enabled: Boolean = false
    var is_item_image_enabled: Boolean = false
    var can_show_lineitem_pricebook: Boolean = false
    var is_payment_links_enabled: Boolean = false
    var is_hsn_or_sac_enabled: Boolean = false
    var is_warehouse_restriction_enabled: Boolean = false
    var is_warehouse_enabled: Boolean = false
    var is_composite_item_enabled: Boolean = false
    var is_picklist_enabled: Boolean = false
    var is_estimate_enabled: Boolean = false

    /**
     * Read from is_retainerinvoice_enabled; the property's name does not follow its key.
     */
    @SerializedName("is_retainerinvoice_enabled")
    var is_rendaro_enabled: Boolean = false

    var is_deliverychallan_enabled: Boolean = false
    var is_recurring_invoice_enabled: Boolean = false

    @SerializedName("is_subscription_enabled")
    var isSubscriptionEnabled: Boolean = false

    var is_project_enabled: Boolean = false
    var is_bill_of_supply_enabled: Boolean = false
    var is_batch_tracking_enabled: Boolean = false
    var is_serial_number_enabled: Boolean = false
    var is_reorder_notification_enabled: Boolean = false
    var can_vendor_update_stock: Boolean = false
    var is_unit_conversion_enabled: Boolean = false
    var is_unit_conversion_supported: Boolean = false
    var is_composite_bundling_enabled: Boolean = false
    var is_item_category_enabled: Boolean = false
    var is_creditnote_enabled: Boolean = false
    var is_pricebooks_enabled: Boolean = false
    var is_exrate_feeds_enabled: Boolean = false
    var warning_out_of_stock: Boolean = false
    var is_inventory_approval_enabled: Boolean = false
    var show_actual_stock: Boolean = false
    var is_manualshipment_notification_enabled: Boolean = false
    var is_onlineshipment_notification_enabled: Boolean = false
    var advanced_inventory_tracking_optional: Boolean = false
    var is_sales_receipt_enabled: Boolean = false
    var is_inventorycounting_enabled: Boolean = false
    var is_storage_location_tracking_enabled: Boolean = false
    var decouple_item_type: Boolean = false
    var is_sms_integration_enabled: Boolean = false
    var is_currency_level_exrate_supported: Boolean = false
    var is_customer_multi_currency_enabled: Boolean = false

    @SerializedName("is_todo_enabled")
    var isTodoEnabled: Boolean = false

    /**
     * Nullable; isTaskReminderSupported can be reached only when the org_subscription object is
     * present.
     */
    @SerializedName("org_subscription")
    var orgSubscription: OrgSubscription? = null
}

class OrgSubscription : Serializable {
    @SerializedName("is_task_reminder_supported")
    var isTaskReminderSupported: Boolean = false
}

/** The approval type of each module that can be approved, and of each custom module. */
class ApprovalPreferences : Serializable {
    /**
     * Each module reads the key spelled as its property; a module without an approval preference
     * stays null.
     */
    var bill: ApprovalPreference? = null
    var estimate: ApprovalPreference? = null
    var invoice: ApprovalPreference? = null
    var journal: ApprovalPreference? = null
    var purchaseorder: ApprovalPreference? = null
    var salesorder: ApprovalPreference? = null
    var vendor: ApprovalPreference? = null

    @SerializedName("creditnote")
    var creditNote: ApprovalPreference? = null

    @SerializedName("inventory_adjustment")
    var inventoryAdjustment: ApprovalPreference? = null

    @SerializedName("purchase_receive")
    var purchaseReceive: ApprovalPreference? = null

    /**
     * Read from retainerinvoice; the property's name does not follow its key.
     */
    @SerializedName("retainerinvoice")
    var rendaRo: ApprovalPreference? = null

    @SerializedName("transfer_order")
    var transferOrder: ApprovalPreference? = null

    @SerializedName("vendor_credit")
    var vendorCredit: ApprovalPreference? = null

    @SerializedName("vendor_payment")
    var vendorPayment: ApprovalPreference? = null

    /** Custom modules, moved here from the module keys by CMRecordPermissionDeserializer. */
    @SerializedName("cm_approval_preferences")
    var cmApprovalPreferences: ArrayList<CMApprovalPreference>? = null
}

/**
 * The approval type string is null when approval_type is absent.
 */
class ApprovalPreference : Serializable {
    @SerializedName("approval_type")
    var approvalType: String? = null
}

/**
 * Pairs a custom module's key from cm_record with its approval preference, so any number of custom
 * modules fit in one list.
 */
class CMApprovalPreference : Serializable {
    @SerializedName("cm_record")
    var cmRecord: String? = null

    @SerializedName("approval_preference")
    var approvalPreference: ApprovalPreference? = null
}

/** The current user of the organization. */
class MetaUser : Serializable {
    /**
     * These read by name; the annotated fields below map zuid and email to differently named
     * properties.
     */
    var user_id: String? = null
    var name: String? = null
    var all_warehouses_permitted: Boolean = false
    var is_verified_user: Boolean = false
    var bankbiz_unverified_user_restrict: Boolean = false

    @SerializedName("zuid")
    var zuId: String? = null

    @SerializedName("email")
    var userEmailAddress: String? = null

    /**
     * Each role carries only its type string; the list is null when roles is absent.
     */
    var roles: ArrayList<UserRole>? = null
}

class UserRole : Serializable {
    var role_type: String? = null
}

/** The names the edition gives its modules (such as Quote for estimate). */
class EntityDisplayNames : Serializable {
    /**
     * Only the estimate module's names are modelled; Gson ignores any other module keys in
     * entity_display_names.
     */
    var estimate: EntityDisplayName? = null
}

class EntityDisplayName : Serializable {
    /**
     * Singular and plural each carry a title-case and a lower-case form, and each of these is
     * nullable.
     */
    var singular: DisplayNameCases? = null
    var plural: DisplayNameCases? = null
}

class DisplayNameCases : Serializable {
    var titlecase: String? = null
    var lowercase: String? = null
}

class EditionStaticConfigurations : Serializable {
    /**
     * A chain of nullable objects: reaching a flag such as isInvNumberSupported needs a null check
     * at each level.
     */
    @SerializedName("entity_meta_data")
    var entityMetaData: EntityMetaData? = null
}

class EntityMetaData : Serializable {
    @SerializedName("creditnote_meta")
    var creditNoteMeta: CreditNoteMeta? = null

    @SerializedName("additional_address_fields")
    var additionalAddressFields: AdditionalAddressFields? = null
}

class CreditNoteMeta : Serializable {
    @SerializedName("is_inv_number_supported")
    var isInvNumberSupported: Boolean = false
}

class AdditionalAddressFields : Serializable {
    /**
     * Each flag is false when its key is absent; if the enclosing object is absent, the reference
     * to it is null instead.
     */
    @SerializedName("is_additional_number_field_supported")
    var isAdditionalNumberFieldSupported: Boolean = false

    @SerializedName("is_building_number_field_supported")
    var isBuildingNumberFieldSupported: Boolean = false

    @SerializedName("is_district_field_supported")
    var isDistrictFieldSupported: Boolean = false
}

class TaxMetaData : Serializable {
    /**
     * False when is_global_tax_return_flow is absent; taxMetaData itself is null when
     * tax_meta_data is absent.
     */
    @SerializedName("is_global_tax_return_flow")
    var isGlobalTaxReturnFlow: Boolean = false
}

class FieldPermissions : Serializable {
    /**
     * The only module with field permissions here; a null list means none were sent.
     */
    var item: ArrayList<EntityFieldPermission>? = null
}
