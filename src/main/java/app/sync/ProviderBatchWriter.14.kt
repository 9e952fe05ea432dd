package app.sync

import android.content.ContentProviderOperation
import android.content.ContentResolver
import android.content.Context
import com.google.gson.Gson
import com.stripe.android.PaymentConfiguration
import com.zoho.core.database.CommonRoomDatabase
import com.zoho.invoice.common.ZIAppDelegate
import com.zoho.invoice.database.BatchValueAppender
import com.zoho.invoice.database.EntityDataSaver
import com.zoho.invoice.model.list.YodleeOBMeta
import com.zoho.invoice.model.organization.metaparams.MetaParamsData
import com.zoho.invoice.provider.ProviderContracts
import com.zoho.invoice.util.LocationKeyHelper
import com.zoho.invoice.util.StringUtils
import database.DatabaseAccessor
import app.dialogs2.TrackingUtil

object ProviderBatchWriter : EntityDataSaver {

    fun saveMetaData(metaData: MetaParamsData, resolver: ContentResolver, companyId: String?, context: Context) {
        val prefs = context.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).edit()

        metaData.zsign_details?.let {
            prefs.putBoolean("is_invoice_zsign_enabled", it.is_invoice_zsign_required())
            prefs.putBoolean("is_estimate_zsign_required", it.is_estimate_zsign_required())
            prefs.putBoolean("is_estimate_client_zsign_required", it.is_estimate_client_zsign_required())
            prefs.putBoolean("is_creditnote_zsign_required", it.is_creditnote_zsign_required())
            prefs.putBoolean("is_user_dsign_mandatory", it.is_user_dsign_mandatory())
        }

        metaData.sms_details?.let {
            // A missing invoice or payment-link node stores false instead of keeping the old
            // value.
            prefs.putBoolean("is_invoice_sms_notify_permission", it.getInvoice()?.getEntity_notification() ?: false)
            prefs.putBoolean("is_payment_link_sms_notify_premission", it.getPaymentlinks()?.getPayment_link_notification() ?: false)
            prefs.putBoolean("txn_lvl_cp_sms_pref_enabled", it.txnLvlCpSmsPrefEnabled)
            prefs.putBoolean("is_txn_lvl_sms_pref_mig_initiated", it.txnLvlPrefMigInitiated)
        }

        metaData.indirectTDS?.let {
            prefs.putString("indirect_tds_type", it.indirectTDSType)
            prefs.putString("indirect_tds_label", it.indirectTDSLabel)
            prefs.putBoolean("is_indirect_tds_supported", it.isIndirectTDSSupported)
        }

        metaData.branch_settings?.let {
            // Both the enabled state and the in-progress state count as multi-branch. Any other
            // non-null status stores false, and a null status leaves the previous value in place.
            it.status?.let { status ->
                prefs.putBoolean("is_multi_branch_enabled", status == "branching_enabled" || status == "branching_enable_in_progress")
            }
        }

        metaData.invoices_meta?.let {
            prefs.putBoolean("can_generate_packing_slip", it.can_generate_packing_slip)
            prefs.putBoolean("can_generate_delivery_note", it.can_generate_delivery_note)
            prefs.putBoolean("is_invoice_level_payment_form", it.is_invoice_level_payment_form())
            prefs.putBoolean("can_disable_invoice_number_field", it.disableNumberField)
            prefs.putBoolean("is_invoices_meta_sent_renamed_to_open", it.isSentRenamedToOpen())
            prefs.putBoolean("is_addon_supported", it.isAddonSupported())
        }

        metaData.creditnotes_meta?.let {
            prefs.putBoolean("credit_note_payment_form_enabled", it.credit_note_payment_form_enabled)
            prefs.putBoolean("can_disable_creditnotes_number_field", it.disableNumberField)
            prefs.putBoolean("is_credit_notes_meta_sent_renamed_to_open", it.isSentRenamedToOpen())
        }

        // An absent compliance block stores "", not null. Readers have to treat the empty string
        // as "no details" before they parse the JSON.
        prefs.putString("org_compliance_registration_details_json", metaData.orgComplianceMeta?.registrationDetails?.let { Gson().toJson(it) } ?: "")

