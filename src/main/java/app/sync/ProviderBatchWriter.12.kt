package app.sync

import android.content.ContentProviderOperation
import android.content.ContentResolver
import android.content.Context
import android.text.TextUtils
import app.dialogs2.TrackingUtil
import com.zoho.finance.util.CompanyUtil
import com.zoho.finance.util.SharedPreferencesUtil
import com.zoho.invoice.common.ZIAppDelegate
import com.zoho.invoice.database.EntityDataSaver
import com.zoho.invoice.model.organization.MetaOrganizationData
import com.zoho.invoice.provider.ProviderContracts
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.LocationKeyHelper
import com.zoho.invoice.util.PreferenceUtil
import database.DatabaseAccessor
import util.FeatureAccess

/**
 * Singleton writer that mirrors organization metadata into shared preferences and provider tables.
 * It holds no state of its own, so calls for different companies differ only in their arguments.
 */
object ProviderBatchWriter : EntityDataSaver {

    /**
     * Stores [metaData] (organization settings, permissions, user details, display names,
     * approval preferences and edition configurations) in the app preferences, then refreshes
     * the item field permission and UQC tables through [applyBatch].
     *
     * @param metaData The [MetaOrganizationData] parsed from the backend. May be null.
     * @param resolver The [android.content.ContentResolver] used to apply batch operations.
     * @param companyId Company identifier written into each inserted row.
     * @param context Android [android.content.Context] used to access shared preferences and the database.
     */
    fun saveOrganizationMeta(metaData: MetaOrganizationData?, resolver: ContentResolver, companyId: String?, context: Context) {
        // Organization level preferences and small utility calls.
        val editor = PreferenceUtil.getPreferences(context).edit()
        // Every organization-level key is written only when both metaData and its organization are
        // non-null. Otherwise the previously stored values stay in place.
        metaData?.organization?.let { organization ->
            SharedPreferencesUtil.putPreference(PreferenceUtil.getPreferences(context), "org_version", organization.edition)
            // Both sides are string literals, so the outcome of this test is fixed and does not
            // depend on the organization.
            if ("com.zoho.zsm" != "com.zoho.invoice") {
                // The features value has to be stored before the next line reloads it. Swapping
                // the two lines would make FeatureAccess pick up the previous organization's
                // features.
                SharedPreferencesUtil.putPreference(PreferenceUtil.getPreferences(context), "app_features", organization.features)
                FeatureAccess.appFeatures = FeatureAccess.loadAppFeatures()
            }
            editor.putBoolean("can_show_tags", organization.can_show_tags)
            editor.putBoolean("is_multi_discount_enabled", organization.isMultiDiscountEarlyAccessEnabled)
            editor.putBoolean("is_dsign_required", organization.is_dsign_required)
            editor.putBoolean("is_invoice_pmt_tds_allowed", organization.is_invoice_pmt_tds_allowed)
            editor.putString("tax_registered_date", organization.tax_registered_date)
            editor.putBoolean("is_international_trade_enabled", organization.is_international_trade_enabled)
            editor.putBoolean("is_shipping_charge_tax_enabled", organization.is_shipping_charge_new_flow)
            editor.putString("icici_status", organization.icici_status)
            editor.putBoolean("require_alternate_primary_email", organization.require_alternate_primary_email)
            editor.putString("reason_for_alternate_primary_email", organization.alternatePrimaryEmailReason)
            editor.putBoolean("can_show_markup", organization.can_show_markup)
            editor.putBoolean("is_einvoice_enabled", organization.einvoice_enabled)
            editor.putBoolean("can_show_documents", organization.can_show_document_tab)
            editor.putBoolean("can_show_ewaybill_tab", organization.can_show_ewaybill_tab)
            editor.putBoolean("is_portal_created", organization.is_portal_created())
            editor.putBoolean("is_avalara_enabled", organization.is_avalara_tax_settings)
            editor.putString("currency_code", organization.currency_code)
            editor.putString("currency_symbol", organization.currency_symbol)
            editor.putString("currency_id", organization.currency_id)
            editor.putString("org_lang", organization.language_code)
            editor.putString("date_format", organization.date_format)
            editor.putBoolean("is_composition_scheme_enabled", organization.is_registered_for_composite_scheme)
            editor.putBoolean("is_sales_reverse_charge_enabled", organization.is_sales_reverse_charge_enabled)
            editor.putBoolean("is_domestic_reverse_charge_enabled", organization.is_domestic_reverse_charge_enabled)
            editor.putString("plan_name", organization.plan_name)
            editor.putBoolean("is_vat_moss_enabled", organization.is_digital_service_enabled)
            editor.putInt("custom_field_type", organization.custom_field_type)
            editor.putInt("price_precision", organization.price_precision)
            editor.putBoolean("is_trial_extended", organization.is_trial_period_extended)
            editor.putString("clientportal_name", organization.portal_name)
            editor.putString("brexit_date", organization.brexit_date)
            editor.putBoolean("is_brexit_applicable", organization.is_brexit_applicable)
            editor.putBoolean("is_ni_protocol_applicable", organization.is_ni_protocol_applicable)
            editor.putBoolean("is_zom_pos_feature", organization.is_zom_pos_feature)
            editor.putInt("plan_code", organization.account_status)
            editor.putInt("trial_period", organization.trial_period)
            // Both the enabled state and the in-progress state count as multi-branch. Any other
            // status, including null, stores false.
            editor.putBoolean("is_multi_branch_enabled", organization.branching_status == "branching_enabled" || organization.branching_status == "branching_enable_in_progress")
            // The list is stored as one comma-joined string, so ["a", "b"] becomes "a,b". A null
            // list stores null, which removes the key.
            editor.putString("zf_apps_list", organization.zf_apps_list?.joinToString(separator = ","))
            editor.putBoolean("can_show_inapp_subscription", organization.can_show_inapp_subscription)
            editor.putInt("plan_type", organization.plan_type)
            editor.putBoolean("can_enable_free_plan", organization.can_enable_free_plan)
            editor.putBoolean("is_previous_plan_paid_expired", organization.is_previous_plan_paid_expired)
            editor.putBoolean("is_books_free_plan", organization.is_books_free_plan)
            editor.putBoolean("is_invoice_free_lite_plan", organization.isInvoiceFreeLitePlan)
            editor.putBoolean("org_read_only", organization.org_in_read_only_mode)
            editor.putString("bankbiz_subscription_updated_time", organization.bankbiz_subscription_updated_time)
            editor.putString("bankbiz_subscription_updated_time_formatted", organization.bankbiz_subscription_updated_time_formatted)
            editor.putInt("bankbiz_trial_period", organization.bankbiz_trial_period)
            // This key is overwritten only by a non-empty date, so an empty or missing value keeps
            // the date stored earlier.
            if (!TextUtils.isEmpty(organization.org_creation_date)) { editor.putString("org_creation_date", organization.org_creation_date) }
            // This write depends on hsn_preferences. When it is null, it stores false here and a
            // null date on the next line, and the block further down does not run.
            editor.putBoolean("is_small_taxpayer", (organization.hsn_preferences?.is_small_taxpayer) == true)
            editor.putString("hsn_sac_effective_date", organization.hsn_preferences?.hsn_sac_effective_date)
            editor.putBoolean("is_tcs_enabled", organization.is_income_tcs_enabled)
            editor.putBoolean("can_show_unbilled_bills", organization.can_show_unbilled_bills)
            editor.putBoolean("is_tax_deregistered", organization.is_tax_deregistered())
            editor.putString("tax_deregistered_date", organization.tax_deregistered_date)
            editor.putBoolean("is_vendor_portal_enabled", organization.is_vendor_portal_enabled)
            editor.putBoolean("is_user_dsign_mandatory", organization.is_user_dsign_mandatory)
            editor.putBoolean("is_qbo_integrated", organization.is_qbo_integrated)
            editor.putBoolean("is_multi_series_enabled", organization.isMultiSeriesEnabled)
            editor.putBoolean("is_free", organization.is_free)
            editor.putBoolean("is_retainer_tax_supported", organization.is_retainer_tax_supported)
            editor.putBoolean("is_customer_multi_currency_enabled", organization.preferences.is_customer_multi_currency_enabled)
            editor.putBoolean("is_wave_auto_downgraded_to_free", organization.is_wave_auto_downgraded_to_free)
            editor.putBoolean("is_income_tds_enabled_in_invoice", organization.is_income_tds_enabled_in_invoice)
            editor.putBoolean("can_show_mobile_verification_banner", organization.canShowMobileVerificationBanner)
            editor.putBoolean("can_request_contact_payment_info", organization.can_request_contact_payment_info)
            editor.putBoolean("is_customer_segmentation_enabled", organization.isCustomerSegmentationEnabled)
            // A missing crminfo is treated as Bigin disabled rather than leaving the old value.
            editor.putBoolean("is_bigin_enabled", (organization.crminfo?.isBiginEnabled) == true)
            editor.putBoolean("can_show_expected_payment_mode", organization.canShowExpectedPaymentMode)
            editor.putBoolean("can_show_bank_account_field", organization.canShowBankAccountField)
            // When mailMeta is absent, the flow defaults to 1.
            editor.putInt("public_domain_email_flow", organization.mailMeta?.publicDomainEmailFlow ?: 1)
            editor.putBoolean("is_bill_reconciliation_enabled", organization.isBillReconciliationEnabled)
            editor.putBoolean("can_show_po_against_bill_upload", organization.canShowPOAgainstBillUpload)
            editor.putBoolean("is_vendor_portal_receipt_enabled", organization.isZenmeRaReceiptEnabled)
            editor.putBoolean("pr_quantity_mapping_enabled", organization.pr_quantity_mapping_enabled)
            editor.putBoolean("is_scan_preference_enabled", organization.is_scan_preference_enabled())
            editor.putBoolean("is_user_mobile_field_enabled", organization.isUserMobileFieldEnabled)
            // Both sides are the same literal, so this block always runs.
            if ("com.zoho.zsm" == "com.zoho.zsm") {
                editor.putBoolean("is_metered_billing", organization.isMeteredBilling)
                editor.putBoolean("can_show_pause_feature", organization.canShowPauseFeature)
                editor.putBoolean("is_advance_invoice_enabled", organization.isAdvanceInvoiceEnabled)
                editor.putBoolean("is_exrate_feeds_enabled", organization.is_exrate_feeds_enabled)
                editor.putString("org_mode", organization.mode)
                editor.putBoolean("is_razorpay_and_ab_gtw_configured", organization.isRazorpayAndAbGatewayConfigured)
                organization.crminfo?.let { crmInfo ->
                    editor.putBoolean("is_crm_active", crmInfo.is_crm_active)
                    editor.putBoolean("is_crm_enabled", crmInfo.is_crm_enabled)
                    editor.putBoolean("is_new_crm", crmInfo.is_new_crm)
                    editor.putBoolean("is_valid_crm_credentials", crmInfo.valid_crm_credentials)
                    editor.putString("crm_contact_sync_type", crmInfo.crm_contact_sync_type)
                    editor.putBoolean("can_show_standalone_contacts_changes", crmInfo.can_show_standalone_contacts_changes)
                }
            }
            // The tax-registered flag comes from a different field depending on edition. The
            // listed Gulf editions and mx use is_tax_registered, uk and eu use is_ukoreu_vat_reg,
            // and global is always true. Every other edition, India included, uses
            // is_registered_for_sales_tax.
            val flag = when (organization.edition) {
                com.zoho.finance.util.Version.uae.toString(), com.zoho.finance.util.Version.saudiarabia.toString(), com.zoho.finance.util.Version.bahrain.toString(), com.zoho.finance.util.Version.oman.toString(), com.zoho.finance.util.Version.kuwait.toString(), com.zoho.finance.util.Version.qatar.toString(), com.zoho.finance.util.Version.mx.toString() -> { organization.is_tax_registered }
                com.zoho.finance.util.Version.uk.toString(), com.zoho.finance.util.Version.eu.toString() -> { organization.is_ukoreu_vat_reg }
                com.zoho.finance.util.Version.global.toString() -> { true }
                else -> { organization.is_registered_for_sales_tax }
            }
            // This is stored through PreferenceUtil rather than the editor, so it is not part of
            // the batch committed by editor.apply.
            PreferenceUtil.setTaxRegistered(context, flag)
            organization.hsn_preferences?.let {
                // This repeats the two writes above with the same values when hsn_preferences is
                // present, so the final stored result is identical either way.
                editor.putBoolean("is_small_taxpayer", (it.is_small_taxpayer) == true)
                editor.putString("hsn_sac_effective_date", it.hsn_sac_effective_date)
            }
            organization.setup_states?.let { setupStates ->
                editor.putBoolean("is_org_setup_completed", setupStates.org_settings)
                editor.putBoolean("is_payment_gateway_integrated", setupStates.payment_gateway)
            }
            organization.preferences.let { preferences ->
                editor.putBoolean("is_purchase_approval_enabled", preferences.is_purchase_approval_enabled)
                editor.putBoolean("is_sales_approval_enabled", preferences.is_sales_approval_enabled)
                editor.putBoolean("is_lineitem_outofscope_enabled", preferences.is_lineitem_outofscope_enabled)
                editor.putBoolean("is_zoho_inventory_enabled", preferences.is_zoho_inventory_enabled)
                editor.putBoolean("is_customer_credit_limit_enabled", preferences.is_customer_creditlimit_enabled)
                editor.putBoolean("can_show_customer_credit_limit_error", preferences.can_show_customer_creditlimit_error)
                editor.putBoolean("is_credit_limit_enabled_for_sales_order", preferences.is_customer_creditlimit_for_salesorders_enabled)
                editor.putString("purchase_approval_type", preferences.purchase_approval_type)
                editor.putBoolean("is_sku_enabled", preferences.is_sku_enabled)
                editor.putBoolean("is_mrp_enabled", preferences.is_mrp_enabled)
                editor.putBoolean("is_mrp_mandatory", preferences.is_mrp_mandatory)
                editor.putBoolean("is_po_enabled", preferences.is_purchaseorder_enabled)
                editor.putBoolean("is_purchase_request_enabled", preferences.is_purchase_request_enabled)
                editor.putBoolean("is_so_enabled", preferences.is_salesorder_enabled || "com.zoho.zsm" == "com.zoho.commerce")
                editor.putBoolean("is_inventory_enabled", preferences.is_inventory_enabled)
                editor.putString("sales_approval_type", preferences.sales_approval_type)
                editor.putBoolean("is_customer_debit_note_enabled", preferences.is_customer_debit_note_enabled)
                editor.putBoolean("is_item_image_enabled", preferences.is_item_image_enabled || "com.zoho.zsm" == "com.zoho.commerce")
                editor.putBoolean("is_line_item_level_price_book_enabled", preferences.can_show_lineitem_pricebook)
                editor.putBoolean("is_payment_links_enabled", preferences.is_payment_links_enabled)
                editor.putBoolean("is_hsn_or_sac_enabled", preferences.is_hsn_or_sac_enabled)
                editor.putBoolean("is_warehouse_restriction_enabled", preferences.is_warehouse_restriction_enabled)
                editor.putBoolean("is_warehouse_enabled", preferences.is_warehouse_enabled)
                editor.putBoolean("is_composite_item_enabled", preferences.is_composite_item_enabled)
                editor.putBoolean("is_picklist_enabled", preferences.is_picklist_enabled)
                editor.putBoolean("is_estimate_enabled", preferences.is_estimate_enabled)
                editor.putBoolean("is_retainer_inv_enabled", preferences.is_rendaro_enabled)
                editor.putBoolean("is_deliverychallan_enabled", preferences.is_deliverychallan_enabled)
                editor.putBoolean("is_recurring_invoice_enabled", preferences.is_recurring_invoice_enabled)
                editor.putBoolean("is_subscriptions_module_enabled", preferences.isSubscriptionEnabled)
                editor.putBoolean("is_project_enabled", preferences.is_project_enabled)
                editor.putBoolean("is_bill_of_supply_enabled", preferences.is_bill_of_supply_enabled)
                editor.putBoolean("is_sku_mandatory", preferences.is_sku_mandatory)
                editor.putBoolean("is_batch_tracking_enabled", preferences.is_batch_tracking_enabled)
                editor.putBoolean("is_serial_number_enabled", preferences.is_serial_number_enabled)
                editor.putBoolean("is_reorder_notification_enabled", preferences.is_reorder_notification_enabled)
                editor.putBoolean("can_vendor_update_stock", preferences.can_vendor_update_stock)
                editor.putBoolean("is_unit_conversion_enabled", preferences.is_unit_conversion_enabled)
                editor.putBoolean("is_composite_bundling_enabled", preferences.is_composite_bundling_enabled)
                editor.putBoolean("is_item_category_enabled", preferences.is_item_category_enabled)
                editor.putBoolean("is_credit_note_enabled", preferences.is_creditnote_enabled)
                editor.putBoolean("is_price_books_enabled", preferences.is_pricebooks_enabled)
                editor.putBoolean("is_exchange_rate_feeds_enabled", preferences.is_exrate_feeds_enabled)
                editor.putBoolean("can_show_out_of_stock_warning", preferences.warning_out_of_stock)
                editor.putBoolean("is_inventory_approval_enabled", preferences.is_inventory_approval_enabled)
                editor.putString("inventory_approval_type", preferences.inventory_approval_type)
                editor.putBoolean("is_physical_stock_tracking", preferences.show_actual_stock)
                editor.putBoolean("is_manual_shipment_notification_enabled", preferences.is_manualshipment_notification_enabled)
                editor.putBoolean("is_online_shipment_notification_enabled", preferences.is_onlineshipment_notification_enabled)
                // As with app_features, this value is written directly so that the reload on the
                // next line reads the new value. Keep the two lines in this order.
                SharedPreferencesUtil.putPreference(PreferenceUtil.getPreferences(context), "is_advanced_inventory_tracking_optional", preferences.advanced_inventory_tracking_optional)
                TrackingUtil.advancedTrackingOptional = TrackingUtil.loadAdvancedTrackingOptional()
                editor.putBoolean("is_sales_receipt_enabled", preferences.is_sales_receipt_enabled)
                editor.putBoolean("is_inventorycounting_enabled", preferences.is_inventorycounting_enabled)
                editor.putBoolean("is_unit_conversion_supported", preferences.is_unit_conversion_supported)
                editor.putBoolean("is_storage_location_tracking_enabled", preferences.is_storage_location_tracking_enabled)
                editor.putBoolean("is_decouple_item_type_enabled", preferences.decouple_item_type)
                editor.putBoolean("is_sms_integration_enabled", preferences.is_sms_integration_enabled)
                editor.putBoolean("is_currency_level_exrate_supported", preferences.is_currency_level_exrate_supported)
                editor.putBoolean("is_todo_enabled", preferences.isTodoEnabled)
                // The task reminder key is updated only when orgSubscription is present. Otherwise
                // its previous value is kept.
                preferences.orgSubscription?.let {
                    editor.putBoolean("is_task_reminder_supported", it.isTaskReminderSupported)
                }
            }
            organization.address?.let { address ->
                editor.putString("state_code", address.state_code)
                editor.putString("org_country", address.country)
                editor.putString("org_country_code", address.country_code)
                editor.putString("org_street_address_1", address.street_address1)
                editor.putString("org_street_address_2", address.street_address2)
                editor.putString("org_city", address.city)
                editor.putString("org_zip_code", address.zip)
                editor.putString("organization_state", address.state)
                editor.putString("organization_phone", address.phone)
                if ("com.zoho.zsm" == "com.zoho.invoice" && !PreferenceUtil.isOrgAddressUpdated(context)) {
                    if (address.city?.length ?: 0 > 0 || address.street_address1?.length ?: 0 > 0 || address.street_address2?.length ?: 0 > 0 || address.zip?.length ?: 0 > 0 && !(organization.edition == com.zoho.finance.util.Version.mx.toString()) || organization.is_logo_uploaded) {
                        editor.putBoolean("is_org_address_updated", true)
                    }
                }
            }
            organization.cis_details?.let { cisDetails ->
                editor.putBoolean("is_cis_supported", cisDetails.is_cis_supported)
                editor.putBoolean("is_cis_enabled", cisDetails.is_cis_enabled)
                editor.putString("cis_role", cisDetails.cis_role)
            }
            if ("com.zoho.zsm" == "com.zoho.books") {
                val isEuOrganization = InvoiceUtil.isEuCountryCode(organization.address?.country_code ?: "")
                val isSaudi = CompanyUtil.getDomain() == "zoho.sa"
                val isIndia = organization.edition == com.zoho.finance.util.Version.india.toString()
                editor.putBoolean("is_token_io_enabled", false)
                editor.putBoolean("is_yodlee_enabled", !isEuOrganization && !isSaudi)
                editor.putBoolean("banking_can_show_direct_paypal", !isIndia)
            }
        }
        // Permission keys are written only for the sections present in the response. Any section
        // that is missing keeps its earlier values.
        metaData?.permission?.let {
            editor.putBoolean("has_only_timesheet_access", it.has_only_timesheet_access)
            it.item?.let { itemPermission ->
                editor.putBoolean("can_access_item_group", itemPermission.item_group)
            }
            it.account?.let { account ->
                editor.putBoolean("can_update_opening_balance", account.openingBalance)
            }
            it.project?.let { projectPermission ->
                editor.putBoolean("should_restrict_expense_time_sheet", projectPermission.dont_allow_expense_timesheet)
                editor.putBoolean("can_manage_other_user_time_entry", projectPermission.manage_other_user_timeentry)
            }
            it.documents?.let { documentPermission ->
                editor.putBoolean("can_view_documents", documentPermission.document_view)
                editor.putBoolean("can_delete_documents", documentPermission.documentDelete)
                editor.putBoolean("can_upload_documents", documentPermission.documentUpload)
            }
            it.customer?.let { customerPermission ->
                editor.putBoolean("can_access_customer_credit_limit", customerPermission.customer_credit_limit)
                editor.putBoolean("can_assign_customer_owner", customerPermission.assignOwner)
            }
            it.vendor?.let { vendorPermission ->
                if (!vendorPermission.subEntities.isNullOrEmpty()) {
                    // find returns null when no "vendor_bank_account" entry exists, and both keys
                    // then become false.
                    vendorPermission.subEntities?.find { subEntity ->
                        subEntity.entity == "vendor_bank_account"
                    }.let { landeLinAccount ->
                        editor.putBoolean("can_view_vendor_bank_account", (landeLinAccount?.canView) == true)
                        editor.putBoolean("can_manage_vendor_bank_account", (landeLinAccount?.canManage) == true)
                    }
                } else {
                    // With no sub-entities, the single flag controls both view and manage access,
                    // and null counts as false.
                    editor.putBoolean("can_view_vendor_bank_account", vendorPermission.vendor_bank_account == true)
                    editor.putBoolean("can_manage_vendor_bank_account", vendorPermission.vendor_bank_account == true)
                }
            }
            it.setting?.let { settingPermission ->
                editor.putBoolean("can_manage_users", settingPermission.manage_users)
                editor.putBoolean("can_manage_templates", settingPermission.templates)
                editor.putBoolean("can_update_org_profile", settingPermission.update_org_profile)
                editor.putBoolean("can_update_general_preferences", settingPermission.preferences)
                editor.putBoolean("has_full_settings_access", settingPermission.full_access)
                editor.putBoolean("can_access_taxes", settingPermission.tax)
                editor.putBoolean("can_access_subscription", settingPermission.subscription)
                editor.putBoolean("can_show_vat_filing", settingPermission.tax_filing)
                editor.putBoolean("can_manage_email_templates", settingPermission.email_templates)
            }
            it.dashboard?.let { dashboardPermission ->
                editor.putBoolean("has_sales_activity_dashboard_permission", dashboardPermission.sales_activity_dashboard_report)
                editor.putBoolean("has_inventory_summary_dashboard_permission", dashboardPermission.inventory_summary_dashboard_report)
                editor.putBoolean("has_product_details_dashboard_permission", dashboardPermission.product_details_dashboard_report)
                editor.putBoolean("has_full_dashboard_access", dashboardPermission.full_access)
                editor.putBoolean("has_dashboard_view_access", dashboardPermission.dashboardView)
                editor.putBoolean("dashboard_cash_flow_permission", dashboardPermission.cashflow)
                editor.putBoolean("dashboard_invoice_aging_permission", dashboardPermission.invoice_aging)
                editor.putBoolean("dashboard_profit_and_loss_permission", dashboardPermission.profit_and_loss)
                editor.putBoolean("dashboard_bill_aging_permission", dashboardPermission.bill_aging)
                editor.putBoolean("dashboard_top_expenses_permission", dashboardPermission.top_expenses)
                editor.putBoolean("dashboard_income_and_expense_permission", dashboardPermission.income_and_expense)
                editor.putBoolean("dashboard_banking_permission", dashboardPermission.bank_accounts)
                editor.putBoolean("dashboard_projects_permission", dashboardPermission.projects)
                // Only enabled reports are added to the set. With none enabled, an empty set is
                // stored rather than the key being removed.
                editor.putStringSet("dashboard_chart_preference", listOfNotNull(
                    if (dashboardPermission.itemsBySalesDashboardReport) "items_by_sales_dashboard_report" else null,
                    if (dashboardPermission.itemsByViewsDashboardReport) "items_by_views_dashboard_report" else null,
                    if (dashboardPermission.salesSummaryDashboardReport) "sales_summary_dashboard_report" else null,
                    if (dashboardPermission.shippingOverviewDashboardReport) "shipping_overview_dashboard_report" else null,
                    if (dashboardPermission.onlineStoreVisitsDashboardReport) "online_store_visits_dashboard_report" else null
                ).toSet())
            }
        }
        metaData?.user?.let {
            editor.putString("user_id", it.user_id)
            editor.putBoolean("can_access_all_warehouses", it.all_warehouses_permitted)
            editor.putBoolean("is_verified_user", it.is_verified_user)
            editor.putBoolean("bankbiz_unverified_user_restrict", it.bankbiz_unverified_user_restrict)
            editor.putString("name_of_current_user", it.name)
            editor.putString("zuid", it.zuId)
            // The login id is replaced only by a non-empty email, so a blank value keeps the
            // stored login.
            if (!TextUtils.isEmpty(it.userEmailAddress)) { editor.putString("login_id", it.userEmailAddress) }
            // A null roles list, or one with no "standard_user" role, stores false.
            editor.putBoolean("is_standard_user", (it.roles?.any { roles -> "standard_user" == roles.role_type }) == true)
        }
        metaData?.entity_display_names?.let {
            editor.putString("title_estimate_plural", it.estimate?.plural?.titlecase)
            editor.putString("title_estimate_singular", it.estimate?.singular?.titlecase)
            editor.putString("lower_case_estimate_singular", it.estimate?.singular?.lowercase)
            editor.putString("lower_case_estimate_plural", it.estimate?.plural?.lowercase)
        }
        metaData?.organization?.approvalPreference?.let {
            editor.putString("bill_approval_type", it.bill?.approvalType)
            editor.putString("credit_note_approval_type", it.creditNote?.approvalType)
            editor.putString("estimate_approval_type", it.estimate?.approvalType)
            editor.putString("inventory_adjustment_approval_type", it.inventoryAdjustment?.approvalType)
            editor.putString("invoice_approval_type", it.invoice?.approvalType)
            editor.putString("journal_approval_type", it.journal?.approvalType)
            editor.putString("purchase_receive_approval_type", it.purchaseReceive?.approvalType)
            editor.putString("purchase_order_approval_type", it.purchaseorder?.approvalType)
            editor.putString("retainer_inv_approval_type", it.rendaRo?.approvalType)
            editor.putString("sales_order_approval_type", it.salesorder?.approvalType)
            editor.putString("transfer_order_approval_type", it.transferOrder?.approvalType)
            editor.putString("vendor_credit_approval_type", it.vendorCredit?.approvalType)
            editor.putString("vendor_payment_approval_type", it.vendorPayment?.approvalType)
            // The key is derived from the record name. A cmRecord of "abc" writes
            // "abc_approval_type".
            it.cmApprovalPreferences?.forEach { cmApprovalPreference ->
                editor.putString("${cmApprovalPreference.cmRecord}_approval_type", cmApprovalPreference.approvalPreference?.approvalType)
            }
            editor.putString("is_vendor_approval_pref", it.vendor?.approvalType)
        }
        metaData?.let {
            // When the organization or its flag is null, return@let skips this write and keeps the
            // stored value.
            val isNewApprovalFlowEnabled = it.organization?.isNewApprovalFlowEnabled ?: return@let
            // The flag is stored per user
            editor.putBoolean("is_new_approval_flow_enabled" + it.user.zuId, isNewApprovalFlowEnabled)
        }
        metaData?.editionStaticConfigurations?.let {
            // A missing creditNoteMeta, or missing entityMetaData, is stored as false.
            editor.putBoolean("is_invoice_number_supported_in_cn", it.entityMetaData?.creditNoteMeta?.isInvNumberSupported ?: false)
            it.entityMetaData?.additionalAddressFields?.let { additionalAddressFields ->
                editor.putBoolean("is_additional_number_field_supported", additionalAddressFields.isAdditionalNumberFieldSupported)
                editor.putBoolean("is_building_number_field_supported", additionalAddressFields.isBuildingNumberFieldSupported)
                editor.putBoolean("is_district_field_supported", additionalAddressFields.isDistrictFieldSupported)
            }
        }
        metaData?.taxMetaData?.let {
            editor.putBoolean("is_global_tax_return_flow", it.isGlobalTaxReturnFlow)
        }
        // All editor writes above are committed here in one apply. Any editor.put added after this
        // line would never be saved. apply updates the in-memory preferences at once and writes to
        // disk in the background.
        editor.apply()

        LocationKeyHelper.locationEnabled = com.stripe.android.a_2.a(InvoiceUtil)

        // Refresh item field permission rows when permission data exists.
        metaData?.field_permissions?.item?.let { itemPermissions ->
            DatabaseAccessor(context).clearTable(ProviderContracts.PermissionProviderUris.CONTENT_URI, null, null)
            val batchOperations = arrayListOf<ContentProviderOperation>()
            // Each row is tagged with companyId and the fixed entity "items". A null companyId is
            // written as null.
            itemPermissions.forEach { permission ->
                ContentProviderOperation.newInsert(ProviderContracts.PermissionProviderUris.CONTENT_URI).withValue("companyID", companyId).withValue("entity", "items").withValue("permission", permission.permission).withValue("field", permission.field_name).build().apply { batchOperations.add(this) }
            }
            // The inserts go to the provider as one batch through applyBatch, after the clear has
            // already run as a separate call.
            applyBatch(resolver, batchOperations)
        }
        // Refresh UQC-related provider rows for Indian organizations.
        val organization = metaData?.organization
        // UQC rows are refreshed only for the India edition. Other editions keep whatever rows the
        // table already holds.
        if (organization?.edition == com.zoho.finance.util.Version.india.toString()) {
            // A null uqc_list leaves the table untouched, while an empty list clears it and
            // inserts nothing.
            metaData?.organization?.uqc_list?.let { uqcList ->
                DatabaseAccessor(context).clearTable(ProviderContracts.UqcProviderUris.CONTENT_URI, null, null)
                val myUqcOperation = arrayListOf<ContentProviderOperation>()
                uqcList.forEach { uqc ->
                    ContentProviderOperation.newInsert(ProviderContracts.UqcProviderUris.CONTENT_URI).withValue("companyID", companyId).withValue("uqc_name", uqc.uqc).withValue("uqc_display_name", uqc.uqcDisplayName).build().run { myUqcOperation.add(this) }
                }
                applyBatch(resolver, myUqcOperation)
            }
        }
        // Store the general permissions.
        savePermissions(metaData?.permission, resolver, companyId, context)
        // This notification runs after both the preferences and the tables have been written, so
        // listeners see the new values.
        ZIAppDelegate.onOrganizationMetaUpdated()
        val serviceOptions = context.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
        // This flag is set last, so it becomes true only after every step above has completed
        // without throwing. It lives in a separate "ServicePrefs" file, not in the organization
        // preferences.
        SharedPreferencesUtil.putPreference(serviceOptions, "is_meta_details_loaded", true)
    }
}
