/*
 * Builds one content URI per local table by appending the table name to a single base URI, and
 * wraps each in an object that exposes TABLE and CONTENT_URI as Java statics. InvoiceProvider
 * reads the table back from the first path segment and throws for names missing from
 * DatabaseHelper.TABLES, so a TABLE here is usable only if that map lists it. Objects sharing a
 * TABLE build equal URIs, so a notifyChange sent through one reaches cursors and observers
 * registered through any of them. A few object names point at a table other than the one they
 * suggest, such as AccountsTable.
 */
package com.zoho.invoice.provider

import android.net.Uri

/**
 * Content URIs of the app's local tables. Each URI names its table in its last path segment, so
 * [InvoiceProvider] and [DatabaseHelper] find the table from the URI alone. Several objects name the
 * same table: they are kept for the callers that use each name.
 */
object ProviderContracts {
    /**
     * ContentResolver uses this authority to route these URIs to the provider. InvoiceProvider
     * also embeds it in the MIME type getType returns, so changing it changes both.
     */
    const val AUTHORITY = "com.zoho.zsm"

    /**
     * Parsed once, when ProviderContracts is first touched. Every nested object's uriFor call goes
     * through here, so the base URI exists before any table URI is built.
     */
    @JvmField
    val BASE_CONTENT_URI: Uri = Uri.parse("content://$AUTHORITY")

    /**
     * appendPath adds the name as one encoded segment. For uriFor("items") the path segments are
     * just [items], which is what InvoiceProvider.table() takes. The names below hold only
     * lowercase letters and underscores, so none gets escaped.
     */
    @JvmStatic
    fun uriFor(table: String): Uri = BASE_CONTENT_URI.buildUpon().appendPath(table).build()