        metaData.currencyMeta?.let {
            prefs.putBoolean("is_multi_currency_supported", it.isMultiCurrencySupported())
            prefs.putBoolean("is_automatic_exchange_rate_supported", it.isAutomaticExchangeRateSupported())
        }

        metaData.clientPortalMeta?.let {
            prefs.putBoolean("is_portal_rebranding_supported", it.isPortalRebrandingEnabled())
        }

        metaData.customers_meta?.let {
            prefs.putBoolean("can_add_additional_address", it.can_add_additional_address)
            // A null allowed_contact_persons is stored as -1. Readers tell "not sent" apart by
            // this negative value.
            prefs.putInt("allowed_contact_persons", it.allowed_contact_persons?.toInt() ?: -1)
            prefs.putBoolean("is_customer_number_enabled", it.is_customer_number_enabled)
            prefs.putBoolean("is_vendor_number_enabled", it.is_vendor_number_enabled)
            prefs.putBoolean("can_enable_credit_limit", it.can_enable_credit_limit)
            prefs.putBoolean("is_contact_company_id_field_supported", it.isCompanyIDSupported())
            prefs.putBoolean("can_show_business_location_code_in_contacts", it.canShowBusinessLocationCodeInContacts)
            prefs.putString("contact_tax_reg_no_regex", it.contactTaxRegNoRegex)
            // The flag is true only when billingAddressMandatoryFields.both.country is present and
            // true. Any missing level gives false.
            prefs.putBoolean("is_contact_billing_address_mandatory_for_country", it.billingAddressMandatoryFields?.both?.country ?: false)
            prefs.putBoolean("is_contact_registration_number_supported", it.isContactRegistrationNumberSupported())
            prefs.putString("org_level_credit_limit", it.orgLevelCreditLimit)
            prefs.putBoolean("is_org_level_credit_limit_available", it.isOrgLevelCreditLimitAvailable())
            prefs.putBoolean("is_contact_registration_number_label_supported", it.isContactRegistrationNumberLabelSupported())
        }

        metaData.tax_meta?.let {
            prefs.putBoolean("is_sales_tax_override_supported", it.isSalesTaxOverrideSupported())
            prefs.putBoolean("is_purchase_tax_override_supported", it.isPurchaseTaxOverrideSupported())
            prefs.putBoolean("is_itc_eligible", it.isITCEligibilitySupported())
            prefs.putBoolean("is_tax_group_supported", it.isTaxGroupSupported())
            prefs.putBoolean("is_tax_specific_type_supported", it.isTaxSpecificTypeSupported())
            prefs.putString("tax_settings_label", it.taxSettingsLabel)
            prefs.putString("tax_reg_no_desc", it.taxRegNoDesc)
            prefs.putBoolean("is_tax_calculation_on_label_price_supported", it.isTaxCalculationOnLabelPriceSupported())
        }

        metaData.tax_rules?.let {
            prefs.putBoolean("is_tax_rules_enabled", it.is_tax_rules_enabled)
            prefs.putBoolean("can_show_tax_rules", it.can_show_tax_rules)
            prefs.putBoolean("is_contact_tax_on_taxrule_supported", it.is_contact_tax_on_taxrule_supported())
        }

        metaData.construction_tax_meta?.let {
            prefs.putString("construction_tax_rule", it.constructionTaxRole)
            prefs.putBoolean("is_construction_tax_enabled", it.isConstructionTaxEnabled())
            prefs.putBoolean("is_construction_tax_supported", it.isConstructionTaxSupported())
        }

        metaData.whatsappDetails?.let {
            prefs.putBoolean("is_whatsapp_integration_enabled", it.isIntegrationEnabled())
            prefs.putBoolean("is_whatsapp_integration_active", it.isIntegrationActive())
        }

        prefs.putBoolean("can_switch_to_forever_freeplan", metaData.can_switch_to_forever_freeplan)
        prefs.putBoolean("can_show_free_plan_migration", metaData.can_show_free_plan_migration)
        prefs.putBoolean("is_msme_pmt_rule_supported", metaData.isMsmePmtRuleSupported())

        // This block runs after the earlier tax_meta block and rewrites two of its keys with the
        // same values. It also adds the override-preference, use-tax and reverse-charge flags.
        metaData.tax_meta?.let {
            prefs.putBoolean("is_sales_tax_override_supported", it.isSalesTaxOverrideSupported())
            prefs.putBoolean("is_sales_tax_override_preference_supported", it.isSalesTaxOverridePreferenceSupported())
            prefs.putBoolean("is_purchase_tax_override_supported", it.isPurchaseTaxOverrideSupported())
            prefs.putBoolean("is_purchase_tax_override_preference_supported", it.isPurchaseTaxOverridePreferenceSupported())
            prefs.putBoolean("is_use_tax_supported", it.isUseTaxSupported())
            prefs.putBoolean("is_purchase_reverse_charge_preference_supported", it.isPurchaseReverseChargePreferenceSupported())
            prefs.putBoolean("is_purchase_reverse_charge_enabled", it.isPurchaseReverseChargeEnabled())
        }

        // Build-time app id check against the Books flavour
        if ("com.zoho.zsm" == "com.zoho.books") {
            val yodleeObMeta = metaData.yodleeObMeta ?: YodleeOBMeta()
            prefs.putBoolean("can_use_yodlee_sandbox", yodleeObMeta.canUseSandboxFastLink)
            prefs.putBoolean("is_plaid_enabled", yodleeObMeta.isPlaidEarlyAccessEnabled())
        }

        // The first editor is committed here, before any table writes. The second editor, opened
        // below, writes only its own keys, so the two apply calls do not clash.
        prefs.apply()

        // Custom buttons are rebuilt rather than merged. Both the button table and its item table
        // are cleared first, so when the payload has no buttons for a module, that module ends up
        // with none.
        metaData.customButtons?.let { customButtons ->
            val operations = ArrayList<ContentProviderOperation>()
            val uri = ProviderContracts.CustomButtons.CONTENT_URI
            // The parent table is deleted before the item table, and both deletes run outside the
            // batch. A failure in the later applyBatch leaves both tables empty until the next
            // sync.
            resolver.delete(uri, null, null)
            resolver.delete(ProviderContracts.CustomButtonItems.CONTENT_URI, null, null)

            // Each module string becomes part of the rows for that module. Every helper call adds
            // to the same list, so all modules are written in one applyBatch.
            customButtons.invoice?.let { operations.addAll(buildCustomButtonOperations(it, "invoices", resolver, companyId, context)) }
            customButtons.subscriptions?.let { operations.addAll(buildCustomButtonOperations(it, "subscription", resolver, companyId, context)) }
            customButtons.customer?.let { operations.addAll(buildCustomButtonOperations(it, "customers", resolver, companyId, context)) }
            customButtons.vendor?.let { operations.addAll(buildCustomButtonOperations(it, "vendors", resolver, companyId, context)) }
            customButtons.creditnote?.let { operations.addAll(buildCustomButtonOperations(it, "credit_notes", resolver, companyId, context)) }
            customButtons.estimate?.let { operations.addAll(buildCustomButtonOperations(it, "estimates", resolver, companyId, context)) }
            customButtons.salesOrder?.let { operations.addAll(buildCustomButtonOperations(it, "salesorder", resolver, companyId, context)) }
            customButtons.rendaRo?.let { operations.addAll(buildCustomButtonOperations(it, "retainer_invoices", resolver, companyId, context)) }
            customButtons.bill?.let { operations.addAll(buildCustomButtonOperations(it, "bills", resolver, companyId, context)) }
            customButtons.purchaseOrder?.let { operations.addAll(buildCustomButtonOperations(it, "purchase_order", resolver, companyId, context)) }
            customButtons.purchaseRequest?.let { operations.addAll(buildCustomButtonOperations(it, "purchase_requests", resolver, companyId, context)) }
            customButtons.packages?.let { operations.addAll(buildCustomButtonOperations(it, "packages", resolver, companyId, context)) }
            customButtons.shipmentOrder?.let { operations.addAll(buildCustomButtonOperations(it, "shipment", resolver, companyId, context)) }
            customButtons.customModules?.let { operations.addAll(buildCustomButtonOperations(it, "custom_modules_records", resolver, companyId, context)) }

            // notifyChange runs only after the batch, so observers of the button URI see the
            // finished state rather than a half-written one.
            applyBatch(resolver, operations)
            resolver.notifyChange(uri, null)
        }