    object AccountCodeT {
        // TABLE is a compile-time constant, so reading it is inlined and does not run this
        // object's initialiser; only reading CONTENT_URI does.
        const val TABLE = "account_code"
        // Each CONTENT_URI is built on first access to its object and reused from then on.
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    /**
     * account_name is a table of its own, apart from account_code above.
     */
    object AccountNameT {
        const val TABLE = "account_name"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    /**
     * AccountT names the same accounts table as Accounts below. Their URIs are separate instances
     * but equal, so either works for queries, writes and observer registration.
     */
    object AccountT {
        const val TABLE = "accounts"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object Accounts {
        const val TABLE = "accounts"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    /**
     * Despite its name this object points at expense_categories, not accounts, so queries through
     * it read expense categories.
     */
    object AccountsTable {
        const val TABLE = "expense_categories"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    /**
     * contact_addresses is also reached through ContactAddresses further down.
     */
    object Addresses {
        const val TABLE = "contact_addresses"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    /**
     * all_files is a table separate from folders and folder_files.
     */
    object AllFiles {
        const val TABLE = "all_files"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object Announcements {
        const val TABLE = "announcements"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object Assemblies {
        const val TABLE = "assemblies"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    /**
     * AssociatedTransactions and AssociatedTransactionsTable share one table, so a change notified
     * on either URI reaches observers of both.
     */
    object AssociatedTransactions {
        const val TABLE = "associated_transactions"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object AssociatedTransactionsTable {
        const val TABLE = "associated_transactions"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object AutoNumberGenerationGroupsTable {
        const val TABLE = "auto_number_generation_groups"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object AvalaraTaxCodes {
        const val TABLE = "avalara_tax_codes"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object AvalaraUseCodes {
        const val TABLE = "avalara_use_codes"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    /**
     * bank_transactions_filter is its own table, apart from bank_transactions below.
     */
    object BankTransactionsFilterTable {
        const val TABLE = "bank_transactions_filter"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    /**
     * A write here notifies only this URI, so observers of bank_transactions_filter are not told.
     */
    object BankTransactionsTable {
        const val TABLE = "bank_transactions"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    /**
     * bills is also named by bills_list near the end.
     */
    object Bills {
        const val TABLE = "bills"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object BranchLocationAddresses {
        const val TABLE = "branch_location_addresses"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    /**
     * branch_locations and branch_location_addresses above are two different tables.
     */
    object BranchLocations {
        const val TABLE = "branch_locations"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    /**
     * BranchTaxSettings and BranchTaxSettingsTable are two objects for one table.
     */
    object BranchTaxSettings {
        const val TABLE = "branch_tax_settings"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object BranchTaxSettingsTable {
        const val TABLE = "branch_tax_settings"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object BrandTable {
        const val TABLE = "brand"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object BuyerIdLabelTable {
        const val TABLE = "buyer_id_label"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    /**
     * cmtable_field_values_entry, cmtable_values and cm_row_values are three distinct tables, each
     * with its own URI.
     */
    object CMTableFieldValuesEntry {
        const val TABLE = "cmtable_field_values_entry"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object CMTableValues {
        const val TABLE = "cmtable_values"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    /**
     * CategoriesTable and CategoryTable both address categories.
     */
    object CategoriesTable {
        const val TABLE = "categories"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object CategoryTable {
        const val TABLE = "categories"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object CfdiUsage {
        const val TABLE = "cfdi_usage"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object ChallanTypeTable {
        const val TABLE = "challan_type"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object CmRowValues {
        const val TABLE = "cm_row_values"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object Comments {
        const val TABLE = "comments"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object CommonDetailsContract {
        const val TABLE = "common_details"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object CompositeItems {
        const val TABLE = "composite_items"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    /**
     * Builds the same URI as Addresses near the top.
     */
    object ContactAddresses {
        const val TABLE = "contact_addresses"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object ContactBusinessTypes {
        const val TABLE = "contact_business_types"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object ContactProjects {
        const val TABLE = "contact_projects"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    /**
     * contact_unbilled_bills and contact_unbilled_expenses are separate from unbilled_bills and
     * unbilled_expenses further down.
     */
    object ContactUnbilledBills {
        const val TABLE = "contact_unbilled_bills"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object ContactUnbilledExpenses {
        const val TABLE = "contact_unbilled_expenses"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object Countries {
        const val TABLE = "countries"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object CreditNotes {
        const val TABLE = "credit_notes"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    /**
     * currencies is also reached as CurrencyContract below and as InvoiceContract.Currencies,
     * which copies this CONTENT_URI.
     */
    object Currencies {
        const val TABLE = "currencies"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object CurrencyContract {
        const val TABLE = "currencies"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    /**
     * custom_buttons is named here and by CustomButtons; custom_button_items and
     * custom_button_param are other tables.
     */
    object CustomButtonContract {
        const val TABLE = "custom_buttons"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object CustomButtonItems {
        const val TABLE = "custom_button_items"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object CustomButtonParamContract {
        const val TABLE = "custom_button_param"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object CustomButtons {
        const val TABLE = "custom_buttons"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    /**
     * CustomFieldContract and CustomFieldTable share custom_fields; custom_field_line_items is
     * another table.
     */
    object CustomFieldContract {
        const val TABLE = "custom_fields"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object CustomFieldLineItems {
        const val TABLE = "custom_field_line_items"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object CustomFieldTable {
        const val TABLE = "custom_fields"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    /**
     * custom_module_records and custom_modules are separate tables.
     */
    object CustomModuleRecords {
        const val TABLE = "custom_module_records"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object CustomModules {
        const val TABLE = "custom_modules"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object CustomViewFields {
        const val TABLE = "custom_view_fields"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object CustomViews {
        const val TABLE = "custom_views"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    /**
     * customer_search is distinct from customers, so a write to one does not notify observers of
     * the other.
     */
    object CustomerSearch {
        const val TABLE = "customer_search"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object CustomerSubscriptionsTable {
        const val TABLE = "customer_subscriptions"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    /**
     * A query on this URI returns a cursor registered on it, so an update to customers through any
     * equal URI makes that cursor's observers reload.
     */
    object Customers {
        const val TABLE = "customers"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    /**
     * DateTemplates and DateValues both name date_templates.
     */
    object DateTemplates {
        const val TABLE = "date_templates"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object DateValues {
        const val TABLE = "date_templates"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object DeliveryAddresses {
        const val TABLE = "delivery_addresses"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object DeliveryChallans {
        const val TABLE = "delivery_challans"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object DeliveryMethods {
        const val TABLE = "delivery_methods"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object DepositAccounts {
        const val TABLE = "deposit_accounts"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object DocumentsTable {
        const val TABLE = "documents"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object DropDownValues {
        const val TABLE = "drop_down_values"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object EWayBillFilters {
        const val TABLE = "eway_bill_filters"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object EWayBills {
        const val TABLE = "eway_bills"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object EmiratesTable {
        const val TABLE = "emirates"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object EmployeesTable {
        const val TABLE = "employees"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object EntityListColumns {
        const val TABLE = "entity_list_columns"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    /**
     * update through this URI returns the number of estimates rows changed; a count of zero sends
     * no notification.
     */
    object Estimates {
        const val TABLE = "estimates"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object ExpenseAccounts {
        const val TABLE = "expense_accounts"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    /**
     * ExpenseListTable and Expenses both resolve to expenses.
     */
    object ExpenseListTable {
        const val TABLE = "expenses"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object Expenses {
        const val TABLE = "expenses"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    /**
     * ExpensesTable points at mileage_rates, the table MileageRateTable and MileageRatesTable also
     * name, not at expenses.
     */
    object ExpensesTable {
        const val TABLE = "mileage_rates"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object FieldDefinitions {
        const val TABLE = "field_definitions"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object Filters {
        const val TABLE = "filters"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object FolderFiles {
        const val TABLE = "folder_files"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object Folders {
        const val TABLE = "folders"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    /**
     * GccVatImplementingDates uses vat_registration_dates, the same table as VatRegistrationDates.
     */
    object GccVatImplementingDates {
        const val TABLE = "vat_registration_dates"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object GstReasons {
        const val TABLE = "gst_reasons"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    /**
     * inbox is a table apart from receipt_inbox.
     */
    object Inbox {
        const val TABLE = "inbox"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object IndirectTds {
        const val TABLE = "indirect_tds"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object IndustryTable {
        const val TABLE = "industry"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object IntermediateAccounts {
        const val TABLE = "intermediate_accounts"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object InventoryAccounts {
        const val TABLE = "inventory_accounts"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object InventoryAdjustments {
        const val TABLE = "inventory_adjustments"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object InventoryCounts {
        const val TABLE = "inventory_counts"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    /**
     * invoice_search is separate from invoices below, and notifications on one URI do not reach
     * the other.
     */
    object InvoiceSearch {
        const val TABLE = "invoice_search"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    /**
     * An insert through this URI returns it with the row id appended: row 7 gives invoices/7, from
     * which table() still reads invoices.
     */
    object Invoices {
        const val TABLE = "invoices"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    /**
     * item_classification_code_values and item_classification_codes are two tables.
     */
    object ItemClassificationCodeValues {
        const val TABLE = "item_classification_code_values"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object ItemClassificationCodes {
        const val TABLE = "item_classification_codes"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object ItemDescPlaceHolders {
        const val TABLE = "item_desc_place_holders"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object ItemGroups {
        const val TABLE = "item_groups"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object ItemNamePlaceHolders {
        const val TABLE = "item_name_place_holders"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    /**
     * ItemUnitConversions uses unit_conversions, the same table as UnitConversionsTable.
     */
    object ItemUnitConversions {
        const val TABLE = "unit_conversions"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    /**
     * item_units is also named by UnitsTable.
     */
    object ItemUnits {
        const val TABLE = "item_units"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    /**
     * getType reports this URI as the directory type built from the authority and items.
     */
    object Items {
        const val TABLE = "items"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    /**
     * page_context has four names: ListPageContexts, ModulePageContextTable, PageContexts and
     * Pagination, all building equal URIs.
     */
    object ListPageContexts {
        const val TABLE = "page_context"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object ManualJournalAccountsTable {
        const val TABLE = "manual_journal_accounts"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    /**
     * ManualJournals and ManualJournalsTable share manual_journals; manual_journal_accounts above
     * is another table.
     */
    object ManualJournals {
        const val TABLE = "manual_journals"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object ManualJournalsTable {
        const val TABLE = "manual_journals"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object ManufacturerContract {
        const val TABLE = "manufacturer"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object Merchants {
        const val TABLE = "merchants"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    /**
     * This is the third name for mileage_rates, beside ExpensesTable and MileageRatesTable.
     */
    object MileageRateTable {
        const val TABLE = "mileage_rates"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
        /**
         * The very same Uri instance as CONTENT_URI, copied after it is built, so it has to stay
         * declared below CONTENT_URI.
         */
        @JvmField val EXPENSES_CONTENT_URI: Uri = CONTENT_URI
    }
    object MileageRatesTable {
        const val TABLE = "mileage_rates"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    /**
     * This is the second of the four names for page_context.
     */
    object ModulePageContextTable {
        const val TABLE = "page_context"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object MoveOrders {
        const val TABLE = "move_orders"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    /**
     * Notifications and NotificationsTable share notifications.
     */
    object Notifications {
        const val TABLE = "notifications"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object NotificationsTable {
        const val TABLE = "notifications"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object OffsetAccounts {
        const val TABLE = "offset_accounts"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    /**
     * organization has four names here: Organization, OrganizationDetails, OrganizationT and
     * Organizations.
     */
    object Organization {
        const val TABLE = "organization"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object OrganizationDetails {
        const val TABLE = "organization"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object OrganizationT {
        const val TABLE = "organization"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object Organizations {
        const val TABLE = "organization"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object PackageUnitCodeT {
        const val TABLE = "package_unit_code"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object Packages {
        const val TABLE = "packages"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    /**
     * This is the third name for page_context.
     */
    object PageContexts {
        const val TABLE = "page_context"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    /**
     * Pagination, the fourth name for page_context, builds a URI equal to the other three.
     */
    object Pagination {
        const val TABLE = "page_context"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object PaidThroughAccounts {
        const val TABLE = "paid_through_accounts"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    /**
     * payment_form and payment_gateway are separate tables.
     */
    object PaymentFormT {
        const val TABLE = "payment_form"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object PaymentGatewayT {
        const val TABLE = "payment_gateway"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object PaymentLinks {
        const val TABLE = "payment_links"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    /**
     * payment_methods and payment_modes are distinct tables, as is refund_modes further down.
     */
    object PaymentMethodsTable {
        const val TABLE = "payment_methods"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object PaymentModesTable {
        const val TABLE = "payment_modes"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object PaymentTermsTable {
        const val TABLE = "payment_terms"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object PaymentsMade {
        const val TABLE = "payments_made"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object PaymentsReceived {
        const val TABLE = "payments_received"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    /**
     * permission, singular, is a different table from permissions below; the provider accepts it
     * only if DatabaseHelper.TABLES lists that name.
     */
    object PermissionProviderUris {
        const val TABLE = "permission"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    /**
     * permissions is also named by UserPermissions.
     */
    object Permissions {
        const val TABLE = "permissions"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    /**
     * Picklist and Picklists share picklists.
     */
    object Picklist {
        const val TABLE = "picklists"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object Picklists {
        const val TABLE = "picklists"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object PmsAppliedBills {
        const val TABLE = "pms_applied_bills"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    /**
     * Products and ProductsTable share products.
     */
    object Products {
        const val TABLE = "products"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object ProductsTable {
        const val TABLE = "products"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    /**
     * projects has three names: Projects, ProjectsTable and the lowercase projects object at the
     * end.
     */
    object Projects {
        const val TABLE = "projects"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object ProjectsTable {
        const val TABLE = "projects"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object PurchaseAccounts {
        const val TABLE = "purchase_accounts"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object PurchaseOrders {
        const val TABLE = "purchase_orders"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object PurchaseReceives {
        const val TABLE = "purchase_receives"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    /**
     * purchase_request_approvals is a table apart from purchase_requests.
     */
    object PurchaseRequestApprovals {
        const val TABLE = "purchase_request_approvals"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object PurchaseRequests {
        const val TABLE = "purchase_requests"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object Putaways {
        const val TABLE = "putaways"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object ReceiptInbox {
        const val TABLE = "receipt_inbox"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object RecurrenceFrequencies {
        const val TABLE = "recurrence_frequencies"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object RecurringInvoices {
        const val TABLE = "recurring_invoices"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object ReferenceInvoiceTypes {
        const val TABLE = "reference_invoice_types"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object RefundAccounts {
        const val TABLE = "refund_accounts"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    /**
     * refund_modes is its own table, separate from payment_modes.
     */
    object RefundModes {
        const val TABLE = "refund_modes"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object ReportPermissions {
        const val TABLE = "report_permissions"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object ReportingTagOptions {
        const val TABLE = "reporting_tag_options"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
        /**
         * The same instance as CONTENT_URI, for callers that read it as uri; like the other
         * aliases, it must stay below CONTENT_URI.
         */
        @JvmField val uri: Uri = CONTENT_URI
    }
    object RetainerInvoices {
        const val TABLE = "retainer_invoices"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object RevenueRecognitionRules {
        const val TABLE = "revenue_recognition_rules"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    /**
     * ReverseChargeConfigs and ReverseChargeConfigurations share reverse_charge_configurations.
     */
    object ReverseChargeConfigs {
        const val TABLE = "reverse_charge_configurations"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object ReverseChargeConfigurations {
        const val TABLE = "reverse_charge_configurations"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    /**
     * role, singular, is named by no other object here.
     */
    object RoleT {
        const val TABLE = "role"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object SalesAccounts {
        const val TABLE = "sales_accounts"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    /**
     * An applyBatch mixing operations on this and other URIs commits all of them in one
     * transaction or none.
     */
    object SalesOrders {
        const val TABLE = "sales_orders"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object SalesPersons {
        const val TABLE = "sales_persons"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object SalesReceipts {
        const val TABLE = "sales_receipts"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object SalesReturns {
        const val TABLE = "sales_returns"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object SearchHistoryTable {
        const val TABLE = "search_history"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object SecondaryViewTypePlaceHolders {
        const val TABLE = "secondary_view_type_place_holders"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object Shipments {
        const val TABLE = "shipments"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object SortColumns {
        const val TABLE = "sort_columns"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object StateTable {
        const val TABLE = "state"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object StatusTable {
        const val TABLE = "status"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    /**
     * subscription_search is distinct from subscriptions.
     */
    object SubscriptionSearchTable {
        const val TABLE = "subscription_search"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    /**
     * Subscriptions and SubscriptionsTable share subscriptions; customer_subscriptions is another
     * table.
     */
    object Subscriptions {
        const val TABLE = "subscriptions"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object SubscriptionsTable {
        const val TABLE = "subscriptions"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    /**
     * SupportedTaxRegistrations resolves to tax_registrations, the table of TaxRegistrations
     * below.
     */
    object SupportedTaxRegistrations {
        const val TABLE = "tax_registrations"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    /**
     * A bulkInsert of several rows through this URI runs in one transaction and sends a single
     * notification when at least one row lands.
     */
    object Tasks {
        const val TABLE = "tasks"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object TaxAccounts {
        const val TABLE = "tax_accounts"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object TaxAuthorities {
        const val TABLE = "tax_authorities"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object TaxExemptions {
        const val TABLE = "tax_exemptions"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    /**
     * tax_group differs from tax_group_details below, and InvoiceContract.TaxGroups reuses this
     * CONTENT_URI.
     */
    object TaxGroupContract {
        const val TABLE = "tax_group"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object TaxGroupDetailsTable {
        const val TABLE = "tax_group_details"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object TaxRegimeContract {
        const val TABLE = "tax_regime"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object TaxRegimeFactorContract {
        const val TABLE = "tax_regime_factor"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object TaxRegistrations {
        const val TABLE = "tax_registrations"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    /**
     * TaxRuleTable and TaxRulesTable share tax_rules.
     */
    object TaxRuleTable {
        const val TABLE = "tax_rules"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object TaxRulesTable {
        const val TABLE = "tax_rules"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object TaxSpecificValues {
        const val TABLE = "tax_specific_values"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object TaxTreatmentUris {
        const val TABLE = "tax_treatment"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    /**
     * taxes has three names here, Taxes, TaxesAlt and TaxesContract, and InvoiceContract.Taxes
     * copies this one's URI.
     */
    object Taxes {
        const val TABLE = "taxes"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object TaxesAlt {
        const val TABLE = "taxes"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object TaxesContract {
        const val TABLE = "taxes"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object TdsGroupTaxes {
        const val TABLE = "tds_group_taxes"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object TdsTaxes {
        const val TABLE = "tds_taxes"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object TelriFen {
        const val TABLE = "telri_fen"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
        /**
         * The same Uri instance as CONTENT_URI under the name uri, declared after it so it copies
         * the built value.
         */
        @JvmField val uri: Uri = CONTENT_URI
    }
    /**
     * TimeEntries and TimeEntriesTable share time_entries.
     */
    object TimeEntries {
        const val TABLE = "time_entries"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object TimeEntriesTable {
        const val TABLE = "time_entries"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object TimeZonesTable {
        const val TABLE = "time_zones"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    /**
     * TransactionLinks and TransactionLinksTable share transaction_links.
     */
    object TransactionLinks {
        const val TABLE = "transaction_links"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object TransactionLinksTable {
        const val TABLE = "transaction_links"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object TransactionSettings {
        const val TABLE = "transaction_settings"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
        /**
         * contentUri is the same instance as CONTENT_URI; TransactionSettingsTable below builds an
         * equal but separate Uri.
         */
        @JvmField val contentUri: Uri = CONTENT_URI
    }
    object TransactionSettingsTable {
        const val TABLE = "transaction_settings"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object TransactionTypesTable {
        const val TABLE = "transaction_types"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object TransferOrders {
        const val TABLE = "transfer_orders"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    /**
     * unbilled_bills and unbilled_expenses are separate from their contact_ counterparts above.
     */
    object UnbilledBills {
        const val TABLE = "unbilled_bills"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    /**
     * UnbilledExpenseT and UnbilledExpenses share unbilled_expenses.
     */
    object UnbilledExpenseT {
        const val TABLE = "unbilled_expenses"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object UnbilledExpenses {
        const val TABLE = "unbilled_expenses"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    /**
     * This is the second name for unit_conversions, beside ItemUnitConversions.
     */
    object UnitConversionsTable {
        const val TABLE = "unit_conversions"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    /**
     * UnitsTable resolves to item_units, the table ItemUnits names.
     */
    object UnitsTable {
        const val TABLE = "item_units"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object UploadedBills {
        const val TABLE = "uploaded_bills"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object UqcProviderUris {
        const val TABLE = "uqc"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    /**
     * UserPermissions resolves to permissions, like Permissions; permission, singular, is another
     * table.
     */
    object UserPermissions {
        const val TABLE = "permissions"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    /**
     * UserT and Users share users.
     */
    object UserT {
        const val TABLE = "users"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object Users {
        const val TABLE = "users"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    /**
     * vat_registration_dates is also named by GccVatImplementingDates.
     */
    object VatRegistrationDates {
        const val TABLE = "vat_registration_dates"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object VendorCredits {
        const val TABLE = "vendor_credits"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    /**
     * vendor_transactions is separate from vendors.
     */
    object VendorTransactions {
        const val TABLE = "vendor_transactions"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    /**
     * A delete through this URI that removes no row sends no notification.
     */
    object Vendors {
        const val TABLE = "vendors"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object ViewTypeDetailsTable {
        const val TABLE = "view_type_details"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object ViewTypePlaceHolders {
        const val TABLE = "view_type_place_holders"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object WhatsAppNotifications {
        const val TABLE = "whats_app_notifications"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    // A module's WhatsApp permission is its row of the notification settings the organization's meta stores.
    object WhatsappPermissions {
        /**
         * TABLE copies the constant of the object above, so both objects build equal URIs and
         * renaming that table moves this one with it.
         */
        const val TABLE = WhatsAppNotifications.TABLE
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    /**
     * bills_list resolves to bills, the same table as Bills.
     */
    object bills_list {
        const val TABLE = "bills"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    /**
     * date_format and date_format_field_value are two tables, unrelated to date_templates.
     */
    object date_format {
        const val TABLE = "date_format"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    object date_format_field_value {
        const val TABLE = "date_format_field_value"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    /**
     * price_books has this lowercase object as its only name.
     */
    object price_books {
        const val TABLE = "price_books"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    /**
     * This lowercase object is the third name for projects, beside Projects and ProjectsTable.
     */
    object projects {
        const val TABLE = "projects"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
    /**
     * warehouses is named only here; like every table, the provider accepts it only if
     * DatabaseHelper.TABLES has the key.
     */
    object warehouses {
        const val TABLE = "warehouses"
        @JvmField val CONTENT_URI: Uri = uriFor(TABLE)
    }
}