        // Locations are cleared and reinserted on every sync. The address table is cleared too,
        // because its rows are keyed by branch_id and would otherwise be left behind.
        metaData.branch_settings?.locations?.let { locationsList ->
            val dbAccessor = DatabaseAccessor(context)
            val branchLocationsUri = ProviderContracts.BranchLocations.CONTENT_URI
            dbAccessor.clearTable(branchLocationsUri, null, null)
            dbAccessor.clearTable(ProviderContracts.BranchLocationAddresses.CONTENT_URI, null, null)

            val operations = ArrayList<ContentProviderOperation>()
            val storageEnabledMap = HashMap<String, Boolean>()

            locationsList.forEach { loc ->
                val op = ContentProviderOperation.newInsert(ProviderContracts.BranchLocations.CONTENT_URI).apply {
                    withValue("companyID", companyId)
                    withValue("branch_id", loc.location_id)
                    withValue("branch_name", loc.location_name)
                    withValue("is_branch_active", loc.is_location_active())
                    withValue("tax_settings_id", loc.tax_settings_id)
                    withValue("is_einvoice_connected", loc.is_einvoice_connected())
                    withValue("parent_location_id", loc.parent_location_id)
                    withValue("is_permitted_location", loc.is_permitted_location())
                    withValue("type", loc.type)
                    withValue("is_storage_location_enabled", loc.isStorageLocationEnabled())
                    withValue("default_receiving_storage_id", loc.default_receiving_storage_id)
                    withValue("is_user_default_location", loc.is_user_default_location())
                    withValue("is_user_default_line_item_location", loc.is_user_default_line_item_location())
                }

                // Locations with a null location_id still get a branch row, but they are left out
                // of the storage map, because a null key cannot be looked up later.
                loc.location_id?.let { id ->
                    storageEnabledMap[id] = loc.isStorageLocationEnabled()
                }

                // Each address is written in its own applyBatch, right away, before the branch
                // rows are written. The two tables therefore become visible at different moments.
                loc.address?.let { address ->
                    val addressOps = ArrayList<ContentProviderOperation>()
                    val addressOp = ContentProviderOperation.newInsert(ProviderContracts.BranchLocationAddresses.CONTENT_URI).apply {
                        withValue("companyID", companyId)
                        withValue("branch_id", loc.location_id)
                        withValue("state_code", address.stateCode)
                    }
                    // appendValue adds the finished addressOp to addressOps. The batch on the next
                    // line holds at most this one insert.
                    BatchValueAppender.appendValue(addressOp, "state", address.state, addressOps)
                    applyBatch(resolver, addressOps)
                }
                operations.add(op.build())
            }
            // All branch rows go in one batch after the loop. An empty locations list still clears
            // both tables and inserts nothing.
            applyBatch(resolver, operations)

            val isLocationEnabled = LocationKeyHelper.getLocationEnabled()
            // The tracking cache is only filled, never cleared here. Locations that were removed
            // keep their old entry, and nothing is added when location is disabled or no location
            // had an id.
            if (isLocationEnabled && storageEnabledMap.isNotEmpty()) {
                TrackingUtil.storageLocationEnabledCache.putAll(storageEnabledMap)
            }
        }

        metaData.branch_settings?.tax_settings?.let { taxSettingsList ->
            val dbAccessor = DatabaseAccessor(context)
            dbAccessor.clearTable(ProviderContracts.BranchTaxSettingsTable.CONTENT_URI, null, null)

            val operations = ArrayList<ContentProviderOperation>()
            // A tax setting with a null or empty id is skipped, so every stored row carries a
            // usable tax_settings_id.
            taxSettingsList.forEach { taxSetting ->
                val taxSettingsId = taxSetting.tax_settings_id
                if (taxSettingsId != null && StringUtils.isNotEmpty(taxSettingsId)) {
                    val op = ContentProviderOperation.newInsert(ProviderContracts.BranchTaxSettingsTable.CONTENT_URI).apply {
                        withValue("companyID", companyId)
                        withValue("tax_settings_id", taxSetting.tax_settings_id)
                        withValue("is_sales_reverse_charge_enabled", taxSetting.is_sales_reverse_charge_enabled())
                        withValue("is_registered_for_composite_scheme", taxSetting.is_registered_for_composite_scheme())
                    }
                    operations.add(op.build())
                }
            }
            applyBatch(resolver, operations)
        }

        // Unlike the neighbouring tables, the GCC VAT dates are not cleared first. Each sync
        // inserts the list again.
        metaData.tax_meta?.gcc_vat_implementing_date?.let { gccVatList ->
            val operations = ArrayList<ContentProviderOperation>()
            gccVatList.forEach { gccVat ->
                val op = ContentProviderOperation.newInsert(ProviderContracts.GccVatImplementingDates.CONTENT_URI).apply {
                    withValue("companyID", companyId)
                    withValue("country_code", gccVat.country_code)
                    withValue("vat_implemented_date", gccVat.vat_implementing_date)
                }
                operations.add(op.build())
            }
            applyBatch(resolver, operations)
        }

        metaData.tax_meta?.tax_regime?.let { saveTaxRegimes(it, resolver, companyId) }

        metaData.tax_meta?.reverseChargeConfiguration?.let { configs ->
            val dbAccessor = DatabaseAccessor(context)
            dbAccessor.clearTable(ProviderContracts.ReverseChargeConfigs.CONTENT_URI, null, null)
            val operations = ArrayList<ContentProviderOperation>()
            // Each config builder is only added to operations through appendValue, so the batch
            // contains whatever that helper appends for contact_type.
            configs.forEach { config ->
                ContentProviderOperation.newInsert(ProviderContracts.ReverseChargeConfigs.CONTENT_URI).apply {
                    withValue("companyID", companyId)
                    withValue("can_apply_by_default", config.canApplyByDefault)
                    withValue("is_reverse_charge_supported", config.isReverseChargeSupported())
                    withValue("is_reverse_charge_required", config.isReverseChargeRequired())
                    withValue("reverse_charge_info", config.reverseChargeInfo)
                    withValue("reverse_charge_label", config.reverseChargeLabel)
                    // Supported item types are flattened to one comma-joined string. For example,
                    // ["goods","service"] is stored as "goods,service", and a null list is stored
                    // as null.
                    withValue("supported_item_types", config.supportedItemTypes?.joinToString(","))
                    withValue("treatment", config.treatment)
                    BatchValueAppender.appendValue(this, "contact_type", config.contactType, operations)
                }
            }
            applyBatch(resolver, operations)
        }

        metaData.whatsappDetails?.notificationList?.let { notificationList ->
            val dbAccessor = DatabaseAccessor(context)
            dbAccessor.clearTable(ProviderContracts.WhatsAppNotifications.CONTENT_URI, null, null)
            val operations = ArrayList<ContentProviderOperation>()
            EntityDataSaver.ContentOperations.saveWhatsAppNotification(operations, notificationList.invoice, companyId, "invoices")
            EntityDataSaver.ContentOperations.saveWhatsAppNotification(operations, notificationList.contact, companyId, "customers")
            EntityDataSaver.ContentOperations.saveWhatsAppNotification(operations, notificationList.estimate, companyId, "estimates")
            EntityDataSaver.ContentOperations.saveWhatsAppNotification(operations, notificationList.creditNote, companyId, "credit_notes")
            EntityDataSaver.ContentOperations.saveWhatsAppNotification(operations, notificationList.customerPayment, companyId, "payments_received")
            EntityDataSaver.ContentOperations.saveWhatsAppNotification(operations, notificationList.rendaRo, companyId, "retainer_invoices")
            EntityDataSaver.ContentOperations.saveWhatsAppNotification(operations, notificationList.salesOrder, companyId, "salesorder")
            EntityDataSaver.ContentOperations.saveWhatsAppNotification(operations, notificationList.salesReceipt, companyId, "sales_receipt")
            applyBatch(resolver, operations)
        }

        // This is a second editor on the same "ServicePrefs" file. Its edits are only committed by
        // apply at the end of the method.
        val p = context.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
        val editor = p.edit()
        editor.putBoolean("is_document_temp_flow_enabled", metaData.is_document_temp_flow_enabled)

        metaData.preference_meta?.let {
            editor.putBoolean("is_ksa_einvoice_enabled", it.is_ksa_einvoice_enabled())
            editor.putBoolean("is_shipping_charge_supported", it.is_shipping_charge_supported())
            editor.putBoolean("is_customfield_allowed", it.is_customfield_allowed())
            editor.putBoolean("can_enable_tax_inclusive_discount_pref", it.canEnableTaxInclusiveDiscountPref)
            editor.putBoolean("is_rounding_increment_supported", it.isRoundingIncrementSupported())
        }

        metaData.tds?.let {
            editor.putBoolean("can_open_tds_advance_revamp_flow", it.can_open_tds_advance_revamp_flow)
            editor.putBoolean("is_tds_enabled", it.is_tds_enabled())
            editor.putBoolean("is_tds_supported", it.is_tds_supported())
            editor.putBoolean("can_show_tds_preference", it.canShowTDSPreference)
            editor.putString("tds_type", it.tds_type)
            editor.putBoolean("is_tds_rounding_type_supported", it.isTDSRoundingTypeSupported())
        }

        metaData.feature_enabled_details?.let {
            editor.putBoolean("is_late_fee_enabled", it.isLateFeeAvailable())
            editor.putBoolean("can_show_revenue_recognition", it.can_show_revenue_recognition)
            editor.putBoolean("is_retainer_drawn_status_supported", it.is_retainer_drawn_status_supported())
            editor.putBoolean("is_line_item_discount_account_supported", it.isLineItemDiscountAccountSupported())
            editor.putBoolean("is_customer_payment_status_enabled", it.isCustomerPaymentStatusEnabled())
            editor.putBoolean("is_vendor_payment_status_enabled", it.isVendorPaymentStatusEnabled())
            editor.putBoolean("is_line_item_header_and_subtotal_supported", it.canOpenAdditionalLineItem)
        }

        metaData.asset_price_meta?.let {
            editor.putBoolean("can_show_asset_price_in_transfer_order", it.show_in_transferorder)
            editor.putBoolean("can_show_asset_price_in_credit_note", it.show_in_creditnote)
        }

        metaData.custom_modules?.let { modules ->
            val dbAccessor = DatabaseAccessor(context)
            dbAccessor.clearTable(ProviderContracts.CustomModules.CONTENT_URI, null, null)
            val operations = ArrayList<ContentProviderOperation>()
            modules.forEach { module ->
                val op = ContentProviderOperation.newInsert(ProviderContracts.CustomModules.CONTENT_URI).apply {
                    withValue("companyID", companyId)
                    withValue("api_name", module.api_name)
                    withValue("plural_name", module.plural_name)
                    withValue("module", module.module_id)
                }
                operations.add(op.build())
            }
            // Custom modules are written twice: to the content provider and to the Room DAO. Only
            // the provider table is cleared first.
            applyBatch(context.contentResolver, operations)
            CommonRoomDatabase.getInstance(context).customModuleDao().insert(modules)
        }

        metaData.mobile_meta?.let {
            editor.putBoolean("is_custom_button_enabled_for_mobile", it.is_custom_button_enabled_in_mobile())
        }

        metaData.tax_meta?.let {
            // Profit margin needs partial-exemption support, and the package literal must also
            // equal one of the two listed ids.
            editor.putBoolean("is_profit_margin_scheme_enabled", it.isPartialExemptionSupported() && ("com.zoho.zsm" == "com.zoho.books" || "com.zoho.zsm" == "com.zoho.inventory"))
            editor.putBoolean("can_apply_tax_to_sales_transaction", it.canApplyTaxesToSalesTxns)
            editor.putBoolean("can_apply_tax_to_purchase_transaction", it.canApplyTaxesToPurchaseTxn)
            editor.putBoolean("can_show_tax_in_purchases", it.canShowTaxInPurchases)
            editor.putString("sales_tax_type", it.salesTaxtype)
            editor.putBoolean("is_expense_tax_override_supported", it.is_expense_tax_override_supported())
            editor.putString("tax_automation_address_preference", it.taxAutomationAddressPreference)
            // Modules are stored comma-joined. When the list is null, the key is left untouched
            // rather than cleared.
            it.taxAutomationSupportedModules?.let { modules -> editor.putString("tax_automation_supported_modules", modules.joinToString(",")) }
        }

        metaData.tax_meta?.taxRegistrationMeta?.let { saveTaxRegistrationMeta(it, resolver, companyId, context) }

        metaData.earlyPaymentDiscountMeta?.let {
            editor.putBoolean("is_early_payment_discount_enabled", it.isEarlyPmtDiscountEnabled())
        }

        metaData.gatewayMeta?.let {
            val configuredGateways = it.gatewaysConfigured
            // A null gateway list counts as not configured for both Stripe and Forte.
            editor.putBoolean("is_stripe_gateway_configured", configuredGateways?.contains("stripe") ?: false)
            editor.putBoolean("is_forte_configured", configuredGateways?.contains("forte") ?: false)
            editor.putBoolean("can_show_stripe_tap_to_pay", it.canShowStripeTapToPay)
            editor.putString("stripe_initializer_key", it.stripeInitializerKey)
            // Stripe is initialised whenever a key is present, using the application instance. The
            // !! throws if that instance is null.
            it.stripeInitializerKey?.let { key -> PaymentConfiguration.init(ZIAppDelegate.getInstance()!!, key) }
        }

        metaData.baseCurrencyFormatter?.let {
            editor.putString("decimal_separator", it.decimalSeparator)
        }

        metaData.partialExemptionMeta?.let {
            editor.putBoolean("is_partial_exemption_enabled", it.isPartialExemptionEnabled())
            editor.putString("partial_exemption_code", it.partialExemptionCode)
            // putStringSet accepts null, which removes the key, so a missing set clears the
            // earlier value instead of keeping it.
            editor.putStringSet("supported_entities", it.supportedEntities)
            editor.putStringSet("supported_product_types", it.supportedProductTypes)
            // Only the "bill" and "vendor_credit" entries of the restricted-treatment map are
            // kept. Other entity keys are ignored.
            editor.putStringSet("bill_restricted_treatment", it.restrictedEntityTaxTreatments?.get("bill"))
            editor.putStringSet("vendor_credit_restricted_treatment", it.restrictedEntityTaxTreatments?.get("vendor_credit"))
        }

        metaData.revenue_recognition_meta?.let {
            editor.putBoolean("is_revenue_allocation_enabled", it.is_revenue_recognition_enabled())
            editor.putBoolean("is_revenue_allocation_mode_enabled", it.is_revenue_allocation_enabled())
        }

        metaData.progressiveInvoiceMeta?.let {
            editor.putBoolean("is_progressive_invoice_enabled", it.isProgressInvoiceEnabled())
        }

        metaData.ediFormats?.let {
            editor.putBoolean("can_export_xrechnung", it.canExportXRechnung)
            editor.putBoolean("can_export_facturx", it.canExportFacturX)
        }

        metaData.items_meta?.let {
            editor.putBoolean("is_kit_item_supported", it.is_kit_item_supported())
            editor.putBoolean("can_show_product_code_for_goods", it.canShowProductCodeForGoods)
            editor.putBoolean("can_show_product_code_for_services", it.canShowProductCodeForServices)
            editor.putBoolean("is_physical_valuation_enabled", it.isPhysicalValuationEnabled())
            editor.putBoolean("is_uqc_supported", it.isUqcSupported())
            editor.putString("default_inventory_valuation_method", it.defaultInventoryValuationMethod)

            // Only the first item-code entry is saved, and an empty list writes nothing. Null
            // strings are stored as "", and the line-item flags count as true only when explicitly
            // true.
            it.itemCode?.firstOrNull()?.let { itemCode ->
                editor.putString("item_code_value_node", itemCode.valueNode.orEmpty())
                editor.putString("item_code_content_node", itemCode.contentNode.orEmpty())
                editor.putString("item_code_field_name", itemCode.fieldName.orEmpty())
                editor.putBoolean("item_code_is_supported", itemCode.isSupported())
                editor.putBoolean("item_code_is_mandatory", itemCode.isMandatory())
                editor.putString("item_code_description", itemCode.description.orEmpty())
                editor.putString("item_code_regex", itemCode.regex.orEmpty())
                editor.putBoolean("item_code_can_allow_creation", itemCode.canAllowCreation)
                editor.putBoolean("item_code_line_item_prop_is_supported", itemCode.lineItemLevelProperties?.isSupported() == true)
                editor.putBoolean("item_code_line_item_prop_is_editable", itemCode.lineItemLevelProperties?.isEditable() == true)
                editor.putBoolean("item_code_line_item_prop_is_mandatory", itemCode.lineItemLevelProperties?.isMandatory() == true)
            }
        }

        editor.putBoolean("can_allow_new_batch_in_transfer_order", metaData.can_allow_new_batch_in_transfer_order)
        // loadTrackingOptionalSettings runs while the second editor is still uncommitted, so it
        // cannot see the values staged above.
        TrackingUtil.loadTrackingOptionalSettings()

        metaData.bankingMeta?.let {
            editor.putBoolean("is_simplified_banking", it.isSimplifiedBanking())
        }

        metaData.smsCredits?.let {
            editor.putBoolean("is_sms_free_credits_availed", it.isFreeCreditsAvailed())
            editor.putBoolean("is_purchased_credits_once", it.isPurchasedCreditsOnce())
        }

        metaData.editionDynamicConfigurations?.taxMeta?.let { taxMeta ->
            editor.putStringSet("tax_basis_supported_entities", taxMeta.taxBasisSupportedEntities?.toSet() ?: emptySet())
            taxMeta.taxAutomationMeta?.let {
                editor.putBoolean("is_tax_automation_enabled", it.isTaxAutomationEnabled())
                editor.putBoolean("is_tax_automation_suspended", it.isTaxAutomationSuspended())
                editor.putBoolean("is_manual_address_verification_supported", it.isManualAddressVerificationSupported())
                editor.putStringSet("tax_automation_modes", it.taxAutomationModes?.toSet() ?: emptySet())

                it.taxCategory?.let { taxCategory ->
                    editor.putBoolean("can_show_tax_category_code", taxCategory.canShowCode)
                    editor.putBoolean("is_tax_category_mandatory", taxCategory.isMandatory())
                    editor.putString("tax_category_node_value", taxCategory.nodeValue)
                    editor.putString("shipping_charge_tax_category_code", taxCategory.shippingChargeTaxCategoryCode)
                    editor.putString("shipping_charge_tax_category_name", taxCategory.shippingChargeTaxCategoryName)
                }
            }
        }

        metaData.accountantMeta?.let {
            editor.putBoolean("is_period_end_journal_enabled", it.isPeriodEndJournalEnabled())
            editor.putBoolean("is_journal_approval_enabled", it.isJournalApprovalEnabled())
        }

        metaData.promotionMeta?.let {
            editor.putBoolean("is_org_paid_in_billing", it.isOrgPaidInBilling())
            editor.putBoolean("can_hide_inv_to_billing", it.getCanHideInvToBillingBanner())
            editor.putBoolean("can_allow_recinv_migration", it.getCanAllowRecInvMigration())
        }

        metaData.invoiceBooksPromotionMeta?.let {
            editor.putBoolean("is_upgraded_to_books", it.isUpgradedToBooks())
        }

        metaData.discountMeta?.let {
            // Only the first account marked default is saved. When none is marked, the stored id
            // keeps its previous value.
            it.getSalesDiscountAccountList()?.find { account -> account.is_default() }?.let { account ->
                editor.putString("default_sales_discount_account_id", account.account_id)
            }
            it.getPurchaseDiscountAccountList()?.find { account -> account.isDefaultPurchaseDiscountAccount() }?.let { account ->
                editor.putString("default_purchase_discount_account_id", account.account_id)
            }
        }

        metaData.zenmeRaDetails?.let {
            editor.putBoolean("is_enhanced_vendor_onboarding_enabled", it.isEnhancedVendorOnboardingEnabled())
        }

        // This commits every value staged on the second editor. apply writes to disk
        // asynchronously, but readers of these preferences in this process see the new values at
        // once.
        editor.apply()
    }

}
